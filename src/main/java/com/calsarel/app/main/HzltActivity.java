/*
 * Cordova host activity that opens the configured launch page and lets native code run script in
 * that page through a static reference to the last created instance.
 */
package com.calsarel.app.main;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * 主界面：打开config.xml里的启动页
 *
 */
public class HzltActivity extends CordovaActivity {

	private static final String JS_EXEC = "jsExec|";

	private static HzltActivity instance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		loadUrl(launchUrl);
	}

	/**
	 * 给页面发消息，"jsExec|脚本" 在页面中执行该脚本
	 */
	public static void sendMsgToSytActivity(String msg) {
		if (!msg.startsWith(JS_EXEC)) {
			return;
		}
		// For example, "jsExec|alert(1)" leaves "alert(1)"; messages without the prefix were
		// already dropped above.
		final String script = msg.substring(JS_EXEC.length());
		// WebView calls must run on the UI thread, so the script is posted there.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				instance.appView.loadUrl("javascript:" + script);
			}
		});
	}

}
