package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Screen for placing and resizing the elements of a photo recap layout; the size chosen for the
 * first stamp is stored in the default shared preferences.
 */
public class EditRecapPhotoV2 extends Activity {

	ImageButton resizeRH;
	ImageButton resizeRV;
	ImageButton resizeBH;
	ImageButton resizeBV;

	ImageView tampon;
	ImageView tampon_2;
	TextView titre;
	TextView titre_2;
	private TextView date_2;
	private TextView date;

	ImageView tampon3 = null;
	ImageView tampon4 = null;
	LinearLayout barreNoire_titre = null;
	LinearLayout layout_petits_boutonsimage = null;

	LinearLayout Petit1 = null;
	LinearLayout Petit2 = null;
	LinearLayout Petit3 = null;
	LinearLayout Petit4 = null;

	/**
	 * -1 means no view is selected; InitBorders maps each code (1, 2, 3 to 22, 33 to 38) to one
	 * view.
	 */
	public int object_selected = -1; // numero de la vue actuellement selectionnee

	LinearLayout LayoutBigImage = null;
	LinearLayout Layout4Image = null;
	LinearLayout Layout4Image_2 = null;

	LinearLayout Petit1_2 = null;
	LinearLayout Petit2_2 = null;
	LinearLayout Petit3_2 = null;
	LinearLayout Petit4_2 = null;
	
	LinearLayout ropeLin = null;
	LinearLayout pince1 = null;
	LinearLayout pince2 = null;
	LinearLayout pince3 = null;
	LinearLayout pince4 = null;
	LinearLayout pincevide = null;

	Activity act = null;

	LinearLayout Horizontallinearlayout;
	TextView tuto;

	/**
	 * Cadre rectangulaire dessine autour d'une vue.
	 */
	public class Border extends Drawable {
		/**
		 * Set by onBoundsChange; draw() uses whatever rectangle was last given.
		 */
		public Rect bounds_rect;
		public Paint paint;

		public Border(int color, int strokeWidth) {
			paint = new Paint();
			paint.setColor(color);
			paint.setStrokeWidth(strokeWidth);
			// The stroke is centered on the rectangle edge, so on view-sized bounds half of its
			// width falls outside.
			paint.setStyle(Paint.Style.STROKE);
		}

		@Override
		public void onBoundsChange(Rect bounds_rect) {
			this.bounds_rect = bounds_rect;
		}

		@Override
		public void draw(Canvas canvas) {
			canvas.drawRect(bounds_rect, paint);
		}

		@Override
		public int getOpacity() {
			// 0 is PixelFormat.UNKNOWN.
			return 0;
		}

		/**
		 * Alpha and color filter are ignored, so the color fixed in the constructor is always the
		 * one drawn.
		 */
		@Override
		public void setAlpha(int alpha) {
		}

		@Override
		public void setColorFilter(ColorFilter filter) {
		}
	}

