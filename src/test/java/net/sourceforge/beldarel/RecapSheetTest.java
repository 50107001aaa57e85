package net.sourceforge.beldarel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.print.IPrintManager;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;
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

    /** Plays a folder picked in the system's storage picker: a document tree over a plain folder. */
    public static class PickedFolder extends DocumentsProvider {
        private static void row(MatrixCursor rows, File file) {
            rows.newRow().add(Document.COLUMN_DOCUMENT_ID, file.getPath()).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                    .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "text/plain")
                    .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_WRITE);
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor queryRoots(String[] projection) { return new MatrixCursor(new String[]{"root_id"}); }
        @Override public Cursor queryDocument(String id, String[] projection) {
            MatrixCursor rows = new MatrixCursor(projection);
            if (new File(id).exists()) row(rows, new File(id));
            return rows;
        }
        @Override public Cursor queryChildDocuments(String id, String[] projection, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (File child : new File(id).listFiles()) row(rows, child);
            return rows;
        }
        @Override public ParcelFileDescriptor openDocument(String id, String mode, CancellationSignal signal) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(id), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public String createDocument(String parent, String mime, String name) throws FileNotFoundException {
            File file = new File(parent, name);
            try {
                if (Document.MIME_TYPE_DIR.equals(mime) ? !file.mkdir() : !file.createNewFile()) throw new FileNotFoundException(name);
            } catch (IOException e) {
                throw new FileNotFoundException(name);
            }
            return file.getPath();
        }
        @Override public boolean isChildDocument(String parent, String id) { return id.startsWith(parent + "/"); }
    }

    /** Picks a fresh folder as the storage tree, as the settings' folder picker does. */
    private File pickFolder() {
        File picked = new File(app.getCacheDir(), "card");
        picked.mkdirs();
        ProviderInfo info = new ProviderInfo();
        info.authority = "test.documents";
        info.exported = info.grantUriPermissions = true;
        info.readPermission = info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(PickedFolder.class).create(info);
        prefs.edit().putBoolean("preference_use_external_sdcard", true).putString("preference_save_location_ext_sdcard_uri",
                DocumentsContract.buildTreeDocumentUri(info.authority, picked.getPath()).toString()).commit();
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
