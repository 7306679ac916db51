package com.umeng.analytics;

/** Stand-in for Umeng's page analytics (see UMConfigure): takes the call, sends nothing out. */
public class MobclickAgent {

    public enum PageMode {AUTO}

    public static void setPageCollectionMode(PageMode mode) {
    }
}
