package net.sourceforge.beldarel;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.print.IPrintManager;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;

import cn.pedant.SweetAlert.SweetAlertDialog;
import helpers.FileUtils;

import static org.junit.Assert.assertEquals;

/** Recap sheet jobs: the sheet's layout, the print report and the logs kept beside mails. */
@RunWith(RobolectricTestRunner.class)
public class RecapSheetTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Plays the documents provider of a folder picked in the system's storage picker, over a plain folder. */
    public static class PickedFolder extends ContentProvider {
        private static File file(Uri uri) { return new File(DocumentsContract.getDocumentId(uri)); }
        private static void row(MatrixCursor rows, File file) {
            rows.newRow().add(Document.COLUMN_DOCUMENT_ID, file.getPath()).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                    .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "text/plain")
                    .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_WRITE);
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            if (uri.getPath().endsWith("/children")) for (File child : file(uri).listFiles()) row(rows, child);
            else if (file(uri).exists()) row(rows, file(uri));
            return rows;
        }
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
            File created = new File(file(parent), extras.getString(Document.COLUMN_DISPLAY_NAME));
            try {
                if (Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE))) created.mkdir(); else created.createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, created.getPath()));
            return out;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Picks a fresh folder as the storage tree, as the settings' folder picker does. */
    private File pickFolder() {
        File picked = new File(app.getCacheDir(), "card");
        picked.mkdirs();
        Robolectric.setupContentProvider(PickedFolder.class, "test.documents");
        prefs.edit().putBoolean("preference_use_external_sdcard", true).putString("preference_save_location_ext_sdcard_uri",
                DocumentsContract.buildTreeDocumentUri("test.documents", picked.getPath()).toString()).commit();
        return picked;
    }

    @Test
    public void mailLogKeepsEarlierLinesInAPickedFolder() throws Exception {
        File picked = pickFolder();
        FileUtils.LogFileMailInfolList(app, "first@example.org");
        FileUtils.LogFileMailInfolList(app, "second@example.org");
        File log = new File(picked, "photoboothMini/EmailToSends/EmailInfoList.txt");
        assertEquals("\r\nfirst@example.org\r\nsecond@example.org", new String(Files.readAllBytes(log.toPath())));
    }

    @Test
    public void countdownAfterAFailedPrintSaysItFailed() {
        prefs.edit().putString("preference_timer_print_wait", "0:5").putBoolean("show_timer_with_all_status", true).commit();
        ActivityController<RecapPhoto> controller = Robolectric.buildActivity(RecapPhoto.class).setup();
        RecapPhoto recap = controller.get();
        // The print service reports the job the sheet sent as failed.
        PrintJobInfo failed = new PrintJobInfo();
        failed.setState(PrintJobInfo.STATE_FAILED);
        ReflectionHelpers.setField(recap.getSystemService(PrintManager.class), "mService", Proxy.newProxyInstance(
                IPrintManager.class.getClassLoader(), new Class<?>[]{IPrintManager.class},
                (proxy, method, args) -> method.getName().equals("getPrintJobInfos") ? Collections.singletonList(failed) : null));
        recap.indexJobEnCours = 0;

        controller.pause().resume();
        assertEquals(recap.getString(R.string.print_result_failed), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }

    @Test
    public void stampResizeWidensTheStampOnly() {
        View plain = Robolectric.buildActivity(RecapPhoto.class).setup().get().findViewById(R.id.tampon);
        prefs.edit().putInt("tampon1_resize_width", 40).commit();
        View widened = Robolectric.buildActivity(RecapPhoto.class).setup().get().findViewById(R.id.tampon);
        assertEquals(plain.getLayoutParams().width + 40, widened.getLayoutParams().width);
        assertEquals(plain.getLayoutParams().height, widened.getLayoutParams().height);
    }
}
