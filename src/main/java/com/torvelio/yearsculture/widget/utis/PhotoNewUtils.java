/*
 * Wraps the system intents for camera capture, gallery picking and cropping, and turns the URIs
 * they return into bitmaps or file paths. The three launchers only build an intent and call
 * startActivityForResult, so results arrive in the caller's onActivityResult under the given
 * request code. getPath resolves document URIs by provider authority and falls back to a
 * MediaStore _data query through getDataColumn. It returns null whenever it can't derive a path.
 */
package com.torvelio.yearsculture.widget.utis;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * 拍照、相册选图、裁剪
 */
public class PhotoNewUtils {

    /**
     * 拍照，照片写入 imageUri
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags pass this app's read and write access on imageUri to the camera app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With EXTRA_OUTPUT set, the camera writes the full photo to imageUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪 orgUri，结果写入 desUri
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY, int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The crop activity reads the source from the intent data and the settings from the extras
        // below: aspect ratio, output size in pixels and destination.
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // Asks for the result only in desUri, not as a bitmap inside the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 读取 uri 对应的图片
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try {
            // Any exception, such as a missing or unreadable URI, is logged and turned into null.
            InputStream in = context.getContentResolver().openInputStream(uri);
            // decodeStream also returns null if the content isn't a decodable image, so callers
            // must check for null.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (in != null) {
                in.close();
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 相册返回的 uri 转为文件路径
     */
    public static String getPath(Context context, Uri uri) {
        // Document URIs carry an id shaped like "type:value", which each provider branch below
        // splits or parses.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                // Only the primary volume is resolved; other volumes fall through to null. For
                // example, "primary:DCIM/a.jpg" becomes the external storage directory +
                // "/DCIM/a.jpg".
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // A "raw:" id already holds a path, and substring(4) drops that four-character
                    // prefix.
                    return docId.substring(4);
                }
                try {
                    // Other download ids must be numeric. A non-numeric id throws
                    // NumberFormatException, which yields null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // For example, "image:42" picks the images table and queries _id=42. An unknown
                // type leaves contentUri null, which getDataColumn turns into null.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Plain content URIs are queried directly for their _data column.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI already carries the path.
            return uri.getPath();
        }
        // Reached for unrecognised schemes, unhandled authorities and non-primary storage ids.
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        // The same _data column name is used for image, video and audio tables.
        String column = MediaStore.Images.Media.DATA;
        // try-with-resources closes the cursor on every exit, including the early return inside.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read. getColumnIndexOrThrow throws if the provider has no
                // such column.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        }
        return null;
    }
}