	/**
	 * Sauve la taille mise a jour du tampon dans les preferences
	 */
	private void saveChanges() {
		Log.i("EditRecapPhotoV2","================ SAVE ==================");
		int tampon_position_x = (int) tampon.getX();
		int tampon_position_y = (int) tampon.getY();
		int screen_width = act.getWindowManager().getDefaultDisplay()
				.getWidth();
		int screen_height = act.getWindowManager().getDefaultDisplay()
				.getHeight();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(act);

		int h_layout = sharedPreferences.getInt("tampon1_left_margin", 0);
		int h_layout2 = sharedPreferences.getInt("tampon1_right_margin", 0);
		int h_layout3 = sharedPreferences.getInt("tampon1_bottom_margin", 0);
		int h_layout4 = sharedPreferences.getInt("tampon1_top_margin", 0);

		/** Recuperation des valeurs de l'image originales **/

		int h_width = sharedPreferences.getInt("tampon1_resize_width", 0);
		// Stored size of the first stamp; 0 when never saved.
		int h_height = sharedPreferences.getInt("tampon1_resize_height", 0);


		/** Recuperation des valeurs de l'image mise a jour X/Y **/
		int h_width_update = sharedPreferences.getInt("tampon1_resize_width_updated", 0);
		// 0 here means "no change" for that axis.
		int h_height_update = sharedPreferences.getInt("tampon1_resize_height_updated", 0);


		// Width and height are written independently: updated width 0 and updated height 480
		// overwrite only the stored height. Margins, position and screen size are only read or
		// logged here.
		SharedPreferences.Editor h_edit = sharedPreferences.edit();

		Log.i("EditRecapPhotoV2","tampon1_resize_width_updated="+h_width_update);


		Log.i("EditRecapPhotoV2","tampon1_resize_width="+h_width);

		Log.i("EditRecapPhotoV2","tampon_height="+h_height_update);
		Log.i("EditRecapPhotoV2","tampon1_resize_height="+h_height);

		// Sauve nouvelle taille
		if (h_width_update != 0)
			h_edit.putInt("tampon1_resize_width", h_width_update);  /** Si les valeurs updated sont a 0, alors on ne prend pas en compte. **/
		if (h_height_update != 0)
			h_edit.putInt("tampon1_resize_height", h_height_update);


		Log.i("EditRecapPhotoV2","screen_width="+screen_width);
		Log.i("EditRecapPhotoV2","tampon_position_x="+tampon_position_x);

		// commit() writes synchronously on the calling thread before returning.
		h_edit.commit();
	}

	public void restartActivity() {
		Toast.makeText(getApplicationContext(),
				getApplicationContext().getResources().getString(R.string.edit_ok), Toast.LENGTH_LONG).show();
		// Relaunches this screen with the intent that started it, plus a "refresh" extra.
		Intent intent = getIntent();
		Bundle b = new Bundle();
		b.putString("refresh", "");
		intent.putExtras(b);
		startActivity(intent);
	}

