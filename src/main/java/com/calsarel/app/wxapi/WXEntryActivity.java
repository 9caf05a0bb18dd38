/*
 * Subclasses the share callback activity without overriding anything, so all of its behavior is
 * inherited.
 */
package com.calsarel.app.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {}
