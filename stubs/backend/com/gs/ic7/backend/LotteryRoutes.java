package com.gs.ic7.backend;

/** The stand-in backend's lottery routes (see StandInBackend). */
class LotteryRoutes {

    void register(StandInBackend b) {
    }
}
