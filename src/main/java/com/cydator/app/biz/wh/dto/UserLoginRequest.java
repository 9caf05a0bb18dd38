/*
 * Login request by phone number and password; HzltApplication.ReadSharedPreferences rebuilds one
 * from saved preferences, filling only those two fields.
 */
package com.cydator.app.biz.wh.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 用户登录
 *
 */
public class UserLoginRequest extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/** 手机号 */
	private String mobileNo;
	/** 密码 */
	private String password;
	/** 登录类型：password/reg */
	private String loginType;

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

}
