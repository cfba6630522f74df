/*
 * Holds the settings for one SuspensionFab child button, filled through the nested Builder and
 * fixed by build. SuspensionFab.addFab reads each getter when it creates a button. The tag is also
 * handed back to the click listener.
 */
package com.torvelio.yearsculture.widget.suspensionfab;

import android.graphics.drawable.Drawable;

/**
 * SuspensionFab 子按钮的属性
 */
public class FabAttributes {
    private final int backgroundTint;
    private final Drawable src;
    private final int fabSize;
    private final int pressedTranslationZ;
    private final Object tag;

    /**
     * Values are copied at build time, so later Builder calls don't change an instance that is
     * already built.
     */
    private FabAttributes(Builder builder) {
        backgroundTint = builder.backgroundTint;
        src = builder.src;
        fabSize = builder.fabSize;
        pressedTranslationZ = builder.pressedTranslationZ;
        tag = builder.tag;
    }

    public int getBackgroundTint() {
        return backgroundTint;
    }

    public Drawable getSrc() {
        return src;
    }

    public int getFabSize() {
        return fabSize;
    }

    public int getPressedTranslationZ() {
        return pressedTranslationZ;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Unset fields keep Java defaults: tint 0 (a fully transparent color), null src, size 0 and
     * translation 0.
     */
    public static class Builder {
        private int backgroundTint;
        private Drawable src;
        private int fabSize;
        private int pressedTranslationZ;
        private Object tag;

        public Builder setBackgroundTint(int backgroundTint) {
            this.backgroundTint = backgroundTint;
            return this;
        }

        public Builder setSrc(Drawable src) {
            this.src = src;
            return this;
        }

        /**
         * FloatingActionButton.SIZE_NORMAL(0) / SIZE_MINI(1)
         */
        public Builder setFabSize(int fabSize) {
            // The size constant is passed straight to FloatingActionButton.setSize, with no check.
            this.fabSize = fabSize;
            return this;
        }

        public Builder setPressedTranslationZ(int pressedTranslationZ) {
            this.pressedTranslationZ = pressedTranslationZ;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Can be called again to make more instances from the same builder state.
         */
        public FabAttributes build() {
            return new FabAttributes(this);
        }
    }
}
