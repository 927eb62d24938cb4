package app.model.ranking;

/**
 * Name and score pair; the score is kept as text, not a number.
 */
public class Score {

    public String name,score;

    // The first argument is not stored.
    public Score(String id, String name, String score) {
        this.name = name;
        this.score = score;
    }
}
