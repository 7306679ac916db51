package com.gs.ic7.backend;

/** The stand-in backend's game routes (see StandInBackend). */
class GameRoutes {

    void register(StandInBackend b) {
    }
}
