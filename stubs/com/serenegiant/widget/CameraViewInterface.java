// Stands in for the USB camera library (com.serenegiant UVCCamera), which no registry serves:
// the view a USB camera previews into.
package com.serenegiant.widget;

import android.graphics.SurfaceTexture;

public interface CameraViewInterface {
    void setAspectRatio(double aspectRatio);

    void onResume();

    void onPause();

    SurfaceTexture getSurfaceTexture();
}
