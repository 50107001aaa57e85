package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Positions the views of the photomontage recap screen for a template number, with every size and
 * margin taken as a fraction of the display size.
 */
public class PhotomontageLoader {

    Activity act;

    ImageButton back;
    ImageButton print; 
    ImageButton message;
    ImageButton share;
    ImageButton download;

    int imageView1_width = -1;
    int imageView1_height = -1;




    /**
     * Looks up the five action buttons once. The 4X2 layout later looks them up again, and there
     * back is taken from R.id.shutdown instead of R.id.back.
     */
    public PhotomontageLoader(Activity act){
        this.act = act;

        this.back = (ImageButton)act.findViewById(R.id.back);
        this.print = (ImageButton)act.findViewById(R.id.print);
        this.message = (ImageButton)act.findViewById(com.google.android.material.R.id.message);
        this.share = (ImageButton)act.findViewById(R.id.share);
        this.download = (ImageButton)act.findViewById(R.id.download);


    }


    // Default text size for the screen size class.
    private static String getSizeDefault(Context context){

        // Only the size bits of screenLayout are compared. An undefined size falls to the default
        // of 40, the same as LARGE.
        switch(context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "40";
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return "30";
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "20";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "50";
            default:
                return "40";
        }
    }

    /**
     * Integer twin of getSizeDefault; the two tables must be kept in step.
     */
    private static int getSizeDefaultInt(Context context){

        switch(context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return 40;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return 30;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return 20;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return 50;
            default:
                return 40;
        }
    }


    // Applies the layout configuration that belongs to the given template number.
    public void load_config(int def) {

	    if (def == 0 )
	        config_recap_photo_white();
        
        if (def == 1 || def == 5 || def == 10)
            config_recap_photo();
        
        if (def == 21 || def == 22)
            config_recap_photo_x1();
        if (def == 2 )
            config_recap_photo_rope();

        if (def == 25)
            config_recap_photo_rope();

        if (def == 12  )
            config_recap_photo_rope_land();

        if (def == 23  )
            config_recap_photo_rope_land();

        if (def == 19)
            config_recap_photo_double_land();
        if (def == 53)
            config_recap_photo_3X_land();

        if (def == 20)
            config_recap_photo_double_land_2pics();

        if (def == 13)
            config_recap_photo_4X_land();

        if (def == 9)
            config_recap_photo_land();

        if (def == 24)
            config_recap_photo_land();

        if (def == 6 || def == 26)
            config_recap_photo_tampon_centre();

        if (def == 52)
                config_recap_photo_tampon_centre_bordures();

        if (def == 30)
            config_recap_photo_halloween();

        if (def == 38 || def == 39 || def == 44 ||  def == 47)
                config_recap_photo_music();
        
        
        if (def == 3 || def == 4)
            config_recap_photo_4X();

        if (def == 17)
            config_recap_photo_white_double_no_cinema();

        if (def == 18)
            config_recap_photo_white_double_no_cinema_3pics();

        if (def == 55)
            config_recap_photo_white_double_no_cinema_3pics_bordures();

        if (def == 58)
            config_recap_photo_4X_echappe_avion();

        if (def == 11)
            config_recap_photo_white_double();

        if (def == 16)
            config_recap_photo_white_double_3pis();

        if (def == 8)
            config_recap_photo_white2();

        if (def == 14 || def == 15)
            config_recap_photo_1x_land();

        if (def == 27)
            config_recap_photo_1x_land_full_screen();

        if (def == 28)
            config_recap_photo_x1_full();

        if (def == 29)
            config_recap_photo_land_halloween();

        if (def == 45)
            config_recap_photo_land_mardi();

        if (def == 48)
            config_recap_photo_land_st_patrick();

        if (def == 63)
            config_recap_wedding_3p();


        if (def == 62)
            config_recap_wedding();

        if (def == 60 || def == 61 )
            config_recap_snow_2019();

        if (def == 31)
            config_recap_photo_rope_land_tampon_centre();

        if (def == 32)
            config_recap_photo_rope_land_tampon_centre();

        if (def == 33)
            config_recap_photo_land_cinema2();

        if (def == 56)
            config_recap_photo_travel_land();

        if (def == 34) {
            config_recap_photo_land_noel1();

        }
        if (def == 35) {
            config_recap_photo_noel1();

        }
        if (def == 42) {
            config_recap_photo_rope_gold1();

        }
        if (def == 43) {
            config_recap_photo_rope_land_gold1();

        }

        if (def == 49) {
            config_recap_photo_4X_echappe();

        }
        if (def == 50) {
            config_recap_photo_4X_echappe2();

        }
        if (def == 51) {
            config_recap_photo_4X_echappe3();

        }

        if (def == 41) {
            config_recap_photo_big_background_2pics();
        }

        if (def == 54) {
            config_recap_photo_kids();
        }


        if (def == 40)
            config_recap_photo_4X_white();

        if (def == 36)
            config_recap_photo_land_2018();

        if (def == 37)
            config_recap_photo_2018();

        if(def == 46)
          config_recap_photo_4X_land_big();

        if(def == 57)
            config_recap_photo_4X_land_big_no_border();

        if(def == 59)
            config_recap_chrismas_2019();

        if(def == 64)
            config_recap_photo_retirement();

        if(def == 65)
            config_recap_photo_retirement_land();

        if(def == 66)
            config_recap_photo_wedding_double_4X2();


        if(def == 67)
            config_recap_photo_rope_instagram();


        if(def == 68)
            config_recap_photo_wedding_double_simple_4X2();

        if(def == 69)
            config_recap_photo_arbre();

        if(def == 70)
            config_recap_photo_nathalie_land();
            
    }
    
