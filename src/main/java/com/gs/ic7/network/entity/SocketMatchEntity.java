package com.gs.ic7.network.entity;

import java.util.Map;

/**
 * One live update from the match socket: the match it is for, and its markets keyed by market name.
 */
public class SocketMatchEntity {
    private int srMatch;
    private MatchEntity match;
    private Map<String, MatchDetailEntity[]> info;

    public int getSrMatch() {
        return srMatch;
    }

    public MatchEntity getMatch() {
        return match;
    }

    public Map<String, MatchDetailEntity[]> getInfo() {
        return info;
    }
}
