// Stands in for the USB camera library (com.serenegiant UVCCamera), which no registry serves and
// which decodes the camera's stream in native code. The opened "camera" renders its own frames
// (the device's name and a frame number, at the requested size) into the preview; a still is the
// current frame written as a JPEG picture, and a recording is the frames written one after another
// as JPEG pictures (motion JPEG, not an MP4 container) until it is stopped.
package com.serenegiant.usbcameracommon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.serenegiant.usb.USBMonitor;
import com.serenegiant.utils.HandlerThreadHandler;
import com.serenegiant.widget.CameraViewInterface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UVCCameraHandler {

    private static final String TAG = "UVCCameraHandler";
    private static final int FRAME_DELAY_MS = 100;

    private final int mWidth, mHeight;
    private final Handler mWorker = HandlerThreadHandler.createHandler(TAG);
    private USBMonitor.UsbControlBlock mCtrlBlock;
    private Surface mPreviewSurface;
    private Bitmap mFrame;
    private int mFrameNumber;
    private OutputStream mRecording;

    private UVCCameraHandler(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public static UVCCameraHandler createHandler(Activity parent, CameraViewInterface cameraView,
            int encoderType, int width, int height, int format) {
        return new UVCCameraHandler(width, height);
    }

    public synchronized boolean isOpened() {
        return mCtrlBlock != null;
    }

    public synchronized boolean isRecording() {
        return mRecording != null;
    }

    public synchronized void open(USBMonitor.UsbControlBlock ctrlBlock) {
        mCtrlBlock = ctrlBlock;
    }

    public synchronized void startPreview(Object surface) {
        mPreviewSurface = (Surface) surface;
        mNextFrame.run();
    }

    /**
     * Draws the next frame into the preview, appends it to the recording, and comes again.
     */
    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            synchronized (UVCCameraHandler.this) {
                if (mPreviewSurface == null) return;
                mFrame = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mFrame);
                canvas.drawColor(Color.DKGRAY);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setTextSize(mHeight / 12f);
                canvas.drawText(mCtrlBlock.getDevice().getDeviceName() + " #" + (++mFrameNumber),
                        mWidth / 20f, mHeight / 2f, paint);
                if (mPreviewSurface.isValid()) {
                    Canvas preview = mPreviewSurface.lockCanvas(null);
                    preview.drawBitmap(mFrame, 0, 0, null);
                    mPreviewSurface.unlockCanvasAndPost(preview);
                }
                if (mRecording != null) mFrame.compress(Bitmap.CompressFormat.JPEG, 90, mRecording);
                mWorker.postDelayed(this, FRAME_DELAY_MS);
            }
        }
    };

    public synchronized void captureStill(String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            mFrame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.w(TAG, "captureStill " + path, e);
        }
    }

    public synchronized void startRecording(String path) {
        try {
            mRecording = new FileOutputStream(path);
            mFrame.compress(Bitmap.CompressFormat.JPEG, 90, mRecording);
        } catch (IOException e) {
            Log.w(TAG, "startRecording " + path, e);
            stopRecording();
        }
    }

    public synchronized void stopRecording() {
        if (mRecording == null) return;
        try {
            mRecording.close();
        } catch (IOException e) {
            Log.w(TAG, "stopRecording", e);
        }
        mRecording = null;
    }

    public synchronized void close() {
        stopRecording();
        mWorker.removeCallbacks(mNextFrame);
        mPreviewSurface = null;
        mCtrlBlock = null;
    }

    public synchronized void release() {
        close();
        mWorker.getLooper().quit();
    }
}
