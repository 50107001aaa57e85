package helpers;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and places the recap-screen views as fractions of the default display's pixel size.
 * Nothing in this class assigns act, so it must be set to an activity whose content view holds
 * every id looked up here; a missing id makes findViewById return null and the next
 * getLayoutParams call throw.
 */
public class PhotomontageLoader {
    Activity act;
    ImageButton back;
    ImageButton message;
    ImageButton share;
    ImageButton download;
    ImageButton print;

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
}
