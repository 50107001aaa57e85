package helpers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.beldarel.R;

/**
 * Sizes the views of the photo recap screen shown by act from the display size, so the layout
 * scales with the screen. act must be set and its content view must already hold every id looked
 * up here; a missing view makes the matching size assignment throw.
 */
public class PhotomontageLoader {
    /**
     * Every lookup and display query goes through this activity.
     */
    Activity act;
    /**
     * The button fields stay null until one of the config methods has run.
     */
    ImageButton back;
    ImageButton print;
    ImageButton message;
    ImageButton share;
    ImageButton download;

    /**
     * Layout with black side bars and white squares. Example display 1280x800: lp = 365 and hp =
     * 160, the base unit for every size below.
     */
    public void config_recap_photo_white_double_3pis()
    {
        //on récupère la taille de l'écran
        int largeur = act.getWindowManager().getDefaultDisplay().getWidth();
        // Read once here; the tampon and button sizes query the display again later.
        int hauteur = act.getWindowManager().getDefaultDisplay().getHeight();

        //Définition de la taille indicative de chaque image
        Double largeur_photos = largeur / 3.5;
        // intValue truncates, so 1280 / 3.5 = 365.7 gives 365.
        int lp = largeur_photos.intValue();

        Double hauteur_photos = hauteur / 5.0;
        // 800 / 5.0 gives hp = 160.
        int hp = hauteur_photos.intValue();

        //Récupération du premier carré blanc
        LinearLayout carreBlanc1 = (LinearLayout) act.findViewById(R.id.carreBlanc1);

        // Keyed by view id name, so a square is found again by its number inside the sizing loop.
        Map<String,LinearLayout> mapCarreBlancs = new HashMap<>();

        // getIdentifier resolves carreBlanc1 to carreBlanc80 by name at runtime. The layout must
        // define all 80, or the size assignment for that number throws.
        for(int i=1;i<=80;i++){
            String name = "carreBlanc"+i;
            int id = act.getResources().getIdentifier(name, "id", act.getPackageName());

            mapCarreBlancs.put("carreBlanc"+i, (LinearLayout) act.findViewById(id));
        }

        //Récupération des barres noires de gauche
        LinearLayout barreNoireGauche1 = (LinearLayout) act.findViewById(R.id.barreNoireGauche1);
        LinearLayout barreNoireGauche2 = (LinearLayout) act.findViewById(R.id.barreNoireGauche2);
        LinearLayout barreNoireGauche3 = (LinearLayout) act.findViewById(R.id.barreNoireGauche3);
        LinearLayout barreNoireGauche4 = (LinearLayout) act.findViewById(R.id.barreNoireGauche4);
        LinearLayout barreNoireGauche5 = (LinearLayout) act.findViewById(R.id.barreNoireGauche5);
        LinearLayout barreNoireGauche6 = (LinearLayout) act.findViewById(R.id.barreNoireGauche6);
        LinearLayout barreNoireGauche7 = (LinearLayout) act.findViewById(R.id.barreNoireGauche7);
        LinearLayout barreNoireGauche8 = (LinearLayout) act.findViewById(R.id.barreNoireGauche8);
        //Récupération des barres noires de droite
        LinearLayout barreNoireDroit1 = (LinearLayout) act.findViewById(R.id.barreNoireDroit1);
        LinearLayout barreNoireDroit2 = (LinearLayout) act.findViewById(R.id.barreNoireDroit2);
        LinearLayout barreNoireDroit3 = (LinearLayout) act.findViewById(R.id.barreNoireDroit3);
        LinearLayout barreNoireDroit4 = (LinearLayout) act.findViewById(R.id.barreNoireDroit4);
        LinearLayout barreNoireDroit5 = (LinearLayout) act.findViewById(R.id.barreNoireDroit5);
        LinearLayout barreNoireDroit6 = (LinearLayout) act.findViewById(R.id.barreNoireDroit6);
        LinearLayout barreNoireDroit7 = (LinearLayout) act.findViewById(R.id.barreNoireDroit7);
        LinearLayout barreNoireDroit8 = (LinearLayout) act.findViewById(R.id.barreNoireDroit8);

        //Récupération du layout de l'image du 1er montage (en bas)
        LinearLayout Layout4Image_2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
        //Récupération du layout de l'image du 2e montage (en haut)
        LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);

