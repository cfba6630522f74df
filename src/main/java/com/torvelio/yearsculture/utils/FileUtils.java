/*
 * Reports whether an app is installed by scanning the full installed-package list for an exact
 * package name. The first check passes if either of its two names is present.
 */
package com.torvelio.yearsculture.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * 第三方客户端安装检查
 */
public class FileUtils {

    /**
     * 是否安装了 QQ 或 TIM
     */
    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        // On newer Android versions this list holds only packages visible to the app, so an
        // installed app can be reported absent unless visibility to it is declared.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
