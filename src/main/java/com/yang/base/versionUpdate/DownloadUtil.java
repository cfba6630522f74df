/*
 * Downloads a file asynchronously with OkHttp, streams it to external storage and reports
 * progress, success or failure to a listener. getInstance lazily creates one shared instance. Each
 * download call enqueues its own request on the single client.
 */
package com.yang.base.versionUpdate;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包
 * <p>
 * download(url, saveDir, listener) saves to &lt;external storage&gt;/saveDir/saveDir.apk (for
 * "yearsculture": /sdcard/yearsculture/yearsculture.apk, where AppUpdateTwo looks for it). The
 * listener is called on the download thread.
 */
public class DownloadUtil {
    private static DownloadUtil sInstance;
    /**
     * One client is reused for every download so that connection pools and dispatcher threads are
     * shared.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    private DownloadUtil() {
    }

    public static synchronized DownloadUtil getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    /**
     * Returns at once. The outcome arrives later as onDownloadSuccess or onDownloadFailed, after
     * any onDownloading calls.
     */
    public void download(String url, String saveDir, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                File file = new File(dir, saveDir + ".apk");
                ResponseBody body = response.body();
                // Fails without writing anything when the status is not 2xx, the body is missing,
                // or the directory neither exists nor can be created.
                if (!response.isSuccessful() || body == null || !(dir.isDirectory() || dir.mkdirs())) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                // contentLength is -1 when the server sends no length. In that case no progress is
                // reported, only the final outcome.
                long total = body.contentLength();
                byte[] buf = new byte[8192];
                long sum = 0;
                int lastProgress = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Progress is reported only when the whole percentage changes. With a
                            // total of 1,000,000 bytes, the first 8192-byte chunk gives 0, which
                            // is reported because lastProgress starts at -1.
                            int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                } catch (IOException e) {
                    // The partial file is deleted so that no truncated file is left at the target
                    // path.
                    file.delete();
                    listener.onDownloadFailed();
                    return;
                } finally {
                    // Closes the response on every path. Success is reported only after both
                    // streams and the response are closed.
                    response.close();
                }
                listener.onDownloadSuccess();
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param progress 下载进度（0-100）
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