        //Récupération des imageview du 1er montage (en bas)
        ImageView image1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView image2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView image3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView image4 = (ImageView) act.findViewById(R.id.imageView4);

        //Récupération des imageview du 2e montage (en haut)
        ImageView image1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
        ImageView image2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
        ImageView image3_2 = (ImageView) act.findViewById(R.id.imageView3_2);
        ImageView image4_2 = (ImageView) act.findViewById(R.id.imageView4_2);

        //Récupération du titre en bas
        TextView titre = (TextView) act.findViewById(R.id.titre);
        //Récupération du titre en haut
        TextView titre_2 = (TextView) act.findViewById(R.id.titre_2);

        //Récupération de la date en bas
        TextView date = (TextView) act.findViewById(R.id.date);
        //Récupération de la date en haut
        TextView date_2 = (TextView) act.findViewById(R.id.date_2);

        //Récupération du tampon en haut
        ImageView tampon_haut = (ImageView) act.findViewById(R.id.tampon);
        //Récupération du tampon en bas
        ImageView tampon_bas = (ImageView) act.findViewById(R.id.tampon_2);

        // The block is skipped only when lp and hp are both -1.
        if(lp != -1 || hp != -1)
        {

            //On modifie la taille des carrés blancs
            for(int i=1;i<=80;i++){
                // With lp = 365 and hp = 160 each square is 66 wide (365 / 5.5) and 23 high (160 /
                // 6.9).
                Double carreBlanc_largeur = lp / 5.5;
                int carBl_largeur = carreBlanc_largeur.intValue();
                Double carreBlanc_hauteur = hp / 6.9;
                int carBl_hauteur = carreBlanc_hauteur.intValue();
                mapCarreBlancs.get("carreBlanc"+i).getLayoutParams().width = carBl_largeur;
                mapCarreBlancs.get("carreBlanc"+i).getLayoutParams().height = carBl_hauteur;
                // Skips the numbers that leave 1 when divided by 5. These start a group of five
                // and get no margin from this rule; every other square gets hp / 13, 12 px at hp =
                // 160.
                if(i != 1 && i != 6 && i != 11 && i != 16 && i != 21 && i != 26 && i != 31 && i != 36 && i != 41 && i != 46 && i != 51 && i != 56 && i != 61 && i != 66 && i != 71 && i != 76){
                    // The cast requires each square's parent to be a LinearLayout.
                    LinearLayout.LayoutParams arimageParams = (LinearLayout.LayoutParams)mapCarreBlancs.get("carreBlanc"+i).getLayoutParams();
                    Double marginCarré_hauteur = hp / 13.0;
                    arimageParams.setMargins(0,marginCarré_hauteur.intValue(),0,0);
                    mapCarreBlancs.get("carreBlanc"+i).setLayoutParams(arimageParams);
                }
                // These group starts get a smaller top margin of hp / 40, 4 px at hp = 160.
                // Squares 1, 6, 41 and 46 match neither rule and keep the margin from the layout.
                if(i == 11 || i == 16 || i == 21 || i == 26 || i == 31 || i == 36 || i == 51 || i == 56 || i == 61 || i == 66 || i == 71 || i == 76){
                    //Définition d'une marge plus petite pour ces carrés blancs
                    LinearLayout.LayoutParams arimageParams = (LinearLayout.LayoutParams)mapCarreBlancs.get("carreBlanc"+i).getLayoutParams();
                    Double marginCarré_hauteur = hp / 40.0;
                    arimageParams.setMargins(0,marginCarré_hauteur.intValue(),0,0);
                    mapCarreBlancs.get("carreBlanc"+i).setLayoutParams(arimageParams);
                }
            }

            //On modifie la taille de la barre noire de gauche
            Double largeur_barreN = lp / 3.5;
            int largBarN = largeur_barreN.intValue();
            barreNoireGauche1.getLayoutParams().width = largBarN;
            barreNoireGauche2.getLayoutParams().width = largBarN;
            barreNoireGauche3.getLayoutParams().width = largBarN;
            barreNoireGauche4.getLayoutParams().width = largBarN;
            barreNoireGauche5.getLayoutParams().width = largBarN;
            barreNoireGauche6.getLayoutParams().width = largBarN;
            barreNoireGauche7.getLayoutParams().width = largBarN;
            barreNoireGauche8.getLayoutParams().width = largBarN;

            //On modifie la taille de la barre noire de droite
            barreNoireDroit1.getLayoutParams().width = largBarN;
            barreNoireDroit2.getLayoutParams().width = largBarN;
            barreNoireDroit3.getLayoutParams().width = largBarN;
            barreNoireDroit4.getLayoutParams().width = largBarN;
            barreNoireDroit5.getLayoutParams().width = largBarN;
            barreNoireDroit6.getLayoutParams().width = largBarN;
            barreNoireDroit7.getLayoutParams().width = largBarN;
            barreNoireDroit8.getLayoutParams().width = largBarN;

            //On modifie la taille de l'image
            image1.getLayoutParams().width = lp;
            image1.getLayoutParams().height = hp;

            image2.getLayoutParams().width = lp;
            image2.getLayoutParams().height = hp;

            image3.getLayoutParams().width = lp;
            image3.getLayoutParams().height = hp;

            image4.getLayoutParams().width = lp;
            image4.getLayoutParams().height = hp;

            // The upper montage photos are sized only when all four views are present.
            if(image1_2 != null && image2_2 != null && image3_2 != null && image4_2 != null)
            {
                image1_2.getLayoutParams().width = lp;
                image1_2.getLayoutParams().height = hp;

                image2_2.getLayoutParams().width = lp;
                image2_2.getLayoutParams().height = hp;

                image3_2.getLayoutParams().width = lp;
                image3_2.getLayoutParams().height = hp;

                image4_2.getLayoutParams().width = lp;
                image4_2.getLayoutParams().height = hp;
            }

            // Both montage containers need a FrameLayout parent for these casts. Their top margin
            // is half a photo height, 80 px at hp = 160.
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams)Layout4Image.getLayoutParams();
            Double margin_img_hg = hp / 2.0;
            imageParams.setMargins(0,margin_img_hg.intValue(),0,0);
            Layout4Image.setLayoutParams(imageParams);

