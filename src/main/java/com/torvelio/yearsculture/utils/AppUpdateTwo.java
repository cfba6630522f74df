/*
 * Downloads an updated APK and reports its progress and completion through system notifications.
 * updateApp prepares the save folder, removes any earlier APK and starts the download. The
 * download listener drives showNotice while data arrives, then cancels that notification and posts
 * an install notification whose tap opens the installer on the saved file. The notification
 * manager and builder are cached in fields shared by the progress and install paths. All system
 * access goes through the application context, held weakly.
 */
package com.torvelio.yearsculture.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.app.NotificationCompat;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.versionUpdate.DownloadUtil;

import java.io.File;
import java.lang.ref.WeakReference;


public class AppUpdateTwo {


    /**
     * Folder on external storage that holds the APK; updateApp and the success callback both build
     * the file path from it.
     */
    public final static String savePath = Environment.getExternalStorageDirectory().getPath() + "/yearsculture/";
    public final static String saveFileName = "yearsculture.apk";


    /**
     * Holds the application context weakly, so an instance never keeps an activity alive.
     */
    private WeakReference<Context> mWeakReference = null;


    private NotificationManager mNotificationManager = null;

    private NotificationCompat.Builder mBuilder = null;

    /**
     * Separate ids keep the progress and install notifications apart, so cancelling one leaves the
     * other in place.
     */
    private final int download_notify_id = 2070;
    private final int install_notify_id = 4387;


    public AppUpdateTwo(Context context) {
        mWeakReference = new WeakReference<>(context.getApplicationContext());

    }


    /**
     * Creates the folder if needed and deletes an earlier APK so the download writes a fresh file;
     * when url fails StringUtil.isNotEmpty the folder work still happens but nothing is
     * downloaded.
     */
    public void updateApp(String url) {
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(savePath + saveFileName);
        if (file2.exists()) {
            file2.delete();
        }
        if (StringUtil.isNotEmpty(url)) {
            downloadNewVersionApk(url);
        }

    }


    void downloadNewVersionApk(String url) {

        // On success the progress notification is removed and the install notification points at
        // savePath plus the same name as saveFileName; on failure only the progress notification
        // is removed.
        DownloadUtil.getInstance().download(url, "yearsculture", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                hideNotification(download_notify_id);
                showDownLoadSucceseDialog(savePath + "yearsculture.apk");
            }

            @Override
            public void onDownloading(int progress) {

                showNotice(progress);


            }

            @Override
            public void onDownloadFailed() {
                hideNotification(download_notify_id);


            }
        });

    }


    /**
     * Counts the refreshes done so far; the next refresh needs progress of at least lastProgress
     * times minProgress.
     */
    private int lastProgress = 0;
    private final int minProgress = 10;

    public void showNotice(int progress) {

        // only refresh the notification once every minProgress percent
        if (progress < lastProgress * minProgress)
            return;
        // Trace: the first call passes with any progress (0 * 10 = 0) and sets lastProgress to 1,
        // then refreshes need 10, then 20, and so on, giving at most eleven refreshes while
        // progress stays within 0 to 100.
        lastProgress++;

        mNotificationManager = getNotificationManager();
        mBuilder = buildDownloadNotification(progress);
        mNotificationManager.notify(download_notify_id, mBuilder.build());

    }


    public NotificationManager getNotificationManager() {
        if (mNotificationManager == null)
            mNotificationManager = (NotificationManager)
                    mWeakReference.get().getSystemService(Context.NOTIFICATION_SERVICE);

        return mNotificationManager;
    }


    /**
     * The first call creates an ongoing builder whose bar starts at 0 of 100; later calls reuse
     * the cached builder and only move the bar to progress.
     */
    private NotificationCompat.Builder buildDownloadNotification(int progress) {
        if (mBuilder != null) {
            mBuilder.setProgress(100, progress, false);
            return mBuilder;
        }

        long when = System.currentTimeMillis();

        mBuilder = new NotificationCompat.Builder(mWeakReference.get());
        mBuilder.setContentTitle(mWeakReference.get().getString(R.string.app_name) + " 正在下载新版本")
                .setWhen(when)
                .setSmallIcon(R.mipmap.logo)
                .setOngoing(true)
                .setProgress(100, 0, false);


        return mBuilder;
    }


    /**
     * Cancels by id through the lazily fetched manager; used on the progress notification once the
     * download ends either way.
     */
    public void hideNotification(int notification_id) {
        mNotificationManager = getNotificationManager();
        mNotificationManager.cancel(notification_id);
    }


    void showDownLoadSucceseDialog(String path) {


        showInstallNotifycation(path);

    }


    public void showInstallNotifycation(String path) {
        mNotificationManager = getNotificationManager();
        mBuilder = buildInstallNotification(path);
        mNotificationManager.notify(install_notify_id, mBuilder.build());

    }


    private NotificationCompat.Builder buildInstallNotification(String path) {


        // FLAG_ONE_SHOT lets this PendingIntent be sent only once, and auto-cancel below removes
        // the notification when it is tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                mWeakReference.get(),
                0, installIntent(path),
                PendingIntent.FLAG_ONE_SHOT);


        long when = System.currentTimeMillis();


        mBuilder = new NotificationCompat.Builder(mWeakReference.get());
        mBuilder.setContentTitle(mWeakReference.get().getString(R.string.app_name) + "新版本已下载完成")
                .setContentText(
                        "点击进行安装")
                .setWhen(when)
                .setSmallIcon(R.mipmap.logo)
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentIntent(pendingIntent)
                .setTicker(mWeakReference.get().getString(R.string.app_name) + "新版本已下载完成")
                .setDefaults(Notification.DEFAULT_VIBRATE);


        return mBuilder;
    }


    private Intent installIntent(String path) {
        // FLAG_ACTIVITY_NEW_TASK is set on both branches because the installer is launched from a
        // notification, outside any activity task.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= 24) {

            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri apkUri = FileProvider.getUriForFile(mWeakReference.get(), "com.torvelio.yearsculture.fileprovider", new File(path));

            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");

        }


        return intent;
    }


}