    public void config_recap_photo_wedding_double_simple_4X2(){


         // Sizes are in pixels of the default display. Worked numbers below assume 1080 x 1920.
         int width = act.getWindowManager().getDefaultDisplay().getWidth();
         int height = act.getWindowManager().getDefaultDisplay().getHeight();

        ImageView tampon = (ImageView)act.findViewById(R.id.tampon);
        ImageView tampon2 = (ImageView)act.findViewById(R.id.tampon_2);

        // The menu's parent must be a FrameLayout or the cast throws; its margins are cleared so
        // it sits flush.
        LinearLayout layout_menu = (LinearLayout)act.findViewById(R.id.layout_menu);
        FrameLayout.LayoutParams layout_params = (FrameLayout.LayoutParams) layout_menu.getLayoutParams();
        layout_params.setMargins(0, 0, 0, 0);
        layout_menu.setLayoutParams(layout_params);


        FrameLayout.LayoutParams layout_params_tampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // width/7 and height/50 are integer divisions done before widening, so the Double only
        // carries a whole number: 1080/7 = 154 and 1920/50 = 38.
        layout_params_tampon.setMargins(new Double(width/7).intValue(), new Double( height/50).intValue(), 0,0);
        tampon.setLayoutParams(layout_params_tampon);


        FrameLayout.LayoutParams layout_params_tampon2 = (FrameLayout.LayoutParams) tampon2.getLayoutParams();
        // Dividing by 1.6 is a double division truncated toward zero: 1080/1.6 = 675. Both stamps
        // share the same top margin.
        layout_params_tampon2.setMargins(new Double((width)/1.6).intValue(), new Double( height/50).intValue(), 0,0);
        tampon2.setLayoutParams(layout_params_tampon2);




        TextView date = (TextView)act.findViewById(R.id.date_2);

        FrameLayout.LayoutParams layout_params_date = (FrameLayout.LayoutParams) date.getLayoutParams();
        // Left margin 1080/1.9 = 568 and bottom margin 1920/10.1 = 190. The left margin is read
        // again below to align titre_2 over this column.
        layout_params_date.setMargins(new Double((width)/1.9).intValue(), 0, 0,new Double( height/10.1 ).intValue());

        date.setLayoutParams(layout_params_date);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext());
        // The stored preference must parse as an int or this throws NumberFormatException. The
        // value is applied in dip, so it scales with density.
        float text_size = Integer.parseInt( sharedPref.getString("pref_text_size",  getSizeDefault(act) ));

