package com.elledex.onecricket.model.ranking;

/**
 * One standings row: team, played, won, lost, points and net run rate, all as text.
 */
public class PointItem {

    public String team, played, won, lost, points, netRunRate;

    public PointItem(String team, String played, String won, String lost, String points, String netRunRate) {
        this.team = team;
        this.played = played;
        this.won = won;
        this.lost = lost;
        this.points = points;
        this.netRunRate = netRunRate;
    }
}
