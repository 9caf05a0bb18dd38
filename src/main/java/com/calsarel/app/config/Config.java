/*
 * Holds the settings loaded at startup in one static Properties table shared by every caller;
 * getString returns null for a missing key.
 */
package com.calsarel.app.config;

import com.calsarel.app.util.context.HDConfig;

import java.util.Properties;

/**
 * 系统参数，由HzltApplication读取assets/config.properties后初始化
 *
 */
public class Config extends HDConfig {

	private static Properties properties = new Properties();

	@Override
	public void init(Properties p) {
		properties = p;
	}

	public static String getString(String key) {
		return properties.getProperty(key);
	}

}
