/*
 * Holds one public Toast reference, null until a caller assigns it.
 */
package net.sourceforge.beldarel;

import android.widget.Toast;

public class ToastBoxer {
    public Toast toast = null;

    ToastBoxer() {
    }
}

//eof class ToastBoxer
