/*
 * Request to set a login or pay password for a phone number; setupType selects which, and both the
 * new and the original password are carried.
 */
package com.cydator.app.biz.wh.dto;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 设置用户登录密码、支付密码
 *
 */
public class UserCompleteInfo extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/** 手机号 */
	private String mobileNo;
	/** 设置类型 */
	private String setupType;
	/** 新密码 */
	private String newPwd;
	/** 原密码 */
	private String oldPwd;

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getSetupType() {
		return setupType;
	}

	public void setSetupType(String setupType) {
		this.setupType = setupType;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public String getOldPwd() {
		return oldPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

}
