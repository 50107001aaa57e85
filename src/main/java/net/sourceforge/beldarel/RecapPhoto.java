/*
 * Shows the photos of one session laid out in a chosen template, and turns that layout into a JPEG
 * that can be printed, shared, saved or mailed. onCreate picks the layout from preferences and
 * loads the photos from intent extras or preferences. It then moves, rotates, resizes and
 * recolours each template element from stored offsets, keeping the layout's own values in the
 * *_base fields. Every output action hides the on-screen controls in a first Handler pass, then
 * calls tackscreenshot in a later pass, which writes the file and sets mPath, and finally shows
 * the controls again. The printing_progress preference is set while an action runs and holds back
 * the timed return to Main; print results are checked in onResume or onRestart through
 * indexJobEnCours, with onPause and onStop toggling onPause_only so that only one of the two
 * reports.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.util.Vector;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import com.nostra13.universalimageloader.core.ImageLoader;
import helpers.BitmapTools;
import helpers.FontList;
import helpers.PhotomontageLoader;
import java.io.File;
import java.util.Date;
import android.content.DialogInterface;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.KeyEvent;
import helpers.ExportPhotomontagesHelper;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import android.widget.EditText;
import helpers.FailedEmailsToSendHelper;
import helpers.FileUtils;
import helpers.FreemieumValidator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import androidx.documentfile.provider.DocumentFile;
import helpers.StringUtils;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.os.Build;
import android.print.PrintAttributes;
import androidx.print.PrintHelper;
import java.util.ArrayList;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.StrictMode;

@SuppressWarnings("deprecation")
public class RecapPhoto extends Activity {

	/**
	 * Action switches read in onCreate from the activate_* preferences, all defaulting to true.
	 * They decide which action buttons are shown at start, and which ones each action makes
	 * visible again once its capture is done.
	 */
	private boolean option_download;
	private boolean option_print;
	private boolean option_mail;
	private boolean option_share;
	/**
	 * Stamp switch from switch_stamp. When it is true, each capture pass forces the stamp views
	 * visible before the screenshot, then reapplies any stored visibility override, so the stamp
	 * is part of every saved, printed or mailed image.
	 */
	public  boolean option_stamp;
	private  boolean option_stamp_custom;
	/**
	 * Shared mail state. to is the recipient list of the main mail, possibly two addresses joined
	 * by a comma; to2, subject2 and body2 belong to the info-copy mail. Dialog listeners, the
	 * polling Runnable and both AsyncTask classes read and write these fields, so to must hold the
	 * final list before a send task is executed.
	 */
	private String to,to2 = "",subject, subject2, body,body2;
	/**
	 * from and password are copied from the preMail and prePassword preferences in each task's
	 * onPreExecute. responseAttenduCaptcha holds the normalized answer drawn by getQuestion and is
	 * compared in doCheckCaptchaAndDoPhotoPrint.
	 */
	private String from, name, password, responseAttenduCaptcha;
	/**
	 * Value of the provenance intent extra, kept only when it is not test_design.
	 * clickedPreviousPage uses it to pick the screen to go back to, and falls back to Main while
	 * it is null.
	 */
	private String provenance = null;
	/**
	 * Orientation preference: 0 locks the screen to portrait and any other value to landscape. In
	 * doPhotoPrint a non-zero value also rotates the capture by 90 degrees before it is printed.
	 */
	private int orienta;

	/**
	 * Path of the last screenshot, set by tackscreenshot when it names the file. It is null until
	 * a capture gets that far, and it serves as the attachment of both mail tasks and as the path
	 * stored with queued mails.
	 */
	public String mPath;

	ProgressBar progressBar1;

	public ImageButton back, print, download,message,share;

	/**
	 * act is this activity, assigned first thing in onCreate, so anonymous listeners, helpers and
	 * the mail tasks can take a Context from it.
	 */
	Activity act, sechage;
	FrameLayout frame;
	LinearLayout lineHaut;

	/**
	 * Snapshots of the print job list taken just before and just after the print call in
	 * doPhotoPrint; the entry found only in the second snapshot is taken as the job this screen
	 * created.
	 */
	Vector<Object> vect_printjobs1;
	Vector<Object> vect_printjobs2;

	public static final int STATE_CREATED = 1;
	public static final int STATE_QUEUED = 2;
	public static final int STATE_STARTED = 3;
	public static final int STATE_BLOCKED = 4;
	public static final int STATE_COMPLETED = 5;
	public static final int STATE_FAILED = 6;
	public static final int STATE_CANCELED = 7;

	/**
	 * print_auto_begin keeps the automatic print to a single start and sends the screen back to
	 * Main when it resumes or restarts. no_print_auto, set when the intent carries photos and a
	 * provenance, turns off every automatic action and the timed return. test_design skips photo
	 * loading. export_photomontage hides every control and starts the export at the end of
	 * onCreate.
	 */
	boolean print_auto_begin = false, no_print_auto = false, test_design = false, export_photomontage = false;

	LinearLayout Layout4Image_2 = null;
	LinearLayout Layout4Image = null;
	LinearLayout LayoutBigImage = null;
	LinearLayout barreNoire_titre = null;
	LinearLayout Petit1 = null, Petit2 = null, Petit3 = null, Petit4 = null;
	LinearLayout Petit1_2 = null, Petit2_2 = null, Petit3_2 = null, Petit4_2 = null;
	ImageView tampon3 = null, tampon4 = null;
	LinearLayout ropeLin = null;
	LinearLayout pince1 = null, pince2 = null, pince3 = null, pince4 = null, pincevide = null;
	public TextView tuto = null;
	public LinearLayout layout_petits_boutonsimage = null;
	/**
	 * Index of a selected layout element, -1 for none; the *_selected constants below give the
	 * element numbers.
	 */
	public int object_selected=-1;
	public boolean etat;
	private boolean etat2;

	Bitmap bitmap1, bitmap2, bitmap3, bitmap4;

	Bitmap orientedBitmap1, orientedBitmap2, orientedBitmap3, orientedBitmap4, orientedBitmap5;

	String path1, path2, path3, path4, path5;
	String photo1 = "@null", photo2 = "@null", photo3 = "@null", photo4 = "@null", photo5 = "@null";

	/**
	 * indexJobEnCours stays -1 until doPhotoPrint finds its own job in the print manager's list;
	 * while it is -1 the print result checks in onResume and onRestart are skipped.
	 */
	int imageView1_width = -1, imageView1_height = -1;
	int indexJobEnCours = -1;

	// flip direction
	static final int FLIP_HORIZONTAL = 2;
	static final int FLIP_VERTICAL = 1;



	//nouveau cadre
	ImageView feu1, feu2, feu3, feu4, feu5,cadre;
	public ImageView tampon,tampon_2;

	/**
	 * Visibility overrides read from preferences in onCreate. -1 means no override; any other
	 * value goes straight to setVisibility, so stored values must be View.VISIBLE, INVISIBLE or
	 * GONE. The two stamp values are public because every capture pass reapplies them after
	 * forcing the stamp visible.
	 */
	public int	tampon1_visibility, tampon2_visibility;
	int	titre1_visibility, titre2_visibility,
	date1_visibility, date2_visibility,
	Layout4Image2_visibility, Layout4Image1_visibility,
	LayoutBigImage_visibility, barreNoire_titre_visibility,

	Petit1_visibility, Petit2_visibility, Petit3_visibility, Petit4_visibility, Petit1_2_visibility, Petit2_2_visibility, Petit3_2_visibility, Petit4_2_visibility,
	tampon3_visibility, tampon4_visibility, ropeLin_visibility,
	pince1_visibility, pince2_visibility, pince3_visibility, pince4_visibility, pincevide_visibility, layout_petits_boutonsimage_visibility, tuto_visibility;


	/**
	 * Element numbers for the selectable layout parts; the sequence runs from 1 to 20 and then
	 * jumps to 37 and 38 for the small button row and the help text.
	 */
	public static final int tampon1_selected = 1;
	public static final int tampon2_selected = 2;
	public static final int titre1_selected = 3;
	public static final int titre2_selected = 4;
	public static final int date1_selected = 5;
	public static final int date2_selected = 6;
	public static final int Layout4Image1_selected = 7;
	public static final int Layout4Image2_selected = 8;
	public static final int LayoutBigImage_selected = 9;
	public static final int Petit1_selected = 10;
	public static final int Petit2_selected = 11;
	public static final int Petit3_selected = 12;
	public static final int Petit4_selected = 13;
	public static final int tampon3_selected = 14;
	public static final int tampon4_selected = 15;
	public static final int barreNoire_titre_selected = 16;
	public static final int Petit1_2_selected = 17;
	public static final int Petit2_2_selected = 18;
	public static final int Petit3_2_selected = 19;
	public static final int Petit4_2_selected = 20;
	public static final int layout_petits_boutonsimage_selected = 37;
	public static final int tuto_selected = 38;
	
 

	private Bitmap bitmapscreen;
	/**
	 * The *_base fields keep each element's margins, rotation and size as the layout defined them.
	 * onCreate captures them just before it adds the stored offsets, so the layout values and the
	 * user offsets stay apart.
	 */
	int tampon1_top_margin_base, tampon1_left_margin_base, tampon1_right_margin_base, tampon1_bottom_margin_base, tampon1_width_base, tampon1_height_base;
	float tampon1_rotation_base;

	int tampon2_top_margin_base, tampon2_left_margin_base, tampon2_right_margin_base, tampon2_bottom_margin_base, tampon2_width_base, tampon2_height_base;
	float tampon2_rotation_base;

	int titre1_top_margin_base, titre1_left_margin_base, titre1_right_margin_base, titre1_bottom_margin_base, titre1_width_base, titre1_height_base;
	float titre1_rotation_base;

	int titre2_top_margin_base, titre2_left_margin_base, titre2_right_margin_base, titre2_bottom_margin_base, titre2_width_base, titre2_height_base;
	float titre2_rotation_base;

	int date1_top_margin_base, date1_left_margin_base, date1_right_margin_base, date1_bottom_margin_base, date1_width_base, date1_height_base;
	float date1_rotation_base;

	int date2_top_margin_base, date2_left_margin_base, date2_right_margin_base, date2_bottom_margin_base, date2_width_base, date2_height_base;
	float date2_rotation_base;

	int Layout4Image2_top_margin_base, Layout4Image2_left_margin_base, Layout4Image2_right_margin_base, Layout4Image2_bottom_margin_base, Layout4Image2_width_base, Layout4Image2_height_base;
	float Layout4Image2_rotation_base;

	int Layout4Image1_top_margin_base, Layout4Image1_left_margin_base, Layout4Image1_right_margin_base, Layout4Image1_bottom_margin_base, Layout4Image1_width_base, Layout4Image1_height_base;
	float Layout4Image1_rotation_base;

	int LayoutBigImage_top_margin_base, LayoutBigImage_left_margin_base, LayoutBigImage_right_margin_base, LayoutBigImage_bottom_margin_base, LayoutBigImage_width_base, LayoutBigImage_height_base;
	float LayoutBigImage_rotation_base;

	int barreNoire_titre_top_margin_base, barreNoire_titre_left_margin_base, barreNoire_titre_right_margin_base, barreNoire_titre_bottom_margin_base, barreNoire_titre_width_base, barreNoire_titre_height_base;
	float barreNoire_titre_rotation_base;

	int Petit1_top_margin_base, Petit1_left_margin_base, Petit1_right_margin_base, Petit1_bottom_margin_base, Petit1_width_base, Petit1_height_base;
	/**
	 * Petit frames keep a second pair of base sizes for the frame view itself. These are filled
	 * only for the templates whose frame is resized along with its photo.
	 */
	int Petit1_height_bordder_base, Petit1_width_border_base;
	float Petit1_rotation_base;

	int Petit2_top_margin_base, Petit2_left_margin_base, Petit2_right_margin_base, Petit2_bottom_margin_base, Petit2_width_base, Petit2_height_base;
	int Petit2_height_bordder_base, Petit2_width_border_base;
	float Petit2_rotation_base;

	int Petit3_top_margin_base, Petit3_left_margin_base, Petit3_right_margin_base, Petit3_bottom_margin_base, Petit3_width_base, Petit3_height_base;
	int Petit3_height_bordder_base, Petit3_width_border_base;
	float Petit3_rotation_base;

	int Petit4_top_margin_base, Petit4_left_margin_base, Petit4_right_margin_base, Petit4_bottom_margin_base, Petit4_width_base, Petit4_height_base;
	int Petit4_height_bordder_base, Petit4_width_border_base;
	float Petit4_rotation_base;

	int Petit1_2_top_margin_base, Petit1_2_left_margin_base, Petit1_2_right_margin_base, Petit1_2_bottom_margin_base, Petit1_2_width_base, Petit1_2_height_base;
	int Petit1_2_height_bordder_base, Petit1_2_width_border_base;
	float Petit1_2_rotation_base;
	int Petit2_2_top_margin_base, Petit2_2_left_margin_base, Petit2_2_right_margin_base, Petit2_2_bottom_margin_base, Petit2_2_width_base, Petit2_2_height_base;
	int Petit2_2_height_bordder_base, Petit2_2_width_border_base;
	float Petit2_2_rotation_base;
	int Petit3_2_top_margin_base, Petit3_2_left_margin_base, Petit3_2_right_margin_base, Petit3_2_bottom_margin_base, Petit3_2_width_base, Petit3_2_height_base;
	int Petit3_2_height_bordder_base, Petit3_2_width_border_base;
	float Petit3_2_rotation_base;
	int Petit4_2_top_margin_base, Petit4_2_left_margin_base, Petit4_2_right_margin_base, Petit4_2_bottom_margin_base, Petit4_2_width_base, Petit4_2_height_base;
	int Petit4_2_height_bordder_base, Petit4_2_width_border_base;
	float Petit4_2_rotation_base;
	int tampon3_top_margin_base, tampon3_left_margin_base, tampon3_right_margin_base, tampon3_bottom_margin_base, tampon3_width_base, tampon3_height_base;
	float tampon3_rotation_base;

	int tampon4_top_margin_base, tampon4_left_margin_base, tampon4_right_margin_base, tampon4_bottom_margin_base, tampon4_width_base, tampon4_height_base;
	float tampon4_rotation_base;

	int ropeLin_top_margin_base, ropeLin_left_margin_base, ropeLin_right_margin_base, ropeLin_bottom_margin_base, ropeLin_width_base, ropeLin_height_base;
	float ropeLin_rotation_base;

	int pincevide_top_margin_base, pincevide_left_margin_base, pincevide_right_margin_base, pincevide_bottom_margin_base, pincevide_width_base, pincevide_height_base;
	float pincevide_rotation_base;

	int pince1_top_margin_base, pince1_left_margin_base, pince1_right_margin_base, pince1_bottom_margin_base, pince1_width_base, pince1_height_base;
	float pince1_rotation_base;

	int pince2_top_margin_base, pince2_left_margin_base, pince2_right_margin_base, pince2_bottom_margin_base, pince2_width_base, pince2_height_base;
	float pince2_rotation_base;

	int pince3_top_margin_base, pince3_left_margin_base, pince3_right_margin_base, pince3_bottom_margin_base, pince3_width_base, pince3_height_base;
	float pince3_rotation_base;

	int pince4_top_margin_base, pince4_left_margin_base, pince4_right_margin_base, pince4_bottom_margin_base, pince4_width_base, pince4_height_base;
	float pince4_rotation_base;

	int tuto_top_margin_base, tuto_left_margin_base, tuto_right_margin_base, tuto_bottom_margin_base;
	float tuto_rotation_base;

	int layout_petits_boutonsimage_top_margin_base, layout_petits_boutonsimage_left_margin_base, layout_petits_boutonsimage_right_margin_base, layout_petits_boutonsimage_bottom_margin_base;
	float layout_petits_boutonsimage_rotation_base;

	DisplayImageOptions options;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	public ImageView imageView1, imageView2, imageView3, imageView4,imageViewBig, imageView1_2, imageView2_2, imageView3_2, imageView4_2;
	ImageView imageView5;
	ImageView  imageView005;
	/**
	 * Thumbnail buttons showing the same photos as imageView1 to imageView4, plus the fifth photo.
	 * onCreate hides the buttons of slots that come after the last photo present.
	 */
	public ImageButton imageView11, imageView22, imageView33, imageView44, imageView55;
	com.nostra13.universalimageloader.core.ImageLoader imageloader;

	RelativeLayout conteneur;
	/**
	 * Frames around the thumbnails. The frame whose photo fills imageViewBig gets a red background
	 * and the clickedSamll methods set the other four to white, so exactly one frame is marked
	 * after any thumbnail tap.
	 */
	public LinearLayout linearlayout1p, linearlayout2p, linearlayout3p, linearlayout4p, linearlayout5p;
	LinearLayout LinearLayout005;
	TextView titre, titre_2;
	private TextView titre_page, date, date_2;
	int fallback = R.drawable.no_image;
	/**
	 * Countdown state of timerWait, shown in timerDialog. Both values are overwritten each time a
	 * countdown starts, and the Timer task changes them once per second.
	 */
	public int minutes=1, seconds=10;
	public SweetAlertDialog timerDialog;
	/**
	 * Both flags come from preferences. They keep the help text and the small picture buttons
	 * hidden whenever controls are restored after an action.
	 */
	boolean hide_tuto=false,hide_tuto_buttons=false;

	// default text size for the screen size class; large screens fall back to the default
	private static String getSizeDefault(Context c) {
		// The mask keeps only the size-class bits of screenLayout, so other layout flags cannot
		// affect the match, and an UNDEFINED size also reaches the final return. The value is a
		// string because it is the default of the string preference pref_text_size, which onCreate
		// parses into an int.
		int screenSize = c.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;

		switch (screenSize) {
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				return "50";
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				return "30";
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				return "20";
		}
		return "40";
	}

	private static final String TAG = "RecapPhoto";

	/**
	 * The stored title wins unless it still equals the built-in default text and the template
	 * supplies a non-empty default title; in that case the template's title is used. Example: with
	 * the preference unset and a template title "Wedding", the result is "Wedding"; with the
	 * preference set to "Party", the result is "Party" whatever the template says.
	 */
	static String printedTitle(SharedPreferences sharedPref, Theme templateRecap) {
		String selected_title = sharedPref.getString("title_printed", "Photobooth mini");
		if (!templateRecap.default_titre.equals("") && selected_title.equals("Photobooth mini")) {
			return templateRecap.default_titre;
		}
		return selected_title;
	}

	static String printedDate(Context ctx, SharedPreferences sharedPref) {
		String rec = sharedPref.getString("date_printed", "@null");
		if (rec.equals("@null")) {
			rec = android.text.format.DateFormat.getDateFormat(ctx).format(new Date());
		}
		return rec;
	}



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        act = this;

        // Every setting of this screen comes from the default SharedPreferences. The same store
        // also carries flags shared with other screens, such as stop_auto_back_to_main,
        // printing_progress and onPause_only.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        imageLoader = ImageLoader.getInstance();

        orienta = sharedPref.getInt("pref_text_oriantation", 0);

        // The requested orientation comes before setContentView. The template check further down
        // reads the configuration's current orientation, not this preference.
        if (orienta == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Each visit starts with stop_auto_back_to_main false so the timed return below can fire.
        // popUpOK and the return itself set it to true, which stops any further automatic return.
        SharedPreferences.Editor editorstop_auto_back_to_main = sharedPref.edit();
        editorstop_auto_back_to_main.putBoolean("stop_auto_back_to_main", false);
        editorstop_auto_back_to_main.apply();

        // template_skin is a numeric string. The default -1 selects the standard layout and
        // PhotomontageLoader's recap configuration; any other number selects a Theme layout with
        // its stored configuration. A non-numeric value throws NumberFormatException here.
        int template_number = Integer.parseInt(sharedPref.getString("template_skin", "-1"));
        if (template_number == -1) {
            PhotomontageLoader chargephotomontage = new PhotomontageLoader(act);
            setContentView(R.layout.recap_photo);
            chargephotomontage.config_recap_photo();
        }
        else {
            Theme test_backround = new Theme(template_number);
            // A theme whose orientation is 1 is swapped for template 1 when the device is in
            // portrait. template_number changes too, so every template-number check further down
            // sees 1.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && test_backround.oriantation == 1) {
                template_number = 1;
                test_backround = new Theme(template_number);
            }
            setContentView(test_backround.layout_recap);
            PhotomontageLoader chargephotomontage = new PhotomontageLoader(act);
            chargephotomontage.load_config(template_number);
        }


        int yourPickedColor = sharedPref.getInt("text_color",0);
        // Text size in sp from pref_text_size, defaulting to the screen-class value from
        // getSizeDefault; non-numeric text throws NumberFormatException.
        int textSize = Integer.parseInt(sharedPref.getString("pref_text_size", getSizeDefault(act)));
        hide_tuto = sharedPref.getBoolean("hide_tuto", false);
        hide_tuto_buttons = sharedPref.getBoolean("hide_tuto_buttons", false);

        // titre and date are used below without null checks, so every layout chosen above must
        // contain them; the second copies are optional.
        titre = (TextView) findViewById(R.id.titre);
        date = (TextView) findViewById(R.id.date);
        // findViewById returns null for an id missing from the current layout, so titre_2 and
        // date_2 stay null in layouts without a second strip. The catch only comes into play for a
        // failed cast.
        try {
            titre_2 = (TextView) findViewById(R.id.titre_2);
            date_2 = (TextView) findViewById(R.id.date_2);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        titre.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);

        // yourPref is a font position. 0 keeps the system font; n loads mItems.get(n - 1) from
        // FontList under assets/fonts. Example: "3" loads the third listed font, and the default
        // "1" loads the first.
        int pisition_font = Integer.parseInt(sharedPref.getString("yourPref", "1"));
        if (pisition_font != 0) {
            FontList fontsList;
            fontsList = new FontList();

            Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/" + fontsList.mItems.get(pisition_font - 1));
            titre.setTypeface(myFont);
        }

        // tuto is used without a null check in many places, including every capture pass, so each
        // layout must provide it; the small button row is optional.
        tuto = (TextView) findViewById(R.id.tuto);
        try {
            layout_petits_boutonsimage = (LinearLayout) findViewById(R.id.layout_petits_boutonsimage);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Templates 50 and 58 skip this block: their date text is not set here and the help views
        // are not hidden at this point, though the checks after the buttons still apply hide_tuto
        // and hide_tuto_buttons.
        if (template_number !=50 && template_number !=58) {
            if (hide_tuto || export_photomontage) {
                tuto.setVisibility(View.GONE);
            }
            if (layout_petits_boutonsimage != null && (hide_tuto_buttons || export_photomontage)) {
                layout_petits_boutonsimage.setVisibility(View.GONE);
            }
            // The date is half the title size, using integer division before the conversion to
            // float: a 25 sp title gives a 12 sp date.
            date.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize / 2);
        }

        // 0 is the unset value. Any other int is an ARGB colour applied to the title, the help
        // text and the date together.
        if (yourPickedColor !=0) {
            titre.setTextColor(yourPickedColor);
            tuto.setTextColor(yourPickedColor);
            date.setTextColor(yourPickedColor);
        }
        // The title font is reused on the date only when activate_font_on_date is on and a custom
        // font is selected, position 0 meaning none.
        Boolean activate_font_on_date = sharedPref.getBoolean("activate_font_on_date",false);
        // position 0 means no custom font
        if (activate_font_on_date && pisition_font != 0) {
            FontList fontsList;
            fontsList = new FontList();
            Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/" + fontsList.mItems.get(pisition_font - 1));
            date.setTypeface(myFont);
        }
        // The Theme built from backround_recap_theme supplies the default title here and the
        // background further down.
        String backround_recap_theme = sharedPref.getString("backround_recap_theme", "@null");
        Theme templateRecap = new Theme(backround_recap_theme);
        titre.setText(printedTitle(sharedPref, templateRecap));
        String rec = printedDate(this, sharedPref);
        // For templates 50 and 58 the date keeps whatever text the layout defines; the second date
        // copy below is still set whenever it exists.
        if (template_number !=50 && template_number !=58) {
            date.setText(rec);
        }

        // The second title and date exist only in layouts with a duplicated strip. They get the
        // same size, font and colour rules as the first pair, read again from the same
        // preferences.
        if (titre_2 != null && date_2 != null) {
            titre_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
            int pisition_font2 = Integer.parseInt(sharedPref.getString("yourPref", "1"));
            if (pisition_font2 != 0) {
                FontList fontsList;
                fontsList = new FontList();

                Typeface myFont = Typeface.createFromAsset(getAssets(),"fonts/" + fontsList.mItems.get(pisition_font2 - 1));
                titre_2.setTypeface(myFont);
            }
            tuto = (TextView) findViewById(R.id.tuto);
            if (hide_tuto || export_photomontage) {
                tuto.setVisibility(View.GONE);
            }
            if (layout_petits_boutonsimage != null && (hide_tuto_buttons || export_photomontage)) {
                layout_petits_boutonsimage.setVisibility(View.GONE);
            }

            date_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize / 2);

            if (yourPickedColor !=0) {
                titre_2.setTextColor(yourPickedColor);
                tuto.setTextColor(yourPickedColor);
                date_2.setTextColor(yourPickedColor);
            }

            if (activate_font_on_date && pisition_font2 != 0) {
                FontList fontsList;
                fontsList = new FontList();
                Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/" + fontsList.mItems.get(pisition_font2 - 1));
                date_2.setTypeface(myFont);
            }
            titre_2.setText(printedTitle(sharedPref, templateRecap));
            date_2.setText(rec);

        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inPurgeable = true;

        print = (ImageButton) findViewById(R.id.print);
        // Print button. When a custom print app is remembered, printing goes through the share
        // path with remember set to true, which hands the capture to that app; otherwise the
        // optional captcha check runs before doPhotoPrint.
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act);

                boolean remember_app = sharedPref.getBoolean("preference_choose_custom_app_printer", false);
                if (remember_app) {
                    doPhotoShare(true);
                } else {
                    doCheckCaptchaAndDoPhotoPrint();
                }
            }
        });
        share = (ImageButton) findViewById(R.id.share);
        // Share button. force_share_with holds a package name, with "-" meaning none. A set
        // package skips the chooser and goes to doPhotoSharePackage; otherwise
        // remember_app_sharing is passed on to doPhotoShare.
        share.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act);

                boolean remember_app = sharedPref.getBoolean("remember_app_sharing", false);
                String force_share_with = sharedPref.getString("force_share_with", "-");
                if (!force_share_with.equals("-")) {
                    PackageManager pkManager = act.getPackageManager();
                    doPhotoSharePackage(force_share_with);
                } else {
                    doPhotoShare(remember_app);
                }
            }
        });

        download = (ImageButton) findViewById(R.id.download);
        // A manual download passes an empty folder, so tackscreenshot names the file with the
        // DOWNLOAD tag.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPhotoDownload("");
            }
        });

        conteneur = (RelativeLayout) findViewById(R.id.conteneur);
        // BitmapTools picks the background from the stored location key or the recap theme, then
        // applies it to conteneur, the view that is later captured whole.
        BitmapTools.LoadBackground(act,"backround_location_recap","backround_recap_theme", conteneur, templateRecap);

        // The buttons are looked up again into the same fields; for the three already found, the
        // lookups return the same views.
        back = (ImageButton) findViewById(R.id.shutdown);
        print = (ImageButton) findViewById(R.id.print);
        message = (ImageButton) findViewById(R.id.message);
        share = (ImageButton) findViewById(R.id.share);
        download = (ImageButton) findViewById(R.id.download);

        // Each action switch defaults to true and the custom stamp to false, so a fresh install
        // shows every button and the layout's own stamp.
        option_print = sharedPref.getBoolean("activate_print", true);
        option_mail = sharedPref.getBoolean("activate_mail", true);
        option_share = sharedPref.getBoolean("activate_share", true);
        option_download = sharedPref.getBoolean("activate_download", true);
        option_stamp = sharedPref.getBoolean("switch_stamp", true);
        option_stamp_custom = sharedPref.getBoolean("custom_stamp_activate", false);

        Boolean external_sd_card = sharedPref.getBoolean("preference_use_external_sdcard",false);

        // LoadCustomIcon returns false when no custom icon applies. In that case appearance 0
        // swaps in the dark drawable, while other appearance values keep the layout's own image.
        // The same check repeats for each of the five buttons.
        if (BitmapTools.LoadCustomIcon(this,"icon_recap_back",back) == false) {
            int color_apparence = Integer.parseInt(sharedPref.getString("preference_apparence_general", "0"));
            if (color_apparence == 0) {
                back.setImageResource(R.drawable.shutdown_dark);
            }
        }
        if (BitmapTools.LoadCustomIcon(this,"icon_recap_mail",message) == false) {
            int color_apparence = Integer.parseInt(sharedPref.getString("preference_apparence_general", "0"));
            if (color_apparence == 0) {
                message.setImageResource(R.drawable.message_dark);
            }
        }
        if (BitmapTools.LoadCustomIcon(this,"icon_recap_print",print) == false) {
            int color_apparence = Integer.parseInt(sharedPref.getString("preference_apparence_general", "0"));
            if (color_apparence == 0) {
                print.setImageResource(R.drawable.print_dark);
            }
        }
        if (BitmapTools.LoadCustomIcon(this,"icon_recap_share",share) == false) {
            int color_apparence = Integer.parseInt(sharedPref.getString("preference_apparence_general", "0"));
            if (color_apparence == 0) {
                share.setImageResource(R.drawable.share_dark);
            }
        }
        if (BitmapTools.LoadCustomIcon(this,"icon_recap_download",download) == false) {
            int color_apparence = Integer.parseInt(sharedPref.getString("preference_apparence_general", "0"));
            if (color_apparence == 0) {
                download.setImageResource(R.drawable.telecharge_dark);
            }
        }

        Bundle extras = getIntent().getExtras();
        // Photo source. When the intent carries photo1, all five slots come from extras and each
        // missing one becomes "@null"; otherwise all five come from preferences.
        if (extras != null && extras.containsKey("photo1")) {
            photo1 = getIntent().getStringExtra("photo1");

            if (getIntent().getStringExtra("photo2") != null) {
                photo2 = getIntent().getStringExtra("photo2");
            } else {
                photo2 = "@null";
            }
            if (getIntent().getStringExtra("photo3") != null) {
                photo3 = getIntent().getStringExtra("photo3");
            } else {
                photo3 = "@null";
            }
            if (getIntent().getStringExtra("photo4") != null) {
                photo4 = getIntent().getStringExtra("photo4");
            } else {
                photo4 = "@null";
            }

            if (getIntent().getStringExtra("photo5") != null) {
                photo5 = getIntent().getStringExtra("photo5");
            } else {
                photo5 = "@null";
            }

            // A provenance extra that arrives with photos turns off automatic actions through
            // no_print_auto. The value test_design also skips photo loading; any other value is
            // kept to choose the back target.
            if (extras.containsKey("provenance")) {

                no_print_auto = true;
                if (getIntent().getStringExtra("provenance").equals("test_design")) {
                    test_design = true;
                } else {
                    provenance = getIntent().getStringExtra("provenance");
                }
                Log.i("RecapPhoto", "======>" + provenance);
            }
        } else {
            // Without photo extras the session's photos are read from preferences. A provenance of
            // exportPhotomontages here turns on export mode, which does not set no_print_auto.
            photo1 = sharedPref.getString("photo1", "@null");
            photo2 = sharedPref.getString("photo2", "@null");
            photo3 = sharedPref.getString("photo3", "@null");
            photo4 = sharedPref.getString("photo4", "@null");
            photo5 = sharedPref.getString("photo5", "@null");

            if (extras != null && extras.containsKey("provenance")) {
                provenance = getIntent().getStringExtra("provenance");

                Log.i("RecapPhoto", "provenance>>>" + provenance);

                if(provenance.equals("exportPhotomontages")) {
                    export_photomontage = true;
                }
            }
        }
        // Buttons turned off in settings are removed with GONE, and so are all of them in export
        // mode, so the layout closes the gaps.
        if (option_print == false || export_photomontage) {
            print.setVisibility(View.GONE);
        }
        if (option_mail == false || export_photomontage) {
            message.setVisibility(View.GONE);
        }
        if (option_share == false || export_photomontage) {
            share.setVisibility(View.GONE);
        }
        if (option_download == false || export_photomontage) {
            download.setVisibility(View.GONE);
        }
        
        // The help text and the small button row are looked up again and give the same views as
        // before; they are then hidden for templates 50 and 58 as well when the hide flags are
        // set.
        tuto = (TextView) findViewById(R.id.tuto);
        try {
            layout_petits_boutonsimage = (LinearLayout) findViewById(R.id.layout_petits_boutonsimage);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (layout_petits_boutonsimage != null && (hide_tuto_buttons || export_photomontage)) {
            layout_petits_boutonsimage.setVisibility(View.GONE);
        }


        if (hide_tuto) {
            tuto.setVisibility(View.GONE);
        }

        // tampon is required in every layout; tampon_2 is optional and null-checked wherever it is
        // used.
        tampon = (ImageView) findViewById(R.id.tampon);
        try {
            tampon_2 = (ImageView) findViewById(R.id.tampon_2);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // With stamps turned off, both stamp views are hidden here, and capture passes make them
        // visible again only when option_stamp is true.
        if (option_stamp == false) {
            tampon.setVisibility(View.GONE);
            if (tampon_2 != null) {
                tampon_2.setVisibility(View.GONE);
            }
        }
        try {
            Layout4Image_2 = (LinearLayout) findViewById(R.id.Layout4Image_2);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Layout4Image = (LinearLayout) findViewById(R.id.Layout4Image);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // A custom stamp image replaces the layout's stamp only when an image is stored and
        // custom_stamp_activate is on; both stamp views then load the same image.
        String stamp_custom = sharedPref.getString("stamp_custom", "@null");
        if (!stamp_custom.equals("@null")) {
            if (option_stamp_custom) {
                BitmapTools.LoadCustomIcon(act,"stamp_custom",tampon);
                if (tampon_2 != null) {
                    BitmapTools.LoadCustomIcon(act,"stamp_custom",tampon_2);
                }
            }
        }

        // preference_photo_number_to_switch names a slot from "1" to "4" whose photo is replaced
        // by a fixed custom photo; "0" means none, and slot 5 cannot be replaced. With the
        // external card the custom photo is read from its URI preference instead of its path.
        String preference_photo_number_to_switch = sharedPref.getString("preference_photo_number_to_switch", "0");
        if (!preference_photo_number_to_switch.equals("0")) {
            String custom_photo;
            if (external_sd_card) {
                custom_photo = sharedPref.getString("custom_photo_uri", "@null");
            }
            else {
                custom_photo = sharedPref.getString("custom_photo", "@null");
            }
            if (!custom_photo.equals("@null")) {
                if (preference_photo_number_to_switch.equals("1")) {
                    photo1 = custom_photo;
                }
                if (preference_photo_number_to_switch.equals("2")) {
                    photo2 = custom_photo;
                }
                if (preference_photo_number_to_switch.equals("3")) {
                    photo3 = custom_photo;
                }
                if (preference_photo_number_to_switch.equals("4")) {
                    photo4 = custom_photo;
                }
            }
        }
        // All lookups share one try, so a failed cast leaves the fields after it in this block
        // null.
        try {
            linearlayout1p = (LinearLayout) findViewById(R.id.linearlayout1p);
            linearlayout2p = (LinearLayout) findViewById(R.id.linearlayout2p);
            linearlayout3p = (LinearLayout) findViewById(R.id.linearlayout3p);
            linearlayout4p = (LinearLayout) findViewById(R.id.linearlayout4p);
            linearlayout5p = (LinearLayout) findViewById(R.id.linearlayout5p);
            imageView1 = (ImageView) findViewById(R.id.imageView1);
            imageView2 = (ImageView) findViewById(R.id.imageView2);
            imageView3 = (ImageView) findViewById(R.id.imageView3);
            imageView4 = (ImageView) findViewById(R.id.imageView4);

            imageView11 = (ImageButton) findViewById(R.id.imageView1p);
            imageView22 = (ImageButton) findViewById(R.id.imageView2p);
            imageView33 = (ImageButton) findViewById(R.id.imageView3p);
            imageView44 = (ImageButton) findViewById(R.id.imageView4p);
            imageView55 = (ImageButton) findViewById(R.id.ImageView5P);


            imageView5 = (ImageView) findViewById(R.id.imageView5);
            imageViewBig = (ImageView) findViewById(R.id.imageViewBig);

            imageView1_2 = (ImageView) findViewById(R.id.imageView1_2);
            imageView2_2 = (ImageView) findViewById(R.id.imageView2_2);
            imageView3_2 = (ImageView) findViewById(R.id.imageView3_2);
            imageView4_2 = (ImageView) findViewById(R.id.imageView4_2);
        }
        catch (Exception e) {
            e.printStackTrace();
        }


        String photo_quality = sharedPref.getString("preference_quality_photos_recap_photo", "0");
        Boolean correct_oriantation = sharedPref.getBoolean("correct_oriantation", true);
        Boolean correct_oriantation_mettre_en_portrait = !correct_oriantation;

        Boolean force_portrait_on_camera_screen = sharedPref.getBoolean("force_portrait_on_camera_screen", false);

        if (test_design == false) {

            if (orienta == 0) {
                if (!photo1.equals("@null")) {
                    if (external_sd_card == false) {
                        path1 = "file://" + new File(photo1).getAbsolutePath();
                    }
                    else {
                        path1 = photo1;
                    }
                }

                if (!photo2.equals("@null") ) {
                    if (external_sd_card == false) {
                        path2 = "file://" + new File(photo2).getAbsolutePath();
                    }
                    else {
                        path2 = photo2;
                    }
                }

                if (!photo3.equals("@null")) {
                    if (external_sd_card == false) {
                        path3 = "file://" + new File(photo3).getAbsolutePath();
                    } else {
                        path3 = photo3;
                    }
                }

                if (!photo4.equals("@null")) {
                    if (external_sd_card == false) {
                        path4 = "file://" + new File(photo4).getAbsolutePath();
                    } else {
                        path4 = photo4;
                    }
                }
            }
            else {
                if (force_portrait_on_camera_screen) {
                    if (!photo1.equals("@null")) {
                        if (external_sd_card == false) {
                            path1 = "file://" + new File(photo1).getAbsolutePath();
                        }
                        else {
                            path1 = photo1;
                        }
                    }

                    if (!photo2.equals("@null") ) {
                        if (external_sd_card == false) {
                            path2 = "file://" + new File(photo2).getAbsolutePath();
                        }
                        else {
                            path2 = photo2;
                        }
                    }

                    if (!photo3.equals("@null")) {
                        if (external_sd_card == false) {
                            path3 = "file://" + new File(photo3).getAbsolutePath();
                        } else {
                            path3 = photo3;
                        }
                    }

                    if (!photo4.equals("@null")) {
                        if (external_sd_card == false) {
                            path4 = "file://" + new File(photo4).getAbsolutePath();
                        } else {
                            path4 = photo4;
                        }
                    }
                }
                else {
                    if (!photo1.equals("@null")) {
                        if (external_sd_card == false) {
                            path1 = "file://" + new File(photo1).getAbsolutePath();
                        }
                        else {
                            path1 = photo1;
                        }
                    }

                    if (!photo2.equals("@null") ) {
                        if (external_sd_card == false) {
                            path2 = "file://" + new File(photo2).getAbsolutePath();
                        }
                        else {
                            path2 = photo2;
                        }
                    }

                    if (!photo3.equals("@null")) {
                        if (external_sd_card == false) {
                            path3 = "file://" + new File(photo3).getAbsolutePath();
                        } else {
                            path3 = photo3;
                        }
                    }

                    if (!photo4.equals("@null")) {
                        if (external_sd_card == false) {
                            path4 = "file://" + new File(photo4).getAbsolutePath();
                        } else {
                            path4 = photo4;
                        }
                    }
                }
            }

            // Each photo present goes both into its place in the layout and into its thumbnail
            // button; missing slots keep the layout's placeholder and their path stays null.
            if (!photo1.equals("@null")) {
                BitmapTools.loadPathInImageView(RecapPhoto.this, path1, imageView1);
                BitmapTools.loadPathInImageView(RecapPhoto.this, path1, imageView11);
            }
            if (!photo2.equals("@null")) {
                BitmapTools.loadPathInImageView(RecapPhoto.this, path2, imageView2);
                BitmapTools.loadPathInImageView(RecapPhoto.this, path2, imageView22);
            }
            if (!photo3.equals("@null")) {
                BitmapTools.loadPathInImageView(RecapPhoto.this, path3, imageView3);
                BitmapTools.loadPathInImageView(RecapPhoto.this, path3, imageView33);
            }
            if (!photo4.equals("@null")) {
                BitmapTools.loadPathInImageView(RecapPhoto.this, path4, imageView4);
                BitmapTools.loadPathInImageView(RecapPhoto.this, path4, imageView44);
            }

            // CENTER_CROP fills each frame and trims the overflow while keeping the aspect ratio,
            // so photos of any shape fit the template's cells.
            imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView4.setScaleType(ImageView.ScaleType.CENTER_CROP);


            imageView11.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView22.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView33.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView44.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The second strip is filled only when all four of its image views exist.
            if (imageView1_2 != null && imageView2_2 != null && imageView3_2 != null && imageView4_2 != null) {
                if (!photo1.equals("@null")) {
                    BitmapTools.loadPathInImageView(RecapPhoto.this, path1, imageView1_2);
                }
                if (!photo2.equals("@null")) {
                    BitmapTools.loadPathInImageView(RecapPhoto.this, path2, imageView2_2);
                }
                if (!photo3.equals("@null")) {
                    BitmapTools.loadPathInImageView(RecapPhoto.this, path3, imageView3_2);
                }
                if (!photo4.equals("@null")) {
                    BitmapTools.loadPathInImageView(RecapPhoto.this, path4, imageView4_2);
                }

                imageView1_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView2_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView3_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView4_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            // The big view starts on the highest-numbered photo present, and that thumbnail's
            // frame turns red. Thumbnails for the slots after it are hidden: with photos 1 to 3,
            // imageViewBig shows photo 3 and imageView44 is hidden. When photo 5 exists its button
            // is made visible.
            if (!photo5.equals("@null")) {
                if (external_sd_card == false) {
                    path5 = "file://" + new File(photo5).getAbsolutePath();
                }
                else {
                    path5 = photo5;
                }
                BitmapTools.loadPathInImageView(RecapPhoto.this, path5, imageViewBig);
                BitmapTools.loadPathInImageView(RecapPhoto.this, path5, imageView55);
                imageView55.setVisibility(View.VISIBLE);
                linearlayout5p.setBackgroundColor(Color.RED);
            }
            else if (!photo4.equals("@null")) {
                BitmapTools.loadPathInImageView(RecapPhoto.this, path4, imageViewBig);
                linearlayout4p.setBackgroundColor(Color.RED);
            } else if (!photo3.equals("@null")) {
                BitmapTools.loadPathInImageView(RecapPhoto.this, path3, imageViewBig);
                linearlayout3p.setBackgroundColor(Color.RED);

                imageView44.setVisibility(View.GONE);
            }
            else if (!photo2.equals("@null")) {
                BitmapTools.loadPathInImageView(RecapPhoto.this, path2, imageViewBig);
                linearlayout2p.setBackgroundColor(Color.RED);

                imageView33.setVisibility(View.GONE);
                imageView44.setVisibility(View.GONE);
            }
            else if (!photo1.equals("@null")) {
                BitmapTools.loadPathInImageView(RecapPhoto.this, path1, imageViewBig);
                linearlayout1p.setBackgroundColor(Color.RED);

                imageView11.setVisibility(View.GONE);
                imageView22.setVisibility(View.GONE);
                imageView33.setVisibility(View.GONE);
                imageView44.setVisibility(View.GONE);

                    tuto.setVisibility(View.GONE);
                if(layout_petits_boutonsimage != null) {
                    layout_petits_boutonsimage.setVisibility(View.GONE);
                }
            }
            imageViewBig.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // Tapping a photo in the layout shows it in the big view and marks its frame, the same as
        // tapping its thumbnail.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedSamll1();
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedSamll2();
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedSamll3();
            }
        });
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedSamll4();
            }
        });

        // Automatic-action poll. The first run comes 300 ms after onCreate, then one run every 250
        // ms while counter_time is at most 1000. Runs see 0, 250, 500, 750 and 1000, and only the
        // last acts, so the check happens once, about 1.3 s after start. Afterwards the counter is
        // 1250 and nothing is posted again.
        Handler handlerOne = new Handler();
        handlerOne.postDelayed(new Runnable() {
             int counter_time = 0;
            private boolean first = false;

            @Override
            public void run() {

                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act);

                    if (counter_time >= 1000) {

                        // printing_progress true means another action is under way; since this is
                        // the only acting pass, nothing automatic starts on this visit.
                        Boolean printing_progress = sharedPref.getBoolean("printing_progress", false);

                        if (printing_progress == false) {
                            Boolean auto_print = sharedPref.getBoolean("preference_auto_print", false);
                            Boolean auto_download_memory = sharedPref.getBoolean("activate_auto_download", false);
                            Boolean auto_email = sharedPref.getBoolean("activate_auto_mail", false);

                            Boolean ask_email = sharedPref.getBoolean("ask_mails_info", false);
                            Boolean auto_email_info = sharedPref.getBoolean("activate_auto_mail_info", false);


                            // Priority: automatic print first; otherwise automatic download and
                            // automatic mail, which can both run; otherwise the info-form mail.
                            // All three require that no provenance turned automatic actions off.
                            if (auto_print && no_print_auto == false && print_auto_begin == false) {

                                // printing_progress is set before the print starts so the timed
                                // return waits for it, and print_auto_begin makes onResume or
                                // onRestart send the screen back to Main.
                                SharedPreferences.Editor editorprint = sharedPref.edit();
                                editorprint.putBoolean("printing_progress", true);
                                editorprint.apply();
                                print_auto_begin = true;
                                boolean remember_app = sharedPref.getBoolean("preference_choose_custom_app_printer", false);


                                if (remember_app) {
                                    doPhotoShare(true);
                                } else {
                                    doCheckCaptchaAndDoPhotoPrint();
                                }

                            } else if ((auto_download_memory || auto_email) && no_print_auto == false) {

                                // The download sets printing_progress itself and clears it when
                                // its capture pass ends; the set here only covers the time before
                                // its Runnable runs.
                                if (auto_download_memory) {
                                    SharedPreferences.Editor editorprint = sharedPref.edit();
                                    editorprint.putBoolean("printing_progress", true);
                                    editorprint.apply();
                                    doPhotoDownload("AUTO_DOWNLOAD_MONTAGE");
                                }
                                if (auto_email) {
                                    String one_destinataire = sharedPref.getString("custom_one_destinataire", "@null");
                                    String trim = one_destinataire.replaceAll(" ", "");
                                    to = trim;
                                    if (isValidEmailAddress(to)) {
                                        String copy_mail = sharedPref.getString("copy_mail", "@null");
                                        copy_mail = copy_mail.replaceAll(" ", "");

                                        if (isValidEmailAddress(copy_mail)) {
                                            to = to.concat("," + copy_mail);
                                        } else {
                                            to = to;
                                        }
                                        // Before sending, the thumbnails, the back button and each
                                        // enabled action button are made visible again. The
                                        // tutorial is shown too, unless only photo1 exists or hide_tuto is set.
                                        linearlayout1p.setVisibility(View.VISIBLE);
                                        linearlayout2p.setVisibility(View.VISIBLE);
                                        linearlayout3p.setVisibility(View.VISIBLE);
                                        linearlayout4p.setVisibility(View.VISIBLE);
                                        linearlayout5p.setVisibility(View.VISIBLE);

                                        // With a photo only in slot 1 the help text stays hidden;
                                        // the empty branch is that case.
                                        if (photo2.equals("@null") && photo3.equals("@null") && photo4.equals("@null") && photo5.equals("@null")) {
                                        }
                                        else if (!hide_tuto) {
                                            tuto.setVisibility(View.VISIBLE);
                                        }

                                        back.setVisibility(View.VISIBLE);
                                        if (option_print) {
                                            print.setVisibility(View.VISIBLE);
                                        }
                                        if (option_mail) {
                                            message.setVisibility(View.VISIBLE);
                                        }
                                        if (option_share) {
                                            share.setVisibility(View.VISIBLE);
                                        }
                                        if (option_download) {
                                            download.setVisibility(View.VISIBLE);
                                        }
                                        // doPhotoSendMailSameRecipient hides these controls again
                                        // in its first pass, captures, sends to the current to,
                                        // then shows them again.
                                        doPhotoSendMailSameRecipient();
                                    } else {

                                        // An invalid fixed recipient is only reported with a
                                        // toast; nothing is sent or queued.
                                        Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_ko), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else if (ask_email && auto_email_info && no_print_auto == false) {
                                // The info-form address is stored under email_info_input. Spaces
                                // are removed and only an empty string is rejected here; the
                                // address format is not checked before the send.
                                String email_info_input = sharedPref.getString("email_info_input", "@null");
                                email_info_input = email_info_input.replaceAll(" ", "");
                                to = email_info_input;
                                if (to.isEmpty()) {
                                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_ko), Toast.LENGTH_LONG).show();
                                } else {


                                    linearlayout1p.setVisibility(View.VISIBLE);
                                    linearlayout2p.setVisibility(View.VISIBLE);
                                    linearlayout3p.setVisibility(View.VISIBLE);
                                    linearlayout4p.setVisibility(View.VISIBLE);
                                    linearlayout5p.setVisibility(View.VISIBLE);

                                    if (photo2.equals("@null") && photo3.equals("@null") && photo4.equals("@null") && photo5.equals("@null")) {
                                    }
                                    else if (!hide_tuto) {
                                        tuto.setVisibility(View.VISIBLE);
                                    }
                                    back.setVisibility(View.VISIBLE);
                                    if (option_print) {
                                        print.setVisibility(View.VISIBLE);
                                    }
                                    if (option_mail) {
                                        message.setVisibility(View.VISIBLE);
                                    }
                                    if (option_share) {
                                        share.setVisibility(View.VISIBLE);
                                    }
                                    if (option_download) {
                                        download.setVisibility(View.VISIBLE);
                                    }

                                    doPhotoSendMailSameRecipient();
                                }
                            }
                        }
                    }


                counter_time = counter_time + 250;
                if (counter_time <= 1000) {
                    handlerOne.postDelayed(this, 250);
                }
            }
        }, 300);

        // Return delay in seconds, stored as a string: "180" gives 180000 ms. A non-numeric value
        // falls back to 180000 ms.
        String pref_back_to_main = sharedPref.getString("preference_timer_back_to_main", "180");
        long timer_back_to_main;


        try {
            timer_back_to_main = Integer.parseInt(pref_back_to_main) * 1000; //s to ms
        }catch (NumberFormatException nfe){
            nfe.printStackTrace();
            timer_back_to_main = 180000; //180s
        }

        int timer = Integer.parseInt("" + timer_back_to_main);

        Boolean auto_print = sharedPref.getBoolean("preference_auto_print", false);
        boolean remember_auto_download_photo = sharedPref.getBoolean("activate_auto_download", false);

        // With automatic print or automatic download on, one more second is added to the delay.
        if (auto_print || remember_auto_download_photo) {
            timer = timer + 1000;
        }

        Handler handlertwo = new Handler();
        int timer_final = timer;
        // Timed return. The first run is 1000 ms after onCreate and then one run every 1000 ms,
        // with counter_time2 growing by 1000 per run. It acts once counter_time2 reaches
        // timer_final and nothing blocks it: with 180000 that is the run about 181 s after
        // onCreate. Setting stop_auto_back_to_main makes it act at most once.
        handlertwo.postDelayed(new Runnable() {
            int counter_time2 = 0;
            private boolean first = false;
            @Override
            public void run() {

                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act);
                    Boolean printing_progress = sharedPref.getBoolean("printing_progress", false);
                    Boolean stop_auto_back_to_main = sharedPref.getBoolean("stop_auto_back_to_main", false);
                    String restart_tuto = sharedPref.getString("preference_timer_back_to_main", "-1");
                    // Blockers: an action in progress, a provenance via no_print_auto, a delay
                    // preference of "0", the stop flag set by a popup or an earlier return, and
                    // export mode.
                    if (counter_time2 >= timer_final) {
                        if (printing_progress == false && no_print_auto == false && !restart_tuto.equals("0") && !stop_auto_back_to_main && !export_photomontage) {

                            Intent main = new Intent(getApplicationContext(), Main.class);
                            SharedPreferences.Editor editorstop_auto_back_to_main = sharedPref.edit();
                            editorstop_auto_back_to_main.putBoolean("stop_auto_back_to_main", true);
                            editorstop_auto_back_to_main.apply();
                            startActivity(main);

                        }
                    }

                counter_time2 = counter_time2 + 1000;
                // keep polling while a print is still in progress
                if (counter_time2 <= timer_final || printing_progress) {
                    handlertwo.postDelayed(this, 1000);
                }
            }
        }, 1000);

        // Stored offsets move the help text: each margin becomes its base minus its own offset
        // plus the opposite offset. Example: base left 20, left offset 5 and right offset 15 give
        // a left margin of 30 and, with base right 0, a right margin of -10, so the view shifts 10
        // px right.
        if (tuto !=null) {
            int tuto_left_margin = sharedPref.getInt("tuto_left_margin", 0);
            int tuto_right_margin = sharedPref.getInt("tuto_right_margin", 0);
            int tuto_bottom_margin = sharedPref.getInt("tuto_bottom_margin", 0);
            int tuto_top_margin = sharedPref.getInt("tuto_top_margin", 0);

            // The cast requires a FrameLayout parent; any other parent type throws
            // ClassCastException, and the same holds for every element adjusted below.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tuto.getLayoutParams();
            tuto_left_margin_base = lp.leftMargin;
            tuto_right_margin_base = lp.rightMargin;
            tuto_bottom_margin_base = lp.bottomMargin;
            tuto_top_margin_base = lp.topMargin;

            int f_tuto_left_margin = tuto_left_margin_base - tuto_left_margin + tuto_right_margin;
            int f_tuto_top_margin = tuto_top_margin_base - tuto_top_margin + tuto_bottom_margin;
            int f_tuto_right_margin = tuto_right_margin_base - tuto_right_margin + tuto_left_margin;
            int f_tuto_bottom_margin = tuto_bottom_margin_base - tuto_bottom_margin + tuto_top_margin;

            lp.setMargins(f_tuto_left_margin, f_tuto_top_margin, f_tuto_right_margin, f_tuto_bottom_margin);
            tuto.setLayoutParams(lp);


            // Rotation in degrees is the base minus rotation_gauche plus rotation_droit, so base 0
            // with gauche 10 and droit 0 gives -10, a counter-clockwise turn, since a positive
            // View rotation turns clockwise.
            int tuto_rotation_gauche = sharedPref.getInt("tuto_rotation_gauche", 0);
            int tuto_rotation_droit = sharedPref.getInt("tuto_rotation_droit", 0);

            tuto_rotation_base = tuto.getRotation();
            float f_tuto_rotation_base = tuto_rotation_base - tuto_rotation_gauche + tuto_rotation_droit;
            tuto.setRotation(f_tuto_rotation_base);

            int defaultValueTVisibility = -1;
            tuto_visibility = sharedPref.getInt("tuto_visibility", defaultValueTVisibility);
            // The default -1 keeps the current visibility. This runs after the hide_tuto checks,
            // so a stored override wins over them.
            if (tuto_visibility != -1) {
                tuto.setVisibility(tuto_visibility);
            }
        }

        // The small button row follows the same margin, rotation and visibility rules as the help
        // text, with no resize.
        if (layout_petits_boutonsimage !=null) {
            int layout_petits_boutonsimage_left_margin = sharedPref.getInt("layout_petits_boutonsimage_left_margin", 0);
            int layout_petits_boutonsimage_right_margin = sharedPref.getInt("layout_petits_boutonsimage_right_margin", 0);
            int layout_petits_boutonsimage_bottom_margin = sharedPref.getInt("layout_petits_boutonsimage_bottom_margin", 0);
            int layout_petits_boutonsimage_top_margin = sharedPref.getInt("layout_petits_boutonsimage_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout_petits_boutonsimage.getLayoutParams();
            layout_petits_boutonsimage_left_margin_base = lp.leftMargin;
            layout_petits_boutonsimage_right_margin_base = lp.rightMargin;
            layout_petits_boutonsimage_bottom_margin_base = lp.bottomMargin;
            layout_petits_boutonsimage_top_margin_base = lp.topMargin;

            int f_layout_petits_boutonsimage_left_margin = layout_petits_boutonsimage_left_margin_base - layout_petits_boutonsimage_left_margin + layout_petits_boutonsimage_right_margin;
            int f_layout_petits_boutonsimage_top_margin = layout_petits_boutonsimage_top_margin_base - layout_petits_boutonsimage_top_margin + layout_petits_boutonsimage_bottom_margin;
            int f_layout_petits_boutonsimage_right_margin = layout_petits_boutonsimage_right_margin_base - layout_petits_boutonsimage_right_margin + layout_petits_boutonsimage_left_margin;
            int f_layout_petits_boutonsimage_bottom_margin = layout_petits_boutonsimage_bottom_margin_base - layout_petits_boutonsimage_bottom_margin + layout_petits_boutonsimage_top_margin;

            lp.setMargins(f_layout_petits_boutonsimage_left_margin, f_layout_petits_boutonsimage_top_margin, f_layout_petits_boutonsimage_right_margin, f_layout_petits_boutonsimage_bottom_margin);
            layout_petits_boutonsimage.setLayoutParams(lp);


            int layout_petits_boutonsimage_rotation_gauche = sharedPref.getInt("layout_petits_boutonsimage_rotation_gauche", 0);
            int layout_petits_boutonsimage_rotation_droit = sharedPref.getInt("layout_petits_boutonsimage_rotation_droit", 0);

            layout_petits_boutonsimage_rotation_base = layout_petits_boutonsimage.getRotation();
            float f_layout_petits_boutonsimage_rotation_base = layout_petits_boutonsimage_rotation_base - layout_petits_boutonsimage_rotation_gauche + layout_petits_boutonsimage_rotation_droit;
            layout_petits_boutonsimage.setRotation(f_layout_petits_boutonsimage_rotation_base);

            int defaultValueLayoutP_petits_boutonsimage_Visibility = -1;
            layout_petits_boutonsimage_visibility = sharedPref.getInt("layout_petits_boutonsimage_visibility", defaultValueLayoutP_petits_boutonsimage_Visibility);
            if (layout_petits_boutonsimage_visibility != -1) {
                layout_petits_boutonsimage.setVisibility(layout_petits_boutonsimage_visibility);
            }
        }


        // The first stamp gets margins, rotation, a size change and a visibility override. Resize
        // values are added to the layout size: a base width of 120 px with resize 30 gives 150 px.
        // With zero resize, the special WRAP_CONTENT and MATCH_PARENT values stay as they are.
        int tampon1_left_margin = sharedPref.getInt("tampon1_left_margin", 0);
        int tampon1_right_margin = sharedPref.getInt("tampon1_right_margin", 0);
        int tampon1_bottom_margin = sharedPref.getInt("tampon1_bottom_margin", 0);
        int tampon1_top_margin = sharedPref.getInt("tampon1_top_margin", 0);


        FrameLayout.LayoutParams lp_tampon1 = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        tampon1_left_margin_base = lp_tampon1.leftMargin;
        tampon1_right_margin_base = lp_tampon1.rightMargin;
        tampon1_bottom_margin_base = lp_tampon1.bottomMargin;
        tampon1_top_margin_base = lp_tampon1.topMargin;

        int f_tampon1_left_margin = tampon1_left_margin_base - tampon1_left_margin + tampon1_right_margin;
        int f_tampon1_top_margin = tampon1_top_margin_base - tampon1_top_margin + tampon1_bottom_margin;
        int f_tampon1_right_margin = tampon1_right_margin_base - tampon1_right_margin + tampon1_left_margin;
        int f_tampon1_bottom_margin = tampon1_bottom_margin_base - tampon1_bottom_margin + tampon1_top_margin;


        lp_tampon1.setMargins(f_tampon1_left_margin, f_tampon1_top_margin, f_tampon1_right_margin, f_tampon1_bottom_margin);
        tampon.setLayoutParams(lp_tampon1);

        int tampon1_rotation_gauche = sharedPref.getInt("tampon1_rotation_gauche", 0);
        int tampon1_rotation_droit = sharedPref.getInt("tampon1_rotation_droit", 0);

        tampon1_rotation_base = tampon.getRotation();
        float f_tampon1_rotation_base = tampon1_rotation_base - tampon1_rotation_gauche + tampon1_rotation_droit;
        tampon.setRotation(f_tampon1_rotation_base);

        int tampon1_resize_width = sharedPref.getInt("tampon1_resize_width", 0);
        int tampon1_resize_height = sharedPref.getInt("tampon1_resize_height", 0);

        // Width and height are written into the params object that was already set on the view, so
        // the new size is used at the next layout pass without another setLayoutParams.
        tampon1_width_base = tampon.getLayoutParams().width;
        tampon1_height_base = tampon.getLayoutParams().height;
        tampon.getLayoutParams().width = tampon1_width_base + tampon1_resize_width;
        tampon.getLayoutParams().height = tampon1_height_base + tampon1_resize_height;

        int defaultValueTampon1_Visibility = -1;
        // tampon1_visibility is kept in a field because each capture pass reapplies it after
        // forcing the stamp visible.
        tampon1_visibility = sharedPref.getInt("tampon1_visibility", defaultValueTampon1_Visibility);
        if (tampon1_visibility != -1) {
            tampon.setVisibility(tampon1_visibility);
        }

        // The second stamp exists only in some layouts and follows the same four steps with the
        // tampon2 keys; its override is also reapplied by capture passes.
        if(tampon_2 != null) {
            int tampon2_left_margin = sharedPref.getInt("tampon2_left_margin", 0);
            int tampon2_right_margin = sharedPref.getInt("tampon2_right_margin", 0);
            int tampon2_bottom_margin = sharedPref.getInt("tampon2_bottom_margin",  0);
            int tampon2_top_margin = sharedPref.getInt("tampon2_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tampon_2.getLayoutParams();
            tampon2_left_margin_base = lp.leftMargin;
            tampon2_right_margin_base = lp.rightMargin;
            tampon2_bottom_margin_base = lp.bottomMargin;
            tampon2_top_margin_base = lp.topMargin;

            int f_tampon2_left_margin = tampon2_left_margin_base - tampon2_left_margin + tampon2_right_margin;
            int f_tampon2_top_margin = tampon2_top_margin_base - tampon2_top_margin + tampon2_bottom_margin;
            int f_tampon2_right_margin = tampon2_right_margin_base - tampon2_right_margin + tampon2_left_margin;
            int f_tampon2_bottom_margin = tampon2_bottom_margin_base - tampon2_bottom_margin + tampon2_top_margin;

            lp.setMargins(f_tampon2_left_margin, f_tampon2_top_margin, f_tampon2_right_margin, f_tampon2_bottom_margin);
            tampon_2.setLayoutParams(lp);


            int tampon2_rotation_gauche = sharedPref.getInt("tampon2_rotation_gauche", 0);
            int tampon2_rotation_droit = sharedPref.getInt("tampon2_rotation_droit", 0);
            tampon2_rotation_base = tampon_2.getRotation();
            float f_tampon2_rotation_base = tampon2_rotation_base - tampon2_rotation_gauche + tampon2_rotation_droit;
            tampon_2.setRotation(f_tampon2_rotation_base);

            int tampon2_resize_width = sharedPref.getInt("tampon2_resize_width", 0);
            int tampon2_resize_height = sharedPref.getInt("tampon2_resize_height", 0);
            tampon2_width_base = tampon_2.getLayoutParams().width;
            tampon2_height_base = tampon_2.getLayoutParams().height;
            tampon_2.getLayoutParams().width = tampon2_width_base + tampon2_resize_width;
            tampon_2.getLayoutParams().height = tampon2_height_base + tampon2_resize_height;

            int defaultValueTampon2_Visibility = -1;
            tampon2_visibility = sharedPref.getInt("tampon2_visibility", defaultValueTampon2_Visibility);
            if (tampon2_visibility != -1) {
                tampon_2.setVisibility(tampon2_visibility);
            }
        }
        try {
            // tampon3 and tampon4 are optional stamps. Their offsets and overrides apply only
            // here; capture passes do not touch them, so they keep whatever visibility this sets.
            tampon3 = (ImageView) findViewById(R.id.tampon3);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (tampon3 != null) {
            int tampon3_left_margin = sharedPref.getInt("tampon3_left_margin", 0);
            int tampon3_right_margin = sharedPref.getInt("tampon3_right_margin", 0);
            int tampon3_bottom_margin = sharedPref.getInt("tampon3_bottom_margin",  0);
            int tampon3_top_margin = sharedPref.getInt("tampon3_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tampon3.getLayoutParams();
            tampon3_left_margin_base = lp.leftMargin;
            tampon3_right_margin_base = lp.rightMargin;
            tampon3_bottom_margin_base = lp.bottomMargin;
            tampon3_top_margin_base = lp.topMargin;

            int f_tampon3_left_margin = tampon3_left_margin_base - tampon3_left_margin + tampon3_right_margin;
            int f_tampon3_top_margin = tampon3_top_margin_base - tampon3_top_margin + tampon3_bottom_margin;
            int f_tampon3_right_margin = tampon3_right_margin_base - tampon3_right_margin + tampon3_left_margin;
            int f_tampon3_bottom_margin = tampon3_bottom_margin_base - tampon3_bottom_margin + tampon3_top_margin;

            lp.setMargins(f_tampon3_left_margin, f_tampon3_top_margin, f_tampon3_right_margin, f_tampon3_bottom_margin);
            tampon3.setLayoutParams(lp);


            int tampon3_rotation_gauche = sharedPref.getInt("tampon3_rotation_gauche", 0);
            int tampon3_rotation_droit = sharedPref.getInt("tampon3_rotation_droit", 0);
            tampon3_rotation_base = tampon3.getRotation();
            float f_tampon3_rotation_base = tampon3_rotation_base - tampon3_rotation_gauche + tampon3_rotation_droit;
            tampon3.setRotation(f_tampon3_rotation_base);

            int tampon3_resize_width = sharedPref.getInt("tampon3_resize_width", 0);
            int tampon3_resize_height = sharedPref.getInt("tampon3_resize_height", 0);
            tampon3_width_base = tampon3.getLayoutParams().width;
            tampon3_height_base = tampon3.getLayoutParams().height;
            tampon3.getLayoutParams().width = tampon3_width_base + tampon3_resize_width;
            tampon3.getLayoutParams().height = tampon3_height_base + tampon3_resize_height;

            int defaultValueTampon3_Visibility = -1;
            tampon3_visibility = sharedPref.getInt("tampon3_visibility", defaultValueTampon3_Visibility);
            if (tampon3_visibility != -1) {
                tampon3.setVisibility(tampon3_visibility);
            }
        }

        try {
            tampon4 = (ImageView) findViewById(R.id.tampon4);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (tampon4 != null) {
            int tampon4_left_margin = sharedPref.getInt("tampon4_left_margin", 0);
            int tampon4_right_margin = sharedPref.getInt("tampon4_right_margin", 0);
            int tampon4_bottom_margin = sharedPref.getInt("tampon4_bottom_margin",  0);
            int tampon4_top_margin = sharedPref.getInt("tampon4_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tampon4.getLayoutParams();
            tampon4_left_margin_base = lp.leftMargin;
            tampon4_right_margin_base = lp.rightMargin;
            tampon4_bottom_margin_base = lp.bottomMargin;
            tampon4_top_margin_base = lp.topMargin;

            int f_tampon4_left_margin = tampon4_left_margin_base - tampon4_left_margin + tampon4_right_margin;
            int f_tampon4_top_margin = tampon4_top_margin_base - tampon4_top_margin + tampon4_bottom_margin;
            int f_tampon4_right_margin = tampon4_right_margin_base - tampon4_right_margin + tampon4_left_margin;
            int f_tampon4_bottom_margin = tampon4_bottom_margin_base - tampon4_bottom_margin + tampon4_top_margin;

            lp.setMargins(f_tampon4_left_margin, f_tampon4_top_margin, f_tampon4_right_margin, f_tampon4_bottom_margin);
            tampon4.setLayoutParams(lp);


            int tampon4_rotation_gauche = sharedPref.getInt("tampon4_rotation_gauche", 0);
            int tampon4_rotation_droit = sharedPref.getInt("tampon4_rotation_droit", 0);
            tampon4_rotation_base = tampon4.getRotation();
            float f_tampon4_rotation_base = tampon4_rotation_base - tampon4_rotation_gauche + tampon4_rotation_droit;
            tampon4.setRotation(f_tampon4_rotation_base);

            int tampon4_resize_width = sharedPref.getInt("tampon4_resize_width", 0);
            int tampon4_resize_height = sharedPref.getInt("tampon4_resize_height", 0);
            tampon4_width_base = tampon4.getLayoutParams().width;
            tampon4_height_base = tampon4.getLayoutParams().height;
            tampon4.getLayoutParams().width = tampon4_width_base + tampon4_resize_width;
            tampon4.getLayoutParams().height = tampon4_height_base + tampon4_resize_height;

            int defaultValueTampon4_Visibility = -1;
            tampon4_visibility = sharedPref.getInt("tampon4_visibility", defaultValueTampon4_Visibility);
            if (tampon4_visibility != -1) {
                tampon4.setVisibility(tampon4_visibility);
            }
        }


        // For templates 3, 4, 40 and 56 the first title keeps its layout position; stored offsets
        // and the visibility override apply only to other templates.
        if (!(template_number == 3 || template_number == 4 || template_number == 40 || template_number == 56)) {
            int titre1_left_margin = sharedPref.getInt("titre1_left_margin", 0);
            int titre1_right_margin = sharedPref.getInt("titre1_right_margin", 0);
            int titre1_bottom_margin = sharedPref.getInt("titre1_bottom_margin", 0);
            int titre1_top_margin = sharedPref.getInt("titre1_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titre.getLayoutParams();
            titre1_left_margin_base = lp.leftMargin;
            titre1_right_margin_base = lp.rightMargin;
            titre1_bottom_margin_base = lp.bottomMargin;
            titre1_top_margin_base = lp.topMargin;

            int f_titre1_left_margin = titre1_left_margin_base - titre1_left_margin + titre1_right_margin;
            int f_titre1_top_margin = titre1_top_margin_base - titre1_top_margin + titre1_bottom_margin;
            int f_titre1_right_margin = titre1_right_margin_base - titre1_right_margin + titre1_left_margin;
            int f_titre1_bottom_margin = titre1_bottom_margin_base - titre1_bottom_margin + titre1_top_margin;

            lp.setMargins(f_titre1_left_margin, f_titre1_top_margin, f_titre1_right_margin, f_titre1_bottom_margin);
            titre.setLayoutParams(lp);


            int titre1_rotation_gauche = sharedPref.getInt("titre1_rotation_gauche", 0);
            int titre1_rotation_droit = sharedPref.getInt("titre1_rotation_droit", 0);
            titre1_rotation_base = titre.getRotation();

            float f_titre1_rotation_base = titre1_rotation_base - titre1_rotation_gauche + titre1_rotation_droit;
            titre.setRotation(f_titre1_rotation_base);

            // The title size goes into the base fields but is not changed, since titles have no
            // resize preference.
            titre1_width_base = titre.getLayoutParams().width;
            titre1_height_base = titre.getLayoutParams().height;

            int defaultValueTitre1_Visibility = -1;
            titre1_visibility = sharedPref.getInt("titre1_visibility", defaultValueTitre1_Visibility);
            if (titre1_visibility != -1) {
                titre.setVisibility(titre1_visibility);

            }
        }
        // The second title applies its own titre2 keys in every template that has it, including
        // those that skip the first title's offsets.
        if (titre_2 != null) {
            int titre2_left_margin = sharedPref.getInt("titre2_left_margin", 0);
            int titre2_right_margin = sharedPref.getInt("titre2_right_margin", 0);
            int titre2_bottom_margin = sharedPref.getInt("titre2_bottom_margin", 0);
            int titre2_top_margin = sharedPref.getInt("titre2_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titre_2.getLayoutParams();
            titre2_left_margin_base = lp.leftMargin;
            titre2_right_margin_base = lp.rightMargin;
            titre2_bottom_margin_base = lp.bottomMargin;
            titre2_top_margin_base = lp.topMargin;

            int f_titre2_left_margin = titre2_left_margin_base - titre2_left_margin + titre2_right_margin;
            int f_titre2_top_margin = titre2_top_margin_base - titre2_top_margin + titre2_bottom_margin;
            int f_titre2_right_margin = titre2_right_margin_base - titre2_right_margin + titre2_left_margin;
            int f_titre2_bottom_margin = titre2_bottom_margin_base - titre2_bottom_margin + titre2_top_margin;

            lp.setMargins(f_titre2_left_margin, f_titre2_top_margin, f_titre2_right_margin, f_titre2_bottom_margin);
            titre_2.setLayoutParams(lp);


            int titre2_rotation_gauche = sharedPref.getInt("titre2_rotation_gauche", 0);
            int titre2_rotation_droit = sharedPref.getInt("titre2_rotation_droit", 0);

            titre2_rotation_base = titre_2.getRotation();
            float f_titre2_rotation_base = titre2_rotation_base - titre2_rotation_gauche + titre2_rotation_droit;
            titre_2.setRotation(f_titre2_rotation_base);

            titre2_width_base = titre_2.getLayoutParams().width;
            titre2_height_base = titre_2.getLayoutParams().height;
            int defaultValueTitre2_Visibility = -1;
            titre2_visibility = sharedPref.getInt("titre2_visibility", defaultValueTitre2_Visibility);
            if (titre2_visibility != -1) {
                titre_2.setVisibility(titre2_visibility);
            }
        }

        // For the same four templates the first date keeps its layout position and visibility too.
        if (!(template_number == 3 || template_number == 4 || template_number == 40 || template_number == 56)) {
            int date1_left_margin = sharedPref.getInt("date1_left_margin", 0);
            int date1_right_margin = sharedPref.getInt("date1_right_margin", 0);
            int date1_bottom_margin = sharedPref.getInt("date1_bottom_margin", 0);
            int date1_top_margin = sharedPref.getInt("date1_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) date.getLayoutParams();
            date1_left_margin_base = lp.leftMargin;
            date1_right_margin_base = lp.rightMargin;
            date1_bottom_margin_base = lp.bottomMargin;
            date1_top_margin_base = lp.topMargin;

            int f_date1_left_margin = date1_left_margin_base - date1_left_margin + date1_right_margin;
            int f_date1_top_margin = date1_top_margin_base - date1_top_margin + date1_bottom_margin;
            int f_date1_right_margin = date1_right_margin_base - date1_right_margin + date1_left_margin;
            int f_date1_bottom_margin = date1_bottom_margin_base - date1_bottom_margin + date1_top_margin;

            lp.setMargins(f_date1_left_margin, f_date1_top_margin, f_date1_right_margin, f_date1_bottom_margin);
            date.setLayoutParams(lp);


            int date1_rotation_gauche = sharedPref.getInt("date1_rotation_gauche", 0);
            int date1_rotation_droit = sharedPref.getInt("date1_rotation_droit", 0);

            date1_rotation_base = date.getRotation();

            float f_date1_rotation_base = date1_rotation_base - date1_rotation_gauche + date1_rotation_droit;
            date.setRotation(f_date1_rotation_base);

            // As with the title, the date's size is recorded but not changed.
            date1_width_base = date.getLayoutParams().width;
            date1_height_base = date.getLayoutParams().height;

            int defaultValueDate1_Visibility = -1;
            date1_visibility = sharedPref.getInt("date1_visibility", defaultValueDate1_Visibility);
            if (date1_visibility != -1) {
                date.setVisibility(date1_visibility);
            }
        }

        // The second date uses date2 keys; like the second title it has no template exclusions.
        if (date_2 != null) {

            int date2_left_margin = sharedPref.getInt("date2_left_margin", 0);
            int date2_right_margin = sharedPref.getInt("date2_right_margin", 0);
            int date2_bottom_margin = sharedPref.getInt("date2_bottom_margin", 0);
            int date2_top_margin = sharedPref.getInt("date2_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) date_2.getLayoutParams();
            date2_left_margin_base = lp.leftMargin;
            date2_right_margin_base = lp.rightMargin;
            date2_bottom_margin_base = lp.bottomMargin;
            date2_top_margin_base = lp.topMargin;

            int f_date2_left_margin = date2_left_margin_base - date2_left_margin + date2_right_margin;
            int f_date2_top_margin = date2_top_margin_base - date2_top_margin + date2_bottom_margin;
            int f_date2_right_margin = date2_right_margin_base - date2_right_margin + date2_left_margin;
            int f_date2_bottom_margin = date2_bottom_margin_base - date2_bottom_margin + date2_top_margin;

            lp.setMargins(f_date2_left_margin, f_date2_top_margin, f_date2_right_margin, f_date2_bottom_margin);
            date_2.setLayoutParams(lp);


            int date2_rotation_gauche = sharedPref.getInt("date2_rotation_gauche", 0);
            int date2_rotation_droit = sharedPref.getInt("date2_rotation_droit", 0);

            date2_rotation_base = date_2.getRotation();

            float f_date2_rotation_base = date2_rotation_base - date2_rotation_gauche + date2_rotation_droit;
            date_2.setRotation(f_date2_rotation_base);
            date2_width_base = date_2.getLayoutParams().width;
            date2_height_base = date_2.getLayoutParams().height;
            int defaultValueDate2_Visibility = -1;
            date2_visibility = sharedPref.getInt("date2_visibility", defaultValueDate2_Visibility);
            if (date2_visibility != -1) {
                date_2.setVisibility(date2_visibility);
            }
        }


        // Four-photo strip. Margins and rotation go to the container, while the resize goes to its
        // four image views. All four use imageView1's size as their base, so they end up the same
        // size even if the layout gave them different ones.
        if (Layout4Image != null) {
            int Layout4Image1_left_margin = sharedPref.getInt("Layout4Image1_left_margin", 0);
            int Layout4Image1_right_margin = sharedPref.getInt("Layout4Image1_right_margin", 0);
            int Layout4Image1_bottom_margin = sharedPref.getInt("Layout4Image1_bottom_margin", 0);
            int Layout4Image1_top_margin = sharedPref.getInt("Layout4Image1_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) Layout4Image.getLayoutParams();
            Layout4Image1_left_margin_base = lp.leftMargin;
            Layout4Image1_right_margin_base = lp.rightMargin;
            Layout4Image1_bottom_margin_base = lp.bottomMargin;
            Layout4Image1_top_margin_base = lp.topMargin;

            int f_Layout4Image1_left_margin = Layout4Image1_left_margin_base - Layout4Image1_left_margin + Layout4Image1_right_margin;
            int f_Layout4Image1_top_margin = Layout4Image1_top_margin_base - Layout4Image1_top_margin + Layout4Image1_bottom_margin;
            int f_Layout4Image1_right_margin = Layout4Image1_right_margin_base - Layout4Image1_right_margin + Layout4Image1_left_margin;
            int f_Layout4Image1_bottom_margin = Layout4Image1_bottom_margin_base - Layout4Image1_bottom_margin + Layout4Image1_top_margin;

            lp.setMargins(f_Layout4Image1_left_margin, f_Layout4Image1_top_margin, f_Layout4Image1_right_margin, f_Layout4Image1_bottom_margin);
            Layout4Image.setLayoutParams(lp);


            int Layout4Image1_rotation_gauche = sharedPref.getInt("Layout4Image1_rotation_gauche", 0);
            int Layout4Image1_rotation_droit = sharedPref.getInt("Layout4Image1_rotation_droit", 0);

            Layout4Image1_rotation_base = Layout4Image.getRotation();



            float f_Layout4Image1_rotation_base = Layout4Image1_rotation_base - Layout4Image1_rotation_gauche + Layout4Image1_rotation_droit;
            Layout4Image.setRotation(f_Layout4Image1_rotation_base);

            int Layout4Image1_resize_width = sharedPref.getInt("Layout4Image1_resize_width", 0);
            int Layout4Image1_resize_height = sharedPref.getInt("Layout4Image1_resize_height", 0);

            Layout4Image1_width_base = imageView1.getLayoutParams().width;
            Layout4Image1_height_base = imageView1.getLayoutParams().height;


            imageView1.getLayoutParams().height = Layout4Image1_height_base + Layout4Image1_resize_height;
            imageView1.getLayoutParams().width = Layout4Image1_width_base + Layout4Image1_resize_width;

            imageView2.getLayoutParams().height = Layout4Image1_height_base + Layout4Image1_resize_height;
            imageView2.getLayoutParams().width = Layout4Image1_width_base + Layout4Image1_resize_width;
            imageView3.getLayoutParams().height = Layout4Image1_height_base + Layout4Image1_resize_height;
            imageView3.getLayoutParams().width = Layout4Image1_width_base + Layout4Image1_resize_width;
            imageView4.getLayoutParams().height = Layout4Image1_height_base + Layout4Image1_resize_height;
            imageView4.getLayoutParams().width = Layout4Image1_width_base + Layout4Image1_resize_width;

            int defaultValueLayout4Image1_Visibility = -1;
            Layout4Image1_visibility = sharedPref.getInt("Layout4Image1_visibility", defaultValueLayout4Image1_Visibility);
            if (Layout4Image1_visibility != -1) {
                Layout4Image.setVisibility(Layout4Image1_visibility);
            }
            // A custom border colour applies only when photo_color_border is non-zero and
            // use_default_border_color is off. The strip background turns transparent and the
            // first four children of its first child take the colour; getChildAt returns null past
            // the last child, and such cells are skipped.
            int photo_color_border_value = sharedPref.getInt("photo_color_border",0);
            Boolean use_default_border_color = sharedPref.getBoolean("use_default_border_color", true);

            if (photo_color_border_value !=0) {
                if (use_default_border_color == false) {
                    Layout4Image.setBackgroundColor(Color.TRANSPARENT );
                    if (Layout4Image.getChildAt(0) != null) {
                        // The strip's first child is cast to ViewGroup, so it must be a container
                        // or ClassCastException is thrown.
                        View compartment1 = ((ViewGroup)Layout4Image.getChildAt(0)).getChildAt(0);
                        if (compartment1 !=null) {
                            compartment1.setBackgroundColor(photo_color_border_value);
                        }

                        View compartment2 = ((ViewGroup)Layout4Image.getChildAt(0)).getChildAt(1);
                        if (compartment2 !=null) {
                            compartment2.setBackgroundColor(photo_color_border_value);
                        }

                        View compartment3 = ((ViewGroup)Layout4Image.getChildAt(0)).getChildAt(2);
                        if (compartment3 !=null) {
                            compartment3.setBackgroundColor(photo_color_border_value);
                        }

                        View compartment4 = ((ViewGroup)Layout4Image.getChildAt(0)).getChildAt(3);
                        if (compartment4 !=null) {
                            compartment4.setBackgroundColor(photo_color_border_value);
                        }
                    }
                }
            }


        }

        try {
            LayoutBigImage = (LinearLayout) findViewById(R.id.LayoutBigImage);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The big-image container gets the same margin and rotation rules; its resize goes to
        // imageViewBig rather than to the container.
        if (LayoutBigImage != null) {
            int LayoutBigImage_left_margin = sharedPref.getInt("LayoutBigImage_left_margin", 0);
            int LayoutBigImage_right_margin = sharedPref.getInt("LayoutBigImage_right_margin", 0);
            int LayoutBigImage_bottom_margin = sharedPref.getInt("LayoutBigImage_bottom_margin", 0);
            int LayoutBigImage_top_margin = sharedPref.getInt("LayoutBigImage_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();
            LayoutBigImage_left_margin_base = lp.leftMargin;
            LayoutBigImage_right_margin_base = lp.rightMargin;
            LayoutBigImage_bottom_margin_base = lp.bottomMargin;
            LayoutBigImage_top_margin_base = lp.topMargin;

            int f_LayoutBigImage_left_margin = LayoutBigImage_left_margin_base - LayoutBigImage_left_margin + LayoutBigImage_right_margin;
            int f_LayoutBigImage_top_margin = LayoutBigImage_top_margin_base - LayoutBigImage_top_margin + LayoutBigImage_bottom_margin;
            int f_LayoutBigImage_right_margin = LayoutBigImage_right_margin_base - LayoutBigImage_right_margin + LayoutBigImage_left_margin;
            int f_LayoutBigImage_bottom_margin = LayoutBigImage_bottom_margin_base - LayoutBigImage_bottom_margin + LayoutBigImage_top_margin;

            lp.setMargins(f_LayoutBigImage_left_margin, f_LayoutBigImage_top_margin, f_LayoutBigImage_right_margin, f_LayoutBigImage_bottom_margin);
            LayoutBigImage.setLayoutParams(lp);


            int LayoutBigImage_rotation_gauche = sharedPref.getInt("LayoutBigImage_rotation_gauche", 0);
            int LayoutBigImage_rotation_droit = sharedPref.getInt("LayoutBigImage_rotation_droit", 0);

            LayoutBigImage_rotation_base = LayoutBigImage.getRotation();



            float f_LayoutBigImage_rotation_base = LayoutBigImage_rotation_base - LayoutBigImage_rotation_gauche + LayoutBigImage_rotation_droit;
            LayoutBigImage.setRotation(f_LayoutBigImage_rotation_base);

            int LayoutBigImage_resize_width = sharedPref.getInt("LayoutBigImage_resize_width", 0);
            int LayoutBigImage_resize_heightt = sharedPref.getInt("LayoutBigImage_resize_height", 0);

            LayoutBigImage_width_base = imageViewBig.getLayoutParams().width;
            LayoutBigImage_height_base = imageViewBig.getLayoutParams().height;

            imageViewBig.getLayoutParams().height = LayoutBigImage_height_base + LayoutBigImage_resize_heightt;
            imageViewBig.getLayoutParams().width = LayoutBigImage_width_base + LayoutBigImage_resize_width;

            int LayoutBigImage_Visibility = -1;
            LayoutBigImage_visibility = sharedPref.getInt("LayoutBigImage_visibility", LayoutBigImage_Visibility);
            if (LayoutBigImage_visibility != -1) {
                LayoutBigImage.setVisibility(LayoutBigImage_visibility);
            }




            int photo_color_border_value = sharedPref.getInt("photo_color_border",0);
            Boolean use_default_border_color = sharedPref.getBoolean("use_default_border_color", true);

            // Border colour for the big image, skipped for template 56. The container and its
            // first child take the colour and each padding is cut to a quarter using integer
            // division, so 20 px becomes 5 px and 3 px becomes 0.
            if (photo_color_border_value !=0) {
                if (use_default_border_color == false && template_number != 56 ) {
                    LayoutBigImage.setBackgroundColor(photo_color_border_value);

                    View big_image = LayoutBigImage.getChildAt(0);
                    if (big_image !=null) {
                        big_image.setBackgroundColor(photo_color_border_value);
                    }
                    int paddingBottom = LayoutBigImage.getPaddingBottom();
                    int paddingTop = LayoutBigImage.getPaddingTop();
                    int paddingRight = LayoutBigImage.getPaddingRight();
                    int paddingLeft = LayoutBigImage.getPaddingLeft();

                    LayoutBigImage.setPadding(paddingLeft/4, paddingTop/4, paddingRight/4, paddingBottom/4);
                }
            }
        }

        try {
            barreNoire_titre = (LinearLayout) findViewById(R.id.barreNoire_titre);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The title bar is moved, rotated and resized as a whole view, with the same formula for
        // each margin.
        if (barreNoire_titre != null) {
            int barreNoire_titre_left_margin = sharedPref.getInt("barreNoire_titre_left_margin", 0);
            int barreNoire_titre_right_margin = sharedPref.getInt("barreNoire_titre_right_margin", 0);
            int barreNoire_titre_bottom_margin = sharedPref.getInt("barreNoire_titre_bottom_margin", 0);
            int barreNoire_titre_top_margin = sharedPref.getInt("barreNoire_titre_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) barreNoire_titre.getLayoutParams();
            barreNoire_titre_left_margin_base = lp.leftMargin;
            barreNoire_titre_right_margin_base = lp.rightMargin;
            barreNoire_titre_bottom_margin_base = lp.bottomMargin;
            barreNoire_titre_top_margin_base = lp.topMargin;

            int f_barreNoire_titre_left_margin = barreNoire_titre_left_margin_base - barreNoire_titre_left_margin + barreNoire_titre_right_margin;
            int f_barreNoire_titre_top_margin = barreNoire_titre_top_margin_base - barreNoire_titre_top_margin + barreNoire_titre_bottom_margin;
            int f_barreNoire_titre_right_margin = barreNoire_titre_right_margin_base - barreNoire_titre_right_margin + barreNoire_titre_left_margin;
            int f_barreNoire_titre_bottom_margin = barreNoire_titre_bottom_margin_base - barreNoire_titre_bottom_margin + barreNoire_titre_top_margin;

            lp.setMargins(f_barreNoire_titre_left_margin, f_barreNoire_titre_top_margin, f_barreNoire_titre_right_margin, f_barreNoire_titre_bottom_margin);
            barreNoire_titre.setLayoutParams(lp);


            int barreNoire_titre_rotation_gauche = sharedPref.getInt("barreNoire_titre_rotation_gauche", 0);
            int barreNoire_titre_rotation_droit = sharedPref.getInt("barreNoire_titre_rotation_droit", 0);

            barreNoire_titre_rotation_base = barreNoire_titre.getRotation();



            float f_barreNoire_titre_rotation_base = barreNoire_titre_rotation_base - barreNoire_titre_rotation_gauche + barreNoire_titre_rotation_droit;
            barreNoire_titre.setRotation(f_barreNoire_titre_rotation_base);

            int barreNoire_titre_resize_width = sharedPref.getInt("barreNoire_titre_resize_width", 0);
            int barreNoire_titre_resize_heightt = sharedPref.getInt("barreNoire_titre_resize_height", 0);

            barreNoire_titre_width_base = barreNoire_titre.getLayoutParams().width;
            barreNoire_titre_height_base = barreNoire_titre.getLayoutParams().height;

            barreNoire_titre.getLayoutParams().height = barreNoire_titre_height_base + barreNoire_titre_resize_heightt;
            barreNoire_titre.getLayoutParams().width = barreNoire_titre_width_base + barreNoire_titre_resize_width;

            int barreNoire_titre_Visibility = -1;
            barreNoire_titre_visibility = sharedPref.getInt("barreNoire_titre_visibility", barreNoire_titre_Visibility);
            if (barreNoire_titre_visibility != -1) {
                barreNoire_titre.setVisibility(barreNoire_titre_visibility);
            }
        }

        // The second strip mirrors the first with Layout4Image2 keys. All four of its image views
        // take imageView1_2's size plus the deltas, so imageView1_2 through imageView4_2 must
        // exist whenever this container does.
        if (Layout4Image_2 != null) {
            int Layout4Image2_left_margin = sharedPref.getInt("Layout4Image2_left_margin", 0);
            int Layout4Image2_right_margin = sharedPref.getInt("Layout4Image2_right_margin", 0);
            int Layout4Image2_bottom_margin = sharedPref.getInt("Layout4Image2_bottom_margin", 0);
            int Layout4Image2_top_margin = sharedPref.getInt("Layout4Image2_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) Layout4Image_2.getLayoutParams();
            Layout4Image2_left_margin_base = lp.leftMargin;
            Layout4Image2_right_margin_base = lp.rightMargin;
            Layout4Image2_bottom_margin_base = lp.bottomMargin;
            Layout4Image2_top_margin_base = lp.topMargin;

            int f_Layout4Image2_left_margin = Layout4Image2_left_margin_base - Layout4Image2_left_margin + Layout4Image2_right_margin;
            int f_Layout4Image2_top_margin = Layout4Image2_top_margin_base - Layout4Image2_top_margin + Layout4Image2_bottom_margin;
            int f_Layout4Image2_right_margin = Layout4Image2_right_margin_base - Layout4Image2_right_margin + Layout4Image2_left_margin;
            int f_Layout4Image2_bottom_margin = Layout4Image2_bottom_margin_base - Layout4Image2_bottom_margin + Layout4Image2_top_margin;

            lp.setMargins(f_Layout4Image2_left_margin, f_Layout4Image2_top_margin, f_Layout4Image2_right_margin, f_Layout4Image2_bottom_margin);
            Layout4Image_2.setLayoutParams(lp);


            int Layout4Image2_rotation_gauche = sharedPref.getInt("Layout4Image2_rotation_gauche", 0);
            int Layout4Image2_rotation_droit = sharedPref.getInt("Layout4Image2_rotation_droit", 0);

            Layout4Image2_rotation_base = Layout4Image_2.getRotation();



            float f_Layout4Image2_rotation_base = Layout4Image2_rotation_base - Layout4Image2_rotation_gauche + Layout4Image2_rotation_droit;
            Layout4Image_2.setRotation(f_Layout4Image2_rotation_base);

            int Layout4Image2_resize_width = sharedPref.getInt("Layout4Image2_resize_width", 0);
            int Layout4Image2_resize_height = sharedPref.getInt("Layout4Image2_resize_height", 0);

            Layout4Image2_width_base = imageView1_2.getLayoutParams().width;
            Layout4Image2_height_base = imageView1_2.getLayoutParams().height;


            imageView1_2.getLayoutParams().height = Layout4Image2_height_base + Layout4Image2_resize_height;
            imageView1_2.getLayoutParams().width = Layout4Image2_width_base + Layout4Image2_resize_width;

            imageView2_2.getLayoutParams().height = Layout4Image2_height_base + Layout4Image2_resize_height;
            imageView2_2.getLayoutParams().width = Layout4Image2_width_base + Layout4Image2_resize_width;
            imageView3_2.getLayoutParams().height = Layout4Image2_height_base + Layout4Image2_resize_height;
            imageView3_2.getLayoutParams().width = Layout4Image2_width_base + Layout4Image2_resize_width;
            imageView4_2.getLayoutParams().height = Layout4Image2_height_base + Layout4Image2_resize_height;
            imageView4_2.getLayoutParams().width = Layout4Image2_width_base + Layout4Image2_resize_width;

            int Layout4Image2_Visibility = -1;
            Layout4Image2_visibility = sharedPref.getInt("Layout4Image2_visibility", Layout4Image2_Visibility);

            if (Layout4Image2_visibility != -1) {
                Layout4Image_2.setVisibility(Layout4Image2_visibility);
            }

            int photo_color_border_value = sharedPref.getInt("photo_color_border",0);
            Boolean use_default_border_color = sharedPref.getBoolean("use_default_border_color", true);

            // Border colour for the second strip uses the same preference pair and the same
            // first-four-cells rule as the first strip.
            if (photo_color_border_value !=0) {
                if (use_default_border_color == false) {
                    Layout4Image_2.setBackgroundColor(Color.TRANSPARENT );
                    if (Layout4Image_2.getChildAt(0) != null) {
                        View compartment1 = ((ViewGroup)Layout4Image_2.getChildAt(0)).getChildAt(0);
                        if (compartment1 !=null) {
                            compartment1.setBackgroundColor(photo_color_border_value);
                        }

                        View compartment2 = ((ViewGroup)Layout4Image_2.getChildAt(0)).getChildAt(1);
                        if (compartment2 !=null) {
                            compartment2.setBackgroundColor(photo_color_border_value);
                        }

                        View compartment3 = ((ViewGroup)Layout4Image_2.getChildAt(0)).getChildAt(2);
                        if (compartment3 !=null) {
                            compartment3.setBackgroundColor(photo_color_border_value);
                        }

                        View compartment4 = ((ViewGroup)Layout4Image_2.getChildAt(0)).getChildAt(3);
                        if (compartment4 !=null) {
                            compartment4.setBackgroundColor(photo_color_border_value);
                        }
                    }
                }
            }



        }

        try {
            Petit1 = (LinearLayout) findViewById(R.id.petit1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Petit1 is the frame of photo 1. The logged values show the stored offsets and the layout
        // margins before the usual margin and rotation formula is applied.
        if (Petit1 != null) {
            int Petit1_left_margin = sharedPref.getInt("Petit1_left_margin", 0);
            int Petit1_right_margin = sharedPref.getInt("Petit1_right_margin", 0);
            int Petit1_bottom_margin = sharedPref.getInt("Petit1_bottom_margin", 0);
            int Petit1_top_margin = sharedPref.getInt("Petit1_top_margin", 0);

            Log.d("RecapPhoto", "Petit1_left_margin="+Petit1_left_margin);
            Log.d("RecapPhoto", "Petit1_right_margin="+Petit1_right_margin);
            Log.d("RecapPhoto", "Petit1_bottom_margin="+Petit1_bottom_margin);
            Log.d("RecapPhoto", "Petit1_top_margin="+Petit1_top_margin);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) Petit1.getLayoutParams();
            Petit1_left_margin_base = lp.leftMargin;
            Petit1_right_margin_base = lp.rightMargin;
            Petit1_bottom_margin_base = lp.bottomMargin;
            Petit1_top_margin_base = lp.topMargin;

            Log.d("RecapPhoto", "Petit1_left_margin_base="+Petit1_left_margin_base);
            Log.d("RecapPhoto", "Petit1_right_margin_base="+Petit1_right_margin_base);
            Log.d("RecapPhoto", "Petit1_bottom_margin_base="+Petit1_bottom_margin_base);
            Log.d("RecapPhoto", "Petit1_top_margin_base="+Petit1_top_margin_base);

            int f_Petit1_left_margin = Petit1_left_margin_base - Petit1_left_margin + Petit1_right_margin;
            int f_Petit1_top_margin = Petit1_top_margin_base - Petit1_top_margin + Petit1_bottom_margin;
            int f_Petit1_right_margin = Petit1_right_margin_base - Petit1_right_margin + Petit1_left_margin;
            int f_Petit1_bottom_margin = Petit1_bottom_margin_base - Petit1_bottom_margin + Petit1_top_margin;

            lp.setMargins(f_Petit1_left_margin, f_Petit1_top_margin, f_Petit1_right_margin, f_Petit1_bottom_margin);
            Petit1.setLayoutParams(lp);


            int Petit1_rotation_gauche = sharedPref.getInt("Petit1_rotation_gauche", 0);
            int Petit1_rotation_droit = sharedPref.getInt("Petit1_rotation_droit", 0);

            Petit1_rotation_base = Petit1.getRotation();

            float f_Petit1_rotation_base = Petit1_rotation_base - Petit1_rotation_gauche + Petit1_rotation_droit;
            Petit1.setRotation(f_Petit1_rotation_base);


            int Petit1_resize_width = sharedPref.getInt("Petit1_resize_width", 0);
            int Petit1_resize_height = sharedPref.getInt("Petit1_resize_height", 0);

            // This runs after the strip block, so imageView1's base here already includes the
            // strip resize: with a strip resize of 20 and a Petit1 resize of 10, a 100 px photo
            // ends up 130 px wide.
            Petit1_width_base = imageView1.getLayoutParams().width;
            Petit1_height_base = imageView1.getLayoutParams().height;
            imageView1.getLayoutParams().height = Petit1_height_base + Petit1_resize_height;
            imageView1.getLayoutParams().width = Petit1_width_base + Petit1_resize_width;

            // For templates 23, 2, 25, 31, 32, 12, 42 and 43 the frame view grows by the same
            // deltas as its photo, so the gap between frame and photo stays the same.
            if (template_number == 23 || template_number == 2 || template_number == 25 || template_number == 31 || template_number == 32 || template_number == 12 || template_number == 42 || template_number == 43) {
                Petit1_width_border_base = Petit1.getLayoutParams().width;
                Petit1_height_bordder_base = Petit1.getLayoutParams().height;
                Petit1.getLayoutParams().height = Petit1_height_bordder_base + Petit1_resize_height;
                Petit1.getLayoutParams().width = Petit1_width_border_base + Petit1_resize_width;
            }
            int defaultValuePetit1_Visibility = -1;
            Petit1_visibility = sharedPref.getInt("Petit1_visibility", defaultValuePetit1_Visibility);
            if (Petit1_visibility != -1) {
                Petit1.setVisibility(Petit1_visibility);
            }

            int photo_color_border_value = sharedPref.getInt("photo_color_border",0);
            Boolean use_default_border_color = sharedPref.getBoolean("use_default_border_color", true);
            // Custom border for the frame: it takes the colour and its padding is quartered, so 16
            // px becomes 4 px of coloured edge around the photo.
            if (photo_color_border_value !=0) {
                if (use_default_border_color == false) {
                    Petit1.setBackgroundColor(photo_color_border_value);

                    int paddingBottom = Petit1.getPaddingBottom();
                    int paddingTop = Petit1.getPaddingTop();
                    int paddingRight = Petit1.getPaddingRight();
                    int paddingLeft = Petit1.getPaddingLeft();

                    Petit1.setPadding(paddingLeft/4, paddingTop/4, paddingRight/4, paddingBottom/4);
                }
            }
        }

        try {
            Petit2 = (LinearLayout) findViewById(R.id.petit2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Petit2 repeats Petit1's steps with the Petit2 keys and imageView2, whose base likewise
        // already includes the strip resize.
        if (Petit2 != null) {
            int Petit2_left_margin = sharedPref.getInt("Petit2_left_margin", 0);
            int Petit2_right_margin = sharedPref.getInt("Petit2_right_margin", 0);
            int Petit2_bottom_margin = sharedPref.getInt("Petit2_bottom_margin", 0);
            int Petit2_top_margin = sharedPref.getInt("Petit2_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) Petit2.getLayoutParams();
            Petit2_left_margin_base = lp.leftMargin;
            Petit2_right_margin_base = lp.rightMargin;
            Petit2_bottom_margin_base = lp.bottomMargin;
            Petit2_top_margin_base = lp.topMargin;

            int f_Petit2_left_margin = Petit2_left_margin_base - Petit2_left_margin + Petit2_right_margin;
            int f_Petit2_top_margin = Petit2_top_margin_base - Petit2_top_margin + Petit2_bottom_margin;
            int f_Petit2_right_margin = Petit2_right_margin_base - Petit2_right_margin + Petit2_left_margin;
            int f_Petit2_bottom_margin = Petit2_bottom_margin_base - Petit2_bottom_margin + Petit2_top_margin;

            lp.setMargins(f_Petit2_left_margin, f_Petit2_top_margin, f_Petit2_right_margin, f_Petit2_bottom_margin);
            Petit2.setLayoutParams(lp);


            int Petit2_rotation_gauche = sharedPref.getInt("Petit2_rotation_gauche", 0);
            int Petit2_rotation_droit = sharedPref.getInt("Petit2_rotation_droit", 0);

            Petit2_rotation_base = Petit2.getRotation();

            float f_Petit2_rotation_base = Petit2_rotation_base - Petit2_rotation_gauche + Petit2_rotation_droit;
            Petit2.setRotation(f_Petit2_rotation_base);


            int Petit2_resize_width = sharedPref.getInt("Petit2_resize_width", 0);
            int Petit2_resize_height = sharedPref.getInt("Petit2_resize_height", 0);

            Petit2_width_base = imageView2.getLayoutParams().width;
            Petit2_height_base = imageView2.getLayoutParams().height;


            imageView2.getLayoutParams().height = Petit2_height_base + Petit2_resize_height;
            imageView2.getLayoutParams().width = Petit2_width_base + Petit2_resize_width;

            // The same template list decides whether the Petit2 frame grows with its photo.
            if (template_number == 23 || template_number == 2 || template_number == 25 || template_number == 31 || template_number == 32 || template_number == 12 || template_number == 42 || template_number == 43) {
                Petit2_width_border_base = Petit2.getLayoutParams().width;
                Petit2_height_bordder_base = Petit2.getLayoutParams().height;
                Petit2.getLayoutParams().height = Petit2_height_bordder_base + Petit2_resize_height;
                Petit2.getLayoutParams().width = Petit2_width_border_base + Petit2_resize_width;
            }

            int defaultValuePetit2_Visibility = -1;
            Petit2_visibility = sharedPref.getInt("Petit2_visibility", defaultValuePetit2_Visibility);
            if (Petit2_visibility != -1) {
                Petit2.setVisibility(Petit2_visibility);
            }


            int photo_color_border_value = sharedPref.getInt("photo_color_border",0);
            Boolean use_default_border_color = sharedPref.getBoolean("use_default_border_color", true);
            if (photo_color_border_value !=0) {
                if (use_default_border_color == false) {
                    Petit2.setBackgroundColor(photo_color_border_value);

                    int paddingBottom = Petit2.getPaddingBottom();
                    int paddingTop = Petit2.getPaddingTop();
                    int paddingRight = Petit2.getPaddingRight();
                    int paddingLeft = Petit2.getPaddingLeft();

                    Petit2.setPadding(paddingLeft/4, paddingTop/4, paddingRight/4, paddingBottom/4);
                }
            }
        }
        try {
            Petit3 = (LinearLayout) findViewById(R.id.petit3);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Petit3 repeats the same steps with imageView3 and its own keys; none of the Petit blocks
        // depend on each other's values.
        if (Petit3 != null) {

            int Petit3_left_margin = sharedPref.getInt("Petit3_left_margin", 0);
            int Petit3_right_margin = sharedPref.getInt("Petit3_right_margin", 0);
            int Petit3_bottom_margin = sharedPref.getInt("Petit3_bottom_margin", 0);
            int Petit3_top_margin = sharedPref.getInt("Petit3_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) Petit3.getLayoutParams();
            Petit3_left_margin_base = lp.leftMargin;
            Petit3_right_margin_base = lp.rightMargin;
            Petit3_bottom_margin_base = lp.bottomMargin;
            Petit3_top_margin_base = lp.topMargin;

            int f_Petit3_left_margin = Petit3_left_margin_base - Petit3_left_margin + Petit3_right_margin;
            int f_Petit3_top_margin = Petit3_top_margin_base - Petit3_top_margin + Petit3_bottom_margin;
            int f_Petit3_right_margin = Petit3_right_margin_base - Petit3_right_margin + Petit3_left_margin;
            int f_Petit3_bottom_margin = Petit3_bottom_margin_base - Petit3_bottom_margin + Petit3_top_margin;

            lp.setMargins(f_Petit3_left_margin, f_Petit3_top_margin, f_Petit3_right_margin, f_Petit3_bottom_margin);
            Petit3.setLayoutParams(lp);


            int Petit3_rotation_gauche = sharedPref.getInt("Petit3_rotation_gauche", 0);
            int Petit3_rotation_droit = sharedPref.getInt("Petit3_rotation_droit", 0);
            Petit3_rotation_base = Petit3.getRotation();

            float f_Petit3_rotation_base = Petit3_rotation_base - Petit3_rotation_gauche + Petit3_rotation_droit;
            Petit3.setRotation(f_Petit3_rotation_base);

            int Petit3_resize_width = sharedPref.getInt("Petit3_resize_width", 0);
            int Petit3_resize_height = sharedPref.getInt("Petit3_resize_height", 0);

            Petit3_width_base = imageView3.getLayoutParams().width;
            Petit3_height_base = imageView3.getLayoutParams().height;

            imageView3.getLayoutParams().height = Petit3_height_base + Petit3_resize_height;
            imageView3.getLayoutParams().width = Petit3_width_base + Petit3_resize_width;

            // Frame growth again applies only to the listed templates; in others only the photo
            // inside changes size.
            if (template_number == 23 || template_number == 2 || template_number == 25 || template_number == 31 || template_number == 32 || template_number == 12 || template_number == 42 || template_number == 43) {
                Petit3_width_border_base = Petit3.getLayoutParams().width;
                Petit3_height_bordder_base = Petit3.getLayoutParams().height;
                Petit3.getLayoutParams().height = Petit3_height_bordder_base + Petit3_resize_height;
                Petit3.getLayoutParams().width = Petit3_width_border_base + Petit3_resize_width;
            }

            int defaultValuePetit3_Visibility = -1;
            Petit3_visibility = sharedPref.getInt("Petit3_visibility", defaultValuePetit3_Visibility);
            if (Petit3_visibility != -1) {
                Petit3.setVisibility(Petit3_visibility);
            }

            int photo_color_border_value = sharedPref.getInt("photo_color_border",0);
            Boolean use_default_border_color = sharedPref.getBoolean("use_default_border_color", true);
            if (photo_color_border_value !=0) {
                if (use_default_border_color == false) {
                    Petit3.setBackgroundColor(photo_color_border_value);

                    int paddingBottom = Petit3.getPaddingBottom();
                    int paddingTop = Petit3.getPaddingTop();
                    int paddingRight = Petit3.getPaddingRight();
                    int paddingLeft = Petit3.getPaddingLeft();

                    Petit3.setPadding(paddingLeft/4, paddingTop/4, paddingRight/4, paddingBottom/4);
                }
            }
        }

        try {
            Petit4 = (LinearLayout) findViewById(R.id.petit4);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Petit4 completes the first strip's frames with imageView4.
        if (Petit4 != null) {

            int Petit4_left_margin = sharedPref.getInt("Petit4_left_margin", 0);
            int Petit4_right_margin = sharedPref.getInt("Petit4_right_margin", 0);
            int Petit4_bottom_margin = sharedPref.getInt("Petit4_bottom_margin", 0);
            int Petit4_top_margin = sharedPref.getInt("Petit4_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) Petit4.getLayoutParams();
            Petit4_left_margin_base = lp.leftMargin;
            Petit4_right_margin_base = lp.rightMargin;
            Petit4_bottom_margin_base = lp.bottomMargin;
            Petit4_top_margin_base = lp.topMargin;

            int f_Petit4_left_margin = Petit4_left_margin_base - Petit4_left_margin + Petit4_right_margin;
            int f_Petit4_top_margin = Petit4_top_margin_base - Petit4_top_margin + Petit4_bottom_margin;
            int f_Petit4_right_margin = Petit4_right_margin_base - Petit4_right_margin + Petit4_left_margin;
            int f_Petit4_bottom_margin = Petit4_bottom_margin_base - Petit4_bottom_margin + Petit4_top_margin;

            lp.setMargins(f_Petit4_left_margin, f_Petit4_top_margin, f_Petit4_right_margin, f_Petit4_bottom_margin);
            Petit4.setLayoutParams(lp);


            int Petit4_rotation_gauche = sharedPref.getInt("Petit4_rotation_gauche", 0);
            int Petit4_rotation_droit = sharedPref.getInt("Petit4_rotation_droit", 0);
            Petit4_rotation_base = Petit4.getRotation();

            float f_Petit4_rotation_base = Petit4_rotation_base - Petit4_rotation_gauche + Petit4_rotation_droit;
            Petit4.setRotation(f_Petit4_rotation_base);

            int Petit4_resize_width = sharedPref.getInt("Petit4_resize_width", 0);
            int Petit4_resize_height = sharedPref.getInt("Petit4_resize_height", 0);

            Petit4_width_base = imageView4.getLayoutParams().width;
            Petit4_height_base = imageView4.getLayoutParams().height;

            imageView4.getLayoutParams().height = Petit4_height_base + Petit4_resize_height;
            imageView4.getLayoutParams().width = Petit4_width_base + Petit4_resize_width;

            if (template_number == 23 || template_number == 2 || template_number == 25 || template_number == 31 || template_number == 32 || template_number == 12 || template_number == 42 || template_number == 43) {
                Petit4_width_border_base = Petit4.getLayoutParams().width;
                Petit4_height_bordder_base = Petit4.getLayoutParams().height;
                Petit4.getLayoutParams().height = Petit4_height_bordder_base + Petit4_resize_height;
                Petit4.getLayoutParams().width = Petit4_width_border_base + Petit4_resize_width;
            }
            int defaultValuePetit4_Visibility = -1;
            Petit4_visibility = sharedPref.getInt("Petit4_visibility", defaultValuePetit4_Visibility);
            if (Petit4_visibility != -1) {
                Petit4.setVisibility(Petit4_visibility);
            }

            int photo_color_border_value = sharedPref.getInt("photo_color_border",0);
            Boolean use_default_border_color = sharedPref.getBoolean("use_default_border_color", true);
            // As for the other frames, the border colour and quartered padding apply only with a
            // non-zero colour and the default colour switched off.
            if (photo_color_border_value !=0) {
                if (use_default_border_color == false) {
                    Petit4.setBackgroundColor(photo_color_border_value);

                    int paddingBottom = Petit4.getPaddingBottom();
                    int paddingTop = Petit4.getPaddingTop();
                    int paddingRight = Petit4.getPaddingRight();
                    int paddingLeft = Petit4.getPaddingLeft();

                    Petit4.setPadding(paddingLeft/4, paddingTop/4, paddingRight/4, paddingBottom/4);
                }
            }
        }
        try {
            Petit1_2 = (LinearLayout) findViewById(R.id.petit1_2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Petit1_2 frames photo 1 of the second strip; imageView1_2's base already includes the
        // Layout4Image_2 resize applied earlier.
        if (Petit1_2 != null) {
            int Petit1_2_left_margin = sharedPref.getInt("Petit1_2_left_margin", 0);
            int Petit1_2_right_margin = sharedPref.getInt("Petit1_2_right_margin", 0);
            int Petit1_2_bottom_margin = sharedPref.getInt("Petit1_2_bottom_margin", 0);
            int Petit1_2_top_margin = sharedPref.getInt("Petit1_2_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) Petit1_2.getLayoutParams();
            Petit1_2_left_margin_base = lp.leftMargin;
            Petit1_2_right_margin_base = lp.rightMargin;
            Petit1_2_bottom_margin_base = lp.bottomMargin;
            Petit1_2_top_margin_base = lp.topMargin;

            int f_Petit1_2_left_margin = Petit1_2_left_margin_base - Petit1_2_left_margin + Petit1_2_right_margin;
            int f_Petit1_2_top_margin = Petit1_2_top_margin_base - Petit1_2_top_margin + Petit1_2_bottom_margin;
            int f_Petit1_2_right_margin = Petit1_2_right_margin_base - Petit1_2_right_margin + Petit1_2_left_margin;
            int f_Petit1_2_bottom_margin = Petit1_2_bottom_margin_base - Petit1_2_bottom_margin + Petit1_2_top_margin;

            lp.setMargins(f_Petit1_2_left_margin, f_Petit1_2_top_margin, f_Petit1_2_right_margin, f_Petit1_2_bottom_margin);
            Petit1_2.setLayoutParams(lp);


            int Petit1_2_rotation_gauche = sharedPref.getInt("Petit1_2_rotation_gauche", 0);
            int Petit1_2_rotation_droit = sharedPref.getInt("Petit1_2_rotation_droit", 0);

            Petit1_2_rotation_base = Petit1_2.getRotation();

            float f_Petit1_2_rotation_base = Petit1_2_rotation_base - Petit1_2_rotation_gauche + Petit1_2_rotation_droit;
            Petit1_2.setRotation(f_Petit1_2_rotation_base);


            int Petit1_2_resize_width = sharedPref.getInt("Petit1_2_resize_width", 0);
            int Petit1_2_resize_height = sharedPref.getInt("Petit1_2_resize_height", 0);

            Petit1_2_width_base = imageView1_2.getLayoutParams().width;
            Petit1_2_height_base = imageView1_2.getLayoutParams().height;


            imageView1_2.getLayoutParams().height = Petit1_2_height_base + Petit1_2_resize_height;
            imageView1_2.getLayoutParams().width = Petit1_2_width_base + Petit1_2_resize_width;

            if (template_number == 23 || template_number == 2 || template_number == 25 || template_number == 31 || template_number == 32 || template_number == 12 || template_number == 42 || template_number == 43) {
                Petit1_2_width_border_base = Petit1_2.getLayoutParams().width;
                Petit1_2_height_bordder_base = Petit1_2.getLayoutParams().height;
                Petit1_2.getLayoutParams().height = Petit1_2_height_bordder_base + Petit1_2_resize_height;
                Petit1_2.getLayoutParams().width = Petit1_2_width_border_base + Petit1_2_resize_width;
            }

            int defaultValuePetit1_2_Visibility = -1;
            Petit1_2_visibility = sharedPref.getInt("Petit1_2_visibility", defaultValuePetit1_2_Visibility);
            if (Petit1_2_visibility != -1) {
                Petit1_2.setVisibility(Petit1_2_visibility);
            }

            int photo_color_border_value = sharedPref.getInt("photo_color_border",0);
            Boolean use_default_border_color = sharedPref.getBoolean("use_default_border_color", true);
            if (photo_color_border_value !=0) {
                if (use_default_border_color == false) {
                    Petit1_2.setBackgroundColor(photo_color_border_value);

                    int paddingBottom = Petit1_2.getPaddingBottom();
                    int paddingTop = Petit1_2.getPaddingTop();
                    int paddingRight = Petit1_2.getPaddingRight();
                    int paddingLeft = Petit1_2.getPaddingLeft();

                    Petit1_2.setPadding(paddingLeft/4, paddingTop/4, paddingRight/4, paddingBottom/4);
                }
            }
        }

        try {
            Petit2_2 = (LinearLayout) findViewById(R.id.petit2_2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Petit2_2 repeats the steps with imageView2_2 and its own keys.
        if (Petit2_2 != null) {
            int Petit2_2_left_margin = sharedPref.getInt("Petit2_2_left_margin", 0);
            int Petit2_2_right_margin = sharedPref.getInt("Petit2_2_right_margin", 0);
            int Petit2_2_bottom_margin = sharedPref.getInt("Petit2_2_bottom_margin", 0);
            int Petit2_2_top_margin = sharedPref.getInt("Petit2_2_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) Petit2_2.getLayoutParams();
            Petit2_2_left_margin_base = lp.leftMargin;
            Petit2_2_right_margin_base = lp.rightMargin;
            Petit2_2_bottom_margin_base = lp.bottomMargin;
            Petit2_2_top_margin_base = lp.topMargin;

            int f_Petit2_2_left_margin = Petit2_2_left_margin_base - Petit2_2_left_margin + Petit2_2_right_margin;
            int f_Petit2_2_top_margin = Petit2_2_top_margin_base - Petit2_2_top_margin + Petit2_2_bottom_margin;
            int f_Petit2_2_right_margin = Petit2_2_right_margin_base - Petit2_2_right_margin + Petit2_2_left_margin;
            int f_Petit2_2_bottom_margin = Petit2_2_bottom_margin_base - Petit2_2_bottom_margin + Petit2_2_top_margin;

            lp.setMargins(f_Petit2_2_left_margin, f_Petit2_2_top_margin, f_Petit2_2_right_margin, f_Petit2_2_bottom_margin);
            Petit2_2.setLayoutParams(lp);


            int Petit2_2_rotation_gauche = sharedPref.getInt("Petit2_2_rotation_gauche", 0);
            int Petit2_2_rotation_droit = sharedPref.getInt("Petit2_2_rotation_droit", 0);

            Petit2_2_rotation_base = Petit2_2.getRotation();

            float f_Petit2_2_rotation_base = Petit2_2_rotation_base - Petit2_2_rotation_gauche + Petit2_2_rotation_droit;
            Petit2_2.setRotation(f_Petit2_2_rotation_base);


            int Petit2_2_resize_width = sharedPref.getInt("Petit2_2_resize_width", 0);
            int Petit2_2_resize_height = sharedPref.getInt("Petit2_2_resize_height", 0);

            Petit2_2_width_base = imageView2_2.getLayoutParams().width;
            Petit2_2_height_base = imageView2_2.getLayoutParams().height;


            imageView2_2.getLayoutParams().height = Petit2_2_height_base + Petit2_2_resize_height;
            imageView2_2.getLayoutParams().width = Petit2_2_width_base + Petit2_2_resize_width;

            if (template_number == 23 || template_number == 2 || template_number == 25 || template_number == 31 || template_number == 32 || template_number == 12 || template_number == 42 || template_number == 43) {
                Petit2_2_width_border_base = Petit2_2.getLayoutParams().width;
                Petit2_2_height_bordder_base = Petit2_2.getLayoutParams().height;
                Petit2_2.getLayoutParams().height = Petit2_2_height_bordder_base + Petit2_2_resize_height;
                Petit2_2.getLayoutParams().width = Petit2_2_width_border_base + Petit2_2_resize_width;
            }
            int defaultValuePetit2_2_Visibility = -1;
            Petit2_2_visibility = sharedPref.getInt("Petit2_2_visibility", defaultValuePetit2_2_Visibility);
            if (Petit2_2_visibility != -1) {
                Petit2_2.setVisibility(Petit2_2_visibility);
            }

            int photo_color_border_value = sharedPref.getInt("photo_color_border",0);
            Boolean use_default_border_color = sharedPref.getBoolean("use_default_border_color", true);
            if (photo_color_border_value !=0) {
                if (use_default_border_color == false) {
                    Petit2_2.setBackgroundColor(photo_color_border_value);

                    int paddingBottom = Petit2_2.getPaddingBottom();
                    int paddingTop = Petit2_2.getPaddingTop();
                    int paddingRight = Petit2_2.getPaddingRight();
                    int paddingLeft = Petit2_2.getPaddingLeft();

                    Petit2_2.setPadding(paddingLeft/4, paddingTop/4, paddingRight/4, paddingBottom/4);
                }
            }
        }

        try {
            Petit3_2 = (LinearLayout) findViewById(R.id.petit3_2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Petit3_2 repeats the steps with imageView3_2.
        if (Petit3_2 != null) {

            int Petit3_2_left_margin = sharedPref.getInt("Petit3_2_left_margin", 0);
            int Petit3_2_right_margin = sharedPref.getInt("Petit3_2_right_margin", 0);
            int Petit3_2_bottom_margin = sharedPref.getInt("Petit3_2_bottom_margin", 0);
            int Petit3_2_top_margin = sharedPref.getInt("Petit3_2_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) Petit3_2.getLayoutParams();
            Petit3_2_left_margin_base = lp.leftMargin;
            Petit3_2_right_margin_base = lp.rightMargin;
            Petit3_2_bottom_margin_base = lp.bottomMargin;
            Petit3_2_top_margin_base = lp.topMargin;

            int f_Petit3_2_left_margin = Petit3_2_left_margin_base - Petit3_2_left_margin + Petit3_2_right_margin;
            int f_Petit3_2_top_margin = Petit3_2_top_margin_base - Petit3_2_top_margin + Petit3_2_bottom_margin;
            int f_Petit3_2_right_margin = Petit3_2_right_margin_base - Petit3_2_right_margin + Petit3_2_left_margin;
            int f_Petit3_2_bottom_margin = Petit3_2_bottom_margin_base - Petit3_2_bottom_margin + Petit3_2_top_margin;

            lp.setMargins(f_Petit3_2_left_margin, f_Petit3_2_top_margin, f_Petit3_2_right_margin, f_Petit3_2_bottom_margin);
            Petit3_2.setLayoutParams(lp);


            int Petit3_2_rotation_gauche = sharedPref.getInt("Petit3_2_rotation_gauche", 0);
            int Petit3_2_rotation_droit = sharedPref.getInt("Petit3_2_rotation_droit", 0);
            Petit3_2_rotation_base = Petit3_2.getRotation();

            float f_Petit3_2_rotation_base = Petit3_2_rotation_base - Petit3_2_rotation_gauche + Petit3_2_rotation_droit;
            Petit3_2.setRotation(f_Petit3_2_rotation_base);

            int Petit3_2_resize_width = sharedPref.getInt("Petit3_2_resize_width", 0);
            int Petit3_2_resize_height = sharedPref.getInt("Petit3_2_resize_height", 0);

            Petit3_2_width_base = imageView3_2.getLayoutParams().width;
            Petit3_2_height_base = imageView3_2.getLayoutParams().height;

            imageView3_2.getLayoutParams().height = Petit3_2_height_base + Petit3_2_resize_height;
            imageView3_2.getLayoutParams().width = Petit3_2_width_base + Petit3_2_resize_width;

            if (template_number == 23 || template_number == 2 || template_number == 25 || template_number == 31 || template_number == 32 || template_number == 12 || template_number == 42 || template_number == 43) {
                Petit3_2_width_border_base = Petit3_2.getLayoutParams().width;
                Petit3_2_height_bordder_base = Petit3_2.getLayoutParams().height;
                Petit3_2.getLayoutParams().height = Petit3_2_height_bordder_base + Petit3_2_resize_height;
                Petit3_2.getLayoutParams().width = Petit3_2_width_border_base + Petit3_2_resize_width;
            }

            int defaultValuePetit3_2_Visibility = -1;
            Petit3_2_visibility = sharedPref.getInt("Petit3_2_visibility", defaultValuePetit3_2_Visibility);
            if (Petit3_2_visibility != -1) {
                Petit3_2.setVisibility(Petit3_2_visibility);
            }
            int photo_color_border_value = sharedPref.getInt("photo_color_border",0);
            Boolean use_default_border_color = sharedPref.getBoolean("use_default_border_color", true);
            if (photo_color_border_value !=0) {
                if (use_default_border_color == false) {
                    Petit3_2.setBackgroundColor(photo_color_border_value);

                    int paddingBottom = Petit3_2.getPaddingBottom();
                    int paddingTop = Petit3_2.getPaddingTop();
                    int paddingRight = Petit3_2.getPaddingRight();
                    int paddingLeft = Petit3_2.getPaddingLeft();

                    Petit3_2.setPadding(paddingLeft/4, paddingTop/4, paddingRight/4, paddingBottom/4);
                }
            }
        }

        try {
            Petit4_2 = (LinearLayout) findViewById(R.id.petit4_2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Petit4_2 repeats the steps with imageView4_2, the last of the second strip's frames.
        if (Petit4_2 != null) {

            int Petit4_2_left_margin = sharedPref.getInt("Petit4_2_left_margin", 0);
            int Petit4_2_right_margin = sharedPref.getInt("Petit4_2_right_margin", 0);
            int Petit4_2_bottom_margin = sharedPref.getInt("Petit4_2_bottom_margin", 0);
            int Petit4_2_top_margin = sharedPref.getInt("Petit4_2_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) Petit4_2.getLayoutParams();
            Petit4_2_left_margin_base = lp.leftMargin;
            Petit4_2_right_margin_base = lp.rightMargin;
            Petit4_2_bottom_margin_base = lp.bottomMargin;
            Petit4_2_top_margin_base = lp.topMargin;

            int f_Petit4_2_left_margin = Petit4_2_left_margin_base - Petit4_2_left_margin + Petit4_2_right_margin;
            int f_Petit4_2_top_margin = Petit4_2_top_margin_base - Petit4_2_top_margin + Petit4_2_bottom_margin;
            int f_Petit4_2_right_margin = Petit4_2_right_margin_base - Petit4_2_right_margin + Petit4_2_left_margin;
            int f_Petit4_2_bottom_margin = Petit4_2_bottom_margin_base - Petit4_2_bottom_margin + Petit4_2_top_margin;

            lp.setMargins(f_Petit4_2_left_margin, f_Petit4_2_top_margin, f_Petit4_2_right_margin, f_Petit4_2_bottom_margin);
            Petit4_2.setLayoutParams(lp);


            int Petit4_2_rotation_gauche = sharedPref.getInt("Petit4_2_rotation_gauche", 0);
            int Petit4_2_rotation_droit = sharedPref.getInt("Petit4_2_rotation_droit", 0);
            Petit4_2_rotation_base = Petit4_2.getRotation();

            float f_Petit4_2_rotation_base = Petit4_2_rotation_base - Petit4_2_rotation_gauche + Petit4_2_rotation_droit;
            Petit4_2.setRotation(f_Petit4_2_rotation_base);

            int Petit4_2_resize_width = sharedPref.getInt("Petit4_2_resize_width", 0);
            int Petit4_2_resize_height = sharedPref.getInt("Petit4_2_resize_height", 0);

            Petit4_2_width_base = imageView4_2.getLayoutParams().width;
            Petit4_2_height_base = imageView4_2.getLayoutParams().height;

            imageView4_2.getLayoutParams().height = Petit4_2_height_base + Petit4_2_resize_height;
            imageView4_2.getLayoutParams().width = Petit4_2_width_base + Petit4_2_resize_width;

            if (template_number == 23 || template_number == 2 || template_number == 25 || template_number == 31 || template_number == 32 || template_number == 12 || template_number == 42 || template_number == 43) {
                Petit4_2_width_border_base = Petit4_2.getLayoutParams().width;
                Petit4_2_height_bordder_base = Petit4_2.getLayoutParams().height;
                Petit4_2.getLayoutParams().height = Petit4_2_height_bordder_base + Petit4_2_resize_height;
                Petit4_2.getLayoutParams().width = Petit4_2_width_border_base + Petit4_2_resize_width;
            }
            int defaultValuePetit4_2_Visibility = -1;
            Petit4_2_visibility = sharedPref.getInt("Petit4_2_visibility", defaultValuePetit4_2_Visibility);
            if (Petit4_2_visibility != -1) {
                Petit4_2.setVisibility(Petit4_2_visibility);
            }

            int photo_color_border_value = sharedPref.getInt("photo_color_border",0);
            Boolean use_default_border_color = sharedPref.getBoolean("use_default_border_color", true);
            if (photo_color_border_value !=0) {
                if (use_default_border_color == false) {
                    Petit4_2.setBackgroundColor(photo_color_border_value);

                    int paddingBottom = Petit4_2.getPaddingBottom();
                    int paddingTop = Petit4_2.getPaddingTop();
                    int paddingRight = Petit4_2.getPaddingRight();
                    int paddingLeft = Petit4_2.getPaddingLeft();

                    Petit4_2.setPadding(paddingLeft/4, paddingTop/4, paddingRight/4, paddingBottom/4);
                }
            }
        }



        //layout ropeLin
        try {
            ropeLin = (LinearLayout) findViewById(R.id.ropeLin);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // ropeLin is moved, rotated, resized as a view and optionally hidden, with its own keys;
        // unlike the photo frames, no image view is resized.
        if (ropeLin != null) {
            int ropeLin_left_margin = sharedPref.getInt("ropeLin_left_margin", 0);
            int ropeLin_right_margin = sharedPref.getInt("ropeLin_right_margin", 0);
            int ropeLin_bottom_margin = sharedPref.getInt("ropeLin_bottom_margin", 0);
            int ropeLin_top_margin = sharedPref.getInt("ropeLin_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ropeLin.getLayoutParams();
            ropeLin_left_margin_base = lp.leftMargin;
            ropeLin_right_margin_base = lp.rightMargin;
            ropeLin_bottom_margin_base = lp.bottomMargin;
            ropeLin_top_margin_base = lp.topMargin;

            int f_ropeLin_left_margin = ropeLin_left_margin_base - ropeLin_left_margin + ropeLin_right_margin;
            int f_ropeLin_top_margin = ropeLin_top_margin_base - ropeLin_top_margin + ropeLin_bottom_margin;
            int f_ropeLin_right_margin = ropeLin_right_margin_base - ropeLin_right_margin + ropeLin_left_margin;
            int f_ropeLin_bottom_margin = ropeLin_bottom_margin_base - ropeLin_bottom_margin + ropeLin_top_margin;

            lp.setMargins(f_ropeLin_left_margin, f_ropeLin_top_margin, f_ropeLin_right_margin, f_ropeLin_bottom_margin);
            ropeLin.setLayoutParams(lp);


            int ropeLin_rotation_gauche = sharedPref.getInt("ropeLin_rotation_gauche", 0);
            int ropeLin_rotation_droit = sharedPref.getInt("ropeLin_rotation_droit", 0);

            ropeLin_rotation_base = ropeLin.getRotation();

            float f_ropeLin_rotation_base = ropeLin_rotation_base - ropeLin_rotation_gauche + ropeLin_rotation_droit;
            ropeLin.setRotation(f_ropeLin_rotation_base);


            int ropeLin_resize_width = sharedPref.getInt("ropeLin_resize_width", 0);
            int ropeLin_resize_height = sharedPref.getInt("ropeLin_resize_height", 0);

            ropeLin_width_base = ropeLin.getLayoutParams().width;
            ropeLin_height_base = ropeLin.getLayoutParams().height;
            ropeLin.getLayoutParams().height = ropeLin_height_base + ropeLin_resize_height;
            ropeLin.getLayoutParams().width = ropeLin_width_base + ropeLin_resize_width;

            int defaultValueropeLin_Visibility = -1;
            ropeLin_visibility = sharedPref.getInt("ropeLin_visibility", defaultValueropeLin_Visibility);
            if (ropeLin_visibility != -1) {
                ropeLin.setVisibility(ropeLin_visibility);
            }
        }

        //layout pincevide
        try {
            pincevide = (LinearLayout) findViewById(R.id.pincevide);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // pincevide follows the same rules as ropeLin with its own keys.
        if (pincevide != null) {
            int pincevide_left_margin = sharedPref.getInt("pincevide_left_margin", 0);
            int pincevide_right_margin = sharedPref.getInt("pincevide_right_margin", 0);
            int pincevide_bottom_margin = sharedPref.getInt("pincevide_bottom_margin", 0);
            int pincevide_top_margin = sharedPref.getInt("pincevide_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pincevide.getLayoutParams();
            pincevide_left_margin_base = lp.leftMargin;
            pincevide_right_margin_base = lp.rightMargin;
            pincevide_bottom_margin_base = lp.bottomMargin;
            pincevide_top_margin_base = lp.topMargin;

            int f_pincevide_left_margin = pincevide_left_margin_base - pincevide_left_margin + pincevide_right_margin;
            int f_pincevide_top_margin = pincevide_top_margin_base - pincevide_top_margin + pincevide_bottom_margin;
            int f_pincevide_right_margin = pincevide_right_margin_base - pincevide_right_margin + pincevide_left_margin;
            int f_pincevide_bottom_margin = pincevide_bottom_margin_base - pincevide_bottom_margin + pincevide_top_margin;

            lp.setMargins(f_pincevide_left_margin, f_pincevide_top_margin, f_pincevide_right_margin, f_pincevide_bottom_margin);
            pincevide.setLayoutParams(lp);


            int pincevide_rotation_gauche = sharedPref.getInt("pincevide_rotation_gauche", 0);
            int pincevide_rotation_droit = sharedPref.getInt("pincevide_rotation_droit", 0);

            pincevide_rotation_base = pincevide.getRotation();

            float f_pincevide_rotation_base = pincevide_rotation_base - pincevide_rotation_gauche + pincevide_rotation_droit;
            pincevide.setRotation(f_pincevide_rotation_base);


            int pincevide_resize_width = sharedPref.getInt("pincevide_resize_width", 0);
            int pincevide_resize_height = sharedPref.getInt("pincevide_resize_height", 0);

            pincevide_width_base = pincevide.getLayoutParams().width;
            pincevide_height_base = pincevide.getLayoutParams().height;
            pincevide.getLayoutParams().height = pincevide_height_base + pincevide_resize_height;
            pincevide.getLayoutParams().width = pincevide_width_base + pincevide_resize_width;

            int defaultValuepincevide_Visibility = -1;
            pincevide_visibility = sharedPref.getInt("pincevide_visibility", defaultValuepincevide_Visibility);
            if (pincevide_visibility != -1) {
                pincevide.setVisibility(pincevide_visibility);
            }
        }



        //layout pince1
        try {
            pince1 = (LinearLayout) findViewById(R.id.pince1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // pince1 to pince4 follow the same rules, each with its own keys; each block runs only
        // when its view exists in the layout.
        if (pince1 != null) {
            int pince1_left_margin = sharedPref.getInt("pince1_left_margin", 0);
            int pince1_right_margin = sharedPref.getInt("pince1_right_margin", 0);
            int pince1_bottom_margin = sharedPref.getInt("pince1_bottom_margin", 0);
            int pince1_top_margin = sharedPref.getInt("pince1_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pince1.getLayoutParams();
            pince1_left_margin_base = lp.leftMargin;
            pince1_right_margin_base = lp.rightMargin;
            pince1_bottom_margin_base = lp.bottomMargin;
            pince1_top_margin_base = lp.topMargin;

            int f_pince1_left_margin = pince1_left_margin_base - pince1_left_margin + pince1_right_margin;
            int f_pince1_top_margin = pince1_top_margin_base - pince1_top_margin + pince1_bottom_margin;
            int f_pince1_right_margin = pince1_right_margin_base - pince1_right_margin + pince1_left_margin;
            int f_pince1_bottom_margin = pince1_bottom_margin_base - pince1_bottom_margin + pince1_top_margin;

            lp.setMargins(f_pince1_left_margin, f_pince1_top_margin, f_pince1_right_margin, f_pince1_bottom_margin);
            pince1.setLayoutParams(lp);


            int pince1_rotation_gauche = sharedPref.getInt("pince1_rotation_gauche", 0);
            int pince1_rotation_droit = sharedPref.getInt("pince1_rotation_droit", 0);

            pince1_rotation_base = pince1.getRotation();

            float f_pince1_rotation_base = pince1_rotation_base - pince1_rotation_gauche + pince1_rotation_droit;
            pince1.setRotation(f_pince1_rotation_base);


            int pince1_resize_width = sharedPref.getInt("pince1_resize_width", 0);
            int pince1_resize_height = sharedPref.getInt("pince1_resize_height", 0);

            pince1_width_base = pince1.getLayoutParams().width;
            pince1_height_base = pince1.getLayoutParams().height;
            pince1.getLayoutParams().height = pince1_height_base + pince1_resize_height;
            pince1.getLayoutParams().width = pince1_width_base + pince1_resize_width;

            int defaultValuepince1_Visibility = -1;
            pince1_visibility = sharedPref.getInt("pince1_visibility", defaultValuepince1_Visibility);
            if (pince1_visibility != -1) {
                pince1.setVisibility(pince1_visibility);
            }
        }

        //layout pince2
        try {
            pince2 = (LinearLayout) findViewById(R.id.pince2);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // pince2 with its own keys.
        if (pince2 != null) {
            int pince2_left_margin = sharedPref.getInt("pince2_left_margin", 0);
            int pince2_right_margin = sharedPref.getInt("pince2_right_margin", 0);
            int pince2_bottom_margin = sharedPref.getInt("pince2_bottom_margin", 0);
            int pince2_top_margin = sharedPref.getInt("pince2_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pince2.getLayoutParams();
            pince2_left_margin_base = lp.leftMargin;
            pince2_right_margin_base = lp.rightMargin;
            pince2_bottom_margin_base = lp.bottomMargin;
            pince2_top_margin_base = lp.topMargin;

            int f_pince2_left_margin = pince2_left_margin_base - pince2_left_margin + pince2_right_margin;
            int f_pince2_top_margin = pince2_top_margin_base - pince2_top_margin + pince2_bottom_margin;
            int f_pince2_right_margin = pince2_right_margin_base - pince2_right_margin + pince2_left_margin;
            int f_pince2_bottom_margin = pince2_bottom_margin_base - pince2_bottom_margin + pince2_top_margin;

            lp.setMargins(f_pince2_left_margin, f_pince2_top_margin, f_pince2_right_margin, f_pince2_bottom_margin);
            pince2.setLayoutParams(lp);


            int pince2_rotation_gauche = sharedPref.getInt("pince2_rotation_gauche", 0);
            int pince2_rotation_droit = sharedPref.getInt("pince2_rotation_droit", 0);

            pince2_rotation_base = pince2.getRotation();

            float f_pince2_rotation_base = pince2_rotation_base - pince2_rotation_gauche + pince2_rotation_droit;
            pince2.setRotation(f_pince2_rotation_base);


            int pince2_resize_width = sharedPref.getInt("pince2_resize_width", 0);
            int pince2_resize_height = sharedPref.getInt("pince2_resize_height", 0);

            pince2_width_base = pince2.getLayoutParams().width;
            pince2_height_base = pince2.getLayoutParams().height;
            pince2.getLayoutParams().height = pince2_height_base + pince2_resize_height;
            pince2.getLayoutParams().width = pince2_width_base + pince2_resize_width;

            int defaultValuepince2_Visibility = -1;
            pince2_visibility = sharedPref.getInt("pince2_visibility", defaultValuepince2_Visibility);
            if (pince2_visibility != -1) {
                pince2.setVisibility(pince2_visibility);
            }
        }

        //layout pince3
        try {
            pince3 = (LinearLayout) findViewById(R.id.pince3);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // pince3 with its own keys.
        if (pince3 != null) {
            int pince3_left_margin = sharedPref.getInt("pince3_left_margin", 0);
            int pince3_right_margin = sharedPref.getInt("pince3_right_margin", 0);
            int pince3_bottom_margin = sharedPref.getInt("pince3_bottom_margin", 0);
            int pince3_top_margin = sharedPref.getInt("pince3_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pince3.getLayoutParams();
            pince3_left_margin_base = lp.leftMargin;
            pince3_right_margin_base = lp.rightMargin;
            pince3_bottom_margin_base = lp.bottomMargin;
            pince3_top_margin_base = lp.topMargin;

            int f_pince3_left_margin = pince3_left_margin_base - pince3_left_margin + pince3_right_margin;
            int f_pince3_top_margin = pince3_top_margin_base - pince3_top_margin + pince3_bottom_margin;
            int f_pince3_right_margin = pince3_right_margin_base - pince3_right_margin + pince3_left_margin;
            int f_pince3_bottom_margin = pince3_bottom_margin_base - pince3_bottom_margin + pince3_top_margin;

            lp.setMargins(f_pince3_left_margin, f_pince3_top_margin, f_pince3_right_margin, f_pince3_bottom_margin);
            pince3.setLayoutParams(lp);


            int pince3_rotation_gauche = sharedPref.getInt("pince3_rotation_gauche", 0);
            int pince3_rotation_droit = sharedPref.getInt("pince3_rotation_droit", 0);

            pince3_rotation_base = pince3.getRotation();

            float f_pince3_rotation_base = pince3_rotation_base - pince3_rotation_gauche + pince3_rotation_droit;
            pince3.setRotation(f_pince3_rotation_base);


            int pince3_resize_width = sharedPref.getInt("pince3_resize_width", 0);
            int pince3_resize_height = sharedPref.getInt("pince3_resize_height", 0);

            pince3_width_base = pince3.getLayoutParams().width;
            pince3_height_base = pince3.getLayoutParams().height;
            pince3.getLayoutParams().height = pince3_height_base + pince3_resize_height;
            pince3.getLayoutParams().width = pince3_width_base + pince3_resize_width;

            int defaultValuepince3_Visibility = -1;
            pince3_visibility = sharedPref.getInt("pince3_visibility", defaultValuepince3_Visibility);
            if (pince3_visibility != -1) {
                pince3.setVisibility(pince3_visibility);
            }
        }

        //layout pince4
        try {
            pince4 = (LinearLayout) findViewById(R.id.pince4);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // pince4 with its own keys.
        if (pince4 != null) {
            int pince4_left_margin = sharedPref.getInt("pince4_left_margin", 0);
            int pince4_right_margin = sharedPref.getInt("pince4_right_margin", 0);
            int pince4_bottom_margin = sharedPref.getInt("pince4_bottom_margin", 0);
            int pince4_top_margin = sharedPref.getInt("pince4_top_margin", 0);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pince4.getLayoutParams();
            pince4_left_margin_base = lp.leftMargin;
            pince4_right_margin_base = lp.rightMargin;
            pince4_bottom_margin_base = lp.bottomMargin;
            pince4_top_margin_base = lp.topMargin;

            int f_pince4_left_margin = pince4_left_margin_base - pince4_left_margin + pince4_right_margin;
            int f_pince4_top_margin = pince4_top_margin_base - pince4_top_margin + pince4_bottom_margin;
            int f_pince4_right_margin = pince4_right_margin_base - pince4_right_margin + pince4_left_margin;
            int f_pince4_bottom_margin = pince4_bottom_margin_base - pince4_bottom_margin + pince4_top_margin;

            lp.setMargins(f_pince4_left_margin, f_pince4_top_margin, f_pince4_right_margin, f_pince4_bottom_margin);
            pince4.setLayoutParams(lp);


            int pince4_rotation_gauche = sharedPref.getInt("pince4_rotation_gauche", 0);
            int pince4_rotation_droit = sharedPref.getInt("pince4_rotation_droit", 0);

            pince4_rotation_base = pince4.getRotation();

            float f_pince4_rotation_base = pince4_rotation_base - pince4_rotation_gauche + pince4_rotation_droit;
            pince4.setRotation(f_pince4_rotation_base);


            int pince4_resize_width = sharedPref.getInt("pince4_resize_width", 0);
            int pince4_resize_height = sharedPref.getInt("pince4_resize_height", 0);

            pince4_width_base = pince4.getLayoutParams().width;
            pince4_height_base = pince4.getLayoutParams().height;
            pince4.getLayoutParams().height = pince4_height_base + pince4_resize_height;
            pince4.getLayoutParams().width = pince4_width_base + pince4_resize_width;

            int defaultValuepince4_Visibility = -1;
            pince4_visibility = sharedPref.getInt("pince4_visibility", defaultValuepince4_Visibility);
            if (pince4_visibility != -1) {
                pince4.setVisibility(pince4_visibility);
            }
        }
        
        // The editor created at the start of onCreate is reused; it can be applied again after
        // more values are put, and blackW is reset to false on each visit.
        editorstop_auto_back_to_main.putBoolean("blackW", false);
        editorstop_auto_back_to_main.apply();

         // Export starts last, after every element is placed and sized, so the helper begins with
         // the finished layout.
         if (export_photomontage) {
             doDownladAllPhotomontages();
         }
    }






	
	private void doDownladAllPhotomontages()
	{
			// Only builds the helper with this activity; the instance is not stored and no method
			// is called on it.
			new ExportPhotomontagesHelper(this);
	}

	@Override
	protected void onStop()
	{
		// onStop clears onPause_only. After a pause followed by a stop, the flag is false when the
		// screen comes back, so onRestart reports the print result and onResume skips it; after a
		// pause alone, it is true and onResume reports.
		super.onStop();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("onPause_only", false);
		editor.apply();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
		boolean pref = prefs.getBoolean("preference_back_to_main_after_print_ok", false);
		// The countdown length is "minutes:seconds"; "0:0", the default, means no countdown popup.
		String strPrintWait = prefs.getString("preference_timer_print_wait", "0:0");
		boolean showTimerWithAllStatus = prefs.getBoolean("show_timer_with_all_status", false);
		boolean add_button_to_stop_timer = prefs.getBoolean("add_button_to_stop_timer", false);

		Log.d("recapPhoto", "preference_timer_print_wait="+strPrintWait);

		boolean bOnPauseOnly = prefs.getBoolean("onPause_only", false);
		// Runs only after a pause that was not followed by a stop. printing_progress is cleared
		// first, so the timed return can act again, and an automatic print sends the screen back
		// to Main.
		if (bOnPauseOnly)
		{
			int sdk = android.os.Build.VERSION.SDK_INT;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("printing_progress", false);
			editor.apply();

            if (print_auto_begin)
            {
                Intent intent = new Intent(this.getApplicationContext(), Main.class);
                startActivity(intent);
            }
			// The job lookup needs API 19 (KITKAT) and a recorded job index.
			if (sdk >= android.os.Build.VERSION_CODES.KITKAT && indexJobEnCours != -1)
			{
				try {
					PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
					List<PrintJob> printJobs2 = printManager.getPrintJobs();
					// The index was taken from the job list right after printing, so it names the
					// same job only while the list keeps its order; an index out of range throws
					// and is caught below.
					PrintJob printJob = printJobs2.get(indexJobEnCours);
					PrintJobInfo printJobInfo = printJob.getInfo();

					// Queued, started and completed count as sent. A countdown other than "0:0"
					// shows the countdown popup; otherwise preference_back_to_main_after_print_ok
					// returns to Main, or else a success popup appears.
					switch (printJobInfo.getState())
					{
						case PrintJobInfo.STATE_QUEUED:
						case PrintJobInfo.STATE_STARTED:
						case PrintJobInfo.STATE_COMPLETED:
							if (!strPrintWait.equals("0:0"))
							{
								afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE, getApplicationContext().getResources().getString(R.string.print_result_sent), strPrintWait);
							}
							else if (pref)
							{
								Intent intent = new Intent(this.getApplicationContext(), Main.class);
								startActivity(intent);
							}
							else
								{
								cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogOKPrint = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE)
										.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_sent)));
								mSweetDialogOKPrint.show();
							}
							break;
						// Failed and blocked use the countdown only when
						// show_timer_with_all_status is on. Otherwise an error popup appears whose
						// cancel button, labelled retry, runs the captcha check and prints again.
						case PrintJobInfo.STATE_FAILED:
						case PrintJobInfo.STATE_BLOCKED:
							if (!strPrintWait.equals("0:0") && showTimerWithAllStatus)
							{
								afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE, getApplicationContext().getResources().getString(R.string.print_result_failed), strPrintWait);
							}
							else
								{
								cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrint = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE)
								.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_failed))
								.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
								mSweetDialogKOPrint.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
								{
									@Override
									public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
									{
										doCheckCaptchaAndDoPhotoPrint();
									}
								}).show();
							}
							break;
						// Canceled never uses the countdown; its warning popup offers a retry
						// through the cancel button.
						case PrintJobInfo.STATE_CANCELED:
							cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrintCanceled = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.WARNING_TYPE)
							.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_canceled))
							.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
							mSweetDialogKOPrintCanceled.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
							{
								@Override
								public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
								{
									doCheckCaptchaAndDoPhotoPrint();
								}
							}).show();
							break;
						// Any other state, such as created, is reported as no status, with the
						// same countdown and retry rules as a failure.
						default:
							if (!strPrintWait.equals("0:0") && showTimerWithAllStatus)
							{
								afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE, getApplicationContext().getResources().getString(R.string.print_result_no_status), strPrintWait);
							}
							else
								{
								cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrintDefault = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE)
								.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_no_status))
								.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
								mSweetDialogKOPrintDefault.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
								{
									@Override
									public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
									{
										doCheckCaptchaAndDoPhotoPrint();
									}
								}).show();
							}
							break;
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Countdown popup. Without the stop-button option the type becomes PROGRESS whatever the
	 * caller asked for. It cannot be cancelled, and its dismissal, from the countdown end or the
	 * OK button, opens Main. strPrintWait must be "m:s": "1:30" counts down from 1 min 30 s, and a
	 * value without a colon throws ArrayIndexOutOfBoundsException.
	 */
	private void afficherTimerAfterPrintPopUp(boolean add_button_to_stop_timer, int typeAlert, String strPrintMessage, String strPrintWait)
	{
		if (!add_button_to_stop_timer){
			typeAlert = cn.pedant.SweetAlert.SweetAlertDialog.PROGRESS_TYPE;
		}
		timerDialog = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, typeAlert));
		timerDialog.setTitleText(strPrintMessage);
		timerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				Intent intent = new Intent(getApplicationContext(), Main.class);
				startActivity(intent);
			}
		});
		timerWait(strPrintMessage, Integer.parseInt(strPrintWait.split(":")[0]), Integer.parseInt(strPrintWait.split(":")[1]));
		timerDialog.setCancelable(false);
		timerDialog.show();
	}

	/**
	 * Adds the OK behaviour to a popup and returns it for chaining. OK sets stop_auto_back_to_main
	 * so the timed return no longer acts, then opens Main when preference_action_bouton_ok_pop is
	 * true, its default, or otherwise just closes the popup.
	 */
	private cn.pedant.SweetAlert.SweetAlertDialog popUpOK(cn.pedant.SweetAlert.SweetAlertDialog typfalert)
	{
		return typfalert.setConfirmClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
			{
				@Override
				public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
				{
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("stop_auto_back_to_main", true);
					editor.apply();

					boolean prefBackToMainOnOk = prefs.getBoolean("preference_action_bouton_ok_pop", true);
					if (prefBackToMainOnOk) {
						Intent intent = new Intent(getApplicationContext(), Main.class);
						startActivity(intent);
					}
					else
					{
						sweetAlertDialog.dismiss();
					}
				}
			});
	}

	@Override
	protected void onPause()
	{
		// Marks a pause; onStop clears the mark when the screen is also stopped, so onResume can
		// tell the two cases apart.
		super.onPause();
		Log.d("recapPhoto", "Job restant= pause");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("onPause_only", true);
		editor.apply();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// Hardware keys map to actions through preferences. Volume up defaults to download, volume
		// down to share, Enter and camera to going back to Main. An unknown stored value behaves
		// like the default, and volume_nothing swallows the key. Returning true keeps the system
		// from also handling it, so volume keys do not change the volume here.
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_VOLUME_UP:
				{
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					String upPref = prefs.getString("preference_volume_photomontage_up", "volume_download");
					if (upPref.equals("volume_download"))
					{
						doPhotoDownload("");
					} else if (upPref.equals("volume_back"))
					{
						Intent intent = new Intent(this.getApplicationContext(), Main.class);
						startActivity(intent);
					} else if (upPref.equals("volume_share"))
					{
						doPhotoShare(prefs.getBoolean("remember_app_sharing", false));
					} else if (upPref.equals("volume_email"))
					{
						doPhotoAskAndSendEmail();
					}
					else if (upPref.equals("volume_nothing"))
					{
					}
					else
						{
						doPhotoDownload("");
					}
					return true;
				}
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				{
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					String downPref = prefs.getString("preference_volume_photomontage_down", "volume_share");
					if (downPref.equals("volume_download"))
					{
						doPhotoDownload("");
					} else if (downPref.equals("volume_back"))
					{
						Intent intent = new Intent(this.getApplicationContext(), Main.class);
						startActivity(intent);
					} else if (downPref.equals("volume_share"))
					{
						doPhotoShare(prefs.getBoolean("remember_app_sharing", false));
					} else if (downPref.equals("volume_email"))
					{
						doPhotoAskAndSendEmail();
					}
					else if (downPref.equals("volume_nothing"))
					{
					}
					else
						{
						doPhotoShare(prefs.getBoolean("remember_app_sharing", false));
					}
					return true;
				}
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_CAMERA:
                {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    String downPref = prefs.getString("photomontage_shutter_camera_button", "volume_back");
                    if (downPref.equals("volume_download"))
                    {
                        doPhotoDownload("");
                    } else if (downPref.equals("volume_back"))
                    {
                        Intent intent = new Intent(this.getApplicationContext(), Main.class);
                        startActivity(intent);
                    } else if (downPref.equals("volume_share"))
                    {
                        doPhotoShare(prefs.getBoolean("remember_app_sharing", false));
                    } else if (downPref.equals("volume_email"))
                    {
                        doPhotoAskAndSendEmail();
                    }
                    else if (downPref.equals("volume_nothing"))
                    {
                    }
                    else
                        {
                            Intent intent = new Intent(this.getApplicationContext(), Main.class);
                            startActivity(intent);
                    }
                    return true;
                }
            default:
                // Keys other than volume, Enter and camera get the standard handling.
                return super.onKeyDown(keyCode, event);
        }
    }

	@Override
	protected void onRestart()
	{
		// Runs when the screen comes back after being stopped, and clears printing_progress
		// without the onPause_only check that onResume needs.
		super.onRestart();


		int sdk = android.os.Build.VERSION.SDK_INT;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("printing_progress", false);
		editor.apply();
        // After an automatic print the screen heads back to Main, but the result check below still
        // runs, so a popup can be built while Main is starting.
        if (print_auto_begin)
        {
            Log.d("recapPhoto", " restart by print_auto_begin");
            Intent intent = new Intent(this.getApplicationContext(), Main.class);
            startActivity(intent);
        }
        boolean pref = prefs.getBoolean("preference_back_to_main_after_print_ok", false);
		String strPrintWait = prefs.getString("preference_timer_print_wait", "0:0");
		boolean showTimerWithAllStatus = prefs.getBoolean("show_timer_with_all_status", false);
		boolean add_button_to_stop_timer = prefs.getBoolean("add_button_to_stop_timer", false);
		boolean isBackToMainAfterTimer = prefs.getBoolean("back_to_main_after_timer", false);

		Log.d("recapPhoto", "preference_timer_print_wait="+strPrintWait);

		// The same state mapping as onResume, with the same API level and index conditions and the
		// same catch for a missing job.
		if (sdk >= android.os.Build.VERSION_CODES.KITKAT && indexJobEnCours != -1)
		{
			try {
				PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
				List<PrintJob> printJobs2 = printManager.getPrintJobs();
				Log.d("recapPhoto", "Job restant=" + indexJobEnCours);

				PrintJob printJob = printJobs2.get(indexJobEnCours);
				Log.d("recapPhoto", "Job restant=" + printJob.getInfo().toString());

				PrintJobInfo printJobInfo = printJob.getInfo();

				switch (printJobInfo.getState())
				{
					case PrintJobInfo.STATE_QUEUED:
					case PrintJobInfo.STATE_STARTED:
					case PrintJobInfo.STATE_COMPLETED:
						// On this path the success countdown goes through afficherPrintTimerPopUp,
						// which fixes the type to SUCCESS before the stop-button rule applies.
						if (!strPrintWait.equals("0:0"))
						{
							afficherPrintTimerPopUp(strPrintWait, add_button_to_stop_timer, getApplicationContext().getResources().getString(R.string.print_result_sent));
						}
						else if (pref)
						{
							Intent intent = new Intent(this.getApplicationContext(), Main.class);
							startActivity(intent);
						}
						else
							{
							cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogOKPrint = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE)
									.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_sent)));
							mSweetDialogOKPrint.show();
						}
						break;
					case PrintJobInfo.STATE_FAILED:
					case PrintJobInfo.STATE_BLOCKED:
						if (!strPrintWait.equals("0:0") && showTimerWithAllStatus)
						{
							afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE, getApplicationContext().getResources().getString(R.string.print_result_failed), strPrintWait);
						}
						else
							{
							cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrint = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE)
							.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_failed))
							.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
							mSweetDialogKOPrint.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
							{
								@Override
								public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
								{
									doCheckCaptchaAndDoPhotoPrint();
								}
							}).show();
						}
						break;
					case PrintJobInfo.STATE_CANCELED:
						cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrintCanceled = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.WARNING_TYPE)
						.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_canceled))
						.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
						mSweetDialogKOPrintCanceled.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
						{
							@Override
							public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
							{
								doCheckCaptchaAndDoPhotoPrint();
							}
						}).show();
						break;
					default:
						if (!strPrintWait.equals("0:0") && showTimerWithAllStatus)
						{
							afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE, getApplicationContext().getResources().getString(R.string.print_result_no_status), strPrintWait);
						}
						else
							{
							cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrintDefault = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE)
							.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_no_status))
							.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
							mSweetDialogKOPrintDefault.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
							{
								@Override
								public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
								{
									doCheckCaptchaAndDoPhotoPrint();
								}
							}).show();
						}
						break;
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Wrapper that fixes the popup type to SUCCESS; the stop-button rule in
	 * afficherTimerAfterPrintPopUp can still turn it into PROGRESS.
	 */
	private void afficherPrintTimerPopUp(String strPrintWait, boolean add_button_to_stop_timer, String strPrintMessage)
	{
		afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE, strPrintMessage, strPrintWait);
	}

	/**
	 * A java.util.Timer fires every 1000 ms starting now, on its own thread, and each tick posts
	 * the update to the UI thread, where timerDialog must be used. Each tick shows the remaining
	 * time, then decrements seconds; at 0, seconds wraps to 60 and minutes drops by one. For "0:2"
	 * the ticks show 0:2, 0:1 and 0:0, and then minutes becomes -1, so the dialog closes about 2 s
	 * after the start.
	 */
	public void timerWait(final String defaultMessage, int timerMinutes, int timerSeconds) {

		// A new Timer for each countdown; it is cancelled only when minutes drops below zero.
		// Seconds are not zero-padded, so 1:05 shows as "1:5".
		final Timer t = new Timer(); //Set the schedule function and rate
		minutes = timerMinutes;
		seconds = timerSeconds;

		t.scheduleAtFixedRate(new TimerTask() {


			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						timerDialog.setTitle(defaultMessage+"\n" + String.valueOf(minutes) + ":" + String.valueOf(seconds));
						if (seconds == 0) {
							timerDialog.setTitle(defaultMessage+"\n" + String.valueOf(minutes) + ":" + String.valueOf(seconds));
							seconds=60;
							minutes--;
						}
						if(minutes<0)
						{
							timerDialog.dismissWithAnimation();
							t.cancel();
						}

						seconds--;
						//Called each time when 1000 milliseconds (1 second) (the period parameter)
					}
				});
			}

		},

		//Set how long before to start calling the TimerTask (in milliseconds)
		0,
		//Set the amount of time between each execution (in milliseconds)
		1000);
	}

	/**
	 * Blurs a copy. src feeds the input allocation and the result goes into a new bitmap of the
	 * same size and config, so src stays unchanged. ScriptIntrinsicBlur accepts radii above 0 and
	 * up to 25; setRadius throws outside that range. The RenderScript context is destroyed before
	 * returning.
	 */
	Bitmap BlurImage(Bitmap src, int radius) {
		Bitmap dest = src;

		RenderScript rs = RenderScript.create(this);

		Allocation overlayAlloc = Allocation.createFromBitmap(rs, dest);

		ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(
				rs, overlayAlloc.getElement());

		blur.setRadius(radius);

		blur.setInput(overlayAlloc);

		dest = Bitmap.createBitmap(dest.getWidth(),dest.getHeight(),dest.getConfig());
		Allocation outAlloc = Allocation.createFromBitmap(rs, dest);

		blur.forEach(outAlloc);
		outAlloc.copyTo(dest);

		rs.destroy();
		return dest;
	}

		/**
		 * Back target: Main by default, AllPictures or GroupPhotoActivity when provenance names
		 * them, and Main for any other provenance value.
		 */
		public void clickedPreviousPage(View v) {

		Intent prevScreen = new Intent(getApplicationContext(), Main.class);
		if (provenance != null){
			if (provenance.equals("AllPictures")){
				prevScreen = new Intent(getApplicationContext(), AllPictures.class);
			}
			else if (provenance.equals("GroupPhotoActivity")){
				prevScreen = new Intent(getApplicationContext(), GroupPhotoActivity.class);
			}
		}
			startActivity(prevScreen);
	}

	/**
	 * Has the public void (View) form that an onClick attribute in a layout requires, and only
	 * forwards to the matching method without arguments.
	 */
	public void clickedOnSamll1(View v) {
		clickedSamll1();
	}

	public void clickedOnSamll2(View v) {
		clickedSamll2();
	}

	public void clickedOnSamll3(View v) {
		clickedSamll3();
	}

	public void clickedOnSamll4(View v) {
		clickedSamll4();
	}

	public void clickedOnSamll5(View v) {
		clickedSamll5();

	}

	/**
	 * Shows photo 1 in the big view and marks frame 1 red and the other four white; the photo
	 * comes from path1 as built in onCreate.
	 */
	public void clickedSamll1()
	{
        BitmapTools.loadPathInImageView(this, path1, imageViewBig);
        {
			linearlayout1p.setBackgroundColor(Color.RED);
			linearlayout2p.setBackgroundColor(Color.WHITE);
			linearlayout3p.setBackgroundColor(Color.WHITE);
			linearlayout4p.setBackgroundColor(Color.WHITE);
			linearlayout5p.setBackgroundColor(Color.WHITE);
		}
	}
	
	/**
	 * Same as for photo 1, using path2 and frame 2.
	 */
	public void clickedSamll2()
	{
        BitmapTools.loadPathInImageView(this, path2, imageViewBig);
        {
			linearlayout1p.setBackgroundColor(Color.WHITE);
			linearlayout2p.setBackgroundColor(Color.RED);
			linearlayout3p.setBackgroundColor(Color.WHITE);
			linearlayout4p.setBackgroundColor(Color.WHITE);
			linearlayout5p.setBackgroundColor(Color.WHITE);
		}
	}
	/**
	 * Same as for photo 1, using path3 and frame 3.
	 */
	public void clickedSamll3()
	{
        BitmapTools.loadPathInImageView(this, path3, imageViewBig);
		{
			linearlayout1p.setBackgroundColor(Color.WHITE);
			linearlayout2p.setBackgroundColor(Color.WHITE);
			linearlayout3p.setBackgroundColor(Color.RED);
			linearlayout4p.setBackgroundColor(Color.WHITE);
			linearlayout5p.setBackgroundColor(Color.WHITE);
		}
	}
	/**
	 * Same as for photo 1, using path4 and frame 4.
	 */
	public void clickedSamll4()
	{
        BitmapTools.loadPathInImageView(this, path4, imageViewBig);
		{
			linearlayout1p.setBackgroundColor(Color.WHITE);
			linearlayout2p.setBackgroundColor(Color.WHITE);
			linearlayout3p.setBackgroundColor(Color.WHITE);
			linearlayout4p.setBackgroundColor(Color.RED);
			linearlayout5p.setBackgroundColor(Color.WHITE);
		}
	}
	/**
	 * Same as for photo 1, using path5 and frame 5; path5 is set only when photo 5 exists.
	 */
	public void clickedSamll5()
	{
        BitmapTools.loadPathInImageView(this, path5, imageViewBig);
		{
			linearlayout1p.setBackgroundColor(Color.WHITE);
			linearlayout2p.setBackgroundColor(Color.WHITE);
			linearlayout3p.setBackgroundColor(Color.WHITE);
			linearlayout4p.setBackgroundColor(Color.WHITE);
			linearlayout5p.setBackgroundColor(Color.RED);
		}
	}

	/**
	 * View-taking entry point for the mail button; forwards to doPhotoAskAndSendEmail.
	 */
	public void takeScreenshotAndSendMail(View v) {
		doPhotoAskAndSendEmail();
	}







    /**
     * Mail flow. When FreemieumValidator allows EMAIL, the controls are hidden, the stamp is
     * shown, and a capture is posted 1 s later unless the info form is in use. The recipient then
     * comes from the info form, from the fixed recipient, or from a dialog where it is typed in.
     */
    public  void doPhotoAskAndSendEmail() {



        if (FreemieumValidator.isAllowed("EMAIL",act)) {

        name = Long.valueOf(System.currentTimeMillis() / 1000).toString();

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
        // tuto is hidden without a null check; the small button row is optional and checked.
        tuto.setVisibility(View.GONE);
        if(layout_petits_boutonsimage!=null)layout_petits_boutonsimage.setVisibility(View.GONE);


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

         Boolean ask_mails_info = false;

         ask_mails_info = settings.getBoolean("ask_mails_info", false);

         // With ask_mails_info, doPhotoSendMailSameRecipient makes its own capture later, so this
         // delayed one is skipped.
         if(!ask_mails_info) tackscreenshot("EMAIL");

        }
    }, 1000);

        // Text field for a typed recipient, used as the custom view of whichever dialog variant is
        // built below.
        final EditText txtUrl = new EditText(this);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Boolean switch_one_destinataire = settings.getBoolean("switch_one_destinataire",false);
        String custom_one_destinataire = settings.getString("custom_one_destinataire","@null");




        Boolean show_text_on_dialog_email_request = settings.getBoolean("activate_text_on_dialog_email_request",false);
        String key_text_in_dialog_email_request = settings.getString("key_text_in_dialog_email_request", "");


        Boolean ask_mails_info = false;
        ask_mails_info = settings.getBoolean("ask_mails_info", false);



        // No dialog is needed when a fixed recipient is switched on and stored, or when the info
        // form provides the address.
        if((switch_one_destinataire && !custom_one_destinataire.equals("@null")) || ask_mails_info){


            if(ask_mails_info){



                // The info form's address. Its default "@null" is not empty, so only an explicitly
                // empty value is refused here.
                to = settings.getString("email_info_input", "@null");


                if(!to.isEmpty()) {
                    // INVISIBLE keeps each control's space; doPhotoSendMailSameRecipient sets them
                    // to GONE in its first pass and shows them again after sending.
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
                    if (option_print) print.setVisibility(View.INVISIBLE);
                    if (option_mail) message.setVisibility(View.INVISIBLE);
                    if (option_share) share.setVisibility(View.INVISIBLE);
                    if (option_download) download.setVisibility(View.INVISIBLE);

                    doPhotoSendMailSameRecipient();

                }else{
                    // An empty address brings an error toast, and every control that was hidden at
                    // the start is shown again.
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_ko), Toast.LENGTH_LONG).show();
                    linearlayout1p.setVisibility(View.VISIBLE);
                    linearlayout2p.setVisibility(View.VISIBLE);
                    linearlayout3p.setVisibility(View.VISIBLE);
                    linearlayout4p.setVisibility(View.VISIBLE);
                    linearlayout5p.setVisibility(View.VISIBLE);
                    if(!(photo2.equals("@null") && photo3.equals("@null") && photo4.equals("@null") && photo5.equals("@null"))) {
                        if (!hide_tuto) tuto.setVisibility(View.VISIBLE);
                        if (!hide_tuto_buttons && layout_petits_boutonsimage != null) layout_petits_boutonsimage.setVisibility(View.VISIBLE);
                    }
                    back.setVisibility(View.VISIBLE);
                    if (option_print) print.setVisibility(View.VISIBLE);
                    if (option_mail) message.setVisibility(View.VISIBLE);
                    if (option_share) share.setVisibility(View.VISIBLE);
                    if (option_download) download.setVisibility(View.VISIBLE);
                }

            }else{

                // The fixed-recipient path mirrors the automatic one: spaces removed, format
                // checked, then a valid copy address appended after a comma.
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
                    if (!hide_tuto_buttons && layout_petits_boutonsimage != null) layout_petits_boutonsimage.setVisibility(View.VISIBLE);
                }
                back.setVisibility(View.VISIBLE);
                if (option_print) print.setVisibility(View.VISIBLE);
                if (option_mail) message.setVisibility(View.VISIBLE);
                if (option_share) share.setVisibility(View.VISIBLE);
                if (option_download) download.setVisibility(View.VISIBLE);

                // The controls are shown first; the send's own first pass hides them again before
                // its capture.
                doPhotoSendMailSameRecipient();
            }else{
                    // An invalid fixed recipient is reported with a toast, and nothing is sent or
                    // queued.
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_ko), Toast.LENGTH_LONG).show();

                }


            }

        }else{




            // The two dialog variants differ only in the title: the plain one shows the dialog
            // title, the other adds a blank line and key_text_in_dialog_email_request.
            if (!show_text_on_dialog_email_request) {

        final SweetAlertDialog sDialog = new SweetAlertDialog(act, SweetAlertDialog.NORMAL_TYPE);


        // The dialog ignores outside touches, so it ends only through OK or cancel, and both of
        // them restore the controls.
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
                // On OK the controls reappear first, then the typed text without spaces becomes
                // the recipient.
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
                to = txtUrl.getText().toString().replaceAll(" ", "");


                String preMail = prefsmailsend.getString("preMail", "@null");
                String prePassword = prefsmailsend.getString("prePassword", "@null");


                Boolean photoboothmini_sender_email;
                photoboothmini_sender_email = prefsmailsend.getBoolean("photoboothmini_sender_email", false);

                // Sending needs credentials: preMail and prePassword both set, or the built-in
                // sender flag on. Without them a warning offers to turn that flag on.
                if ((!preMail.equals("@null") && !prePassword.equals("@null")) || photoboothmini_sender_email) {
                    if (isValidEmailAddress(to)) {
                        // Each valid typed address is logged through FileUtils before the send or
                        // queue, whether the device is online or not.
                        FileUtils.LogFileMailInfolList(act, to
                                + "\n");
                        // Online, the mail task starts at once, after a valid copy_mail is
                        // appended to the typed address with a comma.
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
                            // Offline, the recipient list and mPath are queued as
                            // "recipients;path" plus a newline through FailedEmailsToSendHelper.
                            // mPath is set by the capture that was posted one second after the
                            // dialog opened.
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
                    // Warning popup. Confirm turns on the built-in sender flag and repeats the
                    // validate, log and send-or-queue steps; cancel only shows a toast.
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
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                // The input dialog closes after OK whatever the outcome, including a refused
                // address.
                sDialog.dismiss();

            }
        });

        // Cancel restores the controls and closes the dialog without sending or queuing anything.
        sDialog.setCancelButton(getApplicationContext().getResources().getString(R.string.popup_cancel), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {

                linearlayout1p.setVisibility(View.VISIBLE);
                linearlayout2p.setVisibility(View.VISIBLE);
                linearlayout3p.setVisibility(View.VISIBLE);
                linearlayout4p.setVisibility(View.VISIBLE);
                linearlayout5p.setVisibility(View.VISIBLE);
                if(!(photo2.equals("@null") && photo3.equals("@null") && photo4.equals("@null") && photo5.equals("@null"))) {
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
                // Variant with configured text: the title wraps the dialog title and the text in
                // CDATA markers, and the buttons behave like those of the plain dialog.
                final SweetAlertDialog sDialog = new SweetAlertDialog(act, SweetAlertDialog.NORMAL_TYPE);
                sDialog.setTitleText("<![CDATA[" + getApplicationContext().getResources().getString(R.string.email_dialog_title) + "\n \n" + key_text_in_dialog_email_request + "]]>");
                sDialog.setConfirmText("OK");
                sDialog.setCustomView(txtUrl);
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
                            if (!hide_tuto_buttons && layout_petits_boutonsimage != null) layout_petits_boutonsimage.setVisibility(View.VISIBLE);
                        }
                        back.setVisibility(View.VISIBLE);
                        if (option_print) print.setVisibility(View.VISIBLE);
                        if (option_mail) message.setVisibility(View.VISIBLE);
                        if (option_share) share.setVisibility(View.VISIBLE);
                        if (option_download) download.setVisibility(View.VISIBLE);
                        to = txtUrl.getText().toString().replaceAll(" ", "");


                        SharedPreferences prefsmailsend = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        String preMail = prefsmailsend.getString("preMail", "@null");
                        String prePassword = prefsmailsend.getString("prePassword", "@null");


                        Boolean photoboothmini_sender_email;
                        photoboothmini_sender_email = prefsmailsend.getBoolean("photoboothmini_sender_email", false);

                        // The same credential rule as the plain dialog; the credentials are read
                        // through the application context.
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
                // Cancel restores the controls and closes without sending.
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
                            if (!hide_tuto_buttons && layout_petits_boutonsimage != null) layout_petits_boutonsimage.setVisibility(View.VISIBLE);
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




    public boolean isValidEmailAddress(String email) {
        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        // The pattern is compiled on every call, and a null email makes matcher throw
        // NullPointerException.
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    //ScreenShot
    public String infoMailDetailsInScreenchotName() {
    	
        // Builds a file-name suffix from the info-form labels: each label adds "_" and its
        // StringUtils.unaccent text when its in-name flag and its activate flag are on and it is
        // not empty. Example: label1 "Table4" and label3 "Blue", both enabled, give
        // "_Table4_Blue". Without ask_mails_info the suffix is empty.
        String infosMailsMore="" ; 
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		final boolean askMailsInfo = sharedPref.getBoolean("ask_mails_info",false);

        if (askMailsInfo) {
        	/*
        	 * Screenshot name suffix:
        	 * name1
        	 * name2... if exists
        	 * All these names (if not empty) must be activated and selected by user for the screenshot name
        	 */

        	  final String label1 = sharedPref.getString("info_mail_label1", "");
        	  final String label2 = sharedPref.getString("info_mail_label2", "");
        	  final String label3 = sharedPref.getString("info_mail_label3", "");

        	  boolean isInfo1ScreenshotName = sharedPref.getBoolean("info_mail_label1_in_scrennshot_name", false);
        	  boolean isInfo2ScreenshotName = sharedPref.getBoolean("info_mail_label2_in_scrennshot_name", false);
        	  boolean isInfo3ScreenshotName = sharedPref.getBoolean("info_mail_label3_in_scrennshot_name", false);

                if (isInfo1ScreenshotName) {
                	if (!label1.equals("")) {
                	boolean activateInfo1Label = sharedPref.getBoolean("activate_info_mail_label1", false);
                	if (activateInfo1Label)  {
                		infosMailsMore +="_"+StringUtils.unaccent(label1);
                	}
                	}
                }
                if (isInfo2ScreenshotName) {
                	if (!label2.equals("")) {
                		boolean activateInfo2Label = sharedPref.getBoolean("activate_info_mail_label2", false);
                		if (activateInfo2Label)  { 
                			infosMailsMore +="_"+StringUtils.unaccent(label2);
                		}
                	}
                }
                if (isInfo3ScreenshotName) {
                	if (!label3.equals("")) {
                		boolean activateInfo3Label = sharedPref.getBoolean("activate_info_mail_label3", false);
                		if (activateInfo3Label)  {
                			infosMailsMore +="_"+StringUtils.unaccent(label3);
                		} 
                	}        		
                }
        }
        return infosMailsMore;
    
    }
	
    /*
     * Save Screenshot
     */
	public Bitmap tackscreenshot(String temps) { //gere cotée fichier interne et externe
		// Captures the template into a JPEG and returns the bitmap, or null when nothing was
		// captured. The tag goes into the name SCR_<tag>_<epoch seconds>.jpg, for example
		// SCR_PRINT_123456.jpg, and mPath is set to that file's path. Two captures with the same
		// tag in the same second get the same name.
		Bitmap b = null;
    	
        try{
        	final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        	boolean useExternalSdCard=false;
        	useExternalSdCard = pref.getBoolean("preference_use_external_sdcard", false);

            if(!Boolean.valueOf(useExternalSdCard)) 
            {
                // Internal storage: the folder screenshotDir under getImageFolder, created with
                // mkdirs when it is missing.
                File screenshotFolder = new File(getImageFolder().getPath(), "screenshotDir");
                if( !screenshotFolder.exists() ) 
                	{
            		screenshotFolder.mkdirs();
                	}	
                String suffixTime = Long.valueOf(System.currentTimeMillis()/1000).toString();

                mPath = screenshotFolder.getPath() + "/SCR_" + temps +"_" + suffixTime + ".jpg";

                // print_only_stripe captures only the photo strip. When the strip is null or not
                // visible, the whole container is captured instead and a toast says so.
                Boolean onlyStripe = pref.getBoolean("print_only_stripe", false);
                View v = (onlyStripe ? Layout4Image : conteneur);
                // sometimes the Layout4Image is null
                if ((Layout4Image == null)  && onlyStripe) {
                    v =  conteneur;	
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.print_only_stripe_alert), Toast.LENGTH_LONG).show();
                }
                if ((Layout4Image != null)  &&  onlyStripe && (Layout4Image.getVisibility() != View.VISIBLE) ) {
                    v =  conteneur;	
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.print_only_stripe_alert), Toast.LENGTH_LONG).show();
                }
                // The drawing cache is turned on only for the capture, and Bitmap.createBitmap
                // copies it so the result outlives the cache. An unmeasured view gives a null
                // cache, createBitmap then throws, and the catch below leaves b null.
                v.setDrawingCacheEnabled(true);
                b = Bitmap.createBitmap(v.getDrawingCache());
                v.setDrawingCacheEnabled(false);
                File screenShotFic = new File(mPath);

                FileOutputStream fos = new FileOutputStream(screenShotFic);
                try {
                    // JPEG quality 100; the stream is closed in finally even when compress or
                    // flush throws.
                    b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }

            }
            else
            {
            	// Get persisted URI and path to files from settings 
            	String mExternalSdCardUri= pref.getString("preference_save_location_ext_sdcard_uri", "@null");
            	String mExternalSdCardFile= pref.getString("preference_save_location_ext_sdcard_file", "@null");
            		DocumentFile pickedDir=null;
            		pickedDir = DocumentFile.fromTreeUri(RecapPhoto.this, Uri.parse(mExternalSdCardUri));
            		// When the tree is missing, read-only or not a directory, nothing is written,
            		// null is returned and mPath keeps its previous value.
            		if ((pickedDir.exists()) && (pickedDir.canWrite()) && (pickedDir.isDirectory())) 
            		{
            			pickedDir.listFiles();
            			DocumentFile folderintermediaire  = null;
            			folderintermediaire=null;
            			for (DocumentFile file : pickedDir.listFiles())// test si folder n'existe pas déjà  
            			{
            				if (file.getName().equals("photoboothMini")) {folderintermediaire=file;} 
            			} 
            			if (folderintermediaire==null) { folderintermediaire=pickedDir.createDirectory("photoboothMini");}   	

            			DocumentFile screenshotFolder  = null;
            			screenshotFolder=null;
            			for (DocumentFile file : folderintermediaire.listFiles())// test si folder n'existe pas déjà  
            			{
            				if (file.getName().equals("screenshotDir")){screenshotFolder=file;} 
            			} 
            			if (screenshotFolder==null) { screenshotFolder=folderintermediaire.createDirectory("screenshotDir");}
            			String suffixTime = Long.valueOf(System.currentTimeMillis()/1000).toString();
            			mPath = mExternalSdCardFile + "/photoboothMini/screenshotDir/SCR_" + temps+"_" + suffixTime+ ".jpg";

                        Boolean onlyStripe = pref.getBoolean("print_only_stripe", false);
                        View v = (onlyStripe ? Layout4Image : conteneur);
                        // sometimes the Layout4Image is null
                        if ((Layout4Image == null)  && onlyStripe) {
                            v =  conteneur;
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.print_only_stripe_alert), Toast.LENGTH_LONG).show();
                        }
                        if ((Layout4Image != null)  &&  onlyStripe && (Layout4Image.getVisibility() != View.VISIBLE) ) {
                            v =  conteneur;
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.print_only_stripe_alert), Toast.LENGTH_LONG).show();
                        }
                        v.setDrawingCacheEnabled(true);
                    b = Bitmap.createBitmap(v.getDrawingCache());
                    v.setDrawingCacheEnabled(false);
                    DocumentFile df = screenshotFolder.createFile("image/jpeg", "SCR_" + temps+"_" + suffixTime+ ".jpg");
                                      
                    OutputStream out = getContentResolver().openOutputStream(df.getUri());

                    try {
                        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
            			
            		}
            }
        }
        catch(Throwable e){
            // Any Throwable, OutOfMemoryError included, is caught and printed. b keeps whatever
            // was assigned before the failure, so a write error after the capture still returns
            // the bitmap, which callers read as success.
            e.printStackTrace();
        }

		return b;
    }
	//end ScreenShot

	private String getSaveLocation()
	{
		// Folder name from preference_save_location, defaulting to a fixed name; getImageFolder
		// turns it into a path.
		String saveLocation = "photoboothMini";

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		saveLocation = prefs.getString("preference_save_location", saveLocation);

		return saveLocation;
	}

	static File getBaseFolder() 
	{
		// The public DCIM folder of shared storage, the parent of every relative save location.
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	static File getImageFolder(String saveLocation)
	{
		File retour;
		
		// One trailing slash is removed. An absolute value is then used as is and a relative one
		// goes under DCIM: "/mnt/x/" gives /mnt/x, "photos/" gives DCIM/photos, and "" gives DCIM
		// itself.
		if(saveLocation.length()>0 && saveLocation.lastIndexOf('/')==saveLocation.length()-1)
		{
			saveLocation=saveLocation.substring(0, saveLocation.length()-1);
		}

		if(saveLocation.startsWith("/"))
		{
			retour = new File(saveLocation);
		}
		else
		{
			retour = new File(getBaseFolder(), saveLocation);
		}

		return retour ;
	}

	public File getImageFolder()
	{
		return getImageFolder(getSaveLocation());
	}
	
    public String infoMailDetailsInBodyMail() {
    	
        String infosMailsAllField="" ; 
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		final boolean askMailsInfo = sharedPref.getBoolean("ask_mails_info",false);

        final String label1 = sharedPref.getString("info_mail_label1", "");
        final String label2 = sharedPref.getString("info_mail_label2", "");
        final String label3 = sharedPref.getString("info_mail_label3", "");
        final String emailInput = sharedPref.getString("email_info_input", "");
        if (!askMailsInfo) {
            infosMailsAllField="";
        }
        else {
        	
        	infosMailsAllField =infosMailsAllField + "Mail:="+emailInput+" - ";
            	if (!label1.equals("")) {
            	boolean activateInfo1Label = sharedPref.getBoolean("activate_info_mail_label1", false);
            	if (activateInfo1Label)  {
                    	String label1Title = sharedPref.getString("info_mail_label1_title", getApplicationContext().getResources().getString(R.string.activate_info_label1));
                        infosMailsAllField=infosMailsAllField + label1Title+"="+label1+" - ";
            	}}
            	if (!label2.equals("")) {
            		boolean activateInfo2Label = sharedPref.getBoolean("activate_info_mail_label2", false);
            		if (activateInfo2Label)  { 
                        String label2Title = sharedPref.getString("info_mail_label2_title", getApplicationContext().getResources().getString(R.string.activate_info_label2));
                    	infosMailsAllField=infosMailsAllField + label2Title+"="+label2+" - ";
            		}}
            	if (!label3.equals("")) {
            		boolean activateInfo3Label = sharedPref.getBoolean("activate_info_mail_label3", false);
            		if (activateInfo3Label)  {
                    	String label3Title = sharedPref.getString("info_mail_label3_title", getApplicationContext().getResources().getString(R.string.activate_info_label3));
        
                    	infosMailsAllField=infosMailsAllField + label3Title+"="+label3+" - ";
            		}} 
        }
        return infosMailsAllField;
    
    }
    
    // append a line to EmailInfos/listeData.txt
  	private void LogFileDataInfo(String donnee2Ecrire){
  	
	    	// Appends one record to EmailInfos/listeData.txt, either under the internal image
	    	// folder or in the same folder on the external card tree. Each record is preceded by
	    	// CRLF, so the file begins with an empty line. Internal write errors show a toast;
	    	// card errors are only printed.
	    	final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    	boolean useExternalSdCard=false;
	    	useExternalSdCard = pref.getBoolean("preference_use_external_sdcard", false);
	    	
	        if(!Boolean.valueOf(useExternalSdCard)) 
	        {   	
		    	// Internal writing needs shared storage in the "mounted" state; otherwise a toast
		    	// appears and nothing is written.
		    	if("mounted".equals(Environment.getExternalStorageState())){
		            try { 
		            	String cheminDossierFicherBD = getImageFolder() +"/EmailInfos/"; 
		            	File dirBD = new File(cheminDossierFicherBD); 
		                if(!dirBD.exists()) { dirBD.mkdirs(); } 

						File ficherBD = new File(cheminDossierFicherBD + "/listeData.txt");
						
						//initialisation du fichier
						FileWriter fw = new FileWriter(ficherBD, true); 
						// The FileWriter was opened in append mode; closing the BufferedWriter at
						// the end of the try closes it too.
						try (BufferedWriter bw = new BufferedWriter(fw)) {
			
						//Retour à la ligne pour créer une nouvelle information
						bw.write("\r\n"); bw.write(donnee2Ecrire);	
						}
		            } 
		            catch (IOException e) { e.printStackTrace(); Toast.makeText(this, "Probleme d'écriture du fichier", Toast.LENGTH_SHORT).show(); }
		        
		    	} else {
		    		System.out.println("File not accessible");
		    		Toast.makeText(this, "File not accessible", Toast.LENGTH_SHORT).show(); 
		    	}  
	    }
        else
        {
        	try {
        	 	String mExternalSdCardUri= pref.getString("preference_save_location_ext_sdcard_uri", "@null");
        	 	pref.getString("preference_save_location_ext_sdcard_file", "@null");
        	 	       	 	
        	 	DocumentFile pickedDir=null;
        	 	pickedDir = DocumentFile.fromTreeUri(RecapPhoto.this, Uri.parse(mExternalSdCardUri));
        	 	
        	 	// The card tree is resolved and the folders are found or created by name, in the
        	 	// same way as in tackscreenshot.
        	 	if ((pickedDir.exists()) && (pickedDir.canWrite()) && (pickedDir.isDirectory())) 
        	 	{
        	 		pickedDir.listFiles();
        			DocumentFile folderphotoboothMini  = null;
        			folderphotoboothMini=null;
        			for (DocumentFile file : pickedDir.listFiles())// test si folder n'existe pas déjà  
        			{
        				if (file.getName().equals("photoboothMini")) {folderphotoboothMini=file;} 
        			} 
        			if (folderphotoboothMini==null) { folderphotoboothMini=pickedDir.createDirectory("photoboothMini");}   	

        			DocumentFile EmailInfos  = null;
        			EmailInfos=null;
        			for (DocumentFile file : folderphotoboothMini.listFiles())// test si folder n'existe pas déjà  
        			{
        				if (file.getName().equals("EmailInfos")){EmailInfos=file;} 
        			} 
        			if (EmailInfos==null) { EmailInfos=folderphotoboothMini.createDirectory("EmailInfos");}   	
        				
        				
        				//read
        				DocumentFile file = null;
        				file=null;
        				String maDonnee = null;
        				// The file is found by name among the folder's documents, or created as
        				// text/plain when it is absent.
        				for (DocumentFile tmpfile : EmailInfos.listFiles()) // test si file n'existe pas déjà  
        				{
           					Log.d("recapPhoto", "EmailToSends listFiles="+tmpfile.getName());
	        				if (tmpfile.getName().equals("listeData.txt")) {file=tmpfile;
	           					// The document is opened in append mode below, so its earlier
	           					// lines stay.
	           					maDonnee = "";
	        				}
	        			} 
        				
	           			if (file==null) 
	        				{ 
        					file=EmailInfos.createFile("text/plain","listeData.txt");
        					maDonnee = "" ;
        				}
        			       				
        				FileDescriptor fileDescriptor = null;
        				// Mode "wa" opens the document for appending, and try-with-resources
        				// closes the descriptor after the writer. maDonnee is always empty, so
        				// each call adds only CRLF and the record.
        				try (android.os.ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(file.getUri(), "wa")) {
        				fileDescriptor = pfd.getFileDescriptor();
       				
        				//Initialisation du fichier
        				FileWriter fw = new FileWriter(fileDescriptor);
        				
        				BufferedWriter bw = new BufferedWriter(fw); 
 			
        				//Retour à la ligne pour créer une nouvelle information
        				bw.write(maDonnee); //Position sur la première case du fichier
        				bw.write("\r\n"); 			
         				bw.write(donnee2Ecrire);	
         				bw.close(); 		
        				}
        		} 
        	 	
         	} catch(Exception e){ e.printStackTrace(); }  
  	
        }
      }
    
    public String readfileListDatas() {
        // Reads listeData.txt from the internal folder only. Each non-empty line is wrapped in
        // CRLF on both sides and empty lines are dropped: lines "a", "" and "b" give
        // "\r\na\r\n\r\nb\r\n". A missing file gives "", and a read error returns what was read so
        // far.
        String isreadFileContenu ="";


	       String path = getImageFolder() +"/EmailInfos/listeData.txt";		        	
        File file1 = new File(path);
        Log.i("readfile", "readfile begin:"+(file1).getAbsolutePath());
         
         if(file1.exists()){
        	 
            try {
    			 Log.i("readfile", "filee existe");

        	InputStream inputStream = new FileInputStream(file1);
        	
        	BufferedReader myReader = new BufferedReader(
            new InputStreamReader(inputStream));
            String aux = "";
            aux = myReader.readLine();
            Log.i("readfile", "line:"+aux);
            Boolean b= false;   
            while (aux != null){          
                Log.i("readfile", aux);
                if (!aux.isEmpty()) isreadFileContenu += "\r\n"+aux +"\r\n";
                aux = myReader.readLine();

            }  
                myReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isreadFileContenu;
    
    }
    
    private String convertStreamToString(InputStream is) {
        // Adds "\n" after every line, so "x\r\ny" becomes "x\ny\n". The stream is closed in every
        // case, and an IOException returns what was read until then.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    //CHECK FOR INTERNET
    public boolean isOnline() { 
        // A network that is still connecting counts as online; only the active network's state is
        // checked, not whether a server can be reached.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Same resolution as getImageFolder, but with a fixed folder name under DCIM, independent of
     * preference_save_location.
     */
    public File getImageFolderIntern()
	{
		return getImageFolderIntern(getSaveLocationInterne());
	}

	static File getImageFolderIntern(String saveLocationInterne)
	{
		File retourInterne;
		
		// Same trailing-slash and absolute-versus-relative rules as getImageFolder(String).
		if(saveLocationInterne.length()>0 && saveLocationInterne.lastIndexOf('/')==saveLocationInterne.length()-1)
		{
			saveLocationInterne=saveLocationInterne.substring(0, saveLocationInterne.length()-1);
		}

		if(saveLocationInterne.startsWith("/"))
		{
			retourInterne = new File(saveLocationInterne);
		}
		else
		{
			retourInterne = new File(getBaseFolder(), saveLocationInterne);
		}

		return retourInterne ;
	}
    












    // Print jobs seen before and after sending our own job


    public void doPhotoPrint() {
        // After FreemieumValidator allows PRINT, printing_progress is set and stays set when this
        // method ends; onResume or onRestart clears it when the screen returns. The Runnable makes
        // two passes 50 ms apart and stops.
        if (FreemieumValidator.isAllowed("PRINT", act)) {

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("printing_progress", true);
            editor.apply();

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
                            Bitmap image = tackscreenshot("PRINT");

                            // On API 19 and up, the job list is snapshotted before printing, so
                            // that the new job can be picked out afterwards.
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
                            // preference_print_paper_size -1 uses PrintHelper with fill or fit
                            // scaling. Any other value needs API 19 and goes through
                            // PrintShopPrintDocumentAdapter with the media size that
                            // PrintMediaSize maps from it. With orienta not 0 the capture is
                            // rotated 90 degrees first.
                            int preference_print_paper_size = Integer.parseInt(sharedPref.getString("preference_print_paper_size", "-1"));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && preference_print_paper_size != -1) {
                                // Print through our own adapter with the selected paper size
                                PrintShopPrintDocumentAdapter pda;
                                if (orienta == 0) {
                                    pda = new PrintShopPrintDocumentAdapter(image, act);
                                } else {
                                    pda = new PrintShopPrintDocumentAdapter(EditRecapPhotoV2.Rotate(image, 90), act);
                                }
                                PrintManager printManager = (PrintManager) RecapPhoto.this.getSystemService(Context.PRINT_SERVICE);
                                Log.d("RecapPhoto", "preference_print_paper_size=" + preference_print_paper_size);
                                printManager.print("photoboothmini_file", pda, new PrintAttributes.Builder()
                                        .setMediaSize(PrintMediaSize.getSelectedMediaSize(preference_print_paper_size))
                                        .build());


                            } else {
                                PrintHelper photoPrinter = new PrintHelper(act);
                                Boolean preference_scale_fill_print = sharedPref.getBoolean("preference_scale_fill_print", false);
                                if (preference_scale_fill_print)
                                    photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FILL);
                                else
                                    photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                                if (orienta == 0) {
                                    photoPrinter.printBitmap("photoboothmini_file", image);
                                } else {
                                    photoPrinter.printBitmap("photoboothmini_file", EditRecapPhotoV2.Rotate(image, 90));
                                }
                            }

                            // After the print call the list is read again. A job missing from the
                            // first snapshot is taken as this screen's, the last one if there are
                            // several, and its index in a fresh list goes into indexJobEnCours for
                            // the result check.
                            if (android.os.Build.VERSION.SDK_INT >= 19) {
                                PrintManager printManager = (PrintManager) RecapPhoto.this.getSystemService(Context.PRINT_SERVICE);
                                for (int i = 0; i < printManager.getPrintJobs().size(); i++) {

                                    vect_printjobs2.addElement(printManager.getPrintJobs().get(i));

                                    Log.d("recapPhoto", "Les jobs APRES" + printManager.getPrintJobs().get(i).toString());

                                }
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
                                    // indexOf returns -1 when the job is no longer listed, which
                                    // turns the result check off.
                                    indexJobEnCours = plist.indexOf((PrintJob) pj);
                                }
                            }

                            // The controls come back; the help text only when other photos exist
                            // and hide_tuto is off. The small button row is left as the first pass
                            // found it.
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
                    // Counter trace: after the hiding pass it is 50, so the capture pass is posted
                    // 50 ms later; after that pass it is 100, above 50, and nothing more is
                    // posted.
                    counter_time = counter_time + 50;
                    if (counter_time <= 50)
                        handler.postDelayed(this, 50);
                }
            }, 0);
        }
    }


    private String getQuestion() {

        // Collects up to ten question-and-answer pairs from the info_printcaptcha_label_title and
        // value keys 1 to 10, keeping pairs where both are set and non-empty, then picks one at
        // random. The chosen answer is stored without spaces and in lower case: "Paris Nord"
        // becomes "parisnord". With no pairs it returns "" and leaves responseAttenduCaptcha as it
        // was.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //Récupération de toutes les questions / réponses non vides
        String question;

        ArrayList<String> listQuestions = new ArrayList<String>();
        ArrayList<String> listResponses = new ArrayList<String>();

        for (int i = 1; i <= 10; i++) {
            question = sharedPref.getString("info_printcaptcha_label_title" + i, "@null");
            String reponse = sharedPref.getString("info_printcaptcha_label_value" + i, "@null");
            if (!question.equals("@null") && question.length() >= 1 && !reponse.equals("@null") && reponse.length() >= 1) {
                listQuestions.add(question);
                listResponses.add(reponse);
            }
        }

        if (listQuestions.isEmpty()) {
            return "";
        } else {
            // Math.random() is below 1, so rand runs from 0 to size - 1: three pairs give index 0,
            // 1 or 2.
            int rand = (int) Math.floor(Math.random() * listQuestions.size());
            responseAttenduCaptcha = listResponses.get(rand).replaceAll(" ", "").toLowerCase();
            return listQuestions.get(rand);
        }
    }

    private void doCheckCaptchaAndDoPhotoPrint() {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean pop_info_eprintcaptcha_label = sharedPref.getBoolean("pop_info_eprintcaptcha_label", false);

        // Without pop_info_eprintcaptcha_label printing starts at once; otherwise a dialog shows a
        // question above an answer field.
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
            pDialog.setCanceledOnTouchOutside(false);
            String quest = getQuestion();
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
                    // The typed answer is normalized like the stored one, so "PARIS nord" matches
                    // "parisnord". A wrong answer leaves the dialog open. When no question exists,
                    // the expected answer is still null on first use, and String.equals(null) is
                    // false, so every answer is refused.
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
                    // Cancel only closes the dialog; nothing is printed.
                    sweetAlertDialog.dismissWithAnimation();
                }
            });

            pDialog.show();
        }
    }

    public void doPhotoShare(final boolean remember_app_sharing) {
        // Uses the same two-pass scheme as doPhotoPrint at 50 ms: hide, then capture with the
        // SHARE tag and hand the bitmap to BitmapTools.newShareBitmap with the remember flag.
        // printing_progress stays set after the share as well.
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
                            // mPath is null when the capture failed before naming the file; ""
                            // is used then, only for the error message.
                            File file = new File(mPath != null ? mPath : "");
                            // Only a non-null capture is shared; otherwise the error toast shows
                            // the planned file path.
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
                    counter_time = counter_time + 50;
                    if (counter_time <= 50)
                        handler.postDelayed(this, 50);
                }
            }, 0);
        }
    }

    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        // Asks the package manager with flags 0; NameNotFoundException means the package is not
        // installed and gives false.
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doPhotoSharePackage(final String packa) {
        // Like doPhotoShare, but sends the capture straight to the one package in packa, with
        // passes 150 ms apart.
        if (FreemieumValidator.isAllowed("SHARE", act)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("printing_progress", true);
            editor.apply();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                int counter_time = 0;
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
                            File file = new File(mPath != null ? mPath : "");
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
                    // With wait_time 150, the counter goes 0 to 150 after the hiding pass, which
                    // posts the capture pass, then 150 to 300, which stops.
                    counter_time = counter_time + wait_time;
                    if (counter_time <= wait_time)
                        handler.postDelayed(this, wait_time);
                }
            }, 0);
        }
    }





	/**
	 * Must be set before either send or download runs: both passes call it with no null check. Of
	 * the stamp views, only tampon_2 is null-checked.
	 */
	//variables tampon
	
	//others photos to propose
	//galery
	

	public void doPhotoDownload(final String folder)
	{			
		//is it allowed ?
		boolean download_allowed_new = FreemieumValidator.isAllowed("DOWNLOAD",act); 
		// Download uses hide-then-capture passes 150 ms apart. folder only chooses the tag,
		// AUTO_DOWNLOAD_MONTAGE for the automatic save and DOWNLOAD otherwise, so both files land
		// in screenshotDir. Unlike print and share, the pass clears printing_progress itself when
		// done.
		if(download_allowed_new) {
			//hide all buttons (begin execution of Runnable)
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());		    	    		  
			//set preference telling we are printing
			SharedPreferences.Editor editor = prefs.edit();	           	        
			editor.putBoolean("printing_progress", true);
			editor.apply();
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

						int counter_time = 0;

						@Override
						public void run() {
							if (counter_time == 0) {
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
								if (option_stamp == true) {
									//gestion du tampon de la photo
									tampon.setVisibility(View.VISIBLE);
									if(tampon1_visibility != -1)
										tampon.setVisibility(tampon1_visibility);
									//gestion du second tampon
									if(tampon_2 != null) {
										tampon_2.setVisibility(View.VISIBLE);
										if(tampon2_visibility != -1)
											tampon_2.setVisibility(tampon2_visibility);
									}
								}
							}
							else {
								Bitmap bmp;
								if (folder.equals("AUTO_DOWNLOAD_MONTAGE")) 
									bmp = tackscreenshot("AUTO_DOWNLOAD_MONTAGE");									
								else
									bmp = tackscreenshot("DOWNLOAD");
								File file = new File(mPath != null ? mPath : "");
								// On success a toast shows the absolute path unless
								// hide_confirmation_download_message is on; a null capture always
								// shows the error toast.
								if(bmp != null) {
									String ok_mess = act.getResources().getString(R.string.saved)+" : "+file.getAbsolutePath(); 
		        	   					Log.i("RecapPhoto", ok_mess);
		        	   					Boolean download_feedback = prefs.getBoolean("hide_confirmation_download_message", false);
		        	   					//avoid popup if asked.
		        	   					if(!download_feedback)
		        	   						Toast.makeText(getApplicationContext(), ok_mess, Toast.LENGTH_LONG).show();	                	   					
								}
								else
									Toast.makeText(getApplicationContext(), act.getResources().getString(R.string.take_screenshot_error)+" : " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
		  		           		   	//gestion de la visibilité des boutons
		  		           		   	if (export_photomontage == false) {
		  		           		   		// In export mode the controls stay hidden, and the help
		  		           		   		// text is forced hidden after the other checks.
		  		           		   		linearlayout1p.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (export_photomontage == false) {
		  		           		   		linearlayout2p.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (export_photomontage == false) {
		  		           		   		linearlayout3p.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (export_photomontage == false) {
		  		           		   		linearlayout4p.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (export_photomontage == false) {
		  		           		   		linearlayout5p.setVisibility(View.VISIBLE);
		  		           		   	}
		 		           		   	if (export_photomontage == false) {
		 		           		   		back.setVisibility(View.VISIBLE);
		 		           		   	}
		  		           		   	if (option_print && export_photomontage == false) {
		  		           		   		print.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (option_mail && export_photomontage == false) {
		  		           		   		message.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (option_share && export_photomontage == false) {
		  		           		   		share.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (option_download && export_photomontage == false) {
		  		           		   		download.setVisibility(View.VISIBLE);
		  		           		   	}
		 		           		   	//ne pas afficher le bouton s'il n'y a pas d'autres photos affichées
		           		   		   	//si le tuto n'est pas en paramètre de cacher le tuto
		  		           		   	if (((!photo2.equals("@null")) || (!photo3.equals("@null")) || (!photo4.equals("@null")) || (!photo5.equals("@null"))) && hide_tuto == false) {
		  		           		   		tuto.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (export_photomontage == true) {
		  		           		   		tuto.setVisibility(View.GONE);
		  		           		   	}
		  		           		   	//reset the printing flag
		  		           			SharedPreferences.Editor editor = prefs.edit();	           	        
		  		           			editor.putBoolean("printing_progress", false);
		  		           			editor.apply();
								}
								// Counter trace: 0 becomes 150 and posts the capture pass; 150
								// becomes 300 and ends the Runnable.
								counter_time += 150;
								if (counter_time <= 150) {
									//run the same the next time
									handler.postDelayed(this,150); 

								}
							}
					}, 0);
		}
	}
	
	 /**
	  * Sends the current capture to the recipients already in to, without a dialog. The passes run
	  * 150 ms apart: hide the controls, then capture with the EMAIL tag and send or queue. The
	  * capture comes first because the mail task reads mPath as its attachment.
	  */
	 public void doPhotoSendMailSameRecipient() {
		//is it allowed		
		boolean Mail_allowed = FreemieumValidator.isAllowed("EMAIL",act);
		Log.i("RecapPhoto", "begin doPhotoSendMailSameRecipient...");
		if(Mail_allowed) {		
			//hide all buttons (begin execution of Runnable)
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());		    	    		  
			//set preference telling we are printing
			SharedPreferences.Editor editor = prefs.edit();	           	        
			editor.putBoolean("printing_progress", true);
			editor.apply();
			final Handler handler = new Handler();
	        handler.postDelayed(new Runnable() {
						
						int counter_time = 0;
						
						@Override
						public void run() {
		           		   	if (counter_time == 0) {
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
		           		   		if (option_stamp == true){
		           		   			//gestion du tampon de la photo
			           		   		tampon.setVisibility(View.VISIBLE);
			           		   		if(tampon1_visibility != -1)
			           		   			tampon.setVisibility(tampon1_visibility);
			           		   		//gestion du second tampon
			           		   		if(tampon_2 != null) {
			           		   			tampon_2.setVisibility(View.VISIBLE);
			           		   			if(tampon2_visibility != -1)
			           		   				tampon_2.setVisibility(tampon2_visibility);
			           		   		}
		           		   		}
		           		   	}
		           		   	else {
		           		   		tackscreenshot("EMAIL");
		           		   		//test if site is accessible
		           		   		if (isOnline()){
			           		   		new SendEmailAsyncTask().execute();
			           		   		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			           		   		//verifier si on utilise la préférence liste des mails
			           		   		boolean ask_mails_info = prefs.getBoolean("ask_mails_info", false);
			           		   		//verifier si un mail d'info est précisé (CC)
			           		   		String copy_mail_info = prefs.getString("copy_mail_info", "");
			           		   		if(ask_mails_info == true) {
			           		   			String info_mail_label1 = prefs.getString("info_mail_label1", "");
			           		   			String info_mail_label2 = prefs.getString("info_mail_label2", "");
			           		   			String info_mail_label3 = prefs.getString("info_mail_label3", "");
			           		   			String to = RecapPhoto.this.to;
			           		   			if(info_mail_label1.length()> 0) to = to + ";" + info_mail_label1;
			           		   			if(info_mail_label2.length()> 0) to = to + ";" + info_mail_label2;
			           		   			if(info_mail_label3.length()> 0) to = to + ";" + info_mail_label3;
			           		   			to = to + ";" + mPath;
			           		   			LogFileDataInfo(to + "\n");
			           		   			if(isValidEmailAddress(copy_mail_info)) { 
			           		   				new SendEmailInfoAsyncTask().execute(); 
			           		   			}
			           		   		}
			           		   	}
			           			else {
			           				// Offline, a toast appears and lines are queued: for a valid
			           				// copy_mail_info, "copy;path;v2", or "copy;path;v3;" plus the
			           				// body details when data_info_as_body is on; then
			           				// "recipients;path" for the main mail. The record is logged
			           				// even without the info form.
			           				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			           				String copy_mail_info = prefs.getString("copy_mail_info", "");
			           				Boolean data_info_as_body = prefs.getBoolean("data_info_as_body", false);
			           				Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_later), Toast.LENGTH_LONG).show();
			           				if(isValidEmailAddress(copy_mail_info)) {
			           					if (data_info_as_body == false)
			           						FailedEmailsToSendHelper.addMail(copy_mail_info + ";" + mPath + ";v2" + "\n", act);
			           					else 
			           						FailedEmailsToSendHelper.addMail(copy_mail_info + ";" + mPath + ";v3;" + infoMailDetailsInBodyMail() + "\n", act);
			           				}
			           				FailedEmailsToSendHelper.addMail(RecapPhoto.this.to + ";" + mPath + "\n", act);
			           				//store partial details
			           				SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			           		   		String info_mail_label1 = prefs1.getString("info_mail_label1", "");
			           		   		String info_mail_label2 = prefs1.getString("info_mail_label2", "");
			           		   		String info_mail_label3 = prefs1.getString("info_mail_label3", "");
			           		   		String to = RecapPhoto.this.to;
			           		   		if(info_mail_label1.length()> 0) to = to + ";" + info_mail_label1;
			           		   		if(info_mail_label2.length()> 0) to = to + ";" + info_mail_label2;
			           		   		if(info_mail_label3.length()> 0) to = to + ";" + info_mail_label3;
			           		   		to = to + ";" + mPath;
			           		   		LogFileDataInfo(to + "\n");
			           			}
		           		   		//gestion de la visibilité des boutons+tuto
		           		   		linearlayout1p.setVisibility(View.VISIBLE);
		           		   		linearlayout2p.setVisibility(View.VISIBLE);
		           		   		linearlayout3p.setVisibility(View.VISIBLE);
		           		   		linearlayout4p.setVisibility(View.VISIBLE);
		           		   		linearlayout5p.setVisibility(View.VISIBLE);
		           		   		back.setVisibility(View.VISIBLE);
		           		   		if (option_print) {
		           		   			print.setVisibility(View.VISIBLE);
		           		   		}
		           		   		if (option_mail) {
		           		   			message.setVisibility(View.VISIBLE);
		           		   		}
		           		   		if (option_share) {
		           		   			share.setVisibility(View.VISIBLE);
		           		   		}
		           		   		if (option_download) {
		           		   			download.setVisibility(View.VISIBLE);
		           		   		}
			           		   	//si pas d'autres photos affichées
	           		   		   	//si le tuto n'est pas en paramètre de cacher le tuto
		           		   		if (((!photo2.equals("@null")) || (!photo3.equals("@null")) || (!photo4.equals("@null")) || (!photo5.equals("@null"))) && hide_tuto == false) {
		           		   			tuto.setVisibility(View.VISIBLE);
		           		   		}
		           		   	//reset the printing flag
		           			SharedPreferences.Editor editor = prefs.edit();	           	        
		           			// printing_progress is cleared at the end of the send pass, while the
		           			// mail task may still be running in the background.
		           			editor.putBoolean("printing_progress", false);
		           			editor.apply();
		           		   	}
		           		   	counter_time += 150;
		           		   	if (counter_time <= 150) {
		           		   		//run the same the next time
		           		   		handler.postDelayed(this,150); 
		           		   	}
						}
		            }, 0);
		}
	 }
	 
	//class methods
	
	class SendEmailInfoAsyncTask extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Info-copy mail. onPreExecute runs on the UI thread when execute is called and fills the
		 * shared fields: the recipient from copy_mail_info without spaces, the subject from
		 * subject_info_mail, and the body from body_info_mail or, with data_info_as_body, the form
		 * details. from and password come from the same preferences the main task uses.
		 */
		@Override
        protected void onPreExecute() {
            //get parameters for Send Mail
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    	String preMail = prefs.getString("preMail", "@null");
	    	String prePassword = prefs.getString("prePassword", "@null");
	    	String subject = prefs.getString("subject_info_mail", act.getResources().getString(R.string.option_preSubject_defaultVal));
	    	Boolean data_info_as_body = prefs.getBoolean("data_info_as_body", false);
	    	String body = "";
	    	if (data_info_as_body == false) 
	    		body = prefs.getString("body_info_mail", act.getResources().getString(R.string.option_preBody_defaultVal));
	    	else
	    		body = infoMailDetailsInBodyMail();
    		String to = prefs.getString("copy_mail_info", "@null");
    		to = to.replaceAll(" ","");
	        to2 = to;
            subject2 = subject;
            body2 = body;
            from = preMail;
            password = prePassword;            
            Toast.makeText(getApplicationContext(), "E-mail...", Toast.LENGTH_LONG).show();
            super.onPreExecute();
        }

		public SendEmailInfoAsyncTask() {}

		@Override
	    protected Boolean doInBackground(Void... arg0) {
			    // permitAll lifts the StrictMode checks for the background thread this runs on.
			    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			    StrictMode.setThreadPolicy(policy);
			    // The outcome travels in etat2, not in the returned Boolean, which is always true;
			    // onPostExecute reads the field. An exception from the sender counts as failure.
			    etat2 = true; 
			    try {
			        			GMailSender sender = new GMailSender(from,password, act);//from, password
			
			                	etat2 = sender.sendMail(subject2, //subject 
			                			body2,//body
			                			from,//sender
			                			to2,//receiver
			                			mPath); //attachement
			           
			    } catch (Exception e) {
			    	Log.e("SendMail2", e.getMessage(), e);
			    	etat2 = false;
			    }
			    return true;
	        }
	 	@Override
	    protected void onPostExecute(Boolean th) {
	 		System.out.println("mail envoyé à l'adresse:" + to);
	 		// On success a toast names to2; on failure the same v2 or v3 line as the offline path
	 		// is queued through FailedEmailsToSendHelper.
	 		if(etat2) {
	 			Toast.makeText(getApplicationContext(), "E-mail " + to2 + " OK", Toast.LENGTH_LONG).show();
	 		}
	 		if(etat2 == false) {
	 			Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_error_later), Toast.LENGTH_LONG).show();
	 			//allow offLine mode to work
	 			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	 			Boolean data_info_as_body = prefs.getBoolean("data_info_as_body", false);
	 			if (data_info_as_body == false)
	 				FailedEmailsToSendHelper.addMail(to2 + ";" + mPath + ";v2" + "\n", act);
	 			else
	 				FailedEmailsToSendHelper.addMail(to2 + ";" + mPath + ";v3;" + infoMailDetailsInBodyMail() + "\n", act);
	 		}
	 		super.onPostExecute(th);
	 	}
	}
	
	//classe pour envoi des Mails
	  class SendEmailAsyncTask extends AsyncTask<Void, Void, Boolean> {
	    /**
	     * Main mail task. The subject comes from preSubject and the body from preBody plus a
	     * newline and preSignature, copied into the activity's fields; the background step sends
	     * to the field to with mPath attached. With AsyncTask's default serial executor, an info
	     * task started after this one runs its background step only after this one finishes.
	     */
	    @Override
	    protected void onPreExecute() {
		    //get parameters for Send Mail
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    	String preMail = prefs.getString("preMail", "@null");
	    	String prePassword = prefs.getString("prePassword", "@null");
	    	String subject = prefs.getString("preSubject", act.getResources().getString(R.string.option_preSubject_defaultVal));
	    	String body = prefs.getString("preBody", act.getResources().getString(R.string.option_preBody_defaultVal));
	    	String signature = prefs.getString("preSignature", act.getResources().getString(R.string.option_preSignature_defaultVal));
	    	body += "\n" + signature;
	        RecapPhoto.this.subject = subject;
	        RecapPhoto.this.body = body;
	        from = preMail;
	        password = prePassword;
	        
	        Toast.makeText(getApplicationContext(), "E-mail...", Toast.LENGTH_LONG).show();
	        super.onPreExecute();
	    }

	    public SendEmailAsyncTask() {}

	    @Override
	    protected Boolean doInBackground(Void... arg0) {
	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy);
	        // etat carries the result to onPostExecute; the returned Boolean is always true.
	        etat = true; 
	        try {
	        	GMailSender sender = new GMailSender(from,password, act);//from, password
	        	etat = sender.sendMail(subject, //subject 
			                body,//body
			                from,//sender
			                to,//receiver
			                mPath); //attachement
	        } catch (Exception e) {
	            Log.e("SendMail2", e.getMessage(), e);  
	            etat = false;
	        }    
	        return true;
	    }

	    @Override
	    protected void onPostExecute(Boolean th){
	        System.out.println("mail envoyé à l'adresse:" + to);
	        if(etat) {
	           Toast.makeText(getApplicationContext(), "E-mail " + to + " OK", Toast.LENGTH_LONG).show();
	        }
	        // Failure queues "recipients;path", the same line the offline path writes.
	        if(etat == false) {
	       	 	Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_error_later), Toast.LENGTH_LONG).show();
	       	 	//keep the mail to send it later
	       	 	FailedEmailsToSendHelper.addMail(to + ";" + mPath + "\n", act);
	       	}
	        super.onPostExecute(th);
	    }

	 }



	 @Override
	    public void onBackPressed() {
			Intent newintent = null;
		    newintent = new Intent(act, Main.class);
	        startActivity(newintent);
	    }

