/*
 * Exercises the screen that lists mails whose sending failed. Each test starts with one queued
 * entry, holding a recipient and a sheet path, then opens the screen, uses its resend or clean
 * button, and checks both the list's adapter and the queue kept by FailedEmailsToSendHelper.
 * AsyncTasks run inline and the main looper is drained after each action, so work the screen posts
 * has finished before the assertions run. One test starts a local SMTP server to receive the
 * resent mail.
 */
package net.sourceforge.beldarel;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.icegreen.greenmail.util.GreenMail;

import jakarta.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

import helpers.FailedEmailsToSendHelper;
import helpers.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screen of the mails waiting to be sent. */
@RunWith(RobolectricTestRunner.class)
public class MailsAwaitingTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void queueOneMail() {
        // Runs every AsyncTask on the calling thread, so the screen's background loading and
        // sending finish synchronously instead of waiting on a thread pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A queue entry is the recipient, a semicolon, the attachment path and a newline. The file
        // itself is only written by the send test.
        FailedEmailsToSendHelper.addMail("guest@example.org;" + FileUtils.getImageFolder(app) + "/screenshotDir/SCR_1.jpg\n", app);
    }

    private AllMailAwaiting open() {
        AllMailAwaiting mails = Robolectric.buildActivity(AllMailAwaiting.class).setup().get();
        // Drains the messages posted during setup, such as filling the list, before the caller
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return mails;
    }

    @Test
    public void internalStorageListsTheMailsAndUpGoesBackToTheSettings() {
        AllMailAwaiting mails = open();
        RecyclerView list = mails.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // Up is taken, towards the settings (the host's task manager does the navigation)
        assertTrue(mails.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
        assertEquals(MyPreferenceFragment.class.getName(), mails.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void resendDoesNotDuplicateAMailThatFailsAgain() {
        AllMailAwaiting mails = open();
        // No sender account is set, so each try fails and the mail stays queued.
        mails.clickResend(null);
        shadowOf(Looper.getMainLooper()).idle();
        mails.clickResend(null);
        shadowOf(Looper.getMainLooper()).idle();
        // After two failed retries the queue still holds exactly one entry, so a retry that fails
        // must not append a second copy of the mail.
        assertEquals(1, FailedEmailsToSendHelper.getListMails(app).size());
    }

    /** Taps a button of the screen's bar: 0 resend, 1 clean. */
    private static void tap(AllMailAwaiting mails, int button) {
        ((ViewGroup) ((ViewGroup) mails.findViewById(R.id.recycler_view).getParent()).getChildAt(0)).getChildAt(button).performClick();
        // Lets the work posted by the click, such as sending or showing a confirmation dialog, run
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resendSendsTheQueuedMailWithItsSheetToTheServer() throws Exception {
        File sheet = new File(FileUtils.getImageFolder(app), "screenshotDir/SCR_1.jpg");
        sheet.getParentFile().mkdirs();
        // Three arbitrary bytes are enough content for the attachment; only its name is checked.
        Files.write(sheet.toPath(), new byte[]{1, 2, 3});
        // A local GreenMail server receives what the resend sends. It is stopped in finally, so a
        // failed assertion does not leave it running.
        GreenMail smtp = TestSupport.startSmtp("secret");
        try {
            AllMailAwaiting mails = open();
            tap(mails, 0);

            assertTrue(smtp.waitForIncomingEmail(5000, 1));
            MimeMessage received = smtp.getReceivedMessages()[0];
            assertEquals("guest@example.org", received.getHeader("To", ", "));
            // Body part 0 is the text and part 1 is the attachment, which keeps the sheet file's
            // name.
            assertEquals("SCR_1.jpg", TestSupport.parts(received).getBodyPart(1).getFileName());
            assertEquals(0, ((RecyclerView) mails.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
            assertTrue(FailedEmailsToSendHelper.getListMails(app).isEmpty());
        } finally {
            smtp.stop();
        }
    }

    @Test
    public void cleanDeletesTheQueuedMailsOnceConfirmed() {
        AllMailAwaiting mails = open();
        tap(mails, 1);
        // Clean asks for confirmation in a SweetAlert dialog; the list and the queue are emptied
        // only after its confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(0, ((RecyclerView) mails.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(FailedEmailsToSendHelper.getListMails(app).isEmpty());
    }
}
