package app.model;

/**
 * One records row: the player's name and four stats, shown under the columns tvS1, tvS2, tvS3
 * and tS4 in that order.
 */
public class RecordItem {

    public String name, stat1, stat2, stat3, stat4;

    public RecordItem(String name, String stat1, String stat2, String stat3, String stat4) {
        this.name = name;
        this.stat1 = stat1;
        this.stat2 = stat2;
        this.stat3 = stat3;
        this.stat4 = stat4;
    }
}
