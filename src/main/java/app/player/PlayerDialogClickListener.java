/*
 * Dialog button listener for the player screen: the which argument is ignored, so every button
 * dismisses the dialog and then runs the activity's back handling.
 */
package app.player;

import android.content.DialogInterface;

import com.elledex.onecricket.Player.PlayerActivity;

public class PlayerDialogClickListener implements DialogInterface.OnClickListener {

    public final PlayerActivity playerActivity;

    public PlayerDialogClickListener(PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        playerActivity.onBackPressed();
    }
}
