package helpers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and places recap-screen views in pixels, in proportion to the default display. act must be
 * set and its content view must already hold every id looked up, since findViewById returns null
 * otherwise and the next getLayoutParams call throws.
 */
public class PhotomontageLoader {

	// The Activity owning the views passed to the public methods.
	Activity act;

	// Buttons of the recap screen.
	ImageButton back, print, message, share, download;


	/**
	 * Layout for the recap screen showing one large photo beside four small ones, a stamp, the
	 * title and date, and the button row.
	 */
	public void config_recap_photo_x1() {

		// Width and height of the screen, used to scale the image.
		int largeur_ecran = this.act.getWindowManager().getDefaultDisplay().getWidth();
		int hauteur_ecran = this.act.getWindowManager().getDefaultDisplay().getHeight();

		// Double division then truncation: 1080/3.5 = 308.57 gives 308; the height uses integer
		// division, 1920/5 = 384.
		int largeurSmall = (new Double(largeur_ecran/3.5)).intValue();
		int hauteurSmall = hauteur_ecran / 5;

		//layouts :
		LinearLayout layoutImage = (LinearLayout) act.findViewById(R.id.Layout4Image);

		//layout petits boutons :
		LinearLayout layoutPetitsBoutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

		//image :
		ImageView imageGrande = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView image1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView image2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView image3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView image4 = (ImageView) act.findViewById(R.id.imageView4);

		// Date and title
		TextView titre = (TextView) act.findViewById(R.id.titre);
		TextView date = (TextView) act.findViewById(com.google.android.gms.R.id.date);

		// Stamp
		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);

		//tutorial
		TextView tuto = (TextView) act.findViewById(R.id.tuto);

		Double d;
		if ((largeurSmall != -1) || (hauteurSmall != -1)) {

			// Sizing the photos (big and small).
			//  Small and big photos don't have the same width.
			d = new Double(largeur_ecran / 1.3);
			imageGrande.getLayoutParams().width = d.intValue();
			d = new Double(hauteur_ecran / 1.4);
			imageGrande.getLayoutParams().height = d.intValue();

			// Tall small cells keep the full width; otherwise the width loses a twentieth. For
			// 1080x1920: 308 < 384, full width. For 1920x1080: 548 >= 216, so 548 - 27 = 521.
			if ( largeurSmall < hauteurSmall) {

				image1.getLayoutParams().width = largeurSmall;
				image1.getLayoutParams().height = hauteurSmall;
				image2.getLayoutParams().width = largeurSmall;
				image2.getLayoutParams().height = hauteurSmall;
				image3.getLayoutParams().width = largeurSmall;
				image3.getLayoutParams().height = hauteurSmall;
				image4.getLayoutParams().width = largeurSmall;
				image4.getLayoutParams().height = hauteurSmall;
			} else {
				int largeurSmallReduite = largeurSmall - largeurSmall / 20;
				image1.getLayoutParams().width = largeurSmallReduite;
				image1.getLayoutParams().height = hauteurSmall;
				image2.getLayoutParams().width = largeurSmallReduite;
				image2.getLayoutParams().height = hauteurSmall;
				image3.getLayoutParams().width = largeurSmallReduite;
				image3.getLayoutParams().height = hauteurSmall;
				image4.getLayoutParams().width = largeurSmallReduite;
				image4.getLayoutParams().height = hauteurSmall;
			}


			// largeur_ecran/60 is integer division before wrapping, so 1080 px gives 18.
			Double calcul = new Double(largeur_ecran / 60);
			int pixelsMarge = calcul.intValue();

			//respect des marges
			LinearLayout.LayoutParams imgPrinc = (LinearLayout.LayoutParams) imageGrande.getLayoutParams();
			// Below a 300 px width pixelsMarge is under 5 and these margins turn negative.
			imgPrinc.setMargins(pixelsMarge - 5  , pixelsMarge - 5 , pixelsMarge - 5 ,pixelsMarge - 5);
			// width and height written through getLayoutParams() above live in this same object,
			// so this call also applies them.
			imageGrande.setLayoutParams(imgPrinc);

			// The casts require each image's parent to be a LinearLayout, while the layouts set
			// below need a FrameLayout parent; another parent type throws ClassCastException.
			LinearLayout.LayoutParams img1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
			img1.setMargins(pixelsMarge, pixelsMarge, pixelsMarge, 0);
			image1.setLayoutParams(img1);

			LinearLayout.LayoutParams img2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
			img2.setMargins(pixelsMarge, pixelsMarge, pixelsMarge, 0);
			image2.setLayoutParams(img2);

			LinearLayout.LayoutParams img3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
			img3.setMargins(pixelsMarge, pixelsMarge, pixelsMarge, 0);
			image3.setLayoutParams(img3);

			LinearLayout.LayoutParams img4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
			// Only the last small photo gets a bottom margin.
			img4.setMargins(pixelsMarge, pixelsMarge, pixelsMarge, pixelsMarge);
			image4.setLayoutParams(img4);


		}