            FrameLayout.LayoutParams imageParams2 = (FrameLayout.LayoutParams)Layout4Image_2.getLayoutParams();
            imageParams2.setMargins(0,margin_img_hg.intValue(),0,0);
            Layout4Image_2.setLayoutParams(imageParams2);


            //On modifie le titre
            int largeur_titre = largBarN * 2;
            titre.getLayoutParams().width = lp + largeur_titre;

            titre_2.getLayoutParams().width = lp + largeur_titre;

            //On modifie la date
            date.getLayoutParams().width = lp + largeur_titre;

            date_2.getLayoutParams().width = lp + largeur_titre;

            FrameLayout.LayoutParams dateParams = (FrameLayout.LayoutParams)date.getLayoutParams();
            // 160 / 1.30 = 123.07 truncates to 123. Integer halving then gives a top margin of 61.
            Double margin_date = hp / 1.30;
            dateParams.setMargins(0,margin_date.intValue() / 2,0,0);
            date.setLayoutParams(dateParams);

            FrameLayout.LayoutParams dateParams2 = (FrameLayout.LayoutParams)date_2.getLayoutParams();
            dateParams2.setMargins(0,margin_date.intValue() / 2,0,0);
            date_2.setLayoutParams(dateParams2);


            //On modifie le tampon
            Double largeur_tampon = ((lp/5) * 2.9);
            int largTampon = largeur_tampon.intValue();
            tampon_haut.getLayoutParams().width = lp + largTampon;
            Double hauteur_tampon = hp * 4.0;
            // Height is what remains after four photo heights: 800 - 640 = 160. hp is a fifth of
            // the height, so the result is never negative.
            tampon_haut.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - hauteur_tampon.intValue() ;

