// Stands in for the DSLR library (PTP over USB), which no registry serves: the screen that shows
// a camera session.
package DSLR.view;

import android.graphics.Bitmap;

import DSLR.ptp.Camera;
import DSLR.ptp.model.LiveViewData;

public interface SessionView {
    void enableUi(boolean enabled);

    void cameraStarted(Camera camera);

    void cameraStopped(Camera camera);

    void propertyChanged(int property, int value);

    void propertyDescChanged(int property, int[] values);

    void setCaptureBtnText(String text);

    void focusStarted();

    void focusEnded(boolean hasFocused);

    void liveViewStarted();

    void liveViewStopped();

    void liveViewData(LiveViewData data);

    void capturedPictureReceived(int objectHandle, String filename, Bitmap thumbnail, Bitmap bitmap);

    void objectAdded(int handle, int format);
}
