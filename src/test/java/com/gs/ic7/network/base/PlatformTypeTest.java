/*
 * Checks PlatformType.getPlatform: codes 1 to 6 map in turn to SLOTS, LIVE, SPORTS, LOTTERY, FISH
 * and CHESS, codes outside that range (0 and 7 tried) fall back to SLOTS, and getType returns the
 * code.
 */
package com.gs.ic7.network.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlatformTypeTest {

    @Test
    public void codesMapToTheirPlatformAndOthersToSlots() {
        assertEquals(PlatformType.SLOTS, PlatformType.getPlatform(1));
        assertEquals(PlatformType.LIVE, PlatformType.getPlatform(2));
        assertEquals(PlatformType.SPORTS, PlatformType.getPlatform(3));
        assertEquals(PlatformType.LOTTERY, PlatformType.getPlatform(4));
        assertEquals(PlatformType.FISH, PlatformType.getPlatform(5));
        assertEquals(PlatformType.CHESS, PlatformType.getPlatform(6));
        assertEquals(PlatformType.SLOTS, PlatformType.getPlatform(0));
        assertEquals(PlatformType.SLOTS, PlatformType.getPlatform(7));
        assertEquals(6, PlatformType.getPlatform(6).getType());
    }
}
