/*
 * Covers two galleries, GroupPhotoActivity's group list and the older AllPictures grid, over
 * photos saved under IMG_GRP_<group>_<n>.jpg names. takePhotos writes the files, hands their paths
 * to VideosTest.MediaIndex as the media provider and runs AsyncTasks inline, so opening a screen
 * and idling the looper finishes loading. The tests check photo counts per group and the extras
 * passed to RecapPhoto. They also check deletion behind the password, and that group codes stay
 * apart when they share a prefix or sit in a folder whose name has an underscore.
 */
package net.sourceforge.beldarel;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dravetro.AdapterAllPictures;

import static net.sourceforge.beldarel.TestSupport.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo gallery jobs. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Photos in the save folder, listed by the media index newest first: group 9 (one photo), then group 5 (two). */
    private File[] takePhotos() throws Exception {
        File[] photos = TestSupport.savedFiles("IMG_GRP_9_1.jpg", "IMG_GRP_5_2.jpg", "IMG_GRP_5_1.jpg");
        // The fake index returns the paths in this order, so group 9 becomes list position 0 and
        // group 5 position 1.
        VideosTest.MediaIndex.paths = new String[photos.length];
        for (int i = 0; i < photos.length; i++)
            VideosTest.MediaIndex.paths[i] = photos[i].getPath();
        // Registering under the real MediaStore authority makes the app's media queries reach the
        // fake index.
        Robolectric.setupContentProvider(VideosTest.MediaIndex.class, MediaStore.AUTHORITY);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return photos;
    }

    /** Opens the gallery and returns its list of groups. */
    private RecyclerView openGallery() {
        GroupPhotoActivity gallery = Robolectric.buildActivity(GroupPhotoActivity.class).setup().get();
        // Idling lets the loading finish before the caller reads the list.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery.findViewById(R.id.recycler_view);
    }

    @Test
    public void groupsAreListedWithTheirPhotosAndOneOpensInTheRecapSheet() throws Exception {
        File[] photos = takePhotos();
        RecyclerView list = openGallery();
        assertEquals(2, list.getAdapter().getItemCount());
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2 " + app.getString(R.string.text_photo) + "(s)", ((TextView) card.findViewById(R.id.count)).getText().toString());

        card.findViewById(R.id.thumbnail).performClick();
        Intent recap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecapPhoto.class.getName(), recap.getComponent().getClassName());
        // RecapPhoto gets the group's photos in listing order as photo1 and photo2, with "@null"
        // in each unused slot.
        assertEquals(photos[1].getPath(), recap.getStringExtra("photo1"));
        assertEquals(photos[2].getPath(), recap.getStringExtra("photo2"));
        assertEquals("@null", recap.getStringExtra("photo3"));
    }

    /** Picks "delete" in the group's overflow menu. */
    private static void deleteGroup(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.overflow).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete_group));
    }

    @Test
    public void aGroupIsDeletedOnlyBehindThePassword() throws Exception {
        // With the password option on, deleting a group asks for adminpassword before anything is
        // removed.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("preference_option_password", true).putString("adminpassword", "1234").commit();
        File[] photos = takePhotos();
        RecyclerView list = openGallery();

        deleteGroup(list, 1);
        // A wrong code shows the popup_false toast and leaves both photos of group 5 in place.
        answer("0000");
        assertEquals(app.getString(R.string.popup_false), ShadowToast.getTextOfLatestToast());
        assertTrue(photos[1].exists() && photos[2].exists());

        deleteGroup(list, 1);
        // The right code leads to a confirmation dialog. Confirming it deletes group 5's two files
        // only, leaving group 9 as the one remaining card.
        answer("1234");
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertFalse(photos[1].exists() || photos[2].exists());
        assertTrue(photos[0].exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theVideoGalleryOpensTheOlderGalleryWithTheGroupsPhotos() throws Exception {
        File[] photos = takePhotos();
        AllVideosActivity videos = Robolectric.buildActivity(AllVideosActivity.class).setup().get();
        // The video gallery's take_photo button opens AllPictures, not a camera.
        videos.findViewById(R.id.take_photo).performClick();
        Intent older = shadowOf(videos).getNextStartedActivity();
        assertEquals(AllPictures.class.getName(), older.getComponent().getClassName());

        AllPictures gallery = Robolectric.buildActivity(AllPictures.class, older).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = gallery.findViewById(R.id.gridview);
        // four cells a group, the empty ones padded
        assertEquals(8, grid.getAdapter().getCount());
        // The test does not fix the order of groups in the grid, so it searches for the first cell
        // naming a group 5 photo.
        int cell = 0;
        while (!((AdapterAllPictures.Item) grid.getAdapter().getItem(cell)).drawableId.contains("IMG_GRP_5_")) cell++;
        grid.performItemClick(null, cell, cell);
        Intent recap = shadowOf(gallery).getNextStartedActivity();
        // The extras are compared as sets because the test does not fix the order of photos within
        // a group.
        assertEquals(new HashSet<>(Arrays.asList(photos[1].getPath(), photos[2].getPath())),
                new HashSet<>(Arrays.asList(recap.getStringExtra("photo1"), recap.getStringExtra("photo2"))));
        assertEquals("@null", recap.getStringExtra("photo3"));
    }

    @Test
    public void aFolderNameWithUnderscoreKeepsGroupCodesRight() throws Exception {
        // The save folder's own name contains an underscore, and it must not be mistaken for part
        // of the IMG_GRP group code.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "photo_booth");
        folder.mkdirs();
        new File(folder, "IMG_GRP_7_1.jpg").createNewFile();
        new File(folder, "IMG_GRP_7_2.jpg").createNewFile();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("preference_save_location", folder.getAbsolutePath()).commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AllPictures gallery = Robolectric.buildActivity(AllPictures.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = gallery.findViewById(R.id.gridview);
        // The first cell's options dialog names both files of group 7, which shows they were
        // grouped together despite the folder name.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.optionsList).performClick();
        String question = ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText();
        assertTrue(question, question.contains("IMG_GRP_7_1.jpg") && question.contains("IMG_GRP_7_2.jpg"));
    }

    @Test
    public void groupCodesThatShareAPrefixStayApart() throws Exception {
        // Groups 1 and 12 share a prefix, so each card must count only its own single photo.
        File[] photos = TestSupport.savedFiles("IMG_GRP_1_1.jpg", "IMG_GRP_12_1.jpg");
        VideosTest.MediaIndex.paths = new String[]{photos[0].getPath(), photos[1].getPath()};
        Robolectric.setupContentProvider(VideosTest.MediaIndex.class, MediaStore.AUTHORITY);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RecyclerView list = openGallery();
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1 " + app.getString(R.string.text_photo) + "(s)", ((TextView) card.findViewById(R.id.count)).getText().toString());

        AllPictures gallery = Robolectric.buildActivity(AllPictures.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = gallery.findViewById(R.id.gridview);
        // Two groups at four cells each, with the empty cells padded, give eight cells.
        assertEquals(8, grid.getAdapter().getCount());
        int cell = 0;
        while (!((AdapterAllPictures.Item) grid.getAdapter().getItem(cell)).drawableId.contains("IMG_GRP_1_")) cell++;
        // Deleting group 1 from the grid must remove IMG_GRP_1_1.jpg and leave IMG_GRP_12_1.jpg.
        grid.getAdapter().getView(cell, null, grid).findViewById(R.id.optionsList).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertFalse(photos[0].exists());
        assertTrue(photos[1].exists());
    }
}
