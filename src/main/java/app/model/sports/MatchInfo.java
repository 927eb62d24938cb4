/*
 * Plain holder for one match's id, title, series, venue, status and date, all kept as strings with
 * no parsing.
 */
package app.model.sports;

public class MatchInfo {

   public String matchId,title,series,venue,status,date;

    public MatchInfo(String matchId, String title, String series, String venue, String status, String date) {
        this.matchId = matchId;
        this.title = title;
        this.series = series;
        this.venue = venue;
        this.status = status;
        this.date = date;
    }
}
