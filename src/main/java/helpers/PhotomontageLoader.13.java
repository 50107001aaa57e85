package helpers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and positions the views of the activity's current content view as fractions of the display
 * size, one method per four-photo template. Every id looked up must exist there, because
 * findViewById returns null otherwise. act must be set before either method runs.
 */
public class PhotomontageLoader {

    Activity act;
    ImageButton back;
    ImageButton print;
    ImageButton message;
    ImageButton share;
    ImageButton download;

    /**
     * Lays out the echappe2 template. The stamp is centred near the upper middle, the four photos
     * have no margins, and titre4 is shown.
     */
    public void config_recap_photo_4X_echappe2() {

        int screen_width = act.getWindowManager().getDefaultDisplay().getWidth();
        int screen_height = act.getWindowManager().getDefaultDisplay().getHeight();

        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
        android.widget.FrameLayout.LayoutParams lps2 = null;
        LinearLayout menu1 = (LinearLayout) act.findViewById(R.id.layout_menu);
        // The casts require each view's parent to be a FrameLayout, or a LinearLayout for the four
        // images. Any other parent makes the cast throw ClassCastException.
        FrameLayout.LayoutParams lp_menu = (FrameLayout.LayoutParams) menu1.getLayoutParams();
        // The menu starts flush with its parent on every call, so margins from an earlier template
        // do not carry over.
        lp_menu.setMargins(0, 0, 0, 0);
        menu1.setLayoutParams(lp_menu);


        lps2 = (android.widget.FrameLayout.LayoutParams) tampon
                .getLayoutParams();
        // screen_width / 4 is integer division, so the Double only wraps an int that is already
        // truncated. 1080 / 4 gives 270. screen_height / 3.5 is done in double: 1920 / 3.5 =
        // 548.57, and intValue cuts that to 548.
        lps2.setMargins((new Double(screen_width / 4)).intValue(), (new Double(screen_height / 3.5)).intValue(), 0, 0);
        tampon.setLayoutParams(lps2);
        tampon.getLayoutParams().width = (new Double(screen_width / 2.5)).intValue();
        // The height is taken from screen_width, not the height, so the stamp stays square. 1080 /
        // 2.5 = 432 for both sides.
        tampon.getLayoutParams().height = (new Double(screen_width / 2.5)).intValue();

        TextView date = (TextView) act.findViewById(R.id.date);
        date.setText(Html.fromHtml("<u>carrecolonnes</u>"));
        android.widget.FrameLayout.LayoutParams lps3 = (android.widget.FrameLayout.LayoutParams) date
                .getLayoutParams();
        // Only the right and bottom margins are set, 1080 / 25 = 43 and 1920 / 20 = 96, so date
        // keeps its offset from the bottom-right.
        lps3.setMargins(0, 0, (new Double(screen_width / 25)).intValue(), (new Double(screen_height / 20)).intValue());
        date.setLayoutParams(lps3);

        final SharedPreferences SharedPref = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext());
        // A stored value that is not a plain integer makes parseInt throw NumberFormatException,
        // and this method stops partway.
        int size = Integer.parseInt(SharedPref.getString("pref_text_size", getSizeDefault(act)));
        date.setTextSize(TypedValue.COMPLEX_UNIT_SP, size - 10);


        // 0 keeps the default typeface, otherwise it is a 1-based index into the font list
        int typo = Integer.parseInt(SharedPref.getString("yourPref", "1"));

        // With nothing stored under "yourPref", the default "1" selects the first font in the
        // list.
        if (typo != 0) {
            date.setTypeface(Typeface.createFromAsset(act.getAssets(), "fonts/" + new FontList().mItems.get(typo - 1)));
        }

