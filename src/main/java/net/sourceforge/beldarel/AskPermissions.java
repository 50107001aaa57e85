/*
 * Decides which runtime permissions to check or request for an Activity, switching sets by API
 * level. Below Android 13 (TIRAMISU) it uses the *_old arrays built around WRITE_EXTERNAL_STORAGE;
 * from 13 on it uses the READ_MEDIA_* arrays. Callers name a group such as permissions_video, and
 * only members not yet granted are requested, with request code 101. When nothing remains, the
 * activity's result handler is invoked directly, so the caller continues through one path whether
 * or not a prompt appeared.
 */
package net.sourceforge.beldarel;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AskPermissions {

    private final static String TAG = "AskPermissions";
    /**
     * The full set below API 33; used for the all group, for unknown group names and by
     * arePermissionsEnabled.
     */
    String[] permissions_old = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
    String[] permissions_video_old = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
    String[] permissions_gallery_old = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] permissions_photos_old = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    String[] permissions_settings_old =new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The full set from API 33 on; plays the same roles as permissions_old.
     */
    String[] permissions =new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    String[] permissions_video = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    String[] permissions_gallery = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO};
    String[] permissions_photos = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.CAMERA
    };
    String[] permissions_settings = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    };
    /**
     * Supplies checkSelfPermission and requestPermissions and receives the result callback.
     */
    Activity act;

    public AskPermissions(Activity act){
        this.act=act;
    }

    /**
     * Checks the full permission set of this API level and returns false at the first one not granted.
     */
    public boolean arePermissionsEnabled(){
        // Because the full set is checked, a missing RECORD_AUDIO makes this false even when every
        // gallery permission is granted.
        for(String permission : Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? this.permissions_old : this.permissions){
            if(this.act.checkSelfPermission(permission)!= PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    /**
     * requestGroup is compared with equals, so null throws NullPointerException, and any
     * unrecognised name selects the full set. Example: permissions_gallery below API 33 asks only
     * for WRITE_EXTERNAL_STORAGE.
     */
    public void requestMultiplePermissions(String requestGroup){
        List<String> remainingPermissions = new ArrayList<>();
        String[] selectedPermissions;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        {
            if(requestGroup.equals("all")) {
                selectedPermissions = permissions_old;
            }else if(requestGroup.equals("permissions_video")) {
                selectedPermissions = permissions_video_old;
            }else if(requestGroup.equals("permissions_gallery")) {
                selectedPermissions = permissions_gallery_old;
            }else if(requestGroup.equals("permissions_photos")) {
                selectedPermissions = permissions_photos_old;
            }else if(requestGroup.equals("permissions_settings")) {
                selectedPermissions = permissions_settings_old;
            }else
            {
                selectedPermissions = permissions_old;
            }
        }else
        {
            if(requestGroup.equals("all")) {
                selectedPermissions = permissions;
            }else if(requestGroup.equals("permissions_video")) {
                selectedPermissions = permissions_video;
            }else if(requestGroup.equals("permissions_gallery")) {
                selectedPermissions = permissions_gallery;
            }else if(requestGroup.equals("permissions_photos")) {
                selectedPermissions = permissions_photos;
            }else if(requestGroup.equals("permissions_settings")) {
                selectedPermissions = permissions_settings;
            }else
            {
                selectedPermissions = permissions;
            }
        }
            Log.i(TAG, "=====> main gallery => requestMultiplePermissions"+ selectedPermissions.toString());
        for(String permission : selectedPermissions){
            if(this.act.checkSelfPermission(permission)!= PackageManager.PERMISSION_GRANTED){
                Log.i(TAG, "=====> main gallery => requestMultiplePermissions"+ selectedPermissions.toString());
                remainingPermissions.add(permission);
            }
        }
        Log.i(TAG, "remainingPermissions======"+remainingPermissions.size());
        if (!remainingPermissions.isEmpty()) {
            Log.i(TAG, "remainingPermissions======"+remainingPermissions.toArray( new String[remainingPermissions.size()])[0]);
        }
        // The answer reaches the activity's onRequestPermissionsResult with request code 101. When
        // nothing remains, the platform would refuse an empty request, so it is called directly.
        if (remainingPermissions.isEmpty()) {
            // The arrays passed are empty, so the handler gets no per-permission grant results to
            // inspect.
            this.act.onRequestPermissionsResult(101, new String[0], new int[0]);
            return;
        }
        // Returns at once; the outcome arrives later through the activity callback.
        this.act.requestPermissions(remainingPermissions.toArray( new String[remainingPermissions.size()]),101);
    }
}
