package helpers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

// Sizes and positions the views of the photo recap screens from the activity's display size.
public class PhotomontageLoader {
    Activity act;
    ImageButton back;
    ImageButton print;
    ImageButton message;
    ImageButton share;
    ImageButton download;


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
        TextView textView53 = (TextView) act.findViewById(R.id.tuto);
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

        FrameLayout.LayoutParams parametrestuto = (FrameLayout.LayoutParams)textView53.getLayoutParams();
        // largeur/27 is integer division, 1920/27 = 71. The tutorial text sits at 1080/2.7 = 400,
        // above the thumbnail row at 1080/2.4 = 450, which uses the same left margin.
        parametrestuto.setMargins(new Double(largeur/27).intValue(),new Double(hauteur/2.7).intValue(),0,0);
        textView53.setLayoutParams(parametrestuto);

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




}
