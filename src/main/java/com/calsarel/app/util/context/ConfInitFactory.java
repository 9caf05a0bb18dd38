/*
 * Contract for preparing an Android app's configuration in two steps, copying bundled files and
 * initialising settings, each returning an int status.
 */
package com.calsarel.app.util.context;

import android.content.Context;

/**
 * 系统参数初始化接口
 * 
 *
 */
public interface ConfInitFactory {
	
	/**
	 * 类似于拷贝连接库等文件
	 */
	public int copyAssert(Context context);
	
	public int initConf(Context context);

}
