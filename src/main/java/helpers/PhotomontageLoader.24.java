package helpers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Classe construire le format d'impression/message avec les différentes photos
 * prises.
 */
public class PhotomontageLoader {
    /**
     * Must be set before either config method runs. Its current content view must hold every id
     * looked up below, since a missing id gives null and a NullPointerException on
     * getLayoutParams. The rectangles, stamps and texts must sit in a FrameLayout and the images
     * in a LinearLayout, or the casts throw.
     */
    Activity act;
    /**
     * Assigned only by the config methods, and each call replaces the previous references.
     */
    ImageButton back, print, message, share, download;

    /**
     * Lays out two copies of a three-photo print, each with a left strip and a stamp, scaling
     * everything from the screen size.
     */
    public void config_recap_wedding_3p() {
        // Sizes come from the default display's current width and height, so every value below
        // follows the screen and its orientation at call time.
        int width = act.getWindowManager().getDefaultDisplay().getWidth();
        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        LinearLayout petit1 = (LinearLayout) act.findViewById(R.id.petit1);
        LinearLayout petit2 = (LinearLayout) act.findViewById(R.id.petit2);
        LinearLayout petit3 = (LinearLayout) act.findViewById(R.id.petit3);
        LinearLayout petit4 = (LinearLayout) act.findViewById(R.id.petit4);
        LinearLayout petit1_2 = (LinearLayout) act.findViewById(R.id.petit1_2);
        LinearLayout petit2_2 = (LinearLayout) act.findViewById(R.id.petit2_2);
        LinearLayout petit3_2 = (LinearLayout) act.findViewById(R.id.petit3_2);
        LinearLayout petit4_2 = (LinearLayout) act.findViewById(R.id.petit4_2);

        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
        ImageView tampon_2 = (ImageView) act.findViewById(R.id.tampon_2);

        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);

        ImageView imageView1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
        ImageView imageView2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
        ImageView imageView3_2 = (ImageView) act.findViewById(R.id.imageView3_2);

        //nouvelles dims pour les images
        int newWidth = new Double(width / 3.8).intValue();
        int newHeight = new Double(height / 2.7).intValue();

        imageView1.getLayoutParams().width = newWidth;
        imageView1.getLayoutParams().height = newHeight;

        imageView2.getLayoutParams().width = newWidth;
        imageView2.getLayoutParams().height = newHeight;

        imageView3.getLayoutParams().width = newWidth;
        imageView3.getLayoutParams().height = newHeight;

        imageView1_2.getLayoutParams().width = newWidth;
        imageView1_2.getLayoutParams().height = newHeight;

        imageView2_2.getLayoutParams().width = newWidth;
        imageView2_2.getLayoutParams().height = newHeight;

        imageView3_2.getLayoutParams().width = newWidth;
        imageView3_2.getLayoutParams().height = newHeight;

        // All six images receive this one params object, taken from imageView1, so they share
        // width, height and margins. A later size change on any of them applies to all. Margins
        // are zeroed so the images sit flush inside their rectangles.
        LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        imageView1.setLayoutParams(params);
        imageView2.setLayoutParams(params);
        imageView3.setLayoutParams(params);


        imageView1_2.setLayoutParams(params);
        imageView2_2.setLayoutParams(params);
        imageView3_2.setLayoutParams(params);

        //decalage horizontal des rectangles
        int coef_translation_x = new Double(width / 6).intValue();

        FrameLayout.LayoutParams params_petit1 = (android.widget.FrameLayout.LayoutParams) petit1.getLayoutParams();
        // Photo columns step by width / 100 (integer, 12 at 1280) plus one image width. At
        // 1280x800 newWidth is 336 and the lefts are 225, 573 and 921, so the third column ends
        // near 1257, inside the screen. The top is (int)(800 / 5.5) / 2 = 145 / 2 = 72.
        params_petit1.setMargins(new Double(width / 100).intValue() + coef_translation_x, new Double(height / 5.5).intValue() / 2, 0, 0);
        petit1.setLayoutParams(params_petit1);

        FrameLayout.LayoutParams params_petit2 = (android.widget.FrameLayout.LayoutParams) petit2.getLayoutParams();
        params_petit2.setMargins(new Double(width / 100).intValue() * 2 + coef_translation_x + newWidth, new Double(height / 5.5).intValue() / 2, 0, 0);
        petit2.setLayoutParams(params_petit2);

        FrameLayout.LayoutParams params_petit3 = (android.widget.FrameLayout.LayoutParams) petit3.getLayoutParams();
        params_petit3.setMargins(new Double(width / 100).intValue() * 3 + coef_translation_x + newWidth * 2, new Double(height / 5.5).intValue() / 2, 0, 0);
        petit3.setLayoutParams(params_petit3);

