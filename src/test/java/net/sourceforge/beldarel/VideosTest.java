/*
 * Robolectric tests of the video gallery AllVideosActivity and the VideoPlayer it starts.
 * MediaIndex is registered under MediaStore's authority, so the gallery's media queries return the
 * paths a test places in its static array, in that order. The first test deletes the first entry
 * and then taps position 0. The second uses real empty files in the save folder to check listing,
 * play and pause, sharing and deletion on disk.
 */
package net.sourceforge.beldarel;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video gallery jobs. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /** Plays the system's media index: every query lists the given video paths, newest first. */
    public static class MediaIndex extends ContentProvider {
        /**
         * Static, so a test sets it before registering the provider; each test overwrites it.
         */
        static String[] paths = {};
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection, arguments and order are all ignored: one DATA column, rows in
            // array order, so "newest first" holds only if the test writes the paths that way.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Video.VideoColumns.DATA});
            for (String path : paths) rows.addRow(new Object[]{path});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void afterADeleteATapOpensTheRightVideo() {
        MediaIndex.paths = new String[]{"/x/VID_GRP_2_b.mp4", "/x/VID_GRP_1_a.mp4"};
        // Registering under MediaStore.AUTHORITY routes the activity's media queries to
        // MediaIndex.
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        AllVideosActivity videos = Robolectric.buildActivity(AllVideosActivity.class).setup().get();
        GridView grid = videos.findViewById(R.id.gridview);
        // getView with a null convertView builds a fresh row just to reach its options button;
        // that opens a confirm dialog, and confirming deletes entry 0.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.optionsList).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        // Position 0 is now the former second entry, VID_GRP_1_a, so the tap must use the list as
        // it stands after the delete.
        grid.performItemClick(null, 0, 0);
        Intent player = shadowOf(videos).getNextStartedActivity();
        assertTrue(player.getStringExtra("video_name").endsWith("/VID_GRP_1_a.mp4"));
    }

    @Test
    public void videosAreListedPlayedPausedSharedAndDeleted() throws Exception {
        // The files exist on disk so the later delete can be checked there; files[0] is listed
        // first and so sits at position 0.
        File[] files = TestSupport.savedFiles("VID_GRP_2.mp4", "VID_GRP_1.mp4");
        File newer = files[0], older = files[1];
        MediaIndex.paths = new String[]{newer.getPath(), older.getPath()};
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        AllVideosActivity videos = Robolectric.buildActivity(AllVideosActivity.class).setup().get();
        GridView grid = videos.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        // The player is built from the intent the gallery started, taken from the gallery's queue.
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, shadowOf(videos).getNextStartedActivity()).setup().get();
        VideoView screen = player.findViewById(R.id.VideoView);
        ImageButton playPause = player.findViewById(R.id.palypause);
        // Tapping position 0 plays the first listed path, the newer file.
        assertEquals(newer.getPath(), shadowOf(screen).getVideoPath());
        assertTrue(screen.isPlaying());
        // One tap pauses and swaps the button to play_dark; the next resumes.
        playPause.performClick();
        assertFalse(screen.isPlaying());
        assertEquals(R.drawable.play_dark, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        assertTrue(screen.isPlaying());

        player.findViewById(R.id.share).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        assertEquals("file://" + newer.getPath(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.optionsList).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Deleting entry 0 removes only the newer file from disk and leaves one row in the grid.
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, grid.getAdapter().getCount());
    }
}
