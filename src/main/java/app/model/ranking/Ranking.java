/*
 * One ranking row held as three strings: rank, name and rating.
 */
package app.model.ranking;

public class Ranking {

    public String rank, name, rating;

    public Ranking(String rank, String name, String rating) {
        this.rank = rank;
        this.name = name;
        this.rating = rating;
    }
}
