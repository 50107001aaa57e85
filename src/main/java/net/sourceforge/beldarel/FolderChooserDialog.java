/*
 * Keeps the folder being browsed in current_folder and two parallel lists: folders holds the File
 * of each row and the adapter holds its label. Because of this, a clicked position maps straight
 * to a folder. onCreateDialog resolves the starting folder and creates both adapter and dialog
 * before the first refreshList, which needs them. Each click replaces current_folder and rebuilds
 * the rows and the title. Only the positive button writes the preference; cancelling leaves it
 * unchanged.
 */
package net.sourceforge.beldarel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Folder picker of the save-location preference below API 29. The user walks the folders from the
 * current save location ("..", then the sub-folders) and keeps one: its absolute path is stored in
 * preference_save_location.
 */
public class FolderChooserDialog extends DialogFragment {
    /**
     * The folder being shown; the positive button saves it.
     */
    private File current_folder;
    /**
     * Row-by-row targets, kept in step with the adapter's labels.
     */
    private final ArrayList<File> folders = new ArrayList<File>();
    private ArrayAdapter<String> adapter;
    private AlertDialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The default "photoboothMini" is relative, so it opens DCIM/photoboothMini.
        String folder_name = sharedPreferences.getString("preference_save_location", "photoboothMini");
        // an absolute path is used as is, otherwise it is relative to DCIM
        current_folder = folder_name.startsWith("/") ? new File(folder_name)
                : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folder_name);
        // Climbs to the nearest existing folder. If DCIM/photoboothMini is missing, browsing
        // starts at DCIM. The loop stops at the root, whose parent is null.
        while (!current_folder.isDirectory() && current_folder.getParentFile() != null) {
            current_folder = current_folder.getParentFile();
        }

        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes folders directly, because refreshList adds each row to both
                // lists in the same order.
                current_folder = folders.get(position);
                refreshList();
            }
        });

        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(current_folder.getAbsolutePath())
                .setView(list)
                .setPositiveButton(R.string.folder_chooser_use_folder, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                        // The absolute path is stored, so the next opening uses it as is.
                        editor.putString("preference_save_location", current_folder.getAbsolutePath());
                        editor.commit();
                    }
                })
                .setNegativeButton(R.string.popup_cancel, null)
                .create();
        // Runs after dialog is assigned, because refreshList sets the dialog's title.
        refreshList();
        return dialog;
    }

    private void refreshList() {
        folders.clear();
        adapter.clear();
        // The root has no parent, so it gets no ".." row.
        if (current_folder.getParentFile() != null) {
            folders.add(current_folder.getParentFile());
            adapter.add("..");
        }
        // listFiles gives null for an unreadable folder; then only ".." is offered.
        File[] files = current_folder.listFiles();
        if (files != null) {
            // Sorts by path, so the sub-folders appear in name order, case-sensitive.
            Arrays.sort(files);
            for (File file : files) {
                // Plain files are skipped; only folders can be entered or chosen.
                if (file.isDirectory()) {
                    folders.add(file);
                    adapter.add(file.getName());
                }
            }
        }
        dialog.setTitle(current_folder.getAbsolutePath());
    }
}
