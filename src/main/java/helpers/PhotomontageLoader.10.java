package helpers;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and positions the recap-screen views of `act` in one of two arrangements, rope or arbre.
 * Every size and margin is a fraction of the default display's pixel width or height, and the
 * examples below assume 1920 x 1080. Each method needs every looked-up id to exist in the
 * activity's current content view, or `getLayoutParams()` is called on null.
 */
public class PhotomontageLoader {

    /**
     * Must be set before either config method runs, since both dereference it on their first line.
     */
    Activity act;
    /**
     * These button fields are looked up again on every config call, so they refer to the views
     * present at the last call.
     */
    ImageButton back;
    ImageButton print;
    ImageButton message;
    ImageButton share;
    ImageButton download;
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
       // `width / 3` is already integer division, so the cast changes nothing. Both sides come
       // from the width, which keeps the stamp square at 640.
       tampon.getLayoutParams().width= (int)	(width / 3);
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
        message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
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
        message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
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
}
