/*
 * Bottom sheet with light and dark buttons that report the choice to themeListener: 0 for light
 * and 1 for dark.
 */
package app.cricket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elledex.onecricket.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ThemeModeFragment extends BottomSheetDialogFragment {

    /**
     * Must be assigned before the sheet's buttons are tapped; a null listener makes either tap
     * throw NullPointerException.
     */
    public ThemeModeListener themeListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mode, container, false);

        view.findViewById(R.id.btnLight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                themeListener.onModeSelected(0);
            }
        });

        view.findViewById(R.id.btnDark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                themeListener.onModeSelected(1);
            }
        });

        return view;
    }
}
