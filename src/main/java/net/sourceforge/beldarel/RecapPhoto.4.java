package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import helpers.FailedEmailsToSendHelper;
import helpers.FileUtils;
import helpers.FreemieumValidator;

public class RecapPhoto extends Activity {

    private String name;
    /**
     * Used as the context for dialogs, helper calls and preferences in the listeners, so it must
     * be non-null before doPhotoAskAndSendEmail runs.
     */
    Activity act;
    private String to;
    private boolean option_print;
    private boolean option_mail;
    private boolean option_share;
    private boolean option_download;
    public ImageButton back, print, message, share, download;
    public String mPath;
    public ImageView tampon, tampon_2;
    public boolean option_stamp;
    /**
     * A value of -1 keeps the stamp at VISIBLE; any other value is passed straight to
     * setVisibility.
     */
    public int tampon1_visibility;
    public int tampon2_visibility;

    String photo2="@null";
    String photo3="@null";
    String photo4="@null";
    String photo5="@null";
    public TextView tuto=null;
    public LinearLayout layout_petits_boutonsimage = null;
    boolean hide_tuto = false;
    boolean hide_tuto_buttons = false;

    public LinearLayout linearlayout1p, linearlayout2p, linearlayout3p, linearlayout4p, linearlayout5p;


    /**
     * Sends the current screen by email along one of three routes: the stored address from
     * "email_info_input" when ask_mails_info is on, the fixed "custom_one_destinataire" address
     * when switch_one_destinataire is on, or an address typed into a dialog. Does nothing at all
     * when FreemieumValidator refuses "EMAIL".
     */
    public  void doPhotoAskAndSendEmail() {



        if (FreemieumValidator.isAllowed("EMAIL",act)) {

        // Seconds since the epoch as text, e.g. 1700000000123 ms / 1000 gives "1700000000".
        name = Long.valueOf(System.currentTimeMillis() / 1000).toString();

        // Everything is set to GONE first so the delayed screenshot below shows only the picture.
        // Each route later sets the controls back to VISIBLE or INVISIBLE.
        linearlayout1p.setVisibility(View.GONE);
        linearlayout2p.setVisibility(View.GONE);
        linearlayout3p.setVisibility(View.GONE);
        linearlayout4p.setVisibility(View.GONE);
        linearlayout5p.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        print.setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        share.setVisibility(View.GONE);
        download.setVisibility(View.GONE);
        tuto.setVisibility(View.GONE);
        if(layout_petits_boutonsimage!=null)layout_petits_boutonsimage.setVisibility(View.GONE);


        // The stamp is forced visible first, then overridden by the stored visibility when one is
        // set (not -1). tampon_2 may be absent from the layout, hence its null check.
        if (option_stamp) {

            tampon.setVisibility(View.VISIBLE);
            if (tampon1_visibility != -1) tampon.setVisibility(tampon1_visibility);
            if (tampon_2 != null) {
                tampon_2.setVisibility(View.VISIBLE);
                if (tampon2_visibility != -1) tampon_2.setVisibility(tampon2_visibility);
            }

        }

    // Screenshot taken once the buttons are hidden
    new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {


         SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

         // Read again when the task runs, one second after this method returns. When the flag is
         // on, no screenshot is taken here and the ask_mails_info route below handles sending.
         Boolean ask_mails_info = false;

         ask_mails_info = settings.getBoolean("ask_mails_info", false);

         if(!ask_mails_info) tackscreenshot("EMAIL");

        }
    }, 1000);

        // Created once and shared by both dialog variants. It is final so the click listeners can
        // read the typed address after the dialog closes.
        final EditText txtUrl = new EditText(this);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Boolean switch_one_destinataire = settings.getBoolean("switch_one_destinataire",false);
        // "@null" is the unset marker for every string preference read in this method.
        String custom_one_destinataire = settings.getString("custom_one_destinataire","@null");




        Boolean show_text_on_dialog_email_request = settings.getBoolean("activate_text_on_dialog_email_request",false);
        String key_text_in_dialog_email_request = settings.getString("key_text_in_dialog_email_request", "");


