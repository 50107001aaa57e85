/*
 * Resolves the app's launcher activity from the manifest the way a home app would, starts it under
 * Robolectric and checks that it is Main. It then draws the whole window into a bitmap and writes
 * it to target/home-screen.png. Native graphics mode makes the drawing produce real pixels rather
 * than an empty picture.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/**
 * The app's start in its host: Robolectric plays the system, launches the manifest's launcher
 * activity and writes a picture of the home screen to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchHomeScreen {

    @Test
    public void launchesTheLauncherActivity() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; if the manifest declared no launcher activity, get(0) throws and
        // the test fails here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The intent gets the resolved class name, so the activity is started with the same
        // explicit launch intent the system would send.
        Activity home = Robolectric.buildActivity(cls, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        assertEquals(Main.class, home.getClass());

        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's size as laid out by setup(), so the picture covers the
        // whole window.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream does not create parent folders, so the target folder must already exist
        // when the test runs.
        try (FileOutputStream out = new FileOutputStream(new File("target", "home-screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
