package helpers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

// Sizes and positions the views of the photomontage screen (rope, clips, big image, thumbnails,
// small images and the bottom buttons) from the display dimensions.
public class PhotomontageLoader {

	Activity act;
	ImageButton back;
	ImageButton print;
	ImageButton message;
	ImageButton share;
	ImageButton download;
	
	/**
	 * Sizes and places every view of the photomontage screen from the display size. act must
	 * already hold this screen's content view. Otherwise findViewById returns null and the first
	 * getLayoutParams call throws a NullPointerException.
	 */
	public void config_recap_photo_rope_gold1(){
		ImageView img_big, img1, img2, img3, img4, img5, tampon, thumb1, thumb2, thumb3, thumb4;
		LinearLayout rope, petit1, petit2, petit3, petit4, pince1, pince2, pince3, pince_vide, layout_big_image, bord_big_image, layout_menu, layout_4_small_imgs;
		TextView titre, tuto;

		
		// All sizes and margins below are fractions of the display's pixel size, read at call
		// time. After a rotation the method has to run again for the layout to follow the new
		// size.
		int largeur = act.getWindowManager().getDefaultDisplay().getWidth();
		int hauteur = act.getWindowManager().getDefaultDisplay().getHeight();

		rope  = (LinearLayout)act.findViewById(R.id.ropeLin);
		rope.getLayoutParams().width = largeur;

		petit1  = (LinearLayout)act.findViewById(R.id.petit1);
		petit2  = (LinearLayout)act.findViewById(R.id.petit2);
		petit3  = (LinearLayout)act.findViewById(R.id.petit3);
		petit4  = (LinearLayout)act.findViewById(R.id.petit4);
		pince1  = (LinearLayout)act.findViewById(R.id.pince1);
		pince2  = (LinearLayout)act.findViewById(R.id.pince2);
		pince3  = (LinearLayout)act.findViewById(R.id.pince3);
		pince_vide  = (LinearLayout)act.findViewById(R.id.pincevide);
		
		img_big = (ImageView)act.findViewById(R.id.imageViewBig);
		tampon = (ImageView)act.findViewById(R.id.tampon);
		titre  = (TextView)act.findViewById(R.id.titre);

		layout_big_image = (LinearLayout)act.findViewById(R.id.LayoutBigImage);
		bord_big_image  = (LinearLayout)act.findViewById(R.id.BordBigImage);
		layout_4_small_imgs  = (LinearLayout)act.findViewById(R.id.layout_petits_boutonsimage);

		img1  = (ImageView)act.findViewById(R.id.imageView1p);
		img2  = (ImageView)act.findViewById(R.id.imageView2p);
		img3  = (ImageView)act.findViewById(R.id.imageView3p);
		img4  = (ImageView)act.findViewById(R.id.imageView4p);
		img5  = (ImageView)act.findViewById(R.id.ImageView5P);

		tuto = (TextView)act.findViewById(R.id.tuto);
		
		layout_menu = (LinearLayout)act.findViewById(R.id.layout_menu);
		
		//Taille des petits boutons
		img1.getLayoutParams().width  = largeur/15;
		img1.getLayoutParams().height = hauteur/15;

		img2.getLayoutParams().width  = largeur/15;
		img2.getLayoutParams().height = hauteur/15;

		img3.getLayoutParams().width  = largeur/15;
		img3.getLayoutParams().height = hauteur/15;

		img4.getLayoutParams().width  = largeur/15;
		img4.getLayoutParams().height = hauteur/15;

		img5.getLayoutParams().width  = largeur/15;
		img5.getLayoutParams().height = hauteur/15;

		// These casts assume the views sit directly in a FrameLayout. A different parent throws
		// ClassCastException.
		FrameLayout.LayoutParams paramstitre = (FrameLayout.LayoutParams)titre.getLayoutParams();
		// hauteur / 12 is integer division, done before the Double wrap. For 800 px high this
		// gives a bottom margin of 66.
		paramstitre.setMargins(0, 0, 0, new Double((act.getWindowManager().getDefaultDisplay().getHeight() / 12)).intValue());
		titre.setLayoutParams(paramstitre);

		FrameLayout.LayoutParams paramsmenu = (FrameLayout.LayoutParams)layout_menu.getLayoutParams();
		paramsmenu.setMargins(0, 0, 0, 0);
		layout_menu.setLayoutParams(paramsmenu);

		//Positionnement tutoriel
		FrameLayout.LayoutParams paramstuto = (FrameLayout.LayoutParams)tuto.getLayoutParams();
		// Dividing by a double literal keeps the fraction until intValue truncates it. For 1280 x
		// 800 this gives 711 and 320.
		paramstuto.setMargins(new Double(largeur / 1.8).intValue(), new Double(hauteur / 2.5).intValue() , 0, 0);
		tuto.setLayoutParams(paramstuto);
		
		//Positionnement boutons aperçu
		FrameLayout.LayoutParams paramsbutpetit = (FrameLayout.LayoutParams)layout_4_small_imgs.getLayoutParams();
		paramsbutpetit.setMargins(new Double(largeur / 1.3).intValue(), new Double(hauteur / 2.3).intValue() , 0, 0);
		layout_4_small_imgs.setLayoutParams(paramsbutpetit);
		
		//Positionnement du tampon
		FrameLayout.LayoutParams paramstampon = (FrameLayout.LayoutParams)tampon.getLayoutParams();
		// For 800 px high the top margin is 400 + 13 = 413. Both terms use integer division.
		paramstampon.setMargins(new Double(largeur / 14).intValue(), new Double(hauteur / 2).intValue() + new Double(hauteur / 60).intValue(), 0, 0);
		tampon.setLayoutParams(paramstampon);
		// Width and height both derive from largeur, so the stamp stays square. For 1280 px wide
		// it is 426.
		tampon.getLayoutParams().width  = largeur/3;
		tampon.getLayoutParams().height = largeur/3;

		//Positionnement grande image
		FrameLayout.LayoutParams paramslayout_big_image = (FrameLayout.LayoutParams)layout_big_image.getLayoutParams();
		paramslayout_big_image.setMargins(new Double(largeur / 12).intValue(), new Double(hauteur / 3.7).intValue() + new Double(hauteur / 50).intValue(), 0, 0);
		layout_big_image.setLayoutParams(paramslayout_big_image);


		LinearLayout.LayoutParams paramsbord_big_image = (LinearLayout.LayoutParams)bord_big_image.getLayoutParams();
		// The frame gets the same margin on all four sides, 20 for 800 px high. Its parent must be
		// a LinearLayout.
		paramsbord_big_image.setMargins(new Double(hauteur / 40).intValue(), new Double(hauteur / 40).intValue() ,new Double(hauteur / 40).intValue() ,new Double(hauteur / 40).intValue() );
		bord_big_image.setLayoutParams(paramsbord_big_image);
		 
		//Positionnement de la corde
		FrameLayout.LayoutParams paramsrope = (FrameLayout.LayoutParams)rope.getLayoutParams();
		// The quotient is truncated first, then halved with integer division. For 800 px high, 61
		// / 2 = 30.
		paramsrope.setMargins(0, new Double(hauteur / 13).intValue() / 2, 0, 0);
		rope.setLayoutParams(paramsrope);
		
		//Positionnement de la pince1
		FrameLayout.LayoutParams paramspince1 = (FrameLayout.LayoutParams)pince1.getLayoutParams();
		paramspince1.setMargins(new Double(largeur / 9).intValue(), new Double(hauteur / 18).intValue() / 2, 0, 0);
		pince1.setLayoutParams(paramspince1);
		
		//Positionnement de la pince2
		FrameLayout.LayoutParams paramspince2 = (FrameLayout.LayoutParams)pince2.getLayoutParams();
		// This clip uses the same /13 offset as the rope, so its top lines up with the rope. Clips
		// 1 and 3 use /18, which is 22 for 800 px high.
		paramspince2.setMargins(new Double(largeur / 1.9).intValue(), new Double(hauteur / 13).intValue() / 2, 0, 0);
		pince2.setLayoutParams(paramspince2);
		
		//Positionnement de la pince3
		FrameLayout.LayoutParams paramspince3 = (FrameLayout.LayoutParams)pince3.getLayoutParams();
		paramspince3.setMargins(new Double(largeur / 1.4).intValue(), new Double(hauteur / 18).intValue() / 2, 0, 0);
		pince3.setLayoutParams(paramspince3);
		
		//Positionnement de la pince vide
		FrameLayout.LayoutParams paramspince_vide = (FrameLayout.LayoutParams)pince_vide.getLayoutParams();
		paramspince_vide.setMargins(new Double(largeur / 2.9).intValue(), new Double(hauteur / 14).intValue() / 2, 0, 0);
		pince_vide.setLayoutParams(paramspince_vide);

		thumb1 = (ImageView)act.findViewById(R.id.imageView1);
		thumb2  = (ImageView)act.findViewById(R.id.imageView2);
		thumb3  = (ImageView)act.findViewById(R.id.imageView3);
		thumb4 = (ImageView)act.findViewById(R.id.imageView4);


		// For 1280 x 800 each thumbnail is 246 x 121.
		thumb1.getLayoutParams().width  = new Double(largeur / 5.2).intValue();
		thumb1.getLayoutParams().height = new Double(hauteur/6.6).intValue();

		thumb2.getLayoutParams().width  = new Double(largeur / 5.2).intValue();
		thumb2.getLayoutParams().height = new Double(hauteur/6.6).intValue();

		thumb3.getLayoutParams().width  = new Double(largeur / 5.2).intValue();
		thumb3.getLayoutParams().height = new Double(hauteur/6.6).intValue();

		// For 1280 x 800 the big image is 640 x 363.
		img_big.getLayoutParams().width  = new Double(largeur / 2.0).intValue();
		img_big.getLayoutParams().height = new Double(hauteur/2.2).intValue();
		
		LinearLayout.LayoutParams paramsthumb1 = (LinearLayout.LayoutParams)thumb1.getLayoutParams();
		// Thumbnail margins are hauteur / 90 on the left, top and right, 8 for 800 px high, with
		// no bottom margin.
		paramsthumb1.setMargins(new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), 0);
		thumb1.setLayoutParams(paramsthumb1);

