/*
 * Registers AbsAlarmReceiver's repeating alarm again whenever this receiver gets a broadcast,
 * whatever its action.
 */
package com.sd.CounterTerrorist.abs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AbsAlarmReceiver.Register(context);
    }
}
