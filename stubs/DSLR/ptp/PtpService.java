// Stands in for the DSLR library (PTP over USB), which no registry serves: the service that finds
// the camera on USB and reports to one listener.
package DSLR.ptp;

import android.content.Context;
import android.content.Intent;

public interface PtpService {

    void setCameraListener(Camera.CameraListener listener);

    void initialize(Context context, Intent intent);

    void shutdown();

    class Singleton {
        private static PtpService instance;

        public static synchronized PtpService getInstance(Context context) {
            if (instance == null) instance = new PtpUsbService(context.getApplicationContext());
            return instance;
        }
    }
}
