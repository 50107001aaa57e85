package net.sourceforge.beldarel;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ServerSocket;

import javax.imageio.ImageIO;

import cn.pedant.SweetAlert.SweetAlertDialog;
import helpers.FileUtils;

import static org.robolectric.Shadows.shadowOf;

/** Support code that several tests share. */
class TestSupport {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants every permission the manifest asks for, as the user did. */
    static void grantRequestedPermissions() throws PackageManager.NameNotFoundException {
        shadowOf(app()).grantPermissions(app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** The save folder granted in the storage picker, stored as Main stores it (API 29 and later); the caller commits. */
    static SharedPreferences.Editor grantedFolder(String treeUri) {
        return PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("preference_use_external_sdcard", true)
                .putString("preference_save_location_ext_sdcard_uri", treeUri);
    }

    /** Serves root as the documents provider of authority and grants its tree treeId as the save folder; the caller commits. */
    static SharedPreferences.Editor grantFolder(File root, String authority, String treeId) {
        FolderProvider.root = root;
        Robolectric.setupContentProvider(FolderProvider.class, authority);
        return grantedFolder(DocumentsContract.buildTreeDocumentUri(authority, treeId).toString());
    }

    /**
     * A storage documents provider (the system's, or that of a picked folder) over a plain folder. A document id is a
     * path below root, after a volume name such as "primary:" if the id has one.
     */
    public static class FolderProvider extends ContentProvider {
        static File root;

        private static File file(String id) {
            return new File(root, id.substring(id.indexOf(':') + 1));
        }

        private static void row(MatrixCursor rows, String id) {
            File file = file(id);
            rows.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                    .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                    .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE)
                    .add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
        }

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String id = DocumentsContract.getDocumentId(uri);
            MatrixCursor rows = new MatrixCursor(projection);
            if (uri.getPath().endsWith("/children")) for (String name : file(id).list()) row(rows, id + "/" + name);
            else if (file(id).exists()) row(rows, id);
            return rows;
        }

        /** DocumentsContract.createDocument; null when the name is taken. */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
            String id = DocumentsContract.getDocumentId(parent) + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME);
            try {
                if (Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? !file(id).mkdir() : !file(id).createNewFile()) return null;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, id));
            return out;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * An SMTP server on a free port of this machine, set as the app's mail server with the sender booth@example.com.
     * With a password, the server holds that account and the app signs in with it.
     */
    static GreenMail startSmtp(String password) throws IOException {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        GreenMail smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("smtp_host", "127.0.0.1").putString("smtp_port", "" + port).putString("preMail", "booth@example.com");
        if (password != null) {
            smtp.setUser("booth@example.com", password);
            settings.putString("prePassword", password);
        }
        smtp.start();
        settings.commit();
        return smtp;
    }

    /** A received mail's parts, read as raw MIME: the app's javax.mail and GreenMail's jakarta.mail share one class path. */
    static MimeMultipart parts(MimeMessage mail) throws Exception {
        return new MimeMultipart(new ByteArrayDataSource(mail.getInputStream(), mail.getContentType()));
    }

    /** Writes a small JPEG photo (16x12) to file and returns its path. */
    static String jpeg(File file) throws IOException {
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }

    /** Empty files of the given names in the app's save folder. */
    static File[] savedFiles(String... names) throws IOException {
        File folder = FileUtils.getImageFolder(app());
        folder.mkdirs();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(folder, names[i]);
            files[i].createNewFile();
        }
        return files;
    }

    private static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText f = field(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    /** Types into the dialog on screen and taps OK. */
    static SweetAlertDialog answer(String text) {
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        field(dialog.findViewById(cn.pedant.SweetAlert.R.id.custom_view_container)).setText(text);
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        return dialog;
    }
}
