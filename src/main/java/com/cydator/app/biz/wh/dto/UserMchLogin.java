/*
 * Merchant login request by login name and password.
 */
package com.cydator.app.biz.wh.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 商户登录
 *
 */
public class UserMchLogin extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/** 登录名 */
	private String loginName;
	/** 密码 */
	private String password;

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
