/*
 * Builds the home screen. When the device is online, it wires a ViewPager to a HomePagerAdapter
 * built on the child fragment manager and links the tab strip to that pager. When offline, it
 * shows a blocking alert instead and leaves the pager unset.
 */
package app.cricket.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import app.adapters.pager.HomePagerAdapter;
import app.config.AppUrls;

public class HomeFragment extends Fragment {
    public View rootView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public HomePagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate( R.layout.fragment_home, container, false);

        Context context = getContext();
        // Throws NullPointerException if the fragment has no context, before any network check is
        // made.
        Objects.requireNonNull(context);
        if (NetworkHelper.isOnline(context)) {
            viewPager = rootView.findViewById(R.id.viewPager);
            tabLayout = rootView.findViewById(R.id.tabLayouts);

            // The child fragment manager ties the page fragments to this fragment's lifecycle
            // rather than to the activity's.
            adapter = new HomePagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
        } else {
            showAlert(AppUrls.noInternetMessage, AppUrls.mobileDataMessage);
        }


        return rootView;
    }

    private void showAlert(String title, String body)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(title);
        dialog.setMessage(body);
        // The dialog cannot be dismissed by back or outside taps, so the OK button's listener is
        // the only way out.
        dialog.setCancelable(false);

        dialog.setNegativeButton("OK", new NoInternetDialogListener(this));
        dialog.show();
    }
}
