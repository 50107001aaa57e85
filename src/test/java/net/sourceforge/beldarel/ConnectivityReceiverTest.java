/*
 * Sends connectivity broadcasts to the app as the system would. It checks that mails queued
 * through FailedEmailsToSendHelper go to a local GreenMail SMTP server only once a network is
 * active. Each queued entry is a recipient and an attachment path joined by a semicolon and ended
 * by a newline. The queue is empty once every mail has gone.
 */
package net.sourceforge.beldarel;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.icegreen.greenmail.util.GreenMail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import helpers.FailedEmailsToSendHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manifest's connectivity receiver, as the system calls it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A screenshot as the recap sheet saves it. */
    private File sheet() throws IOException {
        // Only the file's existence and bytes matter for the attachment, so three bytes are
        // enough.
        File sheet = new File(app.getCacheDir(), "SCR_1.jpg");
        Files.write(sheet.toPath(), new byte[]{1, 2, 3});
        return sheet;
    }

    /**
     * Makes a connected Wi-Fi network the active one.
     */
    private static void online(ConnectivityManager cm) {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void mailsQueuedOfflineGoWhenTheNetworkComesBack() throws Exception {
        GreenMail smtp = TestSupport.startSmtp(null);
        try {
            File sheet = sheet();
            // as the recap sheet queues them offline
            FailedEmailsToSendHelper.addMail("guest@example.org;" + sheet + "\n", app);
            FailedEmailsToSendHelper.addMail("other@example.org;" + sheet + "\n", app);
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);

            // With no active network, the broadcast must leave both mails queued.
            shadowOf(cm).setActiveNetworkInfo(null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            assertEquals(2, FailedEmailsToSendHelper.getListMails(app).size());

            online(cm);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Polls for up to 100 rounds of 100 ms looper time plus 50 ms of real time, stopping
            // early once the queue empties. This gives work on other threads time to finish
            // sending.
            for (int i = 0; i < 100 && !FailedEmailsToSendHelper.getListMails(app).isEmpty(); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }

            assertTrue(FailedEmailsToSendHelper.getListMails(app).isEmpty());
            assertEquals(2, smtp.getReceivedMessages().length);
            // Mails go out in queue order, so the first recipient queued is the first message
            // received.
            assertEquals("guest@example.org", smtp.getReceivedMessages()[0].getHeader("To", ", "));
            assertEquals("other@example.org", smtp.getReceivedMessages()[1].getHeader("To", ", "));
        } finally {
            smtp.stop();
        }
    }

    @Test
    public void aMailGoesOnceWhenTheNetworkChangesTwiceInARow() throws Exception {
        GreenMail smtp = TestSupport.startSmtp(null);
        try {
            File sheet = sheet();
            FailedEmailsToSendHelper.addMail("guest@example.org;" + sheet + "\n", app);
            online(app.getSystemService(ConnectivityManager.class));
            // as when the phone switches from one network to another
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // A second broadcast right after the first must not send the queued mail again. The
            // fixed 30 rounds, with no early exit, leave time for any duplicate to arrive.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }

            // Exactly one message, with the queue empty, shows that the two broadcasts sent the
            // mail once between them.
            assertTrue(FailedEmailsToSendHelper.getListMails(app).isEmpty());
            assertEquals(1, smtp.getReceivedMessages().length);
        } finally {
            smtp.stop();
        }
    }
}
