/*
 * Plain holder of a player's id, name and role as public strings.
 */
package app.model.sports;

public class PlayerInfo {

    public String playerId, name, role;

    public PlayerInfo(String playerId, String name, String role) {
        this.playerId = playerId;
        this.name = name;
        this.role = role;
    }
}
