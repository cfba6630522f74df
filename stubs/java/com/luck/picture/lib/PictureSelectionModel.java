// Stand-in for the PictureSelector library: the options chained after openGallery, ending in forResult.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private boolean compress;
    private boolean enableCrop;
    private int aspectX;
    private int aspectY;
    private List<LocalMedia> selection;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /** The stand-in offers no camera row; the gallery is listed either way. */
    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Cropping is a centre cut to the aspect ratio, made on the compressed copy. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        minSelectNum = min;
        return this;
    }

    /** Pictures picked before; they start ticked and come back first if still ticked. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        this.selection = selection;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.getContext(), PictureSelectorActivity.class);
        boolean single = selectionMode == PictureConfig.SINGLE;
        intent.putExtra(PictureSelectorActivity.EXTRA_SINGLE, single);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, single ? 1 : maxSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN, minSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        intent.putExtra(PictureSelectorActivity.EXTRA_CROP_X, enableCrop ? aspectX : 0);
        intent.putExtra(PictureSelectorActivity.EXTRA_CROP_Y, enableCrop ? aspectY : 0);
        intent.putExtra(PictureSelectorActivity.EXTRA_SELECTION,
                selection == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selection));
        selector.startForResult(intent, requestCode);
    }
}
