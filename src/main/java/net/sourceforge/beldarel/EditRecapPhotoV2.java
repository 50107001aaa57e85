/*
 * Lets the user move the elements of the recap photo sheet by dragging them, and stores each move
 * as margin offsets in the default SharedPreferences. onCreate loads the template layout, shows
 * the printed title and date, and applies the saved offsets through applyMargins. It then posts
 * InitBorders, which records each view's position after layout and attaches a drag listener to it.
 * When a drag ends, the distance from the recorded start is added to the element's
 * _left/_right/_top/_bottom_margin key and the activity relaunches itself, so the sheet is rebuilt
 * from the stored offsets. A pinch flag blocks dragging, and a green Border with the toolbar marks
 * the selected group.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.HashMap;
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
import android.widget.Toast;
import java.io.File;
import android.graphics.Matrix;
import android.os.Build;
import android.view.MotionEvent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import com.nostra13.universalimageloader.core.ImageLoader;
import helpers.PhotomontageLoader;

public class EditRecapPhotoV2 extends Activity  {
	
	/**
	 * Selection codes stored in object_selected; InitBorders compares against them to clear the
	 * highlight of the selected element, and -1 means nothing is selected. The values are distinct
	 * but not contiguous, so new codes must not reuse any existing number.
	 */
	public static final int pincevide_selected = 18;
	public static final int pince1_selected = 19;
	public static final int pince2_selected = 20;
	public static final int pince3_selected = 21;
	public static final int pince4_selected = 22;
	public static final int ropeLin_selected = 17;
	public static final int barreNoire_titre_selected = 16;
	public static final int LayoutBigImage_selected = 9;//Grande Image
	
	public static final int Layout4Image1_selected = 7;
	public static final int Layout4Image2_selected = 8;
	public static final int layout_petits_boutonsimage_selected = 37; 
	
	
	public static final int tampon1_selected = 1;
	public static final int tampon2_selected = 2;
	public static final int tampon3_selected = 14;
	public static final int tampon4_selected = 15;
	public static final int date1_selected = 5;
	public static final int date2_selected = 6;
	public static final int tuto_selected = 38;
	
	public static final int titre1_selected = 3;
	public static final int titre2_selected = 4;
	
	
	
	
	
	public static final int Petit1_selected = 10;
	public static final int Petit1_2_selected = 33;
	public static final int Petit2_selected =  11;
	public static final int Petit2_2_selected =  34;
	public static final int Petit3_selected =  12;
	public static final int Petit3_2_selected =  35;
	public static final int Petit4_selected =  13;
	public static final int Petit4_2_selected =  36;
	
	

	
	private static final String TAG = "EditRecapPhotoV2";
	
	/**
	 * Holds the preference key prefix of one draggable view and the X/Y it had when its listener
	 * was attached; ACTION_UP measures the drag from these start coordinates.
	 */
	private static class TouchObject {
			
		String nom;
		float posX;
		float posY;
		
		public TouchObject(String nom, float posX, float posY){
			this.nom=nom;
			this.posX=posX;
			this.posY=posY;
			
		}
		
		public String getNom(){
			return nom;
		}
		
	}
	
	/**
	 * Maps a view's resource entry name (e.g. "petit1") to its TouchObject, whose nom (e.g.
	 * "Petit1") is the prefix of the preference keys; the touch listener looks views up here by
	 * entry name.
	 */
	HashMap<String, TouchObject> preferenceKeys = new HashMap<String, TouchObject>();
	
	
	
	
	
	private Bitmap bitmapscreen;
	
	/**
	 * Holds one of the *_selected codes, or -1; InitBorders resets it to -1 after clearing that
	 * element's border.
	 */
	public int object_selected = -1;
	public boolean etat;
	LinearLayout LayoutBigImage = null;
	LinearLayout barreNoire_titre = null;
	LinearLayout layout_petits_boutonsimage = null;
	LinearLayout Petit1 = null;
	LinearLayout Petit2 = null;
	LinearLayout Petit3 = null;
	LinearLayout Petit4 = null;
	
	
	
	LinearLayout Petit1_2 = null;
	LinearLayout Petit2_2 = null;
	LinearLayout Petit3_2 = null;
	LinearLayout Petit4_2 = null;
	ImageView tampon3 = null;
	ImageView tampon4 = null;
	LinearLayout ropeLin = null;
	LinearLayout pince1 = null;
	LinearLayout pince2 = null;
	LinearLayout pince3 = null;
	LinearLayout pince4 = null;
	LinearLayout pincevide = null;
	
	
	
	String photo1 = "@null";
	String photo2 = "@null";
	String photo3 = "@null";
	String photo4 = "@null";
	String photo5 = "@null";
	
	
	boolean print_auto_begin = false;
	boolean no_print_auto = false;
	boolean test_design = false;
	 
	private String from;
	private String subject;
	private String body;
	private String to;
	
	 private String name;
	 private String password;
	 
	 private Runnable runnable;
	 
	 /**
	  * True from the start of a pinch until 500 ms after it ends (see resetFlag); while set,
	  * ACTION_MOVE does not move the view.
	  */
	 private boolean pinchToZoom;
	
	/**
	 * Product of all pinch scale steps, clamped to the range 0.5 to 2.0 by ScaleListener.onScale.
	 */
	private float mScaleFactor = 1.0f;
	
	/**
	 * Created on the thread that builds the activity, so resetFlag's delayed runnable runs on that
	 * thread; ACTION_UP clears every pending runnable on this handler.
	 */
	private Handler mHandler = new Handler();
	
	private String mPath;
	
	
	
	private TextView titre_page;
	private TextView date;
	private TextView date_2;
	TextView titre_2;
	TextView titre;
	TextView tuto;
	ImageView feu1;
	ImageView feu2;
	ImageView feu3;
	ImageView feu4;
	ImageView feu5;
	
	
	ImageView tampon;
	ImageView tampon_2;
	
	
	ImageLoader imageloader;
	
	ImageView imageView005;
	
	RelativeLayout conteneur;
	FrameLayout frame;
	
	private ScaleGestureDetector mScaleGestureDetectorZoomInOut;
	private float view_choosed_start_x;
	private float view_choosed_start_y;
	/**
	 * Toolbar inflated from edit_recap_toolbar and added over the sheet in onCreate;
	 * leGroupePetitsClick shows it, and InitBorders hides it when it clears a selection.
	 */
	LinearLayout Horizontallinearlayout;
    LinearLayout LinearLayout005;
    LinearLayout Layout4Image;
    LinearLayout Layout4Image_2;
    LinearLayout linearlayout1p;
    LinearLayout linearlayout2p;
    LinearLayout linearlayout3p;
    LinearLayout linearlayout4p;
    LinearLayout linearlayout5p;
	Bitmap bitmap1;
	Bitmap bitmap2;
	Bitmap bitmap3;
	Bitmap bitmap4;
	ImageView imageView1;
	ImageView imageView2;
	ImageView imageView3;
	ImageView imageView4;
	ImageView imageView5;
	ImageView imageViewBig;
 	
	ImageView imageView1_2;
	ImageView imageView2_2;
	ImageView imageView3_2;
	ImageView imageView4_2;
	
	ImageButton imageView11;
	ImageButton imageView22;
	ImageButton imageView33;
	ImageButton imageView44;
	ImageButton imageView55;
	
	ImageButton rotation1;
    ImageButton rotation2;
    ImageButton haut;
    ImageButton bas;
    ImageButton gauche;
    ImageButton droit;
    ImageButton resizeRV;
    ImageButton resizeRH;
    ImageButton resizeBV;
    ImageButton resizeBH;
    private ImageButton vue;
    ImageButton download;
    ImageButton print;
    ImageButton share;
    ImageButton back;
    
	
	ImageButton message;
	/**
	 * Orientation fixe pour toute la feuille 
	 * l'orientationchange une fois ne doit pas être détecté dans le prochain, on garde l'orientation du départ
	 */
	private int orienta;
	 
	private boolean option_download;
	 private boolean option_print;
	 private boolean option_share;
	 private boolean option_mail;
	 private boolean option_stamp;
	 private boolean option_stamp_custom;
	
	ProgressBar progressBar1;
	 Bitmap orientedBitmap1;
	 Bitmap orientedBitmap2;
	 Bitmap orientedBitmap3;
	 Bitmap orientedBitmap4;
	 Bitmap orientedBitmap5;
	
	
	Activity sechage;
	 Activity act;
	 
	 int pince1_visibility; 
		int pince2_visibility; 
		int pince3_visibility; 
		int pince4_visibility; 
		int pincevide_visibility;
		int layout_petits_boutonsimage_visibility;
		float layout_petits_boutonsimage_rotation_base;
		int layout_petits_boutonsimage_left_margin_base;
		int layout_petits_boutonsimage_right_margin_base;
		int layout_petits_boutonsimage_bottom_margin_base;
		int layout_petits_boutonsimage_top_margin_base;
		int barreNoire_titre_visibility;
		int tuto_visibility;
		int tuto_bottom_margin_base;
		int tuto_top_margin_base;
		int tuto_right_margin_base;
		int tuto_left_margin_base;
		float tuto_rotation_base;
		int tampon1_visibility;
		float tampon1_rotation_base;
		int tampon1_width_base;
		int tampon1_height_base;
		int tampon1_left_margin_base;
		int tampon1_right_margin_base;
		int tampon1_bottom_margin_base;
		int tampon1_top_margin_base;
		int pince1_height_base;
		int pince1_width_base;
		float pince1_rotation_base;
		int pince1_left_margin_base;
		int pince1_right_margin_base;
		int pince1_bottom_margin_base;
		int pince1_top_margin_base;
		int pince2_height_base;
		int pince2_width_base;
		float pince2_rotation_base;
		int pince2_left_margin_base;
		int pince2_right_margin_base;
		int pince2_bottom_margin_base;
		int pince2_top_margin_base;
		int pince3_height_base;
		int pince3_width_base;
		float pince3_rotation_base;
		int pince3_left_margin_base;
		int pince3_right_margin_base;
		int pince3_bottom_margin_base;
		int pince3_top_margin_base;
		int pince4_height_base;
		int pince4_width_base;
		float pince4_rotation_base;
		int pince4_left_margin_base;
		int pince4_right_margin_base;
		int pince4_bottom_margin_base;
		int pince4_top_margin_base;
		int pincevide_height_base;
		int pincevide_width_base;
		float pincevide_rotation_base;
		int pincevide_left_margin_base;
		int pincevide_right_margin_base;
		int pincevide_bottom_margin_base;
		int pincevide_top_margin_base;
		int tampon2_visibility;
		int tampon3_visibility;
		int tampon4_visibility;
		float tampon2_rotation_base;
		int tampon2_width_base;
		int tampon2_height_base;
		int tampon2_left_margin_base;
		int tampon2_right_margin_base;
		int tampon2_bottom_margin_base;
		int tampon2_top_margin_base;
		float tampon3_rotation_base;
		int tampon3_width_base;
		int tampon3_height_base;
		int tampon3_left_margin_base;
		int tampon3_right_margin_base;
		int tampon3_bottom_margin_base;
		int tampon3_top_margin_base;
		float tampon4_rotation_base;
		int tampon4_width_base;
		int tampon4_height_base;
		int tampon4_left_margin_base;
		int tampon4_right_margin_base;
		int tampon4_bottom_margin_base;
		int tampon4_top_margin_base;
		float barreNoire_titre_rotation_base;
		int barreNoire_titre_width_base;
		int barreNoire_titre_height_base;
		int barreNoire_titre_left_margin_base;
		int barreNoire_titre_right_margin_base;
		int barreNoire_titre_bottom_margin_base;
		int barreNoire_titre_top_margin_base;
		int titre1_visibility;
		float titre1_rotation_base;
		int titre1_width_base;
		int titre1_height_base;
		int titre1_left_margin_base;
		int titre1_right_margin_base;
		int titre1_bottom_margin_base;
		int titre1_top_margin_base;
		int titre2_visibility;
		float titre2_rotation_base;
		int titre2_width_base;
		int titre2_height_base;
		int titre2_left_margin_base;
		int titre2_right_margin_base;
		int titre2_bottom_margin_base;
		int titre2_top_margin_base;
		int ropeLin_visibility;
		float ropeLin_rotation_base;
		int ropeLin_width_base;
		int ropeLin_height_base;
		int ropeLin_left_margin_base;
		int ropeLin_right_margin_base;
		int ropeLin_bottom_margin_base;
		int ropeLin_top_margin_base;
		float date1_rotation_base;
		int date1_width_base;
		int date1_height_base;
		int date1_left_margin_base;
		int date1_right_margin_base;
		int date1_bottom_margin_base;
		int date1_top_margin_base;
		float date2_rotation_base;
		int date2_width_base;
		int date2_height_base;
		int date2_left_margin_base;
		int date2_right_margin_base;
		int date2_bottom_margin_base;
		int date2_top_margin_base;
		float Layout4Image1_rotation_base;
		int Layout4Image1_width_base;
		int Layout4Image1_height_base;
		int Layout4Image1_left_margin_base;
		int Layout4Image1_right_margin_base;
		int Layout4Image1_bottom_margin_base;
		int Layout4Image1_top_margin_base;
		float Layout4Image2_rotation_base;
		int Layout4Image2_width_base;
		int Layout4Image2_height_base;
		int Layout4Image2_left_margin_base;
		int Layout4Image2_right_margin_base;
		int Layout4Image2_bottom_margin_base;
		int Layout4Image2_top_margin_base;
		float LayoutBigImage_rotation_base;
		int LayoutBigImage_width_base;
		int LayoutBigImage_height_base;
		int LayoutBigImage_left_margin_base;
		int LayoutBigImage_right_margin_base;
		int LayoutBigImage_bottom_margin_base;
		int LayoutBigImage_top_margin_base;
		float Petit1_rotation_base;
		int Petit1_width_base;
		int Petit1_width_border_base;
		int Petit1_height_base;
		int Petit1_height_bordder_base;
		int Petit1_left_margin_base;
		int Petit1_right_margin_base;
		int Petit1_bottom_margin_base;
		int Petit1_top_margin_base;
		float Petit2_rotation_base;
		int Petit2_width_base;
		int Petit2_width_border_base;
		int Petit2_height_base;
		int Petit2_height_bordder_base;
		int Petit2_left_margin_base;
		int Petit2_right_margin_base;
		int Petit2_bottom_margin_base;
		int Petit2_top_margin_base;
		float Petit3_rotation_base;
		int Petit3_width_base;
		int Petit3_width_border_base;
		int Petit3_height_base;
		int Petit3_height_bordder_base;
		int Petit3_left_margin_base;
		int Petit3_right_margin_base;
		int Petit3_bottom_margin_base;
		int Petit3_top_margin_base;
		float Petit4_rotation_base;
		int Petit4_width_base;
		int Petit4_width_border_base;
		int Petit4_height_base;
		int Petit4_height_bordder_base;
		int Petit4_left_margin_base;
		int Petit4_right_margin_base;
		int Petit4_bottom_margin_base;
		int Petit4_top_margin_base;
		int Petit1_2_width_base;
		int Petit1_2_width_border_base;
		int Petit1_2_height_base;
		int Petit1_2_left_margin_base;
		int Petit1_2_right_margin_base;
		int Petit1_2_bottom_margin_base;
		int Petit1_2_top_margin_base;
		int Petit1_2_height_bordder_base;
		float Petit1_2_rotation_base;
		int Petit2_2_width_base;
		int Petit2_2_width_border_base;
		int Petit2_2_height_base;
		int Petit2_2_left_margin_base;
		int Petit2_2_right_margin_base;
		int Petit2_2_bottom_margin_base;
		int Petit2_2_top_margin_base;
		int Petit2_2_height_bordder_base;
		float Petit2_2_rotation_base;
		int Petit3_2_width_base;
		int Petit3_2_width_border_base;
		int Petit3_2_height_base;
		int Petit3_2_left_margin_base;
		int Petit3_2_right_margin_base;
		int Petit3_2_bottom_margin_base;
		int Petit3_2_top_margin_base;
		int Petit3_2_height_bordder_base;
		float Petit3_2_rotation_base;
		int Petit4_2_width_base;
		int Petit4_2_width_border_base;
		int Petit4_2_height_base;
		int Petit4_2_left_margin_base;
		int Petit4_2_right_margin_base;
		int Petit4_2_bottom_margin_base;
		int Petit4_2_top_margin_base;
		int Petit4_2_height_bordder_base;
		float Petit4_2_rotation_base;
		int LayoutBigImage_visibility;
		int Layout4Image2_visibility;
		int Layout4Image1_visibility;
		int Petit1_visibility;
		int Petit1_2_visibility;
		int Petit2_visibility;
		int Petit2_2_visibility;
		int Petit3_2_visibility;
		int Petit3_visibility;
		int Petit4_2_visibility;
		int Petit4_visibility;
		int date1_visibility;
		int date2_visibility;
		int pref_value_int1;
		int imageView1_width = -1;
		int imageView1_height = -1;
		
		int indexJobEnCours = -1;
		
		boolean hide_tuto = false;
		boolean hide_tuto_buttons = false;

	/**
	 * Shows the current template's recap sheet as RecapPhoto does, with the saved offsets applied,
	 * and makes its elements draggable once it is laid out.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		act = this;
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Orientation preference: 0 locks portrait, any other value locks landscape, so the whole
		// sheet keeps the orientation chosen at start.
		orienta = sharedPref.getInt("pref_text_oriantation", 0);
		setRequestedOrientation(orienta == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// A template_skin of -1 (the default when the key is missing) uses the plain recap_photo
		// layout; any other value selects a Theme. The value must be numeric, since
		// Integer.parseInt throws on anything else.
		int template_number = Integer.parseInt(sharedPref.getString("template_skin", "-1"));
		if (template_number == -1) {
			PhotomontageLoader chargephotomontage = new PhotomontageLoader(act);
			setContentView(R.layout.recap_photo);
			chargephotomontage.config_recap_photo();
		} else {
			Theme theme = new Theme(template_number);
			// With the device in portrait and a theme whose oriantation is 1, template 1 is used
			// instead, for both the layout and the loaded configuration.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && theme.oriantation == 1) {
				template_number = 1;
				theme = new Theme(template_number);
			}
			setContentView(theme.layout_recap);
			new PhotomontageLoader(act).load_config(template_number);
		}

		// The toolbar InitBorders and leGroupePetitsClick show and hide.
		Horizontallinearlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.edit_recap_toolbar, null);
		// addContentView puts the toolbar on top of the layout set just above, so findViewById can
		// reach the resize buttons in both.
		addContentView(Horizontallinearlayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		resizeRH = (ImageButton) findViewById(R.id.resizeRH);
		resizeRV = (ImageButton) findViewById(R.id.resizeRV);
		resizeBH = (ImageButton) findViewById(R.id.resizeBH);
		resizeBV = (ImageButton) findViewById(R.id.resizeBV);

		tampon = findViewById(R.id.tampon);
		tampon_2 = findViewById(R.id.tampon_2);
		tampon3 = findViewById(R.id.tampon3);
		tampon4 = findViewById(R.id.tampon4);
		titre = findViewById(R.id.titre);
		titre_2 = findViewById(R.id.titre_2);
		date = findViewById(R.id.date);
		date_2 = findViewById(R.id.date_2);
		tuto = findViewById(R.id.tuto);
		layout_petits_boutonsimage = findViewById(R.id.layout_petits_boutonsimage);
		barreNoire_titre = findViewById(R.id.barreNoire_titre);
		Layout4Image = findViewById(R.id.Layout4Image);
		Layout4Image_2 = findViewById(R.id.Layout4Image_2);
		LayoutBigImage = findViewById(R.id.LayoutBigImage);
		Petit1 = findViewById(R.id.petit1);
		Petit2 = findViewById(R.id.petit2);
		Petit3 = findViewById(R.id.petit3);
		Petit4 = findViewById(R.id.petit4);
		Petit1_2 = findViewById(R.id.petit1_2);
		Petit2_2 = findViewById(R.id.petit2_2);
		Petit3_2 = findViewById(R.id.petit3_2);
		Petit4_2 = findViewById(R.id.petit4_2);
		pince1 = findViewById(R.id.pince1);
		pince2 = findViewById(R.id.pince2);
		pince3 = findViewById(R.id.pince3);
		pince4 = findViewById(R.id.pince4);
		pincevide = findViewById(R.id.pincevide);
		ropeLin = findViewById(R.id.ropeLin);

		// The printed title and date as RecapPhoto shows them, so they have a size to grab.
		String selected_title = RecapPhoto.printedTitle(sharedPref, new Theme(sharedPref.getString("backround_recap_theme", "@null")));
		String rec = RecapPhoto.printedDate(this, sharedPref);
		titre.setText(selected_title);
		// Templates 50 and 58 keep the date text from their layout; every other template gets the
		// printed date.
		if (template_number != 50 && template_number != 58) {
			date.setText(rec);
		}
		// Only some layouts have a second title and date, so both must exist before they are
		// filled.
		if (titre_2 != null && date_2 != null) {
			titre_2.setText(selected_title);
			date_2.setText(rec);
		}

		// views and noms are parallel arrays: the name at index i is the preference key prefix of
		// the view at index i, so both must be changed together and kept the same length.
		View[] views = {tampon, tampon_2, tampon3, tampon4, titre, titre_2, date, date_2, tuto, layout_petits_boutonsimage,
				barreNoire_titre, Layout4Image, Layout4Image_2, LayoutBigImage, Petit1, Petit2, Petit3, Petit4,
				Petit1_2, Petit2_2, Petit3_2, Petit4_2, pince1, pince2, pince3, pince4, pincevide, ropeLin};
		String[] noms = {"tampon1", "tampon2", "tampon3", "tampon4", "titre1", "titre2", "date1", "date2", "tuto", "layout_petits_boutonsimage",
				"barreNoire_titre", "Layout4Image1", "Layout4Image2", "LayoutBigImage", "Petit1", "Petit2", "Petit3", "Petit4",
				"Petit1_2", "Petit2_2", "Petit3_2", "Petit4_2", "pince1", "pince2", "pince3", "pince4", "pincevide", "ropeLin"};
		// Views missing from the current layout are null and are skipped, so one list serves every
		// template.
		for (int i = 0; i < views.length; i++) {
			if (views[i] != null) {
				applyMargins(sharedPref, views[i], noms[i]);
			}
		}

		// initTouchListener records each view's position, which is only known after layout.
		getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
				InitBorders();
			}
		});
	}

	/**
	 * Same offsets as RecapPhoto: base - left + right, base - top + bottom.
	 */
	private void applyMargins(SharedPreferences sharedPref, View view, String nom) {
		int left = sharedPref.getInt(nom + "_left_margin", 0);
		int right = sharedPref.getInt(nom + "_right_margin", 0);
		int top = sharedPref.getInt(nom + "_top_margin", 0);
		int bottom = sharedPref.getInt(nom + "_bottom_margin", 0);
		// Worked example: base left margin 10, saved left 50 and right 30 gives left margin 10 -
		// 50 + 30 = -10 and right margin base + 20, moving the view 20 px left. The view's layout
		// params must be MarginLayoutParams, or this cast throws. Each call adds the saved offsets
		// to whatever margins the view has at that moment.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.setMargins(lp.leftMargin - left + right, lp.topMargin - top + bottom, lp.rightMargin - right + left, lp.bottomMargin - bottom + top);
		view.setLayoutParams(lp);
	}
		
