/*
 * Reads a whole asset file as UTF-8 text, line by line, and returns it as one string.
 */
package com.yang.base.utils.assets;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * assets文件读取
 */
public final class AssetsUtil {

    private AssetsUtil() {
        //no instance
    }

    /**
     * 读取assets下的文件内容
     *
     * @param fileName 文件名
     * @return 文件全文，读取失败返回空串
     */
    public static String getFromAssets(Context context, String fileName) {
        StringBuilder result = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, including the last, gets '\n', so the result ends with a newline
                // even when the file does not, and CRLF endings become LF.
                result.append(line).append('\n');
            }
        } catch (IOException e) {
            // On failure the text read so far is returned, which is empty if the file could not be
            // opened.
            e.printStackTrace();
        }
        return result.toString();
    }
}
