package helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and positions the views of the recap screen for one theme, using fractions of the display
 * size in pixels. act must be assigned, and its content view must hold every id looked up here,
 * before a config method is called. Otherwise findViewById returns null and the first
 * getLayoutParams call throws. Each cast to FrameLayout.LayoutParams or LinearLayout.LayoutParams
 * requires that view's parent to be of that layout type, or the cast throws ClassCastException.
 */
public class PhotomontageLoader {
    Activity act;
    /**
     * The button fields are looked up again and overwritten by every config method.
     */
    ImageButton print;
    ImageButton back;
    ImageButton message;
    ImageButton share;
    ImageButton download;
    @SuppressWarnings({"deprecation", "NewApi"})
    public void config_recap_snow_2019() {

        // Deprecated Display size in pixels. All sizes below scale from these two values; the
        // worked numbers assume a 1920x1080 landscape display.
        int witdh = act.getWindowManager().getDefaultDisplay().getWidth();
        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        LinearLayout layout_petit1 = act.findViewById(R.id.petit1);

        LinearLayout layout_petit2 = act.findViewById(R.id.petit2);

        ImageView imgview_2274 = act.findViewById(R.id.imageViewBig);

        ImageView imgview_2275 = act.findViewById(R.id.tampon);

        LinearLayout layout_2276 = act.findViewById(R.id.LayoutBigImage);
        LinearLayout layout_bord = act.findViewById(R.id.BordBigImage);

        LinearLayout layout_2277 = act.findViewById(R.id.layout_petits_boutonsimage);

        ImageView imgview_ImageView1P = act.findViewById(R.id.imageView1p);

        ImageView imgview_ImageView2P = act.findViewById(R.id.imageView2p);

        ImageView imgview_ImageView3P = act.findViewById(R.id.imageView3p);

        ImageView imgview_ImageView4P = act.findViewById(R.id.imageView4p);

        ImageView imgview_ImageView5P = act.findViewById(R.id.ImageView5P);

        TextView textview_2280 = act.findViewById(R.id.tuto);

        LinearLayout layout_menu = act.findViewById(R.id.layout_menu);

        ViewGroup.LayoutParams layoutParams_ImageView1P = imgview_ImageView1P.getLayoutParams();;

        // Thumbnail width at 1920x1080: 1920/15 = 128, and the height below is 1080/10 = 108. The
        // _h variable holds the same params object as the one above it.
        layoutParams_ImageView1P.width = witdh/15;

        ViewGroup.LayoutParams layoutParams_ImageView1P_h = imgview_ImageView1P.getLayoutParams();

        layoutParams_ImageView1P_h.height = height/10;

        ViewGroup.LayoutParams layoutParams_ImageView2P = imgview_ImageView2P.getLayoutParams();;

        layoutParams_ImageView2P.width = witdh/15;

        ViewGroup.LayoutParams layoutParams_ImageView2P_h = imgview_ImageView2P.getLayoutParams();

        layoutParams_ImageView2P_h.height = height/10;

        ViewGroup.LayoutParams layoutParams_ImageView3P = imgview_ImageView3P.getLayoutParams();;

        layoutParams_ImageView3P.width = witdh/15;

        ViewGroup.LayoutParams layoutParams_ImageView3P_h = imgview_ImageView3P.getLayoutParams();

        layoutParams_ImageView3P_h.height = height/10;

        ViewGroup.LayoutParams layoutParams_ImageView4P = imgview_ImageView4P.getLayoutParams();;

        layoutParams_ImageView4P.width = witdh/15;

        ViewGroup.LayoutParams layoutParams_ImageView4P_h = imgview_ImageView4P.getLayoutParams();

        layoutParams_ImageView4P_h.height = height/10;

        ViewGroup.LayoutParams layoutParams_ImageView5P = imgview_ImageView5P.getLayoutParams();;

        layoutParams_ImageView5P.width = witdh/15;

        ViewGroup.LayoutParams layoutParams_ImageView5P_h = imgview_ImageView5P.getLayoutParams();

        layoutParams_ImageView5P_h.height = height/10;

        FrameLayout.LayoutParams layoutParams_2277 = (FrameLayout.LayoutParams) layout_menu.getLayoutParams();

        layoutParams_2277.setMargins(0, 0, 0, new Double(height/990).intValue());

        layout_menu.setLayoutParams(layoutParams_2277);

        FrameLayout.LayoutParams layoutParams_2280 = (FrameLayout.LayoutParams) textview_2280.getLayoutParams();

        // Double division then truncation: 1920/1.80 = 1066.67 gives 1066, and 1080/1.5 = 720.
        layoutParams_2280.setMargins(new Double(witdh/1.80).intValue(), new Double(height/1.5).intValue(), 0, 0);

        textview_2280.setLayoutParams(layoutParams_2280);

        FrameLayout.LayoutParams layoutParams_2278 = (FrameLayout.LayoutParams) layout_2277.getLayoutParams();

        layoutParams_2278.setMargins(new Double(witdh/1.80).intValue(), new Double(height/1.4).intValue(), 0, 0);

        layout_2277.setLayoutParams(layoutParams_2278);

        FrameLayout.LayoutParams layoutParams_2275 = (FrameLayout.LayoutParams) imgview_2275.getLayoutParams();

        layoutParams_2275.setMargins(new Double(witdh/50).intValue(), new Double(height/100).intValue()+new Double(height/60).intValue(), 0, 0);

        imgview_2275.setLayoutParams(layoutParams_2275);


        // The stamp's width and height both come from the display width, so it stays square:
        // 1920/5 = 384.
        imgview_2275.getLayoutParams().width = witdh/5;

        imgview_2275.getLayoutParams().height = witdh/5;

        FrameLayout.LayoutParams layoutParams_2276 = (FrameLayout.LayoutParams) layout_2276.getLayoutParams();

        layoutParams_2276.setMargins(new Double(witdh/1.9).intValue(), new Double(height/11).intValue(), 0, 0);

        layout_2276.setLayoutParams(layoutParams_2276);

        // Rotation is in degrees around the view's pivot. It does not change the margins or the
        // layout size.
        layout_2276.setRotation(15);

        LinearLayout.LayoutParams layoutParams_LOC = (LinearLayout.LayoutParams) layout_bord.getLayoutParams();

        int paddingDp = new Double(height/1000).intValue();

        layoutParams_LOC.setMargins(paddingDp, paddingDp, paddingDp, paddingDp);

        layout_bord.setLayoutParams(layoutParams_LOC);


        final ImageView Line1 = (ImageView) act.findViewById(R.id.imageView1);
        final ImageView Line2 = (ImageView) act.findViewById(R.id.imageView2);
        final ImageView Line3 = (ImageView) act.findViewById(R.id.imageView3);
        final ImageView Line4 = (ImageView) act.findViewById(R.id.imageView4);

        Line1.getLayoutParams().width = new Double(witdh/3.2).intValue();

        Line1.getLayoutParams().height = new Double(height/3).intValue();

        Line2.getLayoutParams().width = new Double(witdh/3.2).intValue();

        Line2.getLayoutParams().height = new Double(height/3).intValue();

        layout_petit2.setRotation(-10);
        imgview_2274.getLayoutParams().width = new Double(witdh/2.5).intValue();

        imgview_2274.getLayoutParams().height = new Double(height/2.1).intValue();
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) Line1.getLayoutParams();

