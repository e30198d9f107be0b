package com.hc360.nahuomall.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * 微信登录回调
 */

public class WXEntryActivity extends AbsWXCallbackActivity {
}
