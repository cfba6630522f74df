/*
 * Starts the phone dialer or a direct call for a number, and checks whether a string has the
 * length and leading digit of a mobile number.
 */
package com.torvelio.yearsculture.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StringDef;

import com.yang.base.utils.check.CheckUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhoneUtil {


    public static final String CALL_TYPE_ACTION_DIAL = "android.intent.action.DIAL";
    public static final String CALL_TYPE_ACTION_CALL = "android.intent.action.CALL";

    @StringDef(value = {CALL_TYPE_ACTION_DIAL, CALL_TYPE_ACTION_CALL})
    @Retention(RetentionPolicy.SOURCE)
    private @interface CallType {

    }

    /**
     * 拨打电话
     *
     * @param phoneNumber 号码
     * @param callType    拨打类型
     */
    public static void call(@NonNull Context context, @NonNull String phoneNumber, @CallType String callType) {
        // ACTION_DIAL opens the dialer with the number filled in, while ACTION_CALL places the
        // call at once and needs the CALL_PHONE permission; NEW_TASK lets a non-activity context
        // start it.
        Intent intent = new Intent(callType, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }


    /**
     * true：不是手机号
     */
    public static boolean isNotMobileNo(String key) {

        if (CheckUtil.isEmpty(key)) {
            return true;
        }


        // Only length and first character are checked: "13800000000" passes, while any
        // 10-character string fails here.
        if (key.length() != 11) {
            return true;
        }


        String substring = key.substring(0, 1);

        if (!"1".equals(substring)) {
            return true;
        }

        return false;


    }

}
