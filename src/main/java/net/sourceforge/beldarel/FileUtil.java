package net.sourceforge.beldarel;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

public class FileUtil {

	/**
	 * Turns a storage tree Uri into a file path, e.g. ".../tree/primary%3ADCIM" gives
	 * "/storage/emulated/0/DCIM". Returns null when the volume is not mounted on this device.
	 */
	public static String getFullPathFromTreeUri(Uri treeUri, Context con) {
		// The tree document id is "<volume>:<path in the volume>"; other volumes are mounted
		// under /storage/<volume uuid>.
		String[] parts = DocumentsContract.getTreeDocumentId(treeUri).split(":", 2);
		File volume = parts[0].equals("primary") ? Environment.getExternalStorageDirectory() : new File("/storage", parts[0]);
		if (!volume.isDirectory()) return null;
		return parts.length < 2 || parts[1].isEmpty() ? volume.getPath() : volume.getPath() + "/" + parts[1];
	}
}
