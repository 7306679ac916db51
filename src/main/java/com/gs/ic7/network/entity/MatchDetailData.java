/*
 * Groups a MatchEntity, a url String and a map from String keys to MatchDetailEntity arrays,
 * returning each by reference. Map values are fixed-length arrays, and all three fields read null
 * until set.
 */
package com.gs.ic7.network.entity;

import java.util.Map;

public class MatchDetailData {
    private MatchEntity match;
    private Map<String, MatchDetailEntity[]> list;
    private String  url;

    public Map<String, MatchDetailEntity[]> getList() {
        return list;
    }

    public MatchEntity getMatch() {
        return match;
    }

    public String getUrl() {
        return url;
    }

    public void setList(Map<String, MatchDetailEntity[]> list) {
        this.list = list;
    }

    public void setMatch(MatchEntity match) {
        this.match = match;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