        layoutParams.setMargins(new Double(height/150).intValue(), new Double(height/150).intValue(), new Double(height/150).intValue(), new Double(height/150).intValue());


        // Line3 and Line4 receive the same LayoutParams instance as Line1, so all four share
        // Line1's size and margins, and a later change through any of them applies to all four.
        Line1.setLayoutParams(layoutParams);
        Line2.setLayoutParams(layoutParams);
        Line3.setLayoutParams(layoutParams);
        Line4.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams_2272 = (FrameLayout.LayoutParams) layout_petit1.getLayoutParams();

        // The top margin is truncated before halving: 1080/1.8 = 600, halved to 300. petit2 below
        // gets 1404/2 = 702.
        layoutParams_2272.setMargins(new Double(witdh/6).intValue(), (new Double(height/1.8).intValue()/2), 0, 0);

        layout_petit1.setLayoutParams(layoutParams_2272);

        FrameLayout.LayoutParams layoutParams_2273 = (FrameLayout.LayoutParams) layout_petit2.getLayoutParams();

        layoutParams_2273.setMargins(new Double(witdh/8).intValue(), (new Double(height*1.3).intValue()/2), 0, 0);

        layout_petit2.setLayoutParams(layoutParams_2273);

        TextView textview_2278 = (TextView) act.findViewById(R.id.titre);

        // The date and message views use ids from library R classes, not the app's R, so the
        // layout must declare views with those ids.
        TextView textview_2279 = (TextView) act.findViewById(com.google.android.gms.R.id.date);

        FrameLayout.LayoutParams layoutParams_2278_1 = (FrameLayout.LayoutParams) textview_2278.getLayoutParams();


        layoutParams_2278_1.setMargins(new Double(height/20).intValue(), new Double(height/100).intValue(), 0, 0);

        textview_2278.setLayoutParams(layoutParams_2278_1);

        FrameLayout.LayoutParams layoutParams_2279 = (FrameLayout.LayoutParams) textview_2279.getLayoutParams();

