/*
 * Limits how many downloads, e-mails, prints, phone sends and shares a free build may perform,
 * counting each kind in the default shared preferences. isAllowed checks whether the package name
 * ends with the free-build suffix resource, maps the action type to a counter name and limit, and
 * passes both to isAllowedAction. isAllowedAction increments and stores the counter. It shows a
 * warning dialog when the new count hits certain fractions of the limit and an error dialog once
 * the limit is passed. Both dialogs offer a button that opens the store page of the full package.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import net.sourceforge.beldarel.R;

public class FreemieumValidator {
    private static final String TAG = "FreemieumValidator" ;
    /**
     * The limits are public and can be changed at runtime; the dialog texts read these same
     * fields, so changing one changes both the check and the number shown.
     */
    public static int  MAX_EMAIL= 30;
    public static int  MAX_SHARE= 30;
    public static int  MAX_PHONE= 30;
    public static int  MAX_PRINT= 30;
    public static int  MAX_DOWNLOAD= 60;

    /**
     * Returns true for any type not listed below and for any build whose package name lacks the
     * free suffix. If the package lookup fails, the fallback name is tested against the suffix
     * instead.
     */
    static public boolean isAllowed(String type, Context context){
        boolean allowed = true;
        String packageName ="net.sourceforge.beldarel";
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            Log.i(TAG, "pagckageName==========>"+packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(packageName.endsWith(context.getResources().getString(R.string.free_package_exttensioon))) {
            // Both download types share the "NB_DOWNLOAD" counter and its limit of 60.
            if (type.equals("DOWNLOAD") || type.equals("AUTO_DOWNLOAD_MONTAGE")) {
                allowed = FreemieumValidator.isAllowedAction(context, "DOWNLOAD", FreemieumValidator.MAX_DOWNLOAD);
            }
            if (type.equals("EMAIL")) {
                allowed = FreemieumValidator.isAllowedAction(context, "EMAIL_SENT", FreemieumValidator.MAX_EMAIL);
            }
            if (type.equals("PRINT")) {
                allowed = FreemieumValidator.isAllowedAction(context, "PRINT_SENT", FreemieumValidator.MAX_PRINT);
            }
            if (type.equals("PHONE")) {
                // PHONE is checked against MAX_SHARE and SHARE against MAX_PHONE; as both are 30,
                // each still gets a limit of 30.
                allowed = FreemieumValidator.isAllowedAction(context, "PHONE_SENT", FreemieumValidator.MAX_SHARE);
            }
            if (type.equals("SHARE")) {
                allowed = FreemieumValidator.isAllowedAction(context, "SHARE_SENT", FreemieumValidator.MAX_PHONE);
            }
        }

        return allowed;
    }

    /**
     * Counts are stored under "NB_" plus date_type and are never reset here. The new count is the
     * stored value plus one; it is saved only when it does not exceed max, so a denied action
     * leaves the stored count at max. For example, with a limit of 30 and 30 stored, the 31st
     * e-mail gives 31 and is refused, and every later try is refused too.
     */
    private static boolean isAllowedAction(Context context, String date_type, int max){

        boolean allowed = false;

        SharedPreferences prefGet = PreferenceManager.getDefaultSharedPreferences(context);
        int currentNBSent= prefGet.getInt("NB_"+date_type, 0) +1;
        Log.i(TAG, "max==========>"+max);
        Log.i(TAG, "NB_"+date_type+"==========>"+currentNBSent);
        Log.i(TAG, "Math.round(max/2)==========>"+Math.round(max/2));
        // The divisions by 1.5 and by 5 are only logged and play no part in the decision.
        Log.i(TAG, "Math.round(max/1.5)==========>"+Math.round(max/1.5));
        Log.i(TAG, "Math.round(max/3)==========>"+Math.round(max/3));
        Log.i(TAG, "Math.round(max/4)==========>"+Math.round(max/4));
        Log.i(TAG, "Math.round(max/5)==========>"+Math.round(max/5));
        if(currentNBSent>max){
            notifyMaxReached(date_type, context);
        }
        else {
            // max/2 is integer division before rounding, so the warnings fire at exact counts: for
            // 30 at 15, 10, 7 and 25, and for 60 at 30, 20, 15 and 55. No warning is shown between
            // those counts.
            if(currentNBSent==Math.round(max/2)){
                notifySoonReached(date_type, context, currentNBSent);
            }
            if(currentNBSent==Math.round(max/3)){
                notifySoonReached(date_type, context, currentNBSent);
            }
            if(currentNBSent==Math.round(max/4)){
                notifySoonReached(date_type, context, currentNBSent);
            }
            if(currentNBSent==max-5){
                notifySoonReached(date_type, context, currentNBSent);
            }

            SharedPreferences.Editor editer = prefGet.edit();
            editer.putInt("NB_" + date_type, currentNBSent);
            editer.apply();
            // commit writes to storage synchronously after apply has already queued the same
            // change, so the count is on disk before the method returns.
            editer.commit();
            allowed = true;
        }
        return  allowed;
    }

    /**
     * The title is the type's max-alert text, then the limit, then the state text, then the
     * current count. The confirm button only dismisses; the cancel button opens the full package's
     * store page. A date_type matching none of the five names leaves the title empty.
     */
    private static void notifySoonReached(String date_type, final Context context, int currentNBSent) {
        String alert = context.getResources().getString(R.string.freemieum_download_reached_state)+currentNBSent;;
        String MAX="";

        if(date_type.equals("EMAIL_SENT")) {
            MAX = context.getResources().getString(R.string.freemieum_mail_max_alert) + MAX_EMAIL+alert;
        }
        if(date_type.equals("PRINT_SENT")) {
            MAX = context.getResources().getString(R.string.freemieum_print_max_alert) + MAX_PRINT+alert;
        }
        if(date_type.equals("PHONE_SENT")) {
            MAX = context.getResources().getString(R.string.freemieum_text_max_alert) + MAX_PHONE+alert;
        }
        if(date_type.equals("SHARE_SENT")) {
            MAX = context.getResources().getString(R.string.freemieum_share_max_alert) + MAX_SHARE+alert;
        }
        // Matches the "DOWNLOAD" name that isAllowed passes for both download types.
        if(date_type.equals("DOWNLOAD")) {
            MAX = context.getResources().getString(R.string.freemieum_download_max_alert) + MAX_DOWNLOAD+alert;
        }

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(MAX)
                .setCancelText(context.getResources().getString(R.string.freemieum_Download_full))
                .setConfirmText(context.getResources().getString(R.string.ok2))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })

                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=net.sourceforge."+context.getResources().getString(R.string.full_package_exttensioon))));

                    }});
        sweetAlertDialog.show();
    }

    /**
     * Shows the same two buttons as the warning dialog, but as an error dialog whose title is the
     * limit-reached text, two spaces and the limit.
     */
    private static void notifyMaxReached(String date_type, final Context context) {
        String MAX="";
        if(date_type.equals("EMAIL_SENT")){
            MAX=context.getResources().getString(R.string.freemieum_mail_max_reached)+"  "+MAX_EMAIL;
        }
        if(date_type.equals("PRINT_SENT")) {
            MAX = context.getResources().getString(R.string.freemieum_print_max_reached) + "  " + MAX_PRINT;
        }
        if(date_type.equals("PHONE_SENT")) {
            MAX = context.getResources().getString(R.string.freemieum_text_max_reached) + "  " + MAX_PHONE;
        }
        if(date_type.equals("SHARE_SENT")) {
            MAX = context.getResources().getString(R.string.freemieum_share_max_reached) + "  " + MAX_SHARE;
        }
        if(date_type.equals("DOWNLOAD")) {
            MAX = context.getResources().getString(R.string.freemieum_download_max_reached) + "  " + MAX_DOWNLOAD;
        }


        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(MAX)
                .setCancelText(context.getResources().getString(R.string.freemieum_Download_full))
                .setConfirmText(context.getResources().getString(R.string.ok2))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=net.sourceforge."+context.getResources().getString(R.string.full_package_exttensioon))));

                    }});
        sweetAlertDialog.show();
    }
}
