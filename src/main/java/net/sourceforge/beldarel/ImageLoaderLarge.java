package net.sourceforge.beldarel;

import android.content.Context;

/** The awaiting mails' picture loader: AllMaillAwaitingAdapter builds it but loads its pictures with Glide. */
public class ImageLoaderLarge {

	public ImageLoaderLarge(Context context) {
	}
}
