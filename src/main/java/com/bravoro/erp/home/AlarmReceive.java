/*
 * Vibrates the device briefly on any broadcast it receives; ReminderEditActivity.setClock
 * schedules such a broadcast for a reminder's time.
 */
package com.bravoro.erp.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

public class AlarmReceive extends BroadcastReceiver {

    /**
     * Vibration length in milliseconds.
     */
    private static final long VIBRATE_DURATION = 200L;


    @Override
    public void onReceive(Context context, Intent intent) {

        Vibrator vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);

        vibrator.vibrate(VIBRATE_DURATION);


    }
}