        layoutParams_2279.setMargins(0, new Double(height/20).intValue(), new Double(height/100).intValue(), 0);

        textview_2279.setLayoutParams(layoutParams_2279);


        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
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

        LinearLayout layout_2275 = act.findViewById(R.id.Layout4Image);

        final ImageView Line1 = (ImageView) act.findViewById(R.id.imageView1);

        final ImageView Line2 = (ImageView) act.findViewById(R.id.imageView2);

        final ImageView Line3 = (ImageView) act.findViewById(R.id.imageView3);

        final ImageView Line4 = (ImageView) act.findViewById(R.id.imageView4);

        // Integer division: 366/13 = 28.
        int bordure = new Double(h/13).intValue();

        LinearLayout.LayoutParams layoutParams_l = (LinearLayout.LayoutParams) Line1.getLayoutParams();

        // Only the first image gets a top margin. The others use a top of 0, so the gap between
        // two stacked images is one bordure, not two.
        layoutParams_l.setMargins(bordure, bordure, bordure, bordure);

        Line1.setLayoutParams(layoutParams_l);

        LinearLayout.LayoutParams layoutParams_2 = (LinearLayout.LayoutParams) Line2.getLayoutParams();

        layoutParams_2.setMargins(bordure, 0, bordure, bordure);

        Line2.setLayoutParams(layoutParams_2);


        LinearLayout.LayoutParams layoutParams_3 = (LinearLayout.LayoutParams) Line3.getLayoutParams();

        layoutParams_3.setMargins(bordure, 0, bordure, bordure);

        Line3.setLayoutParams(layoutParams_3);


        LinearLayout.LayoutParams layoutParams_4 = (LinearLayout.LayoutParams) Line4.getLayoutParams();

        layoutParams_4.setMargins(bordure, 0, bordure, bordure);

        Line4.setLayoutParams(layoutParams_4);

        TextView textview_2279 = act.findViewById(R.id.titre);

        TextView textview_2280 = act.findViewById(com.google.android.gms.R.id.date);

        ImageView imgview_2276 = act.findViewById(R.id.tampon);

        // The sizes are set after the margins through the same params objects each image already
        // holds, so no second setLayoutParams call is needed.
        Line1.getLayoutParams().width = w;

        Line1.getLayoutParams().height = (h);

        Line2.getLayoutParams().width = w;

        Line2.getLayoutParams().height = (h);

        Line3.getLayoutParams().width = w;

        Line3.getLayoutParams().height = (h);

        Line4.getLayoutParams().width = w;

        Line4.getLayoutParams().height = (h);

        FrameLayout.LayoutParams layoutParams_2272 = (FrameLayout.LayoutParams) layout_2275.getLayoutParams();

        // The negative top margin pulls the column above the top edge. At 1920x1080 the left
        // margin is 640/3 = 213 and the top is -(366/5.2) = -70.
        layoutParams_2272.setMargins(new Double(w/3).intValue(), -new Double(h/5.2).intValue(), 0, 0);

        layout_2275.setLayoutParams(layoutParams_2272);
        // The column is made taller than the screen so the four stacked images fit. At 1920x1080,
        // h is 366 and bordure is 28, so the images need 4*366 + 5*28 = 1604 pixels, and this
        // height is 1080 + 540 = 1620.
        layout_2275.getLayoutParams().height = height+(height/2);

        // Title width at 1920x1080: (640/3)*2 + 640 = 213*2 + 640 = 1066. The date below gets
        // (640/3.5 = 182)*2 + 640 = 1004.
        textview_2279.getLayoutParams().width= (new Double(w/3).intValue()*2)+w;

        textview_2280.getLayoutParams().width= (new Double(w/3.5).intValue()*2)+w;



        FrameLayout.LayoutParams layoutParams_2279 = (FrameLayout.LayoutParams) textview_2279.getLayoutParams();


        // Title margins: 640*1.3 = 832 from the left and 366*1.3 = 475 from the top. The date sits
        // lower, at 366*1.8 = 658.
        layoutParams_2279.setMargins(new Double(w*1.3).intValue(), new Double(h*1.3).intValue(), 0, 0);

        textview_2279.setLayoutParams(layoutParams_2279);

        FrameLayout.LayoutParams layoutParams_22791 = (FrameLayout.LayoutParams) textview_2280.getLayoutParams();

        layoutParams_22791.setMargins(new Double(w*1.3).intValue(), new Double(h*1.8).intValue(), 0, 0);

        textview_2280.setLayoutParams(layoutParams_22791);

        // Square stamp slightly wider than one image column: 640 + 640/145 = 644.
        imgview_2276.getLayoutParams().width = w+(w/145);

        imgview_2276.getLayoutParams().height = w+(w/145);

        FrameLayout.LayoutParams layoutParams_22792 = (FrameLayout.LayoutParams) imgview_2276.getLayoutParams();

