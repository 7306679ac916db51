/*
 * One registration field rule: its type name, a require switch string, and the minimum and maximum
 * lengths as whole numbers.
 */
package com.gs.ic7.network.entity;

public class RegisterItemEntity {
    private String typeName;
    private String requireSwitch;
    private int lengthMin;
    private int lengthMax;

    public String getTypeName() {
        return typeName;
    }

    public String getRequireSwitch() {
        return requireSwitch;
    }

    public int getLengthMin() {
        return lengthMin;
    }

    public int getLengthMax() {
        return lengthMax;
    }
}
