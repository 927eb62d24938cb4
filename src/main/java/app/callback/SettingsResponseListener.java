/*
 * Volley success callback for the splash screen's settings request: it copies the "settings"
 * values and the "ads_code" ids into the activity's SharedPreferences, resetting the stored click
 * counter when the ad frequency changes, then schedules the move to MainActivity. Either top-level
 * key may be absent; a JSONException inside either block skips the move and shows an error dialog.
 */
package app.callback;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.elledex.onecricket.View.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsResponseListener implements Response.Listener<JSONObject> {

    public final SplashActivity activity;

    public SettingsResponseListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {

            if (response.has("settings")) {
                JSONObject appSetObject = response.getJSONObject("settings");

                String crkReg = appSetObject.getString("company_reg_key");
                String adsControl = appSetObject.getString("ads_control");

                activity.prefsEditor.putString("crkReg", crkReg);
                activity.prefsEditor.putString("adsControl", adsControl);
                String adsClickLog;

                if (adsControl.equals("off")){
                    activity.prefsEditor.putInt("myClickCount",0);
                    activity.prefsEditor.putInt("showAdsAfter",0);
                    activity.prefsEditor.apply();

                    adsClickLog="My Click count & show ads after value is resetted to 0";
                }else {

                    // Read before the put below so counter holds the previous frequency. Example:
                    // stored 5 and ads_control "3" give counter 5 and new value 3, so myClickCount
                    // resets to 0; "5" again keeps the count.
                    activity.counter = activity.prefs.getInt("showAdsAfter",0);
                    // ads_control is either "off" or a decimal count; other text makes parseInt
                    // throw NumberFormatException, which the JSONException handler here does not
                    // catch.
                    activity.prefsEditor.putInt("showAdsAfter", Integer.parseInt(adsControl));
                    activity.prefsEditor.apply();

                    // apply() updates the in-memory preferences at once, so this read already
                    // returns the value just put.
                    int showAdsAfter = activity.prefs.getInt("showAdsAfter", 0);

                    if (activity.counter != showAdsAfter){
                        activity.prefsEditor.putInt("myClickCount",0);
                        activity.prefsEditor.apply();
                        adsClickLog = "My Click count is resetted to 0 for ads showing time changed";
                    }else {
                        showAdsAfter = activity.prefs.getInt("showAdsAfter", 0);
                        activity.clickCount = activity.prefs.getInt("myClickCount",0);
                        adsClickLog = "My Ads Click Count is " + activity.clickCount + "\nAds will show after " + showAdsAfter + " Clicks";
                    }
                }

                Log.d("Ads_Click_Control",adsClickLog);

                activity.prefsEditor.apply();
            }

            if (response.has("ads_code")) {
                JSONObject adsCodesObj = response.getJSONObject("ads_code");

                String ads_id = adsCodesObj.getString("ads_id");
                String banner = adsCodesObj.getString("banner");
                String interstitial = adsCodesObj.getString("interstitial");
                String reworded = adsCodesObj.getString("reworded");

                activity.prefsEditor.putString("ads_id", ads_id);
                activity.prefsEditor.putString("banner", banner);
                activity.prefsEditor.putString("interstitial", interstitial);
                activity.prefsEditor.putString("reworded", reworded);
                activity.prefsEditor.apply();
            }

            // Posted to the calling thread's looper and run after 500 ms, whether or not either
            // key was present.
            new Handler().postDelayed(new SplashToMainRunnable(activity), 500);

        } catch (JSONException e) {
            e.printStackTrace();
            activity.showErrorDialog("Something is wrong! App Setting not Complete!", "Please Try Another Time!");
        }

    }
}
