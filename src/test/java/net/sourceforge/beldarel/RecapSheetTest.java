/*
 * Tests the recap sheet's actions with RecapPhoto built under Robolectric: printing behind a
 * captcha, mailing online or queuing offline, sharing, downloading up to the free limit, the
 * automatic actions on open, and the timed return to Main. openSheet stores three JPEG shots for
 * template 2 and opens the sheet. printService replaces the print manager's system service with a
 * proxy that records job names. sheets lists the captured SCR_ files by tag in the default
 * screenshot folder. The mail tests run a local GreenMail SMTP server, and the ConnectivityManager
 * shadow switches the network off to force queuing; time moves forward by idling the main looper
 * for a given number of seconds.
 */
package net.sourceforge.beldarel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.print.IPrintManager;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.View;

import com.icegreen.greenmail.util.GreenMail;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;
import helpers.FailedEmailsToSendHelper;
import helpers.FileUtils;
import helpers.FreemieumValidator;

import static net.sourceforge.beldarel.TestSupport.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recap sheet jobs: print, mail, share, download, the automatic actions and the timed return to Main. */
@RunWith(RobolectricTestRunner.class)
public class RecapSheetTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Picks a fresh folder as the storage tree, as the settings' folder picker does. */
    private File pickFolder() {
        // The picked folder is made in the cache dir and registered as a granted tree named card
        // under a test authority, so the app's file writes land in it.
        File picked = new File(app.getCacheDir(), "card");
        picked.mkdirs();
        TestSupport.grantFolder(app.getCacheDir(), "test.documents", "card").commit();
        return picked;
    }

    /** Plays the system print service: lists the given jobs and keeps the name of each job sent to it. */
    private static List<String> printService(RecapPhoto recap, PrintJobInfo... jobs) {
        List<String> printed = new ArrayList<>();
        PrintManager manager = recap.getSystemService(PrintManager.class);
        // The system hands the print manager the activity itself, which Robolectric leaves out.
        ReflectionHelpers.setField(manager, "mContext", recap);
        // A dynamic proxy stands in for the print service interface. A print call records its
        // first argument, the job name; getPrintJobInfos answers with the given jobs; every other
        // call returns null.
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(
                IPrintManager.class.getClassLoader(), new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("print")) printed.add((String) args[0]);
                    return method.getName().equals("getPrintJobInfos") ? Arrays.asList(jobs) : null;
                }));
        // The returned list fills as the sheet prints, so callers read it after acting.
        return printed;
    }

    /** Hands three shots of template 2 to the sheet as the camera screen does, and opens it. */
    private RecapPhoto openSheet() throws IOException {
        // Photo slots 4 and 5 get @null, the value the camera screen stores for unused slots.
        SharedPreferences.Editor editor = prefs.edit().putString("template_skin", "2").putString("photo4", "@null").putString("photo5", "@null");
        for (int n = 1; n <= 3; n++)
            editor.putString("photo" + n, TestSupport.jpeg(new File(app.getCacheDir(), "IMG_GRP_1_" + n + ".jpg")));
        editor.commit();
        return Robolectric.buildActivity(RecapPhoto.class).setup().get();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by the given number of seconds, running any posted or
        // delayed tasks that come due.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** The sheets captured so far under the given tag, in the default save folder. */
    private static File[] sheets(String tag) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "photoboothMini/screenshotDir");
        // Matches the prefix SCR_<tag>_, so tag DOWNLOAD does not pick up
        // SCR_AUTO_DOWNLOAD_MONTAGE_ files. listFiles returns null for a missing folder, which is
        // turned into an empty array here.
        File[] found = folder.listFiles((dir, name) -> name.startsWith("SCR_" + tag + "_"));
        return found == null ? new File[0] : found;
    }

    @Test
    public void mailLogKeepsEarlierLinesInAPickedFolder() throws Exception {
        File picked = pickFolder();
        FileUtils.LogFileMailInfolList(app, "first@example.org");
        FileUtils.LogFileMailInfolList(app, "second@example.org");
        File log = new File(picked, "photoboothMini/EmailToSends/EmailInfoList.txt");
        // Each entry is written after a leading CRLF, so the second call appends and the two lines
        // read CRLF first, then CRLF second.
        assertEquals("\r\nfirst@example.org\r\nsecond@example.org", new String(Files.readAllBytes(log.toPath())));
    }

    @Test
    public void countdownAfterAFailedPrintSaysItFailed() {
        // Sets a print wait timer and asks for the timer to show every status, so the resume path
        // checks the state of the sent job.
        prefs.edit().putString("preference_timer_print_wait", "0:5").putBoolean("show_timer_with_all_status", true).commit();
        ActivityController<RecapPhoto> controller = Robolectric.buildActivity(RecapPhoto.class).setup();
        RecapPhoto recap = controller.get();
        // The print service reports the job the sheet sent as failed.
        PrintJobInfo failed = new PrintJobInfo();
        failed.setState(PrintJobInfo.STATE_FAILED);
        printService(recap, failed);
        // Points the sheet at job 0, the failed job the fake service lists.
        recap.indexJobEnCours = 0;

        // Pausing and then resuming runs the resume check, which reads the job state and shows the
        // result dialog.
        controller.pause().resume();
        assertEquals(recap.getString(R.string.print_result_failed), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }

    @Test
    public void stampResizeWidensTheStampOnly() {
        View plain = Robolectric.buildActivity(RecapPhoto.class).setup().get().findViewById(R.id.tampon);
        // Only the width offset is stored, so the second sheet's stamp must be 40 wider and keep
        // its height.
        prefs.edit().putInt("tampon1_resize_width", 40).commit();
        View widened = Robolectric.buildActivity(RecapPhoto.class).setup().get().findViewById(R.id.tampon);
        assertEquals(plain.getLayoutParams().width + 40, widened.getLayoutParams().width);
        assertEquals(plain.getLayoutParams().height, widened.getLayoutParams().height);
    }

    @Test
    public void printAsksTheCaptchaRefusesAWrongAnswerAndPrintsTheSheetOnTheRightOne() throws IOException {
        prefs.edit().putBoolean("pop_info_eprintcaptcha_label", true)
                .putString("info_printcaptcha_label_title1", "Capital of France?").putString("info_printcaptcha_label_value1", "Paris").commit();
        RecapPhoto recap = openSheet();
        List<String> printed = printService(recap);

        recap.findViewById(R.id.print).performClick();
        // answer types into the open SweetAlert prompt and returns it, which lets the test check
        // that the prompt stays open after a wrong answer.
        SweetAlertDialog captcha = answer("Lyon");
        idle(1);
        assertEquals(recap.getString(R.string.print_forbiden), ShadowToast.getTextOfLatestToast());
        assertTrue(captcha.isShowing());
        // Nothing reached the print service for the wrong answer.
        assertEquals(0, printed.size());

        // spaces and case do not count
        answer(" paris ");
        idle(1);
        // One job, named photoboothmini_file, was printed, and one PRINT sheet was captured.
        assertEquals(Collections.singletonList("photoboothmini_file"), printed);
        assertEquals(1, sheets("PRINT").length);
    }

    @Test
    public void mailRefusesAnInvalidAddressQueuesOfflineAndSendsOnlineToTheTypedAddress() throws Exception {
        GreenMail smtp = TestSupport.startSmtp("secret");
        try {
            RecapPhoto recap = openSheet();
            ConnectivityManager network = recap.getSystemService(ConnectivityManager.class);
            // Keeps the default active network so it can be restored later.
            NetworkInfo online = network.getActiveNetworkInfo();

            recap.findViewById(R.id.message).performClick();
            idle(2);
            // This address is refused with the send-failed toast, and nothing is added to the
            // queue.
            answer("guest@example");
            assertEquals(recap.getString(R.string.mail_send_ko), ShadowToast.getTextOfLatestToast());

            // A null active network makes the sheet treat the device as offline, so the mail is
            // queued with the path of the captured sheet.
            shadowOf(network).setActiveNetworkInfo(null);
            recap.findViewById(R.id.message).performClick();
            idle(2);
            answer("guest@example.com");
            // mPath holds the sheet captured for this mail: its name starts with SCR_EMAIL_ and
            // the file is not empty.
            assertTrue(recap.mPath.contains("/SCR_EMAIL_") && new File(recap.mPath).length() > 0);
            assertEquals(Collections.singletonList("guest@example.com;" + recap.mPath + "\n"), FailedEmailsToSendHelper.getListMails(app));

            shadowOf(network).setActiveNetworkInfo(online);
            recap.findViewById(R.id.message).performClick();
            idle(2);
            answer("guest@example.com");
            // Sending runs on another thread, so the test waits up to 100 rounds, each one looper
            // second plus 50 ms of real time, for the server to receive the mail.
            for (int i = 0; i < 100 && smtp.getReceivedMessages().length < 1; i++) {
                idle(1);
                Thread.sleep(50);
            }
            MimeMessage[] received = smtp.getReceivedMessages();
            assertEquals(1, received.length);
            assertEquals("guest@example.com", received[0].getHeader("To", ", "));
            // Part 1 is the attachment, named after the SCR_EMAIL_ capture.
            assertTrue(TestSupport.parts(received[0]).getBodyPart(1).getFileName().startsWith("SCR_EMAIL_"));
        } finally {
            smtp.stop();
        }
    }

    @Test
    public void shareSendsTheSheetThroughTheChooserOrStraightToTheForcedApp() throws IOException {
        RecapPhoto recap = openSheet();
        recap.findViewById(R.id.share).performClick();
        idle(1);
        // With no forced app, share wraps the send intent in a chooser.
        Intent chooser = shadowOf(recap).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a MediaStore image URI, so the sheet was inserted into MediaStore.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        // force_share_with names a package; the send intent then goes straight to that package,
        // with no chooser.
        prefs.edit().putString("force_share_with", "com.example.prints").commit();
        recap.findViewById(R.id.share).performClick();
        idle(1);
        Intent direct = shadowOf(recap).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, direct.getAction());
        assertEquals("com.example.prints", direct.getPackage());
        assertTrue(direct.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        assertTrue(recap.mPath.contains("/SCR_SHARE_") && new File(recap.mPath).length() > 0);
    }

    @Test
    public void shareAndDownloadIntoAPickedFolderThatIsGoneSayTheSheetWasNotSaved() throws IOException {
        RecapPhoto recap = openSheet();
        // the folder picked in the settings was removed since
        prefs.edit().putBoolean("preference_use_external_sdcard", true)
                .putString("preference_save_location_ext_sdcard_uri", "content://test.documents/tree/gone").commit();
        // Both actions report the capture error toast, whose text starts with
        // take_screenshot_error and may carry more after it.
        recap.findViewById(R.id.share).performClick();
        idle(1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(recap.getString(R.string.take_screenshot_error)));
        // Clears the toasts so the download check cannot match the toast left by share.
        ShadowToast.reset();
        recap.findViewById(R.id.download).performClick();
        idle(1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(recap.getString(R.string.take_screenshot_error)));
    }

    @Test
    public void downloadWritesTheSheetUntilTheFreeEditionsMaximumThenRefuses() throws IOException {
        // one download short of the free edition's maximum, as a user reaches it
        prefs.edit().putInt("NB_DOWNLOAD", FreemieumValidator.MAX_DOWNLOAD - 1).commit();
        RecapPhoto recap = openSheet();
        recap.findViewById(R.id.download).performClick();
        idle(1);
        File[] saved = sheets("DOWNLOAD");
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The success toast is the saved string, a space, a colon, a space, then the file's
        // absolute path.
        assertEquals(recap.getString(R.string.saved) + " : " + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());

        // Deleting the file lets the second check see whether a new file was written.
        saved[0].delete();
        recap.findViewById(R.id.download).performClick();
        idle(1);
        assertEquals(0, sheets("DOWNLOAD").length);
        // The refusal is a dialog titled with the limit message, two spaces, then the maximum.
        assertEquals(recap.getString(R.string.freemieum_download_max_reached) + "  " + FreemieumValidator.MAX_DOWNLOAD,
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }

    @Test
    public void automaticDownloadAndMailRunTogetherAndAutomaticPrintGoesAlone() throws IOException {
        // Turns on automatic download and automatic mail, with one fixed recipient.
        prefs.edit().putBoolean("activate_auto_download", true).putBoolean("activate_auto_mail", true)
                .putString("custom_one_destinataire", "guest@example.com").commit();
        // offline, so the automatic mail waits in the queue
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        openSheet();
        idle(2);
        // Opening the sheet and idling two seconds produced the auto download montage and a queued
        // mail that points at its EMAIL capture.
        assertEquals(1, sheets("AUTO_DOWNLOAD_MONTAGE").length);
        assertEquals(Collections.singletonList("guest@example.com;" + sheets("EMAIL")[0].getPath() + "\n"), FailedEmailsToSendHelper.getListMails(app));

        sheets("AUTO_DOWNLOAD_MONTAGE")[0].delete();
        // With automatic print also on, the second sheet prints and skips download and mail: no
        // new montage appears, and the queue still holds one mail.
        prefs.edit().putBoolean("preference_auto_print", true).commit();
        RecapPhoto recap = openSheet();
        List<String> printed = printService(recap);
        idle(2);
        assertEquals(Collections.singletonList("photoboothmini_file"), printed);
        assertEquals(0, sheets("AUTO_DOWNLOAD_MONTAGE").length);
        assertEquals(1, FailedEmailsToSendHelper.getListMails(app).size());
    }

    @Test
    public void sheetReturnsToMainAfterTheSetDelayUnlessOpenedFromTheGallery() throws IOException {
        // A five-second return delay: nothing has started after four seconds, and Main has started
        // after seven.
        prefs.edit().putString("preference_timer_back_to_main", "5").commit();
        RecapPhoto recap = openSheet();
        idle(4);
        assertNull(shadowOf(recap).getNextStartedActivity());
        idle(3);
        assertEquals(Main.class.getName(), shadowOf(recap).getNextStartedActivity().getComponent().getClassName());

        // The gallery hands the photos in the intent and names itself.
        Intent fromGallery = new Intent(app, RecapPhoto.class).putExtra("photo1", prefs.getString("photo1", ""))
                .putExtra("provenance", "GroupPhotoActivity");
        // With provenance GroupPhotoActivity the timed return is off, so ten seconds pass with no
        // activity started.
        RecapPhoto kept = Robolectric.buildActivity(RecapPhoto.class, fromGallery).setup().get();
        idle(10);
        assertNull(shadowOf(kept).getNextStartedActivity());
    }
}
