package helpers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and places the views of the layout already set on act, in pixels, as fractions of the
 * default display's width and height. Each public method expects act to be assigned and its
 * content view to hold every id it looks up. A missing id gives null and a NullPointerException at
 * its first getLayoutParams call.
 */
public class PhotomontageLoader  {

    Activity act;

    ImageButton back;
    ImageButton print;
    ImageButton message;
    ImageButton share;
    ImageButton download;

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
        TextView date = (TextView)act.findViewById(com.google.android.gms.R.id.date);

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
        message = (ImageButton)act.findViewById(com.google.android.material.R.id.message);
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
        TextView date = (TextView)act.findViewById(com.google.android.gms.R.id.date);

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
        message = (ImageButton)act.findViewById(com.google.android.material.R.id.message);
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

}