        FrameLayout.LayoutParams params_petit4 = (android.widget.FrameLayout.LayoutParams) petit4.getLayoutParams();
        // Left strip column, placed 213 / 10 = 21 from the left. It is sized below to 0.6 of an
        // image width (201) and a full image height.
        params_petit4.setMargins(coef_translation_x / 10, new Double(height / 5.5).intValue() / 2, 0, 0);
        petit4.setLayoutParams(params_petit4);

        FrameLayout.LayoutParams params_petit1_2 = (android.widget.FrameLayout.LayoutParams) petit1_2.getLayoutParams();
        // Second print copy with the same columns. Its top is at 800 / 1.7 = 470, below the first
        // row, which ends at 72 + 296 = 368.
        params_petit1_2.setMargins(new Double(width / 100).intValue() + coef_translation_x, new Double(height / 1.7).intValue(), 0, 0);
        petit1_2.setLayoutParams(params_petit1_2);

        FrameLayout.LayoutParams params_petit2_2 = (android.widget.FrameLayout.LayoutParams) petit2_2.getLayoutParams();
        params_petit2_2.setMargins(new Double(width / 100).intValue() * 2 + coef_translation_x + newWidth, new Double(height / 1.7).intValue(), 0, 0);
        petit2_2.setLayoutParams(params_petit2_2);

        FrameLayout.LayoutParams params_petit3_2 = (android.widget.FrameLayout.LayoutParams) petit3_2.getLayoutParams();
        params_petit3_2.setMargins(new Double(width / 100).intValue() * 3 + coef_translation_x + newWidth * 2, new Double(height / 1.7).intValue(), 0, 0);
        petit3_2.setLayoutParams(params_petit3_2);

        FrameLayout.LayoutParams params_petit4_2 = (android.widget.FrameLayout.LayoutParams) petit4_2.getLayoutParams();
        params_petit4_2.setMargins(coef_translation_x / 10, new Double(height / 1.7).intValue(), 0, 0);
        petit4_2.setLayoutParams(params_petit4_2);

        petit4.getLayoutParams().width = new Double(newWidth * 0.6).intValue();
        petit4.getLayoutParams().height = new Double(newHeight).intValue();

        petit4_2.getLayoutParams().width = new Double(newWidth * 0.6).intValue();
        petit4_2.getLayoutParams().height = new Double(newHeight).intValue();

        FrameLayout.LayoutParams params_tampon = (android.widget.FrameLayout.LayoutParams) tampon.getLayoutParams();
        // The stamp sits over the left strip, with left 1280 / 30 = 42 and top (800 / 3) / 2 =
        // 133. Its size is half an image, 168x148.
        params_tampon.setMargins(new Double(width / 30).intValue(), new Double(height / 3).intValue() / 2, 0, 0);
        tampon.setLayoutParams(params_tampon);
        tampon.getLayoutParams().width = new Double(newWidth * 0.5).intValue();
        tampon.getLayoutParams().height = new Double(newHeight * 0.5).intValue();

        FrameLayout.LayoutParams params_tampon_2 = (android.widget.FrameLayout.LayoutParams) tampon_2.getLayoutParams();
        params_tampon_2.setMargins(new Double(width / 30).intValue(), new Double(height / 1.5).intValue(), 0, 0);
        tampon_2.setLayoutParams(params_tampon_2);
        tampon_2.getLayoutParams().width = new Double(newWidth * 0.5).intValue();
        tampon_2.getLayoutParams().height = new Double(newHeight * 0.5).intValue();

        TextView title = (TextView) act.findViewById(R.id.titre);
        TextView date = (TextView) act.findViewById(com.google.android.gms.R.id.date);

        TextView title_2 = (TextView) act.findViewById(R.id.titre_2);
        TextView date_2 = (TextView) act.findViewById(R.id.date_2);

        FrameLayout.LayoutParams params_title = (android.widget.FrameLayout.LayoutParams) title.getLayoutParams();
        // At 1280x800 the titles are at (42, 80) and (42, 484), and the dates at (85, 333) and
        // (85, 727).
        params_title.setMargins(new Double(width / 30).intValue(), new Double(height / 10).intValue(), 0, 0);
        title.setLayoutParams(params_title);

        FrameLayout.LayoutParams params_title_2 = (android.widget.FrameLayout.LayoutParams) title_2.getLayoutParams();
        params_title_2.setMargins(new Double(width / 30).intValue(), new Double(height / 1.65).intValue(), 0, 0);
        title_2.setLayoutParams(params_title_2);

        FrameLayout.LayoutParams params_date = (android.widget.FrameLayout.LayoutParams) date.getLayoutParams();
        params_date.setMargins(new Double(width / 15).intValue(), new Double(height / 2.4).intValue(), 0, 0);
        date.setLayoutParams(params_date);

