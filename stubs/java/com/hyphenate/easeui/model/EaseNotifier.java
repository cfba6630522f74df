// Stand-in for EaseUI (the Hyphenate chat UI kit): alerts the user to a new message with the notification tone and a short vibration.
package com.hyphenate.easeui.model;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {

    private static final long VIBRATE_MS = 200;

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    /** The message may be null; the alert is the same for every message. */
    public void vibrateAndPlayTone(EMMessage message) {
        if (context == null) {
            return;
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(VIBRATE_MS);
            }
        }
        Ringtone tone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (tone != null) {
            tone.play();
        }
    }
}
