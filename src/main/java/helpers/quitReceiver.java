package helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the Exit action of the DSLR notification: the DSLR screen finishes and the DSLR service
 * is stopped.
 */
public class quitReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (DslrService.ACTION_QUIT.equals(intent.getAction())) {
            DslrService.quit();
            context.stopService(new Intent(context, DslrService.class));
        }
    }
}