        layoutParams_22792.setMargins(new Double(w*1.7).intValue(), 0, 0, new Double(h*1.4).intValue());

        imgview_2276.setLayoutParams(layoutParams_22792);

        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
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

        ImageView imgview_2240 = act.findViewById(R.id.tampon);


        LinearLayout layout_2241 = act.findViewById(R.id.layout_menu);

        FrameLayout.LayoutParams layoutParams_2241 = (FrameLayout.LayoutParams) layout_2241.getLayoutParams();

        // Menu bottom margin: 1080/13 = 83.
        layoutParams_2241.setMargins(0, 0, 0, new Double(height/13).intValue());

        layout_2241.setLayoutParams(layoutParams_2241);

        FrameLayout.LayoutParams layoutParams_22405 = (FrameLayout.LayoutParams) imgview_2240.getLayoutParams();

        // Stamp margins: 1920/2.7 = 711 from the left and 1080/3.5 = 308 from the top. Its square
        // side is 1920/4 = 480.
        layoutParams_22405.setMargins(new Double(witdh/2.7).intValue(),new Double(height/3.5).intValue(), 0, 0);

        imgview_2240.setLayoutParams(layoutParams_22405);

        imgview_2240.getLayoutParams().width = witdh/4;

        imgview_2240.getLayoutParams().height = witdh/4;


        final ImageView Line1 = (ImageView) act.findViewById(R.id.imageView1);

        final ImageView Line2 = (ImageView) act.findViewById(R.id.imageView2);

        final ImageView Line3 = (ImageView) act.findViewById(R.id.imageView3);

        final ImageView Line4 = (ImageView) act.findViewById(R.id.imageView4);


        // Each of the four images is 1920/2.3 = 834 wide and 1080/2.7 = 400 high.
        Line1.getLayoutParams().width = new Double(witdh/2.3).intValue();

        Line1.getLayoutParams().height = new Double(height/2.7).intValue();

        Line2.getLayoutParams().width = new Double(witdh/2.3).intValue();

        Line2.getLayoutParams().height = new Double(height/2.7).intValue();

        Line3.getLayoutParams().width = new Double(witdh/2.3).intValue();

        Line3.getLayoutParams().height = new Double(height/2.7).intValue();

        Line4.getLayoutParams().width = new Double(witdh/2.3).intValue();

        Line4.getLayoutParams().height = new Double(height/2.7).intValue();

        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) Line1.getLayoutParams();

        // Each image gets its own params with all margins zeroed. Setting only width and height
        // would leave margins from the layout file in place.
        layoutParams.setMargins(0, 0, 0, 0);

        Line1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2= (LinearLayout.LayoutParams) Line2.getLayoutParams();

        layoutParams2.setMargins(0, 0, 0, 0);

        Line2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3= (LinearLayout.LayoutParams) Line3.getLayoutParams();

        layoutParams3.setMargins(0, 0, 0, 0);

        Line3.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4= (LinearLayout.LayoutParams) Line4.getLayoutParams();

        layoutParams4.setMargins(0, 0, 0, 0);

        Line4.setLayoutParams(layoutParams4);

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

        FrameLayout.LayoutParams layoutParams_2272 = (FrameLayout.LayoutParams) layout_petit1.getLayoutParams();

        // The four small layouts form a 2x2 grid. The left columns start at 1920/50 = 38 and
        // 1920/2 = 960. The top rows start at (1080/20 = 54)/2 = 27 and 1080/2.2 = 490.
        layoutParams_2272.setMargins(new Double(witdh/50).intValue(), (new Double(height/20).intValue()/2), 0, 0);

        layout_petit1.setLayoutParams(layoutParams_2272);

        FrameLayout.LayoutParams layoutParams_2273 = (FrameLayout.LayoutParams) layout_petit2.getLayoutParams();

        layoutParams_2273.setMargins(new Double(witdh/2).intValue(), (new Double(height/20).intValue()/2), 0, 0);

        layout_petit2.setLayoutParams(layoutParams_2273);

        FrameLayout.LayoutParams layoutParams_2274 = (FrameLayout.LayoutParams) layout_petit3.getLayoutParams();

        layoutParams_2274.setMargins(new Double(witdh/2).intValue(), new Double(height/2.2).intValue(), 0, 0);

        layout_petit3.setLayoutParams(layoutParams_2274);

        FrameLayout.LayoutParams layoutParams_2275 = (FrameLayout.LayoutParams) layout_petit4.getLayoutParams();

        layoutParams_2275.setMargins(new Double(witdh/50).intValue(), new Double(height/2.2).intValue(), 0, 0);

        layout_petit4.setLayoutParams(layoutParams_2275);


        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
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
}
