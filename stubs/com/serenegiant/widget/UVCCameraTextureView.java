// Stands in for the USB camera library (com.serenegiant UVCCamera), which no registry serves:
// a TextureView kept at the camera's aspect ratio, whose SurfaceTexture the camera draws into.
package com.serenegiant.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

public class UVCCameraTextureView extends TextureView implements CameraViewInterface {

    private double mAspectRatio = -1;

    public UVCCameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAspectRatio(double aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRatio > 0) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / mAspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * The view's own texture, or one made for it when the window has not made it yet.
     */
    @Override
    public SurfaceTexture getSurfaceTexture() {
        if (super.getSurfaceTexture() == null) setSurfaceTexture(new SurfaceTexture(false));
        return super.getSurfaceTexture();
    }
}
