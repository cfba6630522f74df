/*
 * Static accessors over SPUtil key-value storage, each reading or writing one fixed key through
 * the BaseApp application context. Login state is derived from "user_key": a non-empty value means
 * logged in, and clearKey removes it. Each boolean flag is a setter and getter pair joined only by
 * a shared key literal, so both sides must change together. Unset values fall back to per-getter
 * defaults: true for getPaySeuess and getXiaoxi, false for the other flags, and "" for strings.
 */
package com.torvelio.yearsculture.widget.utis;

import android.text.TextUtils;

import com.yang.base.base.BaseApp;
import com.yang.base.utils.system.SPUtil;

public class SPConfig {
    public static boolean isLogin() {

        // The stored value is stringified and the default is "", so a missing key and an empty
        // stored key both count as logged out.
        if (TextUtils.isEmpty(SPUtil.get(BaseApp.getAppContext(), "user_key", "").toString())) {
            return false;
        } else {
            return true;
        }
    }

    public static String isKey() {

        // Returns "" rather than null when no key has been stored or after clearKey.
        return (String) SPUtil.get(BaseApp.getAppContext(), "user_key", "");
    }

    public static void clearKey() {
        SPUtil.remove(BaseApp.getAppContext(), "user_key");
    }

    public static void setPassword(boolean istrue) {
        SPUtil.put(BaseApp.getAppContext(), "password_set", istrue);
    }

    public static void setPayword(boolean istrue) {
        // Key literal "payord" must match the one read in getPayword.
        SPUtil.put(BaseApp.getAppContext(), "payord", istrue);
    }

    public static void setPaySeuess(boolean istrue) {
        // Key literal "paycurss" must match the one read in getPaySeuess.
        SPUtil.put(BaseApp.getAppContext(), "paycurss", istrue);
    }

    public static void setCay(boolean istrue) {
        // Key literal "car" is the one getCar reads.
        SPUtil.put(BaseApp.getAppContext(), "car", istrue);
    }

    public static void setOrder(boolean istrue) {
        SPUtil.put(BaseApp.getAppContext(), "order", istrue);
    }

    public static void setXiaoxi(boolean istrue) {
        SPUtil.put(BaseApp.getAppContext(), "xiaoxi", istrue);
    }

    public static boolean getPaySeuess() {
        // Defaults to true when the flag was never written, unlike most flags here.
        return (boolean) SPUtil.get(BaseApp.getAppContext(), "paycurss", true);
    }

    public static boolean getXiaoxi() {
        // Also defaults to true when never written.
        return (boolean) SPUtil.get(BaseApp.getAppContext(), "xiaoxi", true);
    }

    public static boolean getOrder() {
        // Defaults to false when never written.
        return (boolean) SPUtil.get(BaseApp.getAppContext(), "order", false);
    }

    public static boolean getCar() {
        return (boolean) SPUtil.get(BaseApp.getAppContext(), "car", false);
    }

    public static void setMine(boolean istrue) {
        SPUtil.put(BaseApp.getAppContext(), "mine", istrue);
    }

    public static boolean getMine() {
        return (boolean) SPUtil.get(BaseApp.getAppContext(), "mine", false);
    }

    public static boolean getPayword() {
        return (boolean) SPUtil.get(BaseApp.getAppContext(), "payord", false);
    }

    public static boolean getPassword() {
        return (boolean) SPUtil.get(BaseApp.getAppContext(), "password_set", false);
    }

    public static void setCity(String city) {
        SPUtil.put(BaseApp.getAppContext(), "city", city);
    }

    public static String getCity() {
        return (String) SPUtil.get(BaseApp.getAppContext(), "city", "");
    }

    public static void setUserName(String name) {
        SPUtil.put(BaseApp.getAppContext(), "username", name);
    }

    public static void setUserPassword(String psw) {
        // Stored as the plain string passed in and returned unchanged by getUserPassword.
        SPUtil.put(BaseApp.getAppContext(), "user_password", psw);
    }

    public static String getUserName() {
        return (String) SPUtil.get(BaseApp.getAppContext(), "username", "");
    }

    public static String getUserPassword() {
        return (String) SPUtil.get(BaseApp.getAppContext(), "user_password", "");
    }

    public static String getMid() {
        return (String) SPUtil.get(BaseApp.getAppContext(), "shop_mid", "");
    }
}
