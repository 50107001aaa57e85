package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.util.Vector;

public class RecapPhoto extends Activity {

	private boolean option_download;
	private boolean option_print;
	private boolean option_mail;
	private boolean option_share;
	public  boolean option_stamp;
	private  boolean option_stamp_custom;
	/**
	 * Only to2 starts as an empty string; the other recipient, subject and body fields start as
	 * null.
	 */
	private String to,to2 = "",subject, subject2, body,body2;
	private String from, name, password, responseAttenduCaptcha;
	private String provenance = null;
	private int orienta;

	public String mPath;

	ProgressBar progressBar1;

	public ImageButton back, print, download,message,share;

	Activity act, sechage;
	FrameLayout frame;
	LinearLayout lineHaut;

	/**
	 * Vector methods synchronize on the vector, so single add, get and remove calls on these job
	 * lists do not interleave across threads.
	 */
	Vector<Object> vect_printjobs1;
	Vector<Object> vect_printjobs2;

	/**
	 * Job states are plain int codes 1 to 7 and can only be told apart by value, so they must stay
	 * distinct.
	 */
	public static final int STATE_CREATED = 1;
	public static final int STATE_QUEUED = 2;
	public static final int STATE_STARTED = 3;
	public static final int STATE_BLOCKED = 4;
	public static final int STATE_COMPLETED = 5;
	public static final int STATE_FAILED = 6;
	public static final int STATE_CANCELED = 7;

	boolean print_auto_begin = false, no_print_auto = false, test_design = false, export_photomontage = false;

	LinearLayout Layout4Image_2 = null;
	LinearLayout Layout4Image = null;
	LinearLayout LayoutBigImage = null;
	LinearLayout barreNoire_titre = null;
	LinearLayout Petit1 = null, Petit2 = null, Petit3 = null, Petit4 = null;
	LinearLayout Petit1_2 = null, Petit2_2 = null, Petit3_2 = null, Petit4_2 = null;
	ImageView tampon3 = null, tampon4 = null;
	LinearLayout ropeLin = null;
	LinearLayout pince1 = null, pince2 = null, pince3 = null, pince4 = null, pincevide = null;
	public TextView tuto = null;
	public LinearLayout layout_petits_boutonsimage = null;
	/**
	 * -1 matches none of the *_selected codes below, so it stands for no element being selected.
	 */
	public int object_selected=-1;
	public boolean etat;
	private boolean etat2;

	Bitmap bitmap1, bitmap2, bitmap3, bitmap4;

	Bitmap orientedBitmap1, orientedBitmap2, orientedBitmap3, orientedBitmap4, orientedBitmap5;

	String path1, path2, path3, path4, path5;
	String photo1 = "@null", photo2 = "@null", photo3 = "@null", photo4 = "@null", photo5 = "@null";

	/**
	 * -1 cannot be a measured size, so it marks a width and height that have not been recorded
	 * yet.
	 */
	int imageView1_width = -1, imageView1_height = -1;
	/**
	 * -1 lies outside every valid Vector index, so it means no job is currently being handled.
	 */
	int indexJobEnCours = -1;

	// flip direction
	static final int FLIP_HORIZONTAL = 2;
	static final int FLIP_VERTICAL = 1;



	//nouveau cadre
	ImageView feu1, feu2, feu3, feu4, feu5,cadre;
	public ImageView tampon,tampon_2;

	public int	tampon1_visibility, tampon2_visibility;
	int	titre1_visibility, titre2_visibility,
	date1_visibility, date2_visibility,
	Layout4Image2_visibility, Layout4Image1_visibility,
	LayoutBigImage_visibility, barreNoire_titre_visibility,

	Petit1_visibility, Petit2_visibility, Petit3_visibility, Petit4_visibility, Petit1_2_visibility, Petit2_2_visibility, Petit3_2_visibility, Petit4_2_visibility,
	tampon3_visibility, tampon4_visibility, ropeLin_visibility,
	pince1_visibility, pince2_visibility, pince3_visibility, pince4_visibility, pincevide_visibility, layout_petits_boutonsimage_visibility, tuto_visibility;


	public static final int tampon1_selected = 1;
	public static final int tampon2_selected = 2;
	public static final int titre1_selected = 3;
	public static final int titre2_selected = 4;
	public static final int date1_selected = 5;
	public static final int date2_selected = 6;
	public static final int Layout4Image1_selected = 7;
	public static final int Layout4Image2_selected = 8;
	public static final int LayoutBigImage_selected = 9;
	public static final int Petit1_selected = 10;
	public static final int Petit2_selected = 11;
	public static final int Petit3_selected = 12;
	public static final int Petit4_selected = 13;
	public static final int tampon3_selected = 14;
	public static final int tampon4_selected = 15;
	public static final int barreNoire_titre_selected = 16;
	public static final int Petit1_2_selected = 17;
	public static final int Petit2_2_selected = 18;
	public static final int Petit3_2_selected = 19;
	public static final int Petit4_2_selected = 20;
	/**
	 * The codes jump from 20 to 37, but each must stay unique so that a single object_selected
	 * value names exactly one element.
	 */
	public static final int layout_petits_boutonsimage_selected = 37;
	public static final int tuto_selected = 38;
	
 

