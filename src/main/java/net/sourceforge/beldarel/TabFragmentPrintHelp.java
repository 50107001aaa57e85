/*
 * Android activity with default creation and two click handlers that do nothing.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class TabFragmentPrintHelp extends Activity {
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		// Activity requires this super call and throws if it is skipped.
		super.onCreate( savedInstanceState );
	}

    public void printHelpClicked( View v ) {
    }

    public void pluginStatusButtonClicked( View v ) {
    }
}
