/*
 * Static checks that test a whole input string against fixed character rules: letters and digits
 * of set lengths, a plain non-empty check, and an email shape.
 */
package com.gs.ic7.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RegexUtil {
    public static boolean nameRegex(String str) {

        return true;
    }
    public static boolean isUtr(String str) {

        // Pattern.matches anchors the whole string, so exactly 12 ASCII letters or digits pass,
        // such as "ABC123def456", and any space or symbol fails.
        return Pattern.matches("^[0-9a-zA-Z]{12}$",str);
    }
    public static boolean isIFSCCode(String str) {

        return Pattern.matches("^.{1,100}$",str);
    }
    public static boolean registerAccount(String str) {

        return Pattern.matches("^[0-9a-zA-Z]{6,12}$",str);
    }
    public static boolean checkAccount(String str) {
        if (TextUtils.isEmpty(str)){
            return false;
        }else {
            return true;
        }
    }
    /**
     * Same rule as registerAccount: "abc12" has 5 characters and fails.
     */
    public static boolean checkPwd(String str) {
        String regex = "^[0-9a-zA-Z]{6,12}$";
        return Pattern.matches(regex,str);
    }
    /**
     * 验证邮箱
     */
    public static boolean isEmail(String email) throws PatternSyntaxException {
        // A '-', '|' or '.' may follow each letter-digit run before the '@', and the top-level
        // part needs two or more letters.
        String str="^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }
}
