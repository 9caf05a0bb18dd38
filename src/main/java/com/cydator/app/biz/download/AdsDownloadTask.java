/*
 * Android Service that refuses binding by returning null from onBind and defines no other
 * behaviour.
 */
package com.cydator.app.biz.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 
 * 处理下载的插件
 *
 */
public class AdsDownloadTask extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