	private Bitmap bitmapscreen;
	/**
	 * Each element keeps a set of *_base values: four margins, width, height and rotation, one
	 * group per element listed below.
	 */
	int tampon1_top_margin_base, tampon1_left_margin_base, tampon1_right_margin_base, tampon1_bottom_margin_base, tampon1_width_base, tampon1_height_base;
	float tampon1_rotation_base;

	int tampon2_top_margin_base, tampon2_left_margin_base, tampon2_right_margin_base, tampon2_bottom_margin_base, tampon2_width_base, tampon2_height_base;
	float tampon2_rotation_base;

	int titre1_top_margin_base, titre1_left_margin_base, titre1_right_margin_base, titre1_bottom_margin_base, titre1_width_base, titre1_height_base;
	float titre1_rotation_base;

	int titre2_top_margin_base, titre2_left_margin_base, titre2_right_margin_base, titre2_bottom_margin_base, titre2_width_base, titre2_height_base;
	float titre2_rotation_base;

	int date1_top_margin_base, date1_left_margin_base, date1_right_margin_base, date1_bottom_margin_base, date1_width_base, date1_height_base;
	float date1_rotation_base;

	int date2_top_margin_base, date2_left_margin_base, date2_right_margin_base, date2_bottom_margin_base, date2_width_base, date2_height_base;
	float date2_rotation_base;

	int Layout4Image2_top_margin_base, Layout4Image2_left_margin_base, Layout4Image2_right_margin_base, Layout4Image2_bottom_margin_base, Layout4Image2_width_base, Layout4Image2_height_base;
	float Layout4Image2_rotation_base;

	int Layout4Image1_top_margin_base, Layout4Image1_left_margin_base, Layout4Image1_right_margin_base, Layout4Image1_bottom_margin_base, Layout4Image1_width_base, Layout4Image1_height_base;
	float Layout4Image1_rotation_base;

	int LayoutBigImage_top_margin_base, LayoutBigImage_left_margin_base, LayoutBigImage_right_margin_base, LayoutBigImage_bottom_margin_base, LayoutBigImage_width_base, LayoutBigImage_height_base;
	float LayoutBigImage_rotation_base;

	int barreNoire_titre_top_margin_base, barreNoire_titre_left_margin_base, barreNoire_titre_right_margin_base, barreNoire_titre_bottom_margin_base, barreNoire_titre_width_base, barreNoire_titre_height_base;
	float barreNoire_titre_rotation_base;

	int Petit1_top_margin_base, Petit1_left_margin_base, Petit1_right_margin_base, Petit1_bottom_margin_base, Petit1_width_base, Petit1_height_base;
	/**
	 * The Petit elements also record a border height and width on top of the common set.
	 */
	int Petit1_height_bordder_base, Petit1_width_border_base;
	float Petit1_rotation_base;

	int Petit2_top_margin_base, Petit2_left_margin_base, Petit2_right_margin_base, Petit2_bottom_margin_base, Petit2_width_base, Petit2_height_base;
	int Petit2_height_bordder_base, Petit2_width_border_base;
	float Petit2_rotation_base;

	int Petit3_top_margin_base, Petit3_left_margin_base, Petit3_right_margin_base, Petit3_bottom_margin_base, Petit3_width_base, Petit3_height_base;
	int Petit3_height_bordder_base, Petit3_width_border_base;
	float Petit3_rotation_base;

	int Petit4_top_margin_base, Petit4_left_margin_base, Petit4_right_margin_base, Petit4_bottom_margin_base, Petit4_width_base, Petit4_height_base;
	int Petit4_height_bordder_base, Petit4_width_border_base;
	float Petit4_rotation_base;

