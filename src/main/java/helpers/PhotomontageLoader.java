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
import java.util.HashMap;
import java.util.Map;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.graphics.Color;
import android.view.View;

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
        this.message = (ImageButton)act.findViewById(R.id.message);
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

        TextView timer = (TextView) act.findViewById(R.id.date);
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
        message = (ImageButton)act.findViewById(R.id.message);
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




    /**
     * Layout with barreNoireGauche/barreNoireDroit views beside the image columns and 80
     * carreBlanc views. Sizes are written straight into the existing LayoutParams objects. They
     * take effect at the next layout pass, which the setLayoutParams calls below request.
     */
    public void config_recap_photo_white_double() {

        int w = act.getWindowManager().getDefaultDisplay().getWidth();
        int h = act.getWindowManager().getDefaultDisplay().getHeight();

        // Double division, then truncated: w 1280 gives 365. imgHeight uses int division: h 800
        // gives 160.
        int imgWidth = new Double(w / 3.5).intValue();
        int imgHeight = h / 5;

        LinearLayout carreBlanc1 = (LinearLayout) act.findViewById(R.id.carreBlanc1);

        Map<String, LinearLayout> carreBlanc = new HashMap<String, LinearLayout>();

        int resID = 0;

        // Look up the 80 white squares by their resource name
        for (int i = 1; i <= 80; i++) {
            // getIdentifier returns 0 when no id has that name, and the lookup then yields null,
            // which fails later when the square is sized. The layout must define carreBlanc1 to
            // carreBlanc80.
            resID = act.getResources().getIdentifier("carreBlanc" + i, "id", act.getPackageName());
            carreBlanc.put("carreBlanc" + i, (LinearLayout) act.findViewById(resID));
        }

        LinearLayout barreNoireGauche1 = (LinearLayout) act.findViewById(R.id.barreNoireGauche1);
        LinearLayout barreNoireGauche2 = (LinearLayout) act.findViewById(R.id.barreNoireGauche2);
        LinearLayout barreNoireGauche3 = (LinearLayout) act.findViewById(R.id.barreNoireGauche3);
        LinearLayout barreNoireGauche4 = (LinearLayout) act.findViewById(R.id.barreNoireGauche4);
        LinearLayout barreNoireGauche5 = (LinearLayout) act.findViewById(R.id.barreNoireGauche5);
        LinearLayout barreNoireGauche6 = (LinearLayout) act.findViewById(R.id.barreNoireGauche6);
        LinearLayout barreNoireGauche7 = (LinearLayout) act.findViewById(R.id.barreNoireGauche7);
        LinearLayout barreNoireGauche8 = (LinearLayout) act.findViewById(R.id.barreNoireGauche8);

        LinearLayout barreNoireDroit1 = (LinearLayout) act.findViewById(R.id.barreNoireDroit1);
        LinearLayout barreNoireDroit2 = (LinearLayout) act.findViewById(R.id.barreNoireDroit2);
        LinearLayout barreNoireDroit3 = (LinearLayout) act.findViewById(R.id.barreNoireDroit3);
        LinearLayout barreNoireDroit4 = (LinearLayout) act.findViewById(R.id.barreNoireDroit4);
        LinearLayout barreNoireDroit5 = (LinearLayout) act.findViewById(R.id.barreNoireDroit5);
        LinearLayout barreNoireDroit6 = (LinearLayout) act.findViewById(R.id.barreNoireDroit6);
        LinearLayout barreNoireDroit7 = (LinearLayout) act.findViewById(R.id.barreNoireDroit7);
        LinearLayout barreNoireDroit8 = (LinearLayout) act.findViewById(R.id.barreNoireDroit8);

        LinearLayout Layout4Image_2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
        LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);

        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        ImageView imageView1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
        ImageView imageView2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
        ImageView imageView3_2 = (ImageView) act.findViewById(R.id.imageView3_2);
        ImageView imageView4_2 = (ImageView) act.findViewById(R.id.imageView4_2);

        TextView titre_1 = (TextView) act.findViewById(R.id.titre);
        TextView titre_2 = (TextView) act.findViewById(R.id.titre_2);
        TextView date_1 = (TextView) act.findViewById(R.id.date);
        TextView date_2 = (TextView) act.findViewById(R.id.date_2);

        ImageView tampon1 = (ImageView)act.findViewById(R.id.tampon);
        ImageView tampon2 = (ImageView)act.findViewById(R.id.tampon_2);

        if (imgWidth != -1 || imgHeight != -1) {

            imageView1.getLayoutParams().width = imgWidth;
            imageView1.getLayoutParams().height = imgHeight;

            imageView2.getLayoutParams().width = imgWidth;
            imageView2.getLayoutParams().height = imgHeight;

            imageView3.getLayoutParams().width = imgWidth;
            imageView3.getLayoutParams().height = imgHeight;

            imageView4.getLayoutParams().width = imgWidth;
            imageView4.getLayoutParams().height = imgHeight;

            // Each bar is imgWidth / 3.5 wide, truncated: 104 for imgWidth 365.
            barreNoireGauche1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche3.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche4.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche5.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche6.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche7.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche8.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();

            barreNoireDroit1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit3.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit4.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit5.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit6.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit7.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit8.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();

            // Size every white square and set its top margin depending on its index
            for (int i = 1; i <= 80; i++)
            {
                // Each square is imgWidth / 5.5 wide and imgHeight / 6.9 tall, both truncated: 66
                // by 23 for 365 by 160.
                carreBlanc.get("carreBlanc" + i).getLayoutParams().width = new Double(imgWidth / 5.5).intValue();
                carreBlanc.get("carreBlanc" + i).getLayoutParams().height = new Double(imgHeight / 6.9).intValue();

                // Indices 1, 6, 11 … 76 are those with i % 5 == 1, the first square of each group
                // of five. They skip the imgHeight / 13 top margin that every other square gets
                // (12 px for imgHeight 160).
                if(i != 1 && i != 6 && i != 11 && i != 16 && i != 21 && i != 26 && i != 31 && i != 36 && i != 41 && i != 46 && i != 51 && i != 56 && i != 61 && i != 66 && i != 71 && i != 76) {
                    // This cast requires each square's parent to be a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) carreBlanc.get("carreBlanc" + i).getLayoutParams();
                    params.setMargins(0, new Double(imgHeight / 13).intValue(), 0, 0);
                    carreBlanc.get("carreBlanc" + i).setLayoutParams(params);
                }

                // Of the group-first squares, all but 1, 6, 41 and 46 get a smaller top margin of
                // imgHeight / 40 (4 px for imgHeight 160). Those four keep the margin from the
                // layout. The two conditions never match the same index, so neither overwrites the
                // other.
                if(i == 11 || i == 16 || i == 21 || i == 26 || i == 31 || i == 36 || i == 51 || i == 56 || i == 61 || i == 66 || i == 71 || i == 76) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) carreBlanc.get("carreBlanc" + i).getLayoutParams();
                    params.setMargins(0, new Double(imgHeight / 40).intValue(), 0, 0);
                    carreBlanc.get("carreBlanc" + i).setLayoutParams(params);
                }
            }

            // The second set of images is optional here. When any of the four is missing, none of
            // them is resized.
            if(imageView1_2 != null && imageView2_2 != null && imageView3_2 != null && imageView4_2 != null) {
                imageView1_2.getLayoutParams().width = imgWidth;
                imageView1_2.getLayoutParams().height = imgHeight;

                imageView2_2.getLayoutParams().width = imgWidth;
                imageView2_2.getLayoutParams().height = imgHeight;

                imageView3_2.getLayoutParams().width = imgWidth;
                imageView3_2.getLayoutParams().height = imgHeight;

                imageView4_2.getLayoutParams().width = imgWidth;
                imageView4_2.getLayoutParams().height = imgHeight;
            }

            // The cast requires Layout4Image's parent to be a FrameLayout. The top margin is half
            // an image row: 80 for imgHeight 160.
            FrameLayout.LayoutParams Layout4Image_params = (FrameLayout.LayoutParams) Layout4Image.getLayoutParams();
            Layout4Image_params.setMargins(0, new Double(imgHeight / 2).intValue(), 0, 0);
            Layout4Image.setLayoutParams(Layout4Image_params);

            FrameLayout.LayoutParams Layout4Image_2_params = (FrameLayout.LayoutParams) Layout4Image_2.getLayoutParams();
            Layout4Image_2_params.setMargins(0, new Double(imgHeight / 2).intValue(), 0, 0);
            Layout4Image_2.setLayoutParams(Layout4Image_2_params);


            // Spans one image plus one bar width on each side, using the same truncated bar width
            // as above: 104 * 2 + 365 = 573 for imgWidth 365.
            titre_1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;
            titre_2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;

            date_1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;
            date_2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;

            FrameLayout.LayoutParams Date_1_param = (FrameLayout.LayoutParams) date_1.getLayoutParams();
            // imgHeight / 1.3 is truncated before halving: 160 / 1.3 = 123, then 123 / 2 = 61.
            Date_1_param.setMargins(0, (new Double(imgHeight / 1.3).intValue()) / 2, 0, 0);
            date_1.setLayoutParams(Date_1_param);


            FrameLayout.LayoutParams Date_2_param = (FrameLayout.LayoutParams) date_2.getLayoutParams();
            Date_2_param.setMargins(0, (new Double(imgHeight / 1.3).intValue()) / 2, 0, 0);
            date_2.setLayoutParams(Date_2_param);

            // imgWidth / 5 is integer division before the 2.9 factor: imgWidth 365 gives 73 * 2.9
            // = 211.7, truncated to 211, plus 365 = 576. tampon2 below computes the same width.
            tampon1.getLayoutParams().width = new Double((imgWidth / 5)*2.9).intValue() + imgWidth;
            // Fills the height left after four image rows: h 800 minus 4 * 160 leaves 160. Since
            // imgHeight is h / 5 rounded down, the result is at least imgHeight.
            tampon1.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(imgHeight*4).intValue();

            tampon2.getLayoutParams().width = imgWidth + new Double((imgWidth / 5)*2.9).intValue();
            tampon2.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(imgHeight*4).intValue();

            back = (ImageButton) act.findViewById(R.id.shutdown);
            print = (ImageButton) act.findViewById(R.id.print);
            message = (ImageButton) act.findViewById(R.id.message);
            share = (ImageButton) act.findViewById(R.id.share);
            download = (ImageButton) act.findViewById(R.id.download);

            // Buttons are square, with side w / 6.4 (200 for w 1280). The references are stored in
            // the fields and overwritten on each call.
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

    /**
     * Variant without the barreNoire and carreBlanc views. It uses a wider image column and
     * margins of imgWidth / 15 around each image.
     */
    public void config_recap_photo_white_double_no_cinema()
    {
        int w = act.getWindowManager().getDefaultDisplay().getWidth();
        int h = act.getWindowManager().getDefaultDisplay().getHeight();

        // w / 3 is integer division before the Double wrap, so the fraction is already dropped: w
        // 1280 gives 426. This column is wider than the w / 3.5 column of the other layout.
        int imgWidth = new Double(w / 3).intValue();
        int imgHeight = h / 5;

        LinearLayout Layout4Image_2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
        LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);

        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        ImageView imageView1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
        ImageView imageView2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
        ImageView imageView3_2 = (ImageView) act.findViewById(R.id.imageView3_2);
        ImageView imageView4_2 = (ImageView) act.findViewById(R.id.imageView4_2);

        // Integer division: imgWidth 426 gives 28.
        int marg = new Double((imgWidth / 15)).intValue();

        // Only the first image of each set gets a top margin. The rest get top 0 and margins on
        // the other three sides.
        LinearLayout.LayoutParams Image1_params = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        Image1_params.setMargins(marg, marg, marg, marg);
        imageView1.setLayoutParams(Image1_params);

        LinearLayout.LayoutParams Image2_params = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        Image2_params.setMargins(marg, 0, marg, marg);
        imageView2.setLayoutParams(Image2_params);

        LinearLayout.LayoutParams Image3_params = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        Image3_params.setMargins(marg, 0, marg, marg);
        imageView3.setLayoutParams(Image3_params);

        LinearLayout.LayoutParams Image4_params = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        Image4_params.setMargins(marg, 0, marg, marg);
        imageView4.setLayoutParams(Image4_params);

        // These margins are set with no null check, so this layout must contain all four _2
        // images.
        LinearLayout.LayoutParams Image1_2_params = (LinearLayout.LayoutParams) imageView1_2.getLayoutParams();
        Image1_2_params.setMargins(marg, marg, marg, marg);
        imageView1_2.setLayoutParams(Image1_2_params);

        LinearLayout.LayoutParams Image2_2_params = (LinearLayout.LayoutParams) imageView2_2.getLayoutParams();
        Image2_2_params.setMargins(marg, 0, marg, marg);
        imageView2_2.setLayoutParams(Image2_2_params);

        LinearLayout.LayoutParams Image3_2_params = (LinearLayout.LayoutParams) imageView3_2.getLayoutParams();
        Image3_2_params.setMargins(marg, 0, marg, marg);
        imageView3_2.setLayoutParams(Image3_2_params);

        LinearLayout.LayoutParams Image4_2_params = (LinearLayout.LayoutParams) imageView4_2.getLayoutParams();
        Image4_2_params.setMargins(marg, 0, marg, marg);
        imageView4_2.setLayoutParams(Image4_2_params);

        TextView titre_1 = (TextView) act.findViewById(R.id.titre);
        TextView titre_2 = (TextView) act.findViewById(R.id.titre_2);
        TextView date_1 = (TextView) act.findViewById(R.id.date);
        TextView date_2 = (TextView) act.findViewById(R.id.date_2);

        ImageView tampon1 = (ImageView)act.findViewById(R.id.tampon);
        ImageView tampon2 = (ImageView)act.findViewById(R.id.tampon_2);

        if (imgWidth != -1 || imgHeight != -1) {

            imageView1.getLayoutParams().width = imgWidth;
            imageView1.getLayoutParams().height = imgHeight;

            imageView2.getLayoutParams().width = imgWidth;
            imageView2.getLayoutParams().height = imgHeight;

            imageView3.getLayoutParams().width = imgWidth;
            imageView3.getLayoutParams().height = imgHeight;

            imageView4.getLayoutParams().width = imgWidth;
            imageView4.getLayoutParams().height = imgHeight;


            if(imageView1_2 != null && imageView2_2 != null && imageView3_2 != null && imageView4_2 != null) {
                imageView1_2.getLayoutParams().width = imgWidth;
                imageView1_2.getLayoutParams().height = imgHeight;

                imageView2_2.getLayoutParams().width = imgWidth;
                imageView2_2.getLayoutParams().height = imgHeight;

                imageView3_2.getLayoutParams().width = imgWidth;
                imageView3_2.getLayoutParams().height = imgHeight;

                imageView4_2.getLayoutParams().width = imgWidth;
                imageView4_2.getLayoutParams().height = imgHeight;
            }

            FrameLayout.LayoutParams Layout4Image_params = (FrameLayout.LayoutParams) Layout4Image.getLayoutParams();
            // Both columns are pushed inward by the same imgWidth / 6 (71 for imgWidth 426), the
            // first from the left and the second from the right. The tampon views below use the
            // same mirrored margins.
            Layout4Image_params.setMargins(new Double(imgWidth/6).intValue(), new Double(imgHeight / 2).intValue(), 0, 0);
            Layout4Image.setLayoutParams(Layout4Image_params);

            FrameLayout.LayoutParams Layout4Image_2_params = (FrameLayout.LayoutParams) Layout4Image_2.getLayoutParams();
            Layout4Image_2_params.setMargins(0, new Double(imgHeight / 2).intValue(), new Double(imgWidth/6).intValue(), 0);
            Layout4Image_2.setLayoutParams(Layout4Image_2_params);


            // The same bar-based formula is used here, though this layout sizes no bars: imgWidth
            // 426 gives 121 * 2 + 426 = 668.
            titre_1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;
            titre_2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;

            date_1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;
            date_2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;

            FrameLayout.LayoutParams Date_1_param = (FrameLayout.LayoutParams) date_1.getLayoutParams();
            Date_1_param.setMargins(0, (new Double(imgHeight / 1.3).intValue()) / 2, 0, 0);
            date_1.setLayoutParams(Date_1_param);


            FrameLayout.LayoutParams Date_2_param = (FrameLayout.LayoutParams) date_2.getLayoutParams();
            Date_2_param.setMargins(0, (new Double(imgHeight / 1.3).intValue()) / 2, 0, 0);
            date_2.setLayoutParams(Date_2_param);

            tampon1.getLayoutParams().width = imgWidth + (imgWidth/5);
            tampon1.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(imgHeight*4).intValue();

            // Copies the width assigned to tampon1 just above, so this line must stay after it:
            // 426 + 85 = 511.
            tampon2.getLayoutParams().width = tampon1.getLayoutParams().width;
            tampon2.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(imgHeight*4).intValue();

            FrameLayout.LayoutParams Layout4Tampon1_params = (FrameLayout.LayoutParams) tampon1.getLayoutParams();
            Layout4Tampon1_params.setMargins(new Double(imgWidth/6).intValue(), 0, 0, 0);
            tampon1.setLayoutParams(Layout4Tampon1_params);

            FrameLayout.LayoutParams Layout4Tampon2_params = (FrameLayout.LayoutParams) tampon2.getLayoutParams();
            Layout4Tampon2_params.setMargins(0, 0, new Double(imgWidth/6).intValue(), 0);
            tampon2.setLayoutParams(Layout4Tampon2_params);

            back = (ImageButton) act.findViewById(R.id.shutdown);
            print = (ImageButton) act.findViewById(R.id.print);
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




    /**
     * Activity whose views are laid out; it must be set before either method runs.
     */

    /**
     * Four-photo layout. Example display 1080 x 1920 px; the numbers below use it.
     */
    public void config_recap_photo_4X_echappe_avion()
	{
		  int width = act.getWindowManager().getDefaultDisplay().getWidth();
		  int height = act.getWindowManager().getDefaultDisplay().getHeight();
		  
		  ImageView tampon_1 = (ImageView) act.findViewById(R.id.tampon);
		  
		  LinearLayout menu = (LinearLayout) act.findViewById(R.id.layout_menu);
		  FrameLayout.LayoutParams params_menu = (FrameLayout.LayoutParams)
                  menu.getLayoutParams();
			
		  params_menu.setMargins(0, 0, 0, 0);
		  menu.setLayoutParams(params_menu);

		  FrameLayout.LayoutParams params1_1 = (FrameLayout.LayoutParams) tampon_1.getLayoutParams();

		 // Double division then truncation: 1080/1.5 = 720 left, 1920/1.65 = 1163 top.
		 params1_1.setMargins(new Double((width/1.5)).intValue(),new Double((height/1.65)).intValue(), 0, 0);
		 tampon_1.setLayoutParams(params1_1);
		 
		 tampon_1.getLayoutParams().width = new Double((width/3.5)).intValue();
		 tampon_1.getLayoutParams().height = new Double((width/3.5)).intValue();
		 
		 TextView date_1 = (TextView) act.findViewById(R.id.date);
		 
		 String Date = "www.montage-venue.example";
		    date_1.setText(Html.fromHtml(Date));
		    
		   FrameLayout.LayoutParams params_date1_1 = (FrameLayout.LayoutParams)
                   date_1.getLayoutParams();

 // width and height are ints, so these divide as integers before the Double wrap: 54, 43 and 192.
 params_date1_1.setMargins(new Double(width/20).intValue(),0, new Double(width/25).intValue(), new Double(height/10).intValue());
 date_1.setLayoutParams(params_date1_1);

 SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext());			
 		String size_s = sharedPref.getString("pref_text_size", getSizeDefault(act));
		// Throws NumberFormatException if the stored text size is not an integer string.
		int size = Integer.parseInt(size_s);
		
		date_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, size-2);
		  Typeface font;
		  // 0 keeps the default typeface. Any other value is a 1-based index into the font list,
		  // so 1 picks the first entry.
		  String fonts = sharedPref.getString("yourPref", "1");
		  int font_n = Integer.parseInt(fonts);
		  if(font_n!=0)
		  {
		   FontList fontList = new FontList();
		   font = Typeface.createFromAsset(act.getAssets(), "fonts/"+fontList.mItems.get(font_n-1));
		   date_1.setTypeface(font);
		  }
		
		TextView titre4 = (TextView) act.findViewById(R.id.titre4);
		FrameLayout.LayoutParams params_titre4 = (FrameLayout.LayoutParams)
                titre4.getLayoutParams();

// The negative left margin pulls titre4 past its parent's left edge by width/12, 90 px here.
params_titre4.setMargins(-new Double((width/12)).intValue() , 0,new Double((width/25)).intValue(),new Double(height/12).intValue());
titre4.setLayoutParams(params_titre4);

// Much smaller than the date's size: a preference of 30 gives 28 sp for the date but 11 sp for
// titre4.
titre4.setTextSize(TypedValue.COMPLEX_UNIT_SP, size-19);
if(font_n!=0)
{
 FontList fontList = new FontList();
 font = Typeface.createFromAsset(act.getAssets(), "fonts/"+fontList.mItems.get(font_n-1));
 titre4.setTypeface(font);
}

		TextView titre = (TextView) act.findViewById(R.id.titre);
		
		FrameLayout.LayoutParams params_titre = (FrameLayout.LayoutParams)
                titre.getLayoutParams();

params_titre.setMargins(0,0,0,new Double(height/6).intValue());
titre.setLayoutParams(params_titre);
		
		ImageView Image = (ImageView) act.findViewById(R.id.imageView1);
		ImageView Image2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView Image3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView Image4 = (ImageView) act.findViewById(R.id.imageView4);

		  int heightImage, widthImage;
		
		 heightImage = height/3;
		 // height/3 is integer division (640); width/2.5 goes through double (432).
		 widthImage = (int) (width/2.5);
		
						Image.getLayoutParams().width = new Double(widthImage).intValue();
						Image.getLayoutParams().height = new Double(heightImage).intValue();
						
						Image2.getLayoutParams().width = new Double(widthImage).intValue();
						Image2.getLayoutParams().height = new Double(heightImage).intValue();

						Image3.getLayoutParams().width = new Double(widthImage).intValue();
						Image3.getLayoutParams().height = new Double(heightImage).intValue();

						Image4.getLayoutParams().width = new Double(widthImage).intValue();
						Image4.getLayoutParams().height = new Double(heightImage).intValue();
						
// The sizes above were written into this same params object, so setLayoutParams here also applies
// them and requests the relayout.
LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)
        Image.getLayoutParams();

params1.setMargins(0, 0,
                           0, 0);
Image.setLayoutParams(params1);

LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)
    Image2.getLayoutParams();

params2.setMargins(0, 0,
                       0, 0);
Image2.setLayoutParams(params2);

LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
Image3.getLayoutParams();

params3.setMargins(0, 0,
                   0, 0);
Image3.setLayoutParams(params3);

LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams)
Image4.getLayoutParams();

params4.setMargins(0, 0,
               0, 0);
Image4.setLayoutParams(params4);

		LinearLayout layout_petit1 = (LinearLayout) act.findViewById(R.id.petit1);
		LinearLayout layout_petit2 = (LinearLayout) act.findViewById(R.id.petit2);
		LinearLayout layout_petit3 = (LinearLayout) act.findViewById(R.id.petit3);
		LinearLayout layout_petit4 = (LinearLayout) act.findViewById(R.id.petit4);
		// margin_h = 240 and margin_w = 83. petit1 and petit4 take a left margin and petit2 and
		// petit3 a right one, so the four blocks mirror each other. The top row sits at margin_h/2
		// = 120 and the bottom row at height/2.4 = 800.
		int margin_h = new Double(height/8).intValue();
		int margin_w = new Double(width/13).intValue();
		
		FrameLayout.LayoutParams params_petit_1
	      = (FrameLayout.LayoutParams) layout_petit1.getLayoutParams();

		params_petit_1.setMargins(margin_w, margin_h/2, 0, 0);
		layout_petit1.setLayoutParams(params_petit_1);
		
		FrameLayout.LayoutParams params_petit_2
	      = (FrameLayout.LayoutParams) layout_petit2.getLayoutParams();

		params_petit_2.setMargins(0, margin_h/2, margin_w, 0);
		layout_petit2.setLayoutParams(params_petit_2);
		
		FrameLayout.LayoutParams params_petit_3
	      = (FrameLayout.LayoutParams) layout_petit3.getLayoutParams();

		params_petit_3.setMargins(0, new Double(height/2.4).intValue(),margin_w, 0);
		layout_petit3.setLayoutParams(params_petit_3);
		
		FrameLayout.LayoutParams params_petit_4
	      = (FrameLayout.LayoutParams) layout_petit4.getLayoutParams();

		params_petit_4.setMargins(margin_w, new Double(height/2.4).intValue(),0 ,0);
		layout_petit4.setLayoutParams(params_petit_4);
		
		back = (ImageButton) act.findViewById(R.id.shutdown);
		
	    print = (ImageButton) act.findViewById(R.id.print);
	    message = (ImageButton) act.findViewById(R.id.message);
	    share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);
	    
		// Square buttons one 6.4th of the display width: 1080/6.4 = 168 px.
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();

	}
	
	/**
	 * Two mirrored copies of a three-picture layout with borders. Example display 1080 x 1920 px.
	 */
	public void config_recap_photo_white_double_no_cinema_3pics_bordures()
	{
		  int width = act.getWindowManager().getDefaultDisplay().getWidth();
		  int height = act.getWindowManager().getDefaultDisplay().getHeight();
		  
		  // 1080/3.6 = 300 and 1920/5.1 = 376 after truncation.
		  int widthImageNext = new Double(width/3.6).intValue();
		  int heightImageNext = new Double(height/5.1).intValue();
		  
		  LinearLayout layout1_1 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
		  LinearLayout layout1_2 = (LinearLayout) act.findViewById(R.id.Layout4Image);
			
		  ImageView Image1_1 = (ImageView) act.findViewById(R.id.imageView1);
		  ImageView Image1_2 = (ImageView) act.findViewById(R.id.imageView2);
		  ImageView Image1_3 = (ImageView) act.findViewById(R.id.imageView3);
		  ImageView Image1_4 = (ImageView) act.findViewById(R.id.imageView4);
		  
		  ImageView Image1_1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
		  ImageView Image1_2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
		  ImageView Image1_3_2 = (ImageView) act.findViewById(R.id.imageView3_2);
		  ImageView Image1_4_2 = (ImageView) act.findViewById(R.id.imageView4_2);
		  
		  // Integer division: 300/15 = 20 px around each picture.
		  int borderSize = new Double(widthImageNext/15).intValue();
		  
		  LinearLayout.LayoutParams params1_1 = (LinearLayout.LayoutParams) Image1_1.getLayoutParams();
			
		  params1_1.setMargins(borderSize, borderSize, borderSize, borderSize);
		  Image1_1.setLayoutParams(params1_1);

		  LinearLayout.LayoutParams params1_2 = (LinearLayout.LayoutParams) Image1_2.getLayoutParams();

		  // Only the first picture of each set gets a top margin. The others start right after the
		  // bottom margin of the one before, so there is one border between neighbours when they
		  // are stacked.
		  params1_2.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_2.setLayoutParams(params1_2);

		 
		  LinearLayout.LayoutParams params1_3 = (LinearLayout.LayoutParams) Image1_3.getLayoutParams();

		  params1_3.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_3.setLayoutParams(params1_3);

		  
		  LinearLayout.LayoutParams params1_4 = (LinearLayout.LayoutParams) Image1_4.getLayoutParams();

		  params1_4.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_4.setLayoutParams(params1_4);
		  
		  
		  LinearLayout.LayoutParams params1_1_2 = (LinearLayout.LayoutParams) Image1_1_2.getLayoutParams();
			
		  params1_1_2.setMargins(borderSize, borderSize, borderSize, borderSize);
		  Image1_1_2.setLayoutParams(params1_1_2);

		  LinearLayout.LayoutParams params1_2_2 = (LinearLayout.LayoutParams) Image1_2_2.getLayoutParams();

		  params1_2_2.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_2_2.setLayoutParams(params1_2_2);

		 
		  LinearLayout.LayoutParams params1_3_2 = (LinearLayout.LayoutParams) Image1_3_2.getLayoutParams();

		  params1_3_2.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_3_2.setLayoutParams(params1_3_2);

		  
		  LinearLayout.LayoutParams params1_4_2 = (LinearLayout.LayoutParams) Image1_4_2.getLayoutParams();

		  params1_4_2.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_4_2.setLayoutParams(params1_4_2);
		  
		  
		  
		  TextView titre = (TextView) act.findViewById(R.id.titre);
		  TextView titre_2 = (TextView) act.findViewById(R.id.titre_2);
		  TextView date = (TextView) act.findViewById(R.id.date);	  
		  TextView date_2 = (TextView) act.findViewById(R.id.date_2);
		  
		  ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		  ImageView tampon_2 = (ImageView) act.findViewById(R.id.tampon_2);
		  
	
		  if((widthImageNext!=-1)||(heightImageNext!=-1))
		  {
		  Image1_1.getLayoutParams().width =  widthImageNext;
		  Image1_1.getLayoutParams().height =  heightImageNext;

		  Image1_2.getLayoutParams().width =  widthImageNext;
		  Image1_2.getLayoutParams().height =  heightImageNext;

		  Image1_3.getLayoutParams().width =  widthImageNext;
		  Image1_3.getLayoutParams().height =  heightImageNext;

		  Image1_4.getLayoutParams().width =  widthImageNext;
		  Image1_4.getLayoutParams().height =  heightImageNext;

		  
		  
		  if((Image1_1_2!=null)&&(Image1_2_2!=null)&&(Image1_3_2!=null)&&(Image1_4_2!=null))
		  {
			  Image1_1_2.getLayoutParams().width =  widthImageNext;
			  Image1_1_2.getLayoutParams().height =  heightImageNext;

			  Image1_2_2.getLayoutParams().width =  widthImageNext;
			  Image1_2_2.getLayoutParams().height =  heightImageNext;

			  Image1_3_2.getLayoutParams().width =  widthImageNext;
			  Image1_3_2.getLayoutParams().height =  heightImageNext;

			  Image1_4_2.getLayoutParams().width =  widthImageNext;
			  Image1_4_2.getLayoutParams().height =  heightImageNext;

		  }
				 
			 // Layout4Image is pushed in from the left and Layout4Image_2 from the right by the
			 // same 150 px, both 250 px down (376/1.5), so the two sets mirror each other.
			 FrameLayout.LayoutParams params1_2l = (FrameLayout.LayoutParams) layout1_2.getLayoutParams();
			
			 params1_2l.setMargins(new Double((widthImageNext/2.0)).intValue(), new Double((heightImageNext/1.5)).intValue(), 0, 0);
			 layout1_2.setLayoutParams(params1_2l);
			
			 
			 FrameLayout.LayoutParams params1_1l = (FrameLayout.LayoutParams)
	                    layout1_1.getLayoutParams();

			 params1_1l.setMargins(0, new Double((heightImageNext/1.5)).intValue(), new Double((widthImageNext/2.0)).intValue(), 0);
			 layout1_1.setLayoutParams(params1_1l);
			 			 			 			
			 
			 // (300/2.0 truncated) * 2 + 300 = 600 px, which spans the pictures plus both side
			 // offsets.
			 titre.getLayoutParams().width =  new Double((widthImageNext/2.0)).intValue()*2 + widthImageNext;
			 titre_2.getLayoutParams().width =  new Double((widthImageNext/2.0)).intValue()*2 + widthImageNext;
		

			 // 85 * 2 + 300 = 470 px.
			 date.getLayoutParams().width =  new Double((widthImageNext/3.5)).intValue()*2 + widthImageNext;
			 date_2.getLayoutParams().width =  new Double((widthImageNext/3.5)).intValue()*2 + widthImageNext;
			 
			 FrameLayout.LayoutParams params1_date = (FrameLayout.LayoutParams)
					 date.getLayoutParams();

			 // Truncated first, then integer halved: 376/1.3 = 289, then 144 px down.
			 params1_date.setMargins(new Double((widthImageNext/4.0)).intValue(), new Double((heightImageNext/1.3)).intValue()/2, 0,0);
			 date.setLayoutParams(params1_date);

			 FrameLayout.LayoutParams params1_date_2 = (FrameLayout.LayoutParams)
					 date_2.getLayoutParams();

			 params1_date_2.setMargins(0, new Double((heightImageNext/1.3)).intValue()/2, new Double((widthImageNext/4.0)).intValue(),0);
			 date_2.setLayoutParams(params1_date_2);
			 
			 // The width is 1.2 times a picture, 360 px. The height is what is left after 3.5
			 // picture heights: 1920 - 1316 = 604 px. Since heightImageNext is about height/5.1,
			 // this stays near 31% of the display and does not go negative.
			 tampon.getLayoutParams().width = (int) (widthImageNext+widthImageNext/5.0);
			 tampon.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight()- new Double( heightImageNext*3.5).intValue();

			 tampon_2.getLayoutParams().width = (int) (widthImageNext+widthImageNext/5.0);
			 tampon_2.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight()- new Double(heightImageNext*3.5).intValue();

			 
			 FrameLayout.LayoutParams params1_tampon = (FrameLayout.LayoutParams)
					 tampon.getLayoutParams();

			 // Integer division: 150 px from the side and 37 px from the bottom. tampon sits to
			 // the left and tampon_2 to the right, which mirrors the layouts above.
			 params1_tampon.setMargins(new Double((widthImageNext/2)).intValue(), 0, 0,new Double((heightImageNext/10)).intValue());
			 tampon.setLayoutParams(params1_tampon);
			

			 FrameLayout.LayoutParams params1_tampon_2 = (FrameLayout.LayoutParams)
					 tampon_2.getLayoutParams();

			 params1_tampon_2.setMargins(0,0,new Double((widthImageNext/2)).intValue(),new Double((heightImageNext/10)).intValue() );
			 tampon_2.setLayoutParams(params1_tampon_2);			 
		
		// These buttons are sized only inside the enclosing if, with the same 168 px square as the
		// four-photo layout.
		back = (ImageButton) act.findViewById(R.id.shutdown);
	    print = (ImageButton) act.findViewById(R.id.print);
	    message = (ImageButton) act.findViewById(R.id.message);
	    share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);
		
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		
		  }
	}
	


    /**
     * Every lookup and display query goes through this activity.
     */
    /**
     * The button fields stay null until one of the config methods has run.
     */

    /**
     * Layout with black side bars and white squares. Example display 1280x800: lp = 365 and hp =
     * 160, the base unit for every size below.
     */
    public void config_recap_photo_white_double_3pis()
    {
        //on récupère la taille de l'écran
        int largeur = act.getWindowManager().getDefaultDisplay().getWidth();
        // Read once here; the tampon and button sizes query the display again later.
        int hauteur = act.getWindowManager().getDefaultDisplay().getHeight();

        //Définition de la taille indicative de chaque image
        Double largeur_photos = largeur / 3.5;
        // intValue truncates, so 1280 / 3.5 = 365.7 gives 365.
        int lp = largeur_photos.intValue();

        Double hauteur_photos = hauteur / 5.0;
        // 800 / 5.0 gives hp = 160.
        int hp = hauteur_photos.intValue();

        //Récupération du premier carré blanc
        LinearLayout carreBlanc1 = (LinearLayout) act.findViewById(R.id.carreBlanc1);

        // Keyed by view id name, so a square is found again by its number inside the sizing loop.
        Map<String,LinearLayout> mapCarreBlancs = new HashMap<>();

        // getIdentifier resolves carreBlanc1 to carreBlanc80 by name at runtime. The layout must
        // define all 80, or the size assignment for that number throws.
        for(int i=1;i<=80;i++){
            String name = "carreBlanc"+i;
            int id = act.getResources().getIdentifier(name, "id", act.getPackageName());

            mapCarreBlancs.put("carreBlanc"+i, (LinearLayout) act.findViewById(id));
        }

        //Récupération des barres noires de gauche
        LinearLayout barreNoireGauche1 = (LinearLayout) act.findViewById(R.id.barreNoireGauche1);
        LinearLayout barreNoireGauche2 = (LinearLayout) act.findViewById(R.id.barreNoireGauche2);
        LinearLayout barreNoireGauche3 = (LinearLayout) act.findViewById(R.id.barreNoireGauche3);
        LinearLayout barreNoireGauche4 = (LinearLayout) act.findViewById(R.id.barreNoireGauche4);
        LinearLayout barreNoireGauche5 = (LinearLayout) act.findViewById(R.id.barreNoireGauche5);
        LinearLayout barreNoireGauche6 = (LinearLayout) act.findViewById(R.id.barreNoireGauche6);
        LinearLayout barreNoireGauche7 = (LinearLayout) act.findViewById(R.id.barreNoireGauche7);
        LinearLayout barreNoireGauche8 = (LinearLayout) act.findViewById(R.id.barreNoireGauche8);
        //Récupération des barres noires de droite
        LinearLayout barreNoireDroit1 = (LinearLayout) act.findViewById(R.id.barreNoireDroit1);
        LinearLayout barreNoireDroit2 = (LinearLayout) act.findViewById(R.id.barreNoireDroit2);
        LinearLayout barreNoireDroit3 = (LinearLayout) act.findViewById(R.id.barreNoireDroit3);
        LinearLayout barreNoireDroit4 = (LinearLayout) act.findViewById(R.id.barreNoireDroit4);
        LinearLayout barreNoireDroit5 = (LinearLayout) act.findViewById(R.id.barreNoireDroit5);
        LinearLayout barreNoireDroit6 = (LinearLayout) act.findViewById(R.id.barreNoireDroit6);
        LinearLayout barreNoireDroit7 = (LinearLayout) act.findViewById(R.id.barreNoireDroit7);
        LinearLayout barreNoireDroit8 = (LinearLayout) act.findViewById(R.id.barreNoireDroit8);

        //Récupération du layout de l'image du 1er montage (en bas)
        LinearLayout Layout4Image_2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
        //Récupération du layout de l'image du 2e montage (en haut)
        LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);

        //Récupération des imageview du 1er montage (en bas)
        ImageView image1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView image2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView image3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView image4 = (ImageView) act.findViewById(R.id.imageView4);

        //Récupération des imageview du 2e montage (en haut)
        ImageView image1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
        ImageView image2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
        ImageView image3_2 = (ImageView) act.findViewById(R.id.imageView3_2);
        ImageView image4_2 = (ImageView) act.findViewById(R.id.imageView4_2);

        //Récupération du titre en bas
        TextView titre = (TextView) act.findViewById(R.id.titre);
        //Récupération du titre en haut
        TextView titre_2 = (TextView) act.findViewById(R.id.titre_2);

        //Récupération de la date en bas
        TextView date = (TextView) act.findViewById(R.id.date);
        //Récupération de la date en haut
        TextView date_2 = (TextView) act.findViewById(R.id.date_2);

        //Récupération du tampon en haut
        ImageView tampon_haut = (ImageView) act.findViewById(R.id.tampon);
        //Récupération du tampon en bas
        ImageView tampon_bas = (ImageView) act.findViewById(R.id.tampon_2);

        // The block is skipped only when lp and hp are both -1.
        if(lp != -1 || hp != -1)
        {

            //On modifie la taille des carrés blancs
            for(int i=1;i<=80;i++){
                // With lp = 365 and hp = 160 each square is 66 wide (365 / 5.5) and 23 high (160 /
                // 6.9).
                Double carreBlanc_largeur = lp / 5.5;
                int carBl_largeur = carreBlanc_largeur.intValue();
                Double carreBlanc_hauteur = hp / 6.9;
                int carBl_hauteur = carreBlanc_hauteur.intValue();
                mapCarreBlancs.get("carreBlanc"+i).getLayoutParams().width = carBl_largeur;
                mapCarreBlancs.get("carreBlanc"+i).getLayoutParams().height = carBl_hauteur;
                // Skips the numbers that leave 1 when divided by 5. These start a group of five
                // and get no margin from this rule; every other square gets hp / 13, 12 px at hp =
                // 160.
                if(i != 1 && i != 6 && i != 11 && i != 16 && i != 21 && i != 26 && i != 31 && i != 36 && i != 41 && i != 46 && i != 51 && i != 56 && i != 61 && i != 66 && i != 71 && i != 76){
                    // The cast requires each square's parent to be a LinearLayout.
                    LinearLayout.LayoutParams arimageParams = (LinearLayout.LayoutParams)mapCarreBlancs.get("carreBlanc"+i).getLayoutParams();
                    Double marginCarré_hauteur = hp / 13.0;
                    arimageParams.setMargins(0,marginCarré_hauteur.intValue(),0,0);
                    mapCarreBlancs.get("carreBlanc"+i).setLayoutParams(arimageParams);
                }
                // These group starts get a smaller top margin of hp / 40, 4 px at hp = 160.
                // Squares 1, 6, 41 and 46 match neither rule and keep the margin from the layout.
                if(i == 11 || i == 16 || i == 21 || i == 26 || i == 31 || i == 36 || i == 51 || i == 56 || i == 61 || i == 66 || i == 71 || i == 76){
                    //Définition d'une marge plus petite pour ces carrés blancs
                    LinearLayout.LayoutParams arimageParams = (LinearLayout.LayoutParams)mapCarreBlancs.get("carreBlanc"+i).getLayoutParams();
                    Double marginCarré_hauteur = hp / 40.0;
                    arimageParams.setMargins(0,marginCarré_hauteur.intValue(),0,0);
                    mapCarreBlancs.get("carreBlanc"+i).setLayoutParams(arimageParams);
                }
            }

            //On modifie la taille de la barre noire de gauche
            Double largeur_barreN = lp / 3.5;
            int largBarN = largeur_barreN.intValue();
            barreNoireGauche1.getLayoutParams().width = largBarN;
            barreNoireGauche2.getLayoutParams().width = largBarN;
            barreNoireGauche3.getLayoutParams().width = largBarN;
            barreNoireGauche4.getLayoutParams().width = largBarN;
            barreNoireGauche5.getLayoutParams().width = largBarN;
            barreNoireGauche6.getLayoutParams().width = largBarN;
            barreNoireGauche7.getLayoutParams().width = largBarN;
            barreNoireGauche8.getLayoutParams().width = largBarN;

            //On modifie la taille de la barre noire de droite
            barreNoireDroit1.getLayoutParams().width = largBarN;
            barreNoireDroit2.getLayoutParams().width = largBarN;
            barreNoireDroit3.getLayoutParams().width = largBarN;
            barreNoireDroit4.getLayoutParams().width = largBarN;
            barreNoireDroit5.getLayoutParams().width = largBarN;
            barreNoireDroit6.getLayoutParams().width = largBarN;
            barreNoireDroit7.getLayoutParams().width = largBarN;
            barreNoireDroit8.getLayoutParams().width = largBarN;

            //On modifie la taille de l'image
            image1.getLayoutParams().width = lp;
            image1.getLayoutParams().height = hp;

            image2.getLayoutParams().width = lp;
            image2.getLayoutParams().height = hp;

            image3.getLayoutParams().width = lp;
            image3.getLayoutParams().height = hp;

            image4.getLayoutParams().width = lp;
            image4.getLayoutParams().height = hp;

            // The upper montage photos are sized only when all four views are present.
            if(image1_2 != null && image2_2 != null && image3_2 != null && image4_2 != null)
            {
                image1_2.getLayoutParams().width = lp;
                image1_2.getLayoutParams().height = hp;

                image2_2.getLayoutParams().width = lp;
                image2_2.getLayoutParams().height = hp;

                image3_2.getLayoutParams().width = lp;
                image3_2.getLayoutParams().height = hp;

                image4_2.getLayoutParams().width = lp;
                image4_2.getLayoutParams().height = hp;
            }

            // Both montage containers need a FrameLayout parent for these casts. Their top margin
            // is half a photo height, 80 px at hp = 160.
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams)Layout4Image.getLayoutParams();
            Double margin_img_hg = hp / 2.0;
            imageParams.setMargins(0,margin_img_hg.intValue(),0,0);
            Layout4Image.setLayoutParams(imageParams);

            FrameLayout.LayoutParams imageParams2 = (FrameLayout.LayoutParams)Layout4Image_2.getLayoutParams();
            imageParams2.setMargins(0,margin_img_hg.intValue(),0,0);
            Layout4Image_2.setLayoutParams(imageParams2);


            //On modifie le titre
            int largeur_titre = largBarN * 2;
            titre.getLayoutParams().width = lp + largeur_titre;

            titre_2.getLayoutParams().width = lp + largeur_titre;

            //On modifie la date
            date.getLayoutParams().width = lp + largeur_titre;

            date_2.getLayoutParams().width = lp + largeur_titre;

            FrameLayout.LayoutParams dateParams = (FrameLayout.LayoutParams)date.getLayoutParams();
            // 160 / 1.30 = 123.07 truncates to 123. Integer halving then gives a top margin of 61.
            Double margin_date = hp / 1.30;
            dateParams.setMargins(0,margin_date.intValue() / 2,0,0);
            date.setLayoutParams(dateParams);

            FrameLayout.LayoutParams dateParams2 = (FrameLayout.LayoutParams)date_2.getLayoutParams();
            dateParams2.setMargins(0,margin_date.intValue() / 2,0,0);
            date_2.setLayoutParams(dateParams2);


            //On modifie le tampon
            Double largeur_tampon = ((lp/5) * 2.9);
            int largTampon = largeur_tampon.intValue();
            tampon_haut.getLayoutParams().width = lp + largTampon;
            Double hauteur_tampon = hp * 4.0;
            // Height is what remains after four photo heights: 800 - 640 = 160. hp is a fifth of
            // the height, so the result is never negative.
            tampon_haut.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - hauteur_tampon.intValue() ;

            tampon_bas.getLayoutParams().width = lp + largTampon;
            tampon_bas.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - hauteur_tampon.intValue() ;

            FrameLayout.LayoutParams tamponParams = (FrameLayout.LayoutParams)tampon_haut.getLayoutParams();
            // A bottom margin equal to the containers' top margin, 80 px at hp = 160.
            tamponParams.setMargins(0,0,0,margin_img_hg.intValue());
            tampon_haut.setLayoutParams(tamponParams);

            FrameLayout.LayoutParams tamponParams2 = (FrameLayout.LayoutParams)tampon_bas.getLayoutParams();
            tamponParams2.setMargins(0,0,0,margin_img_hg.intValue());
            tampon_bas.setLayoutParams(tamponParams2);

            //On défini les boutons d'action
            back = (ImageButton) act.findViewById(R.id.shutdown);
            print = (ImageButton) act.findViewById(R.id.print);
            message = (ImageButton) act.findViewById(R.id.message);
            share = (ImageButton) act.findViewById(R.id.share);
            download = (ImageButton) act.findViewById(R.id.download);

            //On défini la taille des boutons
            Double boutonHome_largeur = act.getWindowManager().getDefaultDisplay().getWidth() / 6.4;
            int boutonHome_larg = boutonHome_largeur.intValue();
            Double boutonHome_hauteur = act.getWindowManager().getDefaultDisplay().getWidth() / 6.4;
            int boutonHome_haut = boutonHome_hauteur.intValue();
            back.getLayoutParams().width = boutonHome_larg;
            back.getLayoutParams().height = boutonHome_haut;

            print.getLayoutParams().width = boutonHome_larg;
            print.getLayoutParams().height = boutonHome_haut;

            message.getLayoutParams().width = boutonHome_larg;
            message.getLayoutParams().height = boutonHome_haut;

            share.getLayoutParams().width = boutonHome_larg;
            share.getLayoutParams().height = boutonHome_haut;

            download.getLayoutParams().width = boutonHome_larg;
            download.getLayoutParams().height = boutonHome_haut;

        }
    }

    /**
     * Variant without the cinema bars: margins sit around the photos and the two montages mirror
     * each other horizontally. Example display 1280x800: lp = 426 and hp = 181.
     */
    public void config_recap_photo_white_double_no_cinema_3pics(){
        int largeur = act.getWindowManager().getDefaultDisplay().getWidth();
        int hauteur = act.getWindowManager().getDefaultDisplay().getHeight();

        // largeur / 3 is integer division before the cast, so 1280 gives exactly 426.0.
        Double largeur_photos = (double) (largeur / 3);
        int lp = largeur_photos.intValue();

        Double hauteur_photos = hauteur/4.4;
        int hp = hauteur_photos.intValue();

        //Récupération du layout de l'image du 1er montage (en bas)
        LinearLayout Layout4Image_2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
        //Récupération du layout de l'image du 2e montage (en haut)
        LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);

        //Récupération des imageview du 1er montage (en bas)
        ImageView image1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView image2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView image3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView image4 = (ImageView) act.findViewById(R.id.imageView4);

        //Récupération des imageview du 2e montage (en haut)
        ImageView image1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
        ImageView image2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
        ImageView image3_2 = (ImageView) act.findViewById(R.id.imageView3_2);
        ImageView image4_2 = (ImageView) act.findViewById(R.id.imageView4_2);

        // 426 / 15 gives a 28 px margin.
        Double marge = lp / 15.0;
        int marG = marge.intValue();

        LinearLayout.LayoutParams parapam = (LinearLayout.LayoutParams)image1.getLayoutParams();
        // Only the first photo gets a top margin. The others have bottom margins only, so
        // consecutive photos end up 28 px apart.
        parapam.setMargins(marG,marG,marG,marG);
        image1.setLayoutParams(parapam);

        LinearLayout.LayoutParams parapam2 = (LinearLayout.LayoutParams)image2.getLayoutParams();
        parapam2.setMargins(marG,0,marG,marG);
        image2.setLayoutParams(parapam2);

        LinearLayout.LayoutParams parapam3 = (LinearLayout.LayoutParams)image3.getLayoutParams();
        parapam3.setMargins(marG,0,marG,marG);
        image3.setLayoutParams(parapam3);

        LinearLayout.LayoutParams parapam4 = (LinearLayout.LayoutParams)image4.getLayoutParams();
        parapam4.setMargins(marG,0,marG,marG);
        image4.setLayoutParams(parapam4);

        // These four views are used without a null check, so the layout for this variant must
        // contain the upper montage. Their parent must be a LinearLayout.
        LinearLayout.LayoutParams parapam5 = (LinearLayout.LayoutParams)image1_2.getLayoutParams();
        parapam5.setMargins(marG,marG,marG,marG);
        image1_2.setLayoutParams(parapam5);

        LinearLayout.LayoutParams parapam6 = (LinearLayout.LayoutParams)image2_2.getLayoutParams();
        parapam6.setMargins(marG,0,marG,marG);
        image2_2.setLayoutParams(parapam6);

        LinearLayout.LayoutParams parapam7 = (LinearLayout.LayoutParams)image3_2.getLayoutParams();
        parapam7.setMargins(marG,0,marG,marG);
        image3_2.setLayoutParams(parapam7);

        LinearLayout.LayoutParams parapam8 = (LinearLayout.LayoutParams)image4_2.getLayoutParams();
        parapam8.setMargins(marG,0,marG,marG);
        image4_2.setLayoutParams(parapam8);

        //Récupération du titre en bas
        TextView titre = (TextView) act.findViewById(R.id.titre);
        //Récupération du titre en haut
        TextView titre_2 = (TextView) act.findViewById(R.id.titre_2);

        //Récupération de la date en bas
        TextView date = (TextView) act.findViewById(R.id.date);
        //Récupération de la date en haut
        TextView date_2 = (TextView) act.findViewById(R.id.date_2);

        //Récupération du tampon en haut
        ImageView tampon_haut = (ImageView) act.findViewById(R.id.tampon);
        //Récupération du tampon en bas
        ImageView tampon_bas = (ImageView) act.findViewById(R.id.tampon_2);

        // The block is skipped only when lp and hp are both -1.
        if(lp != -1 || hp != -1)
        {

            //On modifie la taille de l'image
            image1.getLayoutParams().width = lp;
            image1.getLayoutParams().height = hp;

            image2.getLayoutParams().width = lp;
            image2.getLayoutParams().height = hp;

            image3.getLayoutParams().width = lp;
            image3.getLayoutParams().height = hp;

            image4.getLayoutParams().width = lp;
            image4.getLayoutParams().height = hp;

            if(image1_2 != null && image2_2 != null && image3_2 != null && image4_2 != null)
            {
                image1_2.getLayoutParams().width = lp;
                image1_2.getLayoutParams().height = hp;

                image2_2.getLayoutParams().width = lp;
                image2_2.getLayoutParams().height = hp;

                image3_2.getLayoutParams().width = lp;
                image3_2.getLayoutParams().height = hp;

                image4_2.getLayoutParams().width = lp;
                image4_2.getLayoutParams().height = hp;
            }

            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams)Layout4Image.getLayoutParams();

            // 426 / 6 = 71. It is used as the left margin of the upper montage and the right
            // margin of the lower one, which mirrors the two.
            Double marge_haut = largeur_photos / 6.0;

            // 181 / 2 gives a 90 px top margin for both containers.
            Double margin_img_hg2 = hp / 2.0;
            imageParams.setMargins(marge_haut.intValue(),margin_img_hg2.intValue(),0,0);
            Layout4Image.setLayoutParams(imageParams);

            FrameLayout.LayoutParams imageParams2 = (FrameLayout.LayoutParams)Layout4Image_2.getLayoutParams();

            imageParams2.setMargins(0,margin_img_hg2.intValue(),marge_haut.intValue(),0);
            Layout4Image_2.setLayoutParams(imageParams2);


            //On modifie le titre
            Double titre_largeur = lp / 3.5;
            int largeur_titre = titre_largeur.intValue();
            titre.getLayoutParams().width = lp + largeur_titre * 2;

            titre_2.getLayoutParams().width = lp + largeur_titre * 2;

            //On modifie la date
            date.getLayoutParams().width = lp + largeur_titre * 2;

            date_2.getLayoutParams().width = lp + largeur_titre * 2;

            FrameLayout.LayoutParams dateParams = (FrameLayout.LayoutParams)date.getLayoutParams();
            // 181 / 1.30 = 139.2 truncates to 139, then halves to 69.
            Double margin_date = hp / 1.30;
            dateParams.setMargins(0,margin_date.intValue() / 2,0,0);
            date.setLayoutParams(dateParams);

            FrameLayout.LayoutParams dateParams2 = (FrameLayout.LayoutParams)date_2.getLayoutParams();
            dateParams2.setMargins(0,margin_date.intValue() / 2,0,0);
            date_2.setLayoutParams(dateParams2);


            //On modifie le tampon
            int largTampon = lp / 5;
            tampon_haut.getLayoutParams().width = lp + largTampon;
            // 181 * 3.5 = 633.5 truncates to 633, leaving 800 - 633 = 167. hp is height / 4.4, so
            // the remainder stays positive.
            Double hauteur_tampon = hp * 3.5;
            tampon_haut.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - hauteur_tampon.intValue() ;

            tampon_bas.getLayoutParams().width = lp + largTampon;
            tampon_bas.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - hauteur_tampon.intValue() ;

            FrameLayout.LayoutParams tamponParams = (FrameLayout.LayoutParams)tampon_haut.getLayoutParams();
            // Same 71 px offset as the montages, left for the upper tampon and right for the
            // lower, so each tampon lines up with its montage.
            Double margin_tampon_hg = largeur_photos / 6.0;
            tamponParams.setMargins(margin_tampon_hg.intValue(),0,0,0);
            tampon_haut.setLayoutParams(tamponParams);

            FrameLayout.LayoutParams tamponParams2 = (FrameLayout.LayoutParams)tampon_bas.getLayoutParams();
            tamponParams2.setMargins(0,0,margin_tampon_hg.intValue(),0);
            tampon_bas.setLayoutParams(tamponParams2);


            //On défini les boutons d'action
            back = (ImageButton) act.findViewById(R.id.shutdown);
            print = (ImageButton) act.findViewById(R.id.print);
            message = (ImageButton) act.findViewById(R.id.message);
            share = (ImageButton) act.findViewById(R.id.share);
            download = (ImageButton) act.findViewById(R.id.download);

            //On défini la taille des boutons
            Double boutonHome_largeur = act.getWindowManager().getDefaultDisplay().getWidth() / 6.4;
            int boutonHome_larg = boutonHome_largeur.intValue();
            Double boutonHome_hauteur = act.getWindowManager().getDefaultDisplay().getWidth() / 6.4;
            int boutonHome_haut = boutonHome_hauteur.intValue();
            back.getLayoutParams().width = boutonHome_larg;
            back.getLayoutParams().height = boutonHome_haut;

            print.getLayoutParams().width = boutonHome_larg;
            print.getLayoutParams().height = boutonHome_haut;

            message.getLayoutParams().width = boutonHome_larg;
            message.getLayoutParams().height = boutonHome_haut;

            share.getLayoutParams().width = boutonHome_larg;
            share.getLayoutParams().height = boutonHome_haut;

            download.getLayoutParams().width = boutonHome_larg;
            download.getLayoutParams().height = boutonHome_haut;

        }
    }



    /**
     * These are filled by config_recap_photo_rope_land_gold1 and stay null until it runs.
     */






    /**
     * Requires act to be set and the recap layout to be the current content view, since every
     * findViewById result is used without a null check. All sizes are fractions of the display in
     * pixels, so the layout scales with the screen instead of using fixed dimensions.
     */
    public void config_recap_photo_rope_land_gold1(){
       //on recuper la taille de l'écran
        int width = act.getWindowManager().getDefaultDisplay().getWidth();
        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        //on redimenssionne la corde du haut exemple en largeur
        LinearLayout corde =(LinearLayout)act.findViewById(R.id.ropeLin);
        corde.getLayoutParams().width=width;


        //On recupere les cadres des images
        LinearLayout petit1 =(LinearLayout)act.findViewById(R.id.petit1);
        LinearLayout petit2 =(LinearLayout)act.findViewById(R.id.petit2);
        LinearLayout petit3 =(LinearLayout)act.findViewById(R.id.petit3);
        LinearLayout petit4 =(LinearLayout)act.findViewById(R.id.petit4);

        //on recupere les pinces
        LinearLayout pince1 = (LinearLayout)act.findViewById(R.id.pince1);
        LinearLayout pince2 = (LinearLayout)act.findViewById(R.id.pince2);
        LinearLayout pince3 = (LinearLayout)act.findViewById(R.id.pince3);
        LinearLayout pince4 = (LinearLayout)act.findViewById(R.id.pince4);

        //On recupère la pince vide
        LinearLayout pince5 = (LinearLayout)act.findViewById(R.id.pincevide);

        //on recupere la grande image et le tampon
        ImageView big = (ImageView)act.findViewById(R.id.imageViewBig);
        ImageView tampon = (ImageView)act.findViewById(R.id.tampon);
        LinearLayout lay_big =(LinearLayout)act.findViewById(R.id.LayoutBigImage);
        LinearLayout lay_big_bord =(LinearLayout)act.findViewById(R.id.BordBigImage);

        //Les petites images du bas.
        LinearLayout podium =(LinearLayout)act.findViewById(R.id.layout_petits_boutonsimage);
        ImageView petitpost1= (ImageView)act.findViewById(R.id.imageView1p);
        ImageView petitpost2= (ImageView)act.findViewById(R.id.imageView2p);
        ImageView petitpost3= (ImageView)act.findViewById(R.id.imageView3p);
        ImageView petitpost4= (ImageView)act.findViewById(R.id.imageView4p);
        ImageView petitpost5= (ImageView)act.findViewById(R.id.ImageView5P);
        TextView tuto = (TextView)act.findViewById(R.id.tuto);

        LinearLayout menu =(LinearLayout)act.findViewById(R.id.layout_menu);


       //on redimente les images du bas
        petitpost1.getLayoutParams().width = width/15;
        petitpost1.getLayoutParams().height = height/10;

        petitpost2.getLayoutParams().width = width/15;
        petitpost2.getLayoutParams().height = height/10;

        petitpost3.getLayoutParams().width = width/15;
        petitpost3.getLayoutParams().height =  height/10;

        petitpost4.getLayoutParams().width = width/15;
        petitpost4.getLayoutParams().height = height/10;

        petitpost5.getLayoutParams().width = width/15;
        petitpost5.getLayoutParams().height = height/10;



        // This cast and the other FrameLayout.LayoutParams casts need the view's parent to be a
        // FrameLayout, else a ClassCastException is thrown; lay_big_bord and b1 to b4 need a
        // LinearLayout parent instead.
        FrameLayout.LayoutParams paramMenu =(FrameLayout.LayoutParams) menu.getLayoutParams();

        Double marge1=new Double(height/13);

       // height/13 is integer division, so the Double only wraps an already truncated int; at 800
       // px high the bottom margin is 61.
       paramMenu.setMargins(0,0,0,marge1.intValue());
       menu.setLayoutParams(paramMenu);


        //On modifie la position du tuto
        FrameLayout.LayoutParams posTuto =(FrameLayout.LayoutParams) tuto.getLayoutParams();
        // Dividing by a double literal keeps the fraction until intValue() truncates it: 1280/1.8
        // gives 711.1, so 711.
        Double wTuto=new Double(width/1.8);
        Double hTuto=new Double(height/1.9);
        posTuto.setMargins(wTuto.intValue(),hTuto.intValue(),0,0);
        tuto.setLayoutParams(posTuto);



        //On modifie les marges
        FrameLayout.LayoutParams posPod =(FrameLayout.LayoutParams) podium.getLayoutParams();
        Double w=new Double(width/1.8);
        Double h=new Double(height/1.7);
        posPod.setMargins(w.intValue(),h.intValue(),0,0);
        podium.setLayoutParams(posPod);




        //on positionne et redimente le tampon
       FrameLayout.LayoutParams paramsTampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();

        Double  margetampw= new Double (width/11);
        Double  margetamph= new Double (height/60);
        //on modifie les marges à gauche et en haut
        paramsTampon.setMargins(margetampw.intValue(),h.intValue()+margetamph.intValue(),0,0);
        tampon.setLayoutParams(paramsTampon);
        // Both sides use width/6, so the stamp stays square (213 px on a 1280 px wide screen).
        tampon.getLayoutParams().width = width/6;
        tampon.getLayoutParams().height=width/6;


        //On modifie les marges
        FrameLayout.LayoutParams parambigl = (FrameLayout.LayoutParams) lay_big.getLayoutParams();

        Double  margbigw= new Double (width/6.5);
        Double  margbigh= new Double (height/3);
        Double  margbigh2= new Double (height/50);

        //on modifie les marges à gauche et en haut
        parambigl.setMargins(margbigw.intValue(),margbigh.intValue()+margbigh2.intValue(),0,0);
        lay_big.setLayoutParams(parambigl);

        //On modifie les marges
        LinearLayout.LayoutParams paramsbig = (LinearLayout.LayoutParams) lay_big_bord.getLayoutParams();
        Double  marge= new Double (height/40);

        paramsbig.setMargins (marge.intValue(),marge.intValue(),marge.intValue(),marge.intValue());
        lay_big_bord.setLayoutParams(paramsbig);







        //On modifie les marges
        FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams) corde.getLayoutParams();
        Double geth= new Double (height/8);
        // The rope's top offset is (height/8)/2, 50 px at 800 px high; pince1 and pince5 reuse it
        // so they stay on the rope.
        params0.setMargins(0,geth.intValue()/2,0,0);
        corde.setLayoutParams(params0);

        //On modifie les marges
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pince1.getLayoutParams();
        Double  margex= new Double (width/9);
        //on modifie les marges à gauche et en haut
        params.setMargins(margex.intValue(),geth.intValue()/2,0,0);
        pince1.setLayoutParams(params);

         FrameLayout.LayoutParams paramP2 = (FrameLayout.LayoutParams) pince2.getLayoutParams();
        Double  geth2= new Double (height/7);
        Double  margexP2= new Double (width/1.9);
        //on modifie les marges à gauche et en haut
        paramP2.setMargins(margexP2.intValue(),geth2.intValue()/2,0,0);
        pince2.setLayoutParams(paramP2);

        FrameLayout.LayoutParams paramP3 = (FrameLayout.LayoutParams) pince3.getLayoutParams();
        Double  margexP3= new Double (width/1.5);
        //on modifie les marges à gauche et en haut
        paramP3.setMargins(margexP3.intValue(),geth2.intValue()/2,0,0);
        pince3.setLayoutParams(paramP3);

        FrameLayout.LayoutParams paramP4 = (FrameLayout.LayoutParams) pince4.getLayoutParams();
        Double  margexP4= new Double (width/1.2);
        //on modifie les marges à gauche et en haut
        paramP4.setMargins(margexP4.intValue(),geth2.intValue()/2,0,0);
        pince4.setLayoutParams(paramP4);

        //on ajuste la position de la pince 5
        FrameLayout.LayoutParams paramP5 = (FrameLayout.LayoutParams) pince5.getLayoutParams();
        Double  margexP5= new Double (width/4);
        //on modifie les marges à gauche et en haut
        paramP5.setMargins(margexP5.intValue(),geth.intValue()/2,0,0);
        pince5.setLayoutParams(paramP5);





        //on normalise un peu les img
        ImageView b1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView b2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView b3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView b4 = (ImageView) act.findViewById(R.id.imageView4);

        //on modifie la taille des images
         Double  hauteur= new Double (height/4.4);
        b1.getLayoutParams().width = width/7;
        b1.getLayoutParams().height = hauteur.intValue();

        b2.getLayoutParams().width = width/7;
        b2.getLayoutParams().height = hauteur.intValue();

        b3.getLayoutParams().width = width/7;
        b3.getLayoutParams().height = hauteur.intValue();

        b4.getLayoutParams().width = width/7;
        b4.getLayoutParams().height = hauteur.intValue();

        big.getLayoutParams().width = new Double (width/2.9).intValue();
        big.getLayoutParams().height=new Double (height/2.2).intValue();


        //On modifie les marges
        LinearLayout.LayoutParams paramPIMG1 = (LinearLayout.LayoutParams) b1.getLayoutParams();

        // height/50 is computed in int and then widened, so margeH is always a whole number (16 at
        // 800 px high).
        double margeH=height/50;
        paramPIMG1.setMargins(new Double(margeH).intValue(),new Double(margeH).intValue(),new Double(margeH).intValue(),0);
        b1.setLayoutParams(paramPIMG1);

        //On modifie les marges
        LinearLayout.LayoutParams paramPIMG2 = (LinearLayout.LayoutParams) b2.getLayoutParams();

        paramPIMG2.setMargins(new Double(margeH).intValue(),new Double(margeH).intValue(),new Double(margeH).intValue(),0);
        b2.setLayoutParams(paramPIMG2);

        //On modifie les marges
        LinearLayout.LayoutParams paramPIMG3 = (LinearLayout.LayoutParams) b3.getLayoutParams();

        paramPIMG3.setMargins(new Double(margeH).intValue(),new Double(margeH).intValue(),new Double(margeH).intValue(),0);
        b3.setLayoutParams(paramPIMG3);
        //On modifie les marges
        LinearLayout.LayoutParams paramPIMG4 = (LinearLayout.LayoutParams) b4.getLayoutParams();

        paramPIMG4.setMargins(new Double(margeH).intValue(),new Double(margeH).intValue(),new Double(margeH).intValue(),0);
        b4.setLayoutParams(paramPIMG4);





        //on redimende les cadre des images

        petit1.getLayoutParams().height=margbigh.intValue();
        petit2.getLayoutParams().height=margbigh.intValue();
        petit3.getLayoutParams().height=margbigh.intValue();
        petit4.getLayoutParams().height=margbigh.intValue();


        //On modifie les marges
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) petit1.getLayoutParams();
        Double  margex1= new Double (width/25);
        //on modifie les marges à gauche et en haut
        params1.setMargins(margex1.intValue(),new Double(height/4).intValue()/2,0,0);
        petit1.setLayoutParams(params1);


        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) petit2.getLayoutParams();
        Double  margex2= new Double (width/2.5);
        Double  margey2= new Double (height/3.8);
        // petit2 to petit4 use (height/3.8)/2, 105 px at 800 px high, so they sit a little lower
        // than petit1.
        params2.setMargins(margex2.intValue(),margey2.intValue()/2,0,0);
        petit2.setLayoutParams(params2);

        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) petit3.getLayoutParams();
        Double  margex3= new Double (width/1.7);
        Double  margey3= new Double (height/3.8);
        params3.setMargins(margex3.intValue(),margey3.intValue()/2,0,0);
        petit3.setLayoutParams(params3);


        FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) petit4.getLayoutParams();
        Double  margex4= new Double (width/1.3);
        Double  margey4= new Double (height/3.8);
        params4.setMargins(margex4.intValue(),margey4.intValue()/2,0,0);
        petit4.setLayoutParams(params4);

        //Redimenssionnement des boutons :)


        //getting button view
        back = (ImageButton)act.findViewById(R.id.shutdown);
        print = (ImageButton)act.findViewById(R.id.print);
        // This id comes from the material library's R, not the app's, so the button must use that
        // id in the layout.
        message = (ImageButton)act.findViewById(R.id.message);
        share = (ImageButton)act.findViewById(R.id.share);
        download = (ImageButton)act.findViewById(R.id.download);


       // sizing button
        back.getLayoutParams().width = new Double ((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();
        back.getLayoutParams().height = new Double ((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        print.getLayoutParams().width = new Double ((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();
        print.getLayoutParams().height = new Double ((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        message.getLayoutParams().width =new Double ((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();
        message.getLayoutParams().height = new Double ((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        share.getLayoutParams().width = new Double ((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();
        share.getLayoutParams().height =  new Double ((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        download.getLayoutParams().width = new Double ((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();
        download.getLayoutParams().height =  new Double ((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();





    }






	/**
	 * Assigned by either config method. Each one ends up square with a side of display height /
	 * 6.4.
	 */


	/**
	 * Layout for the screen with the rope of clothes pegs. Each view's params are cast to the
	 * class of its parent: FrameLayout or LinearLayout. Moving a view under another parent type
	 * makes the cast throw a ClassCastException.
	 */
	public void config_recap_photo_rope_land(){
		int w = 0, h = 0;

		// Every size below is derived from these two values, so the layout follows the display and
		// not the resource files.
		w = act.getWindowManager().getDefaultDisplay().getWidth();
		h = act.getWindowManager().getDefaultDisplay().getHeight();

		//le layout correspondant à la corde aux pinces
		LinearLayout rope_layout = (LinearLayout) act.findViewById(R.id.ropeLin);
		//on définit sa largeur (la largeur de l'écran)
		rope_layout.getLayoutParams().width = w;

		//layout pour les petites photos (une par layout)
		LinearLayout photo_small1 = (LinearLayout) act.findViewById(R.id.petit1);
		LinearLayout photo_small2 = (LinearLayout) act.findViewById(R.id.petit2);
		LinearLayout photo_small3 = (LinearLayout) act.findViewById(R.id.petit3);
		LinearLayout photo_small4 = (LinearLayout) act.findViewById(R.id.petit4);

		//layout pour les pinces
		LinearLayout pince1 = (LinearLayout) act.findViewById(R.id.pince1);
		LinearLayout pince2 = (LinearLayout) act.findViewById(R.id.pince2);
		LinearLayout pince3 = (LinearLayout) act.findViewById(R.id.pince3);
		LinearLayout pince4 = (LinearLayout) act.findViewById(R.id.pince4);

		//pince vide
		LinearLayout pince_vide = (LinearLayout) act.findViewById(R.id.pincevide);

		//photo en grand
		ImageView photo_big = (ImageView) act.findViewById(R.id.imageViewBig);
		//le tampon par dessus la photo en grand
		ImageView stamp = (ImageView) act.findViewById(R.id.tampon);

		LinearLayout bigImgLayout = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
		LinearLayout bordBigImageLayout = (LinearLayout) act.findViewById(R.id.BordBigImage);

		LinearLayout layoutPetitBoutonsImage = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

		//les images des petites photos
		ImageView[] recap_photos = new ImageView[5];
		recap_photos[0] = (ImageView) act.findViewById(R.id.imageView1p);
		recap_photos[1] = (ImageView) act.findViewById(R.id.imageView2p);
		recap_photos[2] = (ImageView) act.findViewById(R.id.imageView3p);
		recap_photos[3] = (ImageView) act.findViewById(R.id.imageView4p);
		recap_photos[4] = (ImageView) act.findViewById(R.id.ImageView5P);

		//le texte de tutoriel sur l'écran photo montage
		TextView texttuto=(TextView) act.findViewById(R.id.tuto);
		//bar de boutons en bas
		LinearLayout menu_layout = (LinearLayout) act.findViewById(R.id.layout_menu);

		//division pour la largeur relativement à la largeur de l'écran
		int wdiv = 15;
		//diviseur de base pour les autres dimensions
		int wdivide = 15;

		// on redimensionne l'image
		recap_photos[0].getLayoutParams().width = w/wdiv;
		// int by int division truncates. With w=1920 and h=1080 each small photo is 128 wide and
		// 108 tall. The params object is edited in place and is read at the next layout pass.
		recap_photos[0].getLayoutParams().height = h/10;

		recap_photos[1].getLayoutParams().width = w/wdiv;
		recap_photos[1].getLayoutParams().height = h/10;

		recap_photos[2].getLayoutParams().width = w/wdiv;
		recap_photos[2].getLayoutParams().height = h/10;

		recap_photos[3].getLayoutParams().width = w/wdiv;
		recap_photos[3].getLayoutParams().height = h/10;

		recap_photos[4].getLayoutParams().width = w/wdiv;
		recap_photos[4].getLayoutParams().height = h/10;

		//on définit la marge basse du menu
		FrameLayout.LayoutParams params_menu = (FrameLayout.LayoutParams) menu_layout.getLayoutParams();
		// h/13 is already an int division before the Double wrap. h=1080 gives a bottom margin of
		// 83. wdivide also drives the stamp offset (wdivide*4) and the stamp size (wdivide-9), so
		// changing it moves all three. A value of 2 or 9 divides by zero.
		params_menu.setMargins(0, 0, 0, new Double(h/(wdivide-2)).intValue());
		menu_layout.setLayoutParams(params_menu);

		//marges pour le tutoriel
		FrameLayout.LayoutParams p_tuto=(FrameLayout.LayoutParams)texttuto.getLayoutParams();
		// Double division, then intValue truncates toward zero. w=1920 gives 1066 and h=1080 gives
		// 568.
		p_tuto.setMargins(new Double(w/1.8).intValue(), new Double(h/1.9).intValue(), 0, 0);

		texttuto.setLayoutParams(p_tuto);

		FrameLayout.LayoutParams p_photo_small = (FrameLayout.LayoutParams) layoutPetitBoutonsImage.getLayoutParams();
		p_photo_small.setMargins(new Double(w/1.8).intValue(), new Double(h/1.7).intValue(), 0, 0);

		layoutPetitBoutonsImage.setLayoutParams(p_photo_small);

		FrameLayout.LayoutParams p_tampon = (FrameLayout.LayoutParams) stamp.getLayoutParams();
		// Top margin is h/1.7 plus h/60, each truncated separately. h=1080 gives 635 + 18 = 653.
		p_tampon.setMargins(new Double((w/11)).intValue(), new Double((h/1.7)).intValue()+new Double(h/(wdivide*4)).intValue(), 0, 0);
		stamp.setLayoutParams(p_tampon);

		// Same params object as just passed to setLayoutParams, so this size still applies. w/6 on
		// both sides keeps the stamp square: 320 for w=1920.
		stamp.getLayoutParams().width = w/(wdivide-9);
		stamp.getLayoutParams().height = w/(wdivide-9);

		FrameLayout.LayoutParams p_photo_big = (FrameLayout.LayoutParams) bigImgLayout.getLayoutParams();
		p_photo_big.setMargins(new Double(w/6.5).intValue(),
				new Double(h/3).intValue()+new Double((h/50)).intValue(), 0, 0);
		bigImgLayout.setLayoutParams(p_photo_big);

		LinearLayout.LayoutParams params_bordImagebig = (LinearLayout.LayoutParams) bordBigImageLayout.getLayoutParams();
		params_bordImagebig.setMargins(new Double(h/100).intValue(), new Double(h/100).intValue(),
				new Double(h/100).intValue(), new Double(h/100).intValue());

		bordBigImageLayout.setLayoutParams(params_bordImagebig);

		// This is the object whose width was set to w above, so that width is kept. h=1080 gives
		// (1080/8)/2 = 67.
		FrameLayout.LayoutParams p_corde = (FrameLayout.LayoutParams) rope_layout.getLayoutParams();
		p_corde.setMargins(0,new Double((h/8)).intValue()/2, 0, 0);
		rope_layout.setLayoutParams(p_corde);

		FrameLayout.LayoutParams p_pince1 = (FrameLayout.LayoutParams) pince1.getLayoutParams();
		// Pince1 and the empty peg sit at (h/8)/2, the others at (h/7)/2. h=1080 gives 67 against
		// 77.
		p_pince1.setMargins(new Double(w/9).intValue(),new Double((h/8)).intValue()/2, 0, 0);
		pince1.setLayoutParams(p_pince1);

		FrameLayout.LayoutParams p_pince2 = (FrameLayout.LayoutParams) pince2.getLayoutParams();
		p_pince2.setMargins(new Double(w/1.9).intValue(),new Double((h/7)).intValue()/2, 0, 0);
		pince2.setLayoutParams(p_pince2);

		FrameLayout.LayoutParams p_pince3 = (FrameLayout.LayoutParams) pince3.getLayoutParams();
		p_pince3.setMargins(new Double(w/1.5).intValue(),new Double((h/7)).intValue()/2, 0, 0);
		pince3.setLayoutParams(p_pince3);

		FrameLayout.LayoutParams p_pince4 = (FrameLayout.LayoutParams) pince4.getLayoutParams();
		p_pince4.setMargins(new Double((w/1.2)).intValue(),new Double((h/7)).intValue()/2, 0, 0);
		pince4.setLayoutParams(p_pince4);

		FrameLayout.LayoutParams p_pincevide = (FrameLayout.LayoutParams) pince_vide.getLayoutParams();
		p_pincevide.setMargins(new Double((w/4)).intValue(),new Double((h/8)).intValue()/2, 0, 0);
		pince_vide.setLayoutParams(p_pincevide);

		// Les imageviews qui vont contenir les anciennes photos :
		ImageView[] thumbnails = new ImageView[7];
		// indice de départ dans thumbnails
		int bigImgInt = 1;
		//on redimensionne les anciennes photos
		thumbnails[bigImgInt-1] = (ImageView) act.findViewById(R.id.imageView1);
		// bigImgInt is a base offset. With 1 these writes fill slots 0 to 3. It must stay between
		// 1 and 4 or an index falls outside the array of 7.
		thumbnails[bigImgInt] = (ImageView) act.findViewById(R.id.imageView2);
		thumbnails[bigImgInt+1] = (ImageView) act.findViewById(R.id.imageView3);
		thumbnails[bigImgInt+2] = (ImageView) act.findViewById(R.id.imageView4);

		//on redimensonne
		thumbnails[bigImgInt-1].getLayoutParams().width = w/7;
		// w/7 is int division and h/4.4 is double division. w=1920, h=1080 gives 274 by 245.
		thumbnails[bigImgInt-1].getLayoutParams().height = new Double((h/4.4)).intValue();
		thumbnails[bigImgInt].getLayoutParams().width = w/7;
		thumbnails[bigImgInt].getLayoutParams().height = new Double((h/4.4)).intValue();
		thumbnails[bigImgInt+1].getLayoutParams().width = w/7;
		thumbnails[bigImgInt+1].getLayoutParams().height = new Double((h/4.4)).intValue();
		thumbnails[bigImgInt+2].getLayoutParams().width = w/7;
		thumbnails[bigImgInt+2].getLayoutParams().height = new Double((h/4.4)).intValue();
		// On aggrandi l'image en grand

		photo_big.getLayoutParams().width = new Double(w/2.9).intValue();
		// w=1920, h=1080 gives 662 by 490.
		photo_big.getLayoutParams().height = new Double(h/2.2).intValue();

		LinearLayout.LayoutParams params_bordImageView1 = (LinearLayout.LayoutParams) thumbnails[bigImgInt-1].getLayoutParams();
		// The cast needs each thumbnail's parent to be a LinearLayout. h/50 gives 21 for h=1080,
		// on every side except the bottom.
		params_bordImageView1.setMargins(new Double(h/50).intValue(), new Double(h/50).intValue(),
				new Double(h/50).intValue(), 0);
		thumbnails[bigImgInt-1].setLayoutParams(params_bordImageView1);

		LinearLayout.LayoutParams params_bordImageView2 = (LinearLayout.LayoutParams) thumbnails[bigImgInt].getLayoutParams();
		params_bordImageView2.setMargins(new Double(h/50).intValue(), new Double(h/50).intValue(),
				new Double(h/50).intValue(), 0);
		thumbnails[bigImgInt].setLayoutParams(params_bordImageView2);

		LinearLayout.LayoutParams params_bordImageView3 = (LinearLayout.LayoutParams) thumbnails[bigImgInt+1].getLayoutParams();
		params_bordImageView3.setMargins(new Double(h/50).intValue(), new Double(h/50).intValue(),
				new Double(h/50).intValue(), 0);
		thumbnails[bigImgInt+1].setLayoutParams(params_bordImageView3);

		LinearLayout.LayoutParams params_bordImageView4 = (LinearLayout.LayoutParams) thumbnails[bigImgInt+2].getLayoutParams();
		params_bordImageView4.setMargins(new Double(h/50).intValue(), new Double(h/50).intValue(),
				new Double(h/50).intValue(), 0);
		thumbnails[bigImgInt+2].setLayoutParams(params_bordImageView4);

		// The height goes on the same params object that receives the margins just below, so both
		// take effect together.
		photo_small1.getLayoutParams().height = new Double(h/3).intValue();
		photo_small2.getLayoutParams().height = new Double(h/3).intValue();
		photo_small3.getLayoutParams().height = new Double(h/3).intValue();
		photo_small4.getLayoutParams().height = new Double(h/3).intValue();


		// Only this small photo uses (h/4)/2. The other three use (h/3.8)/2. h=1080 gives 135
		// against 142.
		FrameLayout.LayoutParams p_image_petit1 = (FrameLayout.LayoutParams) photo_small1.getLayoutParams();
		p_image_petit1.setMargins(new Double(w/25).intValue(),new Double((h/4)).intValue()/2, 0, 0);
		photo_small1.setLayoutParams(p_image_petit1);

		FrameLayout.LayoutParams p_image_petit2 = (FrameLayout.LayoutParams) photo_small2.getLayoutParams();
		p_image_petit2.setMargins(new Double(w/2.5).intValue(),new Double((h/3.8)).intValue()/2, 0, 0);
		photo_small2.setLayoutParams(p_image_petit2);

		FrameLayout.LayoutParams p_image_petit3 = (FrameLayout.LayoutParams) photo_small3.getLayoutParams();
		p_image_petit3.setMargins(new Double(w/1.7).intValue(),new Double((h/3.8)).intValue()/2, 0, 0);
		photo_small3.setLayoutParams(p_image_petit3);

		FrameLayout.LayoutParams p_image_petit4 = (FrameLayout.LayoutParams) photo_small4.getLayoutParams();
		p_image_petit4.setMargins(new Double(w/1.3).intValue(),new Double((h/3.8)).intValue()/2, 0, 0);
		photo_small4.setLayoutParams(p_image_petit4);
//---------------------------------------------Initialisation boutons en bas

		back = (ImageButton) act.findViewById(R.id.shutdown);
		print = (ImageButton) act.findViewById(R.id.print); 
		message = (ImageButton) act.findViewById(R.id.message);
		share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);

		// Same value as h/6.4, read again from the display. h=1080 gives 168.
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

	}



//----------------------------------------------------------------------------------------------------------------------------------
//							RECAP PHOTO ST PATRICK
//----------------------------------------------------------------------------------------------------------------------------------


public void config_recap_photo_land_st_patrick(){ 
	// Variant of the layout above for the St Patrick screen. It uses three thumbnails instead of
	// four, with no rope or pegs, and adds a title and a date. It has the same preconditions on
	// act and on parent types.
	int w = 0, h = 0;


	w = act.getWindowManager().getDefaultDisplay().getWidth();
	h = act.getWindowManager().getDefaultDisplay().getHeight();

	//layout des photos
	LinearLayout img_layout = (LinearLayout) act.findViewById(R.id.Layout4Image);
	FrameLayout.LayoutParams p_image_layout = (FrameLayout.LayoutParams) img_layout.getLayoutParams();
	// The whole row of photos starts at h/1.8 from the top: 600 for h=1080.
	p_image_layout.setMargins(0, new Double(h/1.8).intValue(), 0, 0); 
	img_layout.setLayoutParams(p_image_layout);

	//photo en grand
	ImageView photo_big = (ImageView) act.findViewById(R.id.imageViewBig);
	//le tampon par dessus la photo en grand
	ImageView stamp = (ImageView) act.findViewById(R.id.tampon);

	LinearLayout bigImgLayout = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
	LinearLayout bordBigImageLayout = (LinearLayout) act.findViewById(R.id.BordBigImage);

        LinearLayout layoutPetitBoutonsImage = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

	//les images des petites photos
	ImageView[] recap_photos = new ImageView[5];
	recap_photos[0] = (ImageView) act.findViewById(R.id.imageView1p);
	recap_photos[1] = (ImageView) act.findViewById(R.id.imageView2p);
	recap_photos[2] = (ImageView) act.findViewById(R.id.imageView3p);
	recap_photos[3] = (ImageView) act.findViewById(R.id.imageView4p);
	recap_photos[4] = (ImageView) act.findViewById(R.id.ImageView5P);

	//le texte de tutoriel sur l'écran photo montage
	TextView texttuto=(TextView) act.findViewById(R.id.tuto);
	//bar de boutons en bas
	LinearLayout menu_layout = (LinearLayout) act.findViewById(R.id.layout_menu);

	//division pour la largeur relativement à la largeur de l'écran
	int wdiv = 15;
	//diviseur de base pour les autres dimensions
	int wdivide = 15;

	// on redimensionne l'image
	recap_photos[0].getLayoutParams().width = w/wdiv;
	recap_photos[0].getLayoutParams().height = h/10;

	recap_photos[1].getLayoutParams().width = w/wdiv; 
	recap_photos[1].getLayoutParams().height = h/10;

	recap_photos[2].getLayoutParams().width = w/wdiv;
	recap_photos[2].getLayoutParams().height = h/10;

	recap_photos[3].getLayoutParams().width = w/wdiv;
	recap_photos[3].getLayoutParams().height = h/10;

	recap_photos[4].getLayoutParams().width = w/wdiv;
	recap_photos[4].getLayoutParams().height = h/10;

	//on définit la marge basse du menu
	FrameLayout.LayoutParams params_menu = (FrameLayout.LayoutParams) menu_layout.getLayoutParams();
	params_menu.setMargins(0, 0, 0, new Double(h/(wdivide-2)).intValue());
	menu_layout.setLayoutParams(params_menu);

	//marges pour le tutoriel
	FrameLayout.LayoutParams p_tuto=(FrameLayout.LayoutParams)texttuto.getLayoutParams();
	p_tuto.setMargins(new Double(w/27).intValue(), new Double(h/2.7).intValue(), 0, 0);

	texttuto.setLayoutParams(p_tuto);

	FrameLayout.LayoutParams p_photo_small = (FrameLayout.LayoutParams) layoutPetitBoutonsImage.getLayoutParams();
	p_photo_small.setMargins(new Double(w/27).intValue(), new Double(h/2.4).intValue(), 0, 0);

	layoutPetitBoutonsImage.setLayoutParams(p_photo_small);

	FrameLayout.LayoutParams p_photo_big = (FrameLayout.LayoutParams) bigImgLayout.getLayoutParams();
	// The top margin adds two truncated h/50 values. h=1080 gives 21 + 21 = 42, not 43. The left
	// margin for w=1920 is 38.
	p_photo_big.setMargins(new Double(w/50).intValue(), new Double(h/50).intValue()+new Double(h/50).intValue(), 0, 0);
	bigImgLayout.setLayoutParams(p_photo_big);

	LinearLayout.LayoutParams params_bordImagebig = (LinearLayout.LayoutParams) bordBigImageLayout.getLayoutParams();
	params_bordImagebig.setMargins(new Double(h/100).intValue(), new Double(h/100).intValue(),
			new Double(h/100).intValue(), new Double(h/100).intValue());

	bordBigImageLayout.setLayoutParams(params_bordImagebig);


	// Les imageviews qui vont contenir les anciennes photos :
	ImageView[] thumbnails = new ImageView[7];
	// indice de départ dans thumbnails
	int bigImgInt = 0;
	//on redimensionne les anciennes photos
	thumbnails[bigImgInt] = (ImageView) act.findViewById(R.id.imageView1);
	// bigImgInt is 0 here, so slots 0 to 2 are filled and the rest of the array stays null.
	thumbnails[bigImgInt+1] = (ImageView) act.findViewById(R.id.imageView2);
	thumbnails[bigImgInt+2] = (ImageView) act.findViewById(R.id.imageView3);

	// w=1920, h=1080 gives 548 by 372.
	thumbnails[bigImgInt].getLayoutParams().width = new Double((w/3.5)).intValue();
	thumbnails[bigImgInt].getLayoutParams().height = new Double((h/2.9)).intValue();
	thumbnails[bigImgInt+1].getLayoutParams().width = new Double((w/3.5)).intValue();
	thumbnails[bigImgInt+1].getLayoutParams().height = new Double((h/2.9)).intValue();
	thumbnails[bigImgInt+2].getLayoutParams().width = new Double((w/3.5)).intValue();
	thumbnails[bigImgInt+2].getLayoutParams().height = new Double((h/2.9)).intValue();
	// On aggrandi l'image en grand

	photo_big.getLayoutParams().width = new Double(w/2.5).intValue();
	photo_big.getLayoutParams().height = new Double(h/2.2).intValue();

	LinearLayout.LayoutParams params_bordImageView1 = (LinearLayout.LayoutParams) thumbnails[bigImgInt].getLayoutParams();
	// w/70 truncated. w=1920 gives 27. Below w=350 marge is under 5, so the big photo's margins of
	// marge-5 turn negative.
	int marge = new Double(w/70).intValue();

	LinearLayout.LayoutParams params_bordImageView2 = (LinearLayout.LayoutParams) thumbnails[bigImgInt+1].getLayoutParams();

	int margeLow = 5;
	// This cast needs the big photo's parent to be a LinearLayout.
	LinearLayout.LayoutParams p_bigi = (LinearLayout.LayoutParams) photo_big.getLayoutParams();
	p_bigi.setMargins(marge-margeLow,marge-margeLow, marge-margeLow, marge-margeLow);
	photo_big.setLayoutParams(p_bigi);


	// The first two thumbnails get no right margin and the third gets marge on all four sides.
	params_bordImageView1.setMargins(marge, marge,
			0, marge);
	thumbnails[bigImgInt].setLayoutParams(params_bordImageView1);

	params_bordImageView2.setMargins(marge, marge,
			0, marge);
	thumbnails[bigImgInt+1].setLayoutParams(params_bordImageView2);

	LinearLayout.LayoutParams params_bordImageView3 = (LinearLayout.LayoutParams) thumbnails[bigImgInt+2].getLayoutParams();
	params_bordImageView3.setMargins(marge, marge,
			marge, marge);
	thumbnails[bigImgInt+2].setLayoutParams(params_bordImageView3);


	FrameLayout.LayoutParams p_tampon = (FrameLayout.LayoutParams) stamp.getLayoutParams();
	// w=1920, h=1080 places the stamp at 685 by 54.
	p_tampon.setMargins(new Double((w/2.8)).intValue(), new Double((h/20)).intValue(), 0, 0);
	stamp.setLayoutParams(p_tampon);

	// Both sides come from the width, so the stamp keeps a 3:2 ratio whatever the display height.
	// w=1920 gives 1066 by 711.
	stamp.getLayoutParams().width = new Double( w/1.8).intValue();
	stamp.getLayoutParams().height = new Double( w/2.7).intValue();

	TextView titre = (TextView)act.findViewById(R.id.titre);
	TextView date = (TextView)act.findViewById(R.id.date);

	FrameLayout.LayoutParams p_titre = (FrameLayout.LayoutParams) titre.getLayoutParams();
	// The display height is read again here, equal to h. Its int division happens before the
	// Double wrap. h=1080 gives a top margin of 36 and a bottom margin of 98.
	p_titre.setMargins(new Double((w/1.5)).intValue(), new Double((act.getWindowManager().getDefaultDisplay().getHeight())/30).intValue(), 0,
			new Double((act.getWindowManager().getDefaultDisplay().getHeight())/11).intValue());
	titre.setLayoutParams(p_titre);

	FrameLayout.LayoutParams p_date = (FrameLayout.LayoutParams) date.getLayoutParams();
	// h=1080 gives a top margin of 540, with the left margin at 1600 for w=1920.
	p_date.setMargins(new Double((w/1.2)).intValue(), new Double((act.getWindowManager().getDefaultDisplay().getHeight())/2).intValue(), 0, 0);
	date.setLayoutParams(p_date);

//---------------------------------------------Initialisation boutons en bas

	back = (ImageButton) act.findViewById(R.id.shutdown);
	print = (ImageButton) act.findViewById(R.id.print); 
	message = (ImageButton) act.findViewById(R.id.message);
	share = (ImageButton) act.findViewById(R.id.share);
	download = (ImageButton) act.findViewById(R.id.download);

	// Same h/6.4 square as in the rope layout: 168 for h=1080.
	back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

	print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

	message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

	share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

	download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

}



	/**
	 * Must be set before either method is called.
	 */
	/**
	 * Reassigned from the layout on every call, so they always point at the views of the content
	 * view current at that time.
	 */
	
	public void config_recap_photo_land_mardi() {

		// faire le recap en format paysage

		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		// Width and height follow the current rotation. Both methods place views for landscape,
		// with width greater than height, and would spread views differently if called in
		// portrait.
		int height = act.getWindowManager().getDefaultDisplay().getHeight();

		LinearLayout imageStampLayout = (LinearLayout) act
				.findViewById(R.id.Layout4Image);
		// The cast requires the view's parent to be a FrameLayout; any other parent makes this
		// throw ClassCastException.
		FrameLayout.LayoutParams params11 = (FrameLayout.LayoutParams) imageStampLayout
				.getLayoutParams();
		// The conversion truncates toward zero. On a 1280x800 screen the top margin is 800 / 1.8 =
		// 444.4, giving 444.
		params11.setMargins(0, new Double((double) height / 1.8).intValue(), 0, 0);
		imageStampLayout.setLayoutParams(params11);

		ImageView bigImage = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView tamponMDS = (ImageView) act.findViewById(R.id.tampon);

		LinearLayout LayoutBigImage = (LinearLayout) act
				.findViewById(R.id.LayoutBigImage);
		LinearLayout BordBigImage = (LinearLayout) act
				.findViewById(R.id.BordBigImage);

		LinearLayout layout_petits_boutonsimage = (LinearLayout) act
				.findViewById(R.id.layout_petits_boutonsimage);

		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		TextView tuto = (TextView) act.findViewById(R.id.tuto); // le texte
																// remplissage
		                                                        // des
																// imprimante

		LinearLayout layout_menu = (LinearLayout) act
				.findViewById(R.id.layout_menu);

		// petits boutons

		imageView1p.getLayoutParams().width = width / 15;
		// Changing the width and height fields does not request a new layout by itself. The new
		// sizes take effect on the next layout pass.
		imageView1p.getLayoutParams().height = height / 10;
		imageView2p.getLayoutParams().width = width / 15;
		imageView2p.getLayoutParams().height = height / 10;
		imageView3p.getLayoutParams().width = width / 15;
		imageView3p.getLayoutParams().height = height / 10;
		imageView4p.getLayoutParams().width = width / 15;
		imageView4p.getLayoutParams().height = height / 10;
		imageView5p.getLayoutParams().width = width / 15;
		imageView5p.getLayoutParams().height = height / 10;

		// menu bouton

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout_menu
				.getLayoutParams();
		// Bottom margin of height / 13, which is 61 on a 1280x800 screen.
		params.setMargins(0, 0, 0, new Double((double) height / 13).intValue());
		layout_menu.setLayoutParams(params);

		// texte imprimante
		params = (FrameLayout.LayoutParams) tuto.getLayoutParams();
		// Same left margin as the small buttons below. The top margin of height / 2.7 (296 at 800)
		// keeps the text above the buttons at height / 2.4 (333).
		params.setMargins(new Double((double) width / 27).intValue(),
				new Double((double) height / 2.7).intValue(), 0, 0);
		tuto.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) layout_petits_boutonsimage
				.getLayoutParams();
		params.setMargins(new Double((double) width / 27).intValue(),
				new Double((double) height / 2.4).intValue(), 0, 0);
		layout_petits_boutonsimage.setLayoutParams(params);


		// large image

		params = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();
		// The first term uses integer division and the second uses double division truncated. Both
		// come to the same value, so the top margin is twice height / 50: 16 + 16 = 32 at 800.
		params.setMargins(new Double((double) width / 50).intValue(), height / 50
				+ new Double((double) height / 50).intValue(), 0, 0);
		LayoutBigImage.setLayoutParams(params);

		// bord de la big image (photo surimposée)
		LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) BordBigImage
				.getLayoutParams();
		// 8 pixels on every side when the height is 800.
		int bord = new Double((double) height / 100).intValue();
		params3.setMargins(bord, bord, bord, bord);
		BordBigImage.setLayoutParams(params3);

		// les trows miniatures:
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

		// imageView4 is looked up here but not resized in this method.
		imageView1.getLayoutParams().width = new Double((double) width / 3.5)
				.intValue();
		imageView1.getLayoutParams().height = new Double((double) height / 2.9)
				.intValue();
		imageView2.getLayoutParams().width = new Double((double) width / 3.5)
				.intValue();
		imageView2.getLayoutParams().height = new Double((double) height / 2.9)
				.intValue();
		imageView3.getLayoutParams().width = new Double((double) width / 3.5)
				.intValue();
		imageView3.getLayoutParams().height = new Double((double) height / 2.9)
				.intValue();
		// large image:
		bigImage.getLayoutParams().width = new Double((double) width / 2.5)
				.intValue();
		bigImage.getLayoutParams().height = new Double((double) height / 2.2)
				.intValue();
		
		
		// 1280 / 70 = 18.3, giving 18.
		int marge = new Double((double) width / 70).intValue();
		
		// This is the same params object whose width and height were just set, so those sizes
		// survive the margin change.
		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) bigImage
				.getLayoutParams();
		// At a width of 1280 this gives 13. Any width below 350 makes these margins negative.
		params2.setMargins(marge - 5,marge - 5 , marge - 5,marge - 5 );
		bigImage.setLayoutParams(params2);
		
		LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) imageView1
				.getLayoutParams();
		// The right margin is 0 on the first two thumbnails, so only the third one adds a trailing
		// gap.
		params4.setMargins(marge,marge , 0,marge );
		imageView1.setLayoutParams(params4);
		
		LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) imageView2
				.getLayoutParams();
		params5.setMargins(marge,marge , 0,marge );
		imageView2.setLayoutParams(params5);
		
		LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) imageView3
				.getLayoutParams();
		params6.setMargins(marge,marge , marge,marge );
		imageView3.setLayoutParams(params6);
		

		// tampon
		params = (FrameLayout.LayoutParams) tamponMDS
				.getLayoutParams();
		params.setMargins(new Double((double) width / 2.8).intValue(), 0, 0, 0);
		tamponMDS.setLayoutParams(params);

		// Both sides derive from the width, so the stamp keeps a 3:2 ratio (width / 1.8 over width
		// / 2.7) on any screen.
		tamponMDS.getLayoutParams().width = new Double((double) width / 1.8)
				.intValue();
		tamponMDS.getLayoutParams().height = new Double((double) width / 2.7)
				.intValue();
		
		
		// le titre
		
		TextView titre = (TextView) act
				.findViewById(R.id.titre);
		// The id constant comes from the library's R class rather than the app's R. The lookup
		// resolves only if the layout's view carries that same id value.
		TextView date = (TextView) act
				.findViewById(R.id.date);
		

		params = (FrameLayout.LayoutParams) titre
				.getLayoutParams();
		// This queries the display again rather than reusing height, which gives the same value.
		// The top margin is height / 30 and the bottom margin is height / 11.
		params.setMargins(new Double((double) width / 2).intValue(), new Double((double) act.getWindowManager().getDefaultDisplay().getHeight() / 30).intValue() , 0,
				new Double((double) act.getWindowManager().getDefaultDisplay().getHeight() / 11).intValue());
		titre.setLayoutParams(params);
		
		params = (FrameLayout.LayoutParams) date
				.getLayoutParams();
		// At 1280x800 the date sits 1066 from the left and 400 from the top.
		params.setMargins(new Double((double) width / 1.2).intValue(), new Double((double) act.getWindowManager().getDefaultDisplay().getHeight() / 2).intValue() , 0,
				0);
		date.setLayoutParams(params);
		
		this.back = (ImageButton) this.act.findViewById(R.id.shutdown);
		this.print = (ImageButton) this.act.findViewById(R.id.print);
		this.message = (ImageButton) this.act.findViewById(R.id.message);
		this.share = (ImageButton) this.act.findViewById(R.id.share);
		this.download = (ImageButton) this.act.findViewById(R.id.download);
		
		// The buttons are square with a side of height / 6.4, which is 125 at 800. Sizing by
		// height alone keeps all five the same shape on any width.
		this.back.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.back.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.print.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.print.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.message.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.message.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.share.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.share.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.download.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.download.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
	}

	/**
	 * This is the landscape recap with thumbnails hung on a line across the screen and the stamp
	 * placed below the large image. It has the same view and cast preconditions as the first
	 * method.
	 */
	public void config_recap_photo_rope_land_tampon_centre() {

		// faire le recap en format paysage

		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();

		LinearLayout ropeLin = (LinearLayout) act.findViewById(R.id.ropeLin);
		// The line spans the full display width.
		ropeLin.getLayoutParams().width = width;

		LinearLayout petit1 = (LinearLayout) act.findViewById(R.id.petit1);
		LinearLayout petit2 = (LinearLayout) act.findViewById(R.id.petit2);
		LinearLayout petit3 = (LinearLayout) act.findViewById(R.id.petit3);
		LinearLayout petit4 = (LinearLayout) act.findViewById(R.id.petit4);

		LinearLayout pince1 = (LinearLayout) act.findViewById(R.id.pince1);
		LinearLayout pince2 = (LinearLayout) act.findViewById(R.id.pince2);
		LinearLayout pince3 = (LinearLayout) act.findViewById(R.id.pince3);
		LinearLayout pince4 = (LinearLayout) act.findViewById(R.id.pince4);
		LinearLayout pinceVide = (LinearLayout) act.findViewById(R.id.pincevide);

		ImageView bigImage = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView tamponMDS = (ImageView) act.findViewById(R.id.tampon);

		LinearLayout LayoutBigImage = (LinearLayout) act
				.findViewById(R.id.LayoutBigImage);
		LinearLayout BordBigImage = (LinearLayout) act
				.findViewById(R.id.BordBigImage);

		LinearLayout layout_petits_boutonsimage = (LinearLayout) act
				.findViewById(R.id.layout_petits_boutonsimage);

		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		TextView tuto = (TextView) act.findViewById(R.id.tuto); // le texte
																// remplissage
		                                                        // des
																// imprimante

		LinearLayout layout_menu = (LinearLayout) act
				.findViewById(R.id.layout_menu);

		// petits boutons

		imageView1p.getLayoutParams().width = width / 15;
		imageView1p.getLayoutParams().height = height / 10;
		imageView2p.getLayoutParams().width = width / 15;
		imageView2p.getLayoutParams().height = height / 10;
		imageView3p.getLayoutParams().width = width / 15;
		imageView3p.getLayoutParams().height = height / 10;
		imageView4p.getLayoutParams().width = width / 15;
		imageView4p.getLayoutParams().height = height / 10;
		imageView5p.getLayoutParams().width = width / 15;
		imageView5p.getLayoutParams().height = height / 10;

		// menu bouton

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout_menu
				.getLayoutParams();
		params.setMargins(0, 0, 0, new Double((double) height / 13).intValue());
		layout_menu.setLayoutParams(params);

		// texte imprimante
		params = (FrameLayout.LayoutParams) tuto.getLayoutParams();
		// Here the text and the small buttons move to the right half of the screen, starting at
		// width / 1.8 (711 at 1280).
		params.setMargins(new Double((double) width / 1.8).intValue(),
				new Double((double) height / 1.9).intValue(), 0, 0);
		tuto.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) layout_petits_boutonsimage
				.getLayoutParams();
		params.setMargins(new Double((double) width / 1.8).intValue(),
				new Double((double) height / 1.7).intValue(), 0, 0);
		layout_petits_boutonsimage.setLayoutParams(params);

		// tampon
		params = (FrameLayout.LayoutParams) tamponMDS
				.getLayoutParams();
		// 400 + 13 = 413 from the top at 800.
		params.setMargins(new Double((double) width / 1.7).intValue(),
				height / 2 + new Double((double) height / 60).intValue(), 0, 0);
		tamponMDS.setLayoutParams(params);

		// The stamp is square here, with a side of width / 4.
		tamponMDS.getLayoutParams().width = width / 4;
		tamponMDS.getLayoutParams().height = width / 4;

		// large image

		params = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();
		// 266 + 16 = 282 from the top at 800.
		params.setMargins(new Double((double) width / 6.5).intValue(), height / 3
				+ new Double((double) height / 50).intValue(), 0, 0);
		LayoutBigImage.setLayoutParams(params);

		// bord de la big image (photo surimposée)
		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) BordBigImage
				.getLayoutParams();
		int bord = new Double((double) height / 100).intValue();
		params2.setMargins(bord, bord, bord, bord);
		BordBigImage.setLayoutParams(params2);

		// la ficelle
		params = (FrameLayout.LayoutParams) ropeLin.getLayoutParams();
		// The truncated value is halved with integer division: 800 / 8 = 100, then 50.
		params.setMargins(0,
				new Double((double) height / 8).intValue() / 2, 0, 0);
		ropeLin.setLayoutParams(params);

		// Agrafes

		params = (FrameLayout.LayoutParams) pince1.getLayoutParams();
		// pince1 and pinceVide use height / 8 and the other clips use height / 7, so at 800 they
		// sit at 50 and 57.
		params.setMargins(new Double((double) width / 9).intValue(),
				new Double((double) height / 8).intValue() / 2, 0, 0);
		pince1.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) pince2.getLayoutParams();
		params.setMargins(new Double((double) width / 1.9).intValue(),
				new Double((double) height / 7).intValue() / 2, 0, 0);
		pince2.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) pince3.getLayoutParams();
		params.setMargins(new Double((double) width / 1.5).intValue(),
				new Double((double) height / 7).intValue() / 2, 0, 0);
		pince3.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) pince4.getLayoutParams();
		params.setMargins(new Double((double) width / 1.2).intValue(),
				new Double((double) height / 7).intValue() / 2, 0, 0);
		pince4.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) pinceVide.getLayoutParams();
		params.setMargins(
				new Double(width / 4).intValue(),
				new Double((double) height / 8).intValue() / 2, 0, 0);
		pinceVide.setLayoutParams(params);

		// les miniatures:
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

		imageView1.getLayoutParams().width = width / 7;
		imageView1.getLayoutParams().height = new Double((double) height / 4.4)
				.intValue();
		imageView2.getLayoutParams().width = width / 7;
		imageView2.getLayoutParams().height = new Double((double) height / 4.4)
				.intValue();
		imageView3.getLayoutParams().width = width / 7;
		imageView3.getLayoutParams().height = new Double((double) height / 4.4)
				.intValue();
		imageView4.getLayoutParams().width = width / 7;
		imageView4.getLayoutParams().height = new Double((double) height / 4.4)
				.intValue();
		// large image:
		bigImage.getLayoutParams().width = new Double((double) width / 2.9)
				.intValue();
		bigImage.getLayoutParams().height = new Double((double) height / 2.2)
				.intValue();

		LinearLayout.LayoutParams params2_2 = (LinearLayout.LayoutParams) imageView1
				.getLayoutParams();
		// Left, top and right margins are height / 50 (16 at 800) and the bottom margin is 0. The
		// same setting is repeated for all four thumbnails.
		params2_2.setMargins(new Double((double) height / 50).intValue(),
				new Double((double) height / 50).intValue(), new Double((double) height / 50)
						.intValue(), 0);
		imageView1.setLayoutParams(params2_2);

		params2_2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
		params2_2.setMargins(new Double((double) height / 50).intValue(),
				new Double((double) height / 50).intValue(), new Double((double) height / 50)
						.intValue(), 0);
		imageView2.setLayoutParams(params2_2);

		params2_2 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
		params2_2.setMargins(new Double((double) height / 50).intValue(),
				new Double((double) height / 50).intValue(), new Double((double) height / 50)
						.intValue(), 0);
		imageView3.setLayoutParams(params2_2);

		params2_2 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
		params2_2.setMargins(new Double((double) height / 50).intValue(),
				new Double((double) height / 50).intValue(), new Double((double) height / 50)
						.intValue(), 0);
		imageView4.setLayoutParams(params2_2);

		// Each hanging frame is a third of the screen height, 266 at 800.
		petit1.getLayoutParams().height = new Double((double) height / 3)
				.intValue();
		petit2.getLayoutParams().height = new Double((double) height / 3)
				.intValue();
		petit3.getLayoutParams().height = new Double((double) height / 3)
				.intValue();
		petit4.getLayoutParams().height = new Double((double) height / 3)
				.intValue();

		params = (FrameLayout.LayoutParams) petit1.getLayoutParams();
		// The first frame uses height / 4 and the others height / 3.8, so at 800 their tops are
		// 100 / 2 = 50 and 210 / 2 = 105.
		params.setMargins(new Double((double) width / 25).intValue(),
				new Double((double) height / 4).intValue() / 2, 0, 0);
		petit1.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) petit2.getLayoutParams();
		params.setMargins(new Double((double) width / 2.5).intValue(),
				new Double((double) height / 3.8).intValue() / 2, 0, 0);
		petit2.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) petit3.getLayoutParams();
		params.setMargins(new Double((double) width / 1.7).intValue(),
				new Double((double) height / 3.8).intValue() / 2, 0, 0);
		petit3.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) petit4.getLayoutParams();
		params.setMargins(new Double((double) width / 1.3).intValue(),
				new Double((double) height / 3.8).intValue() / 2, 0, 0);
		petit4.setLayoutParams(params);

		this.back = (ImageButton) this.act.findViewById(R.id.shutdown);
		this.print = (ImageButton) this.act.findViewById(R.id.print);
		this.message = (ImageButton) this.act.findViewById(R.id.message);
		this.share = (ImageButton) this.act.findViewById(R.id.share);
		this.download = (ImageButton) this.act.findViewById(R.id.download);
		
		this.back.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.back.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.print.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.print.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.message.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.message.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.share.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.share.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.download.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.download.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
	}




	
	/**
	 * Sizes and places every view of the photomontage screen from the display size. act must
	 * already hold this screen's content view. Otherwise findViewById returns null and the first
	 * getLayoutParams call throws a NullPointerException.
	 */
	public void config_recap_photo_rope_gold1(){
		ImageView img_big, img1, img2, img3, img4, img5, tampon, thumb1, thumb2, thumb3, thumb4;
		LinearLayout rope, petit1, petit2, petit3, petit4, pince1, pince2, pince3, pince_vide, layout_big_image, bord_big_image, layout_menu, layout_4_small_imgs;
		TextView titre, tuto;

		
		// All sizes and margins below are fractions of the display's pixel size, read at call
		// time. After a rotation the method has to run again for the layout to follow the new
		// size.
		int largeur = act.getWindowManager().getDefaultDisplay().getWidth();
		int hauteur = act.getWindowManager().getDefaultDisplay().getHeight();

		rope  = (LinearLayout)act.findViewById(R.id.ropeLin);
		rope.getLayoutParams().width = largeur;

		petit1  = (LinearLayout)act.findViewById(R.id.petit1);
		petit2  = (LinearLayout)act.findViewById(R.id.petit2);
		petit3  = (LinearLayout)act.findViewById(R.id.petit3);
		petit4  = (LinearLayout)act.findViewById(R.id.petit4);
		pince1  = (LinearLayout)act.findViewById(R.id.pince1);
		pince2  = (LinearLayout)act.findViewById(R.id.pince2);
		pince3  = (LinearLayout)act.findViewById(R.id.pince3);
		pince_vide  = (LinearLayout)act.findViewById(R.id.pincevide);
		
		img_big = (ImageView)act.findViewById(R.id.imageViewBig);
		tampon = (ImageView)act.findViewById(R.id.tampon);
		titre  = (TextView)act.findViewById(R.id.titre);

		layout_big_image = (LinearLayout)act.findViewById(R.id.LayoutBigImage);
		bord_big_image  = (LinearLayout)act.findViewById(R.id.BordBigImage);
		layout_4_small_imgs  = (LinearLayout)act.findViewById(R.id.layout_petits_boutonsimage);

		img1  = (ImageView)act.findViewById(R.id.imageView1p);
		img2  = (ImageView)act.findViewById(R.id.imageView2p);
		img3  = (ImageView)act.findViewById(R.id.imageView3p);
		img4  = (ImageView)act.findViewById(R.id.imageView4p);
		img5  = (ImageView)act.findViewById(R.id.ImageView5P);

		tuto = (TextView)act.findViewById(R.id.tuto);
		
		layout_menu = (LinearLayout)act.findViewById(R.id.layout_menu);
		
		//Taille des petits boutons
		img1.getLayoutParams().width  = largeur/15;
		img1.getLayoutParams().height = hauteur/15;

		img2.getLayoutParams().width  = largeur/15;
		img2.getLayoutParams().height = hauteur/15;

		img3.getLayoutParams().width  = largeur/15;
		img3.getLayoutParams().height = hauteur/15;

		img4.getLayoutParams().width  = largeur/15;
		img4.getLayoutParams().height = hauteur/15;

		img5.getLayoutParams().width  = largeur/15;
		img5.getLayoutParams().height = hauteur/15;

		// These casts assume the views sit directly in a FrameLayout. A different parent throws
		// ClassCastException.
		FrameLayout.LayoutParams paramstitre = (FrameLayout.LayoutParams)titre.getLayoutParams();
		// hauteur / 12 is integer division, done before the Double wrap. For 800 px high this
		// gives a bottom margin of 66.
		paramstitre.setMargins(0, 0, 0, new Double((act.getWindowManager().getDefaultDisplay().getHeight() / 12)).intValue());
		titre.setLayoutParams(paramstitre);

		FrameLayout.LayoutParams paramsmenu = (FrameLayout.LayoutParams)layout_menu.getLayoutParams();
		paramsmenu.setMargins(0, 0, 0, 0);
		layout_menu.setLayoutParams(paramsmenu);

		//Positionnement tutoriel
		FrameLayout.LayoutParams paramstuto = (FrameLayout.LayoutParams)tuto.getLayoutParams();
		// Dividing by a double literal keeps the fraction until intValue truncates it. For 1280 x
		// 800 this gives 711 and 320.
		paramstuto.setMargins(new Double(largeur / 1.8).intValue(), new Double(hauteur / 2.5).intValue() , 0, 0);
		tuto.setLayoutParams(paramstuto);
		
		//Positionnement boutons aperçu
		FrameLayout.LayoutParams paramsbutpetit = (FrameLayout.LayoutParams)layout_4_small_imgs.getLayoutParams();
		paramsbutpetit.setMargins(new Double(largeur / 1.3).intValue(), new Double(hauteur / 2.3).intValue() , 0, 0);
		layout_4_small_imgs.setLayoutParams(paramsbutpetit);
		
		//Positionnement du tampon
		FrameLayout.LayoutParams paramstampon = (FrameLayout.LayoutParams)tampon.getLayoutParams();
		// For 800 px high the top margin is 400 + 13 = 413. Both terms use integer division.
		paramstampon.setMargins(new Double(largeur / 14).intValue(), new Double(hauteur / 2).intValue() + new Double(hauteur / 60).intValue(), 0, 0);
		tampon.setLayoutParams(paramstampon);
		// Width and height both derive from largeur, so the stamp stays square. For 1280 px wide
		// it is 426.
		tampon.getLayoutParams().width  = largeur/3;
		tampon.getLayoutParams().height = largeur/3;

		//Positionnement grande image
		FrameLayout.LayoutParams paramslayout_big_image = (FrameLayout.LayoutParams)layout_big_image.getLayoutParams();
		paramslayout_big_image.setMargins(new Double(largeur / 12).intValue(), new Double(hauteur / 3.7).intValue() + new Double(hauteur / 50).intValue(), 0, 0);
		layout_big_image.setLayoutParams(paramslayout_big_image);


		LinearLayout.LayoutParams paramsbord_big_image = (LinearLayout.LayoutParams)bord_big_image.getLayoutParams();
		// The frame gets the same margin on all four sides, 20 for 800 px high. Its parent must be
		// a LinearLayout.
		paramsbord_big_image.setMargins(new Double(hauteur / 40).intValue(), new Double(hauteur / 40).intValue() ,new Double(hauteur / 40).intValue() ,new Double(hauteur / 40).intValue() );
		bord_big_image.setLayoutParams(paramsbord_big_image);
		 
		//Positionnement de la corde
		FrameLayout.LayoutParams paramsrope = (FrameLayout.LayoutParams)rope.getLayoutParams();
		// The quotient is truncated first, then halved with integer division. For 800 px high, 61
		// / 2 = 30.
		paramsrope.setMargins(0, new Double(hauteur / 13).intValue() / 2, 0, 0);
		rope.setLayoutParams(paramsrope);
		
		//Positionnement de la pince1
		FrameLayout.LayoutParams paramspince1 = (FrameLayout.LayoutParams)pince1.getLayoutParams();
		paramspince1.setMargins(new Double(largeur / 9).intValue(), new Double(hauteur / 18).intValue() / 2, 0, 0);
		pince1.setLayoutParams(paramspince1);
		
		//Positionnement de la pince2
		FrameLayout.LayoutParams paramspince2 = (FrameLayout.LayoutParams)pince2.getLayoutParams();
		// This clip uses the same /13 offset as the rope, so its top lines up with the rope. Clips
		// 1 and 3 use /18, which is 22 for 800 px high.
		paramspince2.setMargins(new Double(largeur / 1.9).intValue(), new Double(hauteur / 13).intValue() / 2, 0, 0);
		pince2.setLayoutParams(paramspince2);
		
		//Positionnement de la pince3
		FrameLayout.LayoutParams paramspince3 = (FrameLayout.LayoutParams)pince3.getLayoutParams();
		paramspince3.setMargins(new Double(largeur / 1.4).intValue(), new Double(hauteur / 18).intValue() / 2, 0, 0);
		pince3.setLayoutParams(paramspince3);
		
		//Positionnement de la pince vide
		FrameLayout.LayoutParams paramspince_vide = (FrameLayout.LayoutParams)pince_vide.getLayoutParams();
		paramspince_vide.setMargins(new Double(largeur / 2.9).intValue(), new Double(hauteur / 14).intValue() / 2, 0, 0);
		pince_vide.setLayoutParams(paramspince_vide);

		thumb1 = (ImageView)act.findViewById(R.id.imageView1);
		thumb2  = (ImageView)act.findViewById(R.id.imageView2);
		thumb3  = (ImageView)act.findViewById(R.id.imageView3);
		thumb4 = (ImageView)act.findViewById(R.id.imageView4);


		// For 1280 x 800 each thumbnail is 246 x 121.
		thumb1.getLayoutParams().width  = new Double(largeur / 5.2).intValue();
		thumb1.getLayoutParams().height = new Double(hauteur/6.6).intValue();

		thumb2.getLayoutParams().width  = new Double(largeur / 5.2).intValue();
		thumb2.getLayoutParams().height = new Double(hauteur/6.6).intValue();

		thumb3.getLayoutParams().width  = new Double(largeur / 5.2).intValue();
		thumb3.getLayoutParams().height = new Double(hauteur/6.6).intValue();

		// For 1280 x 800 the big image is 640 x 363.
		img_big.getLayoutParams().width  = new Double(largeur / 2.0).intValue();
		img_big.getLayoutParams().height = new Double(hauteur/2.2).intValue();
		
		LinearLayout.LayoutParams paramsthumb1 = (LinearLayout.LayoutParams)thumb1.getLayoutParams();
		// Thumbnail margins are hauteur / 90 on the left, top and right, 8 for 800 px high, with
		// no bottom margin.
		paramsthumb1.setMargins(new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), 0);
		thumb1.setLayoutParams(paramsthumb1);

		LinearLayout.LayoutParams paramsthumb2 = (LinearLayout.LayoutParams)thumb2.getLayoutParams();
		paramsthumb2.setMargins(new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), 0);
		thumb2.setLayoutParams(paramsthumb2);

		LinearLayout.LayoutParams paramsthumb3 = (LinearLayout.LayoutParams)thumb3.getLayoutParams();
		paramsthumb3.setMargins(new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), 0);
		thumb3.setLayoutParams(paramsthumb3);

		LinearLayout.LayoutParams paramsthumb4 = (LinearLayout.LayoutParams)thumb4.getLayoutParams();
		paramsthumb4.setMargins(new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), 0);
		thumb4.setLayoutParams(paramsthumb4);

		// For 800 px high the small frames are 160 high. Their width keeps the layout's value.
		petit1.getLayoutParams().height   = new Double(hauteur/5).intValue(); 
		petit2.getLayoutParams().height   = new Double(hauteur/5).intValue(); 
		petit3.getLayoutParams().height   = new Double(hauteur/5).intValue(); 
		
		//Positionnement des petits cadres
		FrameLayout.LayoutParams paramspetit1 = (FrameLayout.LayoutParams)petit1.getLayoutParams();
		// The halved top offsets differ slightly per frame, so the three frames hang at uneven
		// heights. For 800 px high frame 1 sits at 109 / 2 = 54.
		paramspetit1.setMargins(new Double(largeur / 30).intValue(), new Double(hauteur / 7.3).intValue() / 2, 0, 0);
		petit1.setLayoutParams(paramspetit1);
		
		FrameLayout.LayoutParams paramspetit2 = (FrameLayout.LayoutParams)petit2.getLayoutParams();
		paramspetit2.setMargins(new Double(largeur / 2.5).intValue(), new Double(hauteur / 6.5).intValue() / 2, 0, 0);
		petit2.setLayoutParams(paramspetit2);
		
		FrameLayout.LayoutParams paramspetit3 = (FrameLayout.LayoutParams)petit3.getLayoutParams();
		paramspetit3.setMargins(new Double(largeur / 1.6).intValue(), new Double(hauteur / 7.8).intValue() / 2, 0, 0);
		petit3.setLayoutParams(paramspetit3);
		
		/** Gestion des boutons **/
		back = (ImageButton)act.findViewById(R.id.shutdown);
		print = (ImageButton)act.findViewById(R.id.print);
		message = (ImageButton)act.findViewById(R.id.message);
		share = (ImageButton)act.findViewById(R.id.share);
		download = (ImageButton)act.findViewById(R.id.download);
		
		// The bottom buttons are square and sized from the width alone. For 1280 px wide each is
		// 188 x 188.
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
	}





    /**
     * Sizes and positions the views of the rope-style Instagram photo recap from the screen width.
     */
    public void config_recap_photo_rope_instagram(){
        // All sizes below are whole pixels. For example, with w = 1080, w / 15 gives 72.
        int w = act.getWindowManager().getDefaultDisplay().getWidth();
        // h also holds the display width, so every "h" size scales with the width. For example, h
        // / 13 gives 83 when the width is 1080.
        int h= act.getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout conteneur = (RelativeLayout) act.findViewById(R.id.conteneur);
        // Setting the height to the width makes the container square.
        conteneur.getLayoutParams().height = w;
        LinearLayout ropeLin = (LinearLayout) act.findViewById(R.id.ropeLin);
        ropeLin.getLayoutParams().width = w;

        LinearLayout perso1 = (LinearLayout) act.findViewById(R.id.petit1);
        LinearLayout perso2 = (LinearLayout) act.findViewById(R.id.petit2);
        LinearLayout perso3 = (LinearLayout) act.findViewById(R.id.petit3);
        LinearLayout perso4 = (LinearLayout) act.findViewById(R.id.petit4);

        LinearLayout pince1= (LinearLayout) act.findViewById(R.id.pince1);
        LinearLayout pince2= (LinearLayout) act.findViewById(R.id.pince2);
        LinearLayout pince3= (LinearLayout) act.findViewById(R.id.pince3);
        LinearLayout pince4= (LinearLayout) act.findViewById(R.id.pincevide);

        ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);
        ImageView tampon = (ImageView) this.act.findViewById(R.id.tampon);

        TextView titre = (TextView) this.act.findViewById(R.id.titre);

        LinearLayout LayoutImageBig = (LinearLayout) this.act.findViewById(R.id.LayoutBigImage);
        LinearLayout BordBigImage = (LinearLayout) this.act.findViewById(R.id.BordBigImage);

        LinearLayout petits= (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

        ImageView image1p = (ImageView) act.findViewById(R.id.imageView1p);
        ImageView image2p = (ImageView) act.findViewById(R.id.imageView2p);
        ImageView image3p = (ImageView) act.findViewById(R.id.imageView3p);
        ImageView image4p = (ImageView) act.findViewById(R.id.imageView4p);
        ImageView image5p = (ImageView) act.findViewById(R.id.ImageView5P);


        TextView tuto = (TextView) act.findViewById(R.id.tuto);
        LinearLayout menu = (LinearLayout) act.findViewById(R.id.layout_menu);

        // Both operands are ints, so the division truncates.
        image1p.getLayoutParams().width =w / 15;
        image1p.getLayoutParams().height =h / 13;

        image2p.getLayoutParams().width = w / 15;
        image2p.getLayoutParams().height = h / 13;

        image3p.getLayoutParams().width = w / 15;
        image3p.getLayoutParams().height =h / 13;

        image4p.getLayoutParams().width = w / 15;
        image4p.getLayoutParams().height = h / 13;

        image5p.getLayoutParams().width = w / 15;
        image5p.getLayoutParams().height = h / 13;

        // This cast requires titre's parent to be a FrameLayout, or it throws ClassCastException.
        // The same holds for every FrameLayout.LayoutParams cast below.
        FrameLayout.LayoutParams pos = (FrameLayout.LayoutParams) titre.getLayoutParams();
        // This uses the real display height, with integer division before wrapping. For example, a
        // height of 1920 gives a bottom margin of -27.
        pos.setMargins(0, 0, 0, -new Double(act.getWindowManager().getDefaultDisplay().getHeight()/70).intValue());
        titre.setLayoutParams(pos);

        FrameLayout.LayoutParams posmenu = (FrameLayout.LayoutParams) menu.getLayoutParams();
        // h / 30 is integer division, so 1080 gives 36. The Double wrapper only converts it back
        // to an int.
        posmenu.setMargins(0, 0, 0,  new Double(h/30).intValue());
        menu.setLayoutParams(posmenu);

        FrameLayout.LayoutParams postuto= (FrameLayout.LayoutParams) tuto.getLayoutParams();
        // Dividing by a double keeps the fraction until intValue() truncates it. For example, 1080
        // / 2.5 gives a top margin of 432.
        postuto.setMargins(new Double(w/4).intValue(),  new Double(h/2.5).intValue(), 0, 0);
        tuto.setLayoutParams(postuto);

        FrameLayout.LayoutParams pospetits = (FrameLayout.LayoutParams) petits.getLayoutParams();
        pospetits.setMargins(new Double(w/1.3).intValue(),  new Double(h/2.3).intValue(), 0, 0);
        petits.setLayoutParams(pospetits);

        FrameLayout.LayoutParams postampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // The top margin is 1080 / 1.7 = 635.29, truncated to 635, plus 1080 / 60 = 18, for a
        // total of 653.
        postampon.setMargins(new Double(w/2).intValue(),  new Double(h/1.7).intValue() + new Double(this.act.getWindowManager().getDefaultDisplay().getWidth()/60).intValue(), 0, 0);
        tampon.setLayoutParams(postampon);
        // These fields are changed after setLayoutParams, so they take effect at the next layout
        // pass rather than through that call.
        tampon.getLayoutParams().width =w / 3;
        tampon.getLayoutParams().height =w / 3;


        FrameLayout.LayoutParams posbigimage = (FrameLayout.LayoutParams) LayoutImageBig.getLayoutParams();
        // The left margin is 1080 / 6 = 180. The top margin is 348 (from 348.38) plus 1080 / 50 =
        // 21, for a total of 369.
        posbigimage.setMargins(new Double(w/6).intValue(),  new Double(h/3.1).intValue()+ new Double(this.act.getWindowManager().getDefaultDisplay().getWidth()/50).intValue(), 0, 0);
        LayoutImageBig.setLayoutParams(posbigimage);

        // BordBigImage must sit inside a LinearLayout. The border is w / 140 on all four sides,
        // which is 7 px for a width of 1080.
        LinearLayout.LayoutParams posbord = (LinearLayout.LayoutParams) BordBigImage.getLayoutParams();
        posbord.setMargins(new Double(w/140).intValue(),  new Double(w/140).intValue(), new Double(w/140).intValue(), new Double(w/140).intValue());
        BordBigImage.setLayoutParams(posbord);


        FrameLayout.LayoutParams posRope = (FrameLayout.LayoutParams) ropeLin.getLayoutParams();
        posRope.setMargins(0, new Double(h/70).intValue(), 0, 0);
        ropeLin.setLayoutParams(posRope);

        FrameLayout.LayoutParams pos1pince = (FrameLayout.LayoutParams) pince1.getLayoutParams();
        // The value is halved after integer division, so 1080 / 18 = 60 becomes 30.
        pos1pince.setMargins(new Double(w/9).intValue(), new Double(h/18).intValue() /2 , 0, 0);
        pince1.setLayoutParams(pos1pince);

        FrameLayout.LayoutParams pos2pince = (FrameLayout.LayoutParams) pince2.getLayoutParams();
        pos2pince.setMargins(new Double(w/1.9).intValue(), new Double(h/13).intValue() /2, 0, 0);
        pince2.setLayoutParams(pos2pince);

        FrameLayout.LayoutParams pos3pince = (FrameLayout.LayoutParams) pince3.getLayoutParams();
        pos3pince.setMargins(new Double(w/1.4).intValue(), new Double(h/18).intValue() /2 , 0, 0);
        pince3.setLayoutParams(pos3pince);

        FrameLayout.LayoutParams pos4pince = (FrameLayout.LayoutParams) pince4.getLayoutParams();
        // This uses w / 14 where the others use h, which gives the same result because h equals w.
        // For example, 77 / 2 gives 38.
        pos4pince.setMargins(new Double(w/2.9).intValue(), new Double(w/14).intValue()/2 , 0, 0);
        pince4.setLayoutParams(pos4pince);

        ImageView image1 = act.findViewById(R.id.imageView1);
        ImageView image2 = act.findViewById(R.id.imageView2);
        ImageView image3 = act.findViewById(R.id.imageView3);
        ImageView image4 = act.findViewById(R.id.imageView4);



            // With a width of 1080, w / 6.4 = 168.75 becomes 168, and h / 6.6 = 163.6 becomes 163.
            image1.getLayoutParams().width = new Double(w/6.4).intValue();
            image1.getLayoutParams().height = new Double(h/6.6).intValue();
            image2.getLayoutParams().width = new Double(w/6.4).intValue();
            image2.getLayoutParams().height = new Double(h/6.6).intValue();
            image3.getLayoutParams().width = new Double(w/6.4).intValue();
            image3.getLayoutParams().height =new Double( h/6.6).intValue();
            imageViewBig.getLayoutParams().width = new Double(w/2.2).intValue();
            imageViewBig.getLayoutParams().height = new Double(h/2).intValue();

            // image1 through image4 must be children of a LinearLayout. Each gets h / 90 = 12 px
            // of margin on three sides and none at the bottom.
            LinearLayout.LayoutParams posalbum1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
            posalbum1.setMargins(new Double(h/90).intValue(),new Double(h/90).intValue(),new Double(h/90).intValue(),0);
            image1.setLayoutParams(posalbum1);

            LinearLayout.LayoutParams posalbum2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
            posalbum2.setMargins(new Double(h/90).intValue(), new Double(h/90).intValue(), new Double(h/90).intValue(),0);
            image2.setLayoutParams(posalbum2);
            LinearLayout.LayoutParams posalbum3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
            posalbum3.setMargins(new Double(h/90).intValue(), new Double(h/90).intValue(), new Double( h/90).intValue(),0);
            image3.setLayoutParams(posalbum3);
            LinearLayout.LayoutParams posalbum4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
            posalbum4.setMargins(new Double(h/ 90).intValue(), new Double(h/ 90).intValue(), new Double(h/ 90).intValue(), 0);
            image4.setLayoutParams(posalbum4);

            perso1.getLayoutParams().height = new Double(h / 5).intValue();
            perso2.getLayoutParams().height = new Double(h / 5).intValue();
            perso3.getLayoutParams().height = new Double(h / 5).intValue();

            FrameLayout.LayoutParams pos1 = (FrameLayout.LayoutParams) perso1.getLayoutParams();
            // The value is truncated first and then halved, so 1080 / 7.3 = 147.9 becomes 147,
            // then 73.
            pos1.setMargins(0, (new Double(w/7.3).intValue())/2, 0, 0);
            perso1.setLayoutParams(pos1);

            FrameLayout.LayoutParams pos2 = (FrameLayout.LayoutParams) perso2.getLayoutParams();
            pos2.setMargins(new Double(w/2.5).intValue(), (new Double(w/6.5).intValue())/2,0,0);
            perso2.setLayoutParams(pos2);

            FrameLayout.LayoutParams pos3 = (FrameLayout.LayoutParams) perso3.getLayoutParams();
            pos3.setMargins(new Double(w/1.6).intValue(),(new Double(w/7.8).intValue())/2, 0, 0);
            perso3.setLayoutParams(pos3);


            back = (ImageButton) act.findViewById(R.id.shutdown);
            print = (ImageButton) act.findViewById(R.id.print);
            // This looks up the Material library's id rather than the app's own, so the layout
            // must declare that id on this button.
            message = (ImageButton) act.findViewById(R.id.message);
            share = (ImageButton) act.findViewById(R.id.share);
            download = (ImageButton) act.findViewById(R.id.download);
            // The five action buttons are square at width / 6.4, which is 168 px when the width is
            // 1080.
            back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
            back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
            print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
            print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
            message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
            message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
            share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
            share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
            download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
            download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();


        }




    /**
     * Must be set before either config method runs, since both dereference it on their first line.
     */
    /**
     * These button fields are looked up again on every config call, so they refer to the views
     * present at the last call.
     */
    /**
     * Rope arrangement: a full-width rope strip, clips along it, the three small frames and the
     * big photo, with margins counted from the top-left of their FrameLayout parents.
     */
    public void config_recap_photo_rope() {
        int width= act.getWindowManager().getDefaultDisplay().getWidth();
        int height= act.getWindowManager().getDefaultDisplay().getHeight();

        LinearLayout ropeLin=act.findViewById(R.id.ropeLin);
        // This only writes into the params object. The view picks it up when `setLayoutParams` is
        // called on ropeLin further down.
        ropeLin.getLayoutParams().width=width;

        LinearLayout petit1 = act.findViewById(R.id.petit1);
        LinearLayout petit2 = act.findViewById(R.id.petit2);
        LinearLayout petit3 = act.findViewById(R.id.petit3);
        LinearLayout petit4 = act.findViewById(R.id.petit4);

        LinearLayout pince1 = act.findViewById(R.id.pince1);
        LinearLayout pince2 = act.findViewById(R.id.pince2);
        LinearLayout pince3 = act.findViewById(R.id.pince3);
        LinearLayout pincevide = act.findViewById(R.id.pincevide);

        ImageView imageViewPrincipale;
        imageViewPrincipale=act.findViewById(R.id.imageViewBig);
        ImageView tampon=act.findViewById(R.id.tampon);
        TextView titre=act.findViewById(R.id.titre);


        final LinearLayout layoutBigImage= act.findViewById(R.id.LayoutBigImage);
        final LinearLayout bordBigImage= act.findViewById(R.id.BordBigImage);
        LinearLayout layoutPetitsBoutonsimage=act.findViewById(R.id.layout_petits_boutonsimage);
        ImageView imageView1p= act.findViewById(R.id.imageView1p);
        ImageView imageView2p= act.findViewById(R.id.imageView2p);
        ImageView imageView3p= act.findViewById(R.id.imageView3p);
        ImageView imageView4p= act.findViewById(R.id.imageView4p);
        ImageView imageView5P= act.findViewById(R.id.ImageView5P);
        TextView tuto=act.findViewById(R.id.tuto);
        LinearLayout layoutMenu=act.findViewById(R.id.layout_menu);

        ViewGroup.LayoutParams params3;

        // Integer division: 1920/15 = 128 wide and 1080/15 = 72 high. The thumbnails are square
        // only on a square display.
        params3 = imageView1p.getLayoutParams();
        params3.width = width / 15;params3.height = height / 15;
        imageView2p.getLayoutParams().width = width / 15;imageView2p.getLayoutParams().height = height / 15;
        imageView3p.getLayoutParams().width = width / 15;imageView3p.getLayoutParams().height = height / 15;
        imageView4p.getLayoutParams().width = width / 15;imageView4p.getLayoutParams().height = height / 15;
        imageView5P.getLayoutParams().width = width / 15;imageView5P.getLayoutParams().height = height / 15;




        // This cast throws ClassCastException unless the parent is a FrameLayout. The same holds
        // for every FrameLayout cast below. Here `height/8` is integer division done before
        // boxing, so the bottom margin is 135.
        FrameLayout.LayoutParams layoutParams =(FrameLayout.LayoutParams) titre.getLayoutParams();
        layoutParams.setMargins(0,0,0,(new Double((act.getWindowManager().getDefaultDisplay().getHeight()/8))).intValue() );
        titre.setLayoutParams(layoutParams);


        FrameLayout.LayoutParams layoutParams1 =(FrameLayout.LayoutParams) layoutMenu.getLayoutParams();
        layoutParams1.setMargins(0,0,0,(new Double(height/30)).intValue() );
        layoutMenu.setLayoutParams(layoutParams1);


        FrameLayout.LayoutParams layoutParams9bis =(FrameLayout.LayoutParams) tuto.getLayoutParams();
        // With a double divisor the fraction survives until `intValue()` truncates it. So 1920/1.8
        // = 1066.67 gives 1066, and 1080/2.5 gives 432.
        layoutParams9bis.setMargins((new Double(width/1.8)).intValue(),(new Double(height/2.5)).intValue(),0,0 );
        tuto.setLayoutParams(layoutParams9bis);


        FrameLayout.LayoutParams layoutParams9ter =(FrameLayout.LayoutParams) layoutPetitsBoutonsimage.getLayoutParams();
        layoutParams9ter.setMargins((new Double(width/1.3)).intValue(),(new Double(height/2.3)).intValue(),0,0 );
        layoutPetitsBoutonsimage.setLayoutParams(layoutParams9ter);





        FrameLayout.LayoutParams layoutParams4 =(FrameLayout.LayoutParams)tampon.getLayoutParams();
        // Each term is truncated on its own: 540 + 18 = 558.
        layoutParams4.setMargins((new Double(width/14)).intValue(),new Double(height/2).intValue()+new Double(height/60).intValue(),0,0 );
        tampon.setLayoutParams(layoutParams4);
       // `width / 3` is integer division. Both sides come from the width, which keeps the stamp
       // square at 640.
       tampon.getLayoutParams().width= (width / 3);
        tampon.getLayoutParams().height = width / 3;


        FrameLayout.LayoutParams layoutParams3 =(FrameLayout.LayoutParams) layoutBigImage.getLayoutParams();
        // 1080/3.7 = 291.9 gives 291, plus 1080/50 = 21, for a top margin of 312.
        layoutParams3.setMargins((new Double(width/12)).intValue(),new Double(height/3.7).intValue()+new Double(height/50).intValue(),0,0 );
        layoutBigImage.setLayoutParams(layoutParams3);

        // Needs a LinearLayout parent. The frame border is height/140 on all four sides, 7 px.
        LinearLayout.LayoutParams layoutParams2 =(LinearLayout.LayoutParams)bordBigImage.getLayoutParams();
        layoutParams2.setMargins((new Double(height/140)).intValue(),(new Double(height/140)).intValue(),(new Double(height/140)).intValue(),(new Double(height/140)).intValue() );
        bordBigImage.setLayoutParams(layoutParams2);



        FrameLayout.LayoutParams layoutParams5=(FrameLayout.LayoutParams) ropeLin.getLayoutParams();
        layoutParams5.setMargins(0,(new Double(height/70)).intValue(),0,0);
        ropeLin.setLayoutParams(layoutParams5);

        FrameLayout.LayoutParams layoutParams6=(FrameLayout.LayoutParams)pince1.getLayoutParams();
        // `height/18` is truncated first and then halved: 60/2 = 30. The other clips use 13 and 14
        // to vary their drop (41 and 38).
        layoutParams6.setMargins((new Double(width/9)).intValue(),(new Double(height/18)).intValue()/2,0,0);
        pince1.setLayoutParams(layoutParams6);

        FrameLayout.LayoutParams layoutParams7=(FrameLayout.LayoutParams)pince2.getLayoutParams();
        layoutParams7.setMargins((new Double(width/1.9)).intValue(),(new Double(height/13)).intValue()/2,0,0);
        pince2.setLayoutParams(layoutParams7);

        FrameLayout.LayoutParams layoutParams8=(FrameLayout.LayoutParams)pince3.getLayoutParams();
        layoutParams8.setMargins((new Double(width/1.4)).intValue(),(new Double(height/18)).intValue()/2,0,0);
        pince3.setLayoutParams(layoutParams8);


        FrameLayout.LayoutParams layoutParams9=(FrameLayout.LayoutParams)pincevide.getLayoutParams();
        layoutParams9.setMargins((new Double(width/2.9)).intValue(),(new Double(height/14)).intValue()/2,0,0);
        pincevide.setLayoutParams(layoutParams9);




        ImageView imageView1 = act.findViewById(R.id.imageView1);
        ImageView imageView2 = act.findViewById(R.id.imageView2);
        ImageView imageView3 = act.findViewById(R.id.imageView3);
        ImageView imageView4 = act.findViewById(R.id.imageView4);

        // Kept as double so truncation happens only once, giving 369 x 163 per frame photo.
        double largeurimg1= ((double)width)/5.2;
        double hauteurimg1= ((double)height)/6.6;
        imageView1.getLayoutParams().width=new Double(largeurimg1).intValue(); imageView1.getLayoutParams().height=new Double(hauteurimg1).intValue();
        imageView2.getLayoutParams().width=new Double(largeurimg1).intValue(); imageView2.getLayoutParams().height=new Double(hauteurimg1).intValue();
        imageView3.getLayoutParams().width=new Double(largeurimg1).intValue(); imageView3.getLayoutParams().height=new Double(hauteurimg1).intValue();

        // 1920/2.2 = 872.7 gives 872, and 1080/2.4 gives 450.
        imageViewPrincipale.getLayoutParams().width=new Double(((double)width)/2.2).intValue();imageViewPrincipale.getLayoutParams().height=new Double(((double)height/2.4)).intValue();




        // The width and height written into these same params above are committed here along with
        // the margins. In this arrangement the horizontal margins also come from the height,
        // 1080/90 = 12.
        LinearLayout.LayoutParams layoutParams10=(LinearLayout.LayoutParams)imageView1.getLayoutParams();
        layoutParams10.setMargins((new Double(height/90)).intValue(),(new Double(height/90)).intValue(),(new Double(height/90)).intValue(),0);
        imageView1.setLayoutParams(layoutParams10);

        LinearLayout.LayoutParams layoutParams11=(LinearLayout.LayoutParams)imageView2.getLayoutParams();
        layoutParams11.setMargins((new Double(height/90)).intValue(),(new Double(height/90)).intValue(),(new Double(height/90)).intValue(),0);
        imageView2.setLayoutParams(layoutParams11);

        LinearLayout.LayoutParams layoutParams12=(LinearLayout.LayoutParams)imageView3.getLayoutParams();
        layoutParams12.setMargins((new Double(height/90)).intValue(),(new Double(height/90)).intValue(),(new Double(height/90)).intValue(),0);
        imageView3.setLayoutParams(layoutParams12);

        LinearLayout.LayoutParams layoutParams13=(LinearLayout.LayoutParams)imageView4.getLayoutParams();
        layoutParams13.setMargins((new Double(height/90)).intValue(),(new Double(height/90)).intValue(),(new Double(height/90)).intValue(),0);
        imageView4.setLayoutParams(layoutParams13);

        // The heights (216) are committed by the `setLayoutParams` calls below.
        petit1.getLayoutParams().height=new Double(height/5.0 ).intValue();
        petit2.getLayoutParams().height=new Double(height/5.0 ).intValue();
        petit3.getLayoutParams().height=new Double(height/5.0 ).intValue();



        FrameLayout.LayoutParams layoutParams14;
        layoutParams14=(FrameLayout.LayoutParams) petit1.getLayoutParams();
        // 1080/7.3 = 147.9 truncates to 147, and halving it gives a top margin of 73.
        layoutParams14.setMargins(0,(new Double(height/7.3).intValue())/2,0,0);
        petit1.setLayoutParams(layoutParams14);

        layoutParams14=(FrameLayout.LayoutParams) petit2.getLayoutParams();
        layoutParams14.setMargins((new Double(width/2.5).intValue()),(new Double(height/6.5).intValue())/2,0,0);
        petit2.setLayoutParams(layoutParams14);

        layoutParams14=(FrameLayout.LayoutParams) petit3.getLayoutParams();
        layoutParams14.setMargins((new Double(width/1.6).intValue()),(new Double(height/7.8).intValue())/2,0,0);
        petit3.setLayoutParams(layoutParams14);

        back= (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download= (ImageButton) act.findViewById(R.id.download);




        // Square buttons with side width/6.4 = 300. The width is read from the display again,
        // which gives the same value as `width`.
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
     * Arbre arrangement: the big photo tilted, the small frames stacked down the left side, and no
     * rope or clips. It changes rotation and the tuto background, and the rope method restores
     * neither.
     */
    public void config_recap_photo_arbre() {

        int width= act.getWindowManager().getDefaultDisplay().getWidth();
        int height= act.getWindowManager().getDefaultDisplay().getHeight();



        LinearLayout petit1 = act.findViewById(R.id.petit1);
        LinearLayout petit2 = act.findViewById(R.id.petit2);
        LinearLayout petit3 = act.findViewById(R.id.petit3);
        LinearLayout petit4 = act.findViewById(R.id.petit4);

        ImageView imageViewPrincipale;

        imageViewPrincipale=act.findViewById(R.id.imageViewBig);

        ImageView tampon=act.findViewById(R.id.tampon);
        TextView titre=act.findViewById(R.id.titre);


        final LinearLayout layoutBigImage= act.findViewById(R.id.LayoutBigImage);
        final LinearLayout bordBigImage= act.findViewById(R.id.BordBigImage);
        LinearLayout layoutPetitsBoutonsimage=act.findViewById(R.id.layout_petits_boutonsimage);
        ImageView imageView1p= act.findViewById(R.id.imageView1p);
        ImageView imageView2p= act.findViewById(R.id.imageView2p);
        ImageView imageView3p= act.findViewById(R.id.imageView3p);
        ImageView imageView4p= act.findViewById(R.id.imageView4p);
        ImageView imageView5P= act.findViewById(R.id.ImageView5P);
        TextView tuto=act.findViewById(R.id.tuto);
        LinearLayout layoutMenu=act.findViewById(R.id.layout_menu);

        ViewGroup.LayoutParams params3;

        params3 = imageView1p.getLayoutParams();
        params3.width = width / 15;params3.height = height / 15;
        imageView2p.getLayoutParams().width = width / 15;imageView2p.getLayoutParams().height = height / 15;
        imageView3p.getLayoutParams().width = width / 15;imageView3p.getLayoutParams().height = height / 15;
        imageView4p.getLayoutParams().width = width / 15;imageView4p.getLayoutParams().height = height / 15;
        imageView5P.getLayoutParams().width = width / 15;imageView5P.getLayoutParams().height = height / 15;




        FrameLayout.LayoutParams layoutParams =(FrameLayout.LayoutParams) titre.getLayoutParams();
        // Offsets from the top-left here (960, 514), while the rope method uses only a bottom
        // margin for the title.
        layoutParams.setMargins((new Double(width/2.0)).intValue(),(new Double((height/2.1))).intValue(),0,0 );
        titre.setLayoutParams(layoutParams);


        FrameLayout.LayoutParams layoutParams1 =(FrameLayout.LayoutParams) layoutMenu.getLayoutParams();
        layoutParams1.setMargins(0,0,0,(new Double(height/30)).intValue() );
        layoutMenu.setLayoutParams(layoutParams1);


        FrameLayout.LayoutParams layoutParams9bis =(FrameLayout.LayoutParams) tuto.getLayoutParams();
        // 1080/40.5 = 26.7 gives 26, which puts the tutorial text near the top.
        layoutParams9bis.setMargins((new Double(width/1.8)).intValue(),(new Double(height/40.5)).intValue(),0,0 );
        tuto.setLayoutParams(layoutParams9bis);

        // This stays white if config_recap_photo_rope runs later on the same views.
        tuto.setBackgroundColor(Color.WHITE);


        FrameLayout.LayoutParams layoutParams9ter =(FrameLayout.LayoutParams) layoutPetitsBoutonsimage.getLayoutParams();
        layoutParams9ter.setMargins((new Double(width/1.2)).intValue(),(new Double(height/10)).intValue(),0,0 );
        layoutPetitsBoutonsimage.setLayoutParams(layoutParams9ter);







        FrameLayout.LayoutParams layoutParams4 =(FrameLayout.LayoutParams)tampon.getLayoutParams();
        // 1080/1.7 = 635.3 gives 635, plus 18, for a top of 653. The stamp side is 1920/2.3 =
        // 834.8, which gives 834.
        layoutParams4.setMargins((new Double(width/2.2)).intValue(),new Double(height/1.7).intValue()+new Double(height/60).intValue(),0,0 );
        tampon.setLayoutParams(layoutParams4);
        tampon.getLayoutParams().width= (int) (width / 2.3);
        tampon.getLayoutParams().height = (int) (width / 2.3);



        FrameLayout.LayoutParams layoutParams3 =(FrameLayout.LayoutParams) layoutBigImage.getLayoutParams();
        layoutParams3.setMargins((new Double(width/3.4)).intValue(),(new Double(height/10)).intValue(),0,0 );
        layoutBigImage.setLayoutParams(layoutParams3);
        // Rotation is in degrees, and a negative value turns counterclockwise. It is applied at
        // draw time, so the margins above still place the unrotated bounds.
        layoutBigImage.setRotation((float) -10.0);

        LinearLayout.LayoutParams layoutParams2 =(LinearLayout.LayoutParams)bordBigImage.getLayoutParams();
        layoutParams2.setMargins((new Double(height/140)).intValue(),(new Double(height/140)).intValue(),(new Double(height/140)).intValue(),(new Double(height/140)).intValue() );
        bordBigImage.setLayoutParams(layoutParams2);



        ImageView imageView1 = act.findViewById(R.id.imageView1);
        ImageView imageView2 = act.findViewById(R.id.imageView2);
        ImageView imageView3 = act.findViewById(R.id.imageView3);
        ImageView imageView4 = act.findViewById(R.id.imageView4);

        // Each dimension is truncated separately: 400 x 156.
        imageView1.getLayoutParams().width=new Double(width/4.8).intValue(); imageView1.getLayoutParams().height=new Double(height/6.9).intValue();
        imageView2.getLayoutParams().width=new Double(width/4.8).intValue(); imageView2.getLayoutParams().height=new Double(height/6.9).intValue();
        imageView3.getLayoutParams().width=new Double(width/4.8).intValue(); imageView3.getLayoutParams().height=new Double(height/6.9).intValue();

        imageViewPrincipale.getLayoutParams().width=new Double(width/2.0).intValue();imageViewPrincipale.getLayoutParams().height=new Double(height/2.8).intValue();


        LinearLayout.LayoutParams layoutParams10=(LinearLayout.LayoutParams)imageView1.getLayoutParams();
        // Unlike the rope arrangement, the horizontal margins come from the width (27) and the top
        // from the height (9).
        layoutParams10.setMargins((new Double(width/70)).intValue(),(new Double(height/120)).intValue(),(new Double(width/70)).intValue(),0);
        imageView1.setLayoutParams(layoutParams10);

        LinearLayout.LayoutParams layoutParams11=(LinearLayout.LayoutParams)imageView2.getLayoutParams();
        layoutParams11.setMargins((new Double(width/70)).intValue(),(new Double(height/120)).intValue(),(new Double(width/70)).intValue(),0);
        imageView2.setLayoutParams(layoutParams11);

        LinearLayout.LayoutParams layoutParams12=(LinearLayout.LayoutParams)imageView3.getLayoutParams();
        layoutParams12.setMargins((new Double(width/70)).intValue(),(new Double(height/120)).intValue(),(new Double(width/70)).intValue(),0);
        imageView3.setLayoutParams(layoutParams12);

        LinearLayout.LayoutParams layoutParams13=(LinearLayout.LayoutParams)imageView4.getLayoutParams();
        layoutParams13.setMargins((new Double(width/70)).intValue(),(new Double(height/120)).intValue(),(new Double(width/70)).intValue(),0);
        imageView4.setLayoutParams(layoutParams13);

        petit1.getLayoutParams().height=new Double(height/4.9 ).intValue();
        petit2.getLayoutParams().height=new Double(height/4.9 ).intValue();
        petit3.getLayoutParams().height=new Double(height/4.9 ).intValue();

        FrameLayout.LayoutParams layoutParams14;

        layoutParams14=(FrameLayout.LayoutParams) petit1.getLayoutParams();
        // These are absolute offsets, not halved as in the rope method: (73, 372), (128, 568) and
        // (274, 744) for the three frames.
        layoutParams14.setMargins((new Double(width/26).intValue()),(new Double(height/2.9).intValue() ),0,0);
        petit1.setLayoutParams(layoutParams14);

        layoutParams14=(FrameLayout.LayoutParams) petit2.getLayoutParams();
        layoutParams14.setMargins((new Double(width/15).intValue()),(new Double(height/1.9).intValue() ),0,0);
        petit2.setLayoutParams(layoutParams14);

        layoutParams14=(FrameLayout.LayoutParams) petit3.getLayoutParams();
        layoutParams14.setMargins((new Double(width/7).intValue()),(new Double(height/1.45).intValue()),0,0);
        petit3.setLayoutParams(layoutParams14);

        back= (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download= (ImageButton) act.findViewById(R.id.download);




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




	@SuppressWarnings("deprecation")
	public void config_recap_photo() {
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		int widthPhoto = new Double(width/3.5).intValue();
		int heightPhoto = height/5;
		ImageView bigImageView=(ImageView) act.findViewById(R.id.imageViewBig);
		ImageView imageView1=(ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2=(ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3=(ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4=(ImageView) act.findViewById(R.id.imageView4);
		
		LinearLayout layout_Image=(LinearLayout) act.findViewById(R.id.Layout4Image);
		TextView titre=(TextView) act.findViewById(R.id.titre);
		TextView date=(TextView) act.findViewById(R.id.date);
		ImageView tampon=(ImageView) act.findViewById(R.id.tampon);
		TextView tuto=(TextView) act.findViewById(R.id.tuto);
		
		if (widthPhoto != -1 || heightPhoto != -1)
		{
			// Big image is width/2 by width/1.6: 640 x 800 on a 1280-wide display. Sizes changed
			// in place take effect with the setLayoutParams calls that follow.
			bigImageView.getLayoutParams().width = new Double(width/2).intValue();
			bigImageView.getLayoutParams().height = new Double(width/1.6).intValue();
			if (widthPhoto < heightPhoto)
			{
				imageView1.getLayoutParams().width = widthPhoto;
				imageView1.getLayoutParams().height = heightPhoto;
				imageView2.getLayoutParams().width = widthPhoto;
				imageView2.getLayoutParams().height = heightPhoto;
				imageView3.getLayoutParams().width = widthPhoto;
				imageView3.getLayoutParams().height = heightPhoto;
				imageView4.getLayoutParams().width = widthPhoto;
				imageView4.getLayoutParams().height = heightPhoto;
			}
			else
			{
				// When a tile would be at least as wide as tall, its width shrinks by a floored
				// twentieth. With 1280x800: widthPhoto 365, heightPhoto 160, so the tiles become
				// 347 wide.
				int correctionWidth = widthPhoto - (widthPhoto/20);
				imageView1.getLayoutParams().width = correctionWidth;
				imageView1.getLayoutParams().height = heightPhoto;
				imageView2.getLayoutParams().width = correctionWidth;
				imageView2.getLayoutParams().height = heightPhoto;
				imageView3.getLayoutParams().width = correctionWidth;
				imageView3.getLayoutParams().height = heightPhoto;
				imageView4.getLayoutParams().width = correctionWidth;
				imageView4.getLayoutParams().height = heightPhoto;
			}
			
			// Integer division happens before the Double wrap, so marge is floored: 1280 px gives
			// 21, and the big image gets 16 on each side.
			int marge = new Double(width/60).intValue();		
			// These casts require the image views to sit in a LinearLayout, and the FrameLayout
			// casts below require a FrameLayout parent; any other parent throws
			// ClassCastException.
			LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) bigImageView.getLayoutParams();
			p1.setMargins(marge-5, marge-5, marge-5, marge-5);
			bigImageView.setLayoutParams(p1);
			
			LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			p2.setMargins(marge, marge, marge, 0);
			imageView1.setLayoutParams(p2);
			
			LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			p3.setMargins(marge, marge, marge, 0);
			imageView2.setLayoutParams(p3);
			
			LinearLayout.LayoutParams p5 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			p5.setMargins(marge, marge, marge, 0);
			imageView3.setLayoutParams(p5);
			
			LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			p4.setMargins(marge, marge, marge, marge);
			imageView4.setLayoutParams(p4);				
		}

		FrameLayout.LayoutParams p2bis = (FrameLayout.LayoutParams) layout_Image.getLayoutParams();
		// Left margin width/1.85 puts the strip just right of the big image: 691 against 640 plus
		// two 16 px margins.
		p2bis.setMargins(new Double(width/1.85).intValue(), 12, 0, 0);
		layout_Image.setLayoutParams(p2bis);
		
		FrameLayout.LayoutParams p3bis = (FrameLayout.LayoutParams) titre.getLayoutParams();
		p3bis.setMargins(0,0, 0, new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6).intValue());
		titre.setLayoutParams(p3bis);
		FrameLayout.LayoutParams p3bisbis = (FrameLayout.LayoutParams) date.getLayoutParams();
		p3bisbis.setMargins(0,0, 0, new Double(act.getWindowManager().getDefaultDisplay().getWidth()/10).intValue());
		date.setLayoutParams(p3bisbis);
		
		// widthPhoto/5*2 is integer math: 365/5 = 73, times 2 = 146, so the stamp is 511 wide. Its
		// height is what is left of the display after 3.2 tiles: 800 - 512 = 288.
		tampon.getLayoutParams().width = widthPhoto +  new Double(widthPhoto/5*2).intValue();
		tampon.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() -  new Double(heightPhoto*3.2).intValue();
		FrameLayout.LayoutParams p4bis = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// Top margin is half the big image width plus half its height: 640 + 400 = 1040 at 1280
		// px.
		p4bis.setMargins(new Double(width/4.3).intValue(), new Double(width/2).intValue() + new Double((width/1.6)/2).intValue(), 0, 0);
		tampon.setLayoutParams(p4bis);
		
		
		LinearLayout layout_Image_p=(LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
		ImageView imageView1p=(ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p=(ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p=(ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p=(ImageView) act.findViewById(R.id.imageView4p);
		ImageView ImageView5p=(ImageView) act.findViewById(R.id.ImageView5P);
		
		// Small thumbnails are width/14 by width/10: 91 x 128 at 1280 px.
		imageView1p.getLayoutParams().width = width/14;
		imageView1p.getLayoutParams().height = width/10;
		imageView2p.getLayoutParams().width = width/14;
		imageView2p.getLayoutParams().height = width/10;
		imageView3p.getLayoutParams().width = width/14;
		imageView3p.getLayoutParams().height = width/10;
		imageView4p.getLayoutParams().width = width/14;
		imageView4p.getLayoutParams().height = width/10;
		ImageView5p.getLayoutParams().width = width/14;
		ImageView5p.getLayoutParams().height = width/10;
		
		
		FrameLayout.LayoutParams p5bis = (FrameLayout.LayoutParams) layout_Image_p.getLayoutParams();
		// These top margins come from the display width, not its height: 914 and 1066 at 1280 px.
		p5bis.setMargins(0, new Double(width/1.4).intValue(), 0, 0);
		layout_Image_p.setLayoutParams(p5bis);
		FrameLayout.LayoutParams p6bis = (FrameLayout.LayoutParams) tuto.getLayoutParams();
		p6bis.setMargins(0, new Double(width/1.2).intValue(), 0, 0);
		tuto.setLayoutParams(p6bis);
		tuto.getLayoutParams().width = new Double(width/2).intValue();

		back = (ImageButton) act.findViewById(R.id.shutdown);
		print = (ImageButton) act.findViewById(R.id.print);
		message = (ImageButton) act.findViewById(R.id.message);
		share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);
		
		// All five buttons are square with side width/6.4: 200 px at 1280 px.
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();

	}
	
	@SuppressWarnings("deprecation")
	public void config_recap_photo_wedding_double_4X2() {
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		int widthPhoto = new Double(width/3.5).intValue();
		// Tiles are width/3.5 by height/6.5: 365 x 123 at 1280x800.
		int heightPhoto = new Double(height/6.5).intValue();
		ImageView imageViewStamp=(ImageView) act.findViewById(R.id.tampon);
		ImageView imageViewStamp2=(ImageView) act.findViewById(R.id.tampon_2);
		
		ImageView imageView1=(ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2=(ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3=(ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4=(ImageView) act.findViewById(R.id.imageView4);
		ImageView imageView1_2=(ImageView) act.findViewById(R.id.imageView1_2);
		ImageView imageView2_2=(ImageView) act.findViewById(R.id.imageView2_2);
		ImageView imageView3_2=(ImageView) act.findViewById(R.id.imageView3_2);
		ImageView imageView4_2=(ImageView) act.findViewById(R.id.imageView4_2);
		
		LinearLayout layout_menu=(LinearLayout) act.findViewById(R.id.layout_menu);
		FrameLayout.LayoutParams p0bis = (FrameLayout.LayoutParams) layout_menu.getLayoutParams();
		// Zeroes whatever margins the menu layout declares.
		p0bis.setMargins(0,0,0,0);	
		layout_menu.setLayoutParams(p0bis);
		
		FrameLayout.LayoutParams p4bis = (FrameLayout.LayoutParams) imageViewStamp.getLayoutParams();
		// Left margins width/2.65 and width/1.18 place one stamp on each page: 483 and 1084 at
		// 1280 px. Both stamps tilt 10 degrees.
		p4bis.setMargins(new Double(width/2.65).intValue(),0,0, new Double(height/40).intValue());
		imageViewStamp.setLayoutParams(p4bis);
		imageViewStamp.setRotation(10);
		
		FrameLayout.LayoutParams p5bis = (FrameLayout.LayoutParams) imageViewStamp2.getLayoutParams();
		p5bis.setMargins(new Double(width/1.18).intValue(), 0, 0, new Double(height/50).intValue());
		imageViewStamp2.setLayoutParams(p5bis);
		imageViewStamp2.setRotation(10);			
		
		TextView date_2=(TextView) act.findViewById(R.id.date_2);
		FrameLayout.LayoutParams p2biss = (FrameLayout.LayoutParams) date_2.getLayoutParams();
		// date_2 starts at width/1.8 (711) and date at width/20 (64), both height/12.5 (64) above
		// the bottom. They tilt in opposite directions, -7 and 7.
		p2biss.setMargins(new Double(width/1.8).intValue(), 0, 0, new Double(height/12.5).intValue());
		date_2.setLayoutParams(p2biss);
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext());
		// Both preferences are stored as strings and parsed, so a non-numeric value throws
		// NumberFormatException. The size is applied in dip, not pixels.
		float font_size = Integer.parseInt(sharedPref.getString("pref_text_size", getSizeDefault(act)));
		date_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font_size);
		// yourPref is a 1-based index into FontList items; 0 keeps the typeface the views already
		// have.
		int font_number = Integer.parseInt(sharedPref.getString("yourPref", "1"));
		if (font_number != 0)
		{
			FontList fl = new FontList();
	        // The same parsed size and font apply to both dates, so they always match.
	        Typeface face=Typeface.createFromAsset(act.getAssets(), "fonts/" + fl.mItems.get(font_number - 1));
	        date_2.setTypeface(face);
		}
		date_2.setRotation(-7);

		TextView date=(TextView) act.findViewById(R.id.date);
		FrameLayout.LayoutParams p2bis = (FrameLayout.LayoutParams) date.getLayoutParams();
		p2bis.setMargins(new Double(width/20).intValue(), 0, 0, new Double(height/12.5).intValue());
		date.setLayoutParams(p2bis);
		date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font_size);
		if (font_number != 0)
		{
			FontList fl = new FontList();
	        Typeface face=Typeface.createFromAsset(act.getAssets(), "fonts/" + fl.mItems.get(font_number - 1));
	        date.setTypeface(face);
		}
		date.setRotation(7);
		
		if (widthPhoto != -1 || heightPhoto != -1)
		{				
			imageView1.getLayoutParams().width = widthPhoto;
			imageView1.getLayoutParams().height = heightPhoto;
			imageView2.getLayoutParams().width = widthPhoto;
			imageView2.getLayoutParams().height = heightPhoto;
			imageView3.getLayoutParams().width = widthPhoto;
			imageView3.getLayoutParams().height = heightPhoto;
			imageView4.getLayoutParams().width = widthPhoto;
			imageView4.getLayoutParams().height = heightPhoto;
			
			if (imageView1_2 !=null && imageView2_2!=null && imageView3_2!=null && imageView4_2 !=null )
			{
				imageView1_2.getLayoutParams().width = widthPhoto;
				imageView1_2.getLayoutParams().height = heightPhoto;
				imageView2_2.getLayoutParams().width = widthPhoto;
				imageView2_2.getLayoutParams().height = heightPhoto;
				imageView3_2.getLayoutParams().width = widthPhoto;
				imageView3_2.getLayoutParams().height = heightPhoto;
				imageView4_2.getLayoutParams().width = widthPhoto;
				imageView4_2.getLayoutParams().height = heightPhoto;
			}
			
		}
		// Floored before becoming a double: 800/98 gives 8.
		double marge = height/98;
		TextView titre = (TextView) act.findViewById(R.id.titre);
		
		  titre.getLayoutParams().width = new Double(width/2.5).intValue();
		  FrameLayout.LayoutParams p3bis = (FrameLayout.LayoutParams) titre.getLayoutParams();
		  // Titles are width/2.5 wide (512) at a top of height/28 (28), one at left width/25 (51)
		  // and one at width/1.9 (673).
		  p3bis.setMargins(new Double(width/25).intValue(), new Double(height/28).intValue(),0, 0);
		  titre.setLayoutParams(p3bis);	   

		  titre = (TextView) act.findViewById(R.id.titre_2);
		  titre.getLayoutParams().width = new Double(width/2.5).intValue();
		  FrameLayout.LayoutParams p3biss = (FrameLayout.LayoutParams) titre.getLayoutParams();
		  p3biss.setMargins(new Double(width/1.9).intValue(), new Double(height/28).intValue(),0, 0);
		  titre.setLayoutParams(p3biss);	
		  
			
			LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			p2.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView1.setLayoutParams(p2);
			
			LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			p3.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView2.setLayoutParams(p3);
			
			LinearLayout.LayoutParams p5 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			p5.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView3.setLayoutParams(p5);
			
			LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			p4.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView4.setLayoutParams(p4);			
			
			LinearLayout.LayoutParams p2_2 = (LinearLayout.LayoutParams) imageView1_2.getLayoutParams();
			p2_2.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView1_2.setLayoutParams(p2_2);
			
			LinearLayout.LayoutParams p3_2 = (LinearLayout.LayoutParams) imageView2_2.getLayoutParams();
			p3_2.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView2_2.setLayoutParams(p3_2);
			
			LinearLayout.LayoutParams p5_2 = (LinearLayout.LayoutParams) imageView3_2.getLayoutParams();
			p5_2.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView3_2.setLayoutParams(p5_2);
			
			LinearLayout.LayoutParams p4_2 = (LinearLayout.LayoutParams) imageView4_2.getLayoutParams();
			p4_2.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView4_2.setLayoutParams(p4_2);	
			
			LinearLayout P1 = (LinearLayout) act.findViewById(R.id.petit1) ;
			LinearLayout P2 = (LinearLayout) act.findViewById(R.id.petit2) ;
			LinearLayout P3 = (LinearLayout) act.findViewById(R.id.petit3) ;
			LinearLayout P4 = (LinearLayout) act.findViewById(R.id.petit4);
			LinearLayout P5 = (LinearLayout) act.findViewById(R.id.petit1_2);
			LinearLayout P6 = (LinearLayout) act.findViewById(R.id.petit2_2) ;
			LinearLayout P7 = (LinearLayout) act.findViewById(R.id.petit3_2) ;
			LinearLayout P8 = (LinearLayout) act.findViewById(R.id.petit4_2);
			// Each small frame is height/4.5 tall: 177 at 800 px.
			P1.getLayoutParams().height =  new Double(height/4.5).intValue();
			P2.getLayoutParams().height = new Double(height/4.5).intValue();
			P3.getLayoutParams().height = new Double(height/4.5).intValue();
			P4.getLayoutParams().height = new Double(height/4.5).intValue();
			P5.getLayoutParams().height = new Double(height/4.5).intValue();
			P6.getLayoutParams().height = new Double(height/4.5).intValue();
			P7.getLayoutParams().height = new Double(height/4.5).intValue();
			P8.getLayoutParams().height = new Double(height/4.5).intValue();
		    
			FrameLayout.LayoutParams pP1 = (FrameLayout.LayoutParams) P1.getLayoutParams();
			// P1 to P4 hang from the left edge and P5 to P8 from the right, both width/13 in. Top
			// offsets at 800 px: left 72, 228, 404, 571; right 72, 242, 394, 571.
			pP1.setMargins(new Double(width/13).intValue(), new Double(height/11).intValue(), 0, 0); 
			P1.setLayoutParams(pP1);
			FrameLayout.LayoutParams pP2 = (FrameLayout.LayoutParams) P2.getLayoutParams();
			pP2.setMargins(new Double(width/13).intValue(), new Double(height/3.5).intValue(), 0, 0); 
			P2.setLayoutParams(pP2);
			FrameLayout.LayoutParams pP3 = (FrameLayout.LayoutParams) P3.getLayoutParams();
			pP3.setMargins(new Double(width/13).intValue(), new Double(height/1.98).intValue(), 0, 0); 
			P3.setLayoutParams(pP3);
			FrameLayout.LayoutParams pP4 = (FrameLayout.LayoutParams) P4.getLayoutParams();
			pP4.setMargins(new Double(width/13).intValue(), new Double(height/1.4).intValue(), 0, 0); 
			P4.setLayoutParams(pP4);
			FrameLayout.LayoutParams pP5 = (FrameLayout.LayoutParams) P5.getLayoutParams();
			pP5.setMargins(0, new Double(height/11).intValue(), new Double(width/13).intValue(), 0); 
			P5.setLayoutParams(pP5);
			FrameLayout.LayoutParams pP6 = (FrameLayout.LayoutParams) P6.getLayoutParams();
			pP6.setMargins(0, new Double(height/3.3).intValue(), new Double(width/13).intValue(), 0); 
			P6.setLayoutParams(pP6);
			FrameLayout.LayoutParams pP7 = (FrameLayout.LayoutParams) P7.getLayoutParams();
			pP7.setMargins(0, new Double(height/2.03).intValue(), new Double(width/13).intValue(), 0); 
			P7.setLayoutParams(pP7);
			FrameLayout.LayoutParams pP8 = (FrameLayout.LayoutParams) P8.getLayoutParams();
			pP8.setMargins(0, new Double(height/1.4).intValue(), new Double(width/13).intValue(), 0); 
			P8.setLayoutParams(pP8);
		    
		    // Tilts alternate in sign down each column.
		    P1.setRotation(-3);
		    P2.setRotation(4);
		    P3.setRotation(-6);
		    P4.setRotation(7);
		    P5.setRotation(3);
		    P6.setRotation(-6);
		    P7.setRotation(5);
		    P8.setRotation(-7);
		    
		// The buttons are looked up again here so the fields point at the views of the layout now
		// shown.
		back = (ImageButton) act.findViewById(R.id.shutdown);
		print = (ImageButton) act.findViewById(R.id.print);
		message = (ImageButton) act.findViewById(R.id.message);
		share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);
		
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
	}


    /**
     * This must be set before any config method runs. Every view lookup and screen measurement
     * goes through it.
     */


    //boutons menu recap


    /***************
     * PHOTOMONTAGE
     ****************/


    /**
     * re-position recap photo for photomontage 4X_echappe
     */
    public void config_recap_photo_4X_echappe(){
        // getting screen width and height
        int blockW = (act.getWindowManager().getDefaultDisplay().getWidth() );
        int blockH = (act.getWindowManager().getDefaultDisplay().getHeight() );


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
        int blockW = (act.getWindowManager().getDefaultDisplay().getWidth() );
        int blockH = (act.getWindowManager().getDefaultDisplay().getHeight() );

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




	// The Activity owning the views passed to the public methods.

	// Buttons of the recap screen.


	/**
	 * Layout for the recap screen showing one large photo beside four small ones, a stamp, the
	 * title and date, and the button row.
	 */
	public void config_recap_photo_x1() {

		// Width and height of the screen, used to scale the image.
		int largeur_ecran = this.act.getWindowManager().getDefaultDisplay().getWidth();
		int hauteur_ecran = this.act.getWindowManager().getDefaultDisplay().getHeight();

		// Double division then truncation: 1080/3.5 = 308.57 gives 308; the height uses integer
		// division, 1920/5 = 384.
		int largeurSmall = (new Double(largeur_ecran/3.5)).intValue();
		int hauteurSmall = hauteur_ecran / 5;

		//layouts :
		LinearLayout layoutImage = (LinearLayout) act.findViewById(R.id.Layout4Image);

		//layout petits boutons :
		LinearLayout layoutPetitsBoutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

		//image :
		ImageView imageGrande = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView image1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView image2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView image3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView image4 = (ImageView) act.findViewById(R.id.imageView4);

		// Date and title
		TextView titre = (TextView) act.findViewById(R.id.titre);
		TextView date = (TextView) act.findViewById(R.id.date);

		// Stamp
		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);

		//tutorial
		TextView tuto = (TextView) act.findViewById(R.id.tuto);

		Double d;
		if ((largeurSmall != -1) || (hauteurSmall != -1)) {

			// Sizing the photos (big and small).
			//  Small and big photos don't have the same width.
			d = new Double(largeur_ecran / 1.3);
			imageGrande.getLayoutParams().width = d.intValue();
			d = new Double(hauteur_ecran / 1.4);
			imageGrande.getLayoutParams().height = d.intValue();

			// Tall small cells keep the full width; otherwise the width loses a twentieth. For
			// 1080x1920: 308 < 384, full width. For 1920x1080: 548 >= 216, so 548 - 27 = 521.
			if ( largeurSmall < hauteurSmall) {

				image1.getLayoutParams().width = largeurSmall;
				image1.getLayoutParams().height = hauteurSmall;
				image2.getLayoutParams().width = largeurSmall;
				image2.getLayoutParams().height = hauteurSmall;
				image3.getLayoutParams().width = largeurSmall;
				image3.getLayoutParams().height = hauteurSmall;
				image4.getLayoutParams().width = largeurSmall;
				image4.getLayoutParams().height = hauteurSmall;
			} else {
				int largeurSmallReduite = largeurSmall - largeurSmall / 20;
				image1.getLayoutParams().width = largeurSmallReduite;
				image1.getLayoutParams().height = hauteurSmall;
				image2.getLayoutParams().width = largeurSmallReduite;
				image2.getLayoutParams().height = hauteurSmall;
				image3.getLayoutParams().width = largeurSmallReduite;
				image3.getLayoutParams().height = hauteurSmall;
				image4.getLayoutParams().width = largeurSmallReduite;
				image4.getLayoutParams().height = hauteurSmall;
			}


			// largeur_ecran/60 is integer division before wrapping, so 1080 px gives 18.
			Double calcul = new Double(largeur_ecran / 60);
			int pixelsMarge = calcul.intValue();

			//respect des marges
			LinearLayout.LayoutParams imgPrinc = (LinearLayout.LayoutParams) imageGrande.getLayoutParams();
			// Below a 300 px width pixelsMarge is under 5 and these margins turn negative.
			imgPrinc.setMargins(pixelsMarge - 5  , pixelsMarge - 5 , pixelsMarge - 5 ,pixelsMarge - 5);
			// width and height written through getLayoutParams() above live in this same object,
			// so this call also applies them.
			imageGrande.setLayoutParams(imgPrinc);

			// The casts require each image's parent to be a LinearLayout, while the layouts set
			// below need a FrameLayout parent; another parent type throws ClassCastException.
			LinearLayout.LayoutParams img1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
			img1.setMargins(pixelsMarge, pixelsMarge, pixelsMarge, 0);
			image1.setLayoutParams(img1);

			LinearLayout.LayoutParams img2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
			img2.setMargins(pixelsMarge, pixelsMarge, pixelsMarge, 0);
			image2.setLayoutParams(img2);

			LinearLayout.LayoutParams img3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
			img3.setMargins(pixelsMarge, pixelsMarge, pixelsMarge, 0);
			image3.setLayoutParams(img3);

			LinearLayout.LayoutParams img4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
			// Only the last small photo gets a bottom margin.
			img4.setMargins(pixelsMarge, pixelsMarge, pixelsMarge, pixelsMarge);
			image4.setLayoutParams(img4);


		}

		//adaptation des margins
		FrameLayout.LayoutParams layerLayoutParams = (FrameLayout.LayoutParams)
				layoutImage.getLayoutParams();
		// 1080/1.85 = 583.78 truncates to 583, pushing the photo layout right of the left part of
		// the screen.
		d = new Double(largeur_ecran / 1.85);
		layerLayoutParams.setMargins(d.intValue() , 12,0,0);
		layoutImage.setLayoutParams(layerLayoutParams);

		//titre
		FrameLayout.LayoutParams titreLayoutParams = (FrameLayout.LayoutParams)
				titre.getLayoutParams();
		// Integer division before wrapping: 1080/6 = 180 for the title, and 1080/10 = 108 for the
		// date below.
		d = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6);
		titreLayoutParams.setMargins(0,0,0,d.intValue());
		titre.setLayoutParams(titreLayoutParams);

		//date
		FrameLayout.LayoutParams dateLayoutParams = (FrameLayout.LayoutParams)
				date.getLayoutParams();
		d = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/10);
		dateLayoutParams.setMargins(0,0,0,d.intValue());
		date.setLayoutParams(dateLayoutParams);

		//tampon
		d = (new Double((largeurSmall/5)*2));
		tampon.getLayoutParams().width = largeurSmall + d.intValue() ;

		// For hauteurSmall 384, 384 * 3.2 = 1228.8, truncated to 1228, leaving 1920 - 1228 = 692
		// px of height.
		d = new Double(hauteurSmall * 3.2);
		tampon.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - d.intValue() ;




		FrameLayout.LayoutParams tampLayoutParams = (FrameLayout.LayoutParams)
				tampon.getLayoutParams();
		d = new Double(largeur_ecran / 1.7);
		Double d2 = new Double (largeur_ecran/1.6);
		// largeur_ecran/2 is integer division but d2/2 is a double; for 1080 px the top margin is
		// 540 + 337.5, truncated to 877, and the left margin 1080/1.7 truncates to 635.
		tampLayoutParams.setMargins(d.intValue(), new Double(largeur_ecran / 2 + d2/2 ).intValue() , 0, 0);
		tampon.setLayoutParams(tampLayoutParams);

		//configuration visuelle des petits boutons :

		ImageView imagep1 = (ImageView)act.findViewById(R.id.imageView1p);
		ImageView imagep2 = (ImageView)act.findViewById(R.id.imageView2p);
		ImageView imagep3 = (ImageView)act.findViewById(R.id.imageView3p);
		ImageView imagep4 = (ImageView)act.findViewById(R.id.imageView4p);
		ImageView imagep5 = (ImageView)act.findViewById(R.id.ImageView5P);

		// Small buttons are narrower than tall: 1080/14 = 77 by 1080/10 = 108.
		int width = largeur_ecran/14;
		int height = largeur_ecran/10;
		imagep1.getLayoutParams().width = width;
		imagep1.getLayoutParams().height = height;
		imagep2.getLayoutParams().width = width;
		imagep2.getLayoutParams().height = height;
		imagep3.getLayoutParams().width = width;
		imagep3.getLayoutParams().height = height;
		imagep4.getLayoutParams().width = width;
		imagep4.getLayoutParams().height = height;
		imagep5.getLayoutParams().width = width;
		imagep5.getLayoutParams().height = height;

		FrameLayout.LayoutParams tampLayoutParams3 = (FrameLayout.LayoutParams) layoutPetitsBoutons.getLayoutParams();
		d = new Double(hauteur_ecran / 30);
		tampLayoutParams3.setMargins( 0, d.intValue(), 0, 0 );
		layoutPetitsBoutons.setLayoutParams(tampLayoutParams3);

		FrameLayout.LayoutParams tutolp = (FrameLayout.LayoutParams)tuto.getLayoutParams();
		tutolp.setMargins(0, 0,0, 0);
		tuto.setLayoutParams(tutolp);

		// Configuration of the buttons.
		back = (ImageButton) act.findViewById(R.id.shutdown);
		print = (ImageButton) act.findViewById(R.id.print);
		message = (ImageButton) act.findViewById(R.id.message);
		share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);

		// Sizing of the buttons.
		back.getLayoutParams().width = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		back.getLayoutParams().height = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		print.getLayoutParams().width = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		print.getLayoutParams().height = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		message.getLayoutParams().width = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		message.getLayoutParams().height = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		share.getLayoutParams().width = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		share.getLayoutParams().height = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		download.getLayoutParams().width = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		download.getLayoutParams().height = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
	}

/**
 * Layout for the retirement recap screen: four equal photos in a grid, a centred stamp, two titles
 * and the buttons.
 */
public void config_recap_photo_retirement() {
        int largeur_ecran = this.act.getWindowManager().getDefaultDisplay().getWidth();
        int hauteur_ecran = this.act.getWindowManager().getDefaultDisplay().getHeight();

        //tampon
        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);

        //layout boutons :
        LinearLayout layout_boutons = (LinearLayout) act.findViewById(R.id.layout_menu);
        FrameLayout.LayoutParams layerLayoutParams = (FrameLayout.LayoutParams)
                layout_boutons.getLayoutParams();
        Double d = new Double(0);
        layerLayoutParams.setMargins(d.intValue() , 0,0,0);
        layout_boutons.setLayoutParams(layerLayoutParams);

        //titre
        TextView titre = (TextView) act.findViewById(R.id.titre);
        FrameLayout.LayoutParams titreLayoutParams = (FrameLayout.LayoutParams)
                titre.getLayoutParams();
        d = new Double(hauteur_ecran/8);
        titreLayoutParams.setMargins(0,0,0,d.intValue());
        titre.setLayoutParams(titreLayoutParams);

        //tampon3
        ImageView tampon3 = (ImageView) act.findViewById(R.id.tampon3);
        FrameLayout.LayoutParams layerLayoutParams2 = (FrameLayout.LayoutParams)
                tampon3.getLayoutParams();
        // 1920/1.5 = 1280 px from the top.
        d = new Double(hauteur_ecran/1.5);
        layerLayoutParams2.setMargins(0 , d.intValue(),0,0);
        tampon3.setLayoutParams(layerLayoutParams2);

        //placement du tampon
        FrameLayout.LayoutParams layerLayoutParams3 = (FrameLayout.LayoutParams)
                tampon.getLayoutParams();
        d=new Double(hauteur_ecran/10);
        layerLayoutParams3.setMargins(0 , 0,0,d.intValue());
        tampon.setLayoutParams(layerLayoutParams3);


        //taille du tampon
        d = new Double(largeur_ecran/2.5);
        tampon.getLayoutParams().width = d.intValue();
        d = new Double(largeur_ecran/2.5);
        tampon.getLayoutParams().height = d.intValue();

        //date
        TextView date = (TextView) act.findViewById(R.id.date);
        FrameLayout.LayoutParams dateLayoutParams = (FrameLayout.LayoutParams)
                date.getLayoutParams();
        // dateMarginX also serves as titre2's right margin. For 1080x1920: 43 and 96.
        int dateMarginX = largeur_ecran/25;
        int dateMarginY = hauteur_ecran/20;
        dateLayoutParams.setMargins(0,0,dateMarginX,dateMarginY);
        date.setLayoutParams(dateLayoutParams);

        // Retrieving the default text size.
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext());
        // parseInt throws NumberFormatException if the stored preference is not an integer string.
        int textSize = Integer.parseInt(SP.getString("pref_text_size", getSizeDefault(act)));
        date.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize-10);

        // Retrieving the font.
        // A value of 0 in yourPref means no font.
        String fontString = SP.getString("yourPref", "1");
        int fontId = Integer.parseInt(fontString);
        // 0 skips setting a typeface, leaving the view's existing one.
        if (fontId != 0) {
            FontList fl = new FontList();
            Typeface font = Typeface.createFromAsset(act.getAssets(),
                    "fonts/" + fl.mItems.get(fontId-1));
            date.setTypeface(font);
        }

        //titre2
        TextView titre2 = (TextView) act.findViewById(R.id.titre4);
        FrameLayout.LayoutParams titre2LayoutParams = (FrameLayout.LayoutParams)
                titre2.getLayoutParams();
        // Integer division by -12 yields a negative left margin, pulling titre2 past its parent's
        // left edge; for 1080 px it is -90.
        d = new Double(largeur_ecran/-12);
        titre2LayoutParams.setMargins(d.intValue(),0,dateMarginX,(new Double(hauteur_ecran/12)).intValue());
        titre2.setLayoutParams(titre2LayoutParams);

        // Text size of the second title.
        textSize = textSize-33 +14 ;
        titre2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // Retrieving the font.
        // A value of 0 in yourPref means no font.
        if (fontId != 0) {
            FontList fl = new FontList();
            Typeface font = Typeface.createFromAsset(act.getAssets(),
                    "fonts/" + fl.mItems.get(fontId-1));
            titre2.setTypeface(font);
        }


        ImageView image1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView image2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView image3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView image4 = (ImageView) act.findViewById(R.id.imageView4);

        // Each photo is 432 by 640 px for a 1080x1920 display.
        image1.getLayoutParams().width = new Double(largeur_ecran/2.5).intValue();
        d= new Double(hauteur_ecran / 3);
        image1.getLayoutParams().height = d.intValue();


        image2.getLayoutParams().width = new Double(largeur_ecran/2.5).intValue();
        d= new Double(hauteur_ecran / 3);
        image2.getLayoutParams().height = d.intValue();


        image3.getLayoutParams().width = new Double(largeur_ecran/2.5).intValue();
        d= new Double(hauteur_ecran / 3);
        image3.getLayoutParams().height = d.intValue();


        image4.getLayoutParams().width = new Double(largeur_ecran/2.5).intValue();
        d= new Double(hauteur_ecran / 3);
        image4.getLayoutParams().height = d.intValue();







        // Resets to zero any margins these params already carry.
        LinearLayout.LayoutParams img1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        img1.setMargins(0, 0, 0, 0);
        image1.setLayoutParams(img1);

        LinearLayout.LayoutParams img2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        img2.setMargins(0, 0, 0, 0);
        image2.setLayoutParams(img2);

        LinearLayout.LayoutParams img3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        img3.setMargins(0, 0, 0, 0);
        image3.setLayoutParams(img3);

        LinearLayout.LayoutParams img4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        img4.setMargins(0, 0, 0, 0);
        image4.setLayoutParams(img4);


        LinearLayout petit1 =(LinearLayout) act.findViewById(R.id.petit1);
        LinearLayout petit2 =(LinearLayout) act.findViewById(R.id.petit2);
        LinearLayout petit3 =(LinearLayout) act.findViewById(R.id.petit3);
        LinearLayout petit4 =(LinearLayout) act.findViewById(R.id.petit4);

        // Top margin of the upper small photos: half of the title's bottom margin.
        int petitsHautMarge = new Double(hauteur_ecran/8).intValue() / 2;

        FrameLayout.LayoutParams petit1Params = (FrameLayout.LayoutParams)petit1.getLayoutParams();
        // d is reused as petit2's and petit3's right margin and petit4's left margin, so the four
        // small layouts sit mirrored; it must not be reassigned before line 378. For 1080 px,
        // 1080/13 = 83.
        d = new Double(largeur_ecran/13);
        petit1Params.setMargins(d.intValue(), petitsHautMarge, 0, 0);
        petit1.setLayoutParams(petit1Params);

        FrameLayout.LayoutParams petit2Params = (FrameLayout.LayoutParams)petit2.getLayoutParams();
        petit2Params.setMargins(0, petitsHautMarge, d.intValue(), 0);
        petit2.setLayoutParams(petit2Params);

        FrameLayout.LayoutParams petit3Params = (FrameLayout.LayoutParams)petit3.getLayoutParams();
        // Lower row top margin: 1920/2.4 = 800.
        Double dBas = new Double(hauteur_ecran / 2.4);
        petit3Params.setMargins(0, dBas.intValue(), d.intValue(), 0);
        petit3.setLayoutParams(petit3Params);

        FrameLayout.LayoutParams petit4Params = (FrameLayout.LayoutParams)petit4.getLayoutParams();
        petit4Params.setMargins(d.intValue(), dBas.intValue(), 0, 0);
        petit4.setLayoutParams(petit4Params);

        // Sizing of the buttons.
        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);
        back.getLayoutParams().width = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        back.getLayoutParams().height = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        print.getLayoutParams().width = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        print.getLayoutParams().height = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        message.getLayoutParams().width = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        message.getLayoutParams().height = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        share.getLayoutParams().width = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        share.getLayoutParams().height = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        download.getLayoutParams().width = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        download.getLayoutParams().height = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
    }




    /** sizes and positions the recap screen views for the full-width single photo layout*/
    public  void config_recap_photo_x1_full(){

        // All sizes and margins in this class are raw pixels derived from the display size. The
        // examples assume 1080x1920.
        int Swidth = act.getWindowManager().getDefaultDisplay().getWidth();
        int h = act.getWindowManager().getDefaultDisplay().getHeight();

        double resized = (double) Swidth;
        // Uses double division, so 1080/3.5 = 308.57 truncates to 308. Rheight is integer
        // division: 1920/5 = 384.
        int Rwidth = new Double(Swidth/3.5).intValue();
        int Rheight = h / 5;

        LinearLayout Llayout_img = (LinearLayout) act.findViewById(R.id.Layout4Image);

        ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);

        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        TextView tit = (TextView) act.findViewById(R.id.titre);
        TextView dat = (TextView) act.findViewById(R.id.date);
        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
        TextView tuto = (TextView) act.findViewById(R.id.tuto);

        if(Rwidth!=-1 || Rheight!=-1){

            // Fields are changed in place on the view's own params object. The new size only takes
            // effect at the next layout pass, which setLayoutParams further down requests.
            ViewGroup.LayoutParams para1 = imageViewBig.getLayoutParams();
            int width = new Double(resized).intValue();
            para1.width = width;
            para1 = imageViewBig.getLayoutParams();
            int height = new Double(h).intValue();
            para1.height = height;

            // Thumbnails keep the full Rwidth only when it is below Rheight. At 1080x1920 that is
            // 308 < 384. Otherwise they lose a twentieth of their width.
            if (Rwidth < Rheight) {

                para1 = imageView1.getLayoutParams();
                para1.width = Rwidth;
                para1 = imageView1.getLayoutParams();
                para1.height = Rheight;
                para1 = imageView2.getLayoutParams();
                para1.width = Rwidth;
                para1 = imageView2.getLayoutParams();
                para1.height = Rheight;
                para1 = imageView3.getLayoutParams();
                para1.width = Rwidth;
                para1 = imageView3.getLayoutParams();
                para1.height = Rheight;
                para1 = imageView4.getLayoutParams();
                para1.width = Rwidth;
                para1 = imageView4.getLayoutParams();
                para1.height = Rheight;

            } else {
                // At 1920x1080, Rwidth 548 and Rheight 216 give Hd05 27 and hdif 521.
                int Hd05 = Rwidth / 20;
                int hdif = Rwidth - Hd05;

                para1 = imageView1.getLayoutParams();
                para1.width = hdif;
                para1 = imageView1.getLayoutParams();
                para1.height = Rheight;
                para1 = imageView2.getLayoutParams();
                para1.width = hdif;
                para1 = imageView2.getLayoutParams();
                para1.height = Rheight;
                para1 = imageView3.getLayoutParams();
                para1.width = hdif;
                para1 = imageView3.getLayoutParams();
                para1.height = Rheight;
                para1 = imageView4.getLayoutParams();
                para1.width = hdif;
                para1 = imageView4.getLayoutParams();
                para1.height = Rheight;
            }

            // Swidth/60 is integer division, so the value is already truncated before the Double
            // wrap. 1080 gives 18.
            int i = new Double(Swidth/60).intValue();

            // These casts assume the big image and the four thumbnails sit inside a LinearLayout.
            // Under any other parent they throw ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageViewBig.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            imageViewBig.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            imageView1.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            imageView2.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            imageView3.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
            // Only the last thumbnail also gets a bottom margin.
            lp.setMargins(i, i, i, i);
            imageView4.setLayoutParams(lp);

        }

        // The FrameLayout casts below assume these views are direct children of a FrameLayout.
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) Llayout_img.getLayoutParams();
        // Left margin 1080/1.85 = 583, top fixed at 12 px.
        int topi = new Double(resized / 1.85).intValue();
        lp2.setMargins(topi, 12, 0, 0);
        Llayout_img.setLayoutParams(lp2);

        FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) tit.getLayoutParams();
        // Bottom margin is width/6 in integer division: 180.
        lp3.setMargins(0, 0, 0, new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6).intValue());
        tit.setLayoutParams(lp3);

        FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) dat.getLayoutParams();
        lp4.setMargins(0, 0, 0, new Double(act.getWindowManager().getDefaultDisplay().getWidth()/10).intValue());
        dat.setLayoutParams(lp4);

        ViewGroup.LayoutParams lp8 = tampon.getLayoutParams();
        // (Rwidth/5)*2 truncates before doubling: 308/5 = 61, so the width is 308 + 122 = 430.
        lp8.width = Rwidth + new Double((Rwidth/5)*2).intValue();

        lp8 = tampon.getLayoutParams();
        // 3.2*384 = 1228.8 truncates to 1228, leaving a height of 1920 - 1228 = 692.
        lp8.height = act.getWindowManager().getDefaultDisplay().getHeight()-new Double(3.2*Rheight).intValue();

        FrameLayout.LayoutParams lp7 = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // Left is 1080/1.7 = 635. Top is 540 + (675/2 = 337.5 → 337) = 877.
        lp7.setMargins(new Double(resized/1.7).intValue(),Swidth/2+new Double((resized/1.6)/2).intValue(), 0, 0);
        tampon.setLayoutParams(lp7);

        LinearLayout ll_buttons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

        ImageView PetBtimg1 = (ImageView) act.findViewById(R.id.imageView1p);
        ImageView PetBtimg2 = (ImageView) act.findViewById(R.id.imageView2p);
        ImageView PetBtimg3 = (ImageView) act.findViewById(R.id.imageView3p);
        ImageView PetBtimg4 = (ImageView) act.findViewById(R.id.imageView4p);
        ImageView PetBtimg5 = (ImageView) act.findViewById(R.id.ImageView5P);

        // No setLayoutParams follows for these five views. Their new sizes apply the next time
        // they are laid out.
        ViewGroup.LayoutParams lppb = PetBtimg1.getLayoutParams();
        // Small buttons are 77 wide and 108 tall at width 1080. Both sizes come from the width.
        int widthb = Swidth / 14;
        lppb.width = widthb;
        lppb = PetBtimg1.getLayoutParams();
        int heightb = Swidth / 10;
        lppb.height = heightb;

        lppb = PetBtimg2.getLayoutParams();
        lppb.width = widthb;
        lppb = PetBtimg2.getLayoutParams();
        lppb.height = heightb;

        lppb = PetBtimg3.getLayoutParams();
        lppb.width = widthb;
        lppb = PetBtimg3.getLayoutParams();
        lppb.height = heightb;

        lppb = PetBtimg4.getLayoutParams();
        lppb.width = widthb;
        lppb = PetBtimg4.getLayoutParams();
        lppb.height = heightb;

        lppb = PetBtimg5.getLayoutParams();
        lppb.width = widthb;
        lppb = PetBtimg5.getLayoutParams();
        lppb.height = heightb;

        FrameLayout.LayoutParams lpp8 = (FrameLayout.LayoutParams) ll_buttons.getLayoutParams();
        // Top margin is h/30 = 64.
        lpp8.setMargins(0, new Double(h/ 30).intValue(), 0, 0);
        ll_buttons.setLayoutParams(lpp8);

        FrameLayout.LayoutParams lp9 = (FrameLayout.LayoutParams) tuto.getLayoutParams();
        lp9.setMargins(0, 0, 0, 0);
        tuto.setLayoutParams(lp9);

        back= (ImageButton) act.findViewById(R.id.shutdown);
        print= (ImageButton) act.findViewById(R.id.print);
        message= (ImageButton) act.findViewById(R.id.message);
        share= (ImageButton) act.findViewById(R.id.share);
        download= (ImageButton) act.findViewById(R.id.download);

        // Action buttons are square at width/6.4 = 168.75 → 168.
        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
    }

    /** sizes and positions the recap screen views for the white layout, hiding the tutorial text*/
    public void config_recap_photo_white(){

        int Swidth = act.getWindowManager().getDefaultDisplay().getWidth();
        int h = act.getWindowManager().getDefaultDisplay().getHeight();

        double resized = (double) Swidth;
        int Rwidth = new Double(Swidth/3.5).intValue();
        int Rheight = h / 5;

        LinearLayout Llayout_img = (LinearLayout) act.findViewById(R.id.Layout4Image);

        ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);

        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        ImageView tampon3 = (ImageView) act.findViewById(R.id.tampon3);

        TextView tit = (TextView) act.findViewById(R.id.titre);
        TextView dat = (TextView) act.findViewById(R.id.date);
        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
        TextView tuto = (TextView) act.findViewById(R.id.tuto);

        // INVISIBLE hides the text but keeps its space in the layout, unlike GONE.
        tuto.setVisibility(View.INVISIBLE);

         if(Rwidth!=-1 || Rheight!=-1){

            ViewGroup.LayoutParams para1 = imageViewBig.getLayoutParams();
            // Big image is 540 wide and 1080/1.6 = 675 tall. Both depend on width only.
            int width = new Double(resized/2).intValue();
            para1.width = width;
            para1 = imageViewBig.getLayoutParams();
            int height = new Double(resized/1.6).intValue();
            para1.height = height;

            int wth = new Double(resized/3.1).intValue();
            int wts = Rwidth;
            // 1920/4.7 = 408.5 truncates to 408. This height replaces Rheight for the thumbnails
            // here.
            int hth = new Double(h / 4.7).intValue();

            {
                para1 = imageView1.getLayoutParams();
                para1.width = wts;
                para1 = imageView1.getLayoutParams();
                para1.height = hth;
                para1 = imageView2.getLayoutParams();
                para1.width = wts;
                para1 = imageView2.getLayoutParams();
                para1.height = hth;
                para1 = imageView3.getLayoutParams();
                para1.width = wts;
                para1 = imageView3.getLayoutParams();
                para1.height = hth;
                para1 = imageView4.getLayoutParams();
                para1.width = wts;
                para1 = imageView4.getLayoutParams();
                para1.height = hth;
            }

            int i = new Double(Swidth / 60).intValue();

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageViewBig.getLayoutParams();
            // The margin is i-5, which is 13 at width 1080. Below a width of 300, i is under 5 and
            // the margin goes negative.
            lp.setMargins(i-5, i-5, i-5, i-5);
            imageViewBig.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            imageView1.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            imageView2.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            imageView3.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
            lp.setMargins(i, i, i, i);
            imageView4.setLayoutParams(lp);
        }

        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) Llayout_img.getLayoutParams();
        int topi = new Double(resized / 20).intValue();
        // Left margin 1080/20 = 54, top 1920/35 = 54.
        lp2.setMargins(topi,new Double(h / 35).intValue(), 0, 0);
        Llayout_img.setLayoutParams(lp2);

        FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) tit.getLayoutParams();
        // Title margins are 1080/2.6 = 415 left and 1920/2.5 = 768 top.
        lp3.setMargins(new Double(act.getWindowManager().getDefaultDisplay().getWidth()/2.6).intValue(), new Double(act.getWindowManager().getDefaultDisplay().getHeight()/2.5).intValue(), 0, 0);
        tit.setLayoutParams(lp3);

        FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) dat.getLayoutParams();
        // Date margins are 1080/13 = 83 left and 1920/22 = 87 top.
        lp4.setMargins(new Double(act.getWindowManager().getDefaultDisplay().getWidth()/13).intValue(), new Double(act.getWindowManager().getDefaultDisplay().getHeight()/22).intValue(), 0, 0);
        dat.setLayoutParams(lp4);

        // Set on the same params object just passed to setLayoutParams, so it applies at the next
        // layout pass. Width 337.
        dat.getLayoutParams().width = new Double(resized/3.2).intValue();

        // This width follows the screen height, not the width: 1920/3 = 640.
        tampon.getLayoutParams().width = new Double(h/3).intValue();

        tampon.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight()-new Double(3.2*Rheight).intValue();

        FrameLayout.LayoutParams lp7 = (FrameLayout.LayoutParams) tampon3.getLayoutParams();
        // Left 415, top 1920/2.6 = 738.
        lp7.setMargins(new Double(act.getWindowManager().getDefaultDisplay().getWidth()/2.6).intValue(),new Double(act.getWindowManager().getDefaultDisplay().getHeight()/2.6).intValue(), 0, 0);
        tampon3.setLayoutParams(lp7);

        // 1080/5 = 216 wide, and 384 tall from Rheight.
        tampon3.getLayoutParams().width = new Double(Swidth / 5).intValue();
        tampon3.getLayoutParams().height = new Double(Rheight).intValue();

        FrameLayout.LayoutParams lp8 = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // Left 1080/4.3 = 251. Top is 877, the same formula as the full layout.
        lp8.setMargins(new Double(resized/4.3).intValue(), Swidth/2+new Double((resized/1.6)/2).intValue(), 0, 0);
        tampon.setLayoutParams(lp8);

        back= (ImageButton) act.findViewById(R.id.shutdown);
        print= (ImageButton) act.findViewById(R.id.print);
        message= (ImageButton) act.findViewById(R.id.message);
        share= (ImageButton) act.findViewById(R.id.share);
        download= (ImageButton) act.findViewById(R.id.download);

        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
    }



    /**
     * Layout pass for the white recap screen. Sizes changed through getLayoutParams() without a
     * later setLayoutParams are applied at the next layout pass.
     */
    public void config_recap_photo_white2(){

        int dispWidth=act.getWindowManager().getDefaultDisplay().getWidth();
        int dispHeight=act.getWindowManager().getDefaultDisplay().getHeight();
        LinearLayout  mLayout = act.findViewById(R.id.Layout4Image);
        ImageView mImage = act.findViewById(R.id.imageViewBig);
        ImageView mImage1 = act.findViewById(R.id.imageView1);
        ImageView mImage2 = act.findViewById(R.id.imageView2);
        ImageView mImage3 = act.findViewById(R.id.imageView3);
        ImageView mImage4 = act.findViewById(R.id.imageView4);
        ImageView mImageTampon = act.findViewById(R.id.tampon3);
        TextView  mTitre = act.findViewById(R.id.titre);
        TextView  mDate = act.findViewById(R.id.date);
        ImageView tamponImage= act.findViewById(R.id.tampon);
        TextView tuto = act.findViewById(R.id.tuto);
        // The test fails only when both quotients equal -1. That needs negative display sizes
        // (width -4 to -6 and height -5 to -9), so on any real display the sizing below runs.
        if (!(((new Double(dispWidth / 3.5)).intValue()==-1)&&((dispHeight / 5)==-1))){

            // On 1920x1080 the big image is 914x400 (1920/2.1 = 914.3, 1080/2.7 = 400).
            mImage.getLayoutParams().width = (new Double(dispWidth / 2.1)).intValue();
            mImage.getLayoutParams().height = (new Double(dispHeight / 2.7)).intValue();
            // On 1920x1080 each thumbnail is 548x229 (548.6 and 229.8 truncated).
            mImage1.getLayoutParams().width = (new Double(dispWidth / 3.5)).intValue();
            mImage2.getLayoutParams().width = (new Double(dispWidth / 3.5)).intValue();
            mImage3.getLayoutParams().width = (new Double(dispWidth / 3.5)).intValue();
            mImage4.getLayoutParams().width = (new Double(dispWidth / 3.5)).intValue();

            mImage1.getLayoutParams().height = (new Double(dispHeight / 4.7)).intValue();
            mImage2.getLayoutParams().height = (new Double(dispHeight / 4.7)).intValue();
            mImage3.getLayoutParams().height = (new Double(dispHeight / 4.7)).intValue();
            mImage4.getLayoutParams().height = (new Double(dispHeight / 4.7)).intValue();


            // dispWidth / 60 is integer division done before boxing, so the remainder is dropped:
            // 1920 gives 32 and 1919 gives 31.
            int marge = (new Double(dispWidth / 60)).intValue();
            // This is the same params object whose width and height were set above, so
            // setLayoutParams keeps those sizes along with the margins. The cast requires
            // imageViewBig's parent to be a LinearLayout; any other parent throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImage.getLayoutParams();
            // The big image margin is 5 px less than marge (32 gives 27). Below 300 px of width
            // marge is under 5 and these margins go negative.
            params.setMargins(marge - 5, marge - 5, marge - 5, marge - 5); //left, top, right, bottom
            mImage.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mImage1.getLayoutParams();
            // Thumbnails 1 to 3 get no bottom margin and the last gets all four, so in a vertical
            // stack neighbours are separated by a single marge.
            params1.setMargins(marge, marge, marge, 0); //left, top, right, bottom
            mImage1.setLayoutParams(params1);

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mImage2.getLayoutParams();
            params2.setMargins(marge, marge, marge, 0); //left, top, right, bottom
            mImage2.setLayoutParams(params2);

            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) mImage3.getLayoutParams();
            params3.setMargins(marge, marge, marge, 0); //left, top, right, bottom
            mImage3.setLayoutParams(params3);

            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) mImage4.getLayoutParams();
            params4.setMargins(marge, marge, marge, marge); //left, top, right, bottom
            mImage4.setLayoutParams(params4);

        }

        LinearLayout LayoutBigImage = act.findViewById(R.id.LayoutBigImage);
        // The FrameLayout casts from here on require each view to sit directly in a FrameLayout; a
        // different parent type throws ClassCastException.
        FrameLayout.LayoutParams paramsImageBig = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();
        // On 1920x1080 this gives left 738 and top 600.
        paramsImageBig.setMargins((new Double(dispWidth/2.6)).intValue(),(new Double(dispHeight/1.8)).intValue(), 0, 0); //left, top, right, bottom
        LayoutBigImage.setLayoutParams(paramsImageBig);

        FrameLayout.LayoutParams paramsImage = (FrameLayout.LayoutParams) mLayout.getLayoutParams();
        paramsImage.setMargins((new Double(dispWidth/20)).intValue(),(new Double(dispHeight/35)).intValue(), 0, 0); //left, top, right, bottom
        mLayout.setLayoutParams(paramsImage);

        FrameLayout.LayoutParams paramstitre = (FrameLayout.LayoutParams) mTitre.getLayoutParams();

        paramstitre.setMargins((new Double(act.getWindowManager().getDefaultDisplay().getWidth()/2.6)).intValue(),(new Double(act.getWindowManager().getDefaultDisplay().getHeight()/2.8)).intValue(), 0, 0); //left, top, right, bottom
        mTitre.setLayoutParams(paramstitre);

        /* tampon photobooth */
        FrameLayout.LayoutParams paramsdateh = (FrameLayout.LayoutParams) mDate.getLayoutParams();
        paramsdateh.setMargins((new Double(act.getWindowManager().getDefaultDisplay().getWidth()/13)).intValue(),(new Double(act.getWindowManager().getDefaultDisplay().getHeight()/22)).intValue(), 0, 0); //left, top, right, bottom
        mDate.setLayoutParams(paramsdateh);
        // The width is set on the params object already passed to setLayoutParams, so it takes
        // effect at the next layout pass.
        mDate.getLayoutParams().width = (new Double(dispWidth/3.2)).intValue();

        // The stamp width comes from the display height, not the width. dispHeight/3 is integer
        // division, so 1080 gives 360.
        tamponImage.getLayoutParams().width = (new Double(dispHeight/3)).intValue();
        // dispHeight/5 is truncated before the multiply. 1080 gives 216, and 3.2*216 = 691.2
        // truncates to 691, so the height is 1080 - 691 = 389, roughly 36% of the display height.
        tamponImage.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight()-(new Double(3.2*(dispHeight/5))).intValue();

        FrameLayout.LayoutParams paramstampimg = (FrameLayout.LayoutParams) mImageTampon.getLayoutParams();
        paramstampimg.setMargins((new Double(act.getWindowManager().getDefaultDisplay().getWidth()/2.6)).intValue(),(new Double(act.getWindowManager().getDefaultDisplay().getHeight()/2.9)).intValue(), 0, 0); //left, top, right, bottom
        mImageTampon.setLayoutParams(paramstampimg);
        mImageTampon.getLayoutParams().width = (new Double(dispWidth/5)).intValue();
        mImageTampon.getLayoutParams().height = (new Double(dispHeight/5)).intValue();

        FrameLayout.LayoutParams paramstamp = (FrameLayout.LayoutParams) tamponImage.getLayoutParams();
        paramstamp.setMargins((new Double(dispWidth/4.3)).intValue(),0,0,0); //left, top, right, bottom
        tamponImage.setLayoutParams(paramstamp);

        LinearLayout layout_petits_boutonsimage = act.findViewById(R.id.layout_petits_boutonsimage);
        ImageView imageView1p = act.findViewById(R.id.imageView1p);
        ImageView imageView2p = act.findViewById(R.id.imageView2p);
        ImageView imageView3p = act.findViewById(R.id.imageView3p);
        ImageView imageView4p = act.findViewById(R.id.imageView4p);
        ImageView ImageView5P = act.findViewById(R.id.ImageView5P);
        // Both sides of the small icons come from the width by integer division: 1920 gives
        // 137x192.
        imageView1p.getLayoutParams().width  = (dispWidth/14);
        imageView1p.getLayoutParams().height  = (dispWidth/10);
        imageView2p.getLayoutParams().width  = (dispWidth/14);
        imageView2p.getLayoutParams().height  = (dispWidth/10);
        imageView3p.getLayoutParams().width  = (dispWidth/14);
        imageView3p.getLayoutParams().height  = (dispWidth/10);
        imageView4p.getLayoutParams().width  = (dispWidth/14);
        imageView4p.getLayoutParams().height  = (dispWidth/10);
        ImageView5P.getLayoutParams().width  = (dispWidth/14);
        ImageView5P.getLayoutParams().height  = (dispWidth/10);


        FrameLayout.LayoutParams paramsetitsboutons = (FrameLayout.LayoutParams) layout_petits_boutonsimage.getLayoutParams();
        paramsetitsboutons.setMargins((new Double(dispWidth/1.25)).intValue(),(new Double(dispHeight/16)).intValue(),0,0); //left, top, right, bottom
        layout_petits_boutonsimage.setLayoutParams(paramsetitsboutons);

        back = act.findViewById(R.id.shutdown);
        print = act.findViewById(R.id.print);
        message = act.findViewById(R.id.message);
        share = act.findViewById(R.id.share);
        download = act.findViewById(R.id.download);

        // The action buttons are square with side width/6.4, so 1920 gives 300.
        back.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        back.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        print.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        print.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        message.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        message.getLayoutParams().height =  (new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        share.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        share.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        download.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        download.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();


    }

    /**
     * Landscape layout for the single-photo recap. The action buttons and the small-icon heights
     * follow the display height here, where config_recap_photo_white2 uses the width.
     */
    public void config_recap_photo_1x_land(){

        int dispWidth=act.getWindowManager().getDefaultDisplay().getWidth();
        int dispHeight=act.getWindowManager().getDefaultDisplay().getHeight();

        LinearLayout  mLayout = act.findViewById(R.id.Layout4Image);

        FrameLayout.LayoutParams paramsImage = (FrameLayout.LayoutParams) mLayout.getLayoutParams();
        // The thumbnail strip starts at about 59% of the height: 1080 gives a top margin of 635.
        paramsImage.setMargins(0,(new Double(dispHeight/1.7)).intValue(), 0, 0); //left, top, right, bottom
        mLayout.setLayoutParams(paramsImage);


        ImageView mImage = act.findViewById(R.id.imageViewBig);
        ImageView tamponImage= act.findViewById(R.id.tampon);
        LinearLayout LayoutBigImage = act.findViewById(R.id.LayoutBigImage);
        LinearLayout BordBigImage = act.findViewById(R.id.BordBigImage);

        LinearLayout layout_petits_boutonsimage = act.findViewById(R.id.layout_petits_boutonsimage);
        ImageView imageView1p = act.findViewById(R.id.imageView1p);
        ImageView imageView2p = act.findViewById(R.id.imageView2p);
        ImageView imageView3p = act.findViewById(R.id.imageView3p);
        ImageView imageView4p = act.findViewById(R.id.imageView4p);
        ImageView ImageView5P = act.findViewById(R.id.ImageView5P);
        TextView tuto = act.findViewById(R.id.tuto);
        LinearLayout layout_menu= act.findViewById(R.id.layout_menu);

        imageView1p.getLayoutParams().width  = (dispWidth/17);
        imageView1p.getLayoutParams().height  = (dispHeight/12);
        imageView2p.getLayoutParams().width  = (dispWidth/17);
        imageView2p.getLayoutParams().height  = (dispHeight/12);
        imageView3p.getLayoutParams().width  = (dispWidth/17);
        imageView3p.getLayoutParams().height  = (dispHeight/12);
        imageView4p.getLayoutParams().width  = (dispWidth/17);
        imageView4p.getLayoutParams().height  = (dispHeight/12);
        ImageView5P.getLayoutParams().width  = (dispWidth/17);
        ImageView5P.getLayoutParams().height  = (dispHeight/12);

        FrameLayout.LayoutParams paramsetmenu = (FrameLayout.LayoutParams) layout_menu.getLayoutParams();
        paramsetmenu.setMargins(0,0,0,(new Double(dispHeight/13)).intValue()); //left, top, right, bottom
        layout_menu.setLayoutParams(paramsetmenu);

        FrameLayout.LayoutParams paramstuto = (FrameLayout.LayoutParams) tuto.getLayoutParams();
        // Zeroing the margins clears any left by the layout file or by an earlier call on the same
        // view.
        paramstuto.setMargins(0,0,0,0); //left, top, right, bottom
        tuto.setLayoutParams(paramstuto);

        FrameLayout.LayoutParams paramsetitsboutons = (FrameLayout.LayoutParams) layout_petits_boutonsimage.getLayoutParams();
        paramsetitsboutons.setMargins((new Double(dispWidth/1.5)).intValue(),(new Double(dispHeight/1.3)).intValue(),0,0); //left, top, right, bottom
        layout_petits_boutonsimage.setLayoutParams(paramsetitsboutons);

        FrameLayout.LayoutParams paramstamp = (FrameLayout.LayoutParams) tamponImage.getLayoutParams();
        paramstamp.setMargins((new Double(dispWidth/100)).intValue(),(new Double(dispHeight/1.9)).intValue(), 0, 0); //left, top, right, bottom
        tamponImage.setLayoutParams(paramstamp);
        // The stamp is square with its side taken from the width: 1920 gives 533.
        tamponImage.getLayoutParams().width = (new Double(dispWidth/3.6)).intValue();
        tamponImage.getLayoutParams().height = (new Double(dispWidth/3.6)).intValue();

        FrameLayout.LayoutParams paramsImageBig = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();
        paramsImageBig.setMargins(0,(new Double(dispHeight/50)).intValue(), 0, 0); //left, top, right, bottom
        LayoutBigImage.setLayoutParams(paramsImageBig);

        LinearLayout.LayoutParams paramsImageBord = (LinearLayout.LayoutParams) BordBigImage.getLayoutParams();
        // Integer division, so 1080 gives a 10 px border on every side.
        int borderm=(new Double(dispHeight/100)).intValue();
        paramsImageBord.setMargins(borderm,borderm,borderm,borderm); //left, top, right, bottom
        BordBigImage.setLayoutParams(paramsImageBord);



        ImageView mImage1 = act.findViewById(R.id.imageView1);
        ImageView mImage2 = act.findViewById(R.id.imageView2);
        ImageView mImage3 = act.findViewById(R.id.imageView3);
        ImageView mImage4 = act.findViewById(R.id.imageView4);

        // On 1920x1080 each thumbnail is 421x308.
        mImage1.getLayoutParams().width = (new Double(dispWidth/4.55)).intValue();
        mImage1.getLayoutParams().height = (new Double(dispHeight/3.5)).intValue();
        mImage2.getLayoutParams().width = (new Double(dispWidth/4.55)).intValue();
        mImage2.getLayoutParams().height = (new Double(dispHeight/3.5)).intValue();
        mImage3.getLayoutParams().width = (new Double(dispWidth/4.55)).intValue();
        mImage3.getLayoutParams().height = (new Double(dispHeight/3.5)).intValue();
        mImage4.getLayoutParams().width = (new Double(dispWidth/4.55)).intValue();
        mImage4.getLayoutParams().height = (new Double(dispHeight/3.5)).intValue();

        // On 1920x1080 the big image is 1371x771.
        mImage.getLayoutParams().width = (new Double(dispWidth/1.4)).intValue();
        mImage.getLayoutParams().height = (new Double(dispHeight/1.4)).intValue();
        // Smaller than config_recap_photo_white2's /60: 1920 gives 27, so the big image margin is
        // 22. Under 350 px of width it goes negative.
        int marge = (new Double(dispWidth/70)).intValue();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImage.getLayoutParams();
        params.setMargins(marge - 5, marge - 5, marge - 5, marge - 5); //left, top, right, bottom
        mImage.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mImage1.getLayoutParams();
        // Thumbnails 1 to 3 get no right margin and the last gets all four, so in a horizontal row
        // neighbours are separated by a single marge.
        params1.setMargins(marge, marge, 0, marge); //left, top, right, bottom
        mImage1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mImage2.getLayoutParams();
        params2.setMargins(marge, marge, 0, marge); //left, top, right, bottom
        mImage2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) mImage3.getLayoutParams();
        params3.setMargins(marge, marge, 0, marge); //left, top, right, bottom
        mImage3.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) mImage4.getLayoutParams();
        params4.setMargins(marge, marge, marge, marge); //left, top, right, bottom
        mImage4.setLayoutParams(params4);

        TextView  mTitre = act.findViewById(R.id.titre);
        TextView  mDate = act.findViewById(R.id.date);

        FrameLayout.LayoutParams paramstitre = (FrameLayout.LayoutParams) mTitre.getLayoutParams();
        paramstitre.setMargins(0,0,0,(new Double(act.getWindowManager().getDefaultDisplay().getHeight()/11)).intValue()); //left, top, right, bottom
        mTitre.setLayoutParams(paramstitre);

        /* tampon photobooth */
        FrameLayout.LayoutParams paramsdateh = (FrameLayout.LayoutParams) mDate.getLayoutParams();
        paramsdateh.setMargins(0,0,0,(new Double(act.getWindowManager().getDefaultDisplay().getHeight()/30)).intValue()); //left, top, right, bottom
        mDate.setLayoutParams(paramsdateh);

        back = act.findViewById(R.id.shutdown);
        print = act.findViewById(R.id.print);
        message = act.findViewById(R.id.message);
        share = act.findViewById(R.id.share);
        download = act.findViewById(R.id.download);

        // The buttons are square and sized from the height: 1080/6.4 = 168.75, truncated to 168.
        back.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4)).intValue();
        back.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4)).intValue();
        print.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4)).intValue();
        print.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4)).intValue();
        message.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4)).intValue();
        message.getLayoutParams().height =  (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4)).intValue();
        share.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4)).intValue();
        share.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4)).intValue();
        download.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4)).intValue();
        download.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4)).intValue();


    }




	/**
	 * Must be assigned, with its content view set, before either config method runs; nothing in
	 * this class sets it.
	 */
	/**
	 * Stays -1 until config_recap_photo_land_cinema2 runs; the full-screen method never sets these
	 * fields.
	 */

	/**
	 * Full-screen single-photo layout. Every value is recomputed from the display size, so calling
	 * it again on the same screen gives the same result.
	 */
	public void config_recap_photo_1x_land_full_screen(){

		int screenW = act.getWindowManager().getDefaultDisplay().getWidth();
		int screenH = act.getWindowManager().getDefaultDisplay().getHeight();

		LinearLayout Layout4Image;   	
		Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);
		FrameLayout.LayoutParams params =
				(FrameLayout.LayoutParams) Layout4Image.getLayoutParams();
		// Floating-point division, truncated by intValue: a 1080 px height gives a 635 px top
		// margin.
		params.setMargins(0, (new Double(screenH/1.7)).intValue(), 0, 0);
		Layout4Image.setLayoutParams(params);

		ImageView imageViewBig = (ImageView)act. findViewById(R.id.imageViewBig);


		ImageView tampon =(ImageView)act. findViewById(R.id.tampon);
		LinearLayout LayoutBigImage = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
		LinearLayout BordBigImage= (LinearLayout) act.findViewById(R.id.BordBigImage); 

		LinearLayout layout_petits_boutons= (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage); 
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView ImageView5p = (ImageView) act.findViewById(R.id.ImageView5P);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);
		LinearLayout layout_menu= (LinearLayout) act.findViewById(R.id.layout_menu);

		// int/int division truncates: 1920/17 = 112 wide and 1080/12 = 90 high.
		// These write into the existing params object without calling setLayoutParams, so they
		// apply on the next layout pass.
		imageView1p.getLayoutParams().width= (screenW /17);
		imageView1p.getLayoutParams().height= (screenH /12);
		imageView2p.getLayoutParams().width= (screenW /17);
		imageView2p.getLayoutParams().height= (screenH /12);
		imageView3p.getLayoutParams().width= (screenW /17);
		imageView3p.getLayoutParams().height= (screenH /12);
		imageView4p.getLayoutParams().width= (screenW /17);
		imageView4p.getLayoutParams().height= (screenH /12);
		ImageView5p.getLayoutParams().width= (screenW /17);
		ImageView5p.getLayoutParams().height= (screenH /12);



		FrameLayout.LayoutParams params2 =
				(FrameLayout.LayoutParams) layout_menu.getLayoutParams();

		params2.setMargins(0, 0, 0, (new Double(screenH/13)).intValue());

		layout_menu.setLayoutParams(params2);


		FrameLayout.LayoutParams params2b =
				(FrameLayout.LayoutParams) tuto.getLayoutParams();

		params2b.setMargins(0, 0, 0, (new Double(screenH/17)).intValue());

		tuto.setLayoutParams(params2b);




		FrameLayout.LayoutParams params3 =
				(FrameLayout.LayoutParams) layout_petits_boutons.getLayoutParams();

		params3.setMargins( (new Double(screenW/1.5)).intValue(), (new Double(screenH/1.3)).intValue(), 0, 0);

		layout_petits_boutons.setLayoutParams(params3);

		FrameLayout.LayoutParams params4 =
				(FrameLayout.LayoutParams) tampon.getLayoutParams();

		params4.setMargins(new Double(screenW/100).intValue(), (new Double(screenH/1.9)).intValue(), 0, 0);

		tampon.setLayoutParams(params4);


		// Width and height both derive from screenW, so the view is square: 1920/3.6 = 533 px.
		tampon.getLayoutParams().width= new Double(screenW/3.6).intValue();
		tampon.getLayoutParams().height= new Double(screenW/3.6).intValue();



		FrameLayout.LayoutParams params5 =
				(FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();

		params5.setMargins( 0, 0, 0, 0);

		LayoutBigImage.setLayoutParams(params5);


		LinearLayout.LayoutParams params25 =
				(LinearLayout.LayoutParams) BordBigImage.getLayoutParams();

		params25.setMargins( 0, 0, 0, 0);

		BordBigImage.setLayoutParams(params25);
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
		imageView1.getLayoutParams().width= new Double(screenW/(4.55)).intValue();
		imageView1.getLayoutParams().height= new Double(screenH/(3.5)).intValue();
		imageView2.getLayoutParams().width= new Double(screenW/(4.55)).intValue();
		imageView2.getLayoutParams().height= new Double(screenH/(3.5)).intValue();
		imageView3.getLayoutParams().width= new Double(screenW/(4.55)).intValue();
		imageView3.getLayoutParams().height= new Double(screenH/(3.5)).intValue();
		imageView4.getLayoutParams().width= new Double(screenW/(4.55)).intValue();
		imageView4.getLayoutParams().height= new Double(screenH/(3.5)).intValue();

		// Matches the big image to the full display size, and the margins below are zeroed so it
		// fills the screen.
		imageViewBig.getLayoutParams().width= new Double(screenW).intValue();
		imageViewBig.getLayoutParams().height= new Double(screenH).intValue();




		// Integer division, e.g. 1920/70 = 27 px, shared by the thumbnail margins below.
		int margin=new Double(screenW/70).intValue();


		LinearLayout.LayoutParams Bigparams =
				(LinearLayout.LayoutParams) imageViewBig.getLayoutParams();

		Bigparams.setMargins(0, 0, 0, 0);

		imageViewBig.setLayoutParams(Bigparams);

		LinearLayout.LayoutParams params10 =
				(LinearLayout.LayoutParams) imageView1.getLayoutParams();

		// Thumbnails get only a left gap between neighbours, so spacing between them is one margin
		// rather than two.
		params10.setMargins( margin, margin, 0, margin);

		imageView1.setLayoutParams(params10);


		LinearLayout.LayoutParams params11 =
				(LinearLayout.LayoutParams) imageView2.getLayoutParams();

		params11.setMargins( margin, margin, 0, margin);

		imageView2.setLayoutParams(params11);

		LinearLayout.LayoutParams params12 =
				(LinearLayout.LayoutParams) imageView3.getLayoutParams();

		params12.setMargins( margin, margin, 0, margin);

		imageView3.setLayoutParams(params12);

		LinearLayout.LayoutParams params13 =
				(LinearLayout.LayoutParams) imageView4.getLayoutParams();

		// Only the last thumbnail also gets a right margin, closing the row.
		params13.setMargins( margin, margin, margin, margin);

		imageView4.setLayoutParams(params13);


		TextView titre = (TextView) act.findViewById(R.id.titre);
		// This id comes from the Play Services R class rather than the app's own, so the layout
		// must use that id for this view.
		TextView date= (TextView) act.findViewById(R.id.date);

		FrameLayout.LayoutParams par_titre =
				(FrameLayout.LayoutParams) titre.getLayoutParams();

		par_titre.setMargins( 0,0, 0, new Double(act.getWindowManager().getDefaultDisplay().getHeight()/11).intValue());

		titre.setLayoutParams(par_titre);

		FrameLayout.LayoutParams par_date =
				(FrameLayout.LayoutParams) date.getLayoutParams();

		par_date.setMargins( 0,0, 0, new Double(act.getWindowManager().getDefaultDisplay().getHeight()/30).intValue());

		date.setLayoutParams(par_date);



		back= (ImageButton) act.findViewById(R.id.shutdown);
		print= (ImageButton) act.findViewById(R.id.print);
		// This id comes from the Material library's R class, so the layout must use that id for
		// this button.
		message= (ImageButton) act.findViewById(R.id.message);
		share= (ImageButton) act.findViewById(R.id.share);
		download= (ImageButton)act. findViewById(R.id.download);

		// Buttons are square and sized from the height only: 1080/6.4 = 168 px.
		back.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		back.getLayoutParams().height= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().height= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().height= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().height= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();


	}




	/**
	 * Cinema-strip layout: white squares in two runs beside a big image and three thumbnails. It
	 * also stores imageView1_width and imageView1_height for later use.
	 */
	public void config_recap_photo_land_cinema2(){


		int screenW = act.getWindowManager().getDefaultDisplay().getWidth();
		int screenH = act.getWindowManager().getDefaultDisplay().getHeight();

		LinearLayout Layout4Image;   	
		Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);
		FrameLayout.LayoutParams params =
				(FrameLayout.LayoutParams) Layout4Image.getLayoutParams();
		params.setMargins(0, (new Double(screenH/1.8)).intValue(), 0, 0);
		Layout4Image.setLayoutParams(params);

		ImageView imageViewBig = (ImageView)act. findViewById(R.id.imageViewBig);


		ImageView tampon =(ImageView)act. findViewById(R.id.tampon);
		LinearLayout LayoutBigImage = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
		LinearLayout BordBigImage= (LinearLayout) act.findViewById(R.id.BordBigImage); 


		// screenW/5 is integer division before the Double wrap: 1920 gives 384, and 1080/2.5 gives
		// 432.
		imageView1_width = new Double(screenW/5).intValue();
		imageView1_height= new Double(screenH/(2.5)).intValue();


		LinearLayout carreBlanc1= (LinearLayout) act.findViewById(R.id.carreBlanc1); 

		Map<String,LinearLayout> hashMap2 = new HashMap<String,LinearLayout>();


		// ids carreBlanc1..carreBlanc14 are looked up by name
		for(int i=1;i<=14;i++)
		{

			String str = "carreBlanc"+i;
			// getIdentifier returns 0 for an unknown name. Every carreBlanc1 to carreBlanc14 must
			// exist, or the loop below dereferences a null view.
			int resid = act.getResources().getIdentifier(str, "id", act.getPackageName());
			hashMap2.put("carreBlanc"+i, (LinearLayout) act.findViewById(resid));
		}

		LinearLayout barreNoireGauche1= (LinearLayout) act.findViewById(R.id.barreNoireGauche1); 
		LinearLayout barreNoireGauche2= (LinearLayout) act.findViewById(R.id.barreNoireGauche2); 




		// 384/3.5 = 109 px per bar.
		barreNoireGauche1.getLayoutParams().width= new Double(imageView1_width/(3.5)).intValue();
		barreNoireGauche2.getLayoutParams().width= new Double(imageView1_width/(3.5)).intValue();

		for(int i=1;i<=14;i++)
		{
			// 384/5.5 = 69 px wide and 432/6.9 = 62 px high per square.
			hashMap2.get("carreBlanc"+i).getLayoutParams().width= new Double(imageView1_width/(5.5)).intValue();
			hashMap2.get("carreBlanc"+i).getLayoutParams().height= new Double(imageView1_height/(6.9)).intValue();




			// carreBlanc1 and carreBlanc8 open the two runs of seven and keep their layout top
			// margin. The others get 432/13 = 33 px above them.
			if(i!=1&&i!=8)
			{
				// This is the same params object whose width and height were just set, so those
				// sizes are kept.
				LinearLayout.LayoutParams params10 =
						(LinearLayout.LayoutParams) hashMap2.get("carreBlanc"+i).getLayoutParams();

				params10.setMargins(0, new Double(imageView1_height/13).intValue(), 0, 0);

				hashMap2.get("carreBlanc"+i).setLayoutParams(params10);
			}

		}




		LinearLayout layout_petits_boutons= (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage); 
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView ImageView5p = (ImageView) act.findViewById(R.id.ImageView5P);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);
		LinearLayout layout_menu= (LinearLayout) act.findViewById(R.id.layout_menu);

		imageView1p.getLayoutParams().width= (screenW /15);
		imageView1p.getLayoutParams().height= (screenH /10);
		imageView2p.getLayoutParams().width= (screenW /15);
		imageView2p.getLayoutParams().height= (screenH /10);
		imageView3p.getLayoutParams().width= (screenW /15);
		imageView3p.getLayoutParams().height= (screenH /10);
		imageView4p.getLayoutParams().width= (screenW /15);
		imageView4p.getLayoutParams().height= (screenH /10);
		ImageView5p.getLayoutParams().width= (screenW /15);
		ImageView5p.getLayoutParams().height= (screenH /10);



		FrameLayout.LayoutParams params2 =
				(FrameLayout.LayoutParams) layout_menu.getLayoutParams();

		params2.setMargins(0, 0, 0, (new Double(screenH/13)).intValue());

		layout_menu.setLayoutParams(params2);


		FrameLayout.LayoutParams params2b =
				(FrameLayout.LayoutParams) tuto.getLayoutParams();

		params2b.setMargins( (new Double(screenW/12)).intValue(), (new Double(screenH/(2.7))).intValue(), 0, 0);

		tuto.setLayoutParams(params2b);




		FrameLayout.LayoutParams params3 =
				(FrameLayout.LayoutParams) layout_petits_boutons.getLayoutParams();

		params3.setMargins( (new Double(screenW/12)).intValue(), (new Double(screenH/(2.4))).intValue(), 0, 0);

		layout_petits_boutons.setLayoutParams(params3);

		FrameLayout.LayoutParams params5 =
				(FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();

		// Each half is truncated separately: 1080/50 = 21, giving a 42 px top margin.
		params5.setMargins( new Double(screenW/50).intValue(), (new Double(screenH/(50)).intValue()) + (new Double(screenH/(50)).intValue()), 0, 0);

		LayoutBigImage.setLayoutParams(params5);


		LinearLayout.LayoutParams params25 =
				(LinearLayout.LayoutParams) BordBigImage.getLayoutParams();

		// Uses the height on all four sides: 1080/100 = 10 px.
		params25.setMargins(  (new Double(screenH/(100)).intValue()), (new Double(screenH/(100)).intValue()), (new Double(screenH/(100)).intValue()), (new Double(screenH/(100)).intValue()));

		BordBigImage.setLayoutParams(params25);
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
		imageView1.getLayoutParams().width= new Double(screenW/(3.5)).intValue();
		imageView1.getLayoutParams().height= new Double(screenH/(2.9)).intValue();
		imageView2.getLayoutParams().width= new Double(screenW/(3.5)).intValue();
		imageView2.getLayoutParams().height= new Double(screenH/(2.9)).intValue();
		imageView3.getLayoutParams().width= new Double(screenW/(3.5)).intValue();
		imageView3.getLayoutParams().height= new Double(screenH/(2.9)).intValue();

		imageViewBig.getLayoutParams().width= new Double(screenW/(2.5)).intValue();
		imageViewBig.getLayoutParams().height= new Double(screenH/(2.2)).intValue();




		int margin=new Double(screenW/70).intValue();


		LinearLayout.LayoutParams Bigparams =
				(LinearLayout.LayoutParams) imageViewBig.getLayoutParams();

		// With a 1920 px width this is 27 - 5 = 22 px. Below a 350 px width, screenW/70 is under 5
		// and this margin goes negative.
		Bigparams.setMargins(0, margin-5, 0, margin-5);

		imageViewBig.setLayoutParams(Bigparams);

		LinearLayout.LayoutParams params10 =
				(LinearLayout.LayoutParams) imageView1.getLayoutParams();

		params10.setMargins( margin, margin, 0, margin);

		imageView1.setLayoutParams(params10);


		LinearLayout.LayoutParams params11 =
				(LinearLayout.LayoutParams) imageView2.getLayoutParams();

		params11.setMargins( margin, margin, 0, margin);

		imageView2.setLayoutParams(params11);

		LinearLayout.LayoutParams params12 =
				(LinearLayout.LayoutParams) imageView3.getLayoutParams();

		// imageView3 is the last thumbnail here, so it alone gets the right margin.
		params12.setMargins( margin, margin, margin, margin);

		imageView3.setLayoutParams(params12);




		FrameLayout.LayoutParams params4 =
				(FrameLayout.LayoutParams) tampon.getLayoutParams();

		// 1920/3.2 = 600 px from the left. Both sizes below come from the width: 1200 by 768 px.
		params4.setMargins(new Double(screenW/3.2).intValue(), 0, 0, 0);

		tampon.setLayoutParams(params4);


		tampon.getLayoutParams().width= new Double(screenW/1.6).intValue();
		tampon.getLayoutParams().height= new Double(screenW/2.5).intValue();



		TextView titre = (TextView) act.findViewById(R.id.titre);
		TextView date= (TextView) act.findViewById(R.id.date);

		FrameLayout.LayoutParams par_titre =
				(FrameLayout.LayoutParams) titre.getLayoutParams();

		par_titre.setMargins( (new Double(screenW/(1.6)).intValue()), (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/30).intValue()), 0, (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/(11)).intValue()));

		titre.setLayoutParams(par_titre);

		FrameLayout.LayoutParams par_date =
				(FrameLayout.LayoutParams) date.getLayoutParams();

		// Places the date far right and halfway down: 1600 px left and 540 px top on a 1920 by
		// 1080 display.
		par_date.setMargins(  (new Double(screenW/1.2).intValue()), (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/2).intValue()), 0, 0);

		date.setLayoutParams(par_date);



		back= (ImageButton) act.findViewById(R.id.shutdown);
		print= (ImageButton) act.findViewById(R.id.print);
		message= (ImageButton) act.findViewById(R.id.message);
		share= (ImageButton) act.findViewById(R.id.share);
		download= (ImageButton) act.findViewById(R.id.download);

		back.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		back.getLayoutParams().height= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().height= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().height= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().height= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();


	};






    /**
     * Must be assigned before either method runs, because both dereference it first.
     */

    //activity recap

    /**
     * Precondition: the activity's content view contains every id looked up here. A missing id
     * makes findViewById return null and the next getLayoutParams call throw NullPointerException.
     * The views cast to FrameLayout.LayoutParams must sit directly in a FrameLayout, and
     * imageView1 to imageView3 in a LinearLayout. Otherwise the cast throws ClassCastException.
     */
    public void config_recap_photo_retirement_land(){
        //recuperation de la taille de l'ecran
        int largeur=act.getWindowManager().getDefaultDisplay().getWidth();
        int longueur=act.getWindowManager().getDefaultDisplay().getHeight();

        ImageView tampon1_img=(ImageView)act.findViewById(R.id.tampon);


        LinearLayout layout_menu=(LinearLayout)act.findViewById(R.id.layout_menu);
        FrameLayout.LayoutParams layoutmenuparam=(FrameLayout.LayoutParams)layout_menu.getLayoutParams();
        // Both operands are ints, so the division truncates before the Double wrap, and the wrap
        // changes nothing. For a 1080-high display, 1080/13 = 83.
        layoutmenuparam.setMargins(0,0,0,new Double(longueur/13).intValue());
        layout_menu.setLayoutParams(layoutmenuparam);



        FrameLayout.LayoutParams tampon1param=(FrameLayout.LayoutParams)tampon1_img.getLayoutParams();
        // A double divisor makes the division floating, and intValue truncates the result. For
        // 1920 x 1080: 1920/1.35 = 1422.2 gives 1422, and 1080/1.9 = 568.4 gives 568.
        tampon1param.setMargins(new Double(largeur/1.35).intValue(),new Double(longueur/1.9).intValue(),0,0);
        tampon1_img.setLayoutParams(tampon1param);
        // The size is written into the same params object passed to setLayoutParams just above.
        // For 1920 wide the stamp is 384 by 384.
        tampon1_img.getLayoutParams().width=largeur/5;
        tampon1_img.getLayoutParams().height=largeur/5;


        ImageView img1=(ImageView)act.findViewById(R.id.imageView1);
        ImageView img2=(ImageView)act.findViewById(R.id.imageView2);
        ImageView img3=(ImageView)act.findViewById(R.id.imageView3);
        ImageView img4=(ImageView)act.findViewById(R.id.imageView4);


        img1.getLayoutParams().width=new Double(largeur/2.6).intValue();
        img1.getLayoutParams().height=new Double(longueur/2.8).intValue();

        img2.getLayoutParams().width=new Double(largeur/3.4).intValue();
        img2.getLayoutParams().height=new Double(longueur/3.1).intValue();

        img3.getLayoutParams().width=new Double(largeur/3.4).intValue();
        img3.getLayoutParams().height=new Double(longueur/3.1).intValue();


        LinearLayout.LayoutParams img1param=(LinearLayout.LayoutParams)img1.getLayoutParams();
        // The same margin goes on all four sides: longueur/50, which is 21 for 1080.
        img1param.setMargins(new Double(longueur/50).intValue(),new Double(longueur/50).intValue(),new Double(longueur/50).intValue(),new Double(longueur/50).intValue());
        img1.setLayoutParams(img1param);

        LinearLayout.LayoutParams img2param=(LinearLayout.LayoutParams)img2.getLayoutParams();
        // The smaller images get a tighter margin, longueur/70, which is 15 for 1080.
        img2param.setMargins(new Double(longueur/70).intValue(),new Double(longueur/70).intValue(),new Double(longueur/70).intValue(),new Double(longueur/70).intValue());
        img2.setLayoutParams(img2param);

        LinearLayout.LayoutParams img3param=(LinearLayout.LayoutParams)img3.getLayoutParams();
        img3param.setMargins(new Double(longueur/70).intValue(),new Double(longueur/70).intValue(),new Double(longueur/70).intValue(),new Double(longueur/70).intValue());
        img3.setLayoutParams(img3param);



        LinearLayout petit1=(LinearLayout) act.findViewById(R.id.petit1);
        LinearLayout petit2=(LinearLayout) act.findViewById(R.id.petit2);
        LinearLayout petit3=(LinearLayout) act.findViewById(R.id.petit3);
        LinearLayout petit4=(LinearLayout) act.findViewById(R.id.petit4);



        FrameLayout.LayoutParams petit1param=(FrameLayout.LayoutParams)petit1.getLayoutParams();
        petit1param.setMargins(new Double(largeur/5).intValue(),new Double((longueur/8)/2).intValue(),0,0);
        petit1.setLayoutParams(petit1param);

        FrameLayout.LayoutParams petit2param=(FrameLayout.LayoutParams)petit2.getLayoutParams();
        petit2param.setMargins(new Double(largeur/15).intValue(),new Double(longueur/2.1).intValue(),0,0);
        petit2.setLayoutParams(petit2param);

        FrameLayout.LayoutParams petit3param=(FrameLayout.LayoutParams)petit3.getLayoutParams();
        petit3param.setMargins(new Double(largeur/2.4).intValue(),new Double(longueur/2.1).intValue(),0,0);
        petit3.setLayoutParams(petit3param);



        // GONE removes petit4 from layout entirely, so it takes no space. It is never positioned
        // in this method.
        petit4.setVisibility(LinearLayout.GONE);


        TextView texte=(TextView)act.findViewById(R.id.titre);
        FrameLayout.LayoutParams textparam=(FrameLayout.LayoutParams)texte.getLayoutParams();
        textparam.setMargins(new Double(largeur/1.5).intValue(),0,0,new Double(longueur/1.5).intValue());
        texte.setLayoutParams(textparam);

        ImageView tampon3_img=(ImageView)act.findViewById(R.id.tampon3);
        tampon3_img.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getWidth()/4).intValue();
        FrameLayout.LayoutParams tampon3param=(FrameLayout.LayoutParams)tampon3_img.getLayoutParams();
        // The right margin is negative, -(width/5), which is -384 on a 1920-wide display. The
        // image itself is width/4, or 480 px.
        tampon3param.setMargins(0,0,-new Double(act.getWindowManager().getDefaultDisplay().getWidth()/5).intValue(),0);
        tampon3_img.setLayoutParams(tampon3param);

        ImageView tampon4_img=(ImageView)act.findViewById(R.id.tampon4);
        // Width and height both come from the display height here, not from largeur. For 1080 that
        // is 981 by 108.
        tampon4_img.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/1.1).intValue();
        tampon4_img.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/10).intValue();
        FrameLayout.LayoutParams tampon4param=(FrameLayout.LayoutParams)tampon4_img.getLayoutParams();
        tampon4param.setMargins(new Double(largeur/8).intValue(),new Double(longueur/1.18).intValue(),0,0);
        tampon4_img.setLayoutParams(tampon4param);


        // The id comes from the library's R class. The lookup only succeeds if the current layout
        // holds a view with that id, and that view's parent must be a FrameLayout for the cast
        // below.
        TextView date=(TextView)act.findViewById(R.id.date);
        FrameLayout.LayoutParams dateparam=(FrameLayout.LayoutParams)date.getLayoutParams();
        dateparam.setMargins(0,0,new Double(largeur/8).intValue(),new Double(act.getWindowManager().getDefaultDisplay().getHeight()/2).intValue());
        date.setLayoutParams(dateparam);


        //recuperation bouton
        back=(ImageButton) act.findViewById(R.id.shutdown);
        print=(ImageButton) act.findViewById(R.id.print);
        message=(ImageButton) act.findViewById(R.id.message);
        share=(ImageButton) act.findViewById(R.id.share);
        download=(ImageButton) act.findViewById(R.id.download);


        //back
        back.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        back.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        print.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        print.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        message.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        message.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        share.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        share.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        //download
        download.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        download.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();




    }




    /**
     * Same preconditions as the method above, but for the other set of ids (imageView1p to
     * ImageView5P, LayoutBigImage, the four rings of logo_travel_* ids, barreNoire_titre).
     */
    public void config_recap_photo_travel_land(){
        //recuperation de la taille de l'ecran
        int largeur=act.getWindowManager().getDefaultDisplay().getWidth();
        int longueur=act.getWindowManager().getDefaultDisplay().getHeight();

        LinearLayout petit1=(LinearLayout) act.findViewById(R.id.petit1);
        LinearLayout petit2=(LinearLayout) act.findViewById(R.id.petit2);
        LinearLayout petit3=(LinearLayout) act.findViewById(R.id.petit3);
        LinearLayout petit4=(LinearLayout) act.findViewById(R.id.petit4);
        ImageView imgbig=(ImageView)act.findViewById(R.id.imageViewBig);

        ImageView tampon1_img=(ImageView)act.findViewById(R.id.tampon);
        ImageView tampon4_img=(ImageView)act.findViewById(R.id.tampon4);

        //modification de la position de layout cadre photo affichage image
        LinearLayout layoutbigimage=(LinearLayout)act.findViewById(R.id.LayoutBigImage);
        LinearLayout layoutborduradio=(LinearLayout)act.findViewById(R.id.BordBigImage);

        LinearLayout layoutbout=(LinearLayout)act.findViewById(R.id.layout_petits_boutonsimage);

        ImageView img1=(ImageView)act.findViewById(R.id.imageView1p);
        ImageView img2=(ImageView)act.findViewById(R.id.imageView2p);
        ImageView img3=(ImageView)act.findViewById(R.id.imageView3p);
        ImageView img4=(ImageView)act.findViewById(R.id.imageView4p);
        ImageView img5=(ImageView)act.findViewById(R.id.ImageView5P);



        TextView texte=(TextView)act.findViewById(R.id.tuto);
        LinearLayout layout_menu=(LinearLayout)act.findViewById(R.id.layout_menu);

        // Integer division truncates. For 1920 x 1080 each thumbnail is 128 by 108.
        img1.getLayoutParams().width=largeur/15;
        img1.getLayoutParams().height=longueur/10;

        img2.getLayoutParams().width=largeur/15;
        img2.getLayoutParams().height=longueur/10;

        img3.getLayoutParams().width=largeur/15;
        img3.getLayoutParams().height=longueur/10;

        img4.getLayoutParams().width=largeur/15;
        img4.getLayoutParams().height=longueur/10;

        img5.getLayoutParams().width=largeur/15;
        img5.getLayoutParams().height=longueur/10;


            //configuration layout_menu
        FrameLayout.LayoutParams layoutmenuparam=(FrameLayout.LayoutParams)layout_menu.getLayoutParams();
        layoutmenuparam.setMargins(0,0,0,new Double(longueur/13).intValue());
        layout_menu.setLayoutParams(layoutmenuparam);



        FrameLayout.LayoutParams textparam=(FrameLayout.LayoutParams)texte.getLayoutParams();
        textparam.setMargins(new Double(largeur/18).intValue(),new Double(longueur/1.05).intValue(),0,0);
        texte.setLayoutParams(textparam);


        FrameLayout.LayoutParams layoutboutparam=(FrameLayout.LayoutParams)layoutbout.getLayoutParams();
        layoutboutparam.setMargins(new Double(largeur/18).intValue(),new Double(longueur/1.2).intValue(),0,0);
        layoutbout.setLayoutParams(layoutboutparam);
// déplacement du tampon
        FrameLayout.LayoutParams tampon4param=(FrameLayout.LayoutParams)tampon4_img.getLayoutParams();
        tampon4param.setMargins(new Double(largeur/1.305).intValue(),new Double(longueur/60).intValue(),0,0);
        tampon4_img.setLayoutParams(tampon4param);
        tampon4_img.getLayoutParams().width=largeur/8;
        tampon4_img.getLayoutParams().height=largeur/8;

        FrameLayout.LayoutParams tampon1param=(FrameLayout.LayoutParams)tampon1_img.getLayoutParams();
        // Each term is truncated on its own before the sum. For 1080: 1080/22 = 49 and 1080/60 =
        // 18, giving a top margin of 67.
        tampon1param.setMargins(new Double(largeur/2.9).intValue(),new Double(longueur/22).intValue()+new Double(longueur/60).intValue(),0,0);
        tampon1_img.setLayoutParams(tampon1param);
        tampon1_img.getLayoutParams().width=largeur/6;
        tampon1_img.getLayoutParams().height=largeur/6;

        FrameLayout.LayoutParams layoutbigimageparam=(FrameLayout.LayoutParams)layoutbigimage.getLayoutParams();
        // For 1080 the top margin is 1080/20 + 1080/50 = 54 + 21 = 75.
        layoutbigimageparam.setMargins(new Double(largeur/20).intValue(),new Double(longueur/20).intValue()+new Double(longueur/50).intValue(),0,0);
        layoutbigimage.setLayoutParams(layoutbigimageparam);

        //map contenant les logo de travel coté gauche
        Map<String,ImageView> map_logo_travel_lefto=new HashMap<>();
        // Rebuilt on every call. The keys are the same strings used in the lookup loop below, so
        // the two must stay in step.
        for(int i=1;i<=7;i++){
            String identifiant="logo_travel_lefto"+i;
            // getIdentifier returns 0 when no id of that name exists. findViewById(0) then finds
            // nothing, and the null stored in the map fails at getLayoutParams in the loop below.
            // The layout must define all seven ids, numbered 1 to 7.
            int resID= act.getResources().getIdentifier(identifiant,"id",act.getPackageName());
            map_logo_travel_lefto.put("logo_travel_lefto"+i,(ImageView) act.findViewById(resID));
        }
        //redimension des images
        for(int i=1;i<=7;i++){
            ImageView monimage=map_logo_travel_lefto.get("logo_travel_lefto"+i);
            monimage.getLayoutParams().height=new Double(longueur/12).intValue();

        }

        //map_logo_travel coté droit
        Map<String,ImageView> map_logo_travel_rigto=new HashMap<>();
        for(int i=1;i<=7;i++){
            String identifiant="logo_travel_rigto"+i;
            int resID= act.getResources().getIdentifier(identifiant,"id",act.getPackageName());
            map_logo_travel_rigto.put("logo_travel_rigto"+i,(ImageView) act.findViewById(resID));
        }
        //redimension des images
        for(int i=1;i<=7;i++){
            ImageView monimage=map_logo_travel_rigto.get("logo_travel_rigto"+i);
            monimage.getLayoutParams().height=new Double(longueur/12).intValue();

        }




        //map_logo_travel coté top
        Map<String,ImageView> map_logo_travel_topo=new HashMap<>();
        for(int i=1;i<=7;i++){
            String identifiant="logo_travel_topo"+i;
            int resID= act.getResources().getIdentifier(identifiant,"id",act.getPackageName());
            map_logo_travel_topo.put("logo_travel_topo"+i,(ImageView) act.findViewById(resID));
        }
        //redimension des images
        for(int i=1;i<=7;i++){
            // The top and bottom rows set only width (largeur/19, 101 for 1920), while the left
            // and right columns set only height (longueur/12, 90 for 1080). The other dimension
            // comes from the layout file.
            ImageView monimage=map_logo_travel_topo.get("logo_travel_topo"+i);
            monimage.getLayoutParams().width=new Double(largeur/19).intValue();

        }

        //map_logo_travel coté bottom
        Map<String,ImageView> map_logo_travel_boto=new HashMap<>();
        for(int i=1;i<=7;i++){
            String identifiant="logo_travel_boto"+i;
            int resID= act.getResources().getIdentifier(identifiant,"id",act.getPackageName());
            map_logo_travel_boto.put("logo_travel_boto"+i,(ImageView) act.findViewById(resID));
        }
        //redimension des images
        for(int i=1;i<=7;i++){
            ImageView monimage=map_logo_travel_boto.get("logo_travel_boto"+i);
            monimage.getLayoutParams().width=new Double(largeur/19).intValue();

        }




        //recuperation des id image int
        img1=(ImageView)act.findViewById(R.id.imageView1);
        img2=(ImageView)act.findViewById(R.id.imageView2);
        img3=(ImageView)act.findViewById(R.id.imageView3);
        img4=(ImageView)act.findViewById(R.id.imageView4);

        img1.getLayoutParams().width=largeur/4;
        img1.getLayoutParams().height=new Double(longueur/4.2).intValue();

        img2.getLayoutParams().width=largeur/4;
        img2.getLayoutParams().height=new Double(longueur/4.2).intValue();

        img3.getLayoutParams().width=largeur/4;
        img3.getLayoutParams().height=new Double(longueur/4.2).intValue();

        img4.getLayoutParams().width=largeur/4;
        img4.getLayoutParams().height=new Double(longueur/4.2).intValue();

        imgbig.getLayoutParams().width=new Double(largeur/2.8).intValue();
        imgbig.getLayoutParams().height=new Double(longueur/2.1).intValue();


        LinearLayout.LayoutParams img1param=(LinearLayout.LayoutParams)img1.getLayoutParams();
        img1param.setMargins(new Double(longueur/50).intValue(),new Double(longueur/50).intValue(),new Double(longueur/50).intValue(),new Double(longueur/50).intValue());
        img1.setLayoutParams(img1param);

        LinearLayout.LayoutParams img2param=(LinearLayout.LayoutParams)img2.getLayoutParams();
        img2param.setMargins(new Double(longueur/50).intValue(),new Double(longueur/50).intValue(),new Double(longueur/50).intValue(),new Double(longueur/50).intValue());
        img2.setLayoutParams(img2param);

        LinearLayout.LayoutParams img3param=(LinearLayout.LayoutParams)img3.getLayoutParams();
        img3param.setMargins(new Double(longueur/50).intValue(),new Double(longueur/50).intValue(),new Double(longueur/50).intValue(),new Double(longueur/50).intValue());
        img3.setLayoutParams(img3param);



        FrameLayout.LayoutParams petit1param=(FrameLayout.LayoutParams)petit1.getLayoutParams();
        // (1080/10)/2 is pure integer division, giving 54.
        petit1param.setMargins(new Double(largeur/1.7).intValue(),new Double((longueur/10)/2).intValue(),0,0);
        petit1.setLayoutParams(petit1param);

        FrameLayout.LayoutParams petit2param=(FrameLayout.LayoutParams)petit2.getLayoutParams();
        // The halving happens after truncation: 1080/1.41 = 765.9, truncated to 765, then 765/2 =
        // 382.
        petit2param.setMargins(new Double(largeur/1.7).intValue(),new Double(longueur/1.41).intValue()/2,0,0);
        petit2.setLayoutParams(petit2param);

        FrameLayout.LayoutParams petit3param=(FrameLayout.LayoutParams)petit3.getLayoutParams();
        // Dividing by 0.76 gives more than the full height before halving: 1080/0.76 = 1421.05,
        // truncated to 1421, then halved to 710.
        petit3param.setMargins(new Double(largeur/1.7).intValue(),new Double(longueur/0.76).intValue()/2,0,0);
        petit3.setLayoutParams(petit3param);

        FrameLayout.LayoutParams petit4param=(FrameLayout.LayoutParams)petit4.getLayoutParams();
        // 1080/3.5 = 308.57, truncated to 308, then halved to 154. This only matters if petit4 is
        // made visible again, because line 353 hides it.
        petit4param.setMargins(new Double(largeur/1.7).intValue(),new Double(longueur/3.5).intValue()/2,0,0);
        petit4.setLayoutParams(petit4param);
        petit4.setVisibility(LinearLayout.GONE);






        LinearLayout layoutbarretitre=(LinearLayout)act.findViewById(R.id.barreNoire_titre);

        layoutbarretitre.getLayoutParams().height=new Double(longueur/7).intValue();
        layoutbarretitre.getLayoutParams().width=new Double(largeur/2).intValue();
        FrameLayout.LayoutParams layoutbarretitreparam=(FrameLayout.LayoutParams)layoutbarretitre.getLayoutParams();
        // This top margin reads img1's height, which line 309 has just set to longueur/4.2, so
        // this must stay after that line. For a 1080-high display the bar starts 257 px down.
        layoutbarretitreparam.setMargins(0,new Double(img1.getLayoutParams().height).intValue(),0,0);
        layoutbarretitre.setLayoutParams(layoutbarretitreparam);




        //recuperation bouton
        back=(ImageButton) act.findViewById(R.id.shutdown);
        print=(ImageButton) act.findViewById(R.id.print);
        message=(ImageButton) act.findViewById(R.id.message);
        share=(ImageButton) act.findViewById(R.id.share);
        download=(ImageButton) act.findViewById(R.id.download);


        //back
        back.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        back.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        print.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        print.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        message.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        message.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        share.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        share.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        //download
        download.getLayoutParams().width=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        download.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

    }







    /**
     * Sizes the two-photo recap. act must be set before the call, since the first statement
     * dereferences it.
     */
    public void config_recap_photo_big_background_2pics(){
        //retrieve screen's dimension
        int screenWidth = act.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = act.getWindowManager().getDefaultDisplay().getHeight();

        // size of each photo, derived from the screen size
        int deltaLEFTRight = new Double(screenWidth/2.6).intValue();
        int deltaTOPBOTTOM = new Double(screenHeight/2.8).intValue();

        //  get elements of the view
        LinearLayout layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);

        // margin around the photos
        int currentPadding = new Double(deltaTOPBOTTOM/13).intValue();

        LinearLayout layoutImageview2 = (LinearLayout) act.findViewById(R.id.layout_imageView2);
        // The cast requires the view's parent to be a LinearLayout. Any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams paramsLayoutImageView2 = (LinearLayout.LayoutParams) layoutImageview2.getLayoutParams();
        paramsLayoutImageView2.setMargins(0, new Double(currentPadding*1.5).intValue(), 0, 0);
        layoutImageview2.setLayoutParams(paramsLayoutImageView2);

        ImageView imageView1 = (ImageView)act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView)act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView)act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView)act.findViewById(R.id.imageView4);


        // margins around the pics
        LinearLayout.LayoutParams paramsImageView1 = (LinearLayout.LayoutParams)imageView1.getLayoutParams();
        paramsImageView1.setMargins(currentPadding, currentPadding, currentPadding,currentPadding);
        imageView1.setLayoutParams(paramsImageView1);

        LinearLayout.LayoutParams paramsImageView2 = (LinearLayout.LayoutParams)imageView2.getLayoutParams();
        paramsImageView2.setMargins(currentPadding, currentPadding, currentPadding,currentPadding);
        imageView2.setLayoutParams(paramsImageView2);

        TextView titre = (TextView)act.findViewById(R.id.titre);
        TextView date = (TextView)act.findViewById(R.id.date);
        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);


        // set scale for each view
        if(deltaLEFTRight!=-1 || deltaTOPBOTTOM!=-1) {
            imageView1.getLayoutParams().width=deltaLEFTRight;
            imageView1.getLayoutParams().height=deltaTOPBOTTOM;

            imageView2.getLayoutParams().width=deltaLEFTRight;
            imageView2.getLayoutParams().height=deltaTOPBOTTOM;

            // Unlike the photos, layout4Image must sit in a FrameLayout, or this cast throws.
            FrameLayout.LayoutParams paramsLayout4Image = (FrameLayout.LayoutParams)layout4Image.getLayoutParams();
            // Both divisions are integer ones: 738/5 = 147 left and 385/7 = 55 top.
            paramsLayout4Image.setMargins(new Double(deltaLEFTRight/5).intValue(),new Double(deltaTOPBOTTOM/7).intValue(),0,0);
            layout4Image.setLayoutParams(paramsLayout4Image);

           // title and date widths, modify length to adjust

            int deltaTitre = new Double(deltaLEFTRight/3).intValue();
            titre.getLayoutParams().width= deltaLEFTRight + deltaTitre * 2;

            deltaTitre = new Double(deltaLEFTRight/3.5).intValue();
            date.getLayoutParams().width= deltaLEFTRight + deltaTitre * 2;

            FrameLayout.LayoutParams paramsTitre = (FrameLayout.LayoutParams)titre.getLayoutParams();
            paramsTitre.setMargins(new Double(deltaLEFTRight).intValue(),new Double(deltaTOPBOTTOM).intValue()/2,0,0);
            titre.setLayoutParams(paramsTitre);

            FrameLayout.LayoutParams paramsDate = (FrameLayout.LayoutParams)date.getLayoutParams();
            // The product is truncated first and then halved with integer division. With 385 * 2.2
            // = 847.0 this gives 847, then 423, so the date sits below the title's 192.
            paramsDate.setMargins(new Double(deltaLEFTRight).intValue(),(new Double(deltaTOPBOTTOM * 2.2).intValue())/2,0,0);
            date.setLayoutParams(paramsDate);





            // The stamp is square and slightly wider than one photo: 738 + 738/145 = 738 + 5 =
            // 743.
            int photoBorderStamp = deltaLEFTRight + deltaLEFTRight / 145;
            tampon.getLayoutParams().width= photoBorderStamp;
            tampon.getLayoutParams().height=photoBorderStamp;

            FrameLayout.LayoutParams paramsTampon = (FrameLayout.LayoutParams)tampon.getLayoutParams();
            // 738 * 1.4 = 1033.2, which truncates to a left margin of 1033.
            paramsTampon.setMargins(new Double(deltaLEFTRight * 1.4).intValue(),0,0,0);
            tampon.setLayoutParams(paramsTampon);


            back = (ImageButton)act.findViewById(R.id.shutdown);
            print = (ImageButton)act.findViewById(R.id.print);
            message = (ImageButton)act.findViewById(R.id.message);
            share = (ImageButton)act.findViewById(R.id.share);
            download = (ImageButton)act.findViewById(R.id.download);

            // All five buttons are square, with the side being the display height / 6.4: 1080/6.4
            // = 168.75, which truncates to 168. This re-reads the display rather than using
            // screenHeight, and gives the same value.
            back.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
            back.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
            print.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
            print.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
            message.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
            message.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
            share.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
            share.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
            download.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
            download.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();


        }
    }




    /**
     * Sizes the landscape recap with a large photo, three photos and five thumbnails. act must be
     * set first, as in the method above.
     */
    public void config_recap_photo_land_2018(){
        //retrieve screen's dimension
        int largeur = act.getWindowManager().getDefaultDisplay().getWidth();
        int hauteur = act.getWindowManager().getDefaultDisplay().getHeight();

        // get elements of the view
        LinearLayout layoutgauche = (LinearLayout) act.findViewById(R.id.Layout4Image);
        FrameLayout.LayoutParams parametresleftBar = (FrameLayout.LayoutParams)layoutgauche.getLayoutParams();
        parametresleftBar.setMargins(0, new Double(hauteur/1.8).intValue(), 0, 0);
        layoutgauche.setLayoutParams(parametresleftBar);

        ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);
        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
        LinearLayout layoutImageViewBig = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
        LinearLayout BordBigImage = (LinearLayout) act.findViewById(R.id.BordBigImage);
        LinearLayout layout_petits_boutonsimage = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
        ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
        ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
        ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
        ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
        ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);
        TextView tuto = (TextView) act.findViewById(R.id.tuto);
        LinearLayout layout_menu = (LinearLayout) act.findViewById(R.id.layout_menu);


        // Integer division: each thumbnail is 1920/15 = 128 wide and 1080/10 = 108 high.
        imageView1p.getLayoutParams().width= largeur/15;
        imageView1p.getLayoutParams().height= hauteur/10;
        imageView2p.getLayoutParams().width= largeur/15;
        imageView2p.getLayoutParams().height= hauteur/10;
        imageView3p.getLayoutParams().width= largeur/15;
        imageView3p.getLayoutParams().height= hauteur/10;
        imageView4p.getLayoutParams().width=largeur/15;
        imageView4p.getLayoutParams().height=hauteur/10;
        imageView5p.getLayoutParams().width=largeur/15;
        imageView5p.getLayoutParams().height=hauteur/10;

        FrameLayout.LayoutParams parametresMENU = (FrameLayout.LayoutParams)layout_menu.getLayoutParams();
        // hauteur and 13 are ints, so 1080/13 = 83 before the Double wrap.
        int menuMargin =new Double(hauteur/13).intValue();
        parametresMENU.setMargins(0,0,0,menuMargin);
        layout_menu.setLayoutParams(parametresMENU);

        FrameLayout.LayoutParams parametrestuto = (FrameLayout.LayoutParams)tuto.getLayoutParams();
        // largeur/27 is integer division, 1920/27 = 71. The tutorial text sits at 1080/2.7 = 400,
        // above the thumbnail row at 1080/2.4 = 450, which uses the same left margin.
        parametrestuto.setMargins(new Double(largeur/27).intValue(),new Double(hauteur/2.7).intValue(),0,0);
        tuto.setLayoutParams(parametrestuto);

        FrameLayout.LayoutParams parametrespetsboutons = (FrameLayout.LayoutParams)layout_petits_boutonsimage.getLayoutParams();
        parametrespetsboutons.setMargins(new Double(largeur/27).intValue(),new Double(hauteur/2.4).intValue(),0,0);
        layout_petits_boutonsimage.setLayoutParams(parametrespetsboutons);

        FrameLayout.LayoutParams parametresbigbordhint = (FrameLayout.LayoutParams)layoutImageViewBig.getLayoutParams();
        // The top margin adds two separately truncated hauteur/50 values: 21 + 21 = 42 at 1080 px
        // high. The left margin is 1920/50 = 38.
        parametresbigbordhint.setMargins(new Double(largeur/50).intValue(),new Double(hauteur/50).intValue()+ new Double(hauteur/50).intValue(),0,0);
        layoutImageViewBig.setLayoutParams(parametresbigbordhint);


        LinearLayout.LayoutParams parametresbigbord = (LinearLayout.LayoutParams)BordBigImage.getLayoutParams();
        // 1080/100 = 10 px on every side of the border layout.
        int bordMargin =new Double(hauteur/100).intValue();
        parametresbigbord.setMargins(bordMargin,bordMargin,bordMargin,bordMargin);
        BordBigImage.setLayoutParams(parametresbigbord);


        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        // 1920/3.5 = 548.57 truncates to 548, and 1080/2.9 = 372.4 truncates to 372. Each of the
        // three photos gets this same size.
        imageView1.getLayoutParams().width= new Double(largeur/3.5).intValue();
        imageView1.getLayoutParams().height= new Double(hauteur/2.9).intValue();
        imageView2.getLayoutParams().width= new Double(largeur/3.5).intValue();
        imageView2.getLayoutParams().height=new Double(hauteur/2.9).intValue();
        imageView3.getLayoutParams().width= new Double(largeur/3.5).intValue();
        imageView3.getLayoutParams().height=new Double(hauteur/2.9).intValue();

        // 1920/2.5 = 768 and 1080/2.2 = 490.9, which truncates to 490.
        imageViewBig.getLayoutParams().width=new Double(largeur/2.5).intValue();
        imageViewBig.getLayoutParams().height=new Double(hauteur/2.2).intValue();

        // Integer division: 1920/70 = 27.
        int photoMargin =new Double(largeur/70).intValue();

        LinearLayout.LayoutParams paramsImageViewbig = (LinearLayout.LayoutParams)imageViewBig.getLayoutParams();
        // photoMargin minus 5 gives 22 at 1920 px wide. Widths of 350 to 419 px give a zero
        // margin, and widths below 350 px give a negative one.
        paramsImageViewbig.setMargins(photoMargin-5,photoMargin-5,photoMargin-5,photoMargin-5);
        imageViewBig.setLayoutParams(paramsImageViewbig);

        LinearLayout.LayoutParams paramsImageView1 = (LinearLayout.LayoutParams)imageView1.getLayoutParams();
        paramsImageView1.setMargins(photoMargin,photoMargin,0,photoMargin);
        imageView1.setLayoutParams(paramsImageView1);

        LinearLayout.LayoutParams paramsImageView2 = (LinearLayout.LayoutParams)imageView2.getLayoutParams();
        paramsImageView2.setMargins(photoMargin,photoMargin,0,photoMargin);
        imageView2.setLayoutParams(paramsImageView2);

        LinearLayout.LayoutParams paramsImageView3 = (LinearLayout.LayoutParams)imageView3.getLayoutParams();
        paramsImageView3.setMargins(photoMargin,photoMargin,photoMargin,photoMargin);
        imageView3.setLayoutParams(paramsImageView3);

        FrameLayout.LayoutParams parametrestampon = (FrameLayout.LayoutParams)tampon.getLayoutParams();
        // The negative top margin lifts the stamp by hauteur/20, which is 54 px at 1080. Left is
        // 1920/2.1 = 914.
        parametrestampon.setMargins(new Double(largeur/2.1).intValue(),-new Double(hauteur/20).intValue(),0,0);
        tampon.setLayoutParams(parametrestampon);
        // Both stamp sides come from the width, so it is not square: 1920/2.9 = 662 by 1920/3 =
        // 640. These lines write into the params object passed just above.
        tampon.getLayoutParams().width= new Double(largeur/2.9).intValue();
        tampon.getLayoutParams().height=new Double(largeur/3).intValue();

        TextView titre = (TextView)act.findViewById(R.id.titre);
        TextView date = (TextView)act.findViewById(R.id.date);


        FrameLayout.LayoutParams parambigtitre = (FrameLayout.LayoutParams)titre.getLayoutParams();
        // getHeight()/11 is integer division, 1080/11 = 98. The other two values are
        // floating-point: 1920/2.2 = 872 and 1080/1.9 = 568, both truncated.
        parambigtitre.setMargins(new Double(largeur/2.2).intValue(),new Double(act.getWindowManager().getDefaultDisplay().getHeight()/1.9).intValue(),0,new Double(act.getWindowManager().getDefaultDisplay().getHeight()/11).intValue());
        titre.setLayoutParams(parambigtitre);

        FrameLayout.LayoutParams parambigdate = (FrameLayout.LayoutParams)date.getLayoutParams();
        // 1920/1.4 = 1371.4 truncates to 1371, and 1080/1.6 = 675, which places the date below the
        // title's 568.
        parambigdate.setMargins(new Double(largeur/1.4).intValue(),new Double(act.getWindowManager().getDefaultDisplay().getHeight()/1.6).intValue(),0,0);
        date.setLayoutParams(parambigdate);

        back = (ImageButton)act.findViewById(R.id.shutdown);
        print = (ImageButton)act.findViewById(R.id.print);
        message = (ImageButton)act.findViewById(R.id.message);
        share = (ImageButton)act.findViewById(R.id.share);
        download = (ImageButton)act.findViewById(R.id.download);

        // Same button size as the two-photo screen, 168 px at 1080 high.
        back.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        back.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        print.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        print.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        message.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        message.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        share.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        share.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        download.getLayoutParams().width= new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        download.getLayoutParams().height=new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();


    }









    /**
     * The casts depend on each view's parent. Layout4Image, layout_menu, tuto,
     * layout_petits_boutonsimage, LayoutBigImage, tampon, titre and date must sit in a
     * FrameLayout. BordBigImage, imageViewBig and imageView1 to 3 must sit in a LinearLayout.
     * Otherwise the cast throws ClassCastException.
     */
    public void config_recap_photo_land_noel1()
    {
        int width = act.getWindowManager().getDefaultDisplay().getWidth();
        int height = act.getWindowManager().getDefaultDisplay().getHeight();


        LinearLayout la = (LinearLayout) act.findViewById(R.id.Layout4Image);
        // Dividing by a double literal such as 1.8 is done in floating point, then truncated by
        // intValue(). A 1080 px height gives a 600 px top margin, so the row starts just past the
        // middle.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)la.getLayoutParams();

        /************** debut layout big image *********/
        lp.setMargins(0, new Double(height/1.8).intValue(), 0, 0);
        la.setLayoutParams(lp);

        ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);
        ImageView imageBrut = (ImageView) act.findViewById(R.id.tampon);

        LinearLayout laImageBig = (LinearLayout) act.findViewById(R.id.LayoutBigImage);

        LinearLayout laBord = (LinearLayout) act.findViewById(R.id.BordBigImage);

        LinearLayout laImages = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
        ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
        ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
        ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
        ImageView ImageView4p = (ImageView) act.findViewById(R.id.imageView4p);
        ImageView ImageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

        TextView textViewtuto = (TextView) act.findViewById(R.id.tuto);
        LinearLayout lamenuboutton = (LinearLayout) act.findViewById(R.id.layout_menu);

        // Integer division truncates here, so a 1920 x 1080 display gives 128 x 108 px thumbnails.
        // The params are changed in place without setLayoutParams and take effect at the next
        // layout pass.
        imageView1p.getLayoutParams().width=width/15;
        imageView1p.getLayoutParams().height=height/10;


        imageView2p.getLayoutParams().width=width/15;
        imageView2p.getLayoutParams().height=height/10;

        imageView3p.getLayoutParams().width=width/15;
        imageView3p.getLayoutParams().height=height/10;

        ImageView4p.getLayoutParams().width=width/15;
        ImageView4p.getLayoutParams().height=height/10;

        ImageView5p.getLayoutParams().width=width/15;
        ImageView5p.getLayoutParams().height=height/10;

        lp = (FrameLayout.LayoutParams)lamenuboutton.getLayoutParams();
        // height/13 is already integer division, so wrapping it in Double changes nothing: 1080
        // gives 83.
        lp.setMargins(0, 0, 0, new Double(height/13).intValue());
        lamenuboutton.setLayoutParams(lp);
        //repositionnement tuto
        lp = (FrameLayout.LayoutParams)textViewtuto.getLayoutParams();
        lp.setMargins(new Double(width/27).intValue(),new Double(height/2.7).intValue(),0,0);
        textViewtuto.setLayoutParams(lp);

        //repositionnement layout bouttons petits
        lp = (FrameLayout.LayoutParams)laImages.getLayoutParams();
        lp.setMargins(new Double(width/27).intValue(),new Double(height/2.4).intValue(),0,0);
        laImages.setLayoutParams(lp);

        //repositionnement grand layout
        lp = (FrameLayout.LayoutParams)laImageBig.getLayoutParams();
        // Each height/50 is truncated before the sum, so a 1080 px height gives 21 + 21 = 42 px,
        // not 43.
        lp.setMargins(new Double(width/50).intValue(),new Double(height/50).intValue()+new Double(height/50).intValue(),0,0);
        laImageBig.setLayoutParams(lp);

        LinearLayout.LayoutParams lpimg = (LinearLayout.LayoutParams)laBord.getLayoutParams();
        // All four sides use height, so the border around the big image is even.
        lpimg.setMargins(new Double(height/100).intValue(), new Double(height/100).intValue(),new Double(height/100).intValue(),new Double(height/100).intValue());
        laBord.setLayoutParams(lpimg);


        ImageView image1=(ImageView) act.findViewById(R.id.imageView1);
        ImageView image2=(ImageView) act.findViewById(R.id.imageView2);
        ImageView image3=(ImageView) act.findViewById(R.id.imageView3);
        ImageView image4=(ImageView) act.findViewById(R.id.imageView4);

        image1.getLayoutParams().width = new Double(width/3.5).intValue();
        image1.getLayoutParams().height = new Double(height/2.9).intValue();

        image2.getLayoutParams().width = new Double(width/3.5).intValue();
        image2.getLayoutParams().height = new Double(height/2.9).intValue();

        image3.getLayoutParams().width = new Double(width/3.5).intValue();
        image3.getLayoutParams().height = new Double(height/2.9).intValue();

        // At 1920 x 1080 the big image is 768 x 490 px.
        imageViewBig.getLayoutParams().width = new Double(width/2.5).intValue();
        imageViewBig.getLayoutParams().height = new Double(height/2.2).intValue();

        // A 1920 px width gives marg = 27 and a big image margin of 22. Widths below 350 px make
        // marg-5 negative.
        int marg = new Double(width/70).intValue();
        lpimg = (LinearLayout.LayoutParams)imageViewBig.getLayoutParams();
        lpimg.setMargins(marg-5,marg-5, marg-5,marg-5);
        imageViewBig.setLayoutParams(lpimg);

        lpimg = (LinearLayout.LayoutParams)image1.getLayoutParams();
        // Every thumbnail gets a left margin and only image3 a right one. That leaves one marg
        // between neighbours and one marg at each end of the row.
        lpimg.setMargins(marg,marg, 0,marg);
        image1.setLayoutParams(lpimg);

        lpimg = (LinearLayout.LayoutParams)image2.getLayoutParams();
        lpimg.setMargins(marg,marg, 0,marg);
        image2.setLayoutParams(lpimg);

        lpimg = (LinearLayout.LayoutParams)image3.getLayoutParams();
        lpimg.setMargins(marg,marg, marg,marg);
        image3.setLayoutParams(lpimg);

        // The stamp is sized from width only, so its proportions stay the same whatever the
        // height: 1920 gives 1280 x 834 px. Its negative top margin pulls it up by height/10,
        // which is 108 px at 1080.
        int w = width;
        //repositionnement texture tempon
        lp = (FrameLayout.LayoutParams)imageBrut.getLayoutParams();
        lp.setMargins(new Double(w/2.8).intValue(),-new Double(height/10).intValue(),0,0);
        imageBrut.setLayoutParams(lp);
        //taille texture tempon
        imageBrut.getLayoutParams().width = new Double(w/1.5).intValue();
        imageBrut.getLayoutParams().height = new Double(w/2.3).intValue();

        //layout nom info
        TextView textView = (TextView)act.findViewById(R.id.titre);
        // The date and message ids come from the Play services and Material R classes, so the
        // layout must declare those library ids.
        TextView date = (TextView)act.findViewById(R.id.date);

        //repositionnement texte texte
        lp = (FrameLayout.LayoutParams)textView.getLayoutParams();
        // At 1920 x 1080 the title sits 872 px from the left and 514 px from the top. The height
        // is read again from the display here instead of from the local variable.
        lp.setMargins(new Double(w/2.2).intValue(),new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 2.1).intValue(),0,new Double(act.getWindowManager().getDefaultDisplay().getHeight()/11).intValue());
        textView.setLayoutParams(lp);
        //repositionnement date text
        lp = (FrameLayout.LayoutParams)date.getLayoutParams();
        lp.setMargins(new Double(w/1.2).intValue(),new Double(act.getWindowManager().getDefaultDisplay().getHeight()/2).intValue(),0,0);
        date.setLayoutParams(lp);


        // The buttons are kept in fields, unlike the other views. Each is square at height/6.4,
        // which is 168 px for a 1080 px height.
        back = (ImageButton)act.findViewById(R.id.shutdown);
        print = (ImageButton)act.findViewById(R.id.print);
        message = (ImageButton)act.findViewById(R.id.message);
        share = (ImageButton)act.findViewById(R.id.share);
        download = (ImageButton)act.findViewById(R.id.download);

        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
    }

    /**
     * Same steps as config_recap_photo_land_noel1 except for two views. The stamp has no top
     * offset and is sized w/1.8 by w/2.7, which is 1066 x 711 px at 1920. The title is placed near
     * the top.
     */
    public void config_recap_photo_land_halloween()
    {

        int width = act.getWindowManager().getDefaultDisplay().getWidth();
        int height = act.getWindowManager().getDefaultDisplay().getHeight();


        LinearLayout la = (LinearLayout) act.findViewById(R.id.Layout4Image);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)la.getLayoutParams();

        /************** debut layout big image *********/
        lp.setMargins(0, new Double(height/1.8).intValue(), 0, 0);
        la.setLayoutParams(lp);

        ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);
        ImageView imageBrut = (ImageView) act.findViewById(R.id.tampon);

        LinearLayout laImageBig = (LinearLayout) act.findViewById(R.id.LayoutBigImage);

        LinearLayout laBord = (LinearLayout) act.findViewById(R.id.BordBigImage);

        LinearLayout laImages = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
        ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
        ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
        ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
        ImageView ImageView4p = (ImageView) act.findViewById(R.id.imageView4p);
        ImageView ImageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

        TextView textViewtuto = (TextView) act.findViewById(R.id.tuto);
        LinearLayout lamenuboutton = (LinearLayout) act.findViewById(R.id.layout_menu);

        imageView1p.getLayoutParams().width=width/15;
        imageView1p.getLayoutParams().height=height/10;


        imageView2p.getLayoutParams().width=width/15;
        imageView2p.getLayoutParams().height=height/10;

        imageView3p.getLayoutParams().width=width/15;
        imageView3p.getLayoutParams().height=height/10;

        ImageView4p.getLayoutParams().width=width/15;
        ImageView4p.getLayoutParams().height=height/10;

        ImageView5p.getLayoutParams().width=width/15;
        ImageView5p.getLayoutParams().height=height/10;

        lp = (FrameLayout.LayoutParams)lamenuboutton.getLayoutParams();
        lp.setMargins(0, 0, 0, new Double(height/13).intValue());
        lamenuboutton.setLayoutParams(lp);
        //repositionnement tuto
        lp = (FrameLayout.LayoutParams)textViewtuto.getLayoutParams();
        lp.setMargins(new Double(width/27).intValue(),new Double(height/2.7).intValue(),0,0);
        textViewtuto.setLayoutParams(lp);

        //repositionnement layout bouttons petits
        lp = (FrameLayout.LayoutParams)laImages.getLayoutParams();
        lp.setMargins(new Double(width/27).intValue(),new Double(height/2.4).intValue(),0,0);
        laImages.setLayoutParams(lp);

        //repositionnement grand layout
        lp = (FrameLayout.LayoutParams)laImageBig.getLayoutParams();
        lp.setMargins(new Double(width/50).intValue(),new Double(height/50).intValue()+new Double(height/50).intValue(),0,0);
        laImageBig.setLayoutParams(lp);

        LinearLayout.LayoutParams lpimg = (LinearLayout.LayoutParams)laBord.getLayoutParams();
        lpimg.setMargins(new Double(height/100).intValue(), new Double(height/100).intValue(),new Double(height/100).intValue(),new Double(height/100).intValue());
        laBord.setLayoutParams(lpimg);


        ImageView image1=(ImageView) act.findViewById(R.id.imageView1);
        ImageView image2=(ImageView) act.findViewById(R.id.imageView2);
        ImageView image3=(ImageView) act.findViewById(R.id.imageView3);
        ImageView image4=(ImageView) act.findViewById(R.id.imageView4);

        image1.getLayoutParams().width = new Double(width/3.5).intValue();
        image1.getLayoutParams().height = new Double(height/2.9).intValue();

        image2.getLayoutParams().width = new Double(width/3.5).intValue();
        image2.getLayoutParams().height = new Double(height/2.9).intValue();

        image3.getLayoutParams().width = new Double(width/3.5).intValue();
        image3.getLayoutParams().height = new Double(height/2.9).intValue();

        imageViewBig.getLayoutParams().width = new Double(width/2.5).intValue();
        imageViewBig.getLayoutParams().height = new Double(height/2.2).intValue();

        int marg = new Double(width/70).intValue();
        lpimg = (LinearLayout.LayoutParams)imageViewBig.getLayoutParams();
        lpimg.setMargins(marg-5,marg-5, marg-5,marg-5);
        imageViewBig.setLayoutParams(lpimg);

        lpimg = (LinearLayout.LayoutParams)image1.getLayoutParams();
        lpimg.setMargins(marg,marg, 0,marg);
        image1.setLayoutParams(lpimg);

        lpimg = (LinearLayout.LayoutParams)image2.getLayoutParams();
        lpimg.setMargins(marg,marg, 0,marg);
        image2.setLayoutParams(lpimg);

        lpimg = (LinearLayout.LayoutParams)image3.getLayoutParams();
        lpimg.setMargins(marg,marg, marg,marg);
        image3.setLayoutParams(lpimg);

        int w = width;
        //repositionnement texture tempon
        lp = (FrameLayout.LayoutParams)imageBrut.getLayoutParams();
        // Unlike the noel variant, the stamp keeps a top margin of 0.
        lp.setMargins(new Double(w/2.8).intValue(),0,0,0);
        imageBrut.setLayoutParams(lp);
        //taille texture tempon
        imageBrut.getLayoutParams().width = new Double(w/1.8).intValue();
        imageBrut.getLayoutParams().height = new Double(w/2.7).intValue();

        //layout nom info
        TextView textView = (TextView)act.findViewById(R.id.titre);
        TextView date = (TextView)act.findViewById(R.id.date);

        //repositionnement texte texte
        lp = (FrameLayout.LayoutParams)textView.getLayoutParams();
        // At 1920 x 1080 the title sits 1200 px from the left and 36 px from the top.
        lp.setMargins(new Double(w/1.6).intValue(),new Double(act.getWindowManager().getDefaultDisplay().getHeight()/30).intValue(),0,new Double(act.getWindowManager().getDefaultDisplay().getHeight()/11).intValue());
        textView.setLayoutParams(lp);
        //repositionnement date text
        lp = (FrameLayout.LayoutParams)date.getLayoutParams();
        lp.setMargins(new Double(w/1.2).intValue(),new Double(act.getWindowManager().getDefaultDisplay().getHeight()/2).intValue(),0,0);
        date.setLayoutParams(lp);


        back = (ImageButton)act.findViewById(R.id.shutdown);
        print = (ImageButton)act.findViewById(R.id.print);
        message = (ImageButton)act.findViewById(R.id.message);
        share = (ImageButton)act.findViewById(R.id.share);
        download = (ImageButton)act.findViewById(R.id.download);

        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
        download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
    }




    /**
     * Must be assigned before either method runs; the methods only read it.
     */
	/**
	 * The five buttons stay null until one of the config methods has run.
	 */

	/**
	 * Sizes and places the recap views for landscape, in pixels taken from the default display.
	 * Requires act to be set and its content view to contain every id looked up here. A missing id
	 * yields null, and the first getLayoutParams call on it throws. Each FrameLayout.LayoutParams
	 * cast needs that view's parent to be a FrameLayout, and each LinearLayout.LayoutParams cast
	 * needs a LinearLayout parent.
	 */
	public void config_recap_photo_land(){
		
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		
		LinearLayout ly = (LinearLayout) act.findViewById(R.id.Layout4Image);	
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ly.getLayoutParams();
		// 1.7 is a double, so this divides in floating point and intValue truncates: height 800
		// gives a top margin of 470.
		lp.setMargins(0,  new Double(height/1.7).intValue(), 0, 0);
		ly.setLayoutParams(lp);
		
		TextView titre = (TextView) act.findViewById( R.id.titre);
		// The id constant comes from the Google Play services R class, so the layout must give the
		// date view that id for the lookup to find it.
		TextView date = (TextView) act.findViewById( R.id.date);
		
		ImageView bigimage = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		
		LinearLayout LayoutBigImage = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
		LinearLayout BordBigImage = (LinearLayout) act.findViewById(R.id.BordBigImage);

		LinearLayout LayoutPetitsBoutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
		
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageview5p = (ImageView) act.findViewById(R.id.ImageView5P);
		
		TextView tuto = (TextView) act.findViewById( R.id.tuto);
		
		LinearLayout Layout_menu = (LinearLayout) act.findViewById( R.id.layout_menu);

		// Both operands are int, so these divide as integers: 1280 by 800 gives 85 by 80.
		imageView1p.getLayoutParams().width = width/15;
		imageView1p.getLayoutParams().height = height/10;
		imageView2p.getLayoutParams().width = width/15;
		imageView2p.getLayoutParams().height = height/10;
		imageView3p.getLayoutParams().width = width/15;
		imageView3p.getLayoutParams().height = height/10;
		imageView4p.getLayoutParams().width = width/15;
		imageView4p.getLayoutParams().height = height/10;
		imageview5p.getLayoutParams().width = width/15;
		imageview5p.getLayoutParams().height = height/10;

		FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) Layout_menu.getLayoutParams();
		// height/13 is already an integer quotient, so the Double wrapper only converts it back:
		// 800 gives 61.
		lp4.setMargins(0, 0, 0, new Double(height/13).intValue());
		Layout_menu.setLayoutParams(lp4);

		FrameLayout.LayoutParams lpersonalisz = (FrameLayout.LayoutParams) titre.getLayoutParams();
		lpersonalisz.setMargins(new Double(width/10).intValue(), 0, 0, 0);
		titre.setLayoutParams(lpersonalisz);

		FrameLayout.LayoutParams lpersonalisz2 = (FrameLayout.LayoutParams) date.getLayoutParams();
		lpersonalisz2.setMargins(0, 0,new Double(width/8).intValue(), 0);
		date.setLayoutParams(lpersonalisz2);

		FrameLayout.LayoutParams lptuto = (FrameLayout.LayoutParams) tuto.getLayoutParams();
		lptuto.setMargins(new Double(width/1.8).intValue(), new Double(height/4.9).intValue(), 0, 0);
		tuto.setLayoutParams(lptuto);

		FrameLayout.LayoutParams lpB = (FrameLayout.LayoutParams) LayoutPetitsBoutons.getLayoutParams();
		lpB.setMargins(new Double(width/1.8).intValue(), new Double(height/3.7).intValue(), 0, 0);
		LayoutPetitsBoutons.setLayoutParams(lpB);

		FrameLayout.LayoutParams lptampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// Each term is truncated on its own before the two are added: height 800 gives 266 + 13 =
		// 279.
		lptampon.setMargins(new Double(width/2.8).intValue(), new Double(height/3).intValue() + new Double(height/60).intValue(), 0, 0);
		tampon.setLayoutParams(lptampon);


		// Width and height both come from the display width, so the stamp stays square: width 1280
		// gives 355 by 355.
		tampon.getLayoutParams().width = new Double(width/3.6).intValue();
		tampon.getLayoutParams().height = new Double(width/3.6).intValue();

		FrameLayout.LayoutParams lpbigimg = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();
		lpbigimg.setMargins(new Double(width/12).intValue(), new Double(height/15).intValue() + new Double(height/50).intValue(), 0, 0);
		LayoutBigImage.setLayoutParams(lpbigimg);

		LinearLayout.LayoutParams lpbigimg2 = (LinearLayout.LayoutParams) BordBigImage.getLayoutParams();
		lpbigimg2.setMargins(new Double(height/100).intValue(), new Double(height/100).intValue(), new Double(height/100).intValue(), new Double(height/100).intValue());
		BordBigImage.setLayoutParams(lpbigimg2);

		ImageView imageview1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageview2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageview3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageview4 = (ImageView) act.findViewById(R.id.imageView4);
		imageview1.getLayoutParams().width = new Double(width/5.2).intValue();
		imageview1.getLayoutParams().height = new Double(height/3.6).intValue();
		imageview2.getLayoutParams().width = new Double(width/5.2).intValue();
		imageview2.getLayoutParams().height = new Double(height/3.6).intValue();
		imageview3.getLayoutParams().width  = new Double(width/5.2).intValue();
		imageview3.getLayoutParams().height = new Double(height/3.6).intValue();
		imageview4.getLayoutParams().width = new Double(width/5.2).intValue();
		imageview4.getLayoutParams().height = new Double(height/3.6).intValue();

		bigimage.getLayoutParams().width = new Double(width/2.5).intValue();
		bigimage.getLayoutParams().height = new Double(height/2.2).intValue();

		LinearLayout.LayoutParams lpcolone = (LinearLayout.LayoutParams) bigimage.getLayoutParams();

		// Both operands are int, so t is truncated: width 1280 gives 18. The big image gets t - 5
		// on every side (13 here), which turns negative once width drops below 350.
		final int t =  new Double(width/70).intValue();
		lpcolone.setMargins(t - 5, t - 5, t - 5, t - 5);
		bigimage.setLayoutParams(lpcolone);

		LinearLayout.LayoutParams lpcolone1 = (LinearLayout.LayoutParams) imageview1.getLayoutParams();
		// imageview1 to imageview3 get no right margin, while imageview4 gets t on all sides, so
		// only the last one closes with a right gap.
		lpcolone1.setMargins(t,t, 0, t);
		imageview1.setLayoutParams(lpcolone1);

		LinearLayout.LayoutParams lpcolone2 = (LinearLayout.LayoutParams) imageview2.getLayoutParams();
		lpcolone2.setMargins(t,t,0,t);
		imageview2.setLayoutParams(lpcolone2);

		LinearLayout.LayoutParams lpcolone3 = (LinearLayout.LayoutParams) imageview3.getLayoutParams();
		lpcolone3.setMargins(t,t, 0, t);
		imageview3.setLayoutParams(lpcolone3);

		LinearLayout.LayoutParams lpcolone4 = (LinearLayout.LayoutParams) imageview4.getLayoutParams();
		lpcolone4.setMargins(t,t,t,t);
		imageview4.setLayoutParams(lpcolone4);

		// Assigned to fields rather than locals, so the buttons stay reachable after layout.
		back = (ImageButton) act.findViewById( R.id.shutdown);
		print = (ImageButton) act.findViewById( R.id.print);
		// As with date, the message id comes from the Material components R class, so the button
		// must carry that id.
		message = (ImageButton) act.findViewById( R.id.message);
		share = (ImageButton) act.findViewById( R.id.share);
		download = (ImageButton) act.findViewById( R.id.download);

		// Every button is a square of the display height divided by 6.4, truncated: height 800
		// gives 125 by 125. This is the same height already read into the local above.
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	}
	
	/**
	 * Second landscape variant. It uses the same views as config_recap_photo_land plus petit1 to
	 * petit3, and tilts the big image and petit3. The same preconditions on act, ids and parent
	 * layout types apply.
	 */
	public void config_recap_photo_nathalie_land(){
		
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		
		LinearLayout petit1 = (LinearLayout) act.findViewById(R.id.petit1);
		LinearLayout petit2 = (LinearLayout) act.findViewById(R.id.petit2);
		LinearLayout petit3 = (LinearLayout) act.findViewById(R.id.petit3);
		
		
		ImageView bigimage = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		TextView titre = (TextView) act.findViewById( R.id.titre);
		
		LinearLayout LayoutBigImage = (LinearLayout) act.findViewById(R.id.LayoutBigImage);		
		LinearLayout BordBigImage = (LinearLayout) act.findViewById(R.id.BordBigImage);
		
		LinearLayout LayoutPetitsBoutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
		
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageview5p = (ImageView) act.findViewById(R.id.ImageView5P);
		
		TextView tuto = (TextView) act.findViewById( R.id.tuto);
		
		LinearLayout Layout_menu = (LinearLayout) act.findViewById( R.id.layout_menu);
		
		imageView1p.getLayoutParams().width = width/15;
		// These thumbnails are shorter than in the other variant: height/15, so 800 gives 53.
		imageView1p.getLayoutParams().height = height/15;
		imageView2p.getLayoutParams().width = width/15;
		imageView2p.getLayoutParams().height = height/15;
		imageView3p.getLayoutParams().width = width/15;
		imageView3p.getLayoutParams().height = height/15;
		imageView4p.getLayoutParams().width = width/15;
		imageView4p.getLayoutParams().height = height/15;
		imageview5p.getLayoutParams().width = width/15;
		imageview5p.getLayoutParams().height = height/15;
		
		
		
		FrameLayout.LayoutParams lpersonalisz = (FrameLayout.LayoutParams) titre.getLayoutParams();
	    lpersonalisz.setMargins(new Double(width/1.7).intValue(), new Double(height/1.9).intValue(), 0, 0);
	    titre.setLayoutParams(lpersonalisz);	
	    
	    FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) Layout_menu.getLayoutParams();
		lp4.setMargins(0, 0, 0, new Double(height/30).intValue());
		Layout_menu.setLayoutParams(lp4);
		
		FrameLayout.LayoutParams lptuto = (FrameLayout.LayoutParams) tuto.getLayoutParams();
		lptuto.setMargins(new Double(width/1.8).intValue(), new Double(height/80.5).intValue(), 0, 0);
		tuto.setLayoutParams(lptuto);
		// Only this variant paints the tutorial background white; config_recap_photo_land does not
		// set it back.
		tuto.setBackgroundColor(Color.WHITE);	
		
		FrameLayout.LayoutParams lpB = (FrameLayout.LayoutParams) LayoutPetitsBoutons.getLayoutParams();
		lpB.setMargins(new Double(width/1.1).intValue(), new Double(height/10).intValue(), 0, 0);
		LayoutPetitsBoutons.setLayoutParams(lpB);
		
		
		FrameLayout.LayoutParams lptampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		lptampon.setMargins(new Double(width/1.5).intValue(), new Double(height/1.7).intValue() + new Double(height/60).intValue(), 0, 0);
		tampon.setLayoutParams(lptampon);
		
	
		// The int cast truncates just like intValue: width 1280 gives a 297 by 297 stamp.
		tampon.getLayoutParams().width = (int) (width/4.3);
		tampon.getLayoutParams().height = (int) (width/4.3);
		//////////////////Layout pour rotation
		FrameLayout.LayoutParams lpbigimg = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();
		lpbigimg.setMargins(new Double(width/2.1).intValue(), new Double(height/10).intValue(), 0, 0);
		LayoutBigImage.setLayoutParams(lpbigimg);
		// Rotation is a drawing transform about the view's pivot, which is centred by default. The
		// margins above still place the unrotated bounds, so the tilted corners can reach past
		// them. The rotation stays on the view until something resets it.
		LayoutBigImage.setRotation(-10);
		
		LinearLayout.LayoutParams lpbigimg2 = (LinearLayout.LayoutParams) BordBigImage.getLayoutParams();
		// height/140 as an integer: 800 gives a margin of 5 on each side.
		lpbigimg2.setMargins(new Double(height/140).intValue(), new Double(height/140).intValue(), new Double(height/140).intValue(), new Double(height/140).intValue());
		BordBigImage.setLayoutParams(lpbigimg2);
		
		
		ImageView imageview1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageview2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageview3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageview4 = (ImageView) act.findViewById(R.id.imageView4);
		// imageview4 keeps its size from the layout; only its margins are set below
		imageview1.getLayoutParams().width = new Double(width/4.8).intValue();
		imageview1.getLayoutParams().height = new Double(height/3).intValue();
		imageview2.getLayoutParams().width = new Double(width/4.8).intValue();
		imageview2.getLayoutParams().height = new Double(height/3).intValue();
		imageview3.getLayoutParams().width  = new Double(width/4.8).intValue();
		imageview3.getLayoutParams().height = new Double(height/3).intValue();
		
		bigimage.getLayoutParams().width = new Double(width/2.5).intValue();
		bigimage.getLayoutParams().height = new Double(height/2.3).intValue();
		
		// Only heights are set for the three groups; their widths come from the layout.
		petit1.getLayoutParams().height = new Double(height/2.2).intValue();
		petit2.getLayoutParams().height = new Double(height/2.2).intValue();
		petit3.getLayoutParams().height = new Double(height/2.2).intValue();
		
		
		LinearLayout.LayoutParams lpcolone1 = (LinearLayout.LayoutParams) imageview1.getLayoutParams();
		// Left and right use width/70, top uses height/40, and bottom is zero: 1280 by 800 gives
		// 18, 20, 18, 0.
		lpcolone1.setMargins((new Double(width/70).intValue()), (new Double(height/40).intValue()),  (new Double(width/70).intValue()), 0);
		imageview1.setLayoutParams(lpcolone1);
		
		LinearLayout.LayoutParams lpcolone2 = (LinearLayout.LayoutParams) imageview2.getLayoutParams();
		lpcolone2.setMargins( (new Double(width/70).intValue()), (new Double(height/40).intValue()),  (new Double(width/70).intValue()), 0);
		imageview2.setLayoutParams(lpcolone2);
		
		LinearLayout.LayoutParams lpcolone3 = (LinearLayout.LayoutParams) imageview3.getLayoutParams();
		lpcolone3.setMargins( (new Double(width/70).intValue()), (new Double(height/40).intValue()),  (new Double(width/70).intValue()), 0);
		imageview3.setLayoutParams(lpcolone3);
		
		LinearLayout.LayoutParams lpcolone4 = (LinearLayout.LayoutParams) imageview4.getLayoutParams();
		lpcolone4.setMargins( (new Double(width/70).intValue()), (new Double(height/40).intValue()),  (new Double(width/70).intValue()), 0);
		imageview4.setLayoutParams(lpcolone4);
		
		
		// petit1 to petit3 are cast to FrameLayout.LayoutParams, so their parent must be a
		// FrameLayout.
		FrameLayout.LayoutParams lppetit1 = (FrameLayout.LayoutParams) petit1.getLayoutParams();
		lppetit1.setMargins(new Double(width/16).intValue(), new Double(height/100).intValue(), 0, 0);
		petit1.setLayoutParams(lppetit1);
		
		FrameLayout.LayoutParams lppetit2 = (FrameLayout.LayoutParams) petit2.getLayoutParams();
		lppetit2.setMargins(new Double(width/15).intValue(), new Double(height/2.8).intValue(), 0, 0);
		petit2.setLayoutParams(lppetit2);
		
		FrameLayout.LayoutParams lppetit3 = (FrameLayout.LayoutParams) petit3.getLayoutParams();
		lppetit3.setMargins(new Double(width/4).intValue(), new Double(height/2.1).intValue(), 0, 0);
		petit3.setLayoutParams(lppetit3);
		
		// This is a positive angle, opposite to the -10 on the big image. Like that one, it does
		// not move the layout bounds.
		petit3.setRotation(20);
		
		back = (ImageButton) act.findViewById( R.id.shutdown);
		print = (ImageButton) act.findViewById( R.id.print);
		message = (ImageButton) act.findViewById( R.id.message);
		share = (ImageButton) act.findViewById( R.id.share);
		download = (ImageButton) act.findViewById( R.id.download);
		
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	}


  
  /**
   * Nothing in this class assigns act. It must be set before either method runs, or the first
   * display lookup throws a NullPointerException.
   */
  /**
   * These buttons stay null until one of the config methods has run, since they are only looked up
   * inside those methods.
   */
  
  // Photomontage double
  @SuppressWarnings("deprecation")
  public void config_recap_photo_double_land() {

    // View Dimension
    int width = act.getWindowManager().getDefaultDisplay().getWidth();
    int height = act.getWindowManager().getDefaultDisplay().getHeight();

    // The divisor is a double, so the division is floating-point before intValue truncates. On a
    // 1920x1080 display this gives 1920/3.2 = 600 and 1080/4.4 = 245.45, which becomes 245.
    int widthImage = new Double(width / 3.2).intValue();
    int heightImage = new Double(height / 4.4).intValue();

    // Layout 4 images
    LinearLayout l2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
    LinearLayout l1 = (LinearLayout) act.findViewById(R.id.Layout4Image);

    // images
    ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
    ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
    ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
    ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
    ImageView imageView5 = (ImageView) act.findViewById(R.id.imageView1_2);
    ImageView imageView6 = (ImageView) act.findViewById(R.id.imageView2_2);
    ImageView imageView7 = (ImageView) act.findViewById(R.id.imageView3_2);
    ImageView imageView8 = (ImageView) act.findViewById(R.id.imageView4_2);
    
    // images 1
    int margin = new Double(heightImage / 13).intValue();
    // The cast needs imageView1's parent to be a LinearLayout. With any other parent it throws
    // ClassCastException.
    LinearLayout.LayoutParams lp1_1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
    lp1_1.setMargins(margin, margin, margin, margin);
    imageView1.setLayoutParams(lp1_1);

    // Only the first image gets a top margin. The rest use 0, so the gap between two stacked
    // images is one bottom margin, not two.
    LinearLayout.LayoutParams lp2_1 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
    lp2_1.setMargins(margin, 0, margin, margin);
    imageView2.setLayoutParams(lp2_1);

    LinearLayout.LayoutParams lp3_1 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
    lp3_1.setMargins(margin, 0, margin, margin);
    imageView3.setLayoutParams(lp3_1);

    LinearLayout.LayoutParams lp4_1 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
    lp4_1.setMargins(margin, 0, margin, margin);
    imageView4.setLayoutParams(lp4_1);

    // images 2
    LinearLayout.LayoutParams lp1_2 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
    lp1_2.setMargins(margin, margin, margin, margin);
    imageView5.setLayoutParams(lp1_2);

    LinearLayout.LayoutParams lp2_2 = (LinearLayout.LayoutParams) imageView6.getLayoutParams();
    lp2_2.setMargins(margin, 0, margin, margin);
    imageView6.setLayoutParams(lp2_2);

    LinearLayout.LayoutParams lp3_2 = (LinearLayout.LayoutParams) imageView7.getLayoutParams();
    lp3_2.setMargins(margin, 0, margin, margin);
    imageView7.setLayoutParams(lp3_2);

    LinearLayout.LayoutParams lp4_2 = (LinearLayout.LayoutParams) imageView8.getLayoutParams();
    lp4_2.setMargins(margin, 0, margin, margin);
    imageView8.setLayoutParams(lp4_2);

    // Text View
    TextView title1 = (TextView) act.findViewById(R.id.titre);
    TextView title2 = (TextView) act.findViewById(R.id.titre_2);
    // The date view is looked up by an id from the gms library's R class, so the layout must
    // declare that same id.
    TextView date1 = (TextView) act.findViewById(R.id.date);
    TextView date2 = (TextView) act.findViewById(R.id.date_2);

    // Image View
    ImageView tampon_1 = (ImageView) act.findViewById(R.id.tampon);
    ImageView tampon_2 = (ImageView) act.findViewById(R.id.tampon_2);

    // Create Photomontage
    if (widthImage != -1 || heightImage != -1) {

      imageView1.getLayoutParams().width = widthImage;
      imageView1.getLayoutParams().height = heightImage;

      imageView2.getLayoutParams().width = widthImage;
      imageView2.getLayoutParams().height = heightImage;

      imageView3.getLayoutParams().width = widthImage;
      imageView3.getLayoutParams().height = heightImage;

      imageView4.getLayoutParams().width = widthImage;
      imageView4.getLayoutParams().height = heightImage;

      if (!(imageView5 == null) && !(imageView6 == null) && !(imageView7 == null) && !(imageView8 == null)) {

        imageView5.getLayoutParams().width = widthImage;
        imageView5.getLayoutParams().height = heightImage;

        imageView6.getLayoutParams().width = widthImage;
        imageView6.getLayoutParams().height = heightImage;

        imageView7.getLayoutParams().width = widthImage;
        imageView7.getLayoutParams().height = heightImage;

        imageView8.getLayoutParams().width = widthImage;
        imageView8.getLayoutParams().height = heightImage;
      }

      // Layout 4 images
      FrameLayout.LayoutParams param1_1 = (FrameLayout.LayoutParams) l1.getLayoutParams();
      // With widthImage 600 and heightImage 245, l1 is offset 171 px from the left (600/3.5) and
      // 144 px from the top (245/1.7). l2 below is offset 100 px from the right (600/6, integer
      // division).
      param1_1.setMargins(new Double(widthImage / 3.5).intValue(), new Double(heightImage / 1.7).intValue(), 0, 0);
      l1.setLayoutParams(param1_1);

      FrameLayout.LayoutParams param1_2 = (FrameLayout.LayoutParams) l2.getLayoutParams();
      param1_2.setMargins(0, new Double(heightImage / 1.7).intValue(), new Double(widthImage / 6).intValue(), 0);
      l2.setLayoutParams(param1_2);
      
      // TextView
      title1.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3).intValue();
      title2.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3).intValue();
      date1.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3.5).intValue();
      date2.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3.5).intValue();
      
      FrameLayout.LayoutParams param2_1 = (FrameLayout.LayoutParams) title1.getLayoutParams();
      param2_1.setMargins(0, new Double(heightImage / 4).intValue(), 0, 0);
      title1.setLayoutParams(param2_1);
      
      FrameLayout.LayoutParams param2_2 = (FrameLayout.LayoutParams) title2.getLayoutParams();
      param2_2.setMargins(0, new Double(heightImage / 4).intValue(), 0, 0);
      title2.setLayoutParams(param2_2);
      
      FrameLayout.LayoutParams param3_1 = (FrameLayout.LayoutParams) date1.getLayoutParams();
      param3_1.setMargins(0, new Double(heightImage / 2.1).intValue(), 0, 0);
      date1.setLayoutParams(param3_1);
      
      FrameLayout.LayoutParams param3_2 = (FrameLayout.LayoutParams) date2.getLayoutParams();
      param3_2.setMargins(0, new Double(heightImage / 2.1).intValue(), 0, 0);
      date2.setLayoutParams(param3_2);
      
      // Image tampon
      tampon_1.getLayoutParams().width = widthImage + widthImage / 145;
      tampon_1.getLayoutParams().height = widthImage + widthImage / 145;
      
      tampon_2.getLayoutParams().width = widthImage + widthImage / 145;
      tampon_2.getLayoutParams().height = widthImage + widthImage / 145;
      
      FrameLayout.LayoutParams paramT_1 = (FrameLayout.LayoutParams) tampon_1.getLayoutParams();
      // The first stamp is pushed in from the left (600/3 = 200) and the second from the right
      // (600/4 = 150). They are mirrored on the two halves.
      paramT_1.setMargins(new Double(widthImage / 3).intValue(), 0, 0, 0);
      tampon_1.setLayoutParams(paramT_1);
      
      FrameLayout.LayoutParams paramT_2 = (FrameLayout.LayoutParams) tampon_2.getLayoutParams();
      paramT_2.setMargins(0, 0, new Double(widthImage / 4).intValue(), 0);
      tampon_2.setLayoutParams(paramT_2);
      
      // ImageButton
      back = (ImageButton) act.findViewById(R.id.shutdown);
      print = (ImageButton) act.findViewById(R.id.print);
      // This id comes from the material library's R class, so the layout's message button must use
      // that id.
      message = (ImageButton) act.findViewById(R.id.message);
      share = (ImageButton) act.findViewById(R.id.share);
      download = (ImageButton) act.findViewById(R.id.download);

      // Buttons are square and sized from display height only, re-read on each line: 1080/6.4 =
      // 168.75, truncated to 168.
      back.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      back.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      print.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      print.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      message.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      message.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      share.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      share.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      download.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      download.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
    }

  }
  
  // Photomontage double 2 pictures
  @SuppressWarnings("deprecation")
  public void config_recap_photo_double_land_2pics() {

    // View Dimension
    int width = act.getWindowManager().getDefaultDisplay().getWidth();
    int height = act.getWindowManager().getDefaultDisplay().getHeight();

    // 1920/2.9 = 662.07 becomes 662, and 1080/3.1 = 348.39 becomes 348. The image margin below is
    // then 348/13 = 26.
    int widthImage = new Double(width / 2.9).intValue();
    int heightImage = new Double(height / 3.1).intValue();

    // Layout 4 images
    LinearLayout l2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
    LinearLayout l1 = (LinearLayout) act.findViewById(R.id.Layout4Image);

    // images
    ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
    ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
    ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
    ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
    ImageView imageView5 = (ImageView) act.findViewById(R.id.imageView1_2);
    ImageView imageView6 = (ImageView) act.findViewById(R.id.imageView2_2);
    ImageView imageView7 = (ImageView) act.findViewById(R.id.imageView3_2);
    ImageView imageView8 = (ImageView) act.findViewById(R.id.imageView4_2);

    // images 1
    int margin = new Double(heightImage / 13).intValue();
    LinearLayout.LayoutParams lp1_1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
    lp1_1.setMargins(margin, margin, margin, margin);
    imageView1.setLayoutParams(lp1_1);

    LinearLayout.LayoutParams lp2_1 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
    lp2_1.setMargins(margin, 0, margin, margin);
    imageView2.setLayoutParams(lp2_1);

    LinearLayout.LayoutParams lp3_1 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
    lp3_1.setMargins(margin, 0, margin, margin);
    imageView3.setLayoutParams(lp3_1);

    LinearLayout.LayoutParams lp4_1 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
    lp4_1.setMargins(margin, 0, margin, margin);
    imageView4.setLayoutParams(lp4_1);

    // images 2
    LinearLayout.LayoutParams lp1_2 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
    lp1_2.setMargins(margin, margin, margin, margin);
    imageView5.setLayoutParams(lp1_2);

    LinearLayout.LayoutParams lp2_2 = (LinearLayout.LayoutParams) imageView6.getLayoutParams();
    lp2_2.setMargins(margin, 0, margin, margin);
    imageView6.setLayoutParams(lp2_2);

    LinearLayout.LayoutParams lp3_2 = (LinearLayout.LayoutParams) imageView7.getLayoutParams();
    lp3_2.setMargins(margin, 0, margin, margin);
    imageView7.setLayoutParams(lp3_2);

    LinearLayout.LayoutParams lp4_2 = (LinearLayout.LayoutParams) imageView8.getLayoutParams();
    lp4_2.setMargins(margin, 0, margin, margin);
    imageView8.setLayoutParams(lp4_2);

    // Text View
    TextView title1 = (TextView) act.findViewById(R.id.titre);
    TextView title2 = (TextView) act.findViewById(R.id.titre_2);
    TextView date1 = (TextView) act.findViewById(R.id.date);
    TextView date2 = (TextView) act.findViewById(R.id.date_2);

    // Image View
    ImageView tampon_1 = (ImageView) act.findViewById(R.id.tampon);
    ImageView tampon_2 = (ImageView) act.findViewById(R.id.tampon_2);

    // Create Photomontage
    if (widthImage != -1 || heightImage != -1) {

      imageView1.getLayoutParams().width = widthImage;
      imageView1.getLayoutParams().height = heightImage;

      imageView2.getLayoutParams().width = widthImage;
      imageView2.getLayoutParams().height = heightImage;

      imageView3.getLayoutParams().width = widthImage;
      imageView3.getLayoutParams().height = heightImage;

      imageView4.getLayoutParams().width = widthImage;
      imageView4.getLayoutParams().height = heightImage;

      if (!(imageView5 == null) && !(imageView6 == null) && !(imageView7 == null) && !(imageView8 == null)) {

        imageView5.getLayoutParams().width = widthImage;
        imageView5.getLayoutParams().height = heightImage;

        imageView6.getLayoutParams().width = widthImage;
        imageView6.getLayoutParams().height = heightImage;

        imageView7.getLayoutParams().width = widthImage;
        imageView7.getLayoutParams().height = heightImage;

        imageView8.getLayoutParams().width = widthImage;
        imageView8.getLayoutParams().height = heightImage;
      }

      // Layout 4 images
      FrameLayout.LayoutParams param1_1 = (FrameLayout.LayoutParams) l1.getLayoutParams();
      // The block's top offset here is half an image height in integer division: 348/2 = 174.
      param1_1.setMargins(new Double(widthImage / 3.5).intValue(), new Double(heightImage / 2).intValue(), 0, 0);
      l1.setLayoutParams(param1_1);

      FrameLayout.LayoutParams param1_2 = (FrameLayout.LayoutParams) l2.getLayoutParams();
      param1_2.setMargins(0, new Double(heightImage / 2).intValue(), new Double(widthImage / 6).intValue(), 0);
      l2.setLayoutParams(param1_2);
      
      // TextView
      title1.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3).intValue();
      title2.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3).intValue();
      date1.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3.5).intValue();
      date2.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3.5).intValue();

      FrameLayout.LayoutParams param3_1 = (FrameLayout.LayoutParams) date1.getLayoutParams();
      // The double division is truncated first, then halved as an int: 348/1.3 = 267.69, then
      // 267/2 = 133.
      param3_1.setMargins(0, new Double((heightImage / 1.3)).intValue() / 2, 0, 0);
      date1.setLayoutParams(param3_1);

      FrameLayout.LayoutParams param3_2 = (FrameLayout.LayoutParams) date2.getLayoutParams();
      param3_2.setMargins(0, new Double((heightImage / 1.3)).intValue() / 2, 0, 0);
      date2.setLayoutParams(param3_2);

      FrameLayout.LayoutParams param2_1 = (FrameLayout.LayoutParams) title1.getLayoutParams();
      // The title sits above the date: 348/2.1 = 165.71, then 165/2 = 82, against 133 for the
      // date.
      param2_1.setMargins(0, new Double((heightImage / 2.1)).intValue() / 2, 0, 0);
      title1.setLayoutParams(param2_1);

      FrameLayout.LayoutParams param2_2 = (FrameLayout.LayoutParams) title2.getLayoutParams();
      param2_2.setMargins(0, new Double((heightImage / 2.1)).intValue() / 2, 0, 0);
      title2.setLayoutParams(param2_2);

      // Image tampon
      tampon_1.getLayoutParams().width = widthImage + widthImage / 145;
      tampon_1.getLayoutParams().height = widthImage + widthImage / 145;

      tampon_2.getLayoutParams().width = widthImage + widthImage / 145;
      tampon_2.getLayoutParams().height = widthImage + widthImage / 145;

      FrameLayout.LayoutParams paramT_1 = (FrameLayout.LayoutParams) tampon_1.getLayoutParams();
      paramT_1.setMargins(new Double(widthImage / 3).intValue(), 0, 0, 0);
      tampon_1.setLayoutParams(paramT_1);

      FrameLayout.LayoutParams paramT_2 = (FrameLayout.LayoutParams) tampon_2.getLayoutParams();
      paramT_2.setMargins(0, 0, new Double(widthImage / 4).intValue(), 0);
      tampon_2.setLayoutParams(paramT_2);

      // ImageButton
      back = (ImageButton) act.findViewById(R.id.shutdown);
      print = (ImageButton) act.findViewById(R.id.print);
      message = (ImageButton) act.findViewById(R.id.message);
      share = (ImageButton) act.findViewById(R.id.share);
      download = (ImageButton) act.findViewById(R.id.download);

      // Button size does not depend on which photomontage variant is used. Both methods use
      // height/6.4.
      back.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      back.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      print.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      print.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      message.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      message.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      share.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      share.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      download.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      download.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
    }
  }






    /**
     * Lays out the recap screen for the 2018 layout. All sizes are derived from the display size,
     * so a rotation or a display change needs another call.
     */
    public void config_recap_photo_2018(){


        int maxWidth = act.getWindowManager().getDefaultDisplay().getWidth();
        int maxHeight = act.getWindowManager().getDefaultDisplay().getHeight();
        int width, height;
        // The base thumbnail size. On a 1080 x 1920 display this gives 308 x 384; on 1920 x 1080
        // it gives 548 x 216.
        width = new Double(maxWidth /3.5).intValue();
        height = maxHeight/5;

        LinearLayout layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);

        ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);

        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        TextView date = (TextView) act.findViewById(R.id.date);
        TextView titre = (TextView) act.findViewById(R.id.titre);
        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);

        TextView tuto = (TextView) act.findViewById(R.id.tuto);

        if ((width != -1) || (height != -1)){

            // maxWidth/2 is integer division, done before the Double wrap, so odd widths lose the
            // half pixel. maxWidth/1.6 is a double division: 1080 gives 675.
            imageViewBig.getLayoutParams().width = new Double(maxWidth/2).intValue();
            imageViewBig.getLayoutParams().height =  new Double(maxWidth/1.6).intValue();

            // Thumbnails taller than wide keep the base size. Otherwise the width shrinks by a
            // twentieth: 548 - 27 = 521 on a 1920 x 1080 display.
            if(width < height){
                imageView1.getLayoutParams().width = width;
                imageView1.getLayoutParams().height = height;

                imageView2.getLayoutParams().width = width;
                imageView2.getLayoutParams().height = height;

                imageView3.getLayoutParams().width = width;
                imageView3.getLayoutParams().height = height;

                imageView4.getLayoutParams().width = width;
                imageView4.getLayoutParams().height = height;
            }else{
                int margeWidth = width/20;
                imageView1.getLayoutParams().width = width-margeWidth;
                imageView1.getLayoutParams().height = height;

                imageView2.getLayoutParams().width = width-margeWidth;
                imageView2.getLayoutParams().height = height;

                imageView3.getLayoutParams().width = width-margeWidth;
                imageView3.getLayoutParams().height = height;

                imageView4.getLayoutParams().width = width-margeWidth;
                imageView4.getLayoutParams().height = height;
            }

            // 1080 / 60 gives an 18 px gap. Only the fourth thumbnail also gets a bottom margin,
            // so the gap appears below the last image and not between the others.
            int margin = new Double(maxWidth/60).intValue();

            // These casts need the thumbnails' parent to be a LinearLayout. With any other parent
            // the cast throws ClassCastException. setLayoutParams then requests a new layout pass
            // for the changed margins.
            LinearLayout.LayoutParams mLinearLayoutParams1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
            mLinearLayoutParams1.setMargins(margin, margin, margin, 0);
            imageView1.setLayoutParams(mLinearLayoutParams1);

            LinearLayout.LayoutParams mLinearLayoutParams2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
            mLinearLayoutParams2.setMargins(margin, margin, margin, 0);
            imageView2.setLayoutParams(mLinearLayoutParams2);


            LinearLayout.LayoutParams mLinearLayoutParams3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
            mLinearLayoutParams3.setMargins(margin, margin, margin, 0);
            imageView3.setLayoutParams(mLinearLayoutParams3);


            LinearLayout.LayoutParams mLinearLayoutParams4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
            mLinearLayoutParams4.setMargins(margin, margin, margin, margin);
            imageView4.setLayoutParams(mLinearLayoutParams4);
        }

        // The FrameLayout.LayoutParams casts from here on need these views to be direct children
        // of a FrameLayout. The left offset is 1080 / 1.85 = 583 px. The top offset of 12 is fixed
        // in pixels and does not scale.
        FrameLayout.LayoutParams mFrameLayoutParams = (FrameLayout.LayoutParams) layout4Image.getLayoutParams();
        mFrameLayoutParams.setMargins(new Double(maxWidth/1.85).intValue(), 12, 0, 0);
        layout4Image.setLayoutParams(mFrameLayoutParams);

        // The bottom margins of the title and the date scale with the display width, not the
        // height. On a 1080-wide display that is 154 and 108 px.
        FrameLayout.LayoutParams mFrameLayoutParamsTitre = (FrameLayout.LayoutParams) titre.getLayoutParams();
        mFrameLayoutParamsTitre.setMargins(0, 0, 0, new Double(act.getWindowManager().getDefaultDisplay().getWidth()/7).intValue());
        titre.setLayoutParams(mFrameLayoutParamsTitre);

        FrameLayout.LayoutParams mFrameLayoutParamsDate = (FrameLayout.LayoutParams) date.getLayoutParams();
        mFrameLayoutParamsDate.setMargins(0, 0, 0, new Double(act.getWindowManager().getDefaultDisplay().getWidth()/10).intValue());
        date.setLayoutParams(mFrameLayoutParamsDate);

        // The stamp is sized from the thumbnail base size, so it follows the display height as
        // well: 308 * 1.7 = 523 by 384 * 2 = 768.
        tampon.getLayoutParams().width = new Double(width*1.7).intValue();
        tampon.getLayoutParams().height = new Double(height*2).intValue();

        FrameLayout.LayoutParams mFrameLayoutParamsTampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // The negative left margin shifts the stamp a tenth of the width past the left edge. This
        // offset is the only place where this method differs from config_recap_photo_noel1.
        mFrameLayoutParamsTampon.setMargins(new Double(-maxWidth/10).intValue(), new Double(maxHeight/1.9).intValue(), 0, 0);
        tampon.setLayoutParams(mFrameLayoutParamsTampon);


        LinearLayout layout_petitsBoutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
        ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
        ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
        ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
        ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
        ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

        // Each small image is 77 x 108 on a 1080-wide display. These sizes are set without
        // setLayoutParams, so they apply at the next layout pass.
        imageView1p.getLayoutParams().width = maxWidth/14;
        imageView1p.getLayoutParams().height = maxWidth/10;
        imageView2p.getLayoutParams().width = maxWidth/14;
        imageView2p.getLayoutParams().height = maxWidth/10;
        imageView3p.getLayoutParams().width = maxWidth/14;
        imageView3p.getLayoutParams().height = maxWidth/10;
        imageView4p.getLayoutParams().width = maxWidth/14;
        imageView4p.getLayoutParams().height = maxWidth/10;
        imageView5p.getLayoutParams().width = maxWidth/14;
        imageView5p.getLayoutParams().height = maxWidth/10;


        FrameLayout.LayoutParams mFrameLayoutParamsPboutons = (FrameLayout.LayoutParams) layout_petitsBoutons.getLayoutParams();
        // The vertical positions of the small images (771 px) and of the tutorial text (900 px)
        // come from the width. On a landscape display they can fall below the bottom edge.
        mFrameLayoutParamsPboutons.setMargins(0, new Double(maxWidth/1.4).intValue(), 0, 0);
        layout_petitsBoutons.setLayoutParams(mFrameLayoutParamsPboutons);

        FrameLayout.LayoutParams mFrameLayoutParamsTuto = (FrameLayout.LayoutParams) tuto.getLayoutParams();
        mFrameLayoutParamsTuto.setMargins(0, new Double(maxWidth/1.2).intValue(), 0, 0);
        tuto.setLayoutParams(mFrameLayoutParamsTuto);

        tuto.getLayoutParams().width = new Double(maxWidth/2).intValue();

        // These fields are reassigned on every call. The back field is bound to the shutdown view.
        back     = (ImageButton) act.findViewById(R.id.shutdown);
        print    = (ImageButton) act.findViewById(R.id.print);
        // The id constant is taken from the Material library's R class, not the app's own R. The
        // date lookup above does the same with the Play services R class.
        message  = (ImageButton) act.findViewById(R.id.message);
        share    = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);

        // Every action button is a square of width / 6.4: 168 px on a 1080-wide display.
        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        back.getLayoutParams().height =  new Double( act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();

        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        print.getLayoutParams().height =  new Double( act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();

        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        message.getLayoutParams().height =  new Double( act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();

        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        share.getLayoutParams().height =  new Double( act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();

        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        download.getLayoutParams().height =  new Double( act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();


    }

    /**
     * Same layout as config_recap_photo_2018, except for the stamp offset. Changes to sizes or ids
     * must be made in both methods to keep the two screens consistent.
     */
    public void config_recap_photo_noel1(){


        int maxWidth = act.getWindowManager().getDefaultDisplay().getWidth();
        int maxHeight = act.getWindowManager().getDefaultDisplay().getHeight();
        int width, height;
        // The same base size as the 2018 layout: 308 x 384 on a 1080 x 1920 display.
        width = new Double(maxWidth /3.5).intValue();
        height = maxHeight/5;

        LinearLayout layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);

        ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);

        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        TextView date = (TextView) act.findViewById(R.id.date);
        TextView titre = (TextView) act.findViewById(R.id.titre);
        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);

        TextView tuto = (TextView) act.findViewById(R.id.tuto);

        if ((width != -1) || (height != -1)){

            imageViewBig.getLayoutParams().width = new Double(maxWidth/2).intValue();
            imageViewBig.getLayoutParams().height =  new Double(maxWidth/1.6).intValue();

            // Same rule as the 2018 layout: only thumbnails that are wider than tall lose a
            // twentieth of their width.
            if(width < height){
                imageView1.getLayoutParams().width = width;
                imageView1.getLayoutParams().height = height;

                imageView2.getLayoutParams().width = width;
                imageView2.getLayoutParams().height = height;

                imageView3.getLayoutParams().width = width;
                imageView3.getLayoutParams().height = height;

                imageView4.getLayoutParams().width = width;
                imageView4.getLayoutParams().height = height;
            }else{
                int margeWidth = width/20;
                imageView1.getLayoutParams().width = width-margeWidth;
                imageView1.getLayoutParams().height = height;

                imageView2.getLayoutParams().width = width-margeWidth;
                imageView2.getLayoutParams().height = height;

                imageView3.getLayoutParams().width = width-margeWidth;
                imageView3.getLayoutParams().height = height;

                imageView4.getLayoutParams().width = width-margeWidth;
                imageView4.getLayoutParams().height = height;
            }

            int margin = new Double(maxWidth/60).intValue();

            // The parents must be a LinearLayout for these casts. Only the fourth thumbnail gets a
            // bottom margin.
            LinearLayout.LayoutParams mLinearLayoutParams1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
            mLinearLayoutParams1.setMargins(margin, margin, margin, 0);
            imageView1.setLayoutParams(mLinearLayoutParams1);

            LinearLayout.LayoutParams mLinearLayoutParams2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
            mLinearLayoutParams2.setMargins(margin, margin, margin, 0);
            imageView2.setLayoutParams(mLinearLayoutParams2);


            LinearLayout.LayoutParams mLinearLayoutParams3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
            mLinearLayoutParams3.setMargins(margin, margin, margin, 0);
            imageView3.setLayoutParams(mLinearLayoutParams3);


            LinearLayout.LayoutParams mLinearLayoutParams4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
            mLinearLayoutParams4.setMargins(margin, margin, margin, margin);
            imageView4.setLayoutParams(mLinearLayoutParams4);
        }

        FrameLayout.LayoutParams mFrameLayoutParams = (FrameLayout.LayoutParams) layout4Image.getLayoutParams();
        mFrameLayoutParams.setMargins(new Double(maxWidth/1.85).intValue(), 12, 0, 0);
        layout4Image.setLayoutParams(mFrameLayoutParams);

        FrameLayout.LayoutParams mFrameLayoutParamsTitre = (FrameLayout.LayoutParams) titre.getLayoutParams();
        mFrameLayoutParamsTitre.setMargins(0, 0, 0, new Double(act.getWindowManager().getDefaultDisplay().getWidth()/7).intValue());
        titre.setLayoutParams(mFrameLayoutParamsTitre);

        FrameLayout.LayoutParams mFrameLayoutParamsDate = (FrameLayout.LayoutParams) date.getLayoutParams();
        mFrameLayoutParamsDate.setMargins(0, 0, 0, new Double(act.getWindowManager().getDefaultDisplay().getWidth()/10).intValue());
        date.setLayoutParams(mFrameLayoutParamsDate);

        tampon.getLayoutParams().width = new Double(width*1.7).intValue();
        tampon.getLayoutParams().height = new Double(height*2).intValue();

        // Unlike the 2018 layout, the stamp sits inside the left edge. On 1080 x 1920 it is placed
        // at 19 px from the left and 800 px from the top.
        FrameLayout.LayoutParams mFrameLayoutParamsTampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        mFrameLayoutParamsTampon.setMargins(new Double(maxWidth/55).intValue(), new Double(maxHeight/2.4).intValue(), 0, 0);
        tampon.setLayoutParams(mFrameLayoutParamsTampon);


        LinearLayout layout_petitsBoutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
        ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
        ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
        ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
        ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
        ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

        // As in the 2018 layout, these sizes are set without setLayoutParams and take effect at
        // the next layout pass.
        imageView1p.getLayoutParams().width = maxWidth/14;
        imageView1p.getLayoutParams().height = maxWidth/10;
        imageView2p.getLayoutParams().width = maxWidth/14;
        imageView2p.getLayoutParams().height = maxWidth/10;
        imageView3p.getLayoutParams().width = maxWidth/14;
        imageView3p.getLayoutParams().height = maxWidth/10;
        imageView4p.getLayoutParams().width = maxWidth/14;
        imageView4p.getLayoutParams().height = maxWidth/10;
        imageView5p.getLayoutParams().width = maxWidth/14;
        imageView5p.getLayoutParams().height = maxWidth/10;


        FrameLayout.LayoutParams mFrameLayoutParamsPboutons = (FrameLayout.LayoutParams) layout_petitsBoutons.getLayoutParams();
        mFrameLayoutParamsPboutons.setMargins(0, new Double(maxWidth/1.4).intValue(), 0, 0);
        layout_petitsBoutons.setLayoutParams(mFrameLayoutParamsPboutons);

        FrameLayout.LayoutParams mFrameLayoutParamsTuto = (FrameLayout.LayoutParams) tuto.getLayoutParams();
        mFrameLayoutParamsTuto.setMargins(0, new Double(maxWidth/1.2).intValue(), 0, 0);
        tuto.setLayoutParams(mFrameLayoutParamsTuto);

        tuto.getLayoutParams().width = new Double(maxWidth/2).intValue();

        back     = (ImageButton) act.findViewById(R.id.shutdown);
        print    = (ImageButton) act.findViewById(R.id.print);
        message  = (ImageButton) act.findViewById(R.id.message);
        share    = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);

        // The same square action buttons as the 2018 layout, at width / 6.4.
        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        back.getLayoutParams().height =  new Double( act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();

        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        print.getLayoutParams().height =  new Double( act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();

        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        message.getLayoutParams().height =  new Double( act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();

        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        share.getLayoutParams().height =  new Double( act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();

        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
        download.getLayoutParams().height =  new Double( act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();


    }



    /**
     * Must be set before either config method runs. Its current content view must hold every id
     * looked up below, since a missing id gives null and a NullPointerException on
     * getLayoutParams. The rectangles, stamps and texts must sit in a FrameLayout and the images
     * in a LinearLayout, or the casts throw.
     */
    /**
     * Assigned only by the config methods, and each call replaces the previous references.
     */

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

        // All six images receive a copy of imageView1's params, so they get the same width,
        // height and margins but each keeps its own object. Margins are zeroed so the images sit
        // flush inside their rectangles.
        LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) imageView1.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        imageView1.setLayoutParams(params);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(params));
        imageView3.setLayoutParams(new LinearLayout.LayoutParams(params));


        imageView1_2.setLayoutParams(new LinearLayout.LayoutParams(params));
        imageView2_2.setLayoutParams(new LinearLayout.LayoutParams(params));
        imageView3_2.setLayoutParams(new LinearLayout.LayoutParams(params));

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
        TextView date = (TextView) act.findViewById(R.id.date);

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
        message = (ImageButton) act.findViewById(R.id.message);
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
        // margin on every side, and any height under 500 gives 0. As above, a copy of this object
        // then goes to each of the other seven images.
        params.setMargins(new Double(height / 500).intValue(), new Double(height / 500).intValue(), new Double(height / 500).intValue(), new Double(height / 500).intValue());
        imageView1.setLayoutParams(params);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(params));
        imageView3.setLayoutParams(new LinearLayout.LayoutParams(params));
        imageView4.setLayoutParams(new LinearLayout.LayoutParams(params));


        imageView1_2.setLayoutParams(new LinearLayout.LayoutParams(params));
        imageView2_2.setLayoutParams(new LinearLayout.LayoutParams(params));
        imageView3_2.setLayoutParams(new LinearLayout.LayoutParams(params));
        imageView4_2.setLayoutParams(new LinearLayout.LayoutParams(params));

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
        tampon.getLayoutParams().width = (width / 8);
        tampon.getLayoutParams().height = (width / 8);

        FrameLayout.LayoutParams params_tampon_2 = (android.widget.FrameLayout.LayoutParams) tampon_2.getLayoutParams();
        // The second stamp's top is at 800 / 1.3 = 615, level with the second copy.
        params_tampon_2.setMargins(new Double(width / 1.2).intValue(), new Double(height / 1.3).intValue(), 0, 0);
        tampon_2.setLayoutParams(params_tampon_2);
        tampon_2.getLayoutParams().width = (width / 8);
        tampon_2.getLayoutParams().height = (width / 8);

        TextView title = (TextView) act.findViewById(R.id.titre);
        TextView date = (TextView) act.findViewById(R.id.date);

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
        message = (ImageButton) act.findViewById(R.id.message);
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




    /**
     * The button fields are looked up again and overwritten by every config method.
     */
    @SuppressWarnings({"deprecation", "NewApi"})
    public void config_recap_snow_2019() {

        // Deprecated Display size in pixels. All sizes below scale from these two values; the
        // worked numbers assume a 1920x1080 landscape display.
        int witdh = act.getWindowManager().getDefaultDisplay().getWidth();
        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        LinearLayout layout_petit1 = act.findViewById(R.id.petit1);

        LinearLayout layout_petit2 = act.findViewById(R.id.petit2);

        ImageView imageViewBig = act.findViewById(R.id.imageViewBig);

        ImageView tampon = act.findViewById(R.id.tampon);

        LinearLayout layoutBigImage = act.findViewById(R.id.LayoutBigImage);
        LinearLayout layout_bord = act.findViewById(R.id.BordBigImage);

        LinearLayout layoutPetitsBoutons = act.findViewById(R.id.layout_petits_boutonsimage);

        ImageView imgview_ImageView1P = act.findViewById(R.id.imageView1p);

        ImageView imgview_ImageView2P = act.findViewById(R.id.imageView2p);

        ImageView imgview_ImageView3P = act.findViewById(R.id.imageView3p);

        ImageView imgview_ImageView4P = act.findViewById(R.id.imageView4p);

        ImageView imgview_ImageView5P = act.findViewById(R.id.ImageView5P);

        TextView tuto = act.findViewById(R.id.tuto);

        LinearLayout layout_menu = act.findViewById(R.id.layout_menu);

        ViewGroup.LayoutParams layoutParams_ImageView1P = imgview_ImageView1P.getLayoutParams();

        // Thumbnail width at 1920x1080: 1920/15 = 128, and the height below is 1080/10 = 108. The
        // _h variable holds the same params object as the one above it.
        layoutParams_ImageView1P.width = witdh/15;

        ViewGroup.LayoutParams layoutParams_ImageView1P_h = imgview_ImageView1P.getLayoutParams();

        layoutParams_ImageView1P_h.height = height/10;

        ViewGroup.LayoutParams layoutParams_ImageView2P = imgview_ImageView2P.getLayoutParams();

        layoutParams_ImageView2P.width = witdh/15;

        ViewGroup.LayoutParams layoutParams_ImageView2P_h = imgview_ImageView2P.getLayoutParams();

        layoutParams_ImageView2P_h.height = height/10;

        ViewGroup.LayoutParams layoutParams_ImageView3P = imgview_ImageView3P.getLayoutParams();

        layoutParams_ImageView3P.width = witdh/15;

        ViewGroup.LayoutParams layoutParams_ImageView3P_h = imgview_ImageView3P.getLayoutParams();

        layoutParams_ImageView3P_h.height = height/10;

        ViewGroup.LayoutParams layoutParams_ImageView4P = imgview_ImageView4P.getLayoutParams();

        layoutParams_ImageView4P.width = witdh/15;

        ViewGroup.LayoutParams layoutParams_ImageView4P_h = imgview_ImageView4P.getLayoutParams();

        layoutParams_ImageView4P_h.height = height/10;

        ViewGroup.LayoutParams layoutParams_ImageView5P = imgview_ImageView5P.getLayoutParams();

        layoutParams_ImageView5P.width = witdh/15;

        ViewGroup.LayoutParams layoutParams_ImageView5P_h = imgview_ImageView5P.getLayoutParams();

        layoutParams_ImageView5P_h.height = height/10;

        FrameLayout.LayoutParams layoutParams_menu = (FrameLayout.LayoutParams) layout_menu.getLayoutParams();

        layoutParams_menu.setMargins(0, 0, 0, new Double(height/990).intValue());

        layout_menu.setLayoutParams(layoutParams_menu);

        FrameLayout.LayoutParams layoutParams_tuto = (FrameLayout.LayoutParams) tuto.getLayoutParams();

        // Double division then truncation: 1920/1.80 = 1066.67 gives 1066, and 1080/1.5 = 720.
        layoutParams_tuto.setMargins(new Double(witdh/1.80).intValue(), new Double(height/1.5).intValue(), 0, 0);

        tuto.setLayoutParams(layoutParams_tuto);

        FrameLayout.LayoutParams layoutParams_petitsBoutons = (FrameLayout.LayoutParams) layoutPetitsBoutons.getLayoutParams();

        layoutParams_petitsBoutons.setMargins(new Double(witdh/1.80).intValue(), new Double(height/1.4).intValue(), 0, 0);

        layoutPetitsBoutons.setLayoutParams(layoutParams_petitsBoutons);

        FrameLayout.LayoutParams layoutParams_tampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();

        layoutParams_tampon.setMargins(new Double(witdh/50).intValue(), new Double(height/100).intValue()+new Double(height/60).intValue(), 0, 0);

        tampon.setLayoutParams(layoutParams_tampon);


        // The stamp's width and height both come from the display width, so it stays square:
        // 1920/5 = 384.
        tampon.getLayoutParams().width = witdh/5;

        tampon.getLayoutParams().height = witdh/5;

        FrameLayout.LayoutParams layoutParams_bigImage = (FrameLayout.LayoutParams) layoutBigImage.getLayoutParams();

        layoutParams_bigImage.setMargins(new Double(witdh/1.9).intValue(), new Double(height/11).intValue(), 0, 0);

        layoutBigImage.setLayoutParams(layoutParams_bigImage);

        // Rotation is in degrees around the view's pivot. It does not change the margins or the
        // layout size.
        layoutBigImage.setRotation(15);

        LinearLayout.LayoutParams layoutParams_LOC = (LinearLayout.LayoutParams) layout_bord.getLayoutParams();

        int paddingDp = new Double(height/1000).intValue();

        layoutParams_LOC.setMargins(paddingDp, paddingDp, paddingDp, paddingDp);

        layout_bord.setLayoutParams(layoutParams_LOC);


        final ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        final ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        final ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        final ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        imageView1.getLayoutParams().width = new Double(witdh/3.2).intValue();

        imageView1.getLayoutParams().height = new Double(height/3).intValue();

        imageView2.getLayoutParams().width = new Double(witdh/3.2).intValue();

        imageView2.getLayoutParams().height = new Double(height/3).intValue();

        layout_petit2.setRotation(-10);
        imageViewBig.getLayoutParams().width = new Double(witdh/2.5).intValue();

        imageViewBig.getLayoutParams().height = new Double(height/2.1).intValue();
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) imageView1.getLayoutParams();

        layoutParams.setMargins(new Double(height/150).intValue(), new Double(height/150).intValue(), new Double(height/150).intValue(), new Double(height/150).intValue());


        // imageView2 to imageView4 receive copies of imageView1's LayoutParams, so all four get
        // imageView1's size and margins in their own objects.
        imageView1.setLayoutParams(layoutParams);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
        imageView3.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
        imageView4.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));

        FrameLayout.LayoutParams layoutParams_petit1 = (FrameLayout.LayoutParams) layout_petit1.getLayoutParams();

        // The top margin is truncated before halving: 1080/1.8 = 600, halved to 300. petit2 below
        // gets 1404/2 = 702.
        layoutParams_petit1.setMargins(new Double(witdh/6).intValue(), (new Double(height/1.8).intValue()/2), 0, 0);

        layout_petit1.setLayoutParams(layoutParams_petit1);

        FrameLayout.LayoutParams layoutParams_petit2 = (FrameLayout.LayoutParams) layout_petit2.getLayoutParams();

        layoutParams_petit2.setMargins(new Double(witdh/8).intValue(), (new Double(height*1.3).intValue()/2), 0, 0);

        layout_petit2.setLayoutParams(layoutParams_petit2);

        TextView titre = (TextView) act.findViewById(R.id.titre);

        // The date and message views use ids from library R classes, not the app's R, so the
        // layout must declare views with those ids.
        TextView date = (TextView) act.findViewById(R.id.date);

        FrameLayout.LayoutParams layoutParams_titre = (FrameLayout.LayoutParams) titre.getLayoutParams();


        layoutParams_titre.setMargins(new Double(height/20).intValue(), new Double(height/100).intValue(), 0, 0);

        titre.setLayoutParams(layoutParams_titre);

        FrameLayout.LayoutParams layoutParams_date = (FrameLayout.LayoutParams) date.getLayoutParams();

        layoutParams_date.setMargins(0, new Double(height/20).intValue(), new Double(height/100).intValue(), 0);

        date.setLayoutParams(layoutParams_date);


        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);

        // Every action button is a square of side height/6.4: 1080/6.4 = 168.75, truncated to 168.
        // The display height is read again here, which gives the same value as the local height.
        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
    }

    @SuppressWarnings({"deprecation", "NewApi"})
    public void config_recap_chrismas_2019() {

        int witdh = act.getWindowManager().getDefaultDisplay().getWidth();
        int height = act.getWindowManager().getDefaultDisplay().getHeight();
        // Integer division happens before the Double wrap, so w = 1920/3 = 640. h uses double
        // division: 1080/2.95 = 366.1 gives 366.
        int w = new Double(witdh/3).intValue();

        int h = new Double(height/2.95).intValue();

        LinearLayout layout4Image = act.findViewById(R.id.Layout4Image);

        final ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);

        final ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);

        final ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);

        final ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        // Integer division: 366/13 = 28.
        int bordure = new Double(h/13).intValue();

        LinearLayout.LayoutParams layoutParams_l = (LinearLayout.LayoutParams) imageView1.getLayoutParams();

        // Only the first image gets a top margin. The others use a top of 0, so the gap between
        // two stacked images is one bordure, not two.
        layoutParams_l.setMargins(bordure, bordure, bordure, bordure);

        imageView1.setLayoutParams(layoutParams_l);

        LinearLayout.LayoutParams layoutParams_2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();

        layoutParams_2.setMargins(bordure, 0, bordure, bordure);

        imageView2.setLayoutParams(layoutParams_2);


        LinearLayout.LayoutParams layoutParams_3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();

        layoutParams_3.setMargins(bordure, 0, bordure, bordure);

        imageView3.setLayoutParams(layoutParams_3);


        LinearLayout.LayoutParams layoutParams_4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();

        layoutParams_4.setMargins(bordure, 0, bordure, bordure);

        imageView4.setLayoutParams(layoutParams_4);

        TextView titre = act.findViewById(R.id.titre);

        TextView date = act.findViewById(R.id.date);

        ImageView tampon = act.findViewById(R.id.tampon);

        // The sizes are set after the margins through the same params objects each image already
        // holds, so no second setLayoutParams call is needed.
        imageView1.getLayoutParams().width = w;

        imageView1.getLayoutParams().height = (h);

        imageView2.getLayoutParams().width = w;

        imageView2.getLayoutParams().height = (h);

        imageView3.getLayoutParams().width = w;

        imageView3.getLayoutParams().height = (h);

        imageView4.getLayoutParams().width = w;

        imageView4.getLayoutParams().height = (h);

        FrameLayout.LayoutParams layoutParams_layout4Image = (FrameLayout.LayoutParams) layout4Image.getLayoutParams();

        // The negative top margin pulls the column above the top edge. At 1920x1080 the left
        // margin is 640/3 = 213 and the top is -(366/5.2) = -70.
        layoutParams_layout4Image.setMargins(new Double(w/3).intValue(), -new Double(h/5.2).intValue(), 0, 0);

        layout4Image.setLayoutParams(layoutParams_layout4Image);
        // The column is made taller than the screen so the four stacked images fit. At 1920x1080,
        // h is 366 and bordure is 28, so the images need 4*366 + 5*28 = 1604 pixels, and this
        // height is 1080 + 540 = 1620.
        layout4Image.getLayoutParams().height = height+(height/2);

        // Title width at 1920x1080: (640/3)*2 + 640 = 213*2 + 640 = 1066. The date below gets
        // (640/3.5 = 182)*2 + 640 = 1004.
        titre.getLayoutParams().width= (new Double(w/3).intValue()*2)+w;

        date.getLayoutParams().width= (new Double(w/3.5).intValue()*2)+w;



        FrameLayout.LayoutParams layoutParams_titre = (FrameLayout.LayoutParams) titre.getLayoutParams();


        // Title margins: 640*1.3 = 832 from the left and 366*1.3 = 475 from the top. The date sits
        // lower, at 366*1.8 = 658.
        layoutParams_titre.setMargins(new Double(w*1.3).intValue(), new Double(h*1.3).intValue(), 0, 0);

        titre.setLayoutParams(layoutParams_titre);

        FrameLayout.LayoutParams layoutParams_date = (FrameLayout.LayoutParams) date.getLayoutParams();

        layoutParams_date.setMargins(new Double(w*1.3).intValue(), new Double(h*1.8).intValue(), 0, 0);

        date.setLayoutParams(layoutParams_date);

        // Square stamp slightly wider than one image column: 640 + 640/145 = 644.
        tampon.getLayoutParams().width = w+(w/145);

        tampon.getLayoutParams().height = w+(w/145);

        FrameLayout.LayoutParams layoutParams_tampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();

        layoutParams_tampon.setMargins(new Double(w*1.7).intValue(), 0, 0, new Double(h*1.4).intValue());

        tampon.setLayoutParams(layoutParams_tampon);

        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);

        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

    }

    @SuppressWarnings({"deprecation", "NewApi"})
    public void config_recap_photo_4X_land_big_no_border() {

        int witdh = act.getWindowManager().getDefaultDisplay().getWidth();
        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        ImageView tampon = act.findViewById(R.id.tampon);


        LinearLayout layout_menu = act.findViewById(R.id.layout_menu);

        FrameLayout.LayoutParams layoutParams_menu = (FrameLayout.LayoutParams) layout_menu.getLayoutParams();

        // Menu bottom margin: 1080/13 = 83.
        layoutParams_menu.setMargins(0, 0, 0, new Double(height/13).intValue());

        layout_menu.setLayoutParams(layoutParams_menu);

        FrameLayout.LayoutParams layoutParams_tampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();

        // Stamp margins: 1920/2.7 = 711 from the left and 1080/3.5 = 308 from the top. Its square
        // side is 1920/4 = 480.
        layoutParams_tampon.setMargins(new Double(witdh/2.7).intValue(),new Double(height/3.5).intValue(), 0, 0);

        tampon.setLayoutParams(layoutParams_tampon);

        tampon.getLayoutParams().width = witdh/4;

        tampon.getLayoutParams().height = witdh/4;


        final ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);

        final ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);

        final ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);

        final ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);


        // Each of the four images is 1920/2.3 = 834 wide and 1080/2.7 = 400 high.
        imageView1.getLayoutParams().width = new Double(witdh/2.3).intValue();

        imageView1.getLayoutParams().height = new Double(height/2.7).intValue();

        imageView2.getLayoutParams().width = new Double(witdh/2.3).intValue();

        imageView2.getLayoutParams().height = new Double(height/2.7).intValue();

        imageView3.getLayoutParams().width = new Double(witdh/2.3).intValue();

        imageView3.getLayoutParams().height = new Double(height/2.7).intValue();

        imageView4.getLayoutParams().width = new Double(witdh/2.3).intValue();

        imageView4.getLayoutParams().height = new Double(height/2.7).intValue();

        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) imageView1.getLayoutParams();

        // Each image gets its own params with all margins zeroed. Setting only width and height
        // would leave margins from the layout file in place.
        layoutParams.setMargins(0, 0, 0, 0);

        imageView1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2= (LinearLayout.LayoutParams) imageView2.getLayoutParams();

        layoutParams2.setMargins(0, 0, 0, 0);

        imageView2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3= (LinearLayout.LayoutParams) imageView3.getLayoutParams();

        layoutParams3.setMargins(0, 0, 0, 0);

        imageView3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4= (LinearLayout.LayoutParams) imageView4.getLayoutParams();

        layoutParams4.setMargins(0, 0, 0, 0);

        imageView4.setLayoutParams(layoutParams4);

        LinearLayout layout_LOC = (LinearLayout) act.findViewById(R.id.LayoutBigImage);

        // The big image layout is made visible in this theme. Its margins put it near the lower
        // right: 1920/1.2 = 1600 and 1080/1.7 = 635.
        layout_LOC.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams layoutParams_LOC2 = (FrameLayout.LayoutParams) layout_LOC.getLayoutParams();

        layoutParams_LOC2.setMargins(new Double(witdh/1.2).intValue(), new Double(height/1.7).intValue(), 0, 0);

        layout_LOC.setLayoutParams(layoutParams_LOC2);

        final ImageView LOCImg = (ImageView) act.findViewById(R.id.imageViewBig);

        LinearLayout.LayoutParams layoutParams_LOCImage= (LinearLayout.LayoutParams) LOCImg.getLayoutParams();

        layoutParams_LOCImage.setMargins(0, 0, 0, 0);

        LOCImg.setLayoutParams(layoutParams_LOCImage);

        LinearLayout layout_petit1 = act.findViewById(R.id.petit1);

        LinearLayout layout_petit2 = act.findViewById(R.id.petit2);

        LinearLayout layout_petit3 = act.findViewById(R.id.petit3);

        LinearLayout layout_petit4 = act.findViewById(R.id.petit4);

        FrameLayout.LayoutParams layoutParams_petit1 = (FrameLayout.LayoutParams) layout_petit1.getLayoutParams();

        // The four small layouts form a 2x2 grid. The left columns start at 1920/50 = 38 and
        // 1920/2 = 960. The top rows start at (1080/20 = 54)/2 = 27 and 1080/2.2 = 490.
        layoutParams_petit1.setMargins(new Double(witdh/50).intValue(), (new Double(height/20).intValue()/2), 0, 0);

        layout_petit1.setLayoutParams(layoutParams_petit1);

        FrameLayout.LayoutParams layoutParams_petit2 = (FrameLayout.LayoutParams) layout_petit2.getLayoutParams();

        layoutParams_petit2.setMargins(new Double(witdh/2).intValue(), (new Double(height/20).intValue()/2), 0, 0);

        layout_petit2.setLayoutParams(layoutParams_petit2);

        FrameLayout.LayoutParams layoutParams_petit3 = (FrameLayout.LayoutParams) layout_petit3.getLayoutParams();

        layoutParams_petit3.setMargins(new Double(witdh/2).intValue(), new Double(height/2.2).intValue(), 0, 0);

        layout_petit3.setLayoutParams(layoutParams_petit3);

        FrameLayout.LayoutParams layoutParams_petit4 = (FrameLayout.LayoutParams) layout_petit4.getLayoutParams();

        layoutParams_petit4.setMargins(new Double(witdh/50).intValue(), new Double(height/2.2).intValue(), 0, 0);

        layout_petit4.setLayoutParams(layoutParams_petit4);


        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);

        back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

        download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

    }


	/**
	 * This must be set before either method is called, or the first display lookup throws
	 * NullPointerException.
	 */

	public void config_recap_photo_music() {
		// This is the default display size in pixels, and every size below is derived from these
		// two values.
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();

		// The floating division is truncated toward zero. At 1080x1920 this gives 308 (from
		// 308.57) and 1920 / 5 = 384.
		int finarraywidth = new Double(width / 3.5).intValue();
		int finarrayheight = height / 5;

		LinearLayout image4 = (LinearLayout) act.findViewById(R.id.Layout4Image);
		ImageView imagegrande = (ImageView) act.findViewById(R.id.imageViewBig);

		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

		TextView titre = (TextView) act.findViewById(R.id.titre);
		// This id comes from a library R class. If the current layout has no view with it,
		// findViewById returns null and the margin code below throws.
		TextView date = (TextView) act.findViewById(R.id.date);
		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);

		// For any non-negative display size both values are 0 or more and never -1, so this block
		// always runs.
		if (!(finarraywidth == -1 && finarrayheight == -1)) {
			// images

			imagegrande.getLayoutParams().width = new Double((width / 2.2)).intValue();
			// Both sides of the big image scale with width only. At 1080 px it is 490 x 600.
			imagegrande.getLayoutParams().height = new Double((width / 1.8)).intValue();

			LinearLayout.LayoutParams layoutParams;
			int margins = 0;

			// This compares width / 3.5 with height / 5, so it picks the branch by aspect ratio.
			// At 1080x1920 it compares 308 with 384 and takes this branch; at 1920x1080 it
			// compares 548 with 216 and takes the else branch.
			if (finarraywidth < finarrayheight) {

				imageView1.getLayoutParams().width = finarraywidth;
				// At a base height of 384 this gives 365 px, slightly shorter than the row slot.
				imageView1.getLayoutParams().height = new Double((finarrayheight / 1.05)).intValue();

				imageView2.getLayoutParams().width = finarraywidth;
				imageView2.getLayoutParams().height = new Double((finarrayheight / 1.05)).intValue();

				imageView3.getLayoutParams().width = finarraywidth;
				imageView3.getLayoutParams().height = new Double((finarrayheight / 1.05)).intValue();

				imageView4.getLayoutParams().width = finarraywidth;
				imageView4.getLayoutParams().height = new Double((finarrayheight / 1.05)).intValue();

				// At a width of 1080 this is 18 px, applied to the left, top and right of every
				// thumbnail.
				margins = new Double((width / 60.0)).intValue();

			} else {

				// thumbnails slightly narrower than the base width
				int reducedwidth = finarraywidth - (finarraywidth / 20);

				// At a width of 1920 the base is 548, and 548 - 27 = 521 px.
				imageView1.getLayoutParams().width = reducedwidth;
				imageView1.getLayoutParams().height = finarrayheight;

				imageView2.getLayoutParams().width = reducedwidth;
				imageView2.getLayoutParams().height = finarrayheight;

				imageView3.getLayoutParams().width = reducedwidth;
				imageView3.getLayoutParams().height = finarrayheight;

				imageView4.getLayoutParams().width = reducedwidth;
				imageView4.getLayoutParams().height = finarrayheight;

				margins = new Double((width / 60.0)).intValue();

			}

			// The casts need each thumbnail's parent to be a LinearLayout, or they throw
			// ClassCastException. The last thumbnail also gets a bottom margin so the column ends
			// with space below it.
			layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView1.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView2.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView3.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, margins);
			imageView4.setLayoutParams(layoutParams); // causes layout update

		}

		// image frame

		LinearLayout imagegrandelayout = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
		// The casts from here on need these views' parents to be FrameLayouts, or they throw
		// ClassCastException.
		FrameLayout.LayoutParams layoutParams;
		layoutParams = (FrameLayout.LayoutParams) imagegrandelayout.getLayoutParams();
		int margins = new Double((width / 20.0)).intValue();
		int marginh = new Double((height / 25.0)).intValue();
		// At 1080x1920 the big-image frame is offset 54 px left and 76 px down.
		layoutParams.setMargins(margins, marginh, 0, 0);
		imagegrandelayout.setLayoutParams(layoutParams); // causes layout update

		layoutParams = (FrameLayout.LayoutParams) image4.getLayoutParams();
		// At 1080x1920 the thumbnail column starts 583 px from the left and 83 px down.
		margins = new Double((width / 1.85)).intValue();
		marginh = new Double((height / 23.0)).intValue();
		layoutParams.setMargins(margins, marginh, 0, 0);
		image4.setLayoutParams(layoutParams); // causes layout update

		// titre

		layoutParams = (FrameLayout.LayoutParams) titre.getLayoutParams();

		// This bottom margin is derived from the display width, not the height. At 1080 it is 600
		// px.
		layoutParams.setMargins(0, 0, 0, new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 1.80))
				.intValue());
		titre.setLayoutParams(layoutParams); // causes layout update

		layoutParams = (FrameLayout.LayoutParams) date.getLayoutParams();

		layoutParams.setMargins(0, 0, 0, new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 10.0))
				.intValue());
		date.setLayoutParams(layoutParams); // causes layout update

		// At 1080x1920 this gives 646 x 1228 px (from 646.8 and 1228.8).
		tampon.getLayoutParams().width = new Double((finarraywidth * 2.1)).intValue();
		tampon.getLayoutParams().height = new Double((finarrayheight * 3.2)).intValue();

		layoutParams = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		margins = new Double((width / 55.0)).intValue();
		// At a height of 1920 the stamp starts 914 px down.
		marginh = new Double((height / 2.1)).intValue();
		layoutParams.setMargins(margins, marginh, 0, 0);
		tampon.setLayoutParams(layoutParams); // causes layout update

		LinearLayout image4p = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		// These are written into the live params without setLayoutParams, so they take effect on
		// the next layout pass. Integer division at a width of 1080 gives 77 x 108 px.
		imageView1p.getLayoutParams().width = width / 14;
		imageView1p.getLayoutParams().height = (width / 10);

		imageView2p.getLayoutParams().width = width / 14;
		imageView2p.getLayoutParams().height = (width / 10);

		imageView3p.getLayoutParams().width = width / 14;
		imageView3p.getLayoutParams().height = (width / 10);

		imageView4p.getLayoutParams().width = width / 14;
		imageView4p.getLayoutParams().height = (width / 10);

		imageView5p.getLayoutParams().width = width / 14;
		imageView5p.getLayoutParams().height = (width / 10);

		FrameLayout.LayoutParams layoutParams2;
		layoutParams2 = (FrameLayout.LayoutParams) image4p.getLayoutParams();

		// The small-button row's top offset scales with width. At 1080 it is 771 px.
		layoutParams2.setMargins(0, new Double((width / 1.40)).intValue(), 0, 0);
		image4p.setLayoutParams(layoutParams2); // causes layout update

		layoutParams2 = (FrameLayout.LayoutParams) tuto.getLayoutParams();

		layoutParams2.setMargins(0, new Double((width / 1.2)).intValue(), 0, 0);
		tuto.setLayoutParams(layoutParams2); // causes layout update
		// This width is set after setLayoutParams, so it applies on the next layout pass. At 1080
		// it is 540 px.
		tuto.getLayoutParams().width = new Double((width / 2.0)).intValue();

		back = (ImageButton) act.findViewById(R.id.shutdown);
		// All five buttons are square at width / 6.4, so 168 px at a width of 1080.
		back.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		back.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		print = (ImageButton) act.findViewById(R.id.print);
		print.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		print.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		// This id comes from a library R class. If no such view is in the layout, the size lines
		// below throw NullPointerException.
		message = (ImageButton) act.findViewById(R.id.message);
		message.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		message.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		share = (ImageButton) act.findViewById(R.id.share);
		share.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		share.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		download = (ImageButton) act.findViewById(R.id.download);
		download.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		download.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
	}

	/**
	 * This has the same layout as the music variant except for a few points. The big image is
	 * larger (width / 2 by width / 1.6), the thumbnails are not shortened by 1.05, and the
	 * big-image frame keeps its own margins. The thumbnail column gets a fixed top margin.
	 */
	public void config_recap_photo_halloween() {

		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();

		int finarraywidth = new Double(width / 3.5).intValue();
		int finarrayheight = height / 5;

		LinearLayout image4 = (LinearLayout) act.findViewById(R.id.Layout4Image);
		ImageView imagegrande = (ImageView) act.findViewById(R.id.imageViewBig);

		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

		TextView titre = (TextView) act.findViewById(R.id.titre);
		TextView date = (TextView) act.findViewById(R.id.date);
		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);

		// Always true for non-negative display sizes, as in the music variant.
		if (!(finarraywidth == -1 && finarrayheight == -1)) {
			// images

			imagegrande.getLayoutParams().width = new Double((width / 2.0)).intValue();
			imagegrande.getLayoutParams().height = new Double((width / 1.60)).intValue();

			LinearLayout.LayoutParams layoutParams;
			int margins = 0;

			if (finarraywidth < finarrayheight) {

				imageView1.getLayoutParams().width = finarraywidth;
				imageView1.getLayoutParams().height = finarrayheight;

				imageView2.getLayoutParams().width = finarraywidth;
				imageView2.getLayoutParams().height = finarrayheight;

				imageView3.getLayoutParams().width = finarraywidth;
				imageView3.getLayoutParams().height = finarrayheight;

				imageView4.getLayoutParams().width = finarraywidth;
				imageView4.getLayoutParams().height = finarrayheight;

				margins = new Double((width / 60.0)).intValue();

			} else {

				// thumbnails slightly narrower than the base width
				int reducedwidth = finarraywidth - (finarraywidth / 20);

				imageView1.getLayoutParams().width = reducedwidth;
				imageView1.getLayoutParams().height = finarrayheight;

				imageView2.getLayoutParams().width = reducedwidth;
				imageView2.getLayoutParams().height = finarrayheight;

				imageView3.getLayoutParams().width = reducedwidth;
				imageView3.getLayoutParams().height = finarrayheight;

				imageView4.getLayoutParams().width = reducedwidth;
				imageView4.getLayoutParams().height = finarrayheight;

				margins = new Double((width / 60.0)).intValue();

			}

			layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView1.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView2.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView3.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, margins);
			imageView4.setLayoutParams(layoutParams); // causes layout update

		}

		// image frame
		FrameLayout.LayoutParams layoutParams;
		layoutParams = (FrameLayout.LayoutParams) image4.getLayoutParams();
		int margins = new Double((width / 1.85)).intValue();
		// This is a fixed 12 px and does not scale with display size, unlike the other offsets.
		int marginh = 12;
		layoutParams.setMargins(margins, marginh, 0, 0);
		image4.setLayoutParams(layoutParams); // causes layout update

		// titre

		layoutParams = (FrameLayout.LayoutParams) titre.getLayoutParams();

		layoutParams.setMargins(0, 0, 0, new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 1.80))
				.intValue());
		titre.setLayoutParams(layoutParams); // causes layout update

		layoutParams = (FrameLayout.LayoutParams) date.getLayoutParams();

		layoutParams.setMargins(0, 0, 0, new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 10.0))
				.intValue());
		date.setLayoutParams(layoutParams); // causes layout update

		tampon.getLayoutParams().width = new Double((finarraywidth * 2.1)).intValue();
		tampon.getLayoutParams().height = new Double((finarrayheight * 3.2)).intValue();

		layoutParams = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		margins = new Double((width / 55.0)).intValue();
		marginh = new Double((height / 2.1)).intValue();
		layoutParams.setMargins(margins, marginh, 0, 0);
		tampon.setLayoutParams(layoutParams); // causes layout update

		LinearLayout image4p = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		imageView1p.getLayoutParams().width = width / 14;
		imageView1p.getLayoutParams().height = (width / 10);

		imageView2p.getLayoutParams().width = width / 14;
		imageView2p.getLayoutParams().height = (width / 10);

		imageView3p.getLayoutParams().width = width / 14;
		imageView3p.getLayoutParams().height = (width / 10);

		imageView4p.getLayoutParams().width = width / 14;
		imageView4p.getLayoutParams().height = (width / 10);

		imageView5p.getLayoutParams().width = width / 14;
		imageView5p.getLayoutParams().height = (width / 10);

		FrameLayout.LayoutParams layoutParams2;

		layoutParams2 = (FrameLayout.LayoutParams) image4p.getLayoutParams();

		layoutParams2.setMargins(0, new Double((width / 1.40)).intValue(), 0, 0);
		image4p.setLayoutParams(layoutParams2); // causes layout update

		layoutParams2 = (FrameLayout.LayoutParams) tuto.getLayoutParams();

		layoutParams2.setMargins(0, new Double((width / 1.2)).intValue(), 0, 0);
		tuto.setLayoutParams(layoutParams2); // causes layout update

		tuto.getLayoutParams().width = new Double((width / 2.0)).intValue();

		back = (ImageButton) act.findViewById(R.id.shutdown);
		back.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		back.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		print = (ImageButton) act.findViewById(R.id.print);
		print.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		print.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		message = (ImageButton) act.findViewById(R.id.message);
		message.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		message.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		share = (ImageButton) act.findViewById(R.id.share);
		share.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		share.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		download = (ImageButton) act.findViewById(R.id.download);
		download.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		download.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
	}



	/**
	 * Must be assigned before either method runs, and the activity must already show the recap
	 * layout. Otherwise findViewById finds nothing and the first size assignment throws.
	 */
	/**
	 * Filled by whichever config method ran last. Any other code reading them sees the views found
	 * on that call.
	 */


	/**
	 * One of two layouts for the recap screen. All sizes are pixels taken from the current display
	 * size, so calling it again after a rotation resizes everything.
	 */
	public void config_recap_photo_tampon_centre_bordures(){

		int sc_w = act.getWindowManager().getDefaultDisplay().getWidth() ;
		int sc_h = act.getWindowManager().getDefaultDisplay().getHeight() ;
		// Dividing by a double keeps the fraction until intValue truncates. For 1280x800: 1280/3.7
		// = 345.9, giving 345, and 800/5.2 = 153.8, giving 153.
		int photo_size_w_perso = new Double(sc_w/3.7).intValue() ;
		int photo_size_h_perso = new Double(sc_h/5.2).intValue() ;

		LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);
		ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
		TextView titre = (TextView) act.findViewById(R.id.titre);
		TextView datetime = (TextView) act.findViewById(R.id.date);

		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);

		LinearLayout.LayoutParams lpaus3 ; 

		LinearLayout LayoutBigImage = (LinearLayout)act.findViewById(R.id.LayoutBigImage);
		// The cast throws ClassCastException unless the parent is a FrameLayout.
		FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams(); // Définir comme LinearLayout.LayoutParams le cas échéant
		// sc_w/10 is already integer division, so the Double wrap changes nothing. For 1280x800
		// this is 128 left and 26 top.
		lp3 .setMargins(new Double(sc_w/10).intValue(),new Double(sc_h/30).intValue(), 0, 0);
		LayoutBigImage.setLayoutParams(lp3);

		if(photo_size_w_perso != -1 || photo_size_h_perso != -1){

			// Both sides of the big photo come from the width: 1280/2.4 gives 533 wide and 1280/2
			// gives 640 high.
			imageViewBig.getLayoutParams().width = new Double(sc_w/2.4).intValue();
			imageViewBig.getLayoutParams().height = new Double(sc_w/2).intValue();

			// Taller-than-wide slots keep their size. Otherwise each width loses a twentieth: 345
			// - 17 = 328.
			if(photo_size_w_perso < photo_size_h_perso){
				imageView1.getLayoutParams().width = photo_size_w_perso;
				imageView1.getLayoutParams().height = photo_size_h_perso;

				imageView2.getLayoutParams().width = photo_size_w_perso;
				imageView2.getLayoutParams().height = photo_size_h_perso;

				imageView3.getLayoutParams().width = photo_size_w_perso;
				imageView3.getLayoutParams().height = photo_size_h_perso;

				imageView4.getLayoutParams().width = photo_size_w_perso;
				imageView4.getLayoutParams().height = photo_size_h_perso ;
			}
			else {
				imageView1.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView1.getLayoutParams().height = photo_size_h_perso;

				imageView2.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView2.getLayoutParams().height = photo_size_h_perso;

				imageView3.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView3.getLayoutParams().height = photo_size_h_perso;

				imageView4.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView4.getLayoutParams().height = photo_size_h_perso ;
			}
			// 1280/60 gives a 21 px gap.
			int margin = new Double(sc_w/60).intValue()  ;
			
			// The thumbnails must sit in a LinearLayout for this cast. setLayoutParams makes the
			// new margins and the sizes set above take effect.
			lpaus3 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView1.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView2.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView3.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			// Only the fourth thumbnail gets a bottom margin. The first three keep 0 there.
			lpaus3 .setMargins(margin, margin, margin, margin);
			imageView4.setLayoutParams(lpaus3);


		}


		FrameLayout.LayoutParams lpaus0 = (FrameLayout.LayoutParams) Layout4Image.getLayoutParams(); // Définir comme LinearLayout.LayoutParams le cas échéant
		// 1280/1.75 = 731.4, so the thumbnail column starts 731 px from the left.
		lpaus0 .setMargins(new Double(sc_w/1.75).intValue(),new Double(sc_h/30).intValue(), 0, 0);
		Layout4Image.setLayoutParams(lpaus0);

		lpaus0 = (FrameLayout.LayoutParams) titre.getLayoutParams();
		lpaus0 .setMargins(new Double(sc_w/10).intValue(),0, 0, new Double(sc_w/19).intValue());
		titre.setLayoutParams(lpaus0);

		lpaus0 = (FrameLayout.LayoutParams) datetime.getLayoutParams();
		lpaus0 .setMargins(0,0,  new Double(sc_w/7).intValue(), new Double(sc_w/15).intValue());
		datetime.setLayoutParams(lpaus0);

		//2ème photo perso
		tampon.getLayoutParams().width = photo_size_w_perso + new Double(photo_size_w_perso/5*2).intValue() ;
		// The width set just above does (w/5)*2 in integers before wrapping: 345/5 = 69, times 2
		// is 138, so the width is 483. The height is what the display leaves after 3.2 thumbnail
		// heights: 800 - 489 = 311.
		tampon.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(photo_size_h_perso*3.2).intValue();
		FrameLayout.LayoutParams lp =  (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// The stamp's top edge sits at half the display height.
		lp.setMargins(new Double(sc_w/15).intValue(), new Double(sc_h/2).intValue(), 0, 0);
		tampon.setLayoutParams(lp);


		////////////////////////////////////layout petits boutons


		LinearLayout layout_petits_boutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		// horiz_ aliases each view's own params object, so these writes resize the views directly.
		// No setLayoutParams follows, so they show on the next layout pass.
		ViewGroup.LayoutParams horiz_ = imageView1p.getLayoutParams();
		// The small images are sized from the width only: 1280/14 = 91 wide and 1280/10 = 128
		// high.
		horiz_.width = sc_w/14;
		horiz_ =  imageView2p.getLayoutParams();
		horiz_.width = sc_w/14;
		horiz_ =  imageView3p.getLayoutParams();
		horiz_.width = sc_w/14;
		horiz_ =  imageView4p.getLayoutParams();
		horiz_.width = sc_w/14;

		horiz_ =  imageView1p.getLayoutParams();
		horiz_.height = sc_w/10;
		horiz_ =  imageView2p.getLayoutParams();
		horiz_.height = sc_w/10;
		horiz_ =  imageView3p.getLayoutParams();
		horiz_.height = sc_w/10;
		horiz_ =  imageView4p.getLayoutParams();
		horiz_.height = sc_w/10;

		horiz_ =  imageView5p.getLayoutParams();
		horiz_.height = sc_w/10;
		horiz_.width = sc_w/14;



		FrameLayout.LayoutParams lp22 = (FrameLayout.LayoutParams) layout_petits_boutons
				.getLayoutParams(); // Définir comme LinearLayout.LayoutParams
		// le cas échéant
		lp22.setMargins(new Double(sc_w/10).intValue(),  new Double(sc_h/2.2).intValue(), 0, 0);
		// The top margin is sc_h/2.2, which gives 363 for an 800 px height.
		layout_petits_boutons.setLayoutParams(lp22);
		lp22 =  (FrameLayout.LayoutParams) tuto.getLayoutParams();
		// This top margin uses the width, not the height: 1280/1.5 = 853.
		lp22.setMargins(new Double(sc_w/10).intValue(),  new Double(sc_w/1.5).intValue(), 0, 0);
		tuto.setLayoutParams(lp22);
		// This changes the same params object that was just applied, so the width lands on the
		// next layout.
		tuto.getLayoutParams().width = new Double(sc_w/2.2).intValue();


		back = (ImageButton)act.findViewById(R.id.shutdown);
		print = (ImageButton)act.findViewById(R.id.print);
		message = (ImageButton)act.findViewById(R.id.message);
		share = (ImageButton)act.findViewById(R.id.share);
		download = (ImageButton)act.findViewById(R.id.download);
		// Every button is a square with side width/6.4, so 200 px for a 1280 px display.
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		message.getLayoutParams().height =new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		download.getLayoutParams().height =new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;

	}



	/**
	 * The second layout variant. Slightly larger thumbnails: 1280/3.5 = 365 wide and 800/5 = 160
	 * high. sc_h/5 is plain integer division.
	 */
	public void config_recap_photo_tampon_centre(){

		int sc_w = act.getWindowManager().getDefaultDisplay().getWidth() ;
		int sc_h = act.getWindowManager().getDefaultDisplay().getHeight() ;
		int photo_size_w_perso = new Double(sc_w/3.5).intValue() ;
		int photo_size_h_perso = sc_h/5 ;

		LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);
		ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
		TextView titre = (TextView) act.findViewById(R.id.titre);
		TextView datetime = (TextView) act.findViewById(R.id.date);

		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);

		LinearLayout.LayoutParams lpaus3 ; 

		if(photo_size_w_perso != -1 || photo_size_h_perso != -1){

			// Big photo for a 1280 px width: 640 wide and 1280/1.6 = 800 high.
			imageViewBig.getLayoutParams().width = new Double(sc_w/2).intValue();
			imageViewBig.getLayoutParams().height = new Double(sc_w/1.6).intValue();

			if(photo_size_w_perso < photo_size_h_perso){
				imageView1.getLayoutParams().width = photo_size_w_perso;
				imageView1.getLayoutParams().height = photo_size_h_perso;

				imageView2.getLayoutParams().width = photo_size_w_perso;
				imageView2.getLayoutParams().height = photo_size_h_perso;

				imageView3.getLayoutParams().width = photo_size_w_perso;
				imageView3.getLayoutParams().height = photo_size_h_perso;

				imageView4.getLayoutParams().width = photo_size_w_perso;
				imageView4.getLayoutParams().height = photo_size_h_perso ;
			}
			else {
				imageView1.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView1.getLayoutParams().height = photo_size_h_perso;

				imageView2.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView2.getLayoutParams().height = photo_size_h_perso;

				imageView3.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView3.getLayoutParams().height = photo_size_h_perso;

				imageView4.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView4.getLayoutParams().height = photo_size_h_perso ;
			}
			int margin = new Double(sc_w/60).intValue()  ;
			
			lpaus3 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView1.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView2.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView3.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, margin);
			imageView4.setLayoutParams(lpaus3);


		}


		//Layout4Image
		FrameLayout.LayoutParams  lp2  = (FrameLayout.LayoutParams) Layout4Image.getLayoutParams();
		// The 12 px top margin is fixed and does not scale with the display.
		lp2.setMargins(new Double(sc_w/1.85).intValue(), 12, 0, 0);
		Layout4Image.setLayoutParams(lp2);

		lp2  = (FrameLayout.LayoutParams) titre.getLayoutParams();
		// The title loses its left margin here. Only the bottom margin is set, to width/6.
		lp2.setMargins( 0, 0, 0, new Double(act.getWindowManager()
				.getDefaultDisplay().getWidth() / 6).intValue());
		titre.setLayoutParams(lp2);

		lp2  = (FrameLayout.LayoutParams) datetime.getLayoutParams();
		lp2.setMargins( 0, 0, 0, new Double(act.getWindowManager()
				.getDefaultDisplay().getWidth() / 10).intValue());
		datetime.setLayoutParams(lp2);
		//2ème photo perso
		tampon.getLayoutParams().width = photo_size_w_perso + new Double(photo_size_w_perso/5*2).intValue() ;
		tampon.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(photo_size_h_perso*3.2).intValue();
		lp2 =  (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// The stamp's top margin is the big photo's width plus half its height, both from sc_w:
		// 640 + 400 = 1040 for a 1280 px width.
		lp2.setMargins(new Double(sc_w/25).intValue(), new Double(sc_w/2).intValue() + new Double(sc_w/1.6/2).intValue(), 0, 0);
		tampon.setLayoutParams(lp2);


		////////////////////////////////////layout petits boutons


		LinearLayout layout_petits_boutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		imageView1p.getLayoutParams().width = sc_w/14;
		imageView1p.getLayoutParams().height = sc_w/10;

		imageView2p.getLayoutParams().width = sc_w/14;
		imageView2p.getLayoutParams().height = sc_w/10;

		imageView3p.getLayoutParams().width = sc_w/14;
		imageView3p.getLayoutParams().height = sc_w/10;

		imageView4p.getLayoutParams().width = sc_w/14;
		imageView4p.getLayoutParams().height = sc_w/10;

		imageView5p.getLayoutParams().width = sc_w/14;


		imageView5p.getLayoutParams().height = sc_w/10;


		// Left margin 0 and top margin 1280/1.4 = 914, again from the width.
		FrameLayout.LayoutParams lp22 = (FrameLayout.LayoutParams) layout_petits_boutons
				.getLayoutParams(); // Définir comme LinearLayout.LayoutParams
		// le cas échéant
		lp22.setMargins(0,  new Double(sc_w/1.4).intValue() , 0, 0);
		layout_petits_boutons.setLayoutParams(lp22);


		lp22 =  (FrameLayout.LayoutParams) tuto.getLayoutParams();
		// 1280/1.2 gives a 1066 px top margin. The width below is half the display width.
		lp22.setMargins( 0,  new Double(sc_w/1.2).intValue(), 0, 0);
		tuto.setLayoutParams(lp22);
		tuto.getLayoutParams().width = new Double(sc_w/2).intValue();

		back = (ImageButton)act.findViewById(R.id.shutdown);
		print = (ImageButton)act.findViewById(R.id.print);
		message = (ImageButton)act.findViewById(R.id.message);
		share = (ImageButton)act.findViewById(R.id.share);
		download = (ImageButton)act.findViewById(R.id.download);
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		message.getLayoutParams().height =new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		download.getLayoutParams().height =new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;



	}
















    /**
     * Must be set before any config method runs, since every lookup and the display size go
     * through it.
     */

    /**
     * Each config method overwrites these with the buttons from act's current layout.
     */

    // Sizes and places the recap screen views for four photos in landscape, large layout.
    public void config_recap_photo_4X_land_big(){

        // The display size is read at each call, so the values follow the current orientation.
        int width = act.getWindowManager().getDefaultDisplay().getWidth();

        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        ImageView tampon = act.findViewById(R.id.tampon);

        LinearLayout layoutMenu= act.findViewById(R.id.layout_menu);

        // This cast requires layout_menu to sit directly in a FrameLayout, or a ClassCastException
        // is thrown. The same holds for tampon and the petit containers below.
        FrameLayout.LayoutParams Layout_Menu = (FrameLayout.LayoutParams) layoutMenu.getLayoutParams();

        // height/13 is integer division done before the Double wrap, so the margin is truncated:
        // 800 px gives 61.
        Layout_Menu.setMargins(0,0,0,new Double(height/13).intValue());

        layoutMenu.setLayoutParams(Layout_Menu);

        FrameLayout.LayoutParams Tampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // The divisor is a double here, so the division is done in floating point and intValue
        // truncates. On 1280 x 800 this gives a left margin of 474 and a top margin of 228.
        Tampon.setMargins(new Double(width/2.7).intValue(),new Double(height/3.5).intValue(),0,0);
        tampon.setLayoutParams(Tampon);

        // Both sides come from the width, so the stamp stays square at 320 px on a 1280 px wide
        // display. These writes go to the same params object that was passed to setLayoutParams
        // just above.
        tampon.getLayoutParams().width = width/4;
        tampon.getLayoutParams().height = width/4;

        ImageView photo1 = (ImageView) act.findViewById(R.id.imageView1);

        ImageView photo2 = (ImageView) act.findViewById(R.id.imageView2);

        ImageView photo3 = (ImageView) act.findViewById(R.id.imageView3);

        ImageView photo4 = (ImageView) act.findViewById(R.id.imageView4);

        // On 1280 x 800 each photo is 556 x 296. With the height/50 = 16 px margins on every side
        // it takes 588 x 328, which fits in a half-width column of 640.
        photo1.getLayoutParams().width=new Double(width/2.3).intValue();
        photo1.getLayoutParams().height=new Double(height/2.7).intValue();

        photo2.getLayoutParams().width=new Double(width/2.3).intValue();
        photo2.getLayoutParams().height=new Double(height/2.7).intValue();

        photo3.getLayoutParams().width=new Double(width/2.3).intValue();
        photo3.getLayoutParams().height=new Double(height/2.7).intValue();

        photo4.getLayoutParams().width=new Double(width/2.3).intValue();
        photo4.getLayoutParams().height=new Double(height/2.7).intValue();

        // The photos must be direct children of LinearLayouts, because their params are cast to
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams para1 =  (LinearLayout.LayoutParams) photo1.getLayoutParams();

        para1.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo1.setLayoutParams(para1);

        LinearLayout.LayoutParams para2 =  (LinearLayout.LayoutParams) photo2.getLayoutParams();

        para2.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo2.setLayoutParams(para2);

        LinearLayout.LayoutParams para3 =  (LinearLayout.LayoutParams) photo3.getLayoutParams();

        para3.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo3.setLayoutParams(para3);

        LinearLayout.LayoutParams para4 =  (LinearLayout.LayoutParams) photo4.getLayoutParams();

        para4.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo4.setLayoutParams(para4);

        LinearLayout petit1=(LinearLayout)act.findViewById(R.id.petit1);
        LinearLayout petit2=(LinearLayout)act.findViewById(R.id.petit2);
        LinearLayout petit3=(LinearLayout)act.findViewById(R.id.petit3);
        LinearLayout petit4=(LinearLayout)act.findViewById(R.id.petit4);

        FrameLayout.LayoutParams p1 =  (FrameLayout.LayoutParams) petit1.getLayoutParams();
        // The petit containers form a two by two grid. The left column is at width/50 and the
        // right at width/2; the top row is at (height/20)/2 and the bottom row at height/2.2. Both
        // divisions in this top margin are integer: 800 gives 40, then 20.
        p1.setMargins(new Double(width/50).intValue(),new Double(height/20).intValue()/2,0,0);
        petit1.setLayoutParams(p1);

        FrameLayout.LayoutParams p2 =  (FrameLayout.LayoutParams) petit2.getLayoutParams();
        p2.setMargins(new Double(width/2).intValue(),new Double(height/20).intValue()/2,0,0);
        petit2.setLayoutParams(p2);

        FrameLayout.LayoutParams p3 =  (FrameLayout.LayoutParams) petit3.getLayoutParams();
        p3.setMargins(new Double(width/2).intValue(),new Double(height/2.2).intValue(),0,0);
        petit3.setLayoutParams(p3);

        FrameLayout.LayoutParams p4 =  (FrameLayout.LayoutParams) petit4.getLayoutParams();

        p4.setMargins(new Double(width/50).intValue(),new Double(height/2.2).intValue(),0,0);

        petit4.setLayoutParams(p4);


        back = (ImageButton) act.findViewById(R.id.shutdown);

        print = (ImageButton) act.findViewById(R.id.print);

        // This id comes from the Material library's R class, not the app's, so the layout must use
        // that id.
        message = (ImageButton) act.findViewById(R.id.message);

        share = (ImageButton) act.findViewById(R.id.share);

        download = (ImageButton) act.findViewById(R.id.download);


        // Each button is a square of height/6.4, which is 125 px on an 800 px tall display. The
        // display is queried again here and gives the same value as height.
        back.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        back.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        print.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        print.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        message.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        message.getLayoutParams().height =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().width =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

    }

    // Sizes and places the recap screen views for three photos in landscape; the fourth slot is hidden.
    public void config_recap_photo_3X_land(){

        int width = act.getWindowManager().getDefaultDisplay().getWidth();

        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        ImageView tampon=(ImageView) act.findViewById(R.id.tampon);

        LinearLayout layoutMenu= (LinearLayout) act.findViewById(R.id.layout_menu);

        FrameLayout.LayoutParams Layout_Menu = (FrameLayout.LayoutParams) layoutMenu.getLayoutParams();

        Layout_Menu.setMargins(0,0,0,new Double(height/13).intValue());

        layoutMenu.setLayoutParams(Layout_Menu);

        FrameLayout.LayoutParams t1 = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // On 1280 x 800 this puts the stamp at 948, 421, with a side of width/5 = 256.
        t1.setMargins(new Double(width/1.35).intValue(),new Double(height/1.9).intValue(),0,0);
        tampon.setLayoutParams(t1);
        tampon.getLayoutParams().width = width/5;
        tampon.getLayoutParams().height = width/5;

        ImageView photo1 = (ImageView) act.findViewById(R.id.imageView1);

        ImageView photo2 = (ImageView) act.findViewById(R.id.imageView2);

        ImageView photo3 = (ImageView) act.findViewById(R.id.imageView3);

        ImageView photo4 = (ImageView) act.findViewById(R.id.imageView4);

        // photo1 is larger than photos 2 and 3: on 1280 x 800 it is 492 x 285, against 376 x 258.
        // Photos 2 and 3 also get smaller margins, height/70 = 11 instead of 16. photo4 is looked
        // up but never sized, because its slot is hidden below.
        photo1.getLayoutParams().width=new Double(width/2.6).intValue();
        photo1.getLayoutParams().height=new Double(height/2.8).intValue();

        photo2.getLayoutParams().width=new Double(width/3.4).intValue();
        photo2.getLayoutParams().height=new Double(height/3.1).intValue();

        photo3.getLayoutParams().width=new Double(width/3.4).intValue();
        photo3.getLayoutParams().height=new Double(height/3.1).intValue();

        LinearLayout.LayoutParams para1 =  (LinearLayout.LayoutParams) photo1.getLayoutParams();

        para1.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo1.setLayoutParams(para1);

        LinearLayout.LayoutParams para2 =  (LinearLayout.LayoutParams) photo2.getLayoutParams();

        para2.setMargins(new Double(height/70).intValue(),new Double(height/70).intValue(),new Double(height/70).intValue(),new Double(height/70).intValue());

        photo2.setLayoutParams(para2);

        LinearLayout.LayoutParams para3 =  (LinearLayout.LayoutParams) photo3.getLayoutParams();

        para3.setMargins(new Double(height/70).intValue(),new Double(height/70).intValue(),new Double(height/70).intValue(),new Double(height/70).intValue());

        photo3.setLayoutParams(para3);

        LinearLayout petit1=(LinearLayout)act.findViewById(R.id.petit1);
        LinearLayout petit2=(LinearLayout)act.findViewById(R.id.petit2);
        LinearLayout petit3=(LinearLayout)act.findViewById(R.id.petit3);
        LinearLayout petit4=(LinearLayout)act.findViewById(R.id.petit4);

        // GONE rather than INVISIBLE, so the fourth slot takes no space in the layout.
        petit4.setVisibility(View.GONE);

        FrameLayout.LayoutParams p1 =  (FrameLayout.LayoutParams) petit1.getLayoutParams();

        // petit1 is alone on the top row, with a top margin of (height/8)/2 = 50 on 800. petit2
        // and petit3 share the bottom row at height/2.1 = 380, with left margins of width/15 and
        // width/2.4.
        p1.setMargins(new Double(width/5).intValue(),new Double(height/8).intValue()/2,0,0);

        petit1.setLayoutParams(p1);

        FrameLayout.LayoutParams p2 =  (FrameLayout.LayoutParams) petit2.getLayoutParams();

        p2.setMargins(new Double(width/15).intValue(),new Double(height/2.1).intValue(),0,0);

        petit2.setLayoutParams(p2);

        FrameLayout.LayoutParams p3 =  (FrameLayout.LayoutParams) petit3.getLayoutParams();

        p3.setMargins(new Double(width/2.4).intValue(),new Double(height/2.1).intValue(),0,0);

        petit3.setLayoutParams(p3);

        TextView titre=(TextView)act.findViewById(R.id.titre);

        FrameLayout.LayoutParams paramTitre =  (FrameLayout.LayoutParams) titre.getLayoutParams();

        paramTitre.setMargins(new Double(width/1.5).intValue(),0,0,new Double(height/1.5).intValue());

        titre.setLayoutParams(paramTitre);

        ImageView tampon3=(ImageView) act.findViewById(R.id.tampon3);

        // Not square: on an 800 px tall display this is 228 wide and 266 high.
        tampon3.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/3.5).intValue() ;

        tampon3.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/3).intValue();

        FrameLayout.LayoutParams paramTampon3 =  (FrameLayout.LayoutParams) tampon3.getLayoutParams();
        paramTampon3.setMargins(new Double(width/16).intValue(),new Double(height/6).intValue(),0,0);
        tampon3.setLayoutParams(paramTampon3);



        ImageView tampon4=(ImageView) act.findViewById(R.id.tampon4);

        // A wide strip of 727 x 80 on an 800 px tall display. Its top margin of height/1.18 = 677
        // places it near the bottom edge.
        tampon4.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/1.1).intValue() ;

        tampon4.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/10).intValue();

        FrameLayout.LayoutParams paramTampon4 =  (FrameLayout.LayoutParams) tampon4.getLayoutParams();
        paramTampon4.setMargins(new Double(width/8).intValue(),new Double(height/1.18).intValue(),0,0);
        tampon4.setLayoutParams(paramTampon4);


        // This id comes from the Play services library's R class, so the layout must use that id.
        TextView date=(TextView)act.findViewById(R.id.date);
        FrameLayout.LayoutParams paramDate =  (FrameLayout.LayoutParams) date.getLayoutParams();

        // On 1280 x 800 this sets a right margin of 213 and a bottom margin of 470.
        paramDate.setMargins(0,0,new Double(width/6).intValue(),new Double((act.getWindowManager().getDefaultDisplay().getHeight())/1.7).intValue());

        date.setLayoutParams(paramDate);

        back = (ImageButton) act.findViewById(R.id.shutdown);

        print = (ImageButton) act.findViewById(R.id.print);

        message = (ImageButton) act.findViewById(R.id.message);

        share = (ImageButton) act.findViewById(R.id.share);

        download = (ImageButton) act.findViewById(R.id.download);


        // Same square button size as the other variants.
        back.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        back.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        print.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        print.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        message.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        message.getLayoutParams().height =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().width =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

    }

    // Sizes and places the recap screen views for four photos in landscape.
    public void config_recap_photo_4X_land(){

        int width = act.getWindowManager().getDefaultDisplay().getWidth();

        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        ImageView tampon=(ImageView) act.findViewById(R.id.tampon);

        LinearLayout layoutMenu= (LinearLayout) act.findViewById(R.id.layout_menu);

        FrameLayout.LayoutParams Layout_Menu = (FrameLayout.LayoutParams) layoutMenu.getLayoutParams();

        Layout_Menu.setMargins(0,0,0,new Double(height/13).intValue());

        layoutMenu.setLayoutParams(Layout_Menu);

        FrameLayout.LayoutParams p1 = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // Integer division here: on 1280 x 800 this gives margins of 426 and 266, and a square
        // side of width/4 = 320.
        p1.setMargins(new Double(width/3).intValue(),new Double(height/3).intValue(),0,0);
        tampon.setLayoutParams(p1);
        tampon.getLayoutParams().width = width/4;
        tampon.getLayoutParams().height = width/4;

        ImageView photo1 = (ImageView) act.findViewById(R.id.imageView1);

        ImageView photo2 = (ImageView) act.findViewById(R.id.imageView2);

        ImageView photo3 = (ImageView) act.findViewById(R.id.imageView3);

        ImageView photo4 = (ImageView) act.findViewById(R.id.imageView4);

        // Unlike the big variant, width/3 is integer division. Each photo is 426 x 266 on 1280 x
        // 800.
        photo1.getLayoutParams().width=width/3;
        photo1.getLayoutParams().height=new Double(height/3).intValue();

        photo2.getLayoutParams().width=width/3;
        photo2.getLayoutParams().height=new Double(height/3).intValue();

        photo3.getLayoutParams().width=width/3;
        photo3.getLayoutParams().height=new Double(height/3).intValue();

        photo4.getLayoutParams().width=width/3;
        photo4.getLayoutParams().height=new Double(height/3).intValue();

        LinearLayout.LayoutParams para1 =  (LinearLayout.LayoutParams) photo1.getLayoutParams();

        para1.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo1.setLayoutParams(para1);

        LinearLayout.LayoutParams para2 =  (LinearLayout.LayoutParams) photo2.getLayoutParams();

        para2.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo2.setLayoutParams(para2);

        LinearLayout.LayoutParams para3 =  (LinearLayout.LayoutParams) photo3.getLayoutParams();

        para3.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo3.setLayoutParams(para3);

        LinearLayout.LayoutParams para4 =  (LinearLayout.LayoutParams) photo4.getLayoutParams();

        para4.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo4.setLayoutParams(para4);

        LinearLayout petit1=(LinearLayout)act.findViewById(R.id.petit1);
        LinearLayout petit2=(LinearLayout)act.findViewById(R.id.petit2);
        LinearLayout petit3=(LinearLayout)act.findViewById(R.id.petit3);
        LinearLayout petit4=(LinearLayout)act.findViewById(R.id.petit4);

        FrameLayout.LayoutParams params1 =  (FrameLayout.LayoutParams) petit1.getLayoutParams();
        // Same two by two grid as the big variant, but with a left column at width/25 = 51 and
        // rows at 40 and 400 on 1280 x 800.
        params1.setMargins(new Double(width/25).intValue(),new Double(height/10).intValue()/2,0,0);
        petit1.setLayoutParams(params1);

        FrameLayout.LayoutParams params2 =  (FrameLayout.LayoutParams) petit2.getLayoutParams();
        params2.setMargins(new Double(width/2).intValue(),new Double(height/10).intValue()/2,0,0);
        petit2.setLayoutParams(params2);


        FrameLayout.LayoutParams params3 =  (FrameLayout.LayoutParams) petit3.getLayoutParams();
        params3.setMargins(new Double(width/2).intValue(),new Double(height/2).intValue(),0,0);
        petit3.setLayoutParams(params3);

        FrameLayout.LayoutParams params4 =  (FrameLayout.LayoutParams) petit4.getLayoutParams();
        params4.setMargins(new Double(width/25).intValue(),new Double(height/2).intValue(),0,0);
        petit4.setLayoutParams(params4);

        back = (ImageButton) act.findViewById(R.id.shutdown);

        print = (ImageButton) act.findViewById(R.id.print);

        message = (ImageButton) act.findViewById(R.id.message);

        share = (ImageButton) act.findViewById(R.id.share);

        download = (ImageButton) act.findViewById(R.id.download);

        // Same square button size as the other variants.
        back.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        back.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        print.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        print.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        message.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        message.getLayoutParams().height =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().width =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

    }



	
	/**
	 * Must be set, with a content view holding every id looked up below, before either method
	 * runs. Both methods use it on their first line.
	 */
	
	/**
	 * These stay null until one of the config methods has run.
	 */
	
	
	/**
	 * Compared with config_recap_photo_4X, this variant removes the menu's bottom margin, gives
	 * the title bar a height/20 bottom margin, and uses shorter cells and a higher lower row.
	 */
	public void config_recap_photo_4X_white(){
		
		// All sizes below are raw pixels taken from the default display.
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		
		ImageView tampon = (ImageView)act.findViewById(R.id.tampon);
		LinearLayout layout_menu = (LinearLayout)act.findViewById(R.id.layout_menu);
		// The cast needs layout_menu's parent to be a FrameLayout, or it throws
		// ClassCastException. The same rule holds for tampon, the title bar and the petit layouts.
		FrameLayout.LayoutParams params_layout_menu = (FrameLayout.LayoutParams)layout_menu.getLayoutParams();
		// All four margins go back to 0, which clears a bottom margin left by
		// config_recap_photo_4X.
		params_layout_menu.setMargins(0, 0, 0, 0);
		layout_menu.setLayoutParams(params_layout_menu);
		
		
		FrameLayout.LayoutParams param_tampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// height/17 is integer division, so it truncates before new Double: height 1920 gives 112.
		// The width/2.5 lines divide as double and truncate only in intValue(): width 1080 gives
		// 432.
		param_tampon.setMargins(0, 0, 0, new Double(height/17).intValue());
		tampon.setLayoutParams(param_tampon);
		// These writes go into the params object already attached to tampon, so it becomes a
		// square of width/2.5 on each side.
		tampon.getLayoutParams().width = new Double(width/2.5).intValue();
		tampon.getLayoutParams().height = new Double(width/2.5).intValue();
		
		//GESTION DE LA BARRE DE TITRE
		LinearLayout barreNoire_titre = (LinearLayout)act.findViewById(R.id.barreNoire_titre);
		barreNoire_titre.getLayoutParams().height = new Double(height/13).intValue();
		FrameLayout.LayoutParams paramLayout_barreNoire_titre = (FrameLayout.LayoutParams) barreNoire_titre.getLayoutParams();
		paramLayout_barreNoire_titre.setMargins(0, 0, 0, new Double(height/20).intValue());
		barreNoire_titre.setLayoutParams(paramLayout_barreNoire_titre);
		//FIN BLOCK
		
		
		ImageView iv1 = (ImageView)act.findViewById(R.id.imageView1);
		ImageView iv2 = (ImageView)act.findViewById(R.id.imageView2);
		ImageView iv3 = (ImageView)act.findViewById(R.id.imageView3);
		ImageView iv4 = (ImageView)act.findViewById(R.id.imageView4);
		// Each photo cell is width/2.2 by height/2.6, truncated: 1080x1920 gives 490 by 738.
		iv1.getLayoutParams().width = new Double(width/2.2).intValue();
		iv1.getLayoutParams().height = new Double(height/2.6).intValue();
		iv2.getLayoutParams().width = new Double(width/2.2).intValue();
		iv2.getLayoutParams().height = new Double(height/2.6).intValue();
		iv3.getLayoutParams().width = new Double(width/2.2).intValue();
		iv3.getLayoutParams().height = new Double(height/2.6).intValue();
		iv4.getLayoutParams().width = new Double(width/2.2).intValue();
		iv4.getLayoutParams().height = new Double(height/2.6).intValue();
		
		//get layout params
		LinearLayout.LayoutParams paramsImg1 = (LinearLayout.LayoutParams) iv1.getLayoutParams();
		// The cast above needs each image's parent to be a LinearLayout. All four sides use
		// height/50, the horizontal ones too: height 1920 gives 38.
		paramsImg1.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv1.setLayoutParams(paramsImg1);
		
		LinearLayout.LayoutParams paramsImg2 = (LinearLayout.LayoutParams) iv2.getLayoutParams();
		paramsImg2.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv2.setLayoutParams(paramsImg2);
		
		LinearLayout.LayoutParams paramsImg3 = (LinearLayout.LayoutParams) iv3.getLayoutParams();
		paramsImg3.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv3.setLayoutParams(paramsImg3);
		
		LinearLayout.LayoutParams paramsImg4 = (LinearLayout.LayoutParams) iv4.getLayoutParams();
		paramsImg4.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv4.setLayoutParams(paramsImg4);
		
		//PETITES IMAGES
		LinearLayout linearPetit1 = (LinearLayout)act.findViewById(R.id.petit1);
		LinearLayout linearPetit2 = (LinearLayout)act.findViewById(R.id.petit2);
		LinearLayout linearPetit3 = (LinearLayout)act.findViewById(R.id.petit3);
		LinearLayout linearPetit4 = (LinearLayout)act.findViewById(R.id.petit4);
		
		FrameLayout.LayoutParams paramslinearPetit1 = (FrameLayout.LayoutParams) linearPetit1.getLayoutParams();
		// The top offset is (height/15)/2 in integer steps: 1920 gives 128, then 64.
		paramslinearPetit1.setMargins(0, new Double(height/15).intValue()/2, 0, 0);
		linearPetit1.setLayoutParams(paramslinearPetit1);
		
		FrameLayout.LayoutParams paramslinearPetit2 = (FrameLayout.LayoutParams) linearPetit2.getLayoutParams();
		// width/2.05 is slightly under half the width, so the right column starts just past the
		// middle: 1080 gives 526.
		paramslinearPetit2.setMargins(new Double(width/2.05).intValue(), new Double(height/15).intValue()/2, 0, 0);
		linearPetit2.setLayoutParams(paramslinearPetit2);
		
		FrameLayout.LayoutParams paramslinearPetit3 = (FrameLayout.LayoutParams) linearPetit3.getLayoutParams();
		// The lower row starts height/2.3 from the top: 1920 gives 834.
		paramslinearPetit3.setMargins(new Double(width/2.05).intValue(), new Double(height/2.3).intValue(), 0, 0);
		linearPetit3.setLayoutParams(paramslinearPetit3);
		
		FrameLayout.LayoutParams paramslinearPetit4 = (FrameLayout.LayoutParams) linearPetit4.getLayoutParams();
		paramslinearPetit4.setMargins(0, new Double(height/2.3).intValue(), 0, 0);
		linearPetit4.setLayoutParams(paramslinearPetit4);
		
		//IMAGE BUTTONS
		back = (ImageButton)act.findViewById(R.id.shutdown);
		print = (ImageButton)act.findViewById(R.id.print);
		// This id comes from the Material library's R, not the app's. The layout must use that id,
		// or findViewById returns null and the sizing below throws.
		message = (ImageButton)act.findViewById(R.id.message);
		share = (ImageButton)act.findViewById(R.id.share);
		download = (ImageButton)act.findViewById(R.id.download);
		
		// This recomputes the same display width held in width. Every button is a square of
		// width/6.4: 1080 gives 168.
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		
	}
	
	
	/**
	 * Uses the same views as the white variant but different proportions: menu bottom margin
	 * height/23, cells height/2.4, rows at (height/17)/2 and height/2.2.
	 */
	public void config_recap_photo_4X(){

		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		
		ImageView tampon = (ImageView)act.findViewById(R.id.tampon);
		LinearLayout layout_menu = (LinearLayout)act.findViewById(R.id.layout_menu);
		FrameLayout.LayoutParams params_layout_menu = (FrameLayout.LayoutParams)layout_menu.getLayoutParams();
		params_layout_menu.setMargins(0, 0, 0, new Double(height/23).intValue());
		layout_menu.setLayoutParams(params_layout_menu);
		
		
		FrameLayout.LayoutParams param_tampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// tampon is moved right by width/13 and up by height/6: 1080x1920 gives 83 and 320.
		param_tampon.setMargins(new Double(width/13).intValue(), 0, 0, new Double(height/6).intValue());
		tampon.setLayoutParams(param_tampon);
		tampon.getLayoutParams().width = new Double(width/2.5).intValue();
		tampon.getLayoutParams().height = new Double(width/2.5).intValue();
		
		
		//GESTION DE LA BARRE DE TITRE
		LinearLayout barreNoire_titre = (LinearLayout)act.findViewById(R.id.barreNoire_titre);
		barreNoire_titre.getLayoutParams().height = new Double(height/13).intValue();
		FrameLayout.LayoutParams paramLayout_barreNoire_titre = (FrameLayout.LayoutParams) barreNoire_titre.getLayoutParams();
		// No margin is set here, so the title bar keeps the margins it already has. That includes
		// the height/20 bottom margin if the white variant ran earlier on this view.
		barreNoire_titre.setLayoutParams(paramLayout_barreNoire_titre);
		//FIN BLOCK
		
		
		
		ImageView iv1 = (ImageView)act.findViewById(R.id.imageView1);
		ImageView iv2 = (ImageView)act.findViewById(R.id.imageView2);
		ImageView iv3 = (ImageView)act.findViewById(R.id.imageView3);
		ImageView iv4 = (ImageView)act.findViewById(R.id.imageView4);
		iv1.getLayoutParams().width = new Double(width/2.2).intValue();
		iv1.getLayoutParams().height = new Double(height/2.4).intValue();
		iv2.getLayoutParams().width = new Double(width/2.2).intValue();
		iv2.getLayoutParams().height = new Double(height/2.4).intValue();
		iv3.getLayoutParams().width = new Double(width/2.2).intValue();
		iv3.getLayoutParams().height = new Double(height/2.4).intValue();
		iv4.getLayoutParams().width = new Double(width/2.2).intValue();
		iv4.getLayoutParams().height = new Double(height/2.4).intValue();
		
		//get layout params
		LinearLayout.LayoutParams paramsImg1 = (LinearLayout.LayoutParams) iv1.getLayoutParams();
		paramsImg1.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv1.setLayoutParams(paramsImg1);
		
		LinearLayout.LayoutParams paramsImg2 = (LinearLayout.LayoutParams) iv2.getLayoutParams();
		paramsImg2.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv2.setLayoutParams(paramsImg2);
		
		LinearLayout.LayoutParams paramsImg3 = (LinearLayout.LayoutParams) iv3.getLayoutParams();
		paramsImg3.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv3.setLayoutParams(paramsImg3);
		
		LinearLayout.LayoutParams paramsImg4 = (LinearLayout.LayoutParams) iv4.getLayoutParams();
		paramsImg4.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv4.setLayoutParams(paramsImg4);
		
		
		//PETITES IMAGES
		LinearLayout linearPetit1 = (LinearLayout)act.findViewById(R.id.petit1);
		LinearLayout linearPetit2 = (LinearLayout)act.findViewById(R.id.petit2);
		LinearLayout linearPetit3 = (LinearLayout)act.findViewById(R.id.petit3);
		LinearLayout linearPetit4 = (LinearLayout)act.findViewById(R.id.petit4);
		
		FrameLayout.LayoutParams paramslinearPetit1 = (FrameLayout.LayoutParams) linearPetit1.getLayoutParams();
		paramslinearPetit1.setMargins(0, new Double(height/17).intValue()/2, 0, 0);
		linearPetit1.setLayoutParams(paramslinearPetit1);
		
		FrameLayout.LayoutParams paramslinearPetit2 = (FrameLayout.LayoutParams) linearPetit2.getLayoutParams();
		paramslinearPetit2.setMargins(new Double(width/2.05).intValue(), new Double(height/17).intValue()/2, 0, 0);
		linearPetit2.setLayoutParams(paramslinearPetit2);
		
		FrameLayout.LayoutParams paramslinearPetit3 = (FrameLayout.LayoutParams) linearPetit3.getLayoutParams();
		// height/2.2 places the lower row at 872 for height 1920.
		paramslinearPetit3.setMargins(new Double(width/2.05).intValue(), new Double(height/2.2).intValue(), 0, 0);
		linearPetit3.setLayoutParams(paramslinearPetit3);
		
		FrameLayout.LayoutParams paramslinearPetit4 = (FrameLayout.LayoutParams) linearPetit4.getLayoutParams();
		paramslinearPetit4.setMargins(0, new Double(height/2.2).intValue(), 0, 0);
		linearPetit4.setLayoutParams(paramslinearPetit4);
		
		
		//IMAGE BUTTONS
		back = (ImageButton)act.findViewById(R.id.shutdown);
		print = (ImageButton)act.findViewById(R.id.print);
		message = (ImageButton)act.findViewById(R.id.message);
		share = (ImageButton)act.findViewById(R.id.share);
		download = (ImageButton)act.findViewById(R.id.download);
		
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		
		
		
	}
	
	

}
