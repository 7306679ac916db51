/*
 * Plain data holder with four public string fields and no behaviour.
 */
package com.gs.ic7.network.entity;

public class AllPlatformEntity {
    public String id;
    public String platformCode;
    public String platformKey;
    public String platformName;
}
