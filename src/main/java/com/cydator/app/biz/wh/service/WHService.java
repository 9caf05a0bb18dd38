/*
 * Declares auto-login and a generic proxied call chosen by service name.
 */
package com.cydator.app.biz.wh.service;

import com.cydator.app.biz.wh.dto.ResponseDTO;

public interface WHService {

	ResponseDTO autoLogin();

	public ResponseDTO biz(String serviceName, String headerInfo, String bodyInfo);

}
