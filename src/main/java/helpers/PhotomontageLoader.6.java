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
 * Sizes and places the views of the photomontage screen in landscape as fractions of the display
 * size in pixels. act must be set, and its content view must already hold every id looked up here.
 * A missing id gives a null view and a NullPointerException on getLayoutParams().
 */
public class PhotomontageLoader {
	Activity act;
	/**
	 * Assigned by either config method. Each one ends up square with a side of display height /
	 * 6.4.
	 */
	ImageButton back, print, message, share, download;


	/**
	 * Layout for the screen with the rope of clothes pegs. Each view's params are cast to the
	 * class of its parent: FrameLayout or LinearLayout. Moving a view under another parent type
	 * makes the cast throw a ClassCastException.
	 */
	public void config_recap_photo_rope_land(){
		int w = 0, h = 0;

		// Every size below is derived from these two values, so the layout follows the display and
		// not the resource files.
		w = act.getWindowManager().getDefaultDisplay().getWidth();
		h = act.getWindowManager().getDefaultDisplay().getHeight();

		//le layout correspondant à la corde aux pinces
		LinearLayout rope_layout = (LinearLayout) act.findViewById(R.id.ropeLin);
		//on définit sa largeur (la largeur de l'écran)
		rope_layout.getLayoutParams().width = w;

		//layout pour les petites photos (une par layout)
		LinearLayout photo_small1 = (LinearLayout) act.findViewById(R.id.petit1);
		LinearLayout photo_small2 = (LinearLayout) act.findViewById(R.id.petit2);
		LinearLayout photo_small3 = (LinearLayout) act.findViewById(R.id.petit3);
		LinearLayout photo_small4 = (LinearLayout) act.findViewById(R.id.petit4);

		//layout pour les pinces
		LinearLayout pince1 = (LinearLayout) act.findViewById(R.id.pince1);
		LinearLayout pince2 = (LinearLayout) act.findViewById(R.id.pince2);
		LinearLayout pince3 = (LinearLayout) act.findViewById(R.id.pince3);
		LinearLayout pince4 = (LinearLayout) act.findViewById(R.id.pince4);

		//pince vide
		LinearLayout pince_vide = (LinearLayout) act.findViewById(R.id.pincevide);

		//photo en grand
		ImageView photo_big = (ImageView) act.findViewById(R.id.imageViewBig);
		//le tampon par dessus la photo en grand
		ImageView stamp = (ImageView) act.findViewById(R.id.tampon);

		LinearLayout bigImgLayout = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
		LinearLayout bordBigImageLayout = (LinearLayout) act.findViewById(R.id.BordBigImage);

		LinearLayout layoutPetitBoutonsImage = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

		//les images des petites photos
		ImageView[] recap_photos = new ImageView[5];
		recap_photos[0] = (ImageView) act.findViewById(R.id.imageView1p);
		recap_photos[1] = (ImageView) act.findViewById(R.id.imageView2p);
		recap_photos[2] = (ImageView) act.findViewById(R.id.imageView3p);
		recap_photos[3] = (ImageView) act.findViewById(R.id.imageView4p);
		recap_photos[4] = (ImageView) act.findViewById(R.id.ImageView5P);

		//le texte de tutoriel sur l'écran photo montage
		TextView texttuto=(TextView) act.findViewById(R.id.tuto);
		//bar de boutons en bas
		LinearLayout menu_layout = (LinearLayout) act.findViewById(R.id.layout_menu);

		//division pour la largeur relativement à la largeur de l'écran
		int wdiv = 15;
		//diviseur de base pour les autres dimensions
		int wdivide = 15;

		// on redimensionne l'image
		recap_photos[0].getLayoutParams().width = w/wdiv;
		// int by int division truncates. With w=1920 and h=1080 each small photo is 128 wide and
		// 108 tall. The params object is edited in place and is read at the next layout pass.
		recap_photos[0].getLayoutParams().height = h/10;

		recap_photos[1].getLayoutParams().width = w/wdiv;
		recap_photos[1].getLayoutParams().height = h/10;

		recap_photos[2].getLayoutParams().width = w/wdiv;
		recap_photos[2].getLayoutParams().height = h/10;

		recap_photos[3].getLayoutParams().width = w/wdiv;
		recap_photos[3].getLayoutParams().height = h/10;

		recap_photos[4].getLayoutParams().width = w/wdiv;
		recap_photos[4].getLayoutParams().height = h/10;

		//on définit la marge basse du menu
		FrameLayout.LayoutParams params_menu = (FrameLayout.LayoutParams) menu_layout.getLayoutParams();
		// h/13 is already an int division before the Double wrap. h=1080 gives a bottom margin of
		// 83. wdivide also drives the stamp offset (wdivide*4) and the stamp size (wdivide-9), so
		// changing it moves all three. A value of 2 or 9 divides by zero.
		params_menu.setMargins(0, 0, 0, new Double(h/(wdivide-2)).intValue());
		menu_layout.setLayoutParams(params_menu);

		//marges pour le tutoriel
		FrameLayout.LayoutParams p_tuto=(FrameLayout.LayoutParams)texttuto.getLayoutParams();
		// Double division, then intValue truncates toward zero. w=1920 gives 1066 and h=1080 gives
		// 568.
		p_tuto.setMargins(new Double(w/1.8).intValue(), new Double(h/1.9).intValue(), 0, 0);

		texttuto.setLayoutParams(p_tuto);

		FrameLayout.LayoutParams p_photo_small = (FrameLayout.LayoutParams) layoutPetitBoutonsImage.getLayoutParams();
		p_photo_small.setMargins(new Double(w/1.8).intValue(), new Double(h/1.7).intValue(), 0, 0);

		layoutPetitBoutonsImage.setLayoutParams(p_photo_small);

		FrameLayout.LayoutParams p_tampon = (FrameLayout.LayoutParams) stamp.getLayoutParams();
		// Top margin is h/1.7 plus h/60, each truncated separately. h=1080 gives 635 + 18 = 653.
		p_tampon.setMargins(new Double((w/11)).intValue(), new Double((h/1.7)).intValue()+new Double(h/(wdivide*4)).intValue(), 0, 0);
		stamp.setLayoutParams(p_tampon);

		// Same params object as just passed to setLayoutParams, so this size still applies. w/6 on
		// both sides keeps the stamp square: 320 for w=1920.
		stamp.getLayoutParams().width = w/(wdivide-9);
		stamp.getLayoutParams().height = w/(wdivide-9);

		FrameLayout.LayoutParams p_photo_big = (FrameLayout.LayoutParams) bigImgLayout.getLayoutParams();
		p_photo_big.setMargins(new Double(w/6.5).intValue(),
				new Double(h/3).intValue()+new Double((h/50)).intValue(), 0, 0);
		bigImgLayout.setLayoutParams(p_photo_big);

		LinearLayout.LayoutParams params_bordImagebig = (LinearLayout.LayoutParams) bordBigImageLayout.getLayoutParams();
		params_bordImagebig.setMargins(new Double(h/100).intValue(), new Double(h/100).intValue(),
				new Double(h/100).intValue(), new Double(h/100).intValue());

		bordBigImageLayout.setLayoutParams(params_bordImagebig);

		// This is the object whose width was set to w above, so that width is kept. h=1080 gives
		// (1080/8)/2 = 67.
		FrameLayout.LayoutParams p_corde = (FrameLayout.LayoutParams) rope_layout.getLayoutParams();
		p_corde.setMargins(0,new Double((h/8)).intValue()/2, 0, 0);
		rope_layout.setLayoutParams(p_corde);

		FrameLayout.LayoutParams p_pince1 = (FrameLayout.LayoutParams) pince1.getLayoutParams();
		// Pince1 and the empty peg sit at (h/8)/2, the others at (h/7)/2. h=1080 gives 67 against
		// 77.
		p_pince1.setMargins(new Double(w/9).intValue(),new Double((h/8)).intValue()/2, 0, 0);
		pince1.setLayoutParams(p_pince1);

		FrameLayout.LayoutParams p_pince2 = (FrameLayout.LayoutParams) pince2.getLayoutParams();
		p_pince2.setMargins(new Double(w/1.9).intValue(),new Double((h/7)).intValue()/2, 0, 0);
		pince2.setLayoutParams(p_pince2);

		FrameLayout.LayoutParams p_pince3 = (FrameLayout.LayoutParams) pince3.getLayoutParams();
		p_pince3.setMargins(new Double(w/1.5).intValue(),new Double((h/7)).intValue()/2, 0, 0);
		pince3.setLayoutParams(p_pince3);

		FrameLayout.LayoutParams p_pince4 = (FrameLayout.LayoutParams) pince4.getLayoutParams();
		p_pince4.setMargins(new Double((w/1.2)).intValue(),new Double((h/7)).intValue()/2, 0, 0);
		pince4.setLayoutParams(p_pince4);

		FrameLayout.LayoutParams p_pincevide = (FrameLayout.LayoutParams) pince_vide.getLayoutParams();
		p_pincevide.setMargins(new Double((w/4)).intValue(),new Double((h/8)).intValue()/2, 0, 0);
		pince_vide.setLayoutParams(p_pincevide);

		// Les imageviews qui vont contenir les anciennes photos :
		ImageView[] thumbnails = new ImageView[7];
		// indice de départ dans thumbnails
		int bigImgInt = 1;
		//on redimensionne les anciennes photos
		thumbnails[bigImgInt-1] = (ImageView) act.findViewById(R.id.imageView1);
		// bigImgInt is a base offset. With 1 these writes fill slots 0 to 3. It must stay between
		// 1 and 4 or an index falls outside the array of 7.
		thumbnails[bigImgInt] = (ImageView) act.findViewById(R.id.imageView2);
		thumbnails[bigImgInt+1] = (ImageView) act.findViewById(R.id.imageView3);
		thumbnails[bigImgInt+2] = (ImageView) act.findViewById(R.id.imageView4);

		//on redimensonne
		thumbnails[bigImgInt-1].getLayoutParams().width = w/(int)7;
		// w/7 is int division and h/4.4 is double division. w=1920, h=1080 gives 274 by 245.
		thumbnails[bigImgInt-1].getLayoutParams().height = new Double((h/4.4)).intValue();
		thumbnails[bigImgInt].getLayoutParams().width = w/(int)7;
		thumbnails[bigImgInt].getLayoutParams().height = new Double((h/4.4)).intValue();
		thumbnails[bigImgInt+1].getLayoutParams().width = w/(int)7;
		thumbnails[bigImgInt+1].getLayoutParams().height = new Double((h/4.4)).intValue();
		thumbnails[bigImgInt+2].getLayoutParams().width = w/(int)7;
		thumbnails[bigImgInt+2].getLayoutParams().height = new Double((h/4.4)).intValue();
		// On aggrandi l'image en grand

		photo_big.getLayoutParams().width = new Double(w/2.9).intValue();
		// w=1920, h=1080 gives 662 by 490.
		photo_big.getLayoutParams().height = new Double(h/2.2).intValue();

		LinearLayout.LayoutParams params_bordImageView1 = (LinearLayout.LayoutParams) thumbnails[bigImgInt-1].getLayoutParams();
		// The cast needs each thumbnail's parent to be a LinearLayout. h/50 gives 21 for h=1080,
		// on every side except the bottom.
		params_bordImageView1.setMargins(new Double(h/50).intValue(), new Double(h/50).intValue(),
				new Double(h/50).intValue(), 0);
		thumbnails[bigImgInt-1].setLayoutParams(params_bordImageView1);

		LinearLayout.LayoutParams params_bordImageView2 = (LinearLayout.LayoutParams) thumbnails[bigImgInt].getLayoutParams();
		params_bordImageView2.setMargins(new Double(h/50).intValue(), new Double(h/50).intValue(),
				new Double(h/50).intValue(), 0);
		thumbnails[bigImgInt].setLayoutParams(params_bordImageView2);

		LinearLayout.LayoutParams params_bordImageView3 = (LinearLayout.LayoutParams) thumbnails[bigImgInt+1].getLayoutParams();
		params_bordImageView3.setMargins(new Double(h/50).intValue(), new Double(h/50).intValue(),
				new Double(h/50).intValue(), 0);
		thumbnails[bigImgInt+1].setLayoutParams(params_bordImageView3);

		LinearLayout.LayoutParams params_bordImageView4 = (LinearLayout.LayoutParams) thumbnails[bigImgInt+2].getLayoutParams();
		params_bordImageView4.setMargins(new Double(h/50).intValue(), new Double(h/50).intValue(),
				new Double(h/50).intValue(), 0);
		thumbnails[bigImgInt+2].setLayoutParams(params_bordImageView4);

		// The height goes on the same params object that receives the margins just below, so both
		// take effect together.
		photo_small1.getLayoutParams().height = new Double(h/3).intValue();
		photo_small2.getLayoutParams().height = new Double(h/3).intValue();
		photo_small3.getLayoutParams().height = new Double(h/3).intValue();
		photo_small4.getLayoutParams().height = new Double(h/3).intValue();


		// Only this small photo uses (h/4)/2. The other three use (h/3.8)/2. h=1080 gives 135
		// against 142.
		FrameLayout.LayoutParams p_image_petit1 = (FrameLayout.LayoutParams) photo_small1.getLayoutParams();
		p_image_petit1.setMargins(new Double(w/25).intValue(),new Double((h/4)).intValue()/2, 0, 0);
		photo_small1.setLayoutParams(p_image_petit1);

		FrameLayout.LayoutParams p_image_petit2 = (FrameLayout.LayoutParams) photo_small2.getLayoutParams();
		p_image_petit2.setMargins(new Double(w/2.5).intValue(),new Double((h/3.8)).intValue()/2, 0, 0);
		photo_small2.setLayoutParams(p_image_petit2);

		FrameLayout.LayoutParams p_image_petit3 = (FrameLayout.LayoutParams) photo_small3.getLayoutParams();
		p_image_petit3.setMargins(new Double(w/1.7).intValue(),new Double((h/3.8)).intValue()/2, 0, 0);
		photo_small3.setLayoutParams(p_image_petit3);

		FrameLayout.LayoutParams p_image_petit4 = (FrameLayout.LayoutParams) photo_small4.getLayoutParams();
		p_image_petit4.setMargins(new Double(w/1.3).intValue(),new Double((h/3.8)).intValue()/2, 0, 0);
		photo_small4.setLayoutParams(p_image_petit4);
//---------------------------------------------Initialisation boutons en bas

		back = (ImageButton) act.findViewById(R.id.shutdown);
		print = (ImageButton) act.findViewById(R.id.print); 
		message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
		share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);

