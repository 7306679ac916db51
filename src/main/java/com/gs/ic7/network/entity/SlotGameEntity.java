/*
 * One slot game entry: the display name, image address, platform code, full name, game type and
 * game id, all as strings. Unlike the other reply types here, it has a setter for every field.
 * Code can therefore build entries itself or rewrite them, not only read what the server sent.
 */
package com.gs.ic7.network.entity;

public class SlotGameEntity {
    private String gameName;
    private String h5Img;
    private String platformCode;
    private String fullName;
    private String gameType;
    private String gameId;

    public String getGameName() {
        return gameName;
    }

    public String getH5Img() {
        return h5Img;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGameType() {
        return gameType;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setH5Img(String h5Img) {
        this.h5Img = h5Img;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
