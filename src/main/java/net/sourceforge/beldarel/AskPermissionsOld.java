/*
 * Checks and requests storage, camera and audio permissions for an Activity from fixed arrays that
 * do not vary with API level, each group built around WRITE_EXTERNAL_STORAGE. Only permissions not
 * yet granted are requested, with request code 101.
 */
package net.sourceforge.beldarel;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AskPermissionsOld {

    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
    String[] permissions_video = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
    String[] permissions_gallery = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] permissions_photos = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    String[] permissions_settings =new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Activity act;

    public AskPermissionsOld(Activity act){
        this.act=act;
    }

    /**
     * Checks only the full permissions set; the group arrays play no part.
     */
    public boolean arePermissionsEnabled(){
        for(String permission : this.permissions){
            if(this.act.checkSelfPermission(permission)!= PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    /**
     * Group names map to the arrays of the same name; all and any unrecognised name select the
     * full set, and null throws NullPointerException.
     */
    public void requestMultiplePermissions(String requestGroup){
        List<String> remainingPermissions = new ArrayList<>();
        String[] selectedPermissions;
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
        for(String permission : selectedPermissions){
            if(this.act.checkSelfPermission(permission)!= PackageManager.PERMISSION_GRANTED){
                remainingPermissions.add(permission);
            }
        }
        Log.i("remainingPermissions", "remainingPermissions======"+remainingPermissions.size());
        // When everything is granted, nothing is requested and no result callback fires, so this
        // path gives the caller no signal.
        if(remainingPermissions.isEmpty()){
            return;
        }
        this.act.requestPermissions(remainingPermissions.toArray( new String[remainingPermissions.size()]),101);
    }
}
