/*
 * ExoPlayer event listener holding the PlayerActivity; it overrides none of Player.Listener's
 * default methods.
 */
package app.player;

import com.google.android.exoplayer2.Player;

import com.elledex.onecricket.Player.PlayerActivity;

public class PlayerWrapper implements Player.Listener{

    public final PlayerActivity playerActivity;

    public PlayerWrapper(PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }
}
