/*
 * Drives the app's JPush receiver with broadcasts shaped like those the push service sends, after
 * AppRunner has started the app and, in one case, logged in. push sends the broadcast and runs the
 * main looper so the receiver handles it. posted reads the notification with id 123451 from the
 * shadow NotificationManager, and opens reads the intent that the notification's PendingIntent
 * would start. The tests check which screen and extras a message leads to for each login state and
 * message type, and that other actions or incomplete extras post nothing.
 */
package com.torvelio.yearsculture.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** The JPush receiver, driven with the broadcasts the push service sends. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverJobsTest {

    static void push(String action, String title, String message, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Category and package are both the app's own, the way JPush addresses its broadcasts, so
        // the receiver registered for this package is matched.
        Intent i = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        i.putExtra(JPushInterface.EXTRA_TITLE, title);
        i.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        i.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app.sendBroadcast(i);
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // caller looks for a notification.
        AppRunner.idle();
    }

    static Notification posted() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when nothing was posted under this id, which otherNotifications relies on.
        return shadowOf(nm).getNotification(123451);
    }

    static Intent opens(Notification n) {
        // The shadow keeps the intent the PendingIntent was built with, so the target screen and
        // extras can be checked without tapping the notification.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void customMessageWhenLoggedOutOpensMain() {
        AppRunner.start();
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "新订单", "您有一条新消息", "{\"sound\":\"1\",\"type\":\"7\"}");
        Notification n = posted();
        assertEquals("新订单", shadowOf(n).getContentTitle().toString());
        assertEquals("您有一条新消息", shadowOf(n).getContentText().toString());
        // While logged out, a message with type 7 still opens the main screen instead of the order
        // screens.
        assertEquals(MainActivity.class.getName(), opens(n).getComponent().getClassName());
    }

    @Test
    public void customMessageWhenLoggedInOpensGrabOrOrdersTab() {
        AppRunner.login(AppRunner.start(), "13900000001", "123456");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "", "有新的抢单", "{\"sound\":\"1\",\"type\":\"7\"}");
        Notification grab = posted();
        // An empty title in the push is shown as the fixed text "title".
        assertEquals("title", shadowOf(grab).getContentTitle().toString());
        Intent i = opens(grab);
        assertEquals(CivilianServiceActivity.class.getName(), i.getComponent().getClassName());
        // The type from the extras JSON is passed on as the ID extra, and type 7 selects tab index
        // 0.
        assertEquals("7", i.getStringExtra("ID"));
        assertEquals(0, i.getIntExtra("INDEX", -1));

        // Sounds 2 and 3 with type 8 both lead to index 1; each push reuses id 123451, so posted
        // returns the notification from the latest push.
        for (String sound : new String[]{"2", "3"}) {
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, "订单", "用户已下单", "{\"sound\":\"" + sound + "\",\"type\":\"8\"}");
            Intent o = opens(posted());
            assertEquals(CivilianServiceActivity.class.getName(), o.getComponent().getClassName());
            assertEquals("8", o.getStringExtra("ID"));
            assertEquals(1, o.getIntExtra("INDEX", -1));
        }
    }

    @Test
    public void otherActionsAndEmptyExtrasPostNothing() {
        AppRunner.start();
        // Extras without a type, or without any keys at all, must not produce a notification.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "t", "m", "{}");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "t", "m", "{\"sound\":\"1\"}");
        push(JPushInterface.ACTION_REGISTRATION_ID, null, null, null);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null, null, null);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, null, "{\"myKey\":\"1\"}");
        // One check covers all five broadcasts, because any of them posting under id 123451 would
        // make this non-null.
        assertNull(posted());
    }
}