            tampon_bas.getLayoutParams().width = lp + largTampon;
            tampon_bas.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - hauteur_tampon.intValue() ;

            FrameLayout.LayoutParams tamponParams = (FrameLayout.LayoutParams)tampon_haut.getLayoutParams();
            // A bottom margin equal to the containers' top margin, 80 px at hp = 160.
            tamponParams.setMargins(0,0,0,margin_img_hg.intValue());
            tampon_haut.setLayoutParams(tamponParams);

            FrameLayout.LayoutParams tamponParams2 = (FrameLayout.LayoutParams)tampon_bas.getLayoutParams();
            tamponParams2.setMargins(0,0,0,margin_img_hg.intValue());
            tampon_bas.setLayoutParams(tamponParams2);

            //On défini les boutons d'action
            back = (ImageButton) act.findViewById(R.id.shutdown);
            print = (ImageButton) act.findViewById(R.id.print);
            message = (ImageButton) act.findViewById(R.id.message);
            share = (ImageButton) act.findViewById(R.id.share);
            download = (ImageButton) act.findViewById(R.id.download);

            //On défini la taille des boutons
            Double boutonHome_largeur = act.getWindowManager().getDefaultDisplay().getWidth() / 6.4;
            int boutonHome_larg = boutonHome_largeur.intValue();
            Double boutonHome_hauteur = act.getWindowManager().getDefaultDisplay().getWidth() / 6.4;
            int boutonHome_haut = boutonHome_hauteur.intValue();
            back.getLayoutParams().width = boutonHome_larg;
            back.getLayoutParams().height = boutonHome_haut;

            print.getLayoutParams().width = boutonHome_larg;
            print.getLayoutParams().height = boutonHome_haut;

            message.getLayoutParams().width = boutonHome_larg;
            message.getLayoutParams().height = boutonHome_haut;

            share.getLayoutParams().width = boutonHome_larg;
            share.getLayoutParams().height = boutonHome_haut;

