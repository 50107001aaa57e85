package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import net.sourceforge.beldarel.R;
import net.sourceforge.beldarel.Theme;

import java.io.File;
import java.io.InputStream;

/**
 * Pictures chosen in the settings and the sharing of the recap sheet. A picture chosen in the
 * settings is stored as its file path under its key and as its MediaStore Uri under key + "_uri";
 * above API 28 the Uri is read, below it the path.
 */
public class BitmapTools {

	private static Uri storedPicture(SharedPreferences sp, String key) {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
			return Uri.parse(sp.getString(key + "_uri", "@null"));
		return Uri.fromFile(new File(sp.getString(key, "@null")));
	}

	/** Shows the icon stored under key in view; false when none is stored or it can't be read. */
	public static boolean LoadCustomIcon(Context ctx, String key, ImageView view) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		if (sp.getString(key, "@null").equals("@null")) return false;
		try {
			Uri uri = storedPicture(sp, key);
			// An icon is small: the picture is read at 1/2, 1/4... of its size, down to 256 px.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = ctx.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;
			while (options.outWidth / (options.inSampleSize * 2) >= 256 && options.outHeight / (options.inSampleSize * 2) >= 256)
				options.inSampleSize *= 2;
			in = ctx.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			if (bitmap == null) return false;
			view.setImageBitmap(bitmap);
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The theme's background when a theme is stored under themeKey, else the picture stored under
	 * locationKey, resized to the screen and centre-cropped, else the layout's own background.
	 */
	public static void LoadBackground(final Context ctx, String locationKey, String themeKey, final View container, Theme theme) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		if (!sp.getString(themeKey, "@null").equals("@null")) {
			container.setBackgroundResource(theme.drawable_background);
		} else if (!sp.getString(locationKey, "@null").equals("@null")) {
			try {
				DisplayMetrics screen = ctx.getResources().getDisplayMetrics();
				// Picasso loads into an ImageView that is never shown, whose drawable then
				// becomes the container's background.
				final ImageView img = new ImageView(ctx);
				Picasso.get().load(storedPicture(sp, locationKey))
						.resize(screen.widthPixels, screen.heightPixels)
						.centerCrop()
						.into(img, new Callback() {
							@Override
							public void onSuccess() {
								container.setBackground(img.getDrawable());
							}

							@Override
							public void onError(Exception e) {
								Toast.makeText(ctx.getApplicationContext(), ctx.getResources().getString(R.string.error_loading_background), Toast.LENGTH_LONG).show();
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Shows a "file://..." or "content://..." picture in view; null clears the view. */
	public static void loadPathInImageView(Context ctx, String path, ImageView view) {
		Glide.with(ctx).load(path == null ? null : Uri.parse(path)).into(view);
	}

	/** Opens the chooser, or the app last chosen when rememberApp, to share the sheet. */
	public static void newShareBitmap(Bitmap image, Activity act, boolean rememberApp) {
		Intent shareIntent = shareIntent(image, act);
		if (shareIntent == null)
			return;
		if (rememberApp)
			act.startActivity(shareIntent);
		else
			act.startActivity(Intent.createChooser(shareIntent, "Share File"));
	}

	/** Shares the sheet with the app of the given package. */
	public static void newShareBitmapPackage(Bitmap image, Activity act, String packageName) {
		Intent shareIntent = shareIntent(image, act);
		if (shareIntent == null)
			return;
		shareIntent.setPackage(packageName);
		act.startActivity(shareIntent);
	}

	/**
	 * Adds the sheet to the gallery, where other apps can read it, and sends it with the subject
	 * and text of the mail settings. When the gallery refuses the sheet, says so and gives null.
	 */
	private static Intent shareIntent(Bitmap image, Activity act) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(act);
		String uri = MediaStore.Images.Media.insertImage(act.getContentResolver(), image, "photoboothmini", null);
		if (uri == null) {
			Toast.makeText(act, act.getResources().getString(R.string.take_screenshot_error), Toast.LENGTH_LONG).show();
			return null;
		}
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/jpeg");
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, sp.getString("preSubject", act.getResources().getString(R.string.option_preSubject_defaultVal)));
		shareIntent.putExtra(Intent.EXTRA_TEXT, sp.getString("preBody", act.getResources().getString(R.string.option_preBody_defaultVal))
				+ "\n" + sp.getString("preSignature", act.getResources().getString(R.string.option_preSignature_defaultVal)));
		return shareIntent;
	}
}