//************* broadcast file

public void broadcastFile(File file, boolean isImage, boolean isVideo) {
	// Registers a saved file with the media store in two ways: a MediaScannerConnection scan with
	// no MIME type and an empty callback, and a legacy broadcast, scan-file for images or
	// new-video for videos. With both flags false only the scan runs.
	MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() }, null, new MediaScannerConnection.OnScanCompletedListener() {
		@Override
		public void onScanCompleted(String path, Uri uri) {
		}
	});
        if (isImage) {
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } else if (isVideo) {
            sendBroadcast(new Intent("android.hardware.action.NEW_VIDEO", Uri.fromFile(file)));
        }
    }

public void broadcastFile(DocumentFile file, boolean isImage, boolean isVideo) {
	// Same for a DocumentFile: scanFile receives the content URI as a string in place of a file
	// path, and the broadcasts carry that URI.
	MediaScannerConnection.scanFile(this, new String[] { String.valueOf(file.getUri()) }, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });
        if (isImage) {
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", file.getUri()));
        } else if (isVideo) {
            sendBroadcast(new Intent("android.hardware.action.NEW_VIDEO", file.getUri()));
        }
    }

private String getSaveLocationInterne()
{
	// Fixed folder name used by getImageFolderIntern, independent of any preference.
	return "photoboothMini";
}

}
