/*
 * Declares the app's Glide module for the annotation processor and turns off reading Glide modules
 * from the manifest.
 */
package com.yang.base.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide的AppGlideModule，Glide的注解处理器据此生成GlideApp
 */
@GlideModule
public final class BaseGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
