/*
 * Reads a whole asset file into memory through the given Context's AssetManager and returns its
 * bytes as a String.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {
    // 读取 assets 中的文件内容，出错时返回已读到的部分
    public static String getJson(Context context, String fileName) {

        // bos is created before the try, so bytes read before an IOException are still returned.
        // If open itself fails, nothing was written and the result is "".
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        BufferedInputStream bis = null;
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            bis = new BufferedInputStream(inputStream);
            byte[] b = new byte[1024];
            int len = -1;
            // Copies in 1024-byte chunks and writes only len bytes of each read, because the last
            // chunk is usually shorter than the buffer.
            while ((len = bis.read(b)) != -1) {
                bos.write(b, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // bis stays null when open throws, so the null check avoids a NullPointerException.
            // Closing the buffered stream also closes the asset stream it wraps.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The no-argument toString decodes the collected bytes with the platform default charset.
        return bos.toString();
    }
}
