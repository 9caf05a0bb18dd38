/*
 * Payment details nested in PayInfoBody: the device IP, such as AndroidSystemUtil supplies, and
 * the pay password.
 */
package com.cydator.app.biz.wh.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 支付信息
 *
 */
public class PayInfo extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/** 手机ip */
	private String ip;
	/** 支付密码 */
	private String password;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
