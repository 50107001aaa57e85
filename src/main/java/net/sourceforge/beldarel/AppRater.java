/*
 * Keeps three preference keys: the launch count, the first-launch time in milliseconds and a stop
 * flag. app_launched counts each call, records the time on its first call and commits both before
 * comparing them with the thresholds. showRateDialog builds a three-button SweetAlertDialog. Once
 * the stop flag is true, app_launched returns at once, so counting stops as well.
 */
package net.sourceforge.beldarel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Counts the launches of the home screen and the days since the first one. Once both pass their
 * threshold, asks to rate the app: rate or never stop the question, later asks again next launch.
 */
public class AppRater {
    /**
     * The first-launch time must be at least this many days old.
     */
    private final static int DAYS_UNTIL_PROMPT = 3;
    /**
     * The launch count must reach this as well; both conditions are needed.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 7;

    public static void app_launched(final Context mContext) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (prefs.getBoolean("apprater_dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();

        int launch_count = prefs.getInt("apprater_launch_count", 0) + 1;
        editor.putInt("apprater_launch_count", launch_count);

        long date_firstLaunch = prefs.getLong("apprater_date_firstlaunch", 0);
        // Zero is the default for a missing key and means no first launch has been recorded.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("apprater_date_firstlaunch", date_firstLaunch);
        }
        // Committed before the check, so the count survives whatever the dialog does.
        editor.commit();

        // With the first launch at time T, a 7th launch at T + 2 days gets no prompt. The first
        // launch that is at least the 7th and at least 259,200,000 ms after T shows the dialog.
        // The count keeps growing, so every later launch prompts until the flag is set.
        if (launch_count >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(mContext, prefs);
        }
    }

    private static void showRateDialog(final Context mContext, final SharedPreferences prefs) {
        new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(mContext.getString(R.string.rate_title))
                .setContentText(mContext.getString(R.string.rate_message))
                .setConfirmButton(mContext.getString(R.string.rate_now), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The flag is saved before the store opens, so the prompt is not shown
                        // again whatever happens next.
                        prefs.edit().putBoolean("apprater_dontshowagain", true).commit();
                        sDialog.dismiss();
                        // The same store page as the Rate preference in the settings.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.sourceforge.beldarel")));
                    }
                })
                .setNeutralButton(mContext.getString(R.string.rate_later), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Leaves the flag unset, so the next qualifying launch asks again.
                        sDialog.dismiss();
                    }
                })
                .setCancelButton(mContext.getString(R.string.rate_never), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Stops both the prompt and the counting for good.
                        prefs.edit().putBoolean("apprater_dontshowagain", true).commit();
                        sDialog.dismiss();
                    }
                })
                .show();
    }
}
