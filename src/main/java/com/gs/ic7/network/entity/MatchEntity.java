/*
 * Holds one match record as private fields with plain accessors, plus four public boolean flags
 * that are assigned directly. Most data fields come in home and guest pairs, marked by an h or g
 * prefix, and each member of a pair is set separately. The class is Serializable, so its
 * non-transient fields, public flags included, are written by default Java serialization. toString
 * turns the record into one readable line.
 */
package com.gs.ic7.network.entity;

import java.io.Serializable;

public class MatchEntity implements Serializable {
    /**
     * rightSelected and leftSelected are public flags set by direct assignment. Both start false,
     * and nothing here stops both being true at once.
     */
    public boolean rightSelected;

    public boolean leftSelected;

    /**
     * The sr-prefixed ids are primitive ints that read 0 until set, so an unset id looks like id
     * 0.
     */
    private int srMatch;
    private int srSeason;
    private int srHTeam;
    private int srGTeam;
    private String matchName;
    private String season;
    /**
     * The h and g fields form pairs: team, full name, odds, active flag, limit, bet value id and
     * only key. Setting one side never touches the other, so a caller updating one side must
     * update its partner itself.
     */
    private String hTeam;
    private String gTeam;
    private String hFull;
    private String gFull;
    private String bureau;
    private String sportId;
    private String matchStatus;
    private long startDate;
    /**
     * Unlike startDate, which is a long, endDate is Object and reads null when unset. Because the
     * class is Serializable, whatever objects are stored here and in draw must also be
     * Serializable, or writing the entity throws NotSerializableException.
     */
    private Object endDate;
    private String statusDescription;
    private String title;
    private String countries;
    /**
     * hOdds and gOdds are doubles that read 0.0 until set, so an unset price cannot be told apart
     * from an explicit 0.0.
     */
    private double hOdds;
    private boolean hActive;
    private boolean gActive;
    private double gOdds;
    private Object draw;
    private long seasonStart;
    private long seasonEnd;
    private int count;
    /**
     * beginStr is held separately from startDate, and nothing here derives one from the other.
     * Setting one leaves the other unchanged, so the two can disagree.
     */
    private String beginStr;
    private long lastUpdate;
    private String hTeamLimit;
    private String gTeamLimit;
    private int srMarket;
    private String hBetValueId;
    private String gBetValueId;
    private String hOnlyKey;
    private String gOnlyKey;

    /**
     * keep is a plain String with no link to any other field; it reads null until setKeep runs.
     */
    private String keep;


    public String getBeginStr() {
        return beginStr;
    }

    public String getBureau() {
        return bureau;
    }

    public int getCount() {
        return count;
    }

    public String getCountries() {
        return countries;
    }

    public Object getDraw() {
        return draw;
    }

    public Object getEndDate() {
        return endDate;
    }

    /**
     * Accessor names capitalise the letter after the h or g prefix, so the field gBetValueId is
     * read by getGBetValueId and written by setGBetValueId.
     */
    public String getGBetValueId() {
        return gBetValueId;
    }

    public String getGFull() {
        return gFull;
    }

    public double getGOdds() {
        return gOdds;
    }

    public String getGOnlyKey() {
        return gOnlyKey;
    }

    public String getGTeam() {
        return gTeam;
    }

    public String getGTeamLimit() {
        return gTeamLimit;
    }

    public String getHBetValueId() {
        return hBetValueId;
    }

    public String getHFull() {
        return hFull;
    }

    public double getHOdds() {
        return hOdds;
    }

    public String getHOnlyKey() {
        return hOnlyKey;
    }

    public String getHTeam() {
        return hTeam;
    }

    public String getHTeamLimit() {
        return hTeamLimit;
    }

