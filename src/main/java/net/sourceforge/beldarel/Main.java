/*
 * Runs the home screen of a photobooth app. On creation it reads SharedPreferences to pick the
 * layout, background, logo, title style, orientation and visible buttons, then wires buttons and
 * hardware keys to the photo, video, gallery, settings and exit actions. Each launch first passes
 * controlPermissionAvailale, which may request runtime permissions and record the pending action
 * under "asked_pending_type"; capture launches then pass SdcardOk, which on Android 10+ may send
 * the user to a folder picker. onRequestPermissionsResult resumes the pending action and
 * onActivityResult stores the picked folder. An optional wake lock is taken in onCreate and
 * released on exit, on the move to settings or in onDestroy.
 */
package net.sourceforge.beldarel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import helpers.BitmapTools;
import helpers.FontList;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.regex.Pattern;

public class Main extends Activity {
    private static final String TAG = "Main";

    /**
     * Mirrors the "first_time" preference. While it is true, onCreate flips the stored flag and
     * shows Splash once.
     */
    private boolean first_time = true;
    /**
     * Copied from "preference_wake_force" in onCreate, and read again by the exit button. Decides
     * whether a release of wakeLock is attempted.
     */
    private boolean wake = false;
    /**
     * Copied from "preference_option_password". The exit button reads it again at click time,
     * while OpenSetting uses the value loaded in onCreate.
     */
    private boolean password = false;
    /**
     * This activity, kept so anonymous listeners and static helpers can use it as a Context or
     * call finish on it.
     */
    Activity act;
    /**
     * Stays null unless "preference_wake_force" was true when onCreate ran, which is why onDestroy
     * checks for null before releasing.
     */
    PowerManager.WakeLock wakeLock = null;

    ImageButton quitter,btnvideo,switch_theme,btnGallery,btnParametre,btnPhoto;
    TextView titre_page;
    RelativeLayout conteneur;