            download.getLayoutParams().width = boutonHome_larg;
            download.getLayoutParams().height = boutonHome_haut;

        }
    }

    /**
     * Variant without the cinema bars: margins sit around the photos and the two montages mirror
     * each other horizontally. Example display 1280x800: lp = 426 and hp = 181.
     */
    public void config_recap_photo_white_double_no_cinema_3pics(){
        int largeur = act.getWindowManager().getDefaultDisplay().getWidth();
        int hauteur = act.getWindowManager().getDefaultDisplay().getHeight();

        // largeur / 3 is integer division before the cast, so 1280 gives exactly 426.0.
        Double largeur_photos = (double) (largeur / 3);
        int lp = largeur_photos.intValue();

        Double hauteur_photos = hauteur/4.4;
        int hp = hauteur_photos.intValue();

        //Récupération du layout de l'image du 1er montage (en bas)
        LinearLayout Layout4Image_2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
        //Récupération du layout de l'image du 2e montage (en haut)
        LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);

        //Récupération des imageview du 1er montage (en bas)
        ImageView image1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView image2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView image3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView image4 = (ImageView) act.findViewById(R.id.imageView4);

        //Récupération des imageview du 2e montage (en haut)
        ImageView image1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
        ImageView image2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
        ImageView image3_2 = (ImageView) act.findViewById(R.id.imageView3_2);
        ImageView image4_2 = (ImageView) act.findViewById(R.id.imageView4_2);

        // 426 / 15 gives a 28 px margin.
        Double marge = lp / 15.0;
        int marG = marge.intValue();

        LinearLayout.LayoutParams parapam = (LinearLayout.LayoutParams)image1.getLayoutParams();
        // Only the first photo gets a top margin. The others have bottom margins only, so
        // consecutive photos end up 28 px apart.
        parapam.setMargins(marG,marG,marG,marG);
        image1.setLayoutParams(parapam);

        LinearLayout.LayoutParams parapam2 = (LinearLayout.LayoutParams)image2.getLayoutParams();
        parapam2.setMargins(marG,0,marG,marG);
        image2.setLayoutParams(parapam2);

        LinearLayout.LayoutParams parapam3 = (LinearLayout.LayoutParams)image3.getLayoutParams();
        parapam3.setMargins(marG,0,marG,marG);
        image3.setLayoutParams(parapam3);

        LinearLayout.LayoutParams parapam4 = (LinearLayout.LayoutParams)image4.getLayoutParams();
        parapam4.setMargins(marG,0,marG,marG);
        image4.setLayoutParams(parapam4);

        // These four views are used without a null check, so the layout for this variant must
        // contain the upper montage. Their parent must be a LinearLayout.
        LinearLayout.LayoutParams parapam5 = (LinearLayout.LayoutParams)image1_2.getLayoutParams();
        parapam5.setMargins(marG,marG,marG,marG);
        image1_2.setLayoutParams(parapam5);

        LinearLayout.LayoutParams parapam6 = (LinearLayout.LayoutParams)image2_2.getLayoutParams();
        parapam6.setMargins(marG,0,marG,marG);
        image2_2.setLayoutParams(parapam6);

        LinearLayout.LayoutParams parapam7 = (LinearLayout.LayoutParams)image3_2.getLayoutParams();
        parapam7.setMargins(marG,0,marG,marG);
        image3_2.setLayoutParams(parapam7);

        LinearLayout.LayoutParams parapam8 = (LinearLayout.LayoutParams)image4_2.getLayoutParams();
        parapam8.setMargins(marG,0,marG,marG);
        image4_2.setLayoutParams(parapam8);

        //Récupération du titre en bas
        TextView titre = (TextView) act.findViewById(R.id.titre);
        //Récupération du titre en haut
        TextView titre_2 = (TextView) act.findViewById(R.id.titre_2);

        //Récupération de la date en bas
        TextView date = (TextView) act.findViewById(R.id.date);
        //Récupération de la date en haut
        TextView date_2 = (TextView) act.findViewById(R.id.date_2);

        //Récupération du tampon en haut
        ImageView tampon_haut = (ImageView) act.findViewById(R.id.tampon);
        //Récupération du tampon en bas
        ImageView tampon_bas = (ImageView) act.findViewById(R.id.tampon_2);

        // The block is skipped only when lp and hp are both -1.
        if(lp != -1 || hp != -1)
        {

            //On modifie la taille de l'image
            image1.getLayoutParams().width = lp;
            image1.getLayoutParams().height = hp;

            image2.getLayoutParams().width = lp;
            image2.getLayoutParams().height = hp;

            image3.getLayoutParams().width = lp;
            image3.getLayoutParams().height = hp;

            image4.getLayoutParams().width = lp;
            image4.getLayoutParams().height = hp;

            if(image1_2 != null && image2_2 != null && image3_2 != null && image4_2 != null)
            {
                image1_2.getLayoutParams().width = lp;
                image1_2.getLayoutParams().height = hp;

                image2_2.getLayoutParams().width = lp;
                image2_2.getLayoutParams().height = hp;

                image3_2.getLayoutParams().width = lp;
                image3_2.getLayoutParams().height = hp;

                image4_2.getLayoutParams().width = lp;
                image4_2.getLayoutParams().height = hp;
            }

            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams)Layout4Image.getLayoutParams();

            // 426 / 6 = 71. It is used as the left margin of the upper montage and the right
            // margin of the lower one, which mirrors the two.
            Double marge_haut = largeur_photos / 6.0;

            // 181 / 2 gives a 90 px top margin for both containers.
            Double margin_img_hg2 = hp / 2.0;
            imageParams.setMargins(marge_haut.intValue(),margin_img_hg2.intValue(),0,0);
            Layout4Image.setLayoutParams(imageParams);

            FrameLayout.LayoutParams imageParams2 = (FrameLayout.LayoutParams)Layout4Image_2.getLayoutParams();

            imageParams2.setMargins(0,margin_img_hg2.intValue(),marge_haut.intValue(),0);
            Layout4Image_2.setLayoutParams(imageParams2);


            //On modifie le titre
            Double titre_largeur = lp / 3.5;
            int largeur_titre = titre_largeur.intValue();
            titre.getLayoutParams().width = lp + largeur_titre * 2;

            titre_2.getLayoutParams().width = lp + largeur_titre * 2;

            //On modifie la date
            date.getLayoutParams().width = lp + largeur_titre * 2;

            date_2.getLayoutParams().width = lp + largeur_titre * 2;

            FrameLayout.LayoutParams dateParams = (FrameLayout.LayoutParams)date.getLayoutParams();
            // 181 / 1.30 = 139.2 truncates to 139, then halves to 69.
            Double margin_date = hp / 1.30;
            dateParams.setMargins(0,margin_date.intValue() / 2,0,0);
            date.setLayoutParams(dateParams);

            FrameLayout.LayoutParams dateParams2 = (FrameLayout.LayoutParams)date_2.getLayoutParams();
            dateParams2.setMargins(0,margin_date.intValue() / 2,0,0);
            date_2.setLayoutParams(dateParams2);


            //On modifie le tampon
            int largTampon = lp / 5;
            tampon_haut.getLayoutParams().width = lp + largTampon;
            // 181 * 3.5 = 633.5 truncates to 633, leaving 800 - 633 = 167. hp is height / 4.4, so
            // the remainder stays positive.
            Double hauteur_tampon = hp * 3.5;
            tampon_haut.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - hauteur_tampon.intValue() ;

            tampon_bas.getLayoutParams().width = lp + largTampon;
            tampon_bas.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - hauteur_tampon.intValue() ;

            FrameLayout.LayoutParams tamponParams = (FrameLayout.LayoutParams)tampon_haut.getLayoutParams();
            // Same 71 px offset as the montages, left for the upper tampon and right for the
            // lower, so each tampon lines up with its montage.
            Double margin_tampon_hg = largeur_photos / 6.0;
            tamponParams.setMargins(margin_tampon_hg.intValue(),0,0,0);
            tampon_haut.setLayoutParams(tamponParams);

            FrameLayout.LayoutParams tamponParams2 = (FrameLayout.LayoutParams)tampon_bas.getLayoutParams();
            tamponParams2.setMargins(0,0,margin_tampon_hg.intValue(),0);
            tampon_bas.setLayoutParams(tamponParams2);


            //On défini les boutons d'action
            back = (ImageButton) act.findViewById(R.id.shutdown);
            print = (ImageButton) act.findViewById(R.id.print);
            message = (ImageButton) act.findViewById(R.id.message);
            share = (ImageButton) act.findViewById(R.id.share);
            download = (ImageButton) act.findViewById(R.id.download);

            //On défini la taille des boutons
            Double boutonHome_largeur = act.getWindowManager().getDefaultDisplay().getWidth() / 6.4;
            int boutonHome_larg = boutonHome_largeur.intValue();
            Double boutonHome_hauteur = act.getWindowManager().getDefaultDisplay().getWidth() / 6.4;
            int boutonHome_haut = boutonHome_hauteur.intValue();
            back.getLayoutParams().width = boutonHome_larg;
            back.getLayoutParams().height = boutonHome_haut;

            print.getLayoutParams().width = boutonHome_larg;
            print.getLayoutParams().height = boutonHome_haut;

            message.getLayoutParams().width = boutonHome_larg;
            message.getLayoutParams().height = boutonHome_haut;

            share.getLayoutParams().width = boutonHome_larg;
            share.getLayoutParams().height = boutonHome_haut;

            download.getLayoutParams().width = boutonHome_larg;
            download.getLayoutParams().height = boutonHome_haut;

        }
    }
}
