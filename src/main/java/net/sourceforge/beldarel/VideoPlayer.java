/*
 * Plays one recorded video, either from a file path or, when external SD card storage is enabled,
 * from a document URI found under the saved tree. onCreate applies the orientation, background and
 * icon preferences, reads the video and its origin from the intent extras, and starts playback.
 * When playback completes, a one-second ticking runnable counts toward the configured timeout and
 * then opens the main screen. onStop cancels the ticking and onRestart resumes it. The button
 * handlers toggle play and pause, navigate back, open the video list or share the file;
 * getVideoUri supplies the URI and the share title in SD card mode.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.documentfile.provider.DocumentFile;

import helpers.BitmapTools;

import java.io.File;

public class VideoPlayer extends Activity {

    private static final String TAG = "VideoPlayer";
    /**
     * Name of the calling screen, taken from the "provenance" extra. clickedPreviousPage returns
     * to AllVideosActivity only when this equals that name.
     */
    private String provenance = null;
    private VideoView videoView;
    public ImageButton playpause;
    /**
     * Path from the "video_name" extra. It is also the source of the file name that getVideoUri
     * searches for, and of the file that ShareVideo sends.
     */
    private  String video;
    /**
     * Filled in only by getVideoUri when it finds a match; it is used as the chooser title in SD
     * card sharing.
     */
    private String videoName;
    private RelativeLayout conteneur;
    private final Handler handl = new Handler();
    /**
     * The countdown started on completion. It is kept so onRestart can repost it with its counter
     * intact, and it is set to null once the countdown has run out.
     */
    private Runnable backToMain;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplayer);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        conteneur = (RelativeLayout) findViewById(R.id.conteneur);

        SharedPreferences.Editor ed = sp.edit();
        String BackroundPath = sp.getString("backround_location_list_photo_uri", "@null");
        String BackroundTheme = sp.getString("backround_list_photo_theme", "@null");


        // A stored value of 0 locks the screen to portrait; any other value locks it to landscape.
        if (sp.getInt("pref_text_oriantation", 0) == 0)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Theme e = new Theme(BackroundTheme);
        BitmapTools.LoadBackground(this,"backround_location_list_photo","backround_list_photo_theme",conteneur,e);

       ImageButton back = (ImageButton) findViewById(R.id.back);
       // The same pattern is used for every button: a custom icon from the given key is tried
       // first. If there is none and the general appearance is "0", the dark drawable is set;
       // otherwise the layout's image stays.
       if(!BitmapTools.LoadCustomIcon(getApplicationContext(), "icon_player_back", back))
       {
           if (Integer.parseInt(sp.getString("preference_apparence_general", "0")) == 0)
               back.setImageResource(R.drawable.shutdown_dark);
       }

        ImageButton videoslist = (ImageButton) findViewById(R.id.take_photo_white_black);
        if(!BitmapTools.LoadCustomIcon(getApplicationContext(), "icon_player_video_list", videoslist))
        {
            if (Integer.parseInt(sp.getString("preference_apparence_general", "0")) == 0)
                videoslist.setImageResource(R.drawable.allvideo_dark);
        }

        ImageButton share = (ImageButton) findViewById(R.id.share);
        if(!BitmapTools.LoadCustomIcon(getApplicationContext(), "icon_player_video_share", share))
        {
            if (Integer.parseInt(sp.getString("preference_apparence_general", "0")) == 0)
                share.setImageResource(R.drawable.share_dark);
        }
        // The share button is removed from the layout when sharing is turned off in preferences.
        if(!Boolean.valueOf(sp.getBoolean("activate_share", true)))
            share.setVisibility(View.GONE);

        ImageButton playpauseButton = (ImageButton) findViewById(R.id.palypause);
        if(!BitmapTools.LoadCustomIcon(getApplicationContext(), "icon_player_video_pause", playpauseButton))
        {
            if (Integer.parseInt(sp.getString("preference_apparence_general", "0")) == 0)
                playpauseButton.setImageResource(R.drawable.pause_dark);
        }
        videoView = (VideoView) findViewById(R.id.VideoView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("video_name")) {
                video =  getIntent().getStringExtra("video_name");
                Log.i(TAG, "video pathhhhhh=" + video);
                // Without SD card storage, the extra is played as a file path. With it, the URI
                // resolved by getVideoUri is played instead.
                if(!Boolean.valueOf(sp.getBoolean("preference_use_external_sdcard", false)))
                videoView.setVideoPath(video);
                else
                    videoView.setVideoURI(getVideoUri());
            }
            //provenance
            if (extras.containsKey("provenance")) {
                provenance = getIntent().getStringExtra("provenance");
                Log.i(TAG, "======>" + provenance);
            }
        }
        // Playback starts even when no video extra was given; in that case nothing has been set on
        // the view.
        videoView.start();


        playpause = (ImageButton)findViewById(R.id.palypause);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // On completion, the button shows the play icon, because the next tap restarts
                // playback.
                if(!BitmapTools.LoadCustomIcon(getApplicationContext(), "icon_player_video_play", playpause))
                {
                    if (Integer.parseInt(sp.getString("preference_apparence_general", "0")) == 0)
                        playpause.setImageResource(R.drawable.play_dark);
                    else
                        playpause.setImageResource(R.drawable.play);
                }

                // The preference is in seconds. The "-1" default gives -1000 ms. Text that does
                // not parse keeps 180000 ms, since the failed parse leaves the previous value.
                String time = sp.getString("preference_timer_back_to_main", "-1");

                int timeToWai = 180000;

                try { timeToWai = 1000 * Integer.parseInt(time); } catch(NumberFormatException nfe) { nfe.printStackTrace();}

                // Drops any countdown left from an earlier completion, so only one runs at a time.
                handl.removeCallbacksAndMessages(null);

                int finalTimeToWai = timeToWai;
                backToMain = new Runnable() {

                    int counter_time =0;
                    private boolean first =  false;


                    @Override
                    public void run()
                    {
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                        String AAA = sp.getString("preference_timer_back_to_main", "-1");

                        // The preference is reread on every tick, so setting it to "0" stops the
                        // jump. Example: with "30", the counter reaches 30000 on the 31st tick,
                        // about 31 s after completion, and Main is opened. With "0", the limit is
                        // 0 but the jump is skipped. With "-1", Main opens on the first tick.
                        if (counter_time >= finalTimeToWai && !AAA.equals("0")) {

                            startActivity( new Intent(getApplicationContext(), Main.class));

                            SharedPreferences.Editor ed = sp.edit();
                            ed.putBoolean("stop_auto_back_to_main", true);
                            ed.apply();
                        }

                        // The counter advances after the check, and the runnable reposts itself
                        // until the counter passes the limit. It then clears backToMain so
                        // onRestart will not start it again.
                        counter_time += 1000;
                        if (counter_time <= finalTimeToWai)
                            handl.postDelayed(this, 1000);
                        else
                            backToMain = null;
                    }
                };
                handl.postDelayed(backToMain, 1000);

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // All pending ticks are removed while the activity is stopped. The runnable object
        // survives in backToMain.
        handl.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reposting the same runnable resumes its countdown from the saved counter rather than
        // from zero.
        if (backToMain != null)
            handl.postDelayed(backToMain, 1000);
    }

    /**
     * Pauses if the video is playing, otherwise starts it. The icon then shows the action the next
     * tap will perform.
     */
    public  void playpause(View v)
    {
        if(videoView.isPlaying()) {
            videoView.pause();
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            if(!BitmapTools.LoadCustomIcon(getApplicationContext(), "icon_player_video_play", playpause))
            {
                if (Integer.parseInt(sp.getString("preference_apparence_general", "0")) == 0)
                    playpause.setImageResource(R.drawable.play_dark);
                else
                    playpause.setImageResource(R.drawable.play);
            }
        }
        else
        {
            videoView.start();

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            if(!BitmapTools.LoadCustomIcon(getApplicationContext(), "icon_player_video_pause", playpause))
            {
                if (Integer.parseInt(sp.getString("preference_apparence_general", "0")) == 0)
                    playpause.setImageResource(R.drawable.pause_dark);
                else
                    playpause.setImageResource(R.drawable.pause);
            }
        }
    }

    private String getSaveLocation () {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        return sp.getString("preference_save_location", "photoboothMini");
    }

    static File getBaseFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * Strips one trailing slash, keeps an absolute path as is, and resolves a relative one under
     * the public DCIM directory, e.g. "photoboothMini/" becomes DCIM/photoboothMini.
     */
    static File getImageFolder(String pathname) {
        if (pathname.length() > 0 && pathname.lastIndexOf('/') == pathname.length()-1) {
            // omit '/' in end of string
            pathname = pathname.substring(0, pathname.length()-1);
        }
        File folder;
        if (pathname.startsWith("/")) {
            folder = new File(pathname);
        }
        else {
            folder = new File(getBaseFolder(), pathname);
        }
        return folder;
    }

    public File getImageFolder () {
        return getImageFolder(getSaveLocation());
    }

    public void clickedPreviousPage(View v) {
        Intent intent = new Intent(getApplicationContext(), Main.class);
        // The back button returns to the video list only when that list opened this player; every
        // other origin goes to Main.
        if(provenance != null && provenance.equals("AllVideosActivity"))
            intent = new Intent(getApplicationContext(), AllVideosActivity.class);
        startActivity(intent);
    }

    public void clickedVideooLink(View v) {
        Intent intent = new Intent(getApplicationContext(), AllVideosActivity.class);
        startActivity(intent);
    }

    public void ShareVideo(View view) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        boolean remember_app_sharing = sp.getBoolean("remember_app_sharing", false);

        String defaultSubject = sp.getString("preSubject", getResources().getString(R.string.option_preSubject_defaultVal));
        String defaultBody = sp.getString("preBody", getResources().getString(R.string.option_preBody_defaultVal));
        String defaultSignature = sp.getString("preSignature", getResources().getString(R.string.option_preSignature_defaultVal));

        if(!Boolean.valueOf(sp.getBoolean("preference_use_external_sdcard", false))) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            File fileIn = new File(video);
            if (fileIn.exists()) {
                shareIntent.setType("video/mp4");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + fileIn.getAbsolutePath()));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, defaultSubject);
                shareIntent.putExtra(Intent.EXTRA_TEXT, (defaultBody + "\n" + defaultSignature));

                // When the user prefers to remember the sharing app, the intent is sent without a
                // chooser.
                if (remember_app_sharing)
                    startActivity(shareIntent);
                else
                    startActivity(Intent.createChooser(shareIntent, "Share File"));
            }
        }
        else
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/mp4");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, defaultSubject);
            // getVideoUri runs here as an argument, before createChooser. That is what sets
            // videoName, which the chooser then uses as its title.
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, getVideoUri());
            shareIntent.putExtra(Intent.EXTRA_TEXT, (defaultBody + "\n" + defaultSignature));
            startActivity(Intent.createChooser(shareIntent,this.videoName));
        }
    }

    /**
     * Returns the document URI of the current video inside the SD card tree saved in preferences.
     * It returns null when the tree is not an existing writable directory, when it has no
     * "photoboothMini" child, or when no file matches. When a file is found, it also sets
     * videoName.
     */
    public Uri getVideoUri()
    {
        Uri dir = null;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        DocumentFile dc= DocumentFile.fromTreeUri(this, Uri.parse(sp.getString("preference_save_location_ext_sdcard_uri", "@null")));

        if (dc.exists() && dc.canWrite() && dc.isDirectory()) {
            dc.listFiles();
            DocumentFile d[] = dc.listFiles();
            DocumentFile dcFolder=null;
            for (DocumentFile de : d) {
                // Only a child named exactly "photoboothMini" is searched, whatever the save
                // location preference says.
                if (de.getName().equals("photoboothMini")) {
                    dcFolder = de;
                }
            }
            // Keeps the text after the last "VID_GRP" and puts the prefix back. Example:
            // ".../VID_GRP_123.mp4" splits into ".../" and "_123.mp4", giving "VID_GRP_123.mp4".
            String sub = "VID_GRP".concat(this.video.split("VID_GRP")[this.video.split("VID_GRP").length - 1]);

            if (dcFolder == null)
                return null;
            DocumentFile[] dcD= dcFolder.listFiles();
            // Every file whose name contains that text overwrites the result, so the last match in
            // listing order wins.
            for (DocumentFile fl: dcD) {
                if(fl.getName().contains(sub))
                {
                    dir=fl.getUri();
                    videoName=sub;
                }
            }
       }

        return dir;
    }

}