/**
 * Maps the screen size bucket to a number: XLARGE 50, LARGE 40, NORMAL 30, SMALL 20, and 40 for
 * any other value, such as an undefined size.
 */
private static int getSizeDefaultInt(Context c) {
    
    int screenSize = c.getResources().getConfiguration().screenLayout &
                     Configuration.SCREENLAYOUT_SIZE_MASK;

    switch(screenSize) {
        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
            return 50;
        case Configuration.SCREENLAYOUT_SIZE_LARGE:
            return 40;  
        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            return 30;
        case Configuration.SCREENLAYOUT_SIZE_SMALL:
            return 20;
        default:
        	return 40;
    }
}
		
		
/**
 * Same mapping as getSizeDefaultInt, returned as a String; the two must be kept in step.
 */
private static String getSizeDefault(Context c) {
        
        int screenSize = c.getResources().getConfiguration().screenLayout &
                         Configuration.SCREENLAYOUT_SIZE_MASK;

        switch(screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "50";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "40";  
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return "30";
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "20";
            default:
            	return "40";
        }
    }










	



	/**
	 * Cadre rectangulaire dessine autour d'une vue.
	 */
	public class Border extends Drawable {
		/**
		 * Set only through onBoundsChange, which runs when the view sets the background's bounds
		 * during layout; draw uses it as the rectangle to stroke.
		 */
		public Rect bounds_rect;
		public Paint paint;

		/**
		 * STROKE style draws only the outline, so the view's content stays visible. A TRANSPARENT
		 * color with width 0 is used elsewhere to remove a highlight.
		 */
		public Border(int color, int strokeWidth) {
			paint = new Paint();
			paint.setColor(color);
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.STROKE);
		}

		@Override
		public void onBoundsChange(Rect bounds_rect) {
			this.bounds_rect = bounds_rect;
		}

		@Override
		public void draw(Canvas canvas) {
			// The stroke is centred on the bounds edge, so about half of a wide stroke falls
			// outside the view and is clipped.
			canvas.drawRect(bounds_rect, paint);
		}

		@Override
		public int getOpacity() {
			// 0 is PixelFormat.UNKNOWN, so the view makes no assumption about the drawable's
			// transparency.
			return 0;
		}

		/**
		 * Alpha and color filters are ignored; the border always draws with the color given to the
		 * constructor.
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
		// The position, screen size and margin values read here are only logged or left unused;
		// only the resize keys below are written.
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
		int h_height = sharedPreferences.getInt("tampon1_resize_height", 0);


		/** Recuperation des valeurs de l'image mise a jour X/Y **/
		int h_width_update = sharedPreferences.getInt("tampon1_resize_width_updated", 0);
		// The "_updated" keys hold a pending size; 0 means no pending change for that dimension.
		int h_height_update = sharedPreferences.getInt("tampon1_resize_height_updated", 0);


		SharedPreferences.Editor h_edit = sharedPreferences.edit();

		Log.i("EditRecapPhotoV2","tampon1_resize_width_updated="+h_width_update);


		Log.i("EditRecapPhotoV2","tampon1_resize_width="+h_width);

		Log.i("EditRecapPhotoV2","tampon_height="+h_height_update);
		Log.i("EditRecapPhotoV2","tampon1_resize_height="+h_height);

		// Sauve nouvelle taille
		if (h_width_update != 0)
			h_edit.putInt("tampon1_resize_width", h_width_update);  /** Si les valeurs updated sont a 0, alors on ne prend pas en compte. **/
		// Width and height are checked separately, so an update to only one dimension keeps the
		// other as stored.
		if (h_height_update != 0)
			h_edit.putInt("tampon1_resize_height", h_height_update);


		Log.i("EditRecapPhotoV2","screen_width="+screen_width);
		Log.i("EditRecapPhotoV2","tampon_position_x="+tampon_position_x);

		// commit writes synchronously, so the new size is stored before the method returns.
		h_edit.commit();
	}

	/**
	 * Called after each drag. The new margins take effect only because onCreate reapplies them, so
	 * relaunching is how the edit appears on screen.
	 */
	public void restartActivity() {
		Toast.makeText(getApplicationContext(),
				getApplicationContext().getResources().getString(R.string.edit_ok), Toast.LENGTH_LONG).show();
		// Relaunches this screen with the intent that started it, plus a "refresh" extra, and
		// closes this one.
		Intent intent = getIntent();
		Bundle b = new Bundle();
		b.putString("refresh", "");
		intent.putExtras(b);
		// startActivity comes before finish, so the new instance is already requested when this
		// one closes; the relaunched screen records fresh start positions for the next drag.
		startActivity(intent);
		finish();
	}

	/**
	 * Runs after layout (posted from onCreate) and at the start of each group selection. For each
	 * element, clears the border if that element is selected, then attaches a drag listener if its
	 * view exists. Once a block resets object_selected to -1, no later block matches, so at most
	 * one highlight is cleared per call.
	 */
	public void InitBorders() {
		// Toujours visible
		resizeRH.setVisibility(View.VISIBLE);
		resizeRV.setVisibility(View.VISIBLE);
		resizeBH.setVisibility(View.VISIBLE);
		resizeBV.setVisibility(View.VISIBLE);

		// Each block first sets a transparent border, hides the toolbar and clears
		// object_selected, so the next selection starts from an empty state.
		if (object_selected == tampon1_selected) {
			tampon.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (tampon != null)
			initTouchListener(tampon, "tampon1");

			if (object_selected == tuto_selected) {
				tuto.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
				Horizontallinearlayout.setVisibility(View.GONE);
				object_selected = -1;
			}
			if (tuto != null)
				initTouchListener(tuto, "tuto");
			
			if (object_selected == layout_petits_boutonsimage_selected) {
				layout_petits_boutonsimage.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
				Horizontallinearlayout.setVisibility(View.GONE);
				object_selected = -1;
			}
			if (layout_petits_boutonsimage != null)
				initTouchListener(layout_petits_boutonsimage, "layout_petits_boutonsimage");

			if (object_selected == tampon4_selected) {
			tampon4.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (tampon4 != null)
			initTouchListener(tampon4, "tampon4");
		
		if (object_selected == tampon3_selected) {
			tampon3.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (tampon3 != null)
			initTouchListener(tampon3, "tampon3");
		
		if (object_selected == tampon2_selected) {
			tampon_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (tampon_2 != null)
			initTouchListener(tampon_2, "tampon2");	
		
		if (object_selected == titre1_selected) {
			titre.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		// When the layout has a barreNoire_titre, titre1, titre2 and date1 get no drag listener of
		// their own, and the bar is the element that moves.
		if (titre != null && barreNoire_titre==null)
			initTouchListener(titre, "titre1");
		
		if (object_selected == titre2_selected) {
			titre_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (titre_2 != null && barreNoire_titre==null)
			initTouchListener(titre_2, "titre2");
		
		if (object_selected == date1_selected) {
			date.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (date != null && barreNoire_titre==null)
			initTouchListener(date, "date1");
		
		if (object_selected == date2_selected) {
			date_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		// Unlike date1, date2 gets a listener even when a barreNoire_titre exists.
		if (date_2 != null)
			initTouchListener(date_2, "date2");

		if (object_selected == Layout4Image1_selected) {
			Layout4Image.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Layout4Image != null)
			initTouchListener(Layout4Image, "Layout4Image1");

		if (object_selected == Layout4Image2_selected) {
			Layout4Image_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Layout4Image_2 != null)
			initTouchListener(Layout4Image_2, "Layout4Image2");

		if (object_selected == LayoutBigImage_selected) {
			LayoutBigImage.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (LayoutBigImage != null)
			initTouchListener(LayoutBigImage, "LayoutBigImage");

		if (object_selected == Petit1_selected) {
			Petit1.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit1 != null)
			initTouchListener(Petit1, "Petit1");

		if (object_selected == Petit2_selected) {
			Petit2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit2 != null)
			initTouchListener(Petit2, "Petit2");

		if (object_selected == Petit3_selected) {
			Petit3.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit3 != null)
			initTouchListener(Petit3, "Petit3");

		if (object_selected == Petit4_selected) {
			Petit4.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit4 != null)
			initTouchListener(Petit4, "Petit4");

		if (object_selected == Petit1_2_selected) {
			Petit1_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit1_2 != null)
			initTouchListener(Petit1_2, "Petit1_2");

		if (object_selected == Petit2_2_selected) {
			Petit2_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit2_2 != null)
			initTouchListener(Petit2_2, "Petit2_2");

		if (object_selected == Petit3_2_selected) {
			Petit3_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit3_2 != null)
			initTouchListener(Petit3_2, "Petit3_2");

		if (object_selected == Petit4_2_selected) {
			Petit4_2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (Petit4_2 != null)
			initTouchListener(Petit4_2, "Petit4_2");

		if (object_selected == pince1_selected) {
			pince1.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (pince1 != null)
			initTouchListener(pince1, "pince1");

		if (object_selected == pince2_selected) {
			pince2.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (pince2 != null)
			initTouchListener(pince2, "pince2");

		if (object_selected == pince3_selected) {
			pince3.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (pince3 != null)
			initTouchListener(pince3, "pince3");

		if (object_selected == pince4_selected) {
			pince4.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (pince4 != null)
			initTouchListener(pince4, "pince4");

		if (object_selected == pincevide_selected) {
			pincevide.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (pincevide != null)
			initTouchListener(pincevide, "pincevide");

		if (object_selected == ropeLin_selected) {
			ropeLin.setBackgroundDrawable(new Border(Color.TRANSPARENT, 0));
			Horizontallinearlayout.setVisibility(View.GONE);
			object_selected = -1;
		}
		if (ropeLin != null)
			initTouchListener(ropeLin, "ropeLin");

		if (object_selected == barreNoire_titre_selected) {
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
		// With no extras, or without the "provenance_home" key, the user goes to the preference
		// screen; with that key, the user goes back to Main.
		if (b == null || !b.containsKey("provenance_home")) {
			startActivity(new Intent(getApplicationContext(), MyPreferenceFragment.class));
		} else {// venu de main !
			// Request code 0; this class has no onActivityResult, so no result is handled here.
			startActivityForResult(new Intent(getApplicationContext(), Main.class), 0);
		}
	}

    // Chaque petit bouton declenche le meme traitement de groupe
    public void clickedOnSamll1(View v) {
        // All five small-button handlers select the same group; none of them depends on which
        // button was pressed.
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

	/**
	 * Defaults to "photoboothMini", which getImageFolder resolves under DCIM because it is
	 * relative.
	 */
	private String getSaveLocation() {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		return sharedPrefs.getString("preference_save_location", "photoboothMini");
	}

	/**
	 * Public DCIM directory on shared storage; relative save locations are resolved against it.
	 */
	static File getBaseFolder()  {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}


  /**
   * Absolute paths are used as they are, and relative ones are placed under DCIM. Example:
   * "photoboothMini/" becomes DCIM/photoboothMini, and "/sdcard/x" stays /sdcard/x. An empty
   * string gives DCIM itself.
   */
  static File getImageFolder(String path) {
    // Only one trailing slash is removed, so "a//" becomes "a/".
    if (path.length() > 0 && path.lastIndexOf('/') == path.length() - 1) {
      path = path.substring(0, path.length() - 1);
    }
    return path.startsWith("/") ? new File(path) : new File(getBaseFolder(), path);
  }

  /**
   * Resolves the folder from the current preference on every call, so a changed setting applies at
   * once.
   */
  public File getImageFolder() {
    final String path = getSaveLocation();
    return getImageFolder(path);
  }


  /**
   * super is not called, so back does not finish this activity; it opens Main on top of it
   * instead.
   */
  @Override
  public void onBackPressed() {
    Intent intent = new Intent(act, Main.class);
    startActivity(intent);
  }

  /**
   * Rotates by angle degrees around the origin; createBitmap sizes the result to hold the whole
   * rotated image, so 90 degrees turns 400x300 into 300x400. The boolean enables bilinear
   * filtering. A new bitmap is returned and the source is left as it is.
   */
  public static Bitmap Rotate(Bitmap source, float angle)
  {
    Matrix matrix = new Matrix();
    matrix.postRotate(angle);
    return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
  }



  // Sélection du groupe des petits boutons de l'image
  public void leGroupePetitsClick()
  {
    // InitBorders must run first: it clears any previous highlight, hides the toolbar and makes
    // the resize buttons visible, all of which the next lines then override for this group.
    InitBorders();
    layout_petits_boutonsimage.setBackgroundDrawable(new Border(Color.GREEN, 10));
    Horizontallinearlayout.setVisibility(View.VISIBLE);
    object_selected = layout_petits_boutonsimage_selected;
    // The group can be moved but not resized, so all four resize buttons are hidden while it is
    // selected.
    resizeRH.setVisibility(View.GONE);
    resizeRV.setVisibility(View.GONE);
    resizeBH.setVisibility(View.GONE);
    resizeBV.setVisibility(View.GONE);
  }



  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Every touch is fed to the pinch detector, which exists only after initTouchListener has run
    // at least once. The event is always reported as consumed.
    mScaleGestureDetectorZoomInOut.onTouchEvent(ev);
    return true;
  }


  /**
   * Tracks pinch gestures for the whole activity: it updates mScaleFactor and raises pinchToZoom,
   * which blocks dragging during the pinch and for 500 ms after it.
   */
  private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      mScaleFactor *= detector.getScaleFactor();
      // Clamp example: a factor of 1.8 times a step of 1.25 gives 2.25, which is cut to 2.0; a
      // result below 0.5 is raised to 0.5.
      mScaleFactor = Math.max(0.5f, Math.min(mScaleFactor, 2.0f));
      return true;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      // Set before any further moves are handled, so ACTION_MOVE stops moving the view as soon as
      // a second finger starts a pinch.
      pinchToZoom = true;
      return super.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
      // The flag is not cleared at once: moves that follow the end of a pinch would otherwise jump
      // the view to the remaining finger.
      resetFlag();
      super.onScaleEnd(detector);
    }
  }


  /**
   * Clears pinchToZoom after 500 ms on the main-thread handler; ACTION_UP cancels this runnable
   * and clears the flag itself.
   */
  private void resetFlag() {
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        pinchToZoom = false;
      }
    }, 500);
  }

  /**
   * Each call returns a new listener with its own dX/dY, so every view keeps its own drag anchor.
   * DOWN anchors the finger offset, MOVE follows the finger unless a pinch is active, and UP turns
   * the net displacement into stored margins and relaunches the screen.
   */
  private View.OnTouchListener onTouchListener() {
    return new View.OnTouchListener() {
      float dX;
      float dY;
      int lastAction;

      @Override
      public boolean onTouch(View v, MotionEvent event) {


        // The view must have an id registered by initTouchListener; the entry name is the key into
        // preferenceKeys, which gives the preference prefix.
        int viewID = v.getId();
        String resnom = v.getResources().getResourceEntryName(viewID);
        String nom = preferenceKeys.get(resnom).getNom(); // "prenom" // "photo"


        switch (event.getActionMasked()) {
          case MotionEvent.ACTION_DOWN:
            // Offset between the view's left edge and the finger in screen coordinates. Example:
            // view x 100 and raw x 250 give dX -150; if the finger moves to 300, the view goes to
            // 150, so the point grabbed stays under the finger.
            dX = v.getX() - event.getRawX();
            dY = v.getY() - event.getRawY();

            Log.i("EditRecapPhotoV2", "ACTION_DOWN => " + nom + "_start_x=" + preferenceKeys.get(resnom).posX);
            Log.i("EditRecapPhotoV2", "ACTION_DOWN => " + nom + "_start_y=" + preferenceKeys.get(resnom).posY);
            Log.i("EditRecapPhotoV2", "ACTION_DOWN => view.getX=" + v.getX());
            Log.i("EditRecapPhotoV2", "ACTION_DOWN => view.getY=" + v.getY());
            String resourceName = v.getResources().getResourceEntryName(v.getId());
            Log.i("EditRecapPhotoV2", "ACTION_DOWN => view.name=" + resourceName);

            lastAction = MotionEvent.ACTION_DOWN;
            break;
          case MotionEvent.ACTION_POINTER_DOWN:

            // Re-anchors when another finger lands, so the view does not jump to that finger's
            // position.
            dX = v.getX() - event.getRawX();
            dY = v.getY() - event.getRawY();

            Log.i("EditRecapPhotoV2", "ACTION_POINTER_DOWN => view.getX=" + v.getX());
            Log.i("EditRecapPhotoV2", "ACTION_POINTER_DOWN => view.getY=" + v.getY());
            lastAction = MotionEvent.ACTION_POINTER_DOWN;
            break;
          case MotionEvent.ACTION_MOVE:
            // MOVE events reach the pinch detector through the activity's onTouchEvent, so
            // pinchToZoom is current before the check below.
            onTouchEvent(event);
            if (!pinchToZoom) {
              // Raw coordinates are used because getX/getY of the event are relative to the view,
              // which itself moves during the drag.
              v.setY(event.getRawY() + dY);
              v.setX(event.getRawX() + dX);
              lastAction = MotionEvent.ACTION_MOVE;
            }
            break;
          case MotionEvent.ACTION_UP:
            Log.i("EditRecapPhotoV2", "ACTION_UP => view.getX=" + v.getX());
            Log.i("EditRecapPhotoV2", "ACTION_UP => " + nom + "_start_x=" + preferenceKeys.get(resnom).posX);
            // A move left (or no move) adds the distance to _left_margin, and a move right adds it
            // to _right_margin. Both keys only grow, and applyMargins shifts by right minus left.
            // Example: start 200, drop 150 adds 50 to left, moving the view 50 px left when the
            // screen is rebuilt.
            if (preferenceKeys.get(resnom).posX >= v.getX()) {
              float DIFF_X = preferenceKeys.get(resnom).posX - v.getX();
              Log.i("EditRecapPhotoV2", "1.ACTION_UP DIFF => X=" + DIFF_X);

              saveMarginChange(DIFF_X, nom + "_left_margin");
            } else {
              float DIFF_X = v.getX() - preferenceKeys.get(resnom).posX;
              saveMarginChange(DIFF_X, nom + "_right_margin");
              Log.i("EditRecapPhotoV2", "2.ACTION_UP DIFF => X=" + DIFF_X);
            }

            Log.i("EditRecapPhotoV2", "ACTION_UP => view.getY=" + v.getY());
            Log.i("EditRecapPhotoV2", "ACTION_UP => " + nom + "_start_y=" + preferenceKeys.get(resnom).posY);

            // Same rule vertically: a move up (or none) adds to _top_margin, and a move down adds
            // to _bottom_margin.
            if (preferenceKeys.get(resnom).posY >= v.getY()) {
              float DIFF_Y = preferenceKeys.get(resnom).posY - v.getY();
              Log.i("EditRecapPhotoV2", "1.ACTION_UP DIFF => Y=" + DIFF_Y);
              saveMarginChange(DIFF_Y, nom + "_top_margin");
            } else {
              float DIFF_Y = v.getY() - preferenceKeys.get(resnom).posY;
              Log.i("EditRecapPhotoV2", "2.ACTION_UP DIFF => Y=" + DIFF_Y);
              saveMarginChange(DIFF_Y, nom + "_bottom_margin");
            }
            // Drops any pending resetFlag runnable, so it cannot fire against the relaunched
            // screen's state.
            mHandler.removeCallbacksAndMessages(null);
            pinchToZoom = false;
            // Every release relaunches the screen, even a tap with zero movement, which adds 0 to
            // the left and top keys.
            restartActivity();
            break;




          // Other actions, such as a pointer going up or a cancel, are not consumed and do not
          // save anything.
          default:
            return false;
        }
        return true;
      }
    };
  }


  private void saveMarginChange(float diffX, String marginTitle) {
    SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(act);
    // Adds to the stored value rather than replacing it, so repeated drags accumulate. The cast
    // truncates the fraction: 15 plus 5.7 is stored as 20.
    int change = (int) (SP.getInt(marginTitle, 0) + diffX);
    SharedPreferences.Editor pref = SP.edit();
    pref.putInt(marginTitle, change);
    // commit stores the change synchronously, before ACTION_UP relaunches the activity that reads
    // it.
    pref.commit();
  }

  /**
   * To init the touch listener on the object
   */
  private void initTouchListener(View view, String nom) {
    // Replaces any listener already set on the view, so calling InitBorders again does not stack
    // listeners.
    view.setOnTouchListener(onTouchListener());
    // A new detector is created on each call, replacing the previous one; onTouchEvent uses the
    // one created last.
    mScaleGestureDetectorZoomInOut = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
    // getX/getY are valid here only because InitBorders is posted to run after layout; before
    // layout they would be 0.
    TouchObject object = new TouchObject(nom, view.getX(), view.getY());
    // On API 24 and above, putIfAbsent keeps the position first recorded for the view when
    // InitBorders runs again, for example after a group selection. Older versions overwrite it
    // with the current position, so a later drag is measured from a different start.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      preferenceKeys.putIfAbsent(view.getResources().getResourceEntryName(view.getId()), object);
    } else {
      preferenceKeys.put(view.getResources().getResourceEntryName(view.getId()), object);
    }
  }
}