	int Petit1_2_top_margin_base, Petit1_2_left_margin_base, Petit1_2_right_margin_base, Petit1_2_bottom_margin_base, Petit1_2_width_base, Petit1_2_height_base;
	int Petit1_2_height_bordder_base, Petit1_2_width_border_base;
	float Petit1_2_rotation_base;
	int Petit2_2_top_margin_base, Petit2_2_left_margin_base, Petit2_2_right_margin_base, Petit2_2_bottom_margin_base, Petit2_2_width_base, Petit2_2_height_base;
	int Petit2_2_height_bordder_base, Petit2_2_width_border_base;
	float Petit2_2_rotation_base;
	int Petit3_2_top_margin_base, Petit3_2_left_margin_base, Petit3_2_right_margin_base, Petit3_2_bottom_margin_base, Petit3_2_width_base, Petit3_2_height_base;
	int Petit3_2_height_bordder_base, Petit3_2_width_border_base;
	float Petit3_2_rotation_base;
	int Petit4_2_top_margin_base, Petit4_2_left_margin_base, Petit4_2_right_margin_base, Petit4_2_bottom_margin_base, Petit4_2_width_base, Petit4_2_height_base;
	int Petit4_2_height_bordder_base, Petit4_2_width_border_base;
	float Petit4_2_rotation_base;
	int tampon3_top_margin_base, tampon3_left_margin_base, tampon3_right_margin_base, tampon3_bottom_margin_base, tampon3_width_base, tampon3_height_base;
	float tampon3_rotation_base;

	int tampon4_top_margin_base, tampon4_left_margin_base, tampon4_right_margin_base, tampon4_bottom_margin_base, tampon4_width_base, tampon4_height_base;
	float tampon4_rotation_base;

	int ropeLin_top_margin_base, ropeLin_left_margin_base, ropeLin_right_margin_base, ropeLin_bottom_margin_base, ropeLin_width_base, ropeLin_height_base;
	float ropeLin_rotation_base;

	int pincevide_top_margin_base, pincevide_left_margin_base, pincevide_right_margin_base, pincevide_bottom_margin_base, pincevide_width_base, pincevide_height_base;
	float pincevide_rotation_base;

	int pince1_top_margin_base, pince1_left_margin_base, pince1_right_margin_base, pince1_bottom_margin_base, pince1_width_base, pince1_height_base;
	float pince1_rotation_base;

	int pince2_top_margin_base, pince2_left_margin_base, pince2_right_margin_base, pince2_bottom_margin_base, pince2_width_base, pince2_height_base;
	float pince2_rotation_base;

	int pince3_top_margin_base, pince3_left_margin_base, pince3_right_margin_base, pince3_bottom_margin_base, pince3_width_base, pince3_height_base;
	float pince3_rotation_base;

	int pince4_top_margin_base, pince4_left_margin_base, pince4_right_margin_base, pince4_bottom_margin_base, pince4_width_base, pince4_height_base;
	float pince4_rotation_base;

	/**
	 * tuto and the small button bar record only margins and rotation, without width or height.
	 */
	int tuto_top_margin_base, tuto_left_margin_base, tuto_right_margin_base, tuto_bottom_margin_base;
	float tuto_rotation_base;

	int layout_petits_boutonsimage_top_margin_base, layout_petits_boutonsimage_left_margin_base, layout_petits_boutonsimage_right_margin_base, layout_petits_boutonsimage_bottom_margin_base;
	float layout_petits_boutonsimage_rotation_base;

	DisplayImageOptions options;
	/**
	 * Separate from the imageloader field below; the two names differ only in letter case.
	 */
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	public ImageView imageView1, imageView2, imageView3, imageView4,imageViewBig, imageView1_2, imageView2_2, imageView3_2, imageView4_2;
	ImageView imageView5;
	ImageView  imageView005;
	public ImageButton imageView11, imageView22, imageView33, imageView44, imageView55;
	com.nostra13.universalimageloader.core.ImageLoader imageloader;

	RelativeLayout conteneur;
	public LinearLayout linearlayout1p, linearlayout2p, linearlayout3p, linearlayout4p, linearlayout5p;
	LinearLayout LinearLayout005;
	TextView titre, titre_2;
	private TextView titre_page, date, date_2;
	int fallback = R.drawable.no_image;
	/**
	 * The default timer is 1 min 10 s, which is 70 seconds in all.
	 */
	public int minutes=1, seconds=10;
	public SweetAlertDialog timerDialog;
	boolean hide_tuto=false,hide_tuto_buttons=false;

	// default text size for the screen size class; large screens fall back to the default
	private static String getSizeDefault(Context c) {
		// screenLayout packs other flags besides the size class, so without the mask the switch
		// would match none of the cases.
		int screenSize = c.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;

		// Values rise with the size class: small 20, normal 30, large 40 (through the fallback)
		// and xlarge 50, all returned as strings.
		switch (screenSize) {
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				return "50";
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				return "30";
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				return "20";
		}
		// This also covers SCREENLAYOUT_SIZE_UNDEFINED (0), so an unknown size class gets the same
		// "40" as a large screen.
		return "40";
	}

	private static final String TAG = "RecapPhoto";
}
