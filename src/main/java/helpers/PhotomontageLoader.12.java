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
 * A class for loading different photomontage
 * Functions will set the size and positions in the Activity where to show photos, text
 */
public class PhotomontageLoader {
    /**
     * This must be set before any config method runs. Every view lookup and screen measurement
     * goes through it.
     */
    Activity act;


    //boutons menu recap
    ImageButton print;
    ImageButton back;
    ImageButton message;
    ImageButton share;
    ImageButton download;


    /***************
     * PHOTOMONTAGE
     ****************/


    /**
     * re-position recap photo for photomontage 4X_echappe
     */
    public void config_recap_photo_4X_echappe(){
        // getting screen width and height
        int blockW = (int) (act.getWindowManager().getDefaultDisplay().getWidth() );
        int blockH = (int) (act.getWindowManager().getDefaultDisplay().getHeight() );


        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);

        // placer le menu tout à gauche
        LinearLayout menu = (LinearLayout) act.findViewById(R.id.layout_menu);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) menu.getLayoutParams();
        // Zero margins keep the menu against the left edge whatever an earlier montage set.
        layoutParams.setMargins(0, 0, 0, 0);
        menu.setLayoutParams(layoutParams);

        layoutParams = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // blockW / 4 is integer division done before the Double wrap, while blockH / 3.5 divides
        // as double. For 1280x800 this gives a left margin of 320 and a top margin of 228.
        layoutParams.setMargins(new Double(blockW / 4).intValue(), new Double(blockH / 3.5).intValue(), 0, 0);
        tampon.setLayoutParams(layoutParams);


        // Width and height both come from blockW, so the stamp stays square: 1280 / 2.5 = 512.
        tampon.getLayoutParams().width = new Double(blockW / 2.5).intValue();
        tampon.getLayoutParams().height = new Double(blockW / 2.5).intValue();

        // Only this montage swaps the stamp image. The kids montage keeps the layout's drawable.
        tampon.setImageDrawable(act.getResources().getDrawable(R.drawable.tampon2));


        TextView titre = (TextView) act.findViewById(R.id.titre);
        layoutParams = (FrameLayout.LayoutParams) titre.getLayoutParams();
        layoutParams.setMargins(new Double(blockW / 15).intValue(), 0, 0, new Double(blockH/10).intValue());
        titre.setLayoutParams(layoutParams);


        TextView date = (TextView) act.findViewById(R.id.date);
        // The date is replaced by a fixed string. Html.fromHtml turns the u tag into underlined
        // text.
        date.setText(Html.fromHtml("<u>carrecolonnes</u>"));
        layoutParams = (FrameLayout.LayoutParams) date.getLayoutParams();
        layoutParams.setMargins(0, 0, new Double(blockW / 25).intValue(), new Double(blockH / 20).intValue());
        date.setLayoutParams(layoutParams);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext());
        // The preference is stored as a string and parsed here, so a non-numeric value throws
        // NumberFormatException. The date uses size-10 and titre4 uses size-19 sp, so size must
        // exceed 19 for both texts to get a positive size.
        int size = Integer.parseInt(sharedPref.getString("pref_text_size", getSizeDefault(act)));
        date.setTextSize(TypedValue.COMPLEX_UNIT_SP, size-10);
        // A font value of 0 keeps the layout's typeface. Any other value is 1-based and read as
        // mItems.get(font-1), so it must lie between 1 and the list's size.
        int font = Integer.parseInt(sharedPref.getString("yourPref","1"));
        if(font!=0){
            FontList fontList = new FontList();
            Typeface tf = Typeface.createFromAsset(act.getAssets(), "fonts/"+(fontList.mItems.get(font-1)));
            date.setTypeface(tf);
        }

        TextView titre4 = (TextView) act.findViewById(R.id.titre4);
        // titre4 is GONE, so it takes no layout space. Its margins and font are still set, so only
        // the visibility needs changing to show it.
        titre4.setVisibility(View.GONE);
        layoutParams = (FrameLayout.LayoutParams) titre4.getLayoutParams();
        // The negative left margin pulls titre4 left of its anchor by blockW / 9.
        layoutParams.setMargins(-new Double(blockW / 9).intValue(), 0, new Double(blockW / 25).intValue(), new Double(blockH / 12).intValue());
        titre4.setLayoutParams(layoutParams);
        titre4.setTextSize(TypedValue.COMPLEX_UNIT_SP, size-19);
        if(font!=0){
            FontList fontList = new FontList();
            Typeface tf = Typeface.createFromAsset(act.getAssets(), "fonts/"+(fontList.mItems.get(font-1)));
            titre4.setTypeface(tf);
        }


        ImageView image1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView image2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView image3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView image4 = (ImageView) act.findViewById(R.id.imageView4);

        image1.getLayoutParams().width = new Double(blockW / 2.8).intValue();
        image1.getLayoutParams().height = new Double(blockH / 3.3).intValue();
        image2.getLayoutParams().width = new Double(blockW / 2.8).intValue();
        image2.getLayoutParams().height = new Double(blockH / 3.3).intValue();
        image3.getLayoutParams().width = new Double(blockW / 2.8).intValue();
        image3.getLayoutParams().height = new Double(blockH / 3.3).intValue();
        image4.getLayoutParams().width = new Double(blockW / 2.8).intValue();
        image4.getLayoutParams().height = new Double(blockH / 3.3).intValue();

        LinearLayout.LayoutParams layoutParamsImage;
        // This cast requires each image to sit inside a LinearLayout. The FrameLayout casts above
        // likewise require those views to be direct children of a FrameLayout. Otherwise a
        // ClassCastException is thrown.
        layoutParamsImage = (LinearLayout.LayoutParams) image1.getLayoutParams();
        // All four margins equal blockH / 70 in integer division, e.g. 800 / 70 = 11.
        layoutParamsImage.setMargins(new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue());
        image1.setLayoutParams(layoutParamsImage);

        layoutParamsImage = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParamsImage.setMargins(new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue());
        image2.setLayoutParams(layoutParamsImage);

        layoutParamsImage = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParamsImage.setMargins(new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue());
        image3.setLayoutParams(layoutParamsImage);

        layoutParamsImage = (LinearLayout.LayoutParams) image4.getLayoutParams();
        layoutParamsImage.setMargins(new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue(), new Double(blockH / 70).intValue());
        image4.setLayoutParams(layoutParamsImage);

        LinearLayout petit1 = (LinearLayout) act.findViewById(R.id.petit1);
        LinearLayout petit2 = (LinearLayout) act.findViewById(R.id.petit2);
        LinearLayout petit3 = (LinearLayout) act.findViewById(R.id.petit3);
        LinearLayout petit4 = (LinearLayout) act.findViewById(R.id.petit4);

        layoutParams = (FrameLayout.LayoutParams) petit1.getLayoutParams();
        // The top offset is blockH / 8 halved, i.e. about blockH / 16: 800 gives 100, then 50.
        // petit1 and petit4 take a left margin and petit2 and petit3 a right one. petit1 and
        // petit2 share the top row, and petit3 and petit4 share the row at blockH / 2.4.
        layoutParams.setMargins(new Double(blockW / 13).intValue(), new Double(blockH / 8).intValue()/2, 0, 0);
        petit1.setLayoutParams(layoutParams);

        layoutParams = (FrameLayout.LayoutParams) petit2.getLayoutParams();
        layoutParams.setMargins(0, new Double(blockH / 8).intValue()/2, new Double(blockW / 13).intValue(), 0);
        petit2.setLayoutParams(layoutParams);

        layoutParams = (FrameLayout.LayoutParams) petit3.getLayoutParams();
        layoutParams.setMargins(0, new Double(blockH / 2.4).intValue(), new Double(blockW / 13).intValue(), 0);
        petit3.setLayoutParams(layoutParams);

        layoutParams = (FrameLayout.LayoutParams) petit4.getLayoutParams();
        layoutParams.setMargins(new Double(blockW / 13).intValue(), new Double(blockH / 2.4).intValue(), 0, 0);
        petit4.setLayoutParams(layoutParams);

        //icons menu recap
        print = (ImageButton) act.findViewById(R.id.print);
        back = (ImageButton) act.findViewById(R.id.shutdown);
        message = (ImageButton) act.findViewById(R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);

        // All five menu icons are square with side width / 6.4, e.g. 1280 / 6.4 = 200.
        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();


    }

    /**
     * re-position recap photo for photomontage kids
     */
    public void config_recap_photo_kids(){
        // getting screen width and height
        int blockW = (int) (act.getWindowManager().getDefaultDisplay().getWidth() );
        int blockH = (int) (act.getWindowManager().getDefaultDisplay().getHeight() );

        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);

        // placer le menu tout à gauche
        LinearLayout menu = (LinearLayout) act.findViewById(R.id.layout_menu);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) menu.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        menu.setLayoutParams(layoutParams);

        layoutParams = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        layoutParams.setMargins(new Double(blockW / 4.5).intValue(), new Double(blockH / 3.5).intValue(), 0, 0);
        tampon.setLayoutParams(layoutParams);


        tampon.getLayoutParams().width = new Double(blockW / 2.5).intValue();
        tampon.getLayoutParams().height = new Double(blockW / 2.5).intValue();

        TextView titre = (TextView) act.findViewById(R.id.titre);
        TextView date = (TextView) act.findViewById(R.id.date);
        // The date is shrunk to 0x0 instead of hidden, so it stays in the tree but draws nothing.
        date.getLayoutParams().width = 0;
        date.getLayoutParams().height = 0;
        layoutParams = (FrameLayout.LayoutParams) titre.getLayoutParams();
        // The large bottom margin, blockH / 1.3 (800 gives 615), pushes the title far up the
        // screen. The left margin, blockW / 1.9, puts it past the middle.
        layoutParams.setMargins(new Double(blockW / 1.9).intValue(), 0, 0, new Double(blockH / 1.3).intValue());
        titre.setLayoutParams(layoutParams);



        ImageView image1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView image2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView image3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView image4 = (ImageView) act.findViewById(R.id.imageView4);

        image1.getLayoutParams().width = new Double(blockW / 2.5).intValue();
        image1.getLayoutParams().height = new Double(blockH / 3).intValue();
        // image2 is narrower (blockW / 2.8) than images 1 and 3 (blockW / 2.5).
        image2.getLayoutParams().width = new Double(blockW / 2.8).intValue();
        image2.getLayoutParams().height = new Double(blockH / 3).intValue();
        image3.getLayoutParams().width = new Double(blockW / 2.5).intValue();
        image3.getLayoutParams().height = new Double(blockH / 3).intValue();
        // INVISIBLE keeps image4's space in its parent, unlike GONE. Its size and margins are left
        // as they were.
        image4.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams layoutParamsImage;
        layoutParamsImage = (LinearLayout.LayoutParams) image1.getLayoutParams();
        layoutParamsImage.setMargins(0, 0, 0, 0);
        image1.setLayoutParams(layoutParamsImage);

        layoutParamsImage = (LinearLayout.LayoutParams) image2.getLayoutParams();
        layoutParamsImage.setMargins(0, 0, 0, 0);
        image2.setLayoutParams(layoutParamsImage);

        layoutParamsImage = (LinearLayout.LayoutParams) image3.getLayoutParams();
        layoutParamsImage.setMargins(0, 0, 0, 0);
        image3.setLayoutParams(layoutParamsImage);

        LinearLayout petit1 = (LinearLayout) act.findViewById(R.id.petit1);
        LinearLayout petit2 = (LinearLayout) act.findViewById(R.id.petit2);
        LinearLayout petit3 = (LinearLayout) act.findViewById(R.id.petit3);

        layoutParams = (FrameLayout.LayoutParams) petit1.getLayoutParams();
        layoutParams.setMargins(new Double(blockW / 13).intValue(), new Double(blockH / 8).intValue()/2, 0, 0);
        petit1.setLayoutParams(layoutParams);

        layoutParams = (FrameLayout.LayoutParams) petit2.getLayoutParams();
        // Unlike the four-photo montage, the three frames are staggered down the screen: petit1
        // sits at blockH / 16, petit2 at blockH / 2.8 and petit3 at blockH / 1.8.
        layoutParams.setMargins(0, new Double(blockH / 2.8).intValue(), new Double(blockW / 13).intValue(), 0);
        petit2.setLayoutParams(layoutParams);

        layoutParams = (FrameLayout.LayoutParams) petit3.getLayoutParams();
        layoutParams.setMargins(new Double(blockW / 13).intValue(), new Double(blockH / 1.8).intValue(), 0, 0);
        petit3.setLayoutParams(layoutParams);


        // charger le tampon
        tampon = (ImageView) act.findViewById(R.id.tampon3);
        // This stamp is sized from screen height and is not square: 800 / 5.5 = 145 wide, 800 /
        // 5.0 = 160 high.
        tampon.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 5.5).intValue();
        tampon.getLayoutParams().height =  new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 5.0).intValue();

        layoutParams = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        layoutParams.setMargins(new Double(blockW / 8).intValue(), new Double(blockH / 2.7).intValue(), 0, 0);
        tampon.setLayoutParams(layoutParams);


        //icons menu recap
        print = (ImageButton) act.findViewById(R.id.print);
        back = (ImageButton) act.findViewById(R.id.shutdown);
        message = (ImageButton) act.findViewById(R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);

        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();


    }





}