		LinearLayout.LayoutParams paramsthumb2 = (LinearLayout.LayoutParams)thumb2.getLayoutParams();
		paramsthumb2.setMargins(new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), 0);
		thumb2.setLayoutParams(paramsthumb2);

		LinearLayout.LayoutParams paramsthumb3 = (LinearLayout.LayoutParams)thumb3.getLayoutParams();
		paramsthumb3.setMargins(new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), 0);
		thumb3.setLayoutParams(paramsthumb3);

		LinearLayout.LayoutParams paramsthumb4 = (LinearLayout.LayoutParams)thumb4.getLayoutParams();
		paramsthumb4.setMargins(new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), new Double(hauteur/90).intValue(), 0);
		thumb4.setLayoutParams(paramsthumb4);

		// For 800 px high the small frames are 160 high. Their width keeps the layout's value.
		petit1.getLayoutParams().height   = new Double(hauteur/5).intValue(); 
		petit2.getLayoutParams().height   = new Double(hauteur/5).intValue(); 
		petit3.getLayoutParams().height   = new Double(hauteur/5).intValue(); 
		
		//Positionnement des petits cadres
		FrameLayout.LayoutParams paramspetit1 = (FrameLayout.LayoutParams)petit1.getLayoutParams();
		// The halved top offsets differ slightly per frame, so the three frames hang at uneven
		// heights. For 800 px high frame 1 sits at 109 / 2 = 54.
		paramspetit1.setMargins(new Double(largeur / 30).intValue(), new Double(hauteur / 7.3).intValue() / 2, 0, 0);
		petit1.setLayoutParams(paramspetit1);
		
		FrameLayout.LayoutParams paramspetit2 = (FrameLayout.LayoutParams)petit2.getLayoutParams();
		paramspetit2.setMargins(new Double(largeur / 2.5).intValue(), new Double(hauteur / 6.5).intValue() / 2, 0, 0);
		petit2.setLayoutParams(paramspetit2);
		
		FrameLayout.LayoutParams paramspetit3 = (FrameLayout.LayoutParams)petit3.getLayoutParams();
		paramspetit3.setMargins(new Double(largeur / 1.6).intValue(), new Double(hauteur / 7.8).intValue() / 2, 0, 0);
		petit3.setLayoutParams(paramspetit3);
		
		/** Gestion des boutons **/
		back = (ImageButton)act.findViewById(R.id.shutdown);
		print = (ImageButton)act.findViewById(R.id.print);
		message = (ImageButton)act.findViewById(com.google.android.material.R.id.message);
		share = (ImageButton)act.findViewById(R.id.share);
		download = (ImageButton)act.findViewById(R.id.download);
		
		// The bottom buttons are square and sized from the width alone. For 1280 px wide each is
		// 188 x 188.
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.8).intValue();
	}
}
