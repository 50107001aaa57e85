// Stands in for the DSLR library (PTP over USB), which no registry serves and which talks to a
// Canon or Nikon body over USB. It finds such a body among the devices that Android's UsbManager
// reports, asks permission and opens it. The camera it then reports is a stand-in device: its
// live-view frames and its pictures are rendered images (the device's name and a frame or picture
// number), each capture stores a new JPEG object on it, and retrieveImage decodes that object at
// the sample size set. Listeners are called on the service's worker thread.
package DSLR.ptp;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import DSLR.ptp.model.LiveViewData;

public class PtpUsbService implements PtpService {

    private static final String ACTION_USB_PERMISSION = "DSLR.ptp.USB_PERMISSION";
    private static final int VENDOR_CANON = 0x04a9;
    private static final int VENDOR_NIKON = 0x04b0;
    private static final int FORMAT_EXIF_JPEG = 0x3801;

    private final UsbManager usbManager;
    private final Handler worker;
    private volatile Camera.CameraListener listener;
    private StandInCamera camera;

    PtpUsbService(Context context) {
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HandlerThread thread = new HandlerThread("PtpUsbService");
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    @Override
    public void setCameraListener(Camera.CameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize(Context context, Intent intent) {
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getVendorId() == VENDOR_CANON || device.getVendorId() == VENDOR_NIKON) {
                if (usbManager.hasPermission(device)) open(device);
                else askPermission(context.getApplicationContext(), device);
                return;
            }
        }
        noCamera();
    }

    private void noCamera() {
        worker.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onNoCameraFound();
            }
        });
    }

    private void askPermission(final Context context, final UsbDevice device) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                context.unregisterReceiver(this);
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) open(device);
                else noCamera();
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            context.registerReceiver(receiver, filter);
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
    }

    /**
     * A new initialize on the open device reports the same camera again, with its pictures.
     */
    private void open(final UsbDevice device) {
        worker.post(new Runnable() {
            @Override
            public void run() {
                if (camera == null || !camera.device.equals(device))
                    camera = new StandInCamera(device, usbManager.openDevice(device));
                if (listener != null) listener.onCameraStarted(camera);
            }
        });
    }

    @Override
    public void shutdown() {
        final Camera.CameraListener l = listener;
        worker.post(new Runnable() {
            @Override
            public void run() {
                if (camera == null) return;
                StandInCamera stopped = camera;
                camera = null;
                if (stopped.connection != null) stopped.connection.close();
                if (l != null) l.onCameraStopped(stopped);
            }
        });
    }

    private class StandInCamera implements Camera {
        private final UsbDevice device;
        private final UsbDeviceConnection connection;
        private final Map<Integer, byte[]> objects = new HashMap<>();
        private int nextHandle = 1;
        private int sampleSize = 2;
        private boolean liveView;
        private int frameNumber;

        StandInCamera(UsbDevice device, UsbDeviceConnection connection) {
            this.device = device;
            this.connection = connection;
        }

        @Override
        public void setCapturedPictureSampleSize(int sampleSize) {
            this.sampleSize = sampleSize;
        }

        @Override
        public void setLiveView(final boolean enabled) {
            worker.post(new Runnable() {
                @Override
                public void run() {
                    liveView = enabled;
                    if (listener == null) return;
                    if (enabled) listener.onLiveViewStarted();
                    else listener.onLiveViewStopped();
                }
            });
        }

        @Override
        public void getLiveViewPicture(final LiveViewData reuse) {
            worker.post(new Runnable() {
                @Override
                public void run() {
                    if (!liveView || listener == null) return;
                    LiveViewData data = reuse != null ? reuse : new LiveViewData();
                    data.bitmap = render(640, 424, "live view #" + (++frameNumber));
                    listener.onLiveViewData(data);
                }
            });
        }

        @Override
        public void capture() {
            worker.post(new Runnable() {
                @Override
                public void run() {
                    int handle = nextHandle++;
                    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                    render(1536, 1024, "picture #" + handle).compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
                    objects.put(handle, jpeg.toByteArray());
                    if (listener != null) listener.onObjectAdded(handle, FORMAT_EXIF_JPEG);
                }
            });
        }

        @Override
        public void retrieveImage(final RetrieveImageListener l, final int objectHandle) {
            worker.post(new Runnable() {
                @Override
                public void run() {
                    byte[] jpeg = objects.get(objectHandle);
                    if (jpeg == null) {
                        l.onImageRetrieved(0, null);
                        return;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    l.onImageRetrieved(objectHandle, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options));
                }
            });
        }

        private Bitmap render(int width, int height, String text) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.DKGRAY);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(height / 12f);
            canvas.drawText(device.getDeviceName() + " " + text, width / 20f, height / 2f, paint);
            return bitmap;
        }
    }
}
