package com.gs.ic7.backend;

/** The stand-in backend's wallet routes (see StandInBackend). */
class WalletRoutes {

    void register(StandInBackend b) {
    }
}
