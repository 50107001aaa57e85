package helpers;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Lays out the recap screen's views in pixels derived from the display size. The field act must be
 * non-null and already show the recap layout, because every findViewById result below is used
 * without a null check.
 */
public class PhotomontageLoader {

    Activity act;

    ImageButton back;
    ImageButton print;
    ImageButton message;
    ImageButton share;
    ImageButton download;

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

        // Both operands are ints, so the division already truncates and the (int) cast changes
        // nothing.
        image1p.getLayoutParams().width =(int) w / 15;
        image1p.getLayoutParams().height =(int) h / 13;

        image2p.getLayoutParams().width = (int) w / 15;
        image2p.getLayoutParams().height = (int) h / 13;

        image3p.getLayoutParams().width = (int) w / 15;
        image3p.getLayoutParams().height =(int) h / 13;

        image4p.getLayoutParams().width = (int) w / 15;
        image4p.getLayoutParams().height = (int) h / 13;

        image5p.getLayoutParams().width = (int) w / 15;
        image5p.getLayoutParams().height = (int) h / 13;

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
        tampon.getLayoutParams().width =(int) w / 3;
        tampon.getLayoutParams().height =(int) w / 3;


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
            message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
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

}
