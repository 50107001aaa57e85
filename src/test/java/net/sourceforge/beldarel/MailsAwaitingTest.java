package net.sourceforge.beldarel;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import helpers.FailedEmailsToSendHelper;
import helpers.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Screen of the mails waiting to be sent. */
@RunWith(RobolectricTestRunner.class)
public class MailsAwaitingTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void queueOneMail() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FailedEmailsToSendHelper.addMail("guest@example.org;" + FileUtils.getImageFolder(app) + "/screenshotDir/SCR_1.jpg\n", app);
    }

    private AllMailAwaiting open() {
        AllMailAwaiting mails = Robolectric.buildActivity(AllMailAwaiting.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return mails;
    }

    @Test
    public void internalStorageListsTheMails() {
        RecyclerView list = open().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void resendDoesNotDuplicateAMailThatFailsAgain() {
        AllMailAwaiting mails = open();
        // No sender account is set, so each try fails and the mail stays queued.
        mails.clickResend(null);
        shadowOf(Looper.getMainLooper()).idle();
        mails.clickResend(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, FailedEmailsToSendHelper.getListMails(app).size());
    }
}