    /**
     * Maps the screen size bucket to the default title size in sp, as a string, because
     * "pref_text_size" is stored as a string and this is its fallback. For example, a normal-size
     * phone gives "30" and an extra-large tablet gives "50"; an undefined bucket gives "40", the
     * same as large.
     */
    private static String getSizeDefault(Context context) {

        // screenLayout packs several fields into one int, so the mask keeps only the size bits
        // before they are compared with the SCREENLAYOUT_SIZE_* constants.
        int screenSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        String screen_rate;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screen_rate = "40";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screen_rate = "30";
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screen_rate = "20";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screen_rate = "50";
                break;
            default:
                screen_rate = "40";
        }
        return screen_rate;
    }

    /**
     * Integer twin of getSizeDefault with the same table. onCreate adds a theme's TextSize to it,
     * so the two tables must change together.
     */
    private static int getSizeDefaultInt(Context context) {

        int screenSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        int screen_rate;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screen_rate = 40;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screen_rate = 30;
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screen_rate = 20;
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screen_rate = 50;
                break;
            default:
                screen_rate = 40;
        }
        return screen_rate;
    }

    /**
     * Treats the app as never updated when the first-install and last-update times are equal. If
     * the package lookup fails, ret keeps its initial true, so a lookup failure counts as a fresh
     * install.
     */
    public static boolean isFirstInstall(Context context)
    {
        boolean ret = true;
        try {

            long firstInstall = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            long lastUpdate =  context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;

            // firstInstall == lastUpdate for new app
            ret = (firstInstall == lastUpdate);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Exact opposite test to isFirstInstall, but a lookup failure returns false here. Both methods
     * therefore report "fresh install" when the package info cannot be read.
     */
    public static boolean isInstallFromUpdate(Context context)
    {
        boolean ret = false;
        try {

            long firstInstall = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            long lastUpdate =  context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;

            // firstInstall == lastUpdate for new app
            ret = (firstInstall != lastUpdate);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned first, because getSizeDefaultInt(act) and the listeners created below rely on
        // it.
        act=this;
        if (Build.VERSION.SDK_INT >= 24) {
            try{
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }

        // commit writes synchronously, so the flag is already false before Splash starts and a
        // quick relaunch will not show Splash again. Splash opens on top while this activity
        // continues its own setup underneath.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        this.first_time = settings.getBoolean("first_time", true);
        if(first_time){
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("first_time", false);
            editor.commit();
            startActivity(new Intent(getApplicationContext(), Splash.class));
        }

        // Shows at most one first-install notice, depending on which package variant is running.
        showFirstMessage ();

        AppRater.app_launched(this);

        // Same default preferences as settings above. One editor, SPE, is reused for every edit in
        // the rest of onCreate.
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor SPE = SP.edit();

        // These session flags are reset every time the home screen is created, so a value left
        // over from an interrupted session does not carry into the next one.
        SPE.putBoolean("blackW", false);
        SPE.apply();
        SPE.putBoolean("printing_progress", false);
        SPE.apply();
        SPE.putBoolean("stop_auto_back_to_main", true);
        SPE.apply();
        this.wake = SP.getBoolean("preference_wake_force",false );
        this.password = SP.getBoolean("preference_option_password",false );

        // "@null" is the sentinel for an unset string preference throughout this class. Here it
        // seeds the video maximum duration with "15" the first time it is missing.
        String duration=SP.getString("preference_video_max_duration", "@null");
        if(duration.equals("@null")) {
            SPE.putString("preference_video_max_duration", "15");
            SPE.apply();
        }

        // The wake lock has no timeout. It is held until the exit button, the move to settings or
        // the destruction of this activity releases it, and FULL_WAKE_LOCK keeps the screen on and
        // bright meanwhile.
        if(wake)
        {
            PowerManager powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,"My Lock");
            wakeLock.acquire();
        }


        // The background has three sources: a theme name, a content Uri string (read on Android
        // 10+), and a plain file path (read on older versions). "@null" marks each one as unset.
        String backround_home_theme = SP.getString("backround_home_theme", "@null");
        String backround_location_uri = SP.getString("backround_location_uri", "@null");
        String backround_location = SP.getString("backround_location", "@null");
        // The stored value is parsed as an int. "0" selects the dark layout and theme6, any other
        // number selects the standard layout and theme1, and a non-numeric value would throw
        // NumberFormatException out of onCreate.
        String apparence_of_app =SP.getString("preference_apparence_general","0");

        // Called after the preference reads but before setContentView, which must not run before
        // super.onCreate.
        super.onCreate(savedInstanceState);

        // Fallback theme, matched to the chosen layout. It is used only when neither a theme nor a
        // custom image has been stored.
        String base_theme="theme1";
        if (Integer.parseInt(apparence_of_app)==0)
        {
            setContentView(R.layout.main_dark);
            base_theme="theme6";
        }else
        {
            setContentView(R.layout.main);
            base_theme="theme1";
        }

        conteneur = findViewById(R.id.conteneur);
        // With neither source set, the layout's base theme is queued as the stored theme. Because
        // backround_home_theme is now non-null, the theme branch below runs and its apply persists
        // this edit.
        if (backround_home_theme.equals("@null") && backround_location.equals("@null")){
            SPE.putString("backround_home_theme",base_theme);
            backround_home_theme =base_theme;
        }

        // A custom image is used only when no theme name is stored; if both are set, the theme
        // wins and the image path is removed below.
        if (!backround_location.equals("@null") && backround_home_theme.equals("@null")) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The display size in pixels is passed to Picasso's resize, and centerCrop then
                // fills the whole screen without stretching the image.
                final int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                final int screenHeight = getWindowManager().getDefaultDisplay().getHeight();

                Uri loadedImageUriFile = null;
                // Android 10 and later (above P) load the stored content Uri. Earlier versions
                // build a file Uri from the stored path.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
                {
                    loadedImageUriFile = Uri.parse(backround_location_uri);
                }
                else
                {
                    loadedImageUriFile = Uri.fromFile(new File(backround_location));
                }

                // An off-screen ImageView serves as Picasso's target. Loading is asynchronous, so
                // its drawable is copied onto the container only in onSuccess, after onCreate has
                // returned.
                final ImageView img = new ImageView(this);
                Picasso.get().load(loadedImageUriFile)
                        .resize(screenWidth, screenHeight)
                        .centerCrop()
                        .into( img, new Callback() {
                            @Override
                            public void onSuccess() {
                                // Before API 16 only the deprecated setBackgroundDrawable exists;
                                // later versions use setBackground.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                    //noinspection deprecation
                                    conteneur.setBackgroundDrawable(img.getDrawable());
                                }
                                else {
                                    conteneur.setBackground(img.getDrawable());
                                }
                            }
                            @Override
                            public void onError(Exception e) {
                                // On failure the container keeps the layout's own background, and
                                // the user only gets a toast.
                                Toast.makeText(getApplicationContext(),getApplicationContext().getResources().getString(R.string.error_loading_background),Toast.LENGTH_LONG).show();
                            }
                        });
            }
            catch(Exception e)
            {

            }
        }else {
            // Applies the theme's background drawable. It also writes the theme's text colour,
            // font, size and orientation into the preferences that the title code below reads,
            // unless the user has customised them.
            if (!backround_home_theme.equals("@null")) {
                Theme th1 = new Theme(backround_home_theme);

                conteneur.setBackgroundResource(th1.drawable_background);
                // A non-zero *_modif flag means the user set that value by hand, so the theme must
                // not overwrite it.
                int text_color_modif=SP.getInt("text_color_modif", 0);
                int text_font_modif=SP.getInt("text_font_modif", 0);
                int pref_text_size_modif=SP.getInt("pref_text_size_modif", 0);
                // Colorid 0 and Fontid -1 are skipped, so the matching preferences keep their
                // current values.
                if (th1.Colorid!=0 && text_color_modif==0)
                    SPE.putInt("text_color", th1.Colorid);
                if (th1.Fontid!=-1 && text_font_modif==0)
                    SPE.putString("yourPref", ""+th1.Fontid);
                // The stored size combines the screen-size default with the theme's TextSize
                // offset. It is read back and parsed as an int when the title is styled below.
                if (pref_text_size_modif==0)
                    SPE.putString("pref_text_size", getSizeDefaultInt(act) +th1.TextSize+"");
                // Only 0 or 1 is copied; any other theme value leaves "pref_text_orientation" as
                // it is.
                if (th1.oriantation==0 || th1.oriantation==1)
                    SPE.putInt("pref_text_oriantation",th1.oriantation);
                //aprés on declenche la suppression de ls backround
                SPE.remove("backround_location");
                // Persists every queued edit, including the base theme from above and the removal
                // of the custom image path, so a stored theme name from then on always takes
                // precedence.
                SPE.apply();
            }
        }

        // The logo switch chooses between the logo image on a transparent strip and the text title
        // on a translucent strip.
        ImageView imageview = findViewById(R.id.logo_page);
        TextView t = findViewById(R.id.titre_page);

        LinearLayout l1=findViewById(R.id.logo_zone);
        Boolean boolean_logo = SP.getBoolean("switch_logo_main", true);

        Boolean custom_logo = SP.getBoolean("custom_logo_main_activate", false);


        if (!boolean_logo) {
            imageview.setVisibility(View.GONE);
            t.setVisibility(View.VISIBLE);
            l1.setBackgroundColor(getResources().getColor(R.color.transparence_player));
        } else {
            imageview.setVisibility(View.VISIBLE);
            t.setVisibility(View.GONE);
            l1.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        //logo custom

        String logo_main_custom_uri = SP.getString("logo_main_custom_uri", "@null");

        String logo_custom=SP.getString("logo_main_custom", "@null");
        // A custom logo is loaded only when a path is stored and the custom-logo switch is on. As
        // for the background, Android 10+ loads the stored content Uri and older versions load the
        // file path.
        if (!logo_custom.equals("@null") && custom_logo)
        {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            {
                Glide.with(getApplicationContext()).load(Uri.parse(logo_main_custom_uri)).centerCrop().into(imageview);
            }
            else
            {
                Glide.with(getApplicationContext()).load(Uri.fromFile(new File(logo_custom))).centerCrop().into(imageview);
            }
        }
        //fin logo custom

        int oriantationId=SP.getInt("pref_text_oriantation", 0);
        // Forcing portrait on the home screen overrides the stored orientation. 0 means portrait
        // and any other value means landscape.
        Boolean force_main=SP.getBoolean("force_portrait_on_home_screen", false);

        if(force_main)
        {
            oriantationId=0;
        }
        if(oriantationId == 0)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);



        // The same view as t above, looked up again for the styling steps.
        titre_page = findViewById(R.id.titre_page);
        String titre_de_page = SP.getString("title_main_page", "Photobooth mini");
        int size_text = 0;
        // If "pref_text_size" is not numeric, the exception is thrown before setTextColor runs, so
        // the title keeps the layout colour and size_text stays 0.
        try {
            int define_color = SP.getInt("text_color", 0);
            size_text =Integer.parseInt(SP.getString("pref_text_size", getSizeDefault(act))) ;
            if (define_color != 0) titre_page.setTextColor(define_color);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        titre_page.setTextSize(TypedValue.COMPLEX_UNIT_SP, size_text);

        // "yourPref" holds a 1-based font index as a string. 0 keeps the layout typeface, and
        // otherwise the index is shifted down by one into FontList.mItems; for example, "3" loads
        // fonts/ plus mItems.get(2). A missing key gives "1", the first font.
        int fontype = Integer.parseInt(SP.getString("yourPref", "1"));

        if (fontype != 0) {


            FontList fontlist = new FontList();
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/" +fontlist.mItems.get(fontype-1));
            titre_page.setTypeface(face);

        }

        titre_page.setText(titre_de_page);
        // A title that is empty or only whitespace hides the text view and switches the strip to
        // the translucent colour.
        if (titre_de_page.trim().isEmpty()) {
            titre_page.setVisibility(View.GONE);
            l1.setBackgroundColor(getResources().getColor(R.color.transparence_player));
        }//si vide on cache (n'apparaitra jamais dans l'absolu vue que par défaut titre_de_page = Photobooth mini

        // The photo button runs one pre-capture form at most: the mail-info form if
        // "ask_mails_info" is on, otherwise the title form if "ask_title_printed_on_home" is on,
        // otherwise the capture starts directly. Each form calls OpenCameraPhoto only after valid
        // input.
        btnPhoto = findViewById(R.id.btnPhoto);
        BitmapTools.LoadCustomIcon(this, "icon_main_photo", btnPhoto); btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(act);

                Boolean ask_mail=SP.getBoolean("ask_mails_info", false );
                Boolean ask_title=SP.getBoolean("ask_title_printed_on_home", false );

                if (ask_mail)
                    OpenDialogMailInfoLandscape();
                else if(ask_title)
                    OpenDialogSignature();
                else
                    OpenCameraPhoto();
            }
        });
        // The exit button reads the wake and password preferences again at click time, so changes
        // made since onCreate apply. With a password it defers to showDialogExit; without one it
        // releases the lock if wake is set and finishes.
        quitter = findViewById(R.id.quitter);
        BitmapTools.LoadCustomIcon(this, "icon_main_exit", quitter); quitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(act);
                wake = SP.getBoolean("preference_wake_force",false );
                password = SP.getBoolean("preference_option_password",false );



                if(password)
                {

                    showDialogExit();
                }else {
                    if (wake) {
                        wakeLock.release();
                    }
                    finish();
                }
            }
        });


        // Opens the custom-appearance screen and finishes this one, instead of leaving the home
        // screen in the back stack.
        switch_theme = findViewById(R.id.switch_theme);
        BitmapTools.LoadCustomIcon(this, "icon_main_switch", switch_theme); switch_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AllCustomSettings.class);
                startActivity(intent);
                act.finish();
            }
        });
        btnvideo = findViewById(R.id.btnvideo);
        BitmapTools.LoadCustomIcon(this, "icon_main_video", btnvideo);  btnvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenCameraVideo();
            }
        });

        // Goes through OpenSetting, which gates on permissions first and then on the admin
        // password.
        btnParametre = findViewById(R.id.btnParametre);
        BitmapTools.LoadCustomIcon(this, "icon_main_settings", btnParametre); btnParametre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OpenSetting();
            }
        });


        btnGallery = findViewById(R.id.btnGallery);
        BitmapTools.LoadCustomIcon(this, "icon_main_galerie", btnGallery); btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OpenGallery();
            }
        });

        // Every activate_* flag defaults to true, and false hides its button. Two different flags
        // can each hide switch_theme.
        if(!SP.getBoolean("activate_video_main", true))
            btnvideo.setVisibility(View.GONE);

        if(!SP.getBoolean("activate_switch_theme_main", true))
            switch_theme.setVisibility(View.GONE);

        if(!SP.getBoolean("activate_gallery_main", true))
            btnGallery.setVisibility(View.GONE);

        if(!SP.getBoolean("activate_photo_main", true))
            btnPhoto.setVisibility(View.GONE);

        // The settings button is never hidden. When its flag is off, its icon is replaced by
        // R.drawable.b0 and the button stays clickable.
        if(!SP.getBoolean("activate_parametre_main", true)) {
            Drawable myDrawable = getResources().getDrawable(R.drawable.b0);
            btnParametre.setImageDrawable(myDrawable);
        }

        if(!SP.getBoolean("activate_exit_main", true))
            quitter.setVisibility(View.GONE);

        if(!SP.getBoolean("activate_switch_main", true))
            switch_theme.setVisibility(View.GONE);

        // When the camera screen is set as the home screen, the chosen capture activity opens
        // right away unless "back_from_camera_screen" is true. That flag is then reset, so it
        // skips one launch only. "preference_camera" 2 opens the USB screen, 3 the DSLR screen,
        // and anything else MainPhoto.
        if (SP.getBoolean("preference_camera_photo_screen_as_main_screen",false)){
            boolean back_from_camera = SP.getBoolean("back_from_camera_screen",false );
            if (!back_from_camera) {
                int preference_camera_int = Integer.parseInt(SP.getString("preference_camera", "0"));

                Log.i(TAG,"preference_camera_int="+preference_camera_int);

                if(preference_camera_int  ==2)
                {
                    //usb
                    startActivity(new Intent(getApplicationContext(), MainPhotoUsbCam.class));
                }
                else if(preference_camera_int  ==3)
                {
                    //dlsr
                    startActivity(new Intent(getApplicationContext(), MainPhotoDslr.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), MainPhoto.class));

                }
            }
            SPE.putBoolean("back_from_camera_screen", false);
            SPE.apply();

        }



    }

    /**
     * Checks the package name against the free and full variant suffixes from resources, and on a
     * first install shows that variant's notice. Each variant has its own "shown" flag, so each
     * notice appears at most once.
     */
    private void  showFirstMessage (){
    SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        String NomVersion=getPackageNom();
if (NomVersion.endsWith( (getApplication().getResources().getString(R.string.free_package_exttensioon)) ))
{
 Boolean shown = SP.getBoolean("freeMsgPossibility", false);

 boolean first_install=isFirstInstall(act);

    // The flag is committed right after show() without waiting for the OK button, so the notice
    // counts as shown however the dialog is closed.
    if(first_install && !shown)
    {
        new SweetAlertDialog(Main.this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(getApplicationContext().getResources().getString(R.string.freeLimitation) )
            .setConfirmText("OK")
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
            sweetAlertDialog.dismiss();
        }
        })
                .show();

        SharedPreferences.Editor SPE = SP.edit();
        SPE.putBoolean("freeMsgPossibility", true);
        SPE.commit();
    }
}
if (NomVersion.endsWith( (getApplication().getResources().getString(R.string.full_package_exttensioon)) ))
{
    Boolean shown = SP.getBoolean("fullLimitation", false);

    boolean first_install=isFirstInstall(act);

    if(first_install && !shown)
    {
        new SweetAlertDialog(Main.this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(getApplicationContext().getResources().getString(R.string.fullLimitation) )
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();

        SharedPreferences.Editor SPE = SP.edit();
        SPE.putBoolean("fullLimitation", true);
        SPE.commit();
    }
}
    }

    /**
     * Returns this app's package name from the PackageManager, or the literal package string if
     * the lookup fails.
     */
    private String getPackageNom()
    {
        PackageInfo info1 = null;
        String Nompackage="net.sourceforge.beldarel";
        try {
            info1 = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            Nompackage = info1.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        return Nompackage;
    }

    /**
     * Builds a vertical form with the e-mail field and up to three optional labelled fields. The
     * confirm listener shows the first problem in a red line and keeps the dialog open, and only
     * valid input is saved before the capture screen opens.
     */
    private void OpenDialogMailInfo(){

        final SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        String Title=SP.getString("pop_info_title", getApplicationContext().getResources().getString(R.string.mail_info_screen_default_title) );
        String email=SP.getString("pop_info_email_label", getApplicationContext().getResources().getString(R.string.email_dialog_title) );

        TextView email_text = new TextView(this);
        email_text.setText(email);
        final EditText email_input = new EditText(this);
        final EditText txtUrl1 =  new EditText(this);
        final EditText txtUrl2 = new EditText(this);
        final EditText txtUrl3 = new EditText(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(email_text);
        layout.addView(email_input);



        if (SP.getBoolean("activate_info_mail_label1", false )) {
            TextView label = new TextView(this);
            label.setText(SP.getString("info_mail_label1_title",getApplicationContext().getResources().getString(R.string.activate_info_label1)));

            layout.addView(label);
            layout.addView(txtUrl1);
        }

        if (SP.getBoolean("activate_info_mail_label2", false )) {
            TextView label = new TextView(this);
            label.setText(SP.getString("info_mail_label2_title",getApplicationContext().getResources().getString(R.string.activate_info_label2)));

            layout.addView(label);
            layout.addView(txtUrl2);
        }

        if (SP.getBoolean("activate_info_mail_label3", false )) {
            TextView label = new TextView(this);
            label.setText(SP.getString("info_mail_label3_title",getApplicationContext().getResources().getString(R.string.activate_info_label3)));

            layout.addView(label);
            layout.addView(txtUrl3);
        }

        final TextView error_info = new TextView(this);
        layout.addView(error_info);
        error_info.setTextColor(Color.parseColor("#FF0000"));
        error_info.setVisibility(View.GONE);

        SweetAlertDialog dialog = new SweetAlertDialog(Main.this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(Title)
                .setConfirmText("OK")
                .setCustomView(layout)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {


                        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        String input = email_input.getText().toString();
                        String text_to_test = input.replaceAll(" ", "");

                        if (text_to_test.isEmpty()){
                            error_info.setText(SP.getString("pop_info_email_label",getApplicationContext().getResources().getString(R.string.email_dialog_title) ) + " " +getApplicationContext().getResources().getString(R.string.input_empty ) );
                            error_info.setVisibility(View.VISIBLE);
                        } else if (SP.getBoolean("activate_info_mail_label1", false ) && txtUrl1.getText().toString().isEmpty()){
                            error_info.setText(SP.getString("info_mail_label1_title",getApplicationContext().getResources().getString(R.string.activate_info_label1)) + " " +getApplicationContext().getResources().getString(R.string.input_empty ) );
                            error_info.setVisibility(View.VISIBLE);
                        } else if (SP.getBoolean("activate_info_mail_label2", false ) && txtUrl2.getText().toString().isEmpty()){
                            error_info.setText(SP.getString("info_mail_label2_title",getApplicationContext().getResources().getString(R.string.activate_info_label2)) + " " +getApplicationContext().getResources().getString(R.string.input_empty ) );
                            error_info.setVisibility(View.VISIBLE);
                        } else if (SP.getBoolean("activate_info_mail_label3", false ) && txtUrl3.getText().toString().isEmpty()){
                            error_info.setText(SP.getString("info_mail_label3_title",getApplicationContext().getResources().getString(R.string.activate_info_label3)) + " " +getApplicationContext().getResources().getString(R.string.input_empty ) );
                            error_info.setVisibility(View.VISIBLE);

                        } else {
                            // Only enabled fields are written. A disabled field's key keeps
                            // whatever value an earlier session stored.
                            SharedPreferences.Editor editor=SP.edit();

                            editor.putString("email_info_input",text_to_test);

                            if (SP.getBoolean("activate_info_mail_label1", false )){
                                editor.putString("info_mail_label1",txtUrl1.getText().toString());
                            }
                            if (SP.getBoolean("activate_info_mail_label2", false )){
                                editor.putString("info_mail_label2",txtUrl2.getText().toString());
                            }
                            if (SP.getBoolean("activate_info_mail_label3", false )){
                                editor.putString("info_mail_label3",txtUrl3.getText().toString());
                            }

                            //Commit the edits!
                            editor.commit();
                            OpenCameraPhoto();
                            sweetAlertDialog.dismiss();
                        }



                    }
                });
        dialog.show();



    }

    /**
     * Same checks and storage as OpenDialogMailInfo, but each label and its field share a
     * right-aligned horizontal row. An optional consent checkbox is added, and it must be ticked
     * when enabled.
     */
    private void OpenDialogMailInfoLandscape () {
        final SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //----Title----------
        String Title = SP.getString("pop_info_title", getApplicationContext().getResources().getString(R.string.mail_info_screen_default_title));
        String email = SP.getString("pop_info_email_label", "E-mail?");

        TextView email2 = new TextView(this);
        CheckBox accept_mails = new CheckBox(this);
        email2.setText(email);
        final EditText email_input = new EditText(this);
        final EditText txtUrl1 = new EditText(this);
        final EditText txtUrl2 = new EditText(this);
        final EditText txtUrl3 = new EditText(this);

        LinearLayout layout = new LinearLayout(this);
        final LinearLayout layoutlabel1 = new LinearLayout(this);
        final LinearLayout layoutlabel2 = new LinearLayout(this);
        final LinearLayout layoutlabel3 = new LinearLayout(this);
        final LinearLayout layout_check_mails = new LinearLayout(this);
        final LinearLayout layoutemail = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layoutlabel1.setOrientation(LinearLayout.HORIZONTAL);
        layoutlabel2.setOrientation(LinearLayout.HORIZONTAL);
        layoutlabel3.setOrientation(LinearLayout.HORIZONTAL);
        layout_check_mails.setOrientation(LinearLayout.HORIZONTAL);
        layoutemail.setOrientation(LinearLayout.HORIZONTAL);

        // getDimension returns pixels. Each field gets width w - w/2.5, which is 60% of w; for
        // example, 500 px gives 300.
        float my_width2= getResources().getDimension(R.dimen.alert_width);


        layoutemail.addView(email2);


        layoutemail.addView(email_input);
        // addView gives the child default LayoutParams, so getLayoutParams is non-null only after
        // the view has been added. The width is then changed on that params object in place.
        ViewGroup.LayoutParams layoutParams_email = email_input.getLayoutParams();
        layoutParams_email.width=new Double(my_width2-my_width2/2.5).intValue();

        // The cast is valid because the parent is a LinearLayout. The 10 px right margin separates
        // the label from its field.
        LinearLayout.LayoutParams layoutefffparam_email = (LinearLayout.LayoutParams) email2.getLayoutParams();
        layoutefffparam_email.setMargins(0,0,10,0);

        layout.addView(layoutemail);


        layoutemail.setGravity(Gravity.RIGHT);


        if (SP.getBoolean("activate_info_mail_label1", false)) {
            TextView label = new TextView(this);
            label.setText(SP.getString("info_mail_label1_title", getApplicationContext().getResources().getString(R.string.activate_info_label1)));


            layoutlabel1.addView(label);
            layoutlabel1.addView(txtUrl1);
            ViewGroup.LayoutParams layoutParams_txtUrl1 = txtUrl1.getLayoutParams();
            layoutParams_txtUrl1.width=new Double(my_width2-my_width2/2.5).intValue();

            LinearLayout.LayoutParams layoutefffparam_label1 = (LinearLayout.LayoutParams) label.getLayoutParams();
            layoutefffparam_label1.setMargins(0,0,10,0);

            layout.addView(layoutlabel1);
            layoutlabel1.setGravity(Gravity.RIGHT);
        }

        if (SP.getBoolean("activate_info_mail_label2", false)) {
            TextView label = new TextView(this);
            label.setText(SP.getString("info_mail_label2_title", getApplicationContext().getResources().getString(R.string.activate_info_label2)));


            layoutlabel2.addView(label);
            layoutlabel2.addView(txtUrl2);
            ViewGroup.LayoutParams layoutParams_txtUrl2 = txtUrl2.getLayoutParams();
            layoutParams_txtUrl2.width=new Double(my_width2-my_width2/2.5).intValue();
            LinearLayout.LayoutParams layoutefffparam_label2 = (LinearLayout.LayoutParams) label.getLayoutParams();
            layoutefffparam_label2.setMargins(0,0,10,0);
            layout.addView(layoutlabel2);

            layoutlabel2.setGravity(Gravity.RIGHT);
        }

        if (SP.getBoolean("activate_info_mail_label3", false)) {
            TextView label = new TextView(this);
            label.setText(SP.getString("info_mail_label3_title", getApplicationContext().getResources().getString(R.string.activate_info_label3)));
            layoutlabel3.addView(label);
            layoutlabel3.addView(txtUrl3);
            ViewGroup.LayoutParams layoutParams_txtUrl3 = txtUrl3.getLayoutParams();
            layoutParams_txtUrl3.width=new Double(my_width2-my_width2/2.5).intValue();
            LinearLayout.LayoutParams layoutefffparam_label3 = (LinearLayout.LayoutParams) label.getLayoutParams();
            layoutefffparam_label3.setMargins(0,0,10,0);
            layout.addView(layoutlabel3);

            layoutlabel3.setGravity(Gravity.RIGHT);
        }

        // The checkbox text gets width w - w/3.8, about 74% of w; for example, 500 px gives 368.
        // The 20 px top margin on the checkbox lines it up with the text.
        if (SP.getBoolean("activate_info_mail_checkbox", false)) {
            TextView checkboxtext = new TextView(this);
            checkboxtext.setText(SP.getString("info_mail_checkbox_title", getApplicationContext().getResources().getString(R.string.checkbox_info_mail_default_title) ));
            layout_check_mails.addView(accept_mails);
            layout_check_mails.addView(checkboxtext);
            ViewGroup.LayoutParams layoutParams_accept_mail = checkboxtext.getLayoutParams();
            layoutParams_accept_mail.width=new Double(my_width2-my_width2/3.8).intValue();
            LinearLayout.LayoutParams layoutefffparam_check = (LinearLayout.LayoutParams) checkboxtext.getLayoutParams();
            layoutefffparam_check.setMargins(0,0,10,0);
            LinearLayout.LayoutParams layoutefffparam_accept_mails = (LinearLayout.LayoutParams) accept_mails.getLayoutParams();
            layoutefffparam_accept_mails.setMargins(0,20,10,0);
            layout.addView(layout_check_mails);

            layout_check_mails.setGravity(Gravity.LEFT);
        }

        final TextView error_info = new TextView(this);
        layout.addView(error_info);
        error_info.setTextColor(Color.parseColor("#FF0000"));
        error_info.setVisibility(View.GONE);

        SweetAlertDialog dialog = new SweetAlertDialog(Main.this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(Title)
                .setConfirmText("OK")
                .setCustomView(layout)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {


                        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        String input = email_input.getText().toString();
                        String text_to_test = input.replaceAll(" ", "");

                        if (text_to_test.isEmpty()) {
                            error_info.setText(SP.getString("pop_info_email_label", getApplicationContext().getResources().getString(R.string.email_dialog_title)) + " " + getApplicationContext().getResources().getString(R.string.input_empty));
                            error_info.setVisibility(View.VISIBLE);
                        } else if (SP.getBoolean("activate_info_mail_label1", false) && txtUrl1.getText().toString().isEmpty()) {
                            error_info.setText(SP.getString("info_mail_label1_title", getApplicationContext().getResources().getString(R.string.activate_info_label1)) + " " + getApplicationContext().getResources().getString(R.string.input_empty));
                            error_info.setVisibility(View.VISIBLE);
                        } else if (SP.getBoolean("activate_info_mail_label2", false) && txtUrl2.getText().toString().isEmpty()) {
                            error_info.setText(SP.getString("info_mail_label2_title", getApplicationContext().getResources().getString(R.string.activate_info_label2)) + " " + getApplicationContext().getResources().getString(R.string.input_empty));
                            error_info.setVisibility(View.VISIBLE);
                        } else if (SP.getBoolean("activate_info_mail_label3", false) && txtUrl3.getText().toString().isEmpty()) {
                            error_info.setText(SP.getString("info_mail_label3_title", getApplicationContext().getResources().getString(R.string.activate_info_label3)) + " " + getApplicationContext().getResources().getString(R.string.input_empty));
                            error_info.setVisibility(View.VISIBLE);

                        } else if(SP.getBoolean("activate_info_mail_checkbox", false ) && !accept_mails.isChecked())
                        {
                            error_info.setText(getApplicationContext().getResources().getString(R.string.checkbox_info_mail_empty));
                            error_info.setVisibility(View.VISIBLE);


                        }
                        else {
                            SharedPreferences.Editor editor = SP.edit();

                            editor.putString("email_info_input", text_to_test);

                            if (SP.getBoolean("activate_info_mail_label1", false)) {
                                editor.putString("info_mail_label1", txtUrl1.getText().toString());
                            }
                            if (SP.getBoolean("activate_info_mail_label2", false)) {
                                editor.putString("info_mail_label2", txtUrl2.getText().toString());
                            }
                            if (SP.getBoolean("activate_info_mail_label3", false)) {
                                editor.putString("info_mail_label3", txtUrl3.getText().toString());
                            }
                            //Commit the edits!
                            editor.commit();
                            OpenCameraPhoto();
                            sweetAlertDialog.dismiss();
                        }


                    }
                });
        dialog.show();


    }

    /**
     * Asks for the title to print. Non-empty text is saved under "ask_title_printed_on_home_data"
     * and starts the capture. Empty text only shows a toast, and the dialog closes either way.
     * Touching outside does not close it.
     */
    private void OpenDialogSignature (){

        SweetAlertDialog pDialog = new SweetAlertDialog(act, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setCanceledOnTouchOutside(false);



        final EditText txtUrl = new EditText(this);

        pDialog.setTitleText(getApplicationContext().getResources().getString(R.string.title_printed_on_home));
        pDialog.setConfirmText("OK");
        pDialog.setCustomView(txtUrl);
        pDialog.setCancelText(getApplicationContext().getResources().getString(R.string.popup_cancel));
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                txtUrl.getText().toString();
                SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(act);
                String Url = txtUrl.getText().toString();
                SharedPreferences.Editor editor=SP.edit();
                if (!Url.isEmpty()) {
                    editor.putString("ask_title_printed_on_home_data", Url);
                    editor.apply();
                    OpenCameraPhoto ();
                } else
                {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.title_printed_empty), Toast.LENGTH_LONG).show();
                }
                sweetAlertDialog.dismiss();
            }
        });
        pDialog.setCancelButton(getApplicationContext().getResources().getString(R.string.popup_cancel), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
            }
        });
        pDialog.show();

    }

    /**
     * The save folder name defaults to the relative "photoboothMini", which getImageFolder places
     * under DCIM.
     */
    private String getSaveLocation() {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        return pref.getString("preference_save_location", "photoboothMini");
    }

    static File getBaseFolder() {

        return  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * Resolves a save location into a File. A path starting with '/' is used as an absolute path,
     * and any other path is taken as relative to the public DCIM folder. For example,
     * "photoboothMini" becomes DCIM/photoboothMini, while the "…/photoboothMini" path stored by
     * onActivityResult stays absolute.
     */
    static File getImageFolder(String folder_name) {
        File file = null;
        String filename_suffix = "";


        File base_folder = getBaseFolder();

        // Strips at most one trailing slash: "shots/" becomes "shots", but "shots//" becomes
        // "shots/".
        if (folder_name.length() > 0 && folder_name.lastIndexOf('/') == folder_name.length() - 1) {
            // ignore final '/' character
            folder_name = folder_name.substring(0, folder_name.length() - 1);
        }

        if (folder_name.startsWith("/")) {
            file = new File(folder_name);
        } else {
            file = new File(base_folder, folder_name + filename_suffix);
        }

        return  file;
    }

    public File getImageFolder()
    {
        return getImageFolder(getSaveLocation());
    }

    public boolean  isValidEmailAddress(String email) {
        String ePattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        Pattern p = Pattern.compile(ePattern);
        java.util.regex.Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Returns without launching if either gate fails. The permission callback or the folder picker
     * result then takes over. The video flag is cleared before the capture screen starts, so that
     * screen opens in photo mode. 888 is the request code that marks the photo flow.
     */
    private void OpenCameraPhoto() {

        //****Photo
        if (controlPermissionAvailale("permissions_photos")) {
            if (SdcardOk(888)) {
                SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor=SP.edit();
                editor.putBoolean(Preview.getIsVideoPreferenceKey(), false);
                editor.apply();
                int preference_camera_int = Integer.parseInt(SP.getString("preference_camera", "0"));

                Log.i(TAG,"preference_camera_int="+preference_camera_int);

                if(preference_camera_int  ==2)
                {
                    //usb
                    startActivity(new Intent(getApplicationContext(), MainPhotoUsbCam.class));
                }
                else if(preference_camera_int  ==3)
                {
                    //dlsr
                    startActivity(new Intent(getApplicationContext(), MainPhotoDslr.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), MainPhoto.class));

                }



            }
        }
    }

    /**
     * Mirrors OpenCameraPhoto with request code 999 and the video flag set. Only the USB choice
     * (2) opens its own screen; every other value, including 3, opens MainPhoto.
     */
    private void OpenCameraVideo() {
        if (controlPermissionAvailale("permissions_video")) {
            if (SdcardOk(999))
            {
                SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor=SP.edit();
                editor.putBoolean(Preview.getIsVideoPreferenceKey(), true);
                editor.apply();

                int preference_camera_int = Integer.parseInt(SP.getString("preference_camera", "0"));

                Log.i(TAG,"preference_camera_int="+preference_camera_int);

                if(preference_camera_int  ==2)
                {
                    //usb
                    startActivity(new Intent(getApplicationContext(), MainPhotoUsbCam.class));
                }
                else {
                    startActivity(new Intent(getApplicationContext(), MainPhoto.class));
                }
            }
        }
    }

    /**
     * Checks gallery permissions, then opens AllPictures before Lollipop and GroupPhotoActivity
     * from Lollipop on.
     */
    public void OpenGallery() {
        if (controlPermissionAvailale("permissions_gallery")) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            {
                startActivity(new Intent(getApplicationContext(), AllPictures.class));
            }
            else
            {
                Log.i(TAG,"=====> main gallery");
                startActivity(new Intent(getApplicationContext(), GroupPhotoActivity.class));
            }

        }
    }

    /**
     * Same gallery choice without the permission check. onKeyDown uses it.
     */
    public void OpenGallerySimple() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            startActivity(new Intent(getApplicationContext(), AllPictures.class));
        }
        else
        {
            startActivity(new Intent(getApplicationContext(), GroupPhotoActivity.class));
        }

    }

    /**
     * Uses the password field loaded in onCreate. Without a password it releases the wake lock,
     * opens the preferences screen with CLEAR_TOP and closes every activity of this affinity, so
     * the home screen is rebuilt later. Releasing here leaves the lock unheld, so onDestroy skips
     * its own release.
     */
    public void OpenSetting() {
        if (controlPermissionAvailale("permissions_settings")) {
            if(password)
            {

                showDialog();
            }else {

                Intent preferencePage = new Intent(act, MyPreferenceFragment.class);
                preferencePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (wake)
                    wakeLock.release();
                startActivity(preferencePage);
                finishAffinity();

            }
        }
    }

    /**
     * Handles only request code 101; any other code is ignored. It warns about denied permissions,
     * then resumes the action stored in "asked_pending_type" if its permissions are now all
     * granted, and finally clears that key.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        switch (requestCode) {
            case 101: {
                for (int i = 0; i < grantResults.length; i++) {

                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                        // The rationale check is false for a permission denied with "don't ask
                        // again", so that permission gets no dialog. One warning dialog opens for
                        // each permission that qualifies.
                        if (act.shouldShowRequestPermissionRationale(permissions[i])) {
                            new SweetAlertDialog(Main.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText(getApplicationContext().getResources().getString(R.string.warning_permission))
                                    .setCancelText(getApplicationContext().getResources().getString(R.string.warning_ko))
                                    .setConfirmText(getApplicationContext().getResources().getString(R.string.warning_ok))
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                            AskPermissions askPermissions2 = new AskPermissions(act);
                                            // Re-requests the group named by "asked_pending_type"
                                            // as read when the button is clicked, or "all" if the
                                            // key is absent.
                                            askPermissions2.requestMultiplePermissions(SP.getString("asked_pending_type", "all"));
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }

                    }

                }// end for


                SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String asked_pending_type=SP.getString("asked_pending_type", "all");
                Log.i("EndPerrmission","asked_pending_type="+asked_pending_type);
                String[] perm = null;
                Boolean ask_needed=false;
                AskPermissions askPermissions2 = new AskPermissions(act);

                // From API 33 (TIRAMISU) the newer permission arrays apply, and before that the
                // *_old arrays. perm stays null for "all" or an unknown type, so no action is
                // resumed.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if(asked_pending_type.equals("permissions_video")) perm = askPermissions2.permissions_video_old;
                    else if(asked_pending_type.equals("permissions_gallery")) perm = askPermissions2.permissions_gallery_old;
                    else if(asked_pending_type.equals("permissions_photos")) perm = askPermissions2.permissions_photos_old;
                    else if(asked_pending_type.equals("permissions_settings")) perm = askPermissions2.permissions_settings_old;
                }else {
                    if(asked_pending_type.equals("permissions_video")) perm = askPermissions2.permissions_video;
                    else if(asked_pending_type.equals("permissions_gallery")) perm = askPermissions2.permissions_gallery;
                    else if(asked_pending_type.equals("permissions_photos")) perm = askPermissions2.permissions_photos;
                    else if(asked_pending_type.equals("permissions_settings")) perm = askPermissions2.permissions_settings;
                }

                    if (perm!=null)
                    {

                        for (String entry : perm){
                            if (act.checkSelfPermission(entry)
                                    != PackageManager.PERMISSION_GRANTED)
                            {
                                ask_needed=true;
                            }

                        }
                    }


                    if(!ask_needed)
                    {

                        if (asked_pending_type.equals("permissions_video")){
                            // The capture actions check SdcardOk first. If no folder is granted,
                            // its warning shows instead and the camera is not opened.
                            if (SdcardOk(999)) OpenCameraVideo();
                        }
                        else if (asked_pending_type.equals("permissions_gallery")){
                            OpenGallery();
                        }
                        else if (asked_pending_type.equals("permissions_photos")){
                            if (SdcardOk(888)) OpenCameraPhoto();
                        }
                        else if (asked_pending_type.equals("permissions_settings")){
                            OpenSetting();
                        }
                    }






                // Clearing the key stops a later permission result from resuming a stale action.
                SharedPreferences.Editor editor=SP.edit();
                editor.remove("asked_pending_type");
                editor.commit();

                return;
            }


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

            // Codes 888 (photo) and 999 (video) both come from the folder picker started in
            // SdcardOk. The capture screen is not opened here; the next press passes SdcardOk
            // because the flag and Uri are now stored.
            if (resultCode==RESULT_OK && requestCode == 888) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    Uri treeUri = resultData.getData();
                    // Taking a persistable grant keeps read and write access to the tree across
                    // restarts. The flags must match the ones the picker granted.
                    getContentResolver().takePersistableUriPermission(treeUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor=SP.edit();
                    editor.putString("preference_save_location_ext_sdcard_uri", treeUri.toString());
                    editor.putString("preference_save_location_ext_sdcard_file", new File(FileUtil.getFullPathFromTreeUri(treeUri, this)).getAbsolutePath());
                    // The save location becomes an absolute path ending in "/photoboothMini",
                    // which getImageFolder keeps as it is because it starts with '/'.
                    editor.putString("preference_save_location",  new File(FileUtil.getFullPathFromTreeUri(treeUri, this)).getAbsolutePath()+"/photoboothMini");
                    editor.putBoolean("preference_use_external_sdcard",true);
                    Toast.makeText(getApplicationContext(), "directory:" + new File(FileUtil.getFullPathFromTreeUri(treeUri, this)).toString(), Toast.LENGTH_LONG).show();

                    editor.apply();
                    // commit after apply makes the write synchronous before the method continues.
                    editor.commit();

                    DocumentFile pickedDir = DocumentFile.fromTreeUri(this, treeUri);
                    // Diagnostic logging of the picked tree's Uri and size, and of whether the
                    // derived path exists as a plain file.
                    Log.d(TAG, " file uri " + pickedDir.getUri() + " with size " + pickedDir.length());
                    Log.d(TAG, " file classique:" + new File(FileUtil.getFullPathFromTreeUri(treeUri, this)).exists());
                    Log.d(TAG, " file classique:" + new File(FileUtil.getFullPathFromTreeUri(treeUri, this)).getAbsolutePath());


                }
                } if (resultCode==RESULT_OK && requestCode == 999) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Uri treeUri = resultData.getData();
                        getContentResolver().takePersistableUriPermission(treeUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                        SharedPreferences.Editor editor=SP.edit();

                        editor.putBoolean("preference_use_external_sdcard",true);
                        editor.putString("preference_save_location_ext_sdcard_uri", treeUri.toString());
                        editor.putString("preference_save_location_ext_sdcard_file", new File(Objects.requireNonNull(FileUtil.getFullPathFromTreeUri(treeUri, this))).getAbsolutePath());
                        editor.putString("preference_save_location",  new File(FileUtil.getFullPathFromTreeUri(treeUri, this)).getAbsolutePath()+"/photoboothMini");
                        Toast.makeText(getApplicationContext(), "directory:" + new File(FileUtil.getFullPathFromTreeUri(treeUri, this)).toString(), Toast.LENGTH_LONG).show();
                        editor.apply();
                        editor.commit();

                        DocumentFile pickedDir = DocumentFile.fromTreeUri(this, treeUri);
                        Log.d(TAG, " file uri " + pickedDir.getUri() + " with size " + pickedDir.length());
                        Log.d(TAG, " file classique:" + new File(FileUtil.getFullPathFromTreeUri(treeUri, this)).exists());
                        Log.d(TAG, " file classique:" + new File(FileUtil.getFullPathFromTreeUri(treeUri, this)).getAbsolutePath());


                    }
                }
        // Any result other than RESULT_OK, for any request code, calls SdcardOk with that code. On
        // Android 10+ with no folder granted, this shows the warning again, so cancelling the
        // picker leads straight back to it.
        if(resultCode!=RESULT_OK)
        {
            SdcardOk(requestCode);
        }

    }

    /**
     * Below API 29 it always returns true. From API 29 it returns true only when
     * "preference_use_external_sdcard" is on and a granted tree Uri is stored; otherwise it shows
     * a warning and returns false at once. The warning's OK button opens the folder picker with id
     * as the request code.
     */
    private boolean  SdcardOk(int id)
    {

        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Boolean use_external  = SP.getBoolean("preference_use_external_sdcard", false);

        String folder_granted_uri=SP.getString("preference_save_location_ext_sdcard_uri", "@null");
        Log.i(TAG,"folder_granted_uri="+folder_granted_uri);
        Log.i(TAG,"DCIM====>"+Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getName());
        if((!use_external && Build.VERSION.SDK_INT >= 29) || (folder_granted_uri.equals("@null") && Build.VERSION.SDK_INT >= 29)) {

            new SweetAlertDialog(Main.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(getApplicationContext().getResources().getString(R.string.warning_sdcard))
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION );
                            intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                            // The initial Uri points the picker at the DCIM folder on primary
                            // external storage, and the extra asks it to show device storage
                            // roots.
                            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,  Uri.parse("content://com.android.externalstorage.documents/document/primary:"+Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getName()));
                            startActivityForResult(intent, id);


                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();
        }else
        {
            return true;
        }

        return  false;

    }
    /**
     * The first call ever records "asked_once" and the pending type. On M+ it requests the type's
     * permissions and returns false when AskPermissions reports them not all enabled. Later calls
     * check only the permissions of the given type, store the type, request and return false if
     * any are missing, and otherwise return true. Below M it always returns true.
     */
    public boolean controlPermissionAvailale(String type) {

        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
        Boolean asked_once=SP.getBoolean("asked_once",false );

        Log.i(TAG,"=====> main gallery => controlPermissionAvailale0");
        if(!asked_once)
        {
            SharedPreferences.Editor editor=SP.edit();
            editor.putBoolean("asked_once",true);
            editor.putString("asked_pending_type", type);
            editor.commit();
            AskPermissions askPermissions2 = new AskPermissions(act);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!askPermissions2.arePermissionsEnabled()) {

                    askPermissions2.requestMultiplePermissions(type);
                    return false;

            }   }
        }else
        {
            Log.i(TAG,"=====> main gallery => controlPermissionAvailale0");
            AskPermissions askPermissions2 = new AskPermissions(act);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!askPermissions2.arePermissionsEnabled()) {
                    Boolean ask_needed=false;
                    String[] perm = null;
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            // An unknown type falls back to the full list, the same as "all".
                            if(type.equals("all")) perm = askPermissions2.permissions_old;
                            else if(type.equals("permissions_video")) perm = askPermissions2.permissions_video_old;
                            else if(type.equals("permissions_gallery")) perm = askPermissions2.permissions_gallery_old;
                            else if(type.equals("permissions_photos")) perm = askPermissions2.permissions_photos_old;
                            else if(type.equals("permissions_settings")) perm = askPermissions2.permissions_settings_old;
                            else perm = askPermissions2.permissions_old;
                    }else {
                        if(type.equals("all")) perm = askPermissions2.permissions;
                        else if(type.equals("permissions_video")) perm = askPermissions2.permissions_video;
                        else if(type.equals("permissions_gallery")) perm = askPermissions2.permissions_gallery;
                        else if(type.equals("permissions_photos")) perm = askPermissions2.permissions_photos;
                        else if(type.equals("permissions_settings")) perm = askPermissions2.permissions_settings;
                        else perm = askPermissions2.permissions;
                    }

                            // The loop does not stop early; one missing permission is enough to
                            // set ask_needed.
                            for (String entry : perm){
                                if (act.checkSelfPermission(entry)
                                        != PackageManager.PERMISSION_GRANTED)
                                {
                                    ask_needed=true;
                                }

                            }


                            if(ask_needed)
                            {
                                Log.i(TAG,"=====> main gallery => controlPermissionAvailale ask_needed");
                                AskPermissions askPermissions = new AskPermissions(act);
                                Log.i(TAG,"=====> main gallery => controlPermissionAvailale ask_needed version ok");
                                SharedPreferences.Editor editor=SP.edit();
                                // Stored so that onRequestPermissionsResult knows which action to
                                // resume once the user answers.
                                editor.putString("asked_pending_type", type);
                                editor.commit();
                                askPermissions.requestMultiplePermissions(type);
                            return false;
                            }else
                            {
                            Log.i(TAG,"=====> main gallery => controlPermissionAvailale ask_not_needed");
                            }

                }
            }
        }
    return true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        try
        {
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

            // On every pause it asks the system to bring this task back to the front, which keeps
            // the app in the foreground when something else would cover it. Any exception, such as
            // a denied reorder permission, is only printed.
            am.moveTaskToFront(getTaskId(), 0);
        }
        catch(Exception e)
        {

            e.printStackTrace();
        }

    }

    /**
     * Volume up, volume down, Enter and the camera key run the action stored in their preference.
     * All of them return true, so the volume keys never change the volume on this screen; other
     * keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                String volume_action = SP.getString("preference_volume_main_up", "volume_photo_screen");
                if (volume_action.equals("volume_galerie_screen"))
                {
                    OpenGallerySimple();
                }else if(volume_action.equals("volume_photo_screen"))
                {
                    OpenCameraPhoto();
                }else if(volume_action.equals("volume_video_screen"))
                {
                    OpenCameraVideo();
                }
                else if(volume_action.equals("volume_nothing"))
                {
                    //nothing
                }
                else  {
                    // An unrecognised value for volume up falls back to photo capture, the same as
                    // its default.
                    OpenCameraPhoto();
                }
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                String volume_action = SP.getString("preference_volume_main_down", "volume_photo_screen");
                if (volume_action.equals("volume_galerie_screen"))
                {
                    OpenGallerySimple();
                }else if(volume_action.equals("volume_photo_screen"))
                {
                    OpenCameraPhoto();
                }
                else if(volume_action.equals("volume_video_screen"))
                {
                    OpenCameraVideo();
                }
                else if(volume_action.equals("volume_nothing"))
                {
                    //nothing
                }
                else {

                    // An unrecognised value for volume down starts video, although its default is
                    // photo.
                    OpenCameraVideo();
                }
                return true;
            }
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_CAMERA:{
                String volume_action = SP.getString("main_shutter_camera_button", "volume_galerie_screen");
                if (volume_action.equals("volume_galerie_screen"))
                {
                    OpenGallerySimple();
                }else if(volume_action.equals("volume_photo_screen"))
                {
                    OpenCameraPhoto();
                }else if(volume_action.equals("volume_video_screen"))
                {
                    OpenCameraVideo();
                }
                else if(volume_action.equals("volume_nothing"))
                {
                    //nothing
                }
                else{
                    // An unrecognised value here opens GroupPhotoActivity directly, skipping the
                    // permission check and the Lollipop test.
                    startActivity(new Intent(getApplicationContext(), GroupPhotoActivity.class));
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // back is disabled on the home screen
    }

    /**
     * Admin code prompt for settings. When no "adminpassword" is stored, only the fixed default
     * code written in this method is accepted; otherwise the input must equal the stored password
     * exactly. A wrong code shows a toast, and the dialog closes in every case.
     */
    public void showDialog(){

        final EditText txtUrl = new EditText(getApplicationContext());

    new SweetAlertDialog(Main.this, SweetAlertDialog.WARNING_TYPE)
            .setTitleText(getApplicationContext().getResources().getString(R.string.popup_titre))
            .setConfirmText("Ok")
            .setCustomView(txtUrl)
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    String Url = txtUrl.getText().toString();
                    SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(act);
                    String password_admi=SP.getString("adminpassword", "@null");
                    if(password_admi.equals("@null") && Url.equals("0000"))
                    {
                        Intent preferencePage = new Intent(act, MyPreferenceFragment.class);
                        preferencePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (wake)
                            wakeLock.release();
                        startActivity(preferencePage);
                        finishAffinity();

                    }else if(!password_admi.equals("@null") && Url.equals(password_admi)){
                        Intent preferencePage = new Intent(act, MyPreferenceFragment.class);
                        preferencePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (wake)
                            wakeLock.release();
                        startActivity(preferencePage);
                        finishAffinity();
                    }else
                        {
                        Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.popup_false), Toast.LENGTH_LONG).show();
                    }
                    sweetAlertDialog.dismiss();

                }
            })
            .show();





    }

    /**
     * Same code check as showDialog, but a correct code releases the wake lock if wake is set and
     * finishes the activity.
     */
    public void showDialogExit(){

        final EditText txtUrl = new EditText(getApplicationContext());

        new SweetAlertDialog(Main.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getApplicationContext().getResources().getString(R.string.popup_titre))
                .setConfirmText("OK")
                .setCustomView(txtUrl)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        String Url = txtUrl.getText().toString();
                        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(act);
                        String password_admi=SP.getString("adminpassword", "@null");
                        if(password_admi.equals("@null") && Url.equals("0000"))
                        { if (wake) wakeLock.release(); finish();

                        }else if(!password_admi.equals("@null") && Url.equals(password_admi)){
                            if (wake) wakeLock.release();
                            finish();

                        }else
                        {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.popup_false), Toast.LENGTH_LONG).show();
                        }
                        sweetAlertDialog.dismiss();

                    }
                })
                .show();





    }

    /**
     * Runs when the stopped home screen comes back. It sets "stop_auto_back_to_main" again and
     * repeats the camera-as-home launch from onCreate, so both blocks must stay in step.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(act);
        SharedPreferences.Editor SPE = SP.edit();
        SPE.putBoolean("stop_auto_back_to_main", true);
        SPE.apply();

        if (SP.getBoolean("preference_camera_photo_screen_as_main_screen",false)){
            boolean back_from_camera = SP.getBoolean("back_from_camera_screen",false );
            if (!back_from_camera) {
                int preference_camera_int = Integer.parseInt(SP.getString("preference_camera", "0"));

                Log.i(TAG,"preference_camera_int="+preference_camera_int);
                if(preference_camera_int  ==2)
                {
                    //usb
                    startActivity(new Intent(getApplicationContext(), MainPhotoUsbCam.class));
                }
                else if(preference_camera_int  ==3)
                {
                    //dlsr
                    startActivity(new Intent(getApplicationContext(), MainPhotoDslr.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), MainPhoto.class));

                }
            }
            SPE.putBoolean("back_from_camera_screen", false);
            SPE.apply();

        }

    }

    /**
     * Releases only a lock that is still held, which covers destruction paths that did not pass
     * through exit or settings. An unheld lock is never released a second time.
     */
    @Override
    protected void onDestroy() {
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        super.onDestroy();
    }


}
