package app.model.sports;

/**
 * One batting row: name, runs, balls, fours, sixes and strike rate, all as text.
 */
public class BatsmanItem {

    public String batsman, runs, balls, fours, sixes, strikeRate;

    public BatsmanItem(String batsman, String runs, String balls, String fours, String sixes, String strikeRate) {
        this.batsman = batsman;
        this.runs = runs;
        this.balls = balls;
        this.fours = fours;
        this.sixes = sixes;
        this.strikeRate = strikeRate;
    }
}
