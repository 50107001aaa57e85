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
 * act must be set, and its content view must hold every id looked up here, before either config
 * method runs. Otherwise findViewById returns null and the first params access throws. The button
 * fields stay null until a config method has run.
 */
public class PhotomontageLoader {

    Activity act;
    ImageButton share, download, back, message, print ;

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

        ImageView gif1 = (ImageView) act.findViewById(R.id.imageViewBig);

        ImageView goal1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView goal2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView goal3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView goal4 = (ImageView) act.findViewById(R.id.imageView4);

        TextView tit = (TextView) act.findViewById(R.id.titre);
        TextView dat = (TextView) act.findViewById(com.google.android.gms.R.id.date);
        ImageView sim = (ImageView) act.findViewById(R.id.tampon);
        TextView tuto = (TextView) act.findViewById(R.id.tuto);

        if(Rwidth!=-1 || Rheight!=-1){

            // Fields are changed in place on the view's own params object. The new size only takes
            // effect at the next layout pass, which setLayoutParams further down requests.
            ViewGroup.LayoutParams para1 = gif1.getLayoutParams();
            int width = new Double(resized).intValue();
            para1.width = width;
            para1 = gif1.getLayoutParams();
            int height = new Double(h).intValue();
            para1.height = height;

            // Thumbnails keep the full Rwidth only when it is below Rheight. At 1080x1920 that is
            // 308 < 384. Otherwise they lose a twentieth of their width.
            if (Rwidth < Rheight) {

                para1 = goal1.getLayoutParams();
                para1.width = Rwidth;
                para1 = goal1.getLayoutParams();
                para1.height = Rheight;
                para1 = goal2.getLayoutParams();
                para1.width = Rwidth;
                para1 = goal2.getLayoutParams();
                para1.height = Rheight;
                para1 = goal3.getLayoutParams();
                para1.width = Rwidth;
                para1 = goal3.getLayoutParams();
                para1.height = Rheight;
                para1 = goal4.getLayoutParams();
                para1.width = Rwidth;
                para1 = goal4.getLayoutParams();
                para1.height = Rheight;

            } else {
                // At 1920x1080, Rwidth 548 and Rheight 216 give Hd05 27 and hdif 521.
                int Hd05 = Rwidth / 20;
                int hdif = Rwidth - Hd05;

                para1 = goal1.getLayoutParams();
                para1.width = hdif;
                para1 = goal1.getLayoutParams();
                para1.height = Rheight;
                para1 = goal2.getLayoutParams();
                para1.width = hdif;
                para1 = goal2.getLayoutParams();
                para1.height = Rheight;
                para1 = goal3.getLayoutParams();
                para1.width = hdif;
                para1 = goal3.getLayoutParams();
                para1.height = Rheight;
                para1 = goal4.getLayoutParams();
                para1.width = hdif;
                para1 = goal4.getLayoutParams();
                para1.height = Rheight;
            }

            // Swidth/60 is integer division, so the value is already truncated before the Double
            // wrap. 1080 gives 18.
            int i = new Double(Swidth/60).intValue();

            // These casts assume the big image and the four thumbnails sit inside a LinearLayout.
            // Under any other parent they throw ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) gif1.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            gif1.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) goal1.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            goal1.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) goal2.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            goal2.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) goal3.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            goal3.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) goal4.getLayoutParams();
            // Only the last thumbnail also gets a bottom margin.
            lp.setMargins(i, i, i, i);
            goal4.setLayoutParams(lp);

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

        ViewGroup.LayoutParams lp8 = sim.getLayoutParams();
        // (Rwidth/5)*2 truncates before doubling: 308/5 = 61, so the width is 308 + 122 = 430.
        lp8.width = Rwidth + new Double((Rwidth/5)*2).intValue();

        lp8 = sim.getLayoutParams();
        // 3.2*384 = 1228.8 truncates to 1228, leaving a height of 1920 - 1228 = 692.
        lp8.height = act.getWindowManager().getDefaultDisplay().getHeight()-new Double(3.2*Rheight).intValue();

        FrameLayout.LayoutParams lp7 = (FrameLayout.LayoutParams) sim.getLayoutParams();
        // Left is 1080/1.7 = 635. Top is 540 + (675/2 = 337.5 → 337) = 877.
        lp7.setMargins(new Double(resized/1.7).intValue(),Swidth/2+new Double((resized/1.6)/2).intValue(), 0, 0);
        sim.setLayoutParams(lp7);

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
        message= (ImageButton) act.findViewById(com.google.android.material.R.id.message);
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

        ImageView pic1 = (ImageView) act.findViewById(R.id.imageViewBig);

        ImageView goal1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView goal2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView goal3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView goal4 = (ImageView) act.findViewById(R.id.imageView4);

        ImageView asset3 = (ImageView) act.findViewById(R.id.tampon3);

        TextView tit = (TextView) act.findViewById(R.id.titre);
        TextView dat = (TextView) act.findViewById(com.google.android.gms.R.id.date);
        ImageView sim = (ImageView) act.findViewById(R.id.tampon);
        TextView tuto = (TextView) act.findViewById(R.id.tuto);

        // INVISIBLE hides the text but keeps its space in the layout, unlike GONE.
        tuto.setVisibility(View.INVISIBLE);

         if(Rwidth!=-1 || Rheight!=-1){

            ViewGroup.LayoutParams para1 = pic1.getLayoutParams();
            // Big image is 540 wide and 1080/1.6 = 675 tall. Both depend on width only.
            int width = new Double(resized/2).intValue();
            para1.width = width;
            para1 = pic1.getLayoutParams();
            int height = new Double(resized/1.6).intValue();
            para1.height = height;

            int wth = new Double(resized/3.1).intValue();
            int wts = Rwidth;
            // 1920/4.7 = 408.5 truncates to 408. This height replaces Rheight for the thumbnails
            // here.
            int hth = new Double(h / 4.7).intValue();

            {
                para1 = goal1.getLayoutParams();
                para1.width = wts;
                para1 = goal1.getLayoutParams();
                para1.height = hth;
                para1 = goal2.getLayoutParams();
                para1.width = wts;
                para1 = goal2.getLayoutParams();
                para1.height = hth;
                para1 = goal3.getLayoutParams();
                para1.width = wts;
                para1 = goal3.getLayoutParams();
                para1.height = hth;
                para1 = goal4.getLayoutParams();
                para1.width = wts;
                para1 = goal4.getLayoutParams();
                para1.height = hth;
            }

            int i = new Double(Swidth / 60).intValue();

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pic1.getLayoutParams();
            // The margin is i-5, which is 13 at width 1080. Below a width of 300, i is under 5 and
            // the margin goes negative.
            lp.setMargins(i-5, i-5, i-5, i-5);
            pic1.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) goal1.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            goal1.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) goal2.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            goal2.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) goal3.getLayoutParams();
            lp.setMargins(i, i, i, 0);
            goal3.setLayoutParams(lp);
            lp = (LinearLayout.LayoutParams) goal4.getLayoutParams();
            lp.setMargins(i, i, i, i);
            goal4.setLayoutParams(lp);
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
        sim.getLayoutParams().width = new Double(h/3).intValue();

        sim.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight()-new Double(3.2*Rheight).intValue();

        FrameLayout.LayoutParams lp7 = (FrameLayout.LayoutParams) asset3.getLayoutParams();
        // Left 415, top 1920/2.6 = 738.
        lp7.setMargins(new Double(act.getWindowManager().getDefaultDisplay().getWidth()/2.6).intValue(),new Double(act.getWindowManager().getDefaultDisplay().getHeight()/2.6).intValue(), 0, 0);
        asset3.setLayoutParams(lp7);

        // 1080/5 = 216 wide, and 384 tall from Rheight.
        asset3.getLayoutParams().width = new Double(Swidth / 5).intValue();
        asset3.getLayoutParams().height = new Double(Rheight).intValue();

        FrameLayout.LayoutParams lp8 = (FrameLayout.LayoutParams) sim.getLayoutParams();
        // Left 1080/4.3 = 251. Top is 877, the same formula as the full layout.
        lp8.setMargins(new Double(resized/4.3).intValue(), Swidth/2+new Double((resized/1.6)/2).intValue(), 0, 0);
        sim.setLayoutParams(lp8);

        back= (ImageButton) act.findViewById(R.id.shutdown);
        print= (ImageButton) act.findViewById(R.id.print);
        message= (ImageButton) act.findViewById(com.google.android.material.R.id.message);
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
}
