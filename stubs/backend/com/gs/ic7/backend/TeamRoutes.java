package com.gs.ic7.backend;

/** The stand-in backend's team routes (see StandInBackend). */
class TeamRoutes {

    void register(StandInBackend b) {
    }
}
