// Stands in for the DSLR library (PTP over USB), which no registry serves: the camera and the
// listeners it reports to. PtpUsbService holds the stand-in device.
package DSLR.ptp;

import android.graphics.Bitmap;

import DSLR.ptp.model.LiveViewData;
import DSLR.ptp.model.ObjectInfo;

public interface Camera {

    interface CameraListener {
        void onCameraStarted(Camera camera);

        void onCameraStopped(Camera camera);

        void onNoCameraFound();

        void onError(String errorMsg);

        void onPropertyChanged(int property, int value);

        void onPropertyStateChanged(int property, boolean enabled);

        void onPropertyDescChanged(int property, int[] values);

        void onLiveViewStarted();

        void onLiveViewData(LiveViewData data);

        void onLiveViewStopped();

        void onCapturedPictureReceived(int objectHandle, String filename, Bitmap thumbnail, Bitmap bitmap);

        void onBulbStarted();

        void onBulbExposureTime(int seconds);

        void onBulbStopped();

        void onFocusStarted();

        void onFocusEnded(boolean hasFocused);

        void onFocusPointsChanged();

        void onObjectAdded(int handle, int format);
    }

    interface RetrieveImageInfoListener {
        void onImageInfoRetrieved(int objectHandle, ObjectInfo objectInfo, Bitmap thumbnail);
    }

    interface RetrieveImageListener {
        /**
         * Called as (0, null) when the image cannot be retrieved.
         */
        void onImageRetrieved(int objectHandle, Bitmap image);
    }

    void setCapturedPictureSampleSize(int sampleSize);

    void setLiveView(boolean enabled);

    /**
     * Asks for one live-view frame, delivered to onLiveViewData in reuse or in a new object.
     */
    void getLiveViewPicture(LiveViewData reuse);

    /**
     * Takes a picture; the camera reports the stored picture to onObjectAdded.
     */
    void capture();

    void retrieveImage(RetrieveImageListener listener, int objectHandle);
}
