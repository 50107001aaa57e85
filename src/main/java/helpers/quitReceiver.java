package helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the Exit action of the DSLR notification and stops the DSLR service.
 */
public class quitReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (DslrService.ACTION_QUIT.equals(intent.getAction()))
            context.stopService(new Intent(context, DslrService.class));
    }
}
