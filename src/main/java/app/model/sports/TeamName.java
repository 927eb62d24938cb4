/*
 * Wraps a single team name string in a public mutable field.
 */
package app.model.sports;

public class TeamName {

    public String teamName;

    public TeamName(String teamName) {
        this.teamName = teamName;
    }
}
