package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.io.File;
import java.util.HashMap;

public class EditRecapPhotoV2 extends Activity {
  static File getImageFolder(String path) {
    // Only one trailing slash is stripped. Paths without a leading slash resolve under
    // getBaseFolder().
    if (path.length() > 0 && path.lastIndexOf('/') == path.length() - 1) {
      path = path.substring(0, path.length() - 1);
    }
    return path.startsWith("/") ? new File(path) : new File(getBaseFolder(), path);
  }

  public File getImageFolder() {
    final String path = getSaveLocation();
    return getImageFolder(path);
  }

  Activity act;
  ImageButton resizeBH, resizeBV, resizeRH, resizeRV;
  LinearLayout Horizontallinearlayout;
  HashMap<String, TouchObject> preferenceKeys = new HashMap<>();

  @Override
  public void onBackPressed() {
    Intent intent = new Intent(act, Main.class);
    startActivity(intent);
  }

  public static Bitmap Rotate(Bitmap source, float angle)
  {
    Matrix matrix = new Matrix();
    matrix.postRotate(angle);
    return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
  }

  public int object_selected = -1;

  LinearLayout layout_petits_boutonsimage = null;

  // Sélection du groupe des petits boutons de l'image
  public void leGroupePetitsClick()
  {
    InitBorders();
    layout_petits_boutonsimage.setBackgroundDrawable(new Border(Color.GREEN, 10));
    Horizontallinearlayout.setVisibility(View.VISIBLE);
    object_selected = 37;
    resizeRH.setVisibility(View.GONE);
    resizeRV.setVisibility(View.GONE);
    resizeBH.setVisibility(View.GONE);
    resizeBV.setVisibility(View.GONE);
  }

  public class Border extends Drawable
  {
    public Border(int color, int strokeWidth)
    {
      paint = new Paint();
      paint.setColor(color);
      paint.setStrokeWidth(strokeWidth);
      paint.setStyle(Paint.Style.STROKE);
    }

    public Paint paint;

    public Rect bounds_rect;

    @Override
    public void onBoundsChange(Rect bounds) {
      bounds_rect = bounds;
    }

    @Override
    public void draw(Canvas canvas) {
      canvas.drawRect(bounds_rect, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
      return 0;
    }
  }

  private boolean pinchToZoom;
  private ScaleGestureDetector mScaleGestureDetectorZoomInOut;

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    mScaleGestureDetectorZoomInOut.onTouchEvent(ev);
    return true;
  }

  private float mScaleFactor = 1.f;