	/**
	 * Clears the selection frame of the selected view, hides the toolbar and reattaches a touch
	 * listener to every existing view. The selection goes back to -1 on the first match, so at
	 * most one frame is cleared per call.
	 */
	public void InitBorders() {
		// Toujours visible
		resizeRH.setVisibility(View.VISIBLE);
		resizeRV.setVisibility(View.VISIBLE);
		resizeBH.setVisibility(View.VISIBLE);
		resizeBV.setVisibility(View.VISIBLE);

		if (object_selected == 1) {
			// A transparent frame replaces whatever background the view had.
			tampon.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (tampon != null)
			initTouchListener(tampon, "tampon1");

			// The null check above guards only the previous line; this block runs in every case.
			if (object_selected == 38) {
				tuto.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
				Horizontallinearlayout.setVisibility(View.GONE);
				object_selected = -1;
			}
			if (tuto != null)
				initTouchListener(tuto, "tuto");
			
			if (object_selected == 37) {
				layout_petits_boutonsimage.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
				Horizontallinearlayout.setVisibility(View.GONE);
				object_selected = -1;
			}
			if (layout_petits_boutonsimage != null)
				initTouchListener(layout_petits_boutonsimage, "layout_petits_boutonsimage");

			// Codes are not in field order: 14 and 15 are tampon3 and tampon4, 16 to 22 are the
			// black title bar, the rope and the clips.
			if (object_selected == 15) {
			tampon4.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (tampon4 != null)
			initTouchListener(tampon4, "tampon4");
		
		if (object_selected == 14) {
			tampon3.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (tampon3 != null)
			initTouchListener(tampon3, "tampon3");
		
		if (object_selected == 2) {
			tampon_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (tampon_2 != null)
			initTouchListener(tampon_2, "tampon2");	
		
		if (object_selected == 3) {
			titre.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		// Titles and the first date become movable only when there is no black title bar; the
		// second date is always movable.
		if (titre != null && barreNoire_titre==null)
			initTouchListener(titre, "titre1");
		
		if (object_selected == 4) {
			titre_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (titre_2 != null && barreNoire_titre==null)
			initTouchListener(titre_2, "titre2");
		
		if (object_selected == 5) {
			date.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (date != null && barreNoire_titre==null)
			initTouchListener(date, "date1");
		
		if (object_selected == 6) {
			date_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (date_2 != null)
			initTouchListener(date_2, "date2");

		if (object_selected == 7) {
			Layout4Image.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Layout4Image != null)
			initTouchListener(Layout4Image, "Layout4Image1");

		if (object_selected == 8) {
			Layout4Image_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Layout4Image_2 != null)
			initTouchListener(Layout4Image_2, "Layout4Image2");

		if (object_selected == 9) {
			LayoutBigImage.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (LayoutBigImage != null)
			initTouchListener(LayoutBigImage, "LayoutBigImage");

		if (object_selected == 10) {
			Petit1.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit1 != null)
			initTouchListener(Petit1, "Petit1");

		if (object_selected == 11) {
			Petit2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit2 != null)
			initTouchListener(Petit2, "Petit2");

		if (object_selected == 12) {
			Petit3.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit3 != null)
			initTouchListener(Petit3, "Petit3");

		if (object_selected == 13) {
			Petit4.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit4 != null)
			initTouchListener(Petit4, "Petit4");

		// 33 to 36 are the second set of small cells.
		if (object_selected == 33) {
			Petit1_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit1_2 != null)
			initTouchListener(Petit1_2, "Petit1_2");

		if (object_selected == 34) {
			Petit2_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit2_2 != null)
			initTouchListener(Petit2_2, "Petit2_2");

		if (object_selected == 35) {
			Petit3_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit3_2 != null)
			initTouchListener(Petit3_2, "Petit3_2");

		if (object_selected == 36) {
			Petit4_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit4_2 != null)
			initTouchListener(Petit4_2, "Petit4_2");

		if (object_selected == 19) {
			pince1.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (pince1 != null)
			initTouchListener(pince1, "pince1");

		if (object_selected == 20) {
			pince2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (pince2 != null)
			initTouchListener(pince2, "pince2");

		if (object_selected == 21) {
			pince3.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (pince3 != null)
			initTouchListener(pince3, "pince3");

		if (object_selected == 22) {
			pince4.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (pince4 != null)
			initTouchListener(pince4, "pince4");

		if (object_selected == 18) {
			pincevide.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (pincevide != null)
			initTouchListener(pincevide, "pincevide");

		if (object_selected == 17) {
			ropeLin.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (ropeLin != null)
			initTouchListener(ropeLin, "ropeLin");

		// The black title bar has its own listener and takes the place of the individual titles.
		if (object_selected == 16) {
			barreNoire_titre.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (barreNoire_titre != null)
			initTouchListener(barreNoire_titre, "barreNoire_titre");

	}

	public void clickedPreviousPage(View view) {
		/**
		 * Retour a la page precedente : Main si on vient de l'accueil, sinon les preferences.
		 */
		Bundle b = act.getIntent().getExtras();
		// Only the presence of "provenance_home" counts, not its value.
		if (b == null || !b.containsKey("provenance_home")) {
			startActivity(new Intent(getApplicationContext(), MyPreferenceFragment.class));
		} else {// venu de main !
			// Request code 0.
			startActivityForResult(new Intent(getApplicationContext(), Main.class), 0);
		}
	}

    // Chaque petit bouton declenche le meme traitement de groupe
    public void clickedOnSamll1(View v) {
        leGroupePetitsClick();


    }

	public void clickedOnSamll2(View v) {
      leGroupePetitsClick();

	}

	public void clickedOnSamll3(View v) {
        leGroupePetitsClick();

	}

	public void clickedOnSamll4(View v) {
        leGroupePetitsClick();
	}

	public void clickedOnSamll5(View v) {
        leGroupePetitsClick();
	}

	private String getSaveLocation() {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to "photoboothMini" when the preference was never set.
		return sharedPrefs.getString("preference_save_location", "photoboothMini");
	}

	/**
	 * Public DCIM folder on external storage; static so it can be used without an instance.
	 */
	static File getBaseFolder()  {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}
}