        date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);

        // yourChoice 0 keeps the default typeface. Any other value is a 1-based index into
        // fontList.mItems, so 1 picks the first entry.
        int yourChoice = Integer.parseInt(sharedPref.getString("yourPref", "1"));


        if(yourChoice!=0) {
            FontList fontList = new FontList();
            Typeface myTypeface = Typeface.createFromAsset(act.getAssets(), "fonts/" + fontList.mItems.get(yourChoice - 1));

            date.setTypeface(myTypeface);
        }

        TextView timer = (TextView) act.findViewById(com.google.android.gms.R.id.date);
        FrameLayout.LayoutParams layout_params2= (FrameLayout.LayoutParams) timer.getLayoutParams();
        // Left margin 1080/25 = 43, with the same bottom margin as date_2, so the two text views
        // sit on one baseline row.
        layout_params2.setMargins(new Double(width/25).intValue(), 0, 0,new Double( height/10.1 ).intValue());

        timer.setLayoutParams(layout_params2);



        timer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);

        if(yourChoice!=0) {
            FontList fontList = new FontList();
            Typeface myTypeface = Typeface.createFromAsset(act.getAssets(), "fonts/" + fontList.mItems.get(yourChoice - 1));

            timer.setTypeface(myTypeface);
        }
        ImageView imageView1 = (ImageView)act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView)act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView)act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView)act.findViewById(R.id.imageView4);

        ImageView imageView1_2 = (ImageView)act.findViewById(R.id.imageView1_2);
        ImageView imageView2_2 = (ImageView)act.findViewById(R.id.imageView2_2);
        ImageView imageView3_2 = (ImageView)act.findViewById(R.id.imageView3_2);
        ImageView imageView4_2 = (ImageView)act.findViewById(R.id.imageView4_2);


        // Each photo is 1080/3.3 = 327 by 1920/6.2 = 309 pixels, the same for all eight slots.
        int image_width =  new Double((width/(3.3))).intValue() ;
        int image_height = new Double((height/(6.2))).intValue() ;

        if (image_width != -1  || image_height != -1) {
            imageView1.getLayoutParams().width = image_width;
            imageView1.getLayoutParams().height = image_height;
            imageView2.getLayoutParams().width = image_width;
            imageView2.getLayoutParams().height = image_height;
            imageView3.getLayoutParams().width = image_width;
            imageView3.getLayoutParams().height = image_height;
            imageView4.getLayoutParams().width = image_width;
            imageView4.getLayoutParams().height = image_height;

            if(imageView1_2 != null && imageView2_2 != null && imageView3_2 != null && imageView4_2 != null){

                imageView1_2.getLayoutParams().width = image_width;
                imageView1_2.getLayoutParams().height = image_height;
                imageView2_2.getLayoutParams().width = image_width;
                imageView2_2.getLayoutParams().height = image_height;
                imageView3_2.getLayoutParams().width = image_width;
                imageView3_2.getLayoutParams().height = image_height;
                imageView4_2.getLayoutParams().width = image_width;
                imageView4_2.getLayoutParams().height = image_height;

            }
        }

        TextView title = (TextView) act.findViewById(R.id.titre);
        // Each title is 1080/2.5 = 432 pixels wide.
        title.getLayoutParams().width = new Double(width / (2.5)).intValue();

        FrameLayout.LayoutParams layout_params3 = (FrameLayout.LayoutParams) title.getLayoutParams();
        // Reuses the timer's left margin (43), so this has to run after layout_params2 is set. The
        // top margin is 1920/28 = 68.
        layout_params3.setMargins(new Double(layout_params2.leftMargin).intValue(), new Double(height / 28).intValue(), 0, 0);

        title.setLayoutParams(layout_params3);


        TextView title2 = (TextView) act.findViewById(R.id.titre_2);
        title2.getLayoutParams().width = new Double(width / (2.5)).intValue();

        FrameLayout.LayoutParams layout_params3_2 = (FrameLayout.LayoutParams) title2.getLayoutParams();
        // Reuses the date's left margin (568), so the second title lines up with the second
        // column.
        layout_params3_2.setMargins(new Double(layout_params_date.leftMargin ).intValue(), new Double(height / 28).intValue(), 0, 0);

        title2.setLayoutParams(layout_params3_2);



        // The photos' parents must be LinearLayouts or these casts throw. Zeroing the margins
        // leaves the box margins below as the only offsets.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        imageView1.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        params2.setMargins(0, 0, 0, 0);
        imageView2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        params3.setMargins(0, 0, 0, 0);
        imageView3.setLayoutParams(params3);


        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        params4.setMargins(0, 0, 0, 0);
        imageView4.setLayoutParams(params4);

        // Unlike the sizing block above, these lookups run without a null test. The _2 views must
        // exist in the layout.
        LinearLayout.LayoutParams params1_2 = (LinearLayout.LayoutParams) imageView1_2.getLayoutParams();
        params1_2.setMargins(0, 0, 0, 0);
        imageView1_2.setLayoutParams(params1_2);

        LinearLayout.LayoutParams params2_2 = (LinearLayout.LayoutParams) imageView2_2.getLayoutParams();
        params2_2.setMargins(0, 0, 0, 0);
        imageView2_2.setLayoutParams(params2_2);

        LinearLayout.LayoutParams params3_2 = (LinearLayout.LayoutParams) imageView3_2.getLayoutParams();
        params3_2.setMargins(0, 0, 0, 0);
        imageView3_2.setLayoutParams(params3_2);


        LinearLayout.LayoutParams params4_2 = (LinearLayout.LayoutParams) imageView4_2.getLayoutParams();
        params4_2.setMargins(0, 0, 0, 0);
        imageView4_2.setLayoutParams(params4_2);


        LinearLayout imageView1_box = (LinearLayout)act.findViewById(R.id.petit1);
        LinearLayout imageView2_box = (LinearLayout)act.findViewById(R.id.petit2);
        LinearLayout imageView3_box = (LinearLayout)act.findViewById(R.id.petit3);
        LinearLayout imageView4_box = (LinearLayout)act.findViewById(R.id.petit4);

        LinearLayout imageView1_box_2 = (LinearLayout)act.findViewById(R.id.petit1_2);
        LinearLayout imageView2_box_2 = (LinearLayout)act.findViewById(R.id.petit2_2);
        LinearLayout imageView3_box_2 = (LinearLayout)act.findViewById(R.id.petit3_2);
        LinearLayout imageView4_box_2 = (LinearLayout)act.findViewById(R.id.petit4_2);

        // Each box is 1920/4.5 = 426 pixels tall, taller than the 309-pixel photo it holds.
        int image_box_height =  new Double((height/(4.5))).intValue() ;

        imageView1_box.getLayoutParams().height = image_box_height;
        imageView2_box.getLayoutParams().height = image_box_height;
        imageView3_box.getLayoutParams().height = image_box_height;
        imageView4_box.getLayoutParams().height = image_box_height;

        imageView1_box_2.getLayoutParams().height = image_box_height;
        imageView2_box_2.getLayoutParams().height = image_box_height;
        imageView3_box_2.getLayoutParams().height = image_box_height;
        imageView4_box_2.getLayoutParams().height = image_box_height;

        FrameLayout.LayoutParams layout_params1 = (FrameLayout.LayoutParams) imageView1_box.getLayoutParams();
        // The left column is offset 1080/13 = 83 from the left edge. The four rows start at
        // 1920/11 = 174, 1920/3.5 = 548, 1920/2.08 = 923 and 1920/1.47 = 1306, and the last box
        // ends at 1732.
        layout_params1.setMargins(new Double(width/13).intValue(), new Double( height/11 ).intValue(), 0,0);
        imageView1_box.setLayoutParams(layout_params1);

        FrameLayout.LayoutParams layout_params2_2 = (FrameLayout.LayoutParams) imageView2_box.getLayoutParams();
        layout_params2_2.setMargins(new Double(width/13).intValue(), new Double( height/3.5).intValue(), 0,0);
        imageView2_box.setLayoutParams(layout_params2_2);


        FrameLayout.LayoutParams layout_params3_3 = (FrameLayout.LayoutParams) imageView3_box.getLayoutParams();
        layout_params3_3.setMargins(new Double(width/13).intValue(), new Double( height/(2.08)).intValue(), 0,0);
        imageView3_box.setLayoutParams(layout_params3_3);


        FrameLayout.LayoutParams layout_params4_4 = (FrameLayout.LayoutParams) imageView4_box.getLayoutParams();
        layout_params4_4.setMargins(new Double(width/13).intValue(), new Double( height/(1.47)).intValue(), 0,0);
        imageView4_box.setLayoutParams(layout_params4_4);

        FrameLayout.LayoutParams params1_1 = (FrameLayout.LayoutParams) imageView1_box_2.getLayoutParams();
        // The right column mirrors the left one. It uses the same top margins, but the 83-pixel
        // offset is set as a right margin with the left margin at 0.
        params1_1.setMargins(0, new Double( height/11 ).intValue(), new Double(width/13).intValue(), 0);
        imageView1_box_2.setLayoutParams(params1_1);

        FrameLayout.LayoutParams params2_1 = (FrameLayout.LayoutParams) imageView2_box_2.getLayoutParams();
        params2_1.setMargins(0, new Double( height/3.5).intValue(), new Double(width/13).intValue(), 0);
        imageView2_box_2.setLayoutParams(params2_1);


        FrameLayout.LayoutParams params3_1 = (FrameLayout.LayoutParams) imageView3_box_2.getLayoutParams();
        params3_1.setMargins(0, new Double( height/(2.08)).intValue(), new Double(width/13).intValue(), 0);
        imageView3_box_2.setLayoutParams(params3_1);


        FrameLayout.LayoutParams params4_1 = (FrameLayout.LayoutParams) imageView4_box_2.getLayoutParams();
        params4_1.setMargins(0, new Double( height/(1.47)).intValue(), new Double(width/13).intValue(), 0);
        imageView4_box_2.setLayoutParams(params4_1);

        // Overwrites the fields set in the constructor, so after this call back refers to the
        // R.id.shutdown button.
        back = (ImageButton)act.findViewById(R.id.shutdown);
        print = (ImageButton)act.findViewById(R.id.print);
        message = (ImageButton)act.findViewById(com.google.android.material.R.id.message);
        share = (ImageButton)act.findViewById(R.id.share);
        download = (ImageButton)act.findViewById(R.id.download);

        // Every button is square with a side of width/6.4, 1080/6.4 = 168. Width and height are
        // both taken from the display width, so changing one divisor without the other makes the
        // buttons non-square.
        back.getLayoutParams().width = new Double(
                act.getWindowManager().getDefaultDisplay().getWidth()/ (6.4)
        ).intValue() ;
        back.getLayoutParams().height = new Double(
                act.getWindowManager().getDefaultDisplay().getWidth()/ (6.4)
        ).intValue() ;
        print.getLayoutParams().width =new Double(
                act.getWindowManager().getDefaultDisplay().getWidth()/ (6.4)
        ).intValue()  ;
        print.getLayoutParams().height =new Double(
                act.getWindowManager().getDefaultDisplay().getWidth()/ (6.4)
        ).intValue()  ;
        message.getLayoutParams().width =new Double(
                act.getWindowManager().getDefaultDisplay().getWidth()/ (6.4)
        ).intValue()  ;
        message.getLayoutParams().height =new Double(
                act.getWindowManager().getDefaultDisplay().getWidth()/ (6.4)
        ).intValue()  ;
        share.getLayoutParams().width =new Double(
                act.getWindowManager().getDefaultDisplay().getWidth()/ (6.4)
        ).intValue()  ;
        share.getLayoutParams().height =new Double(
                act.getWindowManager().getDefaultDisplay().getWidth()/ (6.4)
        ).intValue()  ;
        download.getLayoutParams().width =new Double(
                act.getWindowManager().getDefaultDisplay().getWidth()/ (6.4)
        ).intValue()  ;
        download.getLayoutParams().height = new Double(
                act.getWindowManager().getDefaultDisplay().getWidth()/ (6.4)
        ).intValue()  ;

    }
}
