package net.sourceforge.beldarel;

import android.content.Context;

/** The video list's thumbnail loader: AllVideoAdapter builds it but loads its thumbnails with Glide. */
public class VideoImageLoader {

	public VideoImageLoader(Context context) {
	}
}
