/*
 * Subclass of MainNavTabBar that adds only the two standard view constructors, so it can be
 * inflated from XML; all behavior comes from the parent.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 底部导航栏：MainActivity 的 tab 栏，即 MainNavTabBar
 */
public class BottomNavBar extends MainNavTabBar {

    public BottomNavBar(Context context) {
        super(context);
    }

    public BottomNavBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
