/*
 * Wrapper for a version query reply; the nested version record is null when the reply carries
 * none.
 */
package com.cydator.app.biz.version.dataobject;

import com.cydator.app.biz.dataobject.BaseDTO;

/**
 * 版本查询响应
 *
 */
public class MobileAppVersionResponse extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private MobileAppVersionInfo mobileAppVersionInfo;

	public MobileAppVersionInfo getMobileAppVersionInfo() {
		return mobileAppVersionInfo;
	}

	public void setMobileAppVersionInfo(MobileAppVersionInfo mobileAppVersionInfo) {
		this.mobileAppVersionInfo = mobileAppVersionInfo;
	}

}
