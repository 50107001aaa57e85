package helpers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and positions the views of the photo recap screen of act, all in pixels and in proportion
 * to the display size. act must be set before either method runs, since every view lookup and
 * display size goes through it.
 */
public class PhotomontageLoader {

    Activity act;

    ImageButton back;
    ImageButton print;
    ImageButton message;
    ImageButton share;
    ImageButton download;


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

        TextView date = (TextView) act.findViewById(com.google.android.gms.R.id.date);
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
        message  = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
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

        TextView date = (TextView) act.findViewById(com.google.android.gms.R.id.date);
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
        message  = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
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

}
