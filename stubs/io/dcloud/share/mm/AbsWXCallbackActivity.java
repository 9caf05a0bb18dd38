/*
 * Stand-in for DCloud's WeChat callback activity (the host framework's class, which can't be had
 * here): a plain Activity.
 */
package io.dcloud.share.mm;

import android.app.Activity;

public abstract class AbsWXCallbackActivity extends Activity {
}
