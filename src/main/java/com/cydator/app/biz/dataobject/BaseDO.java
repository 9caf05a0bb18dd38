/*
 * Serializable base for data objects whose toString, toJson and allToJson all render the
 * subclass's fields as JSON through fastjson.
 */
package com.cydator.app.biz.dataobject;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * do基类,作为表DO的父类，可以扩展自己的独特方法
 * 
 *
 */
public abstract class BaseDO implements Serializable {
	
	private static final long serialVersionUID = 9148093308528878500L;

	/**
	 * isAll 暂未使用，始终输出全部字段
	 */
	private String toJson(boolean isAll) {
		return JSONObject.toJSONString(this);
	}
	
	public String toJson() {
		// toJson and allToJson differ only in the flag they pass, so their output is identical.
		return this.toJson(false);
	}
	
	public String allToJson() {
		return this.toJson(true);
	}
	
	@Override
	public String toString() {
		// If JSON rendering throws, the exception is swallowed and Object's class-and-hash form is
		// returned instead.
		try {
			return JSONObject.toJSONString(this);
		} catch (Exception e) {
		}
		return super.toString();
	}
	
}
