package app.cricket.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Fragment that InterstitialAdCallback reports to: it keeps the interstitial unit id and shows the
 * dialog once the ad is gone.
 */
public class InterstitialHostFragment extends Fragment {
    public String interstitialAdUnitId;

    /**
     * Not cancelable. OK finishes the host activity.
     */
    public void showDialog(String title, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getActivity().finish();
            }
        });
        dialog.show();
    }
}
