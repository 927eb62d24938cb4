package app.player;

import b.e.a.a.f.c_2;

import com.elledex.onecricket.Player.PlayerActivity;

/**
 * Keeps a PlayerActivity reference; the class declares no methods of its own.
 */
public class PlayerWrapper implements c_2{

    public final PlayerActivity playerActivity;

    public PlayerWrapper(PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }
}
