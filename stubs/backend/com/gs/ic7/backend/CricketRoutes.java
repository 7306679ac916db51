package com.gs.ic7.backend;

/** The stand-in backend's cricket routes (see StandInBackend). */
class CricketRoutes {

    void register(StandInBackend b) {
    }
}