  private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      mScaleFactor *= detector.getScaleFactor();
      // This clamps the cumulative zoom to 0.5–2.0. For example, 1.8 × 1.5 = 2.7 is stored as 2.0.
      mScaleFactor = Math.max(0.5f, Math.min(mScaleFactor, 2.0f));
      return true;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      pinchToZoom = true;
      return super.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
      resetFlag();
      super.onScaleEnd(detector);
    }
  }

  private Handler mHandler = new Handler();

  private void resetFlag() {
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        pinchToZoom = false;
      }
    }, 500);
  }

  private View.OnTouchListener onTouchListener() {
    return new View.OnTouchListener() {
      float dX;
      float dY;
      int lastAction;

      @Override
      public boolean onTouch(View v, MotionEvent event) {


        int viewID = v.getId();
        String resnom = v.getResources().getResourceEntryName(viewID);
        // The view's resource entry name must already be registered in preferenceKeys, otherwise
        // get returns null here.
        String nom = preferenceKeys.get(resnom).getNom(); // "prenom" // "photo"


        switch (event.getActionMasked()) {
          case MotionEvent.ACTION_DOWN:
            // This is the offset between the view's corner and the raw finger position, so the
            // view keeps its grab point while it follows the finger.
            dX = v.getX() - event.getRawX();
            dY = v.getY() - event.getRawY();

            Log.i("EditRecapPhotoV2", "ACTION_DOWN => " + nom + "_start_x=" + preferenceKeys.get(resnom).posX);
            Log.i("EditRecapPhotoV2", "ACTION_DOWN => " + nom + "_start_y=" + preferenceKeys.get(resnom).posY);
            Log.i("EditRecapPhotoV2", "ACTION_DOWN => view.getX=" + v.getX());
            Log.i("EditRecapPhotoV2", "ACTION_DOWN => view.getY=" + v.getY());
            String resourceName = v.getResources().getResourceEntryName(v.getId());
            Log.i("EditRecapPhotoV2", "ACTION_DOWN => view.name=" + resourceName);

            lastAction = MotionEvent.ACTION_DOWN;
            break;
          case MotionEvent.ACTION_POINTER_DOWN:

            // getRawX/getRawY report the first pointer, so a second finger re-anchors the offset
            // without moving the grab point to that finger.
            dX = v.getX() - event.getRawX();
            dY = v.getY() - event.getRawY();

            Log.i("EditRecapPhotoV2", "ACTION_POINTER_DOWN => view.getX=" + v.getX());
            Log.i("EditRecapPhotoV2", "ACTION_POINTER_DOWN => view.getY=" + v.getY());
            lastAction = MotionEvent.ACTION_POINTER_DOWN;
            break;
          case MotionEvent.ACTION_MOVE:
            onTouchEvent(event);
            // Dragging is suppressed during a pinch and for 500 ms after it ends (see resetFlag),
            // so fingers lifting from a pinch do not move the view.
            if (!pinchToZoom) {
              v.setY(event.getRawY() + dY);
              v.setX(event.getRawX() + dX);
              lastAction = MotionEvent.ACTION_MOVE;
            }
            break;
          case MotionEvent.ACTION_UP:
            Log.i("EditRecapPhotoV2", "ACTION_UP => view.getX=" + v.getX());
            Log.i("EditRecapPhotoV2", "ACTION_UP => " + nom + "_start_x=" + preferenceKeys.get(resnom).posX);
            // Margins are offsets from the start position recorded when the listener was
            // installed, not from the previous drop. A leftward move grows the left margin by the
            // distance: start 100, dropped at 60, so left_margin gains 40. A rightward move grows
            // the right margin instead. Neither opposite margin is reduced.
            if (preferenceKeys.get(resnom).posX >= v.getX()) {
              float DIFF_X = preferenceKeys.get(resnom).posX - v.getX();
              Log.i("EditRecapPhotoV2", "1.ACTION_UP DIFF => X=" + DIFF_X);

              saveMarginChange(DIFF_X, nom + "_left_margin");
            } else {
              float DIFF_X = v.getX() - preferenceKeys.get(resnom).posX;
              saveMarginChange(DIFF_X, nom + "_right_margin");
              Log.i("EditRecapPhotoV2", "2.ACTION_UP DIFF => X=" + DIFF_X);
            }

            Log.i("EditRecapPhotoV2", "ACTION_UP => view.getY=" + v.getY());
            Log.i("EditRecapPhotoV2", "ACTION_UP => " + nom + "_start_y=" + preferenceKeys.get(resnom).posY);

            if (preferenceKeys.get(resnom).posY >= v.getY()) {
              float DIFF_Y = preferenceKeys.get(resnom).posY - v.getY();
              Log.i("EditRecapPhotoV2", "1.ACTION_UP DIFF => Y=" + DIFF_Y);
              saveMarginChange(DIFF_Y, nom + "_top_margin");
            } else {
              float DIFF_Y = v.getY() - preferenceKeys.get(resnom).posY;
              Log.i("EditRecapPhotoV2", "2.ACTION_UP DIFF => Y=" + DIFF_Y);
              saveMarginChange(DIFF_Y, nom + "_bottom_margin");
            }
            // A null token removes every pending message on mHandler, including a resetFlag
            // runnable, so a late reset cannot fire after this drop.
            mHandler.removeCallbacksAndMessages(null);
            pinchToZoom = false;
            restartActivity();
            break;




          default:
            // Other actions, such as POINTER_UP and CANCEL, are left unconsumed.
            return false;
        }
        return true;
      }
    };
  }

  /**
   * Preference name and start position of a touchable view, used to save its margins.
   */
  private static class TouchObject {
    String nom;
    float posX, posY;

    public TouchObject(String resnom, float x, float y) {
      this.nom = resnom;
      this.posX = x;
      this.posY = y;
    }

    public String getNom() {
      return this.nom;
    }
  }

  private void saveMarginChange(float diffX, String marginTitle) {
    SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(act);
    // The key defaults to 0 when absent. The float sum is truncated after adding, so a stored 12
    // plus 3.7 saves 15.
    int change = (int) (SP.getInt(marginTitle, 0) + diffX);
    SharedPreferences.Editor pref = SP.edit();
    pref.putInt(marginTitle, change);
    pref.commit();
  }

  /**
   * To init the touch listener on the object
   */
  private void initTouchListener(View view, String nom) {
    view.setOnTouchListener(onTouchListener());
    // A single detector field is shared, so each call replaces the one used by every previously
    // registered view.
    mScaleGestureDetectorZoomInOut = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
    TouchObject object = new TouchObject(nom, view.getX(), view.getY());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // From API 24 the first recorded start position for a resource name is kept. Older versions
      // replace it with the view's current position on every call.
      preferenceKeys.putIfAbsent(view.getResources().getResourceEntryName(view.getId()), object);
    } else {
      preferenceKeys.put(view.getResources().getResourceEntryName(view.getId()), object);
    }
  }
}
