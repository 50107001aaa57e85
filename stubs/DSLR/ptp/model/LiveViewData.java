// Stands in for the DSLR library (PTP over USB), which no registry serves: one live-view frame.
package DSLR.ptp.model;

import android.graphics.Bitmap;

public class LiveViewData {
    public Bitmap bitmap;
}
