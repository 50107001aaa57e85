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

public class EditRecapPhotoV2 extends Activity  {
	
	/**
	 * Each selection id must stay unique because they share one int space. Used values are 1 to 22
	 * and 33 to 38, so 23 to 32 and anything from 39 up are still free. Order in the file follows
	 * the object kind, not the value.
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
	/**
	 * Each _2 id sits 23 above its partner: 10 gives 33, 11 gives 34, 12 gives 35 and 13 gives 36.
	 */
	public static final int Petit1_2_selected = 33;
	public static final int Petit2_selected =  11;
	public static final int Petit2_2_selected =  34;
	public static final int Petit3_selected =  12;
	public static final int Petit3_2_selected =  35;
	public static final int Petit4_selected =  13;
	public static final int Petit4_2_selected =  36;
	
	

	
	private static final String TAG = "EditRecapPhotoV2";
	
	/**
	 * Pairs a name with an X/Y position. The fields are not final, so the position can change
	 * after construction. Only the name has a getter.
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
	 * This map is keyed by String. Putting a second entry under an existing key replaces the
	 * earlier TouchObject instead of adding another.
	 */
	HashMap<String, TouchObject> preferenceKeys = new HashMap<String, TouchObject>();
	
	
	
	
	
	private Bitmap bitmapscreen;
	
	/**
	 * Every selection id above is positive, so -1 cannot match any of them and stands for "nothing
	 * selected".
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
	 
	 private boolean pinchToZoom;
	
	/**
	 * A factor of 1.0 means no zoom. Any scaling is expressed relative to this starting value.
	 */
	private float mScaleFactor = 1.0f;
	
	/**
	 * Handler() binds to the Looper of the thread that runs this initializer. For an activity that
	 * is the main thread, so posted runnables run on the UI thread.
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
    ImageButton resizeRV;;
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
		/**
		 * -1 means the size has not been stored yet. A measured view size is never negative, so -1
		 * cannot be taken for a real width or height.
		 */
		int imageView1_width = -1;
		int imageView1_height = -1;
		
		/**
		 * -1 means no current job index. Valid indexes start at 0.
		 */
		int indexJobEnCours = -1;
		
		boolean hide_tuto = false;
		boolean hide_tuto_buttons = false;
		
/**
 * Gives a default size as an int from the screen size class: 50 for xlarge, 40 for large, 30 for
 * normal and 20 for small. Keep these values in step with getSizeDefault, or the int and string
 * defaults will disagree.
 */
private static int getSizeDefaultInt(Context c) {
    
    // screenLayout packs other flags in other bits, such as long/notlong and layout direction.
    // Masking keeps only the size bits, so the switch can match the SIZE constants exactly.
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
        // This covers SCREENLAYOUT_SIZE_UNDEFINED and any size class not listed. It falls back to
        // 40, the same value as large.
        default:
        	return 40;
    }
}
		
		
/**
 * This is the string form of getSizeDefaultInt and must return the same number for every case, for
 * example "30" for a normal screen.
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
            // The unmatched or undefined size falls back to "40", matching the int version.
            default:
            	return "40";
        }
    }

}
