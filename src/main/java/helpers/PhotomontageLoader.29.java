package helpers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.sourceforge.beldarel.R;

/**
 * Sizes and places the views of the four-photo recap screen as fractions of the display size. Each
 * method overwrites every margin it sets, so calling one after the other is allowed.
 */
public class PhotomontageLoader {
	
	/**
	 * Must be set, with a content view holding every id looked up below, before either method
	 * runs. Both methods use it on their first line.
	 */
	Activity act;
	
	/**
	 * These stay null until one of the config methods has run.
	 */
	ImageButton back, print, message, share, download;
	
	
	/**
	 * Compared with config_recap_photo_4X, this variant removes the menu's bottom margin, gives
	 * the title bar a height/20 bottom margin, and uses shorter cells and a higher lower row.
	 */
	public void config_recap_photo_4X_white(){
		
		// All sizes below are raw pixels taken from the default display.
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		
		ImageView tampon = (ImageView)act.findViewById(R.id.tampon);
		LinearLayout layout_menu = (LinearLayout)act.findViewById(R.id.layout_menu);
		// The cast needs layout_menu's parent to be a FrameLayout, or it throws
		// ClassCastException. The same rule holds for tampon, the title bar and the petit layouts.
		FrameLayout.LayoutParams params_layout_menu = (FrameLayout.LayoutParams)layout_menu.getLayoutParams();
		// All four margins go back to 0, which clears a bottom margin left by
		// config_recap_photo_4X.
		params_layout_menu.setMargins(0, 0, 0, 0);
		layout_menu.setLayoutParams(params_layout_menu);
		
		
		FrameLayout.LayoutParams param_tampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// height/17 is integer division, so it truncates before new Double: height 1920 gives 112.
		// The width/2.5 lines divide as double and truncate only in intValue(): width 1080 gives
		// 432.
		param_tampon.setMargins(0, 0, 0, new Double(height/17).intValue());
		tampon.setLayoutParams(param_tampon);
		// These writes go into the params object already attached to tampon, so it becomes a
		// square of width/2.5 on each side.
		tampon.getLayoutParams().width = new Double(width/2.5).intValue();
		tampon.getLayoutParams().height = new Double(width/2.5).intValue();
		
		//GESTION DE LA BARRE DE TITRE
		LinearLayout barreNoire_titre = (LinearLayout)act.findViewById(R.id.barreNoire_titre);
		barreNoire_titre.getLayoutParams().height = new Double(height/13).intValue();
		FrameLayout.LayoutParams paramLayout_barreNoire_titre = (FrameLayout.LayoutParams) barreNoire_titre.getLayoutParams();
		paramLayout_barreNoire_titre.setMargins(0, 0, 0, new Double(height/20).intValue());
		barreNoire_titre.setLayoutParams(paramLayout_barreNoire_titre);
		//FIN BLOCK
		
		
		ImageView iv1 = (ImageView)act.findViewById(R.id.imageView1);
		ImageView iv2 = (ImageView)act.findViewById(R.id.imageView2);
		ImageView iv3 = (ImageView)act.findViewById(R.id.imageView3);
		ImageView iv4 = (ImageView)act.findViewById(R.id.imageView4);
		// Each photo cell is width/2.2 by height/2.6, truncated: 1080x1920 gives 490 by 738.
		iv1.getLayoutParams().width = new Double(width/2.2).intValue();
		iv1.getLayoutParams().height = new Double(height/2.6).intValue();
		iv2.getLayoutParams().width = new Double(width/2.2).intValue();
		iv2.getLayoutParams().height = new Double(height/2.6).intValue();
		iv3.getLayoutParams().width = new Double(width/2.2).intValue();
		iv3.getLayoutParams().height = new Double(height/2.6).intValue();
		iv4.getLayoutParams().width = new Double(width/2.2).intValue();
		iv4.getLayoutParams().height = new Double(height/2.6).intValue();
		
		//get layout params
		LinearLayout.LayoutParams paramsImg1 = (LinearLayout.LayoutParams) iv1.getLayoutParams();
		// The cast above needs each image's parent to be a LinearLayout. All four sides use
		// height/50, the horizontal ones too: height 1920 gives 38.
		paramsImg1.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv1.setLayoutParams(paramsImg1);
		
		LinearLayout.LayoutParams paramsImg2 = (LinearLayout.LayoutParams) iv2.getLayoutParams();
		paramsImg2.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv2.setLayoutParams(paramsImg2);
		
		LinearLayout.LayoutParams paramsImg3 = (LinearLayout.LayoutParams) iv3.getLayoutParams();
		paramsImg3.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv3.setLayoutParams(paramsImg3);
		
		LinearLayout.LayoutParams paramsImg4 = (LinearLayout.LayoutParams) iv4.getLayoutParams();
		paramsImg4.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv4.setLayoutParams(paramsImg4);
		
		//PETITES IMAGES
		LinearLayout linearPetit1 = (LinearLayout)act.findViewById(R.id.petit1);
		LinearLayout linearPetit2 = (LinearLayout)act.findViewById(R.id.petit2);
		LinearLayout linearPetit3 = (LinearLayout)act.findViewById(R.id.petit3);
		LinearLayout linearPetit4 = (LinearLayout)act.findViewById(R.id.petit4);
		
		FrameLayout.LayoutParams paramslinearPetit1 = (FrameLayout.LayoutParams) linearPetit1.getLayoutParams();
		// The top offset is (height/15)/2 in integer steps: 1920 gives 128, then 64.
		paramslinearPetit1.setMargins(0, new Double(height/15).intValue()/2, 0, 0);
		linearPetit1.setLayoutParams(paramslinearPetit1);
		
		FrameLayout.LayoutParams paramslinearPetit2 = (FrameLayout.LayoutParams) linearPetit2.getLayoutParams();
		// width/2.05 is slightly under half the width, so the right column starts just past the
		// middle: 1080 gives 526.
		paramslinearPetit2.setMargins(new Double(width/2.05).intValue(), new Double(height/15).intValue()/2, 0, 0);
		linearPetit2.setLayoutParams(paramslinearPetit2);
		
		FrameLayout.LayoutParams paramslinearPetit3 = (FrameLayout.LayoutParams) linearPetit3.getLayoutParams();
		// The lower row starts height/2.3 from the top: 1920 gives 834.
		paramslinearPetit3.setMargins(new Double(width/2.05).intValue(), new Double(height/2.3).intValue(), 0, 0);
		linearPetit3.setLayoutParams(paramslinearPetit3);
		
		FrameLayout.LayoutParams paramslinearPetit4 = (FrameLayout.LayoutParams) linearPetit4.getLayoutParams();
		paramslinearPetit4.setMargins(0, new Double(height/2.3).intValue(), 0, 0);
		linearPetit4.setLayoutParams(paramslinearPetit4);
		
		//IMAGE BUTTONS
		back = (ImageButton)act.findViewById(R.id.shutdown);
		print = (ImageButton)act.findViewById(R.id.print);
		// This id comes from the Material library's R, not the app's. The layout must use that id,
		// or findViewById returns null and the sizing below throws.
		message = (ImageButton)act.findViewById(com.google.android.material.R.id.message);
		share = (ImageButton)act.findViewById(R.id.share);
		download = (ImageButton)act.findViewById(R.id.download);
		
		// This recomputes the same display width held in width. Every button is a square of
		// width/6.4: 1080 gives 168.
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
	
	
	/**
	 * Uses the same views as the white variant but different proportions: menu bottom margin
	 * height/23, cells height/2.4, rows at (height/17)/2 and height/2.2.
	 */
	public void config_recap_photo_4X(){

		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		
		ImageView tampon = (ImageView)act.findViewById(R.id.tampon);
		LinearLayout layout_menu = (LinearLayout)act.findViewById(R.id.layout_menu);
		FrameLayout.LayoutParams params_layout_menu = (FrameLayout.LayoutParams)layout_menu.getLayoutParams();
		params_layout_menu.setMargins(0, 0, 0, new Double(height/23).intValue());
		layout_menu.setLayoutParams(params_layout_menu);
		
		
		FrameLayout.LayoutParams param_tampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// tampon is moved right by width/13 and up by height/6: 1080x1920 gives 83 and 320.
		param_tampon.setMargins(new Double(width/13).intValue(), 0, 0, new Double(height/6).intValue());
		tampon.setLayoutParams(param_tampon);
		tampon.getLayoutParams().width = new Double(width/2.5).intValue();
		tampon.getLayoutParams().height = new Double(width/2.5).intValue();
		
		
		//GESTION DE LA BARRE DE TITRE
		LinearLayout barreNoire_titre = (LinearLayout)act.findViewById(R.id.barreNoire_titre);
		barreNoire_titre.getLayoutParams().height = new Double(height/13).intValue();
		FrameLayout.LayoutParams paramLayout_barreNoire_titre = (FrameLayout.LayoutParams) barreNoire_titre.getLayoutParams();
		// No margin is set here, so the title bar keeps the margins it already has. That includes
		// the height/20 bottom margin if the white variant ran earlier on this view.
		barreNoire_titre.setLayoutParams(paramLayout_barreNoire_titre);
		//FIN BLOCK
		
		
		
		ImageView iv1 = (ImageView)act.findViewById(R.id.imageView1);
		ImageView iv2 = (ImageView)act.findViewById(R.id.imageView2);
		ImageView iv3 = (ImageView)act.findViewById(R.id.imageView3);
		ImageView iv4 = (ImageView)act.findViewById(R.id.imageView4);
		iv1.getLayoutParams().width = new Double(width/2.2).intValue();
		iv1.getLayoutParams().height = new Double(height/2.4).intValue();
		iv2.getLayoutParams().width = new Double(width/2.2).intValue();
		iv2.getLayoutParams().height = new Double(height/2.4).intValue();
		iv3.getLayoutParams().width = new Double(width/2.2).intValue();
		iv3.getLayoutParams().height = new Double(height/2.4).intValue();
		iv4.getLayoutParams().width = new Double(width/2.2).intValue();
		iv4.getLayoutParams().height = new Double(height/2.4).intValue();
		
		//get layout params
		LinearLayout.LayoutParams paramsImg1 = (LinearLayout.LayoutParams) iv1.getLayoutParams();
		paramsImg1.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv1.setLayoutParams(paramsImg1);
		
		LinearLayout.LayoutParams paramsImg2 = (LinearLayout.LayoutParams) iv2.getLayoutParams();
		paramsImg2.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv2.setLayoutParams(paramsImg2);
		
		LinearLayout.LayoutParams paramsImg3 = (LinearLayout.LayoutParams) iv3.getLayoutParams();
		paramsImg3.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv3.setLayoutParams(paramsImg3);
		
		LinearLayout.LayoutParams paramsImg4 = (LinearLayout.LayoutParams) iv4.getLayoutParams();
		paramsImg4.setMargins(new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue(), new Double(height/50).intValue());
		iv4.setLayoutParams(paramsImg4);
		
		
		//PETITES IMAGES
		LinearLayout linearPetit1 = (LinearLayout)act.findViewById(R.id.petit1);
		LinearLayout linearPetit2 = (LinearLayout)act.findViewById(R.id.petit2);
		LinearLayout linearPetit3 = (LinearLayout)act.findViewById(R.id.petit3);
		LinearLayout linearPetit4 = (LinearLayout)act.findViewById(R.id.petit4);
		
		FrameLayout.LayoutParams paramslinearPetit1 = (FrameLayout.LayoutParams) linearPetit1.getLayoutParams();
		paramslinearPetit1.setMargins(0, new Double(height/17).intValue()/2, 0, 0);
		linearPetit1.setLayoutParams(paramslinearPetit1);
		
		FrameLayout.LayoutParams paramslinearPetit2 = (FrameLayout.LayoutParams) linearPetit2.getLayoutParams();
		paramslinearPetit2.setMargins(new Double(width/2.05).intValue(), new Double(height/17).intValue()/2, 0, 0);
		linearPetit2.setLayoutParams(paramslinearPetit2);
		
		FrameLayout.LayoutParams paramslinearPetit3 = (FrameLayout.LayoutParams) linearPetit3.getLayoutParams();
		// height/2.2 places the lower row at 872 for height 1920.
		paramslinearPetit3.setMargins(new Double(width/2.05).intValue(), new Double(height/2.2).intValue(), 0, 0);
		linearPetit3.setLayoutParams(paramslinearPetit3);
		
		FrameLayout.LayoutParams paramslinearPetit4 = (FrameLayout.LayoutParams) linearPetit4.getLayoutParams();
		paramslinearPetit4.setMargins(0, new Double(height/2.2).intValue(), 0, 0);
		linearPetit4.setLayoutParams(paramslinearPetit4);
		
		
		//IMAGE BUTTONS
		back = (ImageButton)act.findViewById(R.id.shutdown);
		print = (ImageButton)act.findViewById(R.id.print);
		message = (ImageButton)act.findViewById(com.google.android.material.R.id.message);
		share = (ImageButton)act.findViewById(R.id.share);
		download = (ImageButton)act.findViewById(R.id.download);
		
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
