/*
 * Handles JPush broadcasts by dispatching on the intent action: registration is only logged,
 * custom messages become a local notification, received notifications register a notification
 * builder, and opened notifications have their extras parsed. For a custom message, the "sound"
 * and "type" values in the extras JSON and whether SPConfig.isKey() is non-empty choose the tap
 * target and the alert sound. On Android O and later the sound is played through a looping
 * MediaPlayer kept in a field, and a Timer stops it after 3 seconds; earlier versions attach the
 * sound to the notification.
 */
package com.torvelio.yearsculture.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServiceActivity;
import com.torvelio.yearsculture.utils.LogUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JPush 消息接收类，定义接收各种事件的处理方法
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";
    /**
     * Used both as the notify id and as the badge number, so each custom message notification
     * replaces the one posted before it instead of stacking.
     */
    private final int NOTIFICATION_SHOW_SHOW_AT_MOST = 123451;
    /**
     * Filled lazily on the first onReceive; processCustomMessage looks up its own manager.
     */
    private NotificationManager nm;
    /**
     * Non-null from startPlaying until stopPlaying releases it; it is read both by the receiver
     * and by the Timer thread that calls stopPlaying.
     */
    private MediaPlayer mMediaPlayer;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // The action is the argument of equals on each constant, so a null action falls through to
        // the final branch and is logged.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtil.getInstance().e("JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtil.getInstance().e("接受到推送下来的自定义消息");
            processCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtil.getInstance().e("接受到推送下来的通知");
            // Registers the configured builder with JPush under id 1.
            setBuilder(context);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            openNotification(context, bundle);
        } else {
            LogUtil.getInstance().e("Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Reads the title, alert text and extras JSON of a notification and logs each; bundle must be
     * non-null.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        LogUtil.getInstance().e(" title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        LogUtil.getInstance().e("message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtil.getInstance().e("extras : " + extras);
    }

    /**
     * Parses the extras string as JSON; any exception, such as from malformed or null text, is
     * logged and the method returns.
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject extrasJson = new JSONObject(extras);
            extrasJson.optString("myKey");
        } catch (Exception e) {
            LogUtil.getInstance().e("Unexpected: extras is not a valid json");
            return;
        }
    }

    /**
     * Sets the logo as status bar icon, auto-cancel and lights flags, and default sound and
     * vibration, then registers this with JPush as builder 1.
     */
    void setBuilder(Context context) {

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失并闪烁灯光
        builder.notificationDefaults = Notification.DEFAULT_SOUND |
                Notification.DEFAULT_VIBRATE;  //设置为铃声与震动都要
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    /**
     * Builds and posts a notification from a custom message, choosing sound and tap target from
     * the extras JSON; nothing is posted when extras are empty, the JSON is empty, or parsing
     * fails.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        NotificationManager manger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Intent intent = null;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        builder.setAutoCancel(true)
                .setContentText(message)
                .setContentTitle("".equals(title) ? "title" : title)
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(bitmap)
                .setNumber(NOTIFICATION_SHOW_SHOW_AT_MOST);

        if (!TextUtils.isEmpty(extras)) {
            Uri uri = null;
            try {
                JSONObject extrasJson = new JSONObject(extras);
                // getString throws JSONException when "sound" or "type" is missing, which skips
                // straight to the catch, so no notification is posted.
                if (extrasJson.length() > 0) {
                    String sound = extrasJson.getString("sound");
                    String type = extrasJson.getString("type");
                    Log.e("TAGTAG", "sound" + sound);
                    Log.e("TAGTAG", "type" + type);
                    // With a non-empty key the sound value decides: for example sound "2" and type
                    // "7" give the jpush_voice_demo sound and a CivilianServiceActivity intent
                    // with ID "7" and INDEX 1, while "3" gives the same extras with
                    // jpush_voice_demo_sys. Any other value leaves intent and uri null, so the
                    // notification has neither tap action nor custom sound.
                    if (!TextUtils.isEmpty(SPConfig.isKey())) {
                        if ("1".equals(sound)) {
                            uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.jpush_voice_demo);
                            intent = new Intent(context, CivilianServiceActivity.class);
                            intent.putExtra("ID", type);
                            intent.putExtra("INDEX", 0);
                        } else if ("2".equals(sound)){
                            uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.jpush_voice_demo);
                            intent = new Intent(context, CivilianServiceActivity.class);
                            intent.putExtra("ID", type);
                            intent.putExtra("INDEX", 1);
                        } else if ("3".equals(sound)) {
                            uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.jpush_voice_demo_sys);
                            intent = new Intent(context, CivilianServiceActivity.class);
                            intent.putExtra("ID", type);
                            intent.putExtra("INDEX", 1);
                        }
                    } else {
                        // Without a key the tap opens MainActivity and no custom sound is set.
                        intent = new Intent(context, MainActivity.class);
                    }
                    if (intent != null) {
                        // The request code is the current time in seconds, so intents built in
                        // different seconds get separate PendingIntents; two in the same second
                        // share one and FLAG_UPDATE_CURRENT puts the later extras into it.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() / 1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);
                    }
                    Notification notification = builder.build();
                    // A null uri leaves the notification with only the defaults of its builder.
                    if (null != uri) {
                        // 高版本系统上自行播放提示音，3 秒后停止
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startPlaying(context, uri);
                            Timer timer = new Timer();
                            // The task runs on the Timer's own thread, so stopPlaying is called
                            // off the main thread.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    stopPlaying();
                                }
                            }, 3000);
                        } else {
                            // Before O the notification itself carries the sound.
                            notification.sound = uri;
                        }
                    }
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    // Same id every time, so this replaces any earlier custom message notification
                    // still shown.
                    manger.notify(NOTIFICATION_SHOW_SHOW_AT_MOST, notification);
                }
            } catch (JSONException e) {
                // Malformed JSON or missing keys end here with a stack trace and no notification.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns early if a sound is already playing, so overlapping messages do not start a second
     * player; otherwise prepares synchronously and loops on the ring stream until stopPlaying. Any
     * failure is only printed.
     */
    private void startPlaying(Context context, Uri uri) {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            return;
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(context, uri);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while playing; releasing and nulling the field lets the next startPlaying create a
     * fresh player.
     */
    private void stopPlaying() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
