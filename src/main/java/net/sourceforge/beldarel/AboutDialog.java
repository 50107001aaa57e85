package net.sourceforge.beldarel;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * The dialog behind the About preference. The caller sets the title (app name and version).
 */
public class AboutDialog extends Dialog {

    public AboutDialog(Activity act) {
        super(act);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_dialog);
    }
}
