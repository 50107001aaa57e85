// Stands in for the USB camera library (com.serenegiant UVCCamera), which no registry serves:
// the picker that lists the attached USB devices and asks permission for the one chosen.
package com.serenegiant.usb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import java.util.List;

public class CameraDialog extends DialogFragment {

    public interface CameraDialogParent {
        USBMonitor getUSBMonitor();

        void onDialogResult(boolean canceled);
    }

    public static CameraDialog showDialog(Activity parent) {
        CameraDialog dialog = new CameraDialog();
        dialog.show(parent.getFragmentManager(), "CameraDialog");
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final CameraDialogParent parent = (CameraDialogParent) getActivity();
        // Every attached device is listed here because the filter is null, whereas the library's
        // dialog narrows the list with its own device-filter resource.
        final List<UsbDevice> devices = parent.getUSBMonitor().getDeviceList(null);
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) names[i] = devices.get(i).getDeviceName();
        return new AlertDialog.Builder(getActivity())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        parent.getUSBMonitor().requestPermission(devices.get(which));
                        parent.onDialogResult(false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        parent.onDialogResult(true);
                    }
                })
                .create();
    }
}
