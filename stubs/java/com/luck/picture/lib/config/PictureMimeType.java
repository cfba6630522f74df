// Stand-in for the PictureSelector library: media kinds (the stand-in picks images only).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
