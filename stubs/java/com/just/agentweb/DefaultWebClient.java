package com.just.agentweb;

/**
 * Stand-in for AgentWeb's DefaultWebClient (library not served); the code only names its
 * OpenOtherPageWays, which AgentWeb.AgentBuilder.setOpenOtherPageWays takes.
 */
public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    /** How a link to another app is opened; ASK asks the user first. */
    public enum OpenOtherPageWays {
        ASK
    }
}
