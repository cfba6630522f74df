/*
 * Handles WeChat callbacks by inheriting all behavior from Umeng's WXCallbackActivity.
 */
package com.torvelio.yearsculture.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
