/*
 * Base for configuration holders that fill themselves from a Properties object passed to init.
 */
package com.calsarel.app.util.context;

import java.util.Properties;

/**
 * 基本参数初始化，特定CONFIG可以继承后自行封装接口实现
 * 
 *
 */
public abstract class HDConfig {
	
	public abstract void init(Properties p) ;
	     

}
