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
 * Sizes and places the views of the photo recap screen from the display size, and keeps the action
 * buttons it finds.
 */
public class PhotomontageLoader {

    /**
     * These are filled by config_recap_photo_rope_land_gold1 and stay null until it runs.
     */
    ImageButton back;
    ImageButton print;
    ImageButton message;
    ImageButton share;
    ImageButton download;
    Activity act;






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
        message = (ImageButton)act.findViewById(com.google.android.material.R.id.message);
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




}