		// Same value as h/6.4, read again from the display. h=1080 gives 168.
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

	}



//----------------------------------------------------------------------------------------------------------------------------------
//							RECAP PHOTO ST PATRICK
//----------------------------------------------------------------------------------------------------------------------------------


public void config_recap_photo_land_st_patrick(){ 
	// Variant of the layout above for the St Patrick screen. It uses three thumbnails instead of
	// four, with no rope or pegs, and adds a title and a date. It has the same preconditions on
	// act and on parent types.
	int w = 0, h = 0;


	w = act.getWindowManager().getDefaultDisplay().getWidth();
	h = act.getWindowManager().getDefaultDisplay().getHeight();

	//layout des photos
	LinearLayout img_layout = (LinearLayout) act.findViewById(R.id.Layout4Image);
	FrameLayout.LayoutParams p_image_layout = (FrameLayout.LayoutParams) img_layout.getLayoutParams();
	// The whole row of photos starts at h/1.8 from the top: 600 for h=1080.
	p_image_layout.setMargins(0, new Double(h/1.8).intValue(), 0, 0); 
	img_layout.setLayoutParams(p_image_layout);

	//photo en grand
	ImageView photo_big = (ImageView) act.findViewById(R.id.imageViewBig);
	//le tampon par dessus la photo en grand
	ImageView stamp = (ImageView) act.findViewById(R.id.tampon);

	LinearLayout bigImgLayout = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
	LinearLayout bordBigImageLayout = (LinearLayout) act.findViewById(R.id.BordBigImage);

        LinearLayout layoutPetitBoutonsImage = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

	//les images des petites photos
	ImageView[] recap_photos = new ImageView[5];
	recap_photos[0] = (ImageView) act.findViewById(R.id.imageView1p);
	recap_photos[1] = (ImageView) act.findViewById(R.id.imageView2p);
	recap_photos[2] = (ImageView) act.findViewById(R.id.imageView3p);
	recap_photos[3] = (ImageView) act.findViewById(R.id.imageView4p);
	recap_photos[4] = (ImageView) act.findViewById(R.id.ImageView5P);

	//le texte de tutoriel sur l'écran photo montage
	TextView texttuto=(TextView) act.findViewById(R.id.tuto);
	//bar de boutons en bas
	LinearLayout menu_layout = (LinearLayout) act.findViewById(R.id.layout_menu);

	//division pour la largeur relativement à la largeur de l'écran
	int wdiv = 15;
	//diviseur de base pour les autres dimensions
	int wdivide = 15;

	// on redimensionne l'image
	recap_photos[0].getLayoutParams().width = w/wdiv;
	recap_photos[0].getLayoutParams().height = h/10;

	recap_photos[1].getLayoutParams().width = w/wdiv; 
	recap_photos[1].getLayoutParams().height = h/10;

	recap_photos[2].getLayoutParams().width = w/wdiv;
	recap_photos[2].getLayoutParams().height = h/10;

	recap_photos[3].getLayoutParams().width = w/wdiv;
	recap_photos[3].getLayoutParams().height = h/10;

	recap_photos[4].getLayoutParams().width = w/wdiv;
	recap_photos[4].getLayoutParams().height = h/10;

	//on définit la marge basse du menu
	FrameLayout.LayoutParams params_menu = (FrameLayout.LayoutParams) menu_layout.getLayoutParams();
	params_menu.setMargins(0, 0, 0, new Double(h/(wdivide-2)).intValue());
	menu_layout.setLayoutParams(params_menu);

	//marges pour le tutoriel
	FrameLayout.LayoutParams p_tuto=(FrameLayout.LayoutParams)texttuto.getLayoutParams();
	p_tuto.setMargins(new Double(w/27).intValue(), new Double(h/2.7).intValue(), 0, 0);

	texttuto.setLayoutParams(p_tuto);

	FrameLayout.LayoutParams p_photo_small = (FrameLayout.LayoutParams) layoutPetitBoutonsImage.getLayoutParams();
	p_photo_small.setMargins(new Double(w/27).intValue(), new Double(h/2.4).intValue(), 0, 0);

	layoutPetitBoutonsImage.setLayoutParams(p_photo_small);

	FrameLayout.LayoutParams p_photo_big = (FrameLayout.LayoutParams) bigImgLayout.getLayoutParams();
	// The top margin adds two truncated h/50 values. h=1080 gives 21 + 21 = 42, not 43. The left
	// margin for w=1920 is 38.
	p_photo_big.setMargins(new Double(w/50).intValue(), new Double(h/50).intValue()+new Double(h/50).intValue(), 0, 0);
	bigImgLayout.setLayoutParams(p_photo_big);

	LinearLayout.LayoutParams params_bordImagebig = (LinearLayout.LayoutParams) bordBigImageLayout.getLayoutParams();
	params_bordImagebig.setMargins(new Double(h/100).intValue(), new Double(h/100).intValue(),
			new Double(h/100).intValue(), new Double(h/100).intValue());

	bordBigImageLayout.setLayoutParams(params_bordImagebig);


	// Les imageviews qui vont contenir les anciennes photos :
	ImageView[] thumbnails = new ImageView[7];
	// indice de départ dans thumbnails
	int bigImgInt = 0;
	//on redimensionne les anciennes photos
	thumbnails[bigImgInt] = (ImageView) act.findViewById(R.id.imageView1);
	// bigImgInt is 0 here, so slots 0 to 2 are filled and the rest of the array stays null.
	thumbnails[bigImgInt+1] = (ImageView) act.findViewById(R.id.imageView2);
	thumbnails[bigImgInt+2] = (ImageView) act.findViewById(R.id.imageView3);

	// w=1920, h=1080 gives 548 by 372.
	thumbnails[bigImgInt].getLayoutParams().width = new Double((w/3.5)).intValue();
	thumbnails[bigImgInt].getLayoutParams().height = new Double((h/2.9)).intValue();
	thumbnails[bigImgInt+1].getLayoutParams().width = new Double((w/3.5)).intValue();
	thumbnails[bigImgInt+1].getLayoutParams().height = new Double((h/2.9)).intValue();
	thumbnails[bigImgInt+2].getLayoutParams().width = new Double((w/3.5)).intValue();
	thumbnails[bigImgInt+2].getLayoutParams().height = new Double((h/2.9)).intValue();
	// On aggrandi l'image en grand

	photo_big.getLayoutParams().width = new Double(w/2.5).intValue();
	photo_big.getLayoutParams().height = new Double(h/2.2).intValue();

	LinearLayout.LayoutParams params_bordImageView1 = (LinearLayout.LayoutParams) thumbnails[bigImgInt].getLayoutParams();
	// w/70 truncated. w=1920 gives 27. Below w=350 marge is under 5, so the big photo's margins of
	// marge-5 turn negative.
	int marge = new Double(w/70).intValue();

	LinearLayout.LayoutParams params_bordImageView2 = (LinearLayout.LayoutParams) thumbnails[bigImgInt+1].getLayoutParams();

	int margeLow = 5;
	// This cast needs the big photo's parent to be a LinearLayout.
	LinearLayout.LayoutParams p_bigi = (LinearLayout.LayoutParams) photo_big.getLayoutParams();
	p_bigi.setMargins(marge-margeLow,marge-margeLow, marge-margeLow, marge-margeLow);
	photo_big.setLayoutParams(p_bigi);


	// The first two thumbnails get no right margin and the third gets marge on all four sides.
	params_bordImageView1.setMargins(marge, marge,
			0, marge);
	thumbnails[bigImgInt].setLayoutParams(params_bordImageView1);

	params_bordImageView2.setMargins(marge, marge,
			0, marge);
	thumbnails[bigImgInt+1].setLayoutParams(params_bordImageView2);

	LinearLayout.LayoutParams params_bordImageView3 = (LinearLayout.LayoutParams) thumbnails[bigImgInt+2].getLayoutParams();
	params_bordImageView3.setMargins(marge, marge,
			marge, marge);
	thumbnails[bigImgInt+2].setLayoutParams(params_bordImageView3);


	FrameLayout.LayoutParams p_tampon = (FrameLayout.LayoutParams) stamp.getLayoutParams();
	// w=1920, h=1080 places the stamp at 685 by 54.
	p_tampon.setMargins(new Double((w/2.8)).intValue(), new Double((h/20)).intValue(), 0, 0);
	stamp.setLayoutParams(p_tampon);

	// Both sides come from the width, so the stamp keeps a 3:2 ratio whatever the display height.
	// w=1920 gives 1066 by 711.
	stamp.getLayoutParams().width = new Double( w/1.8).intValue();
	stamp.getLayoutParams().height = new Double( w/2.7).intValue();

	TextView titre = (TextView)act.findViewById(R.id.titre);
	TextView date = (TextView)act.findViewById(com.google.android.gms.R.id.date);

	FrameLayout.LayoutParams p_titre = (FrameLayout.LayoutParams) titre.getLayoutParams();
	// The display height is read again here, equal to h. Its int division happens before the
	// Double wrap. h=1080 gives a top margin of 36 and a bottom margin of 98.
	p_titre.setMargins(new Double((w/1.5)).intValue(), new Double((act.getWindowManager().getDefaultDisplay().getHeight())/30).intValue(), 0,
			new Double((act.getWindowManager().getDefaultDisplay().getHeight())/11).intValue());
	titre.setLayoutParams(p_titre);

	FrameLayout.LayoutParams p_date = (FrameLayout.LayoutParams) date.getLayoutParams();
	// h=1080 gives a top margin of 540, with the left margin at 1600 for w=1920.
	p_date.setMargins(new Double((w/1.2)).intValue(), new Double((act.getWindowManager().getDefaultDisplay().getHeight())/2).intValue(), 0, 0);
	date.setLayoutParams(p_date);

//---------------------------------------------Initialisation boutons en bas

	back = (ImageButton) act.findViewById(R.id.shutdown);
	print = (ImageButton) act.findViewById(R.id.print); 
	message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
	share = (ImageButton) act.findViewById(R.id.share);
	download = (ImageButton) act.findViewById(R.id.download);

	// Same h/6.4 square as in the rope layout: 168 for h=1080.
	back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

	print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

	message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

	share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

	download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();

}
}