        Boolean ask_mails_info = false;
        ask_mails_info = settings.getBoolean("ask_mails_info", false);



        // Either a stored address or a valid fixed recipient skips the input dialog. When both
        // flags are set, ask_mails_info wins.
        if((switch_one_destinataire && !custom_one_destinataire.equals("@null")) || ask_mails_info){


            if(ask_mails_info){



                to = settings.getString("email_info_input", "@null");


                // Only an empty string is rejected on this route; the stored value is not passed
                // through isValidEmailAddress.
                if(!to.isEmpty()) {
                    // INVISIBLE, unlike GONE, keeps each control's layout space. The screen
                    // therefore keeps its arrangement while the controls stay out of view during
                    // the send.
                    linearlayout1p.setVisibility(View.INVISIBLE);
                    linearlayout2p.setVisibility(View.INVISIBLE);
                    linearlayout3p.setVisibility(View.INVISIBLE);
                    linearlayout4p.setVisibility(View.INVISIBLE);
                    linearlayout5p.setVisibility(View.INVISIBLE);
                    if(!(photo2.equals("@null") && photo3.equals("@null") && photo4.equals("@null") && photo5.equals("@null"))) {
                        if (!hide_tuto) tuto.setVisibility(View.INVISIBLE);
                        if (!hide_tuto_buttons)
                            if (layout_petits_boutonsimage != null)
                                layout_petits_boutonsimage.setVisibility(View.INVISIBLE);
                    }
                    back.setVisibility(View.INVISIBLE);
                    // A button is restored only when its option is on; disabled options stay GONE
                    // from the hiding step above.
                    if (option_print) print.setVisibility(View.INVISIBLE);
                    if (option_mail) message.setVisibility(View.INVISIBLE);
                    if (option_share) share.setVisibility(View.INVISIBLE);
                    if (option_download) download.setVisibility(View.INVISIBLE);

                    doPhotoSendMailSameRecipient();

                }else{
                    // No stored address: report the failure and give the user the full screen
                    // back.
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_ko), Toast.LENGTH_LONG).show();
                    linearlayout1p.setVisibility(View.VISIBLE);
                    linearlayout2p.setVisibility(View.VISIBLE);
                    linearlayout3p.setVisibility(View.VISIBLE);
                    linearlayout4p.setVisibility(View.VISIBLE);
                    linearlayout5p.setVisibility(View.VISIBLE);
                    if(!(photo2.equals("@null") && photo3.equals("@null") && photo4.equals("@null") && photo5.equals("@null"))) {
                        if (!hide_tuto) tuto.setVisibility(View.VISIBLE);
                        if (!hide_tuto_buttons) layout_petits_boutonsimage.setVisibility(View.VISIBLE);
                    }
                    back.setVisibility(View.VISIBLE);
                    if (option_print) print.setVisibility(View.VISIBLE);
                    if (option_mail) message.setVisibility(View.VISIBLE);
                    if (option_share) share.setVisibility(View.VISIBLE);
                    if (option_download) download.setVisibility(View.VISIBLE);
                }

            }else{

                to = custom_one_destinataire.replaceAll(" ", "");

                if (isValidEmailAddress(to)) {

                    /* ===== Ajout d'une adresse fixe en copie ===== */
                    String EmailCopy = settings.getString("copy_mail", "@null").replaceAll(" ", "");
                    if (isValidEmailAddress(EmailCopy)) {
                        to = to.concat("," + EmailCopy);
                    }
                    /* ============================================ */

                linearlayout1p.setVisibility(View.VISIBLE);
                linearlayout2p.setVisibility(View.VISIBLE);
                linearlayout3p.setVisibility(View.VISIBLE);
                linearlayout4p.setVisibility(View.VISIBLE);
                linearlayout5p.setVisibility(View.VISIBLE);
                if(!(photo2.equals("@null") && photo3.equals("@null") && photo4.equals("@null") && photo5.equals("@null"))) {
                    if (!hide_tuto) tuto.setVisibility(View.VISIBLE);
                    if (!hide_tuto_buttons) layout_petits_boutonsimage.setVisibility(View.VISIBLE);
                }
                back.setVisibility(View.VISIBLE);
                if (option_print) print.setVisibility(View.VISIBLE);
                if (option_mail) message.setVisibility(View.VISIBLE);
                if (option_share) share.setVisibility(View.VISIBLE);
                if (option_download) download.setVisibility(View.VISIBLE);

                doPhotoSendMailSameRecipient();
            }else{
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_ko), Toast.LENGTH_LONG).show();

                }


            }

        }else{




            // Both branches build the same input dialog. This one uses the plain title; the other
            // adds the "key_text_in_dialog_email_request" text under it.
            if (!show_text_on_dialog_email_request) {

        final SweetAlertDialog sDialog = new SweetAlertDialog(act, SweetAlertDialog.NORMAL_TYPE);


        // Touching outside is disabled so the dialog can only close through OK or Cancel, and both
        // of those restore the hidden controls.
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.setTitleText(getApplicationContext().getResources().getString(R.string.email_dialog_title));
        sDialog
                .setConfirmText("OK");
        sDialog.setCustomView(txtUrl);
        sDialog
                .setCancelText(getApplicationContext().getResources().getString(R.string.popup_cancel));
        sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sDialog) {
                String url = txtUrl.getText().toString();
                SharedPreferences prefsmailsend = PreferenceManager.getDefaultSharedPreferences(act);
                linearlayout1p.setVisibility(View.VISIBLE);
                linearlayout2p.setVisibility(View.VISIBLE);
                linearlayout3p.setVisibility(View.VISIBLE);
                linearlayout4p.setVisibility(View.VISIBLE);
                linearlayout5p.setVisibility(View.VISIBLE);
                if(!(photo2.equals("@null") && photo3.equals("@null") && photo4.equals("@null") && photo5.equals("@null"))) {
                    if (!hide_tuto) tuto.setVisibility(View.VISIBLE);
                    if (!hide_tuto_buttons) {
                        if (layout_petits_boutonsimage != null)
                            layout_petits_boutonsimage.setVisibility(View.VISIBLE);
                    }
                }
                back.setVisibility(View.VISIBLE);
                if (option_print) print.setVisibility(View.VISIBLE);
                if (option_mail) message.setVisibility(View.VISIBLE);
                if (option_share) share.setVisibility(View.VISIBLE);
                if (option_download) download.setVisibility(View.VISIBLE);
                // The typed address with spaces removed. It is validated on its own, before any
                // copy address is added.
                to = txtUrl.getText().toString().replaceAll(" ", "");


                String preMail = prefsmailsend.getString("preMail", "@null");
                String prePassword = prefsmailsend.getString("prePassword", "@null");


                Boolean photoboothmini_sender_email;
                photoboothmini_sender_email = prefsmailsend.getBoolean("photoboothmini_sender_email", false);

                // Sending needs either both stored credentials (neither "@null") or the
                // photoboothmini_sender_email flag. Otherwise the user is first asked to enable
                // that flag.
                if ((!preMail.equals("@null") && !prePassword.equals("@null")) || photoboothmini_sender_email) {
                    if (isValidEmailAddress(to)) {
                        // The typed recipient is logged one per line on both the online and
                        // offline paths, and the copy address is never included.
                        FileUtils.LogFileMailInfolList(act, to
                                + "\n");
                        // Online: send now. Offline: the same recipient list is queued instead, so
                        // the two branches must keep building `to` the same way.
                        if (isOnline()) {
                            /* ===== Ajout d'une adresse fixe en copie ===== */
                            String url2 = txtUrl.getText().toString().replaceAll(" ", "");
                            String EmailCopy = prefsmailsend.getString("copy_mail", "@null").replaceAll(" ", "");
                            if (isValidEmailAddress(EmailCopy)) {
                                to = url2.concat("," + EmailCopy);
                            }else{
                                to = url2;
                            }
                            /* ============================================ */

                            new SendEmailAsyncTask().execute();
                        } else {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_later), Toast.LENGTH_LONG).show();
                            /* ===== Ajout d'une adresse fixe en copie ===== */
                            String url2 = txtUrl.getText().toString().replaceAll(" ", "");
                            String EmailCopy = prefsmailsend.getString("copy_mail", "@null").replaceAll(" ", "");
                            if (isValidEmailAddress(EmailCopy)) {
                                to = url2.concat("," + EmailCopy);
                            }else{
                                to = url2;
                            }
                            /* ============================================ */
                            FailedEmailsToSendHelper.addMail(to + ";" + mPath
                                    + "\n", act);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_ko), Toast.LENGTH_LONG).show();

                    }
                } else {
                    // Asks whether to use the photoboothmini sender. Confirming stores the flag
                    // and then runs the same validate, log and send-or-queue steps as above.
                    // Cancelling only shows mail_option_ko and sends nothing.
                    new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE).setTitleText(getApplicationContext().getResources().getString(R.string.photoboothmini_sender_email_ask))
                            .setConfirmText(getApplicationContext().getResources().getString(R.string.photoboothmini_sender_email_ok))
                            .setCancelText(getApplicationContext().getResources().getString(R.string.warning_ko))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {


                                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    SharedPreferences.Editor editor = settings.edit();
                                    // Stored with apply(), which writes in the background. Later
                                    // requests then pass the credentials check without this
                                    // prompt.
                                    editor.putBoolean("photoboothmini_sender_email", true);
                                    editor.apply();

                                    if (isValidEmailAddress(to)) {
                                        FileUtils.LogFileMailInfolList(act, to
                                                + "\n");
                                        if (isOnline()) {
                                            /* ===== Ajout d'une adresse fixe en copie ===== */
                                            String url2 = txtUrl.getText().toString().replaceAll(" ", "");
                                            String EmailCopy = settings.getString("copy_mail", "@null").replaceAll(" ", "");
                                            if (isValidEmailAddress(EmailCopy)) {
                                                to = url2.concat("," + EmailCopy);
                                            }else{
                                                to = url2;
                                            }
                                            /* ============================================ */

                                            new SendEmailAsyncTask().execute();


                                        } else {
                                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_later), Toast.LENGTH_LONG).show();
                                            /* ===== Ajout d'une adresse fixe en copie ===== */
                                            String url2 = txtUrl.getText().toString().replaceAll(" ", "");
                                            String EmailCopy = settings.getString("copy_mail", "@null").replaceAll(" ", "");
                                            if (isValidEmailAddress(EmailCopy)) {
                                                to = url2.concat("," + EmailCopy);
                                            }else{
                                                to = url2;
                                            }
                                            /* ============================================ */
                                            FailedEmailsToSendHelper.addMail(to + ";" + mPath
                                                    + "\n", act);
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_ko), Toast.LENGTH_LONG).show();

                                    }

                                    dialog.dismiss();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_option_ko), Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                // The input dialog closes whatever the outcome; the warning dialog, if shown, is a
                // separate dialog and stays open.
                sDialog.dismiss();

            }
        });

        // Cancel restores the controls and sends nothing; no address is logged or queued.
        sDialog.setCancelButton(getApplicationContext().getResources().getString(R.string.popup_cancel), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {

                linearlayout1p.setVisibility(View.VISIBLE);
                linearlayout2p.setVisibility(View.VISIBLE);
                linearlayout3p.setVisibility(View.VISIBLE);
                linearlayout4p.setVisibility(View.VISIBLE);
                linearlayout5p.setVisibility(View.VISIBLE);
                if(!(photo2.equals("@null") && photo3.equals("@null") && photo4.equals("@null") && photo5.equals("@null"))) {
                    // tuto is null-checked here but not in the other restore blocks, so those
                    // blocks need tuto set whenever any of photo2 to photo5 is set.
                    if (!hide_tuto) if (tuto != null) tuto.setVisibility(View.VISIBLE);
                    if (!hide_tuto_buttons)
                        if (layout_petits_boutonsimage != null)
                            layout_petits_boutonsimage.setVisibility(View.VISIBLE);
                }
                back.setVisibility(View.VISIBLE);
                if (option_print) print.setVisibility(View.VISIBLE);
                if (option_mail) message.setVisibility(View.VISIBLE);
                if (option_share) share.setVisibility(View.VISIBLE);
                if (option_download) download.setVisibility(View.VISIBLE);


                sDialog.dismissWithAnimation();
            }
        });


        sDialog.show();
            }else{
                final SweetAlertDialog sDialog = new SweetAlertDialog(act, SweetAlertDialog.NORMAL_TYPE);
                // The title and extra text are joined inside a CDATA wrapper. For title "Email"
                // and text "Hi", the result is "<![CDATA[Email\n \nHi]]>".
                sDialog.setTitleText("<![CDATA[" + getApplicationContext().getResources().getString(R.string.email_dialog_title) + "\n \n" + key_text_in_dialog_email_request + "]]>");
                sDialog.setConfirmText("OK");
                sDialog.setCustomView(txtUrl);
                // As in the other variant, only OK or Cancel can close the dialog, so the restore
                // code always runs.
                sDialog.setCanceledOnTouchOutside(false);
                sDialog.setCancelText(getApplicationContext().getResources().getString(R.string.popup_cancel));
                sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        linearlayout1p.setVisibility(View.VISIBLE);
                        linearlayout2p.setVisibility(View.VISIBLE);
                        linearlayout3p.setVisibility(View.VISIBLE);
                        linearlayout4p.setVisibility(View.VISIBLE);
                        linearlayout5p.setVisibility(View.VISIBLE);
                        if(!(photo2.equals("@null") && photo3.equals("@null") && photo4.equals("@null") && photo5.equals("@null"))) {
                            if (!hide_tuto) tuto.setVisibility(View.VISIBLE);
                            if (!hide_tuto_buttons) layout_petits_boutonsimage.setVisibility(View.VISIBLE);
                        }
                        back.setVisibility(View.VISIBLE);
                        if (option_print) print.setVisibility(View.VISIBLE);
                        if (option_mail) message.setVisibility(View.VISIBLE);
                        if (option_share) share.setVisibility(View.VISIBLE);
                        if (option_download) download.setVisibility(View.VISIBLE);
                        // The steps from here on must match the confirm listener of the
                        // plain-title dialog, since both variants send the same way.
                        to = txtUrl.getText().toString().replaceAll(" ", "");


                        SharedPreferences prefsmailsend = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        String preMail = prefsmailsend.getString("preMail", "@null");
                        String prePassword = prefsmailsend.getString("prePassword", "@null");


                        Boolean photoboothmini_sender_email;
                        photoboothmini_sender_email = prefsmailsend.getBoolean("photoboothmini_sender_email", false);

                        if ((!preMail.equals("@null") && !prePassword.equals("@null")) || photoboothmini_sender_email) {
                            if (isValidEmailAddress(to)) {
                                FileUtils.LogFileMailInfolList(act, to
                                        + "\n");
                                if (isOnline()) {
                                    /* ===== Ajout d'une adresse fixe en copie ===== */
                                    String url2 = txtUrl.getText().toString().replaceAll(" ", "");
                                    String EmailCopy = prefsmailsend.getString("copy_mail", "@null").replaceAll(" ", "");
                                    if (isValidEmailAddress(EmailCopy)) {
                                        to = url2.concat("," + EmailCopy);
                                    }else{
                                        to = url2;
                                    }
                                    /* ============================================ */

                                    new SendEmailAsyncTask().execute();
                                } else {
                                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_later), Toast.LENGTH_LONG).show();
                                    /* ===== Ajout d'une adresse fixe en copie ===== */
                                    String url2 = txtUrl.getText().toString().replaceAll(" ", "");
                                    String EmailCopy = prefsmailsend.getString("copy_mail", "@null").replaceAll(" ", "");
                                    if (isValidEmailAddress(EmailCopy)) {
                                        to = url2.concat("," + EmailCopy);
                                    }else{
                                        to = url2;
                                    }
                                    /* ============================================ */
                                    FailedEmailsToSendHelper.addMail(to + ";" + mPath
                                            + "\n", act);
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_ko), Toast.LENGTH_LONG).show();

                            }
                        } else {
                            // Same prompt as in the plain-title variant. Confirming persists
                            // photoboothmini_sender_email and then sends or queues.
                            new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE).setTitleText(getApplicationContext().getResources().getString(R.string.photoboothmini_sender_email_ask))
                                    .setConfirmText(getApplicationContext().getResources().getString(R.string.photoboothmini_sender_email_ok))
                                    .setCancelText(getApplicationContext().getResources().getString(R.string.warning_ko))
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {


                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            editor.putBoolean("photoboothmini_sender_email", true);
                                            editor.apply();

                                            if (isValidEmailAddress(to)) {
                                                FileUtils.LogFileMailInfolList(act, to
                                                        + "\n");
                                                if (isOnline()) {
                                                    /* ===== Ajout d'une adresse fixe en copie ===== */
                                                    String url2 = txtUrl.getText().toString().replaceAll(" ", "");
                                                    String EmailCopy = settings.getString("copy_mail", "@null").replaceAll(" ", "");
                                                    if (isValidEmailAddress(EmailCopy)) {
                                                        to = url2.concat("," + EmailCopy);
                                                    }else{
                                                        to = url2;
                                                    }
                                                    /* ============================================ */

                                                    new SendEmailAsyncTask().execute();


                                                } else {
                                                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_later), Toast.LENGTH_LONG).show();
                                                    /* ===== Ajout d'une adresse fixe en copie ===== */
                                                    String url2 = txtUrl.getText().toString().replaceAll(" ", "");
                                                    String EmailCopy = settings.getString("copy_mail", "@null").replaceAll(" ", "");
                                                    if (isValidEmailAddress(EmailCopy)) {
                                                        to = url2.concat("," + EmailCopy);
                                                    }else{
                                                        to = url2;
                                                    }
                                                    /* ============================================ */
                                                    FailedEmailsToSendHelper.addMail(to + ";" + mPath
                                                            + "\n", act);
                                                }
                                            } else {
                                                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_ko), Toast.LENGTH_LONG).show();

                                            }

                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_option_ko), Toast.LENGTH_LONG).show();
                                            dialog.dismissWithAnimation();


                                        }
                                    })
                                    .show();
                        }
                        sDialog.dismissWithAnimation();
                    }
                });
                // Cancel restores the controls exactly as in the other variant and sends nothing.
                sDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        linearlayout1p.setVisibility(View.VISIBLE);
                        linearlayout2p.setVisibility(View.VISIBLE);
                        linearlayout3p.setVisibility(View.VISIBLE);
                        linearlayout4p.setVisibility(View.VISIBLE);
                        linearlayout5p.setVisibility(View.VISIBLE);
                        if(!(photo2.equals("@null") && photo3.equals("@null") && photo4.equals("@null") && photo5.equals("@null"))) {
                            if (!hide_tuto) tuto.setVisibility(View.VISIBLE);
                            if (!hide_tuto_buttons) layout_petits_boutonsimage.setVisibility(View.VISIBLE);
                        }
                        back.setVisibility(View.VISIBLE);
                        if (option_print) print.setVisibility(View.VISIBLE);
                        if (option_mail) message.setVisibility(View.VISIBLE);
                        if (option_share) share.setVisibility(View.VISIBLE);
                        if (option_download) download.setVisibility(View.VISIBLE);


                        sDialog.dismissWithAnimation();
                    }
                });
                sDialog.show();
            }

        }

        }
    }

}