		//adaptation des margins
		FrameLayout.LayoutParams layerLayoutParams = (FrameLayout.LayoutParams)
				layoutImage.getLayoutParams();
		// 1080/1.85 = 583.78 truncates to 583, pushing the photo layout right of the left part of
		// the screen.
		d = new Double(largeur_ecran / 1.85);
		layerLayoutParams.setMargins(d.intValue() , 12,0,0);
		layoutImage.setLayoutParams(layerLayoutParams);

		//titre
		FrameLayout.LayoutParams titreLayoutParams = (FrameLayout.LayoutParams)
				titre.getLayoutParams();
		// Integer division before wrapping: 1080/6 = 180 for the title, and 1080/10 = 108 for the
		// date below.
		d = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6);
		titreLayoutParams.setMargins(0,0,0,d.intValue());
		titre.setLayoutParams(titreLayoutParams);

		//date
		FrameLayout.LayoutParams dateLayoutParams = (FrameLayout.LayoutParams)
				date.getLayoutParams();
		d = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/10);
		dateLayoutParams.setMargins(0,0,0,d.intValue());
		date.setLayoutParams(dateLayoutParams);

		//tampon
		d = (new Double((largeurSmall/5)*2));
		tampon.getLayoutParams().width = largeurSmall + d.intValue() ;

		// For hauteurSmall 384, 384 * 3.2 = 1228.8, truncated to 1228, leaving 1920 - 1228 = 692
		// px of height.
		d = new Double(hauteurSmall * 3.2);
		tampon.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - d.intValue() ;




		FrameLayout.LayoutParams tampLayoutParams = (FrameLayout.LayoutParams)
				tampon.getLayoutParams();
		d = new Double(largeur_ecran / 1.7);
		Double d2 = new Double (largeur_ecran/1.6);
		// largeur_ecran/2 is integer division but d2/2 is a double; for 1080 px the top margin is
		// 540 + 337.5, truncated to 877, and the left margin 1080/1.7 truncates to 635.
		tampLayoutParams.setMargins(d.intValue(), new Double(largeur_ecran / 2 + d2/2 ).intValue() , 0, 0);
		tampon.setLayoutParams(tampLayoutParams);

		//configuration visuelle des petits boutons :

		ImageView imagep1 = (ImageView)act.findViewById(R.id.imageView1p);
		ImageView imagep2 = (ImageView)act.findViewById(R.id.imageView2p);
		ImageView imagep3 = (ImageView)act.findViewById(R.id.imageView3p);
		ImageView imagep4 = (ImageView)act.findViewById(R.id.imageView4p);
		ImageView imagep5 = (ImageView)act.findViewById(R.id.ImageView5P);

		// Small buttons are narrower than tall: 1080/14 = 77 by 1080/10 = 108.
		int width = largeur_ecran/14;
		int height = largeur_ecran/10;
		imagep1.getLayoutParams().width = width;
		imagep1.getLayoutParams().height = height;
		imagep2.getLayoutParams().width = width;
		imagep2.getLayoutParams().height = height;
		imagep3.getLayoutParams().width = width;
		imagep3.getLayoutParams().height = height;
		imagep4.getLayoutParams().width = width;
		imagep4.getLayoutParams().height = height;
		imagep5.getLayoutParams().width = width;
		imagep5.getLayoutParams().height = height;

		FrameLayout.LayoutParams tampLayoutParams3 = (FrameLayout.LayoutParams) layoutPetitsBoutons.getLayoutParams();
		d = new Double(hauteur_ecran / 30);
		tampLayoutParams3.setMargins( 0, d.intValue(), 0, 0 );
		layoutPetitsBoutons.setLayoutParams(tampLayoutParams3);

		FrameLayout.LayoutParams tutolp = (FrameLayout.LayoutParams)tuto.getLayoutParams();
		tutolp.setMargins(0, 0,0, 0);
		tuto.setLayoutParams(tutolp);

		// Configuration of the buttons.
		back = (ImageButton) act.findViewById(R.id.shutdown);
		print = (ImageButton) act.findViewById(R.id.print);
		message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
		share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);

		// Sizing of the buttons.
		back.getLayoutParams().width = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		back.getLayoutParams().height = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		print.getLayoutParams().width = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		print.getLayoutParams().height = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		message.getLayoutParams().width = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		message.getLayoutParams().height = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		share.getLayoutParams().width = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		share.getLayoutParams().height = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		download.getLayoutParams().width = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
		download.getLayoutParams().height = (new Double(act
				.getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
	}

/**
 * Layout for the retirement recap screen: four equal photos in a grid, a centred stamp, two titles
 * and the buttons.
 */
public void config_recap_photo_retirement() {
        int largeur_ecran = this.act.getWindowManager().getDefaultDisplay().getWidth();
        int hauteur_ecran = this.act.getWindowManager().getDefaultDisplay().getHeight();

        //tampon
        ImageView tampon = (ImageView) act.findViewById(R.id.tampon);

        //layout boutons :
        LinearLayout layout_boutons = (LinearLayout) act.findViewById(R.id.layout_menu);
        FrameLayout.LayoutParams layerLayoutParams = (FrameLayout.LayoutParams)
                layout_boutons.getLayoutParams();
        Double d = new Double(0);
        layerLayoutParams.setMargins(d.intValue() , 0,0,0);
        layout_boutons.setLayoutParams(layerLayoutParams);

        //titre
        TextView titre = (TextView) act.findViewById(R.id.titre);
        FrameLayout.LayoutParams titreLayoutParams = (FrameLayout.LayoutParams)
                titre.getLayoutParams();
        d = new Double(hauteur_ecran/8);
        titreLayoutParams.setMargins(0,0,0,d.intValue());
        titre.setLayoutParams(titreLayoutParams);

        //tampon3
        ImageView tampon3 = (ImageView) act.findViewById(R.id.tampon3);
        FrameLayout.LayoutParams layerLayoutParams2 = (FrameLayout.LayoutParams)
                tampon3.getLayoutParams();
        // 1920/1.5 = 1280 px from the top.
        d = new Double(hauteur_ecran/1.5);
        layerLayoutParams2.setMargins(0 , d.intValue(),0,0);
        tampon3.setLayoutParams(layerLayoutParams2);

        //placement du tampon
        FrameLayout.LayoutParams layerLayoutParams3 = (FrameLayout.LayoutParams)
                tampon.getLayoutParams();
        d=new Double(hauteur_ecran/10);
        layerLayoutParams3.setMargins(0 , 0,0,d.intValue());
        tampon.setLayoutParams(layerLayoutParams3);


        //taille du tampon
        d = new Double(largeur_ecran/2.5);
        tampon.getLayoutParams().width = d.intValue();
        d = new Double(largeur_ecran/2.5);
        tampon.getLayoutParams().height = d.intValue();

        //date
        TextView date = (TextView) act.findViewById(com.google.android.gms.R.id.date);
        FrameLayout.LayoutParams dateLayoutParams = (FrameLayout.LayoutParams)
                date.getLayoutParams();
        // dateMarginX also serves as titre2's right margin. For 1080x1920: 43 and 96.
        int dateMarginX = largeur_ecran/25;
        int dateMarginY = hauteur_ecran/20;
        dateLayoutParams.setMargins(0,0,dateMarginX,dateMarginY);
        date.setLayoutParams(dateLayoutParams);

        // Retrieving the default text size.
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext());
        // parseInt throws NumberFormatException if the stored preference is not an integer string.
        int textSize = Integer.parseInt(SP.getString("pref_text_size", getSizeDefault(act)));
        date.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize-10);

        // Retrieving the font.
        // A value of 0 in yourPref means no font.
        String fontString = SP.getString("yourPref", "1");
        int fontId = Integer.parseInt(fontString);
        // 0 skips setting a typeface, leaving the view's existing one.
        if (fontId != 0) {
            FontList fl = new FontList();
            Typeface font = Typeface.createFromAsset(act.getAssets(),
                    "fonts/" + fl.mItems.get(fontId-1));
            date.setTypeface(font);
        }

        //titre2
        TextView titre2 = (TextView) act.findViewById(R.id.titre4);
        FrameLayout.LayoutParams titre2LayoutParams = (FrameLayout.LayoutParams)
                titre2.getLayoutParams();
        // Integer division by -12 yields a negative left margin, pulling titre2 past its parent's
        // left edge; for 1080 px it is -90.
        d = new Double(largeur_ecran/-12);
        titre2LayoutParams.setMargins(d.intValue(),0,dateMarginX,(new Double(hauteur_ecran/12)).intValue());
        titre2.setLayoutParams(titre2LayoutParams);

        // Text size of the second title.
        textSize = textSize-33 +14 ;
        titre2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // Retrieving the font.
        // A value of 0 in yourPref means no font.
        if (fontId != 0) {
            FontList fl = new FontList();
            Typeface font = Typeface.createFromAsset(act.getAssets(),
                    "fonts/" + fl.mItems.get(fontId-1));
            titre2.setTypeface(font);
        }


        ImageView image1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView image2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView image3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView image4 = (ImageView) act.findViewById(R.id.imageView4);

        // Each photo is 432 by 640 px for a 1080x1920 display.
        image1.getLayoutParams().width = new Double(largeur_ecran/2.5).intValue();
        d= new Double(hauteur_ecran / 3);
        image1.getLayoutParams().height = d.intValue();


        image2.getLayoutParams().width = new Double(largeur_ecran/2.5).intValue();
        d= new Double(hauteur_ecran / 3);
        image2.getLayoutParams().height = d.intValue();


        image3.getLayoutParams().width = new Double(largeur_ecran/2.5).intValue();
        d= new Double(hauteur_ecran / 3);
        image3.getLayoutParams().height = d.intValue();


        image4.getLayoutParams().width = new Double(largeur_ecran/2.5).intValue();
        d= new Double(hauteur_ecran / 3);
        image4.getLayoutParams().height = d.intValue();







        // Resets to zero any margins these params already carry.
        LinearLayout.LayoutParams img1 = (LinearLayout.LayoutParams) image1.getLayoutParams();
        img1.setMargins(0, 0, 0, 0);
        image1.setLayoutParams(img1);

        LinearLayout.LayoutParams img2 = (LinearLayout.LayoutParams) image2.getLayoutParams();
        img2.setMargins(0, 0, 0, 0);
        image2.setLayoutParams(img2);

        LinearLayout.LayoutParams img3 = (LinearLayout.LayoutParams) image3.getLayoutParams();
        img3.setMargins(0, 0, 0, 0);
        image3.setLayoutParams(img3);

        LinearLayout.LayoutParams img4 = (LinearLayout.LayoutParams) image4.getLayoutParams();
        img4.setMargins(0, 0, 0, 0);
        image4.setLayoutParams(img4);


        LinearLayout petit1 =(LinearLayout) act.findViewById(R.id.petit1);
        LinearLayout petit2 =(LinearLayout) act.findViewById(R.id.petit2);
        LinearLayout petit3 =(LinearLayout) act.findViewById(R.id.petit3);
        LinearLayout petit4 =(LinearLayout) act.findViewById(R.id.petit4);

        // Top margin of the upper small photos: half of the title's bottom margin.
        int petitsHautMarge = new Double(hauteur_ecran/8).intValue() / 2;

        FrameLayout.LayoutParams petit1Params = (FrameLayout.LayoutParams)petit1.getLayoutParams();
        // d is reused as petit2's and petit3's right margin and petit4's left margin, so the four
        // small layouts sit mirrored; it must not be reassigned before line 378. For 1080 px,
        // 1080/13 = 83.
        d = new Double(largeur_ecran/13);
        petit1Params.setMargins(d.intValue(), petitsHautMarge, 0, 0);
        petit1.setLayoutParams(petit1Params);

        FrameLayout.LayoutParams petit2Params = (FrameLayout.LayoutParams)petit2.getLayoutParams();
        petit2Params.setMargins(0, petitsHautMarge, d.intValue(), 0);
        petit2.setLayoutParams(petit2Params);

        FrameLayout.LayoutParams petit3Params = (FrameLayout.LayoutParams)petit3.getLayoutParams();
        // Lower row top margin: 1920/2.4 = 800.
        Double dBas = new Double(hauteur_ecran / 2.4);
        petit3Params.setMargins(0, dBas.intValue(), d.intValue(), 0);
        petit3.setLayoutParams(petit3Params);

        FrameLayout.LayoutParams petit4Params = (FrameLayout.LayoutParams)petit4.getLayoutParams();
        petit4Params.setMargins(d.intValue(), dBas.intValue(), 0, 0);
        petit4.setLayoutParams(petit4Params);

        // Sizing of the buttons.
        back = (ImageButton) act.findViewById(R.id.shutdown);
        print = (ImageButton) act.findViewById(R.id.print);
        message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
        share = (ImageButton) act.findViewById(R.id.share);
        download = (ImageButton) act.findViewById(R.id.download);
        back.getLayoutParams().width = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        back.getLayoutParams().height = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        print.getLayoutParams().width = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        print.getLayoutParams().height = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        message.getLayoutParams().width = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        message.getLayoutParams().height = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        share.getLayoutParams().width = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        share.getLayoutParams().height = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        download.getLayoutParams().width = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
        download.getLayoutParams().height = (new Double(act
                .getWindowManager().getDefaultDisplay().getWidth()/6.4)).intValue();
    }
}