    public String getKeep() {
        return keep;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getSeason() {
        return season;
    }

    public long getSeasonEnd() {
        return seasonEnd;
    }

    public long getSeasonStart() {
        return seasonStart;
    }

    public String getSportId() {
        return sportId;
    }

    public int getSrGTeam() {
        return srGTeam;
    }

    public int getSrHTeam() {
        return srHTeam;
    }

    public int getSrMarket() {
        return srMarket;
    }

    public int getSrMatch() {
        return srMatch;
    }

    public int getSrSeason() {
        return srSeason;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Active flags are primitive booleans, so an unset side reads false, the same as an explicitly
     * inactive one.
     */
    public boolean isGActive() {
        return gActive;
    }

    public boolean isHActive() {
        return hActive;
    }

    public void setBeginStr(String beginStr) {
        this.beginStr = beginStr;
    }

    public void setBureau(String bureau) {
        this.bureau = bureau;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public void setDraw(Object draw) {
        this.draw = draw;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public void setGActive(boolean gActive) {
        this.gActive = gActive;
    }

    public void setGBetValueId(String gBetValueId) {
        this.gBetValueId = gBetValueId;
    }

    public void setGFull(String gFull) {
        this.gFull = gFull;
    }

    public void setGOdds(double gOdds) {
        this.gOdds = gOdds;
    }

    public void setGOnlyKey(String gOnlyKey) {
        this.gOnlyKey = gOnlyKey;
    }

    public void setGTeam(String gTeam) {
        this.gTeam = gTeam;
    }

    public void setGTeamLimit(String gTeamLimit) {
        this.gTeamLimit = gTeamLimit;
    }

    public void setHActive(boolean hActive) {
        this.hActive = hActive;
    }

    public void setHBetValueId(String hBetValueId) {
        this.hBetValueId = hBetValueId;
    }

    public void setHFull(String hFull) {
        this.hFull = hFull;
    }

    public void setHOdds(double hOdds) {
        this.hOdds = hOdds;
    }

    public void setHOnlyKey(String hOnlyKey) {
        this.hOnlyKey = hOnlyKey;
    }

    public void setHTeam(String hTeam) {
        this.hTeam = hTeam;
    }

    public void setHTeamLimit(String hTeamLimit) {
        this.hTeamLimit = hTeamLimit;
    }

    public void setKeep(String keep) {
        this.keep = keep;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    /**
     * No check keeps seasonStart at or below seasonEnd, because each setter writes only its own
     * field.
     */
    public void setSeasonEnd(long seasonEnd) {
        this.seasonEnd = seasonEnd;
    }

    public void setSeasonStart(long seasonStart) {
        this.seasonStart = seasonStart;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setSrGTeam(int srGTeam) {
        this.srGTeam = srGTeam;
    }

    public void setSrHTeam(int srHTeam) {
        this.srHTeam = srHTeam;
    }

    public void setSrMarket(int srMarket) {
        this.srMarket = srMarket;
    }

    public void setSrMatch(int srMatch) {
        this.srMatch = srMatch;
    }

    public void setSrSeason(int srSeason) {
        this.srSeason = srSeason;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds one line from every private field plus leftSelected and rightSelected, leaving out
     * the two animation flags. String fields are wrapped in single quotes, so a null hTeam prints
     * as hTeam='null' while a null endDate prints as endDate=null. An unset hOdds prints as
     * hOdds=0.0. The string is rebuilt on every call.
     */
    @Override
    public String toString() {
        return "MatchEntity{" +
                "srMatch=" + srMatch +
                ", srSeason=" + srSeason +
                ", srHTeam=" + srHTeam +
                ", srGTeam=" + srGTeam +
                ", matchName='" + matchName + '\'' +
                ", season='" + season + '\'' +
                ", hTeam='" + hTeam + '\'' +
                ", gTeam='" + gTeam + '\'' +
                ", hFull='" + hFull + '\'' +
                ", gFull='" + gFull + '\'' +
                ", bureau='" + bureau + '\'' +
                ", sportId='" + sportId + '\'' +
                ", matchStatus='" + matchStatus + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", statusDescription='" + statusDescription + '\'' +
                ", title='" + title + '\'' +
                ", countries='" + countries + '\'' +
                ", hOdds=" + hOdds +
                ", hActive=" + hActive +
                ", gActive=" + gActive +
                ", gOdds=" + gOdds +
                ", draw=" + draw +
                ", seasonStart=" + seasonStart +
                ", seasonEnd=" + seasonEnd +
                ", count=" + count +
                ", beginStr='" + beginStr + '\'' +
                ", lastUpdate=" + lastUpdate +
                ", hTeamLimit='" + hTeamLimit + '\'' +
                ", gTeamLimit='" + gTeamLimit + '\'' +
                ", srMarket=" + srMarket +
                ", hBetValueId='" + hBetValueId + '\'' +
                ", gBetValueId='" + gBetValueId + '\'' +
                ", hOnlyKey='" + hOnlyKey + '\'' +
                ", gOnlyKey='" + gOnlyKey + '\'' +
                ", keep='" + keep + '\'' +
                ", leftSelected=" + leftSelected +
                ", rightSelected=" + rightSelected +
                '}';
    }

    //动画信息
    public boolean doLeftAnimation;
    /**
     * Like the other public flags, this field is not transient, so default serialization writes it
     * along with the match data.
     */
    public boolean doRightAnimation;
}
