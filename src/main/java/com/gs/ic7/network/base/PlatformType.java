/*
 * Pairs each platform with its numeric type code and a string resource id for its display name,
 * and maps codes back to platforms.
 */
package com.gs.ic7.network.base;

import com.gs.ic7.R;

public enum PlatformType {
    SPORTS(3, R.string.sports),
    LIVE(2, R.string.live),
    CHESS(6, R.string.rummy),
    LOTTERY(4, R.string.lottery),
    SLOTS(1, R.string.slots),
    FISH(5, R.string.fishing);
    public int type;
    public int name;

    PlatformType(int type, int name) {
        this.type = type;
        this.name = name;
    }

    public int getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Codes 1 to 6 map to their constants; any other code, such as 0 or 7, falls back to SLOTS.
     */
    public static PlatformType getPlatform(int type) {
        switch (type) {
            case 1:
                return SLOTS;
            case 2:
                return LIVE;
            case 3:
                return SPORTS;
            case 4:
                return LOTTERY;
            case 5:
                return FISH;
            case 6:
                return CHESS;
        }
        return SLOTS;
    }
}
