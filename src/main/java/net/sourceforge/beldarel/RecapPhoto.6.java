package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.print.PrintAttributes;
import android.print.PrintJob;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.print.PrintHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import helpers.BitmapTools;
import helpers.FreemieumValidator;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Recap screen for a finished photo. Print, share and share-to-package all hide the on-screen
 * controls, capture the screen, hand the image off, then restore the controls.
 */
public class RecapPhoto extends Activity {

    public LinearLayout linearlayout1p;
    public LinearLayout linearlayout2p;
    public LinearLayout linearlayout3p;
    public LinearLayout linearlayout4p;
    public LinearLayout linearlayout5p;

    public ImageButton print;
    public ImageButton share;
    public ImageButton message;
    public ImageButton back;
    public ImageButton download;

    public ImageView tampon;
    public ImageView tampon_2;
    public int tampon1_visibility;
    public int tampon2_visibility;

    public String mPath;
    private int orienta;

    private boolean option_print;
    private boolean option_share;
    private boolean option_mail;
    private boolean option_download;

    Activity act;

    public TextView tuto = null;
    String photo2 = "@null";
    String photo3 = "@null";
    String photo4 = "@null";
    String photo5 = "@null";

    public boolean option_stamp;

    /**
     * Stays -1 until a print run finds a job that was not there before sending. It then holds that
     * job's position in getPrintJobs() at that moment.
     */
    int indexJobEnCours = -1;

    // Print jobs seen before and after sending our own job
    Vector<Object> vect_printjobs1;
    Vector<Object> vect_printjobs2;

    boolean hide_tuto = false;

