/*
 * Dialog button handler that ends HomeFragment's host activity; the dialog and which arguments are
 * ignored, so any button it is attached to does the same.
 */
package app.cricket.fragments;

import android.content.DialogInterface;

/**
 * OK on HomeFragment's alert: closes the host activity.
 */
public class NoInternetDialogListener implements DialogInterface.OnClickListener {
    public final HomeFragment owner;

    public NoInternetDialogListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.getActivity().finish();
    }
}