        FrameLayout.LayoutParams params_date_2 = (android.widget.FrameLayout.LayoutParams) date_2.getLayoutParams();
        params_date_2.setMargins(new Double(width / 15).intValue(), new Double(height / 1.1).intValue(), 0, 0);
        date_2.setLayoutParams(params_date_2);

        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);

        // All five buttons are square with side height / 6.4, which is 125 pixels at height 800.
        // The display is queried again for each value.
        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
        back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();

        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
        print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();

        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
        message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();

        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
        share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();

        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
        download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();

    }

    /**
     * Lays out two copies of a four-photo print, with the stamp at the right and no shift for a
     * left strip.
     */
    public void config_recap_wedding() {
        //dims de lecran
        int width = act.getWindowManager().getDefaultDisplay().getWidth();
        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        LinearLayout petit1 = (LinearLayout) act.findViewById(R.id.petit1);
        LinearLayout petit2 = (LinearLayout) act.findViewById(R.id.petit2);
        LinearLayout petit3 = (LinearLayout) act.findViewById(R.id.petit3);
        LinearLayout petit4 = (LinearLayout) act.findViewById(R.id.petit4);
        LinearLayout petit1_2 = (LinearLayout) act.findViewById(R.id.petit1_2);
        LinearLayout petit2_2 = (LinearLayout) act.findViewById(R.id.petit2_2);
        LinearLayout petit3_2 = (LinearLayout) act.findViewById(R.id.petit3_2);
        LinearLayout petit4_2 = (LinearLayout) act.findViewById(R.id.petit4_2);

        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
        ImageView tampon_2 = (ImageView) act.findViewById(R.id.tampon_2);

        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        ImageView imageView1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
        ImageView imageView2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
        ImageView imageView3_2 = (ImageView) act.findViewById(R.id.imageView3_2);
        ImageView imageView4_2 = (ImageView) act.findViewById(R.id.imageView4_2);



        //nouvelles dims pour les images
        int newWidth = new Double(width / 4.2).intValue();
        int newHeight = new Double(height / 3.2).intValue();

        imageView1.getLayoutParams().width = newWidth;
        imageView1.getLayoutParams().height = newHeight;

        imageView2.getLayoutParams().width = newWidth;
        imageView2.getLayoutParams().height = newHeight;

        imageView3.getLayoutParams().width = newWidth;
        imageView3.getLayoutParams().height = newHeight;

        imageView4.getLayoutParams().width = newWidth;
        imageView4.getLayoutParams().height = newHeight;

        imageView1_2.getLayoutParams().width = newWidth;
        imageView1_2.getLayoutParams().height = newHeight;

        imageView2_2.getLayoutParams().width = newWidth;
        imageView2_2.getLayoutParams().height = newHeight;

        imageView3_2.getLayoutParams().width = newWidth;
        imageView3_2.getLayoutParams().height = newHeight;

        imageView4_2.getLayoutParams().width = newWidth;
        imageView4_2.getLayoutParams().height = newHeight;

        //nouveaux marges pour les images
        LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) imageView1.getLayoutParams();
        // height / 500 divides two ints before the Double wrap. A height of 800 gives a 1-pixel
        // margin on every side, and any height under 500 gives 0. As above, this one object then
        // goes to all eight images.
        params.setMargins(new Double(height / 500).intValue(), new Double(height / 500).intValue(), new Double(height / 500).intValue(), new Double(height / 500).intValue());
        imageView1.setLayoutParams(params);
        imageView2.setLayoutParams(params);
        imageView3.setLayoutParams(params);
        imageView4.setLayoutParams(params);


        imageView1_2.setLayoutParams(params);
        imageView2_2.setLayoutParams(params);
        imageView3_2.setLayoutParams(params);
        imageView4_2.setLayoutParams(params);

        //nouveaux marges pour les rectangles
        FrameLayout.LayoutParams params_petit1 = (android.widget.FrameLayout.LayoutParams) petit1.getLayoutParams();
        // No horizontal shift in this layout. The four columns start at 12, 328, 644 and 960 at
        // width 1280, and the last ends at 1264.
        params_petit1.setMargins(new Double(width / 100).intValue(), new Double(height / 5.5).intValue() / 2, 0, 0);
        petit1.setLayoutParams(params_petit1);

        FrameLayout.LayoutParams params_petit2 = (android.widget.FrameLayout.LayoutParams) petit2.getLayoutParams();
        params_petit2.setMargins(new Double(width / 100).intValue() * 2 + newWidth, new Double(height / 5.5).intValue() / 2, 0, 0);
        petit2.setLayoutParams(params_petit2);

        FrameLayout.LayoutParams params_petit3 = (android.widget.FrameLayout.LayoutParams) petit3.getLayoutParams();
        params_petit3.setMargins(new Double(width / 100).intValue() * 3 + newWidth * 2, new Double(height / 5.5).intValue() / 2, 0, 0);
        petit3.setLayoutParams(params_petit3);

        FrameLayout.LayoutParams params_petit4 = (android.widget.FrameLayout.LayoutParams) petit4.getLayoutParams();
        params_petit4.setMargins(new Double(width / 100).intValue() * 4 + newWidth * 3, new Double(height / 5.5).intValue() / 2, 0, 0);
        petit4.setLayoutParams(params_petit4);

        FrameLayout.LayoutParams params_petit1_2 = (android.widget.FrameLayout.LayoutParams) petit1_2.getLayoutParams();
        params_petit1_2.setMargins(new Double(width / 100).intValue(), new Double(height / 1.7).intValue(), 0, 0);
        petit1_2.setLayoutParams(params_petit1_2);

        FrameLayout.LayoutParams params_petit2_2 = (android.widget.FrameLayout.LayoutParams) petit2_2.getLayoutParams();
        params_petit2_2.setMargins(new Double(width / 100).intValue() * 2 + newWidth, new Double(height / 1.7).intValue(), 0, 0);
        petit2_2.setLayoutParams(params_petit2_2);

        FrameLayout.LayoutParams params_petit3_2 = (android.widget.FrameLayout.LayoutParams) petit3_2.getLayoutParams();
        params_petit3_2.setMargins(new Double(width / 100).intValue() * 3 + newWidth * 2, new Double(height / 1.7).intValue(), 0, 0);
        petit3_2.setLayoutParams(params_petit3_2);

        FrameLayout.LayoutParams params_petit4_2 = (android.widget.FrameLayout.LayoutParams) petit4_2.getLayoutParams();
        params_petit4_2.setMargins(new Double(width / 100).intValue() * 4 + newWidth * 3, new Double(height / 1.7).intValue(), 0, 0);
        petit4_2.setLayoutParams(params_petit4_2);

        //nouveaux marges et dims pour les tampons
        FrameLayout.LayoutParams params_tampon = (android.widget.FrameLayout.LayoutParams) tampon.getLayoutParams();
        // The stamp goes at the right end, with left 1280 / 1.2 = 1066 and top (800 / 1.9) / 2 =
        // 210. width / 8 is integer division (160) and is used for both sides, so the stamp stays
        // square.
        params_tampon.setMargins(new Double(width / 1.2).intValue(), new Double(height / 1.9).intValue() / 2, 0, 0);
        tampon.setLayoutParams(params_tampon);
        tampon.getLayoutParams().width = (int) (width / 8);
        tampon.getLayoutParams().height = (int) (width / 8);

        FrameLayout.LayoutParams params_tampon_2 = (android.widget.FrameLayout.LayoutParams) tampon_2.getLayoutParams();
        // The second stamp's top is at 800 / 1.3 = 615, level with the second copy.
        params_tampon_2.setMargins(new Double(width / 1.2).intValue(), new Double(height / 1.3).intValue(), 0, 0);
        tampon_2.setLayoutParams(params_tampon_2);
        tampon_2.getLayoutParams().width = (int) (width / 8);
        tampon_2.getLayoutParams().height = (int) (width / 8);

        TextView title = (TextView) act.findViewById(R.id.titre);
        TextView date = (TextView) act.findViewById(com.google.android.gms.R.id.date);

        TextView title_2 = (TextView) act.findViewById(R.id.titre_2);
        TextView date_2 = (TextView) act.findViewById(R.id.date_2);

        //nouveaux marges pour le texte 1
        FrameLayout.LayoutParams params_title = (android.widget.FrameLayout.LayoutParams) title.getLayoutParams();
        // Texts keep a left margin of 0 and are placed only vertically. For height 800 the title
        // is at 20, the date at 333, the second title at 421 and the second date at 727.
        params_title.setMargins(0, new Double(height / 40).intValue(), 0, 0);
        title.setLayoutParams(params_title);

        FrameLayout.LayoutParams params_date = (android.widget.FrameLayout.LayoutParams) date.getLayoutParams();
        params_date.setMargins(0, new Double(height / 2.4).intValue(), 0, 0);
        date.setLayoutParams(params_date);

        //nouveaux marges pour les textes 2
        FrameLayout.LayoutParams params_title_2 = (android.widget.FrameLayout.LayoutParams) title_2.getLayoutParams();
        params_title_2.setMargins(0, new Double(height / 1.9).intValue(), 0, 0);
        title_2.setLayoutParams(params_title_2);

        FrameLayout.LayoutParams params_date_2 = (android.widget.FrameLayout.LayoutParams) date_2.getLayoutParams();
        params_date_2.setMargins(0, new Double(height / 1.1).intValue(), 0, 0);
        date_2.setLayoutParams(params_date_2);

        //boutons
        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);

        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
        back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();

        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
        print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();

        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
        message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();

        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
        share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();

        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
        download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();

    }


}