        TextView titre4 = (TextView) act.findViewById(R.id.titre4);
        android.widget.FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) titre4.getLayoutParams();
        // The negative left margin pulls titre4 left, beyond its parent's left edge. 1080 / 12 =
        // 90 gives -90.
        lp.setMargins(-(new Double(screen_width / 12)).intValue(), 0, (new Double(screen_width / 25)).intValue(), (new Double(screen_height / 12)).intValue());
        titre4.setLayoutParams(lp);
        // size is reduced in place, on top of the earlier size - 10 applied to date. A stored size
        // of 40 gives date 30 sp and titre4 21 sp. Any later use of size also sees the reduced
        // value.
        size -= 19;
        titre4.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        if (typo != 0) {
            titre4.setTypeface(Typeface.createFromAsset(act.getAssets(), "fonts/" + new FontList().mItems.get(typo - 1)));
        }


        TextView titre = (TextView) act.findViewById(R.id.titre);

        android.widget.FrameLayout.LayoutParams lpt = (android.widget.FrameLayout.LayoutParams) titre.getLayoutParams();
        lpt.setMargins((new Double(screen_width / 15)).intValue(), 0, 0, (new Double(screen_height / 10)).intValue());
        titre.setLayoutParams(lpt);


        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        imageView1.getLayoutParams().width = (new Double(screen_width / 2.5)).intValue();
        imageView1.getLayoutParams().height = (new Double(screen_height / 3)).intValue();
        // imageView2 uses 2.8 where the other three use 2.5. 1080 / 2.8 = 385, while 1080 / 2.5 =
        // 432.
        imageView2.getLayoutParams().width = (new Double(screen_width / 2.8)).intValue();
        imageView2.getLayoutParams().height = (new Double(screen_height / 3)).intValue();

        imageView3.getLayoutParams().width = (new Double(screen_width / 2.5)).intValue();
        imageView3.getLayoutParams().height = (new Double(screen_height / 3)).intValue();
        imageView4.getLayoutParams().width = (new Double(screen_width / 2.5)).intValue();
        imageView4.getLayoutParams().height = (new Double(screen_height / 3)).intValue();

         LinearLayout.LayoutParams lp_img = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        lp_img.setMargins( 0, 0, 0,0);
        imageView1.setLayoutParams(lp_img);
        
        lp_img = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        lp_img.setMargins( 0, 0, 0,0);
        imageView2.setLayoutParams(lp_img);
        
         lp_img = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        lp_img.setMargins( 0, 0, 0,0);
        imageView3.setLayoutParams(lp_img);
        
        lp_img = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        lp_img.setMargins( 0, 0, 0,0);
        imageView4.setLayoutParams(lp_img);

        LinearLayout layout1 = (LinearLayout) act.findViewById(R.id.petit1);
        LinearLayout layout2 = (LinearLayout) act.findViewById(R.id.petit2);
        LinearLayout layout3 = (LinearLayout) act.findViewById(R.id.petit3);
        LinearLayout layout4 = (LinearLayout) act.findViewById(R.id.petit4);


        FrameLayout.LayoutParams lp_layout = (FrameLayout.LayoutParams) layout1.getLayoutParams();

        // The top margin is truncated twice, once by the int division and once by the "/ 2". 1920
        // / 8 = 240 and 240 / 2 = 120, so it is not rounded like 1920 / 16.0.
        lp_layout.setMargins((new Double(screen_width / 13)).intValue(), (new Double(screen_height / 8)).intValue() / 2, 0, 0);

        layout1.setLayoutParams(lp_layout);

        lp_layout = (FrameLayout.LayoutParams) layout2.getLayoutParams();
        // layout1 and layout4 take a left margin and layout2 and layout3 a right one, each 1080 /
        // 13 = 83. layout1 and layout2 share the top margin of 120, and layout3 and layout4 share
        // 1920 / 2.4 = 800, which gives two rows in mirrored corners.
        lp_layout.setMargins(0, (new Double(screen_height / 8)).intValue() / 2, (new Double(screen_width / 13)).intValue(), 0);
        layout2.setLayoutParams(lp_layout);

        lp_layout = (FrameLayout.LayoutParams) layout3.getLayoutParams();
        lp_layout.setMargins(0, (new Double(screen_height / 2.4)).intValue(), (new Double(screen_width / 13)).intValue(), 0);
        layout3.setLayoutParams(lp_layout);

        lp_layout = (FrameLayout.LayoutParams) layout4.getLayoutParams();
        lp_layout.setMargins((new Double(screen_width / 13)).intValue(), (new Double(screen_height / 2.4)).intValue(), 0, 0);
        layout4.setLayoutParams(lp_layout);

        // The button fields are looked up again on every call and replace any earlier references.
        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);

        // The button side is 1/6.4 of the display width on both axes, so the buttons are square.
        // 1080 / 6.4 = 168.75, which becomes 168.
        back.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        back.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        print.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        print.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        message.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        message.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        share.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        share.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        download.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        download.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
    }


    /**
     * Lays out the echappe3 template, with a purple stamp, equal photos each with an h/70 margin,
     * and titre4 hidden. The suppression covers the deprecated getDrawable(int).
     */
    @SuppressWarnings("deprecation")
    public void config_recap_photo_4X_echappe3() {

        int screen_width = act.getWindowManager().getDefaultDisplay().getWidth();
        int screen_height = act.getWindowManager().getDefaultDisplay().getHeight();


        ImageView monimage = (ImageView) act.findViewById(R.id.tampon);
        android.widget.FrameLayout.LayoutParams lps2 = null;
        LinearLayout menu1 = (LinearLayout) act.findViewById(R.id.layout_menu);
        FrameLayout.LayoutParams lp_menu = (FrameLayout.LayoutParams) menu1.getLayoutParams();
        lp_menu.setMargins(0, 0, 0, 0);
        menu1.setLayoutParams(lp_menu);


        lps2 = (android.widget.FrameLayout.LayoutParams) monimage
                .getLayoutParams();
        // 1080 / 3.2 = 337 from the left and 1920 / 3.6 = 533 from the top. The side is 1080 / 2.8
        // = 385, again from the width on both axes.
        lps2.setMargins((new Double(screen_width / (3.2))).intValue(), (new Double(screen_height / (3.6))).intValue(), 0, 0);
        monimage.setLayoutParams(lps2);
        monimage.getLayoutParams().width = (new Double(screen_width / (2.8))).intValue();
        monimage.getLayoutParams().height = (new Double(screen_width / (2.8))).intValue();

        monimage.setImageDrawable(act.getResources().getDrawable(
                R.drawable.kids_stamp_purpul));
        // This resets the stamp to upright, whatever rotation the view had before.
        monimage.setRotation(0);


        TextView titre = (TextView) act.findViewById(R.id.titre);

        android.widget.FrameLayout.LayoutParams lpt = (android.widget.FrameLayout.LayoutParams) titre.getLayoutParams();
        // 1080 / 3.8 = 284 on the left and 1920 / 8 = 240 at the bottom, which moves the title
        // further right than in echappe2.
        lpt.setMargins((new Double(screen_width / 3.8)).intValue(), 0, 0, (new Double(screen_height / 8)).intValue());
        titre.setLayoutParams(lpt);


        TextView date = (TextView) act.findViewById(R.id.date);
        date.setText(Html.fromHtml("<u>carrecolonnes</u>"));
        android.widget.FrameLayout.LayoutParams lps3 = (android.widget.FrameLayout.LayoutParams) date
                .getLayoutParams();
        lps3.setMargins(0, 0, (new Double(screen_width / 25)).intValue(), (new Double(screen_height / 20)).intValue());
        date.setLayoutParams(lps3);

        final SharedPreferences SharedPref = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext());
        int size = Integer.parseInt(SharedPref.getString("pref_text_size", getSizeDefault(act)));
        date.setTextSize(TypedValue.COMPLEX_UNIT_SP, size - 10);


        // 0 keeps the default typeface, otherwise it is a 1-based index into the font list
        int typo = Integer.parseInt(SharedPref.getString("yourPref", "1"));

        if (typo != 0) {
            date.setTypeface(Typeface.createFromAsset(act.getAssets(), "fonts/" + new FontList().mItems.get(typo - 1)));
        }

        TextView titre4 = (TextView) act.findViewById(R.id.titre4);
        android.widget.FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) titre4.getLayoutParams();
        lp.setMargins(-(new Double(screen_width / 9)).intValue(), 0, (new Double(screen_width / 25)).intValue(), (new Double(screen_height / 12)).intValue());
        titre4.setLayoutParams(lp);
        size -= 19;
        titre4.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        if (typo != 0) {
            titre4.setTypeface(Typeface.createFromAsset(act.getAssets(), "fonts/" + new FontList().mItems.get(typo - 1)));
        }
        // GONE takes titre4 out of layout completely, so the margins and size set above do not
        // show in this template. In echappe2 it stays visible.
        titre4.setVisibility(View.GONE);
        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        imageView1.getLayoutParams().width = (new Double(screen_width / 2.8)).intValue();
        // 1920 / 3.3 = 581.8, which truncates to 581. Each of the four photos is 385 wide.
        imageView1.getLayoutParams().height = (new Double(screen_height / 3.3)).intValue();
        imageView2.getLayoutParams().width = (new Double(screen_width / 2.8)).intValue();
        imageView2.getLayoutParams().height = (new Double(screen_height / 3.3)).intValue();
        imageView3.getLayoutParams().width = (new Double(screen_width / 2.8)).intValue();
        imageView3.getLayoutParams().height = (new Double(screen_height / 3.3)).intValue();
        imageView4.getLayoutParams().width = (new Double(screen_width / 2.8)).intValue();
        imageView4.getLayoutParams().height = (new Double(screen_height / 3.3)).intValue();

        LinearLayout.LayoutParams lp_img ;

        lp_img = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        // The int division happens before the Double is built. 1920 / 70 = 27 on all four sides.
        lp_img.setMargins((new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue());
        imageView1.setLayoutParams(lp_img);

        lp_img = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        lp_img.setMargins((new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue());
        imageView2.setLayoutParams(lp_img);

        lp_img = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        lp_img.setMargins((new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue());
        imageView3.setLayoutParams(lp_img);

        lp_img = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        lp_img.setMargins((new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue(), (new Double(screen_height / 70)).intValue());
        imageView4.setLayoutParams(lp_img);

        LinearLayout layout1 = (LinearLayout) act.findViewById(R.id.petit1);
        LinearLayout layout2 = (LinearLayout) act.findViewById(R.id.petit2);
        LinearLayout layout3 = (LinearLayout) act.findViewById(R.id.petit3);
        LinearLayout layout4 = (LinearLayout) act.findViewById(R.id.petit4);

        android.widget.FrameLayout.LayoutParams lp_layout = (android.widget.FrameLayout.LayoutParams) layout1.getLayoutParams();
        lp_layout.setMargins((new Double(screen_width / 13)).intValue(), (new Double(screen_height / 8)).intValue() / 2, 0, 0);
        layout1.setLayoutParams(lp_layout);


        lp_layout = (android.widget.FrameLayout.LayoutParams) layout2.getLayoutParams();
        lp_layout.setMargins(0, (new Double(screen_height / 8)).intValue() / 2, (new Double(screen_width / 13)).intValue(), 0);
        layout2.setLayoutParams(lp_layout);


        lp_layout = (android.widget.FrameLayout.LayoutParams) layout3.getLayoutParams();
        lp_layout.setMargins(0, (new Double(screen_height / 2.4)).intValue(), (new Double(screen_width / 13)).intValue(), 0);
        layout3.setLayoutParams(lp_layout);

        lp_layout = (android.widget.FrameLayout.LayoutParams) layout4.getLayoutParams();
        lp_layout.setMargins((new Double(screen_width / 13)).intValue(), (new Double(screen_height / 2.4)).intValue(), 0, 0);
        layout4.setLayoutParams(lp_layout);

        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);
        back.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        back.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        print.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        print.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        message.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        message.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        share.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        share.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        download.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
        download.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4)).intValue();
    }

}
