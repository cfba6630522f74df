/*
 * Writes a Bitmap as a JPEG into a "nianwei" folder on external storage and returns the file's
 * absolute path, or null when writing fails. Both saveFile forms take a timestamp-named file from
 * getFile, compress into a buffered stream and close it in a finally block, so the stream is
 * released even when compress or flush throws.
 */
package com.torvelio.yearsculture.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressUtil {


    public static String saveFile(Bitmap bm, int flag) {
        File f = getFile(flag);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            try {
                // Quality 100 gives the largest, least lossy JPEG; the outer IOException catch
                // covers opening, flushing and closing the file.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return f.getAbsolutePath();
    }


    public static String saveFile(Bitmap bm) {
        File f = getFile();
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return f.getAbsolutePath();
    }


    /**
     * Names the file IMG_ plus the current time in milliseconds and .jpg, so two calls in the same
     * millisecond share a name; an existing file is deleted and recreated empty, and if
     * createNewFile throws the error is printed and the File is still returned.
     */
    public static File getFile(int flag) {
        //自定义文件夹
        String dirName = "nianwei";
        //保存的位置
        File f_parent = new File(Environment.getExternalStorageDirectory(), dirName);
        //文件夹不存在或不是文件夹时创建
        if (!f_parent.exists() || !f_parent.isDirectory()) {
            f_parent.mkdirs();
        }

        File f = null;

        try {
            //文件名
            f = new File(f_parent.getAbsolutePath(), "IMG_" + System.currentTimeMillis() + ".jpg");
            //如果文件存在，删除后创建新文件
            if (f.exists()) {
                f.delete();
                f.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return f;

    }


    /**
     * Follows the same steps as getFile(int), producing the same kind of name in the same folder.
     */
    public static File getFile() {


        //自定义文件夹
        String dirName = "nianwei";
        //保存的位置
        File f_parent = new File(Environment.getExternalStorageDirectory(), dirName);
        //文件夹不存在或不是文件夹时创建
        if (!f_parent.exists() || !f_parent.isDirectory()) {
            f_parent.mkdirs();
        }

        File f = null;

        try {
            //文件名
            f = new File(f_parent.getAbsolutePath(), "IMG_" + System.currentTimeMillis() + ".jpg");
            //如果文件存在，删除后创建新文件
            if (f.exists()) {
                f.delete();
                f.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return f;

    }


}
