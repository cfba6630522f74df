// Stand-in for the com.youth.banner library: style and indicator-gravity values of Banner.
package com.youth.banner;

public class BannerConfig {
    // setBannerStyle
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    // setIndicatorGravity
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