    /**
     * Does nothing unless FreemieumValidator allows "PRINT". When refused, the printing_progress
     * flag is not set either.
     */
    public void doPhotoPrint() {
        if (FreemieumValidator.isAllowed("PRINT", act)) {

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            // Set before the capture starts; this method never sets it back to false.
            editor.putBoolean("printing_progress", true);
            editor.apply();

            // The Handler binds to the calling thread's looper, and the posted runnable changes
            // views, so this must be called from the UI thread.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                int counter_time = 0;

                @Override
                public void run() {

                    // First pass hides the controls, the second one takes the screenshot
                    switch (counter_time) {
                        case 0:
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
                            // With stamps on, each stamp is first made visible. Its stored
                            // visibility then replaces that, unless the stored value is -1, which
                            // keeps it VISIBLE.
                            if (option_stamp) {
                                tampon.setVisibility(View.VISIBLE);
                                if (tampon1_visibility != -1)
                                    tampon.setVisibility(tampon1_visibility);
                                if (tampon_2 != null) {
                                    tampon_2.setVisibility(View.VISIBLE);
                                    if (tampon2_visibility != -1)
                                        tampon_2.setVisibility(tampon2_visibility);
                                }
                            }
                            break;
                        default:
                            // Reached on the second run, 50 ms after the controls were hidden, so
                            // the capture no longer shows them.
                            Bitmap image = tackscreenshot("PRINT");

                            // Snapshot of the jobs the print manager already knows, to compare
                            // with the list after our job is submitted.
                            if (android.os.Build.VERSION.SDK_INT >= 19) {
                                vect_printjobs1 = new Vector<>();
                                vect_printjobs2 = new Vector<>();

                                PrintManager printManager = (PrintManager) RecapPhoto.this.getSystemService(Context.PRINT_SERVICE);
                                for (int i = 0; i < printManager.getPrintJobs().size(); i++) {
                                    vect_printjobs1.addElement(printManager.getPrintJobs().get(i));
                                    Log.d("recapPhoto", "Les jobs AVANT" + printManager.getPrintJobs().get(i).toString());
                                }
                            }


                            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            // The preference is stored as a string and must parse as an integer,
                            // so a non-numeric value throws here. "-1", also the default, selects
                            // the PrintHelper path below.
                            int preference_print_paper_size = Integer.parseInt(sharedPref.getString("preference_print_paper_size", "-1"));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && preference_print_paper_size != -1) {
                                // Print through our own adapter with the selected paper size
                                PrintShopPrintDocumentAdapter pda;
                                // A non-zero orientation rotates the capture by 90 degrees before
                                // printing, on both paths.
                                if (orienta == 0) {
                                    pda = new PrintShopPrintDocumentAdapter(image, act);
                                } else {
                                    pda = new PrintShopPrintDocumentAdapter(BitmapTools.Rotate(image, 90), act);
                                }
                                PrintManager printManager = (PrintManager) RecapPhoto.this.getSystemService(Context.PRINT_SERVICE);
                                Log.d("RecapPhoto", "preference_print_paper_size=" + preference_print_paper_size);
                                printManager.print("photoboothmini_file", pda, new PrintAttributes.Builder()
                                        .setMediaSize(PrintMediaSize.getSelectedMediaSize(preference_print_paper_size))
                                        .build());


                            } else {
                                PrintHelper photoPrinter = new PrintHelper(act);
                                // Fill covers the whole page and may crop the image; fit keeps the
                                // whole image and may leave margins.
                                Boolean preference_scale_fill_print = sharedPref.getBoolean("preference_scale_fill_print", false);
                                if (preference_scale_fill_print)
                                    photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FILL);
                                else
                                    photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                                if (orienta == 0) {
                                    photoPrinter.printBitmap("photoboothmini_file", image);
                                } else {
                                    photoPrinter.printBitmap("photoboothmini_file", BitmapTools.Rotate(image, 90));
                                }
                            }

                            if (android.os.Build.VERSION.SDK_INT >= 19) {
                                PrintManager printManager = (PrintManager) RecapPhoto.this.getSystemService(Context.PRINT_SERVICE);
                                for (int i = 0; i < printManager.getPrintJobs().size(); i++) {

                                    vect_printjobs2.addElement(printManager.getPrintJobs().get(i));

                                    Log.d("recapPhoto", "Les jobs APRES" + printManager.getPrintJobs().get(i).toString());

                                }
                                // Any job in the after list that is missing from the before list
                                // counts as ours, and contains relies on equals. If several are
                                // new, the last one wins. If none is, indexJobEnCours keeps its
                                // previous value.
                                Object pj = null;
                                //La différence doit être notre job!
                                for (int i = 0; i < vect_printjobs2.size(); i++) {
                                    if (!vect_printjobs1.contains(vect_printjobs2.get(i))) {
                                        Log.d("recapPhoto", "Job restant=" + vect_printjobs2.get(i).toString());
                                        pj = vect_printjobs2.get(i);
                                    }
                                }
                                if (pj != null) {
                                    List<PrintJob> plist = printManager.getPrintJobs();
                                    indexJobEnCours = plist.indexOf((PrintJob) pj);
                                }
                            }

                            // The layouts and back are always shown again. The other buttons come
                            // back only when their option is enabled.
                            linearlayout1p.setVisibility(View.VISIBLE);
                            linearlayout2p.setVisibility(View.VISIBLE);
                            linearlayout3p.setVisibility(View.VISIBLE);
                            linearlayout4p.setVisibility(View.VISIBLE);
                            linearlayout5p.setVisibility(View.VISIBLE);
                            back.setVisibility(View.VISIBLE);

                            if (option_print)
                                print.setVisibility(View.VISIBLE);
                            if (option_mail)
                                message.setVisibility(View.VISIBLE);
                            if (option_share)
                                share.setVisibility(View.VISIBLE);
                            if (option_download)
                                download.setVisibility(View.VISIBLE);
                            if ((!photo2.equals("@null") || !photo3.equals("@null") || !photo4.equals("@null") || !photo5.equals("@null")) && !hide_tuto) {
                                tuto.setVisibility(View.VISIBLE);
                            }

                            break;
                    }
                    // The counter goes 0, 50, 100. The first run reposts itself after 50 ms and
                    // the second does not, so the runnable executes exactly twice.
                    counter_time = counter_time + 50;
                    if (counter_time <= 50)
                        handler.postDelayed(this, 50);
                }
            }, 0);
        }
    }

    private String responseAttenduCaptcha;

    /**
     * Picks one of up to ten configured question/answer pairs at random and stores its normalized
     * answer. Returns "" when no pair is configured.
     */
    private String getQuestion() {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //Récupération de toutes les questions / réponses non vides
        String question;

        ArrayList<String> listQuestions = new ArrayList<String>();
        ArrayList<String> listResponses = new ArrayList<String>();

        for (int i = 1; i <= 10; i++) {
            question = sharedPref.getString("info_printcaptcha_label_title" + i, "@null");
            String reponse = sharedPref.getString("info_printcaptcha_label_value" + i, "@null");
            // A pair counts only when both title and value are set and non-empty. Gaps are
            // allowed, for example slots 1 and 3 filled with 2 empty.
            if (!question.equals("@null") && question.length() >= 1 && !reponse.equals("@null") && reponse.length() >= 1) {
                listQuestions.add(question);
                listResponses.add(reponse);
            }
        }

        if (listQuestions.isEmpty()) {
            // Returns before responseAttenduCaptcha is touched, so it keeps the answer from an
            // earlier call, or null if there was none.
            return "";
        } else {
            // floor(random * size) gives 0 to size-1, so with 3 pairs the index is 0, 1 or 2.
            int rand = (int) Math.floor(Math.random() * listQuestions.size());
            // Only ordinary spaces are removed, then case is folded, so "Paris Nord" is expected
            // as "parisnord". The user's input goes through the same steps before comparing.
            responseAttenduCaptcha = listResponses.get(rand).replaceAll(" ", "").toLowerCase();
            return listQuestions.get(rand);
        }
    }

    /**
     * Prints directly unless the captcha preference is on. With it on, printing waits for a
     * correct answer in a dialog.
     */
    private void doCheckCaptchaAndDoPhotoPrint() {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean pop_info_eprintcaptcha_label = sharedPref.getBoolean("pop_info_eprintcaptcha_label", false);

        if (!pop_info_eprintcaptcha_label) {
            doPhotoPrint();
        } else {

            final EditText userResponse = new EditText(this);
            final TextView question = new TextView(this);


            LinearLayout linear = new LinearLayout(this);
            linear.setOrientation(LinearLayout.VERTICAL);

            linear.addView(question);
            linear.addView(userResponse);

            final SweetAlertDialog pDialog = new SweetAlertDialog(act, SweetAlertDialog.NORMAL_TYPE);
            // Touching outside does not dismiss the dialog; only cancel or a correct answer closes
            // it.
            pDialog.setCanceledOnTouchOutside(false);
            String quest = getQuestion();
            // An empty question switches the dialog to the undefined title and leaves the question
            // view blank.
            if (quest.isEmpty()){
                pDialog.setTitleText(getApplicationContext().getResources().getString(R.string.titre_popup_captch_undifined));
            } else {
                pDialog.setTitleText(getApplicationContext().getResources().getString(R.string.titre_popup_captch));
            }
            question.setText(quest);
            pDialog.setConfirmText("OK");
            pDialog.setCustomView(linear);
            pDialog.setCancelText(getApplicationContext().getResources().getString(R.string.popup_cancel));
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // A string never equals null, so while no answer has been stored no input is
                    // accepted.
                    String response = userResponse.getText().toString().replaceAll(" ", "").toLowerCase();
                    if (response.equals(responseAttenduCaptcha)) {
                        doPhotoPrint();
                        sweetAlertDialog.dismiss();
                    } else {
                        Toast.makeText(getApplicationContext(), act.getResources().getString(R.string.print_forbiden), Toast.LENGTH_LONG).show();
                    }
                }
            });
            pDialog.setCancelButton(getApplicationContext().getResources().getString(R.string.popup_cancel), new SweetAlertDialog.OnSweetClickListener() {

                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });

            pDialog.show();
        }
    }

    /**
     * Uses the same two-run capture as printing and passes remember_app_sharing on to
     * BitmapTools.newShareBitmap.
     */
    public void doPhotoShare(final boolean remember_app_sharing) {
        if (FreemieumValidator.isAllowed("SHARE", act)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("printing_progress", true);
            editor.apply();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                int counter_time = 0;

                @Override
                public void run() {

                    switch (counter_time) {
                        case 0:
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
                            if (option_stamp) {
                                tampon.setVisibility(View.VISIBLE);
                                if (tampon1_visibility != -1)
                                    tampon.setVisibility(tampon1_visibility);
                                if (tampon_2 != null) {
                                    tampon_2.setVisibility(View.VISIBLE);
                                    if (tampon2_visibility != -1)
                                        tampon_2.setVisibility(tampon2_visibility);
                                }
                            }
                            break;
                        default:
                            Bitmap image = tackscreenshot("SHARE");

                            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                            String preSubject = sharedPref.getString("preSubject", act.getResources().getString(R.string.option_preSubject_defaultVal));
                            String preBody = sharedPref.getString("preBody", act.getResources().getString(R.string.option_preBody_defaultVal));
                            String preSignature = sharedPref.getString("preSignature", act.getResources().getString(R.string.option_preSignature_defaultVal));

                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            // new File throws if mPath is null, so mPath must be set before
                            // sharing, even though the file is used here only in the error
                            // message.
                            File file = new File(mPath);
                            // A null capture shows an error toast instead of sharing; the controls
                            // are restored either way.
                            if (image != null) {
                                BitmapTools.newShareBitmap(image, act, remember_app_sharing);
                            } else {
                                Toast.makeText(getApplicationContext(), act.getResources().getString(R.string.take_screenshot_error) + " : " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                            }

                            linearlayout1p.setVisibility(View.VISIBLE);
                            linearlayout2p.setVisibility(View.VISIBLE);
                            linearlayout3p.setVisibility(View.VISIBLE);
                            linearlayout4p.setVisibility(View.VISIBLE);
                            linearlayout5p.setVisibility(View.VISIBLE);
                            back.setVisibility(View.VISIBLE);
                            if (option_print)
                                print.setVisibility(View.VISIBLE);
                            if (option_mail)
                                message.setVisibility(View.VISIBLE);
                            if (option_share)
                                share.setVisibility(View.VISIBLE);
                            if (option_download)
                                download.setVisibility(View.VISIBLE);
                            if ((!photo2.equals("@null") || !photo3.equals("@null") || !photo4.equals("@null") || !photo5.equals("@null")) && !hide_tuto) {
                                tuto.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    // As in doPhotoPrint, the counter goes 0, 50, 100, so the runnable runs twice,
                    // 50 ms apart.
                    counter_time = counter_time + 50;
                    if (counter_time <= 50)
                        handler.postDelayed(this, 50);
                }
            }, 0);
        }
    }

    /**
     * Reports whether the package manager knows packagename. A NameNotFoundException means not
     * installed.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares the capture directly to the app named packa, after the same hide-then-capture steps.
     */
    public void doPhotoSharePackage(final String packa) {
        if (FreemieumValidator.isAllowed("SHARE", act)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("printing_progress", true);
            editor.apply();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                int counter_time = 0;
                // A longer pause than the other actions: the capture happens 150 ms after the
                // controls are hidden.
                final int wait_time = 150;

                @Override
                public void run() {

                    switch (counter_time) {
                        case 0:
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
                            if (option_stamp) {
                                tampon.setVisibility(View.VISIBLE);
                                if (tampon1_visibility != -1)
                                    tampon.setVisibility(tampon1_visibility);
                                if (tampon_2 != null) {
                                    tampon_2.setVisibility(View.VISIBLE);
                                    if (tampon2_visibility != -1)
                                        tampon_2.setVisibility(tampon2_visibility);
                                }
                            }
                            break;
                        default:
                            Bitmap image = tackscreenshot("SHARE");

                            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                            String preSubject = sharedPref.getString("preSubject", act.getResources().getString(R.string.option_preSubject_defaultVal));
                            String preBody = sharedPref.getString("preBody", act.getResources().getString(R.string.option_preBody_defaultVal));
                            String preSignature = sharedPref.getString("preSignature", act.getResources().getString(R.string.option_preSignature_defaultVal));

                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            File file = new File(mPath);
                            if (image != null) {
                                sharedPref.getBoolean("remember_app_sharing", false);
                                BitmapTools.newShareBitmapPackage(image, act, packa);
                            } else {
                                Toast.makeText(getApplicationContext(), act.getResources().getString(R.string.take_screenshot_error) + " : " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                            }

                            linearlayout1p.setVisibility(View.VISIBLE);
                            linearlayout2p.setVisibility(View.VISIBLE);
                            linearlayout3p.setVisibility(View.VISIBLE);
                            linearlayout4p.setVisibility(View.VISIBLE);
                            linearlayout5p.setVisibility(View.VISIBLE);
                            back.setVisibility(View.VISIBLE);
                            if (option_print)
                                print.setVisibility(View.VISIBLE);
                            if (option_mail)
                                message.setVisibility(View.VISIBLE);
                            if (option_share)
                                share.setVisibility(View.VISIBLE);
                            if (option_download)
                                download.setVisibility(View.VISIBLE);
                            if ((!photo2.equals("@null") || !photo3.equals("@null") || !photo4.equals("@null") || !photo5.equals("@null")) && !hide_tuto) {
                                tuto.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    // The counter goes 0, 150, 300, so the runnable runs exactly twice.
                    counter_time = counter_time + wait_time;
                    if (counter_time <= wait_time)
                        handler.postDelayed(this, wait_time);
                }
            }, 0);
        }
    }

}
