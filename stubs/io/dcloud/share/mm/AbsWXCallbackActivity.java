package io.dcloud.share.mm;

import android.app.Activity;

/**
 * Stand-in for DCloud's WeChat callback activity (the host framework's class, which can't be had
 * here): a plain Activity.
 */
public abstract class AbsWXCallbackActivity extends Activity {
}
