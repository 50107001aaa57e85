package helpers;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.beldarel.R;

/**
 * Sizes and positions the views of the activity's current layout in pixels. Every value is a
 * fraction of the display width (largeur) or height (longueur), so the same layout scales with the
 * screen. Each public method expects a different set of view ids in the current content view.
 */
public class PhotomontageLoader {


    /**
     * Must be assigned before either method runs, because both dereference it first.
     */
    Activity act;

    //activity recap
    ImageButton back;
    ImageButton download;
    ImageButton message;
    ImageButton print;
    ImageButton share;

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
        TextView date=(TextView)act.findViewById(com.google.android.gms.R.id.date);
        FrameLayout.LayoutParams dateparam=(FrameLayout.LayoutParams)date.getLayoutParams();
        dateparam.setMargins(0,0,new Double(largeur/8).intValue(),new Double(act.getWindowManager().getDefaultDisplay().getHeight()/2).intValue());
        date.setLayoutParams(dateparam);


        //recuperation bouton
        back=(ImageButton) act.findViewById(R.id.shutdown);
        print=(ImageButton) act.findViewById(R.id.print);
        message=(ImageButton) act.findViewById(com.google.android.material.R.id.message);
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
        message=(ImageButton) act.findViewById(com.google.android.material.R.id.message);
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



}
