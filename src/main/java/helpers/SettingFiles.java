/*
 * Copies the whole default SharedPreferences map to one JSON object and restores it key by key.
 * Each public overload only opens a stream for a File or a storage-tree DocumentFile and hands it
 * to write or read, which close it. Any exception, including a missing or malformed file, is
 * printed and dropped, so callers get no failure signal. Loading overwrites only the keys present
 * in the file and leaves every other setting as it was.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.documentfile.provider.DocumentFile;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Scanner;

/** Saves all the settings to a .PBM file (JSON text) and loads them back. */
public class SettingFiles {

	public void saveSharedPreferencesToFile(File dst, Context ctx) {
		try {
			write(new FileOutputStream(dst), ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveSharedPreferencesToFile(DocumentFile dst, Context ctx) {
		try {
			write(ctx.getContentResolver().openOutputStream(dst.getUri()), ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadSharedPreferencesFromFile(File src, Context ctx) {
		try {
			read(new FileInputStream(src), ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadSharedPreferencesFromFile(DocumentFile src, Context ctx) {
		try {
			read(ctx.getContentResolver().openInputStream(src.getUri()), ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void write(OutputStream out, Context ctx) throws Exception {
		try {
			// getAll gives every key with its stored type, and the JSON text is written as UTF-8.
			out.write(new JSONObject(PreferenceManager.getDefaultSharedPreferences(ctx).getAll()).toString().getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}

	/** The settings only hold strings, ints, longs and booleans. */
	private void read(InputStream in, Context ctx) throws Exception {
		JSONObject json;
		try {
			// The "\A" delimiter makes next() return the whole stream as one token. An empty file
			// throws NoSuchElementException, which the caller catches.
			json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} finally {
			in.close();
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = prefs.edit();
		for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
			String key = keys.next();
			Object value = json.get(key);
			if (value instanceof Integer) {
				// An older file must not give the free edition its used quota (NB_*) back.
				int stored = key.startsWith("NB_") ? prefs.getInt(key, 0) : Integer.MIN_VALUE;
				editor.putInt(key, Math.max((Integer) value, stored));
			} else if (value instanceof Long) {
				editor.putLong(key, (Long) value);
			} else if (value instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			} else {
				// Any other JSON value, text included, is stored as its string form.
				editor.putString(key, value.toString());
			}
		}
		// commit writes synchronously, so the settings are on disk when the caller goes on.
		editor.commit();
	}
}
