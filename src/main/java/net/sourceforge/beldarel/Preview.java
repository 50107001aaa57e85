package net.sourceforge.beldarel;

/** The camera screen's settings that Main sets before opening it. */
public class Preview {

	/** Key of the boolean telling the camera screen to start in video (true) or photo (false) mode. */
	public static String getIsVideoPreferenceKey() {
		return "preference_is_video";
	}
}
