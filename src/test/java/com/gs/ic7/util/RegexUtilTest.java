/*
 * Pins RegexUtil's validators with one accepted input and one or more refused inputs each, fixing
 * the length limits and the allowed characters.
 */
package com.gs.ic7.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexUtilTest {

    @Test
    public void accountAndPasswordAreSixToTwelveLettersOrDigits() {
        assertTrue(RegexUtil.registerAccount("abc123"));
        assertTrue(RegexUtil.checkPwd("A1b2C3d4E5f6"));
        // "abc12" has 5 characters, one under the minimum of 6. "abc1234567890" has 13, one over
        // 12. A space is neither a letter nor a digit.
        assertFalse(RegexUtil.registerAccount("abc12"));
        assertFalse(RegexUtil.checkPwd("abc1234567890"));
        assertFalse(RegexUtil.registerAccount("abc 123"));
    }

    @Test
    public void utrIsTwelveLettersOrDigits() {
        assertTrue(RegexUtil.isUtr("ABCDEF123456"));
        // 11 characters is one short, and a hyphen as the twelfth character is refused.
        assertFalse(RegexUtil.isUtr("ABCDEF12345"));
        assertFalse(RegexUtil.isUtr("ABCDEF12345-"));
    }

    @Test
    public void emailNeedsUserDomainAndTopLevel() {
        assertTrue(RegexUtil.isEmail("player.one@mail-box.example.com"));
        assertFalse(RegexUtil.isEmail("player@example"));
        assertFalse(RegexUtil.isEmail("@example.com"));
    }

    @Test
    public void ifscAndAccountChecks() {
        assertTrue(RegexUtil.isIFSCCode("SBIN0000001"));
        // The empty string fails both the IFSC check and the account check.
        assertFalse(RegexUtil.isIFSCCode(""));
        assertFalse(RegexUtil.checkAccount(""));
        assertTrue(RegexUtil.checkAccount("player"));
    }
}
