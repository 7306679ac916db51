package com.gs.ic7.backend;

/** The stand-in backend's profile routes (see StandInBackend). */
class ProfileRoutes {

    void register(StandInBackend b) {
    }
}
