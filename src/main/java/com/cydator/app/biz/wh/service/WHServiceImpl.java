/*
 * Proxies named business calls from the web layer to one remote server. biz reads paging and
 * session values from the caller's header JSON and, for login, credential-setup and some payment
 * services, replaces password fields in the body with digests. It then builds a fixed header and
 * hands it to sendToServer. sendToServer flattens the header into request parameters, signs
 * selected fields with MD5 plus the configured key, makes the HTTP call and parses the JSON reply.
 * autoLogin reuses biz with stored credentials, and failures are printed and logged rather than
 * thrown.
 */
package com.cydator.app.biz.wh.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calsarel.app.config.Config;
import com.calsarel.app.context.HzltApplication;
import com.calsarel.app.util.AndroidSystemUtil;
import com.calsarel.app.util.HttpUtil;
import com.calsarel.app.util.Md5;
import com.calsarel.app.util.StringUtils;
import com.calsarel.app.util.SytLog;
import com.cydator.app.biz.wh.dto.PayInfoBody;
import com.cydator.app.biz.wh.dto.RequestDTO;
import com.cydator.app.biz.wh.dto.ResponseDTO;
import com.cydator.app.biz.wh.dto.UserCompleteInfo;
import com.cydator.app.biz.wh.dto.UserLoginRequest;
import com.cydator.app.biz.wh.dto.UserMchLogin;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class WHServiceImpl implements WHService {
	public static long lastLoginTime=0;
	/**
	 * These are read from configuration each time an instance is built, and url is the single
	 * endpoint that every service name is sent to.
	 */
	String url = Config.getString("wh.proxy.url");
	String key = Config.getString("wh.proxy.key");
	String desKey=Config.getString("whuser.proxy.desKey");

	/**
	 * 构建公共请求头
	 */
	private RequestDTO createHeader(String serviceName , String pageNum, String pageSize , String sessionId) {
		// Version, sign type and appid are the same for every request; only the paging and session
		// values come from the caller.
		String version = "1.1";
		String signType = "MD5";
		String appid = "testapp";
		RequestDTO requestDTO = new RequestDTO();
		requestDTO.setAppid(appid);
		requestDTO.setServiceName(serviceName);
		requestDTO.setSignType(signType);
		requestDTO.setVersion(version);
		requestDTO.setPageNum(pageNum);
		requestDTO.setPageSize(pageSize);
		requestDTO.setSessionId(sessionId);
		return requestDTO;
	}

	private String checkEncryptPwd() {
		return "";
	}
	
	//对密码进行加密
	 private String getEnPwd(String pwd) throws UnsupportedEncodingException, Exception {
		// A password is replaced by the MD5 of the plain text with desKey appended, so only the
		// digest leaves the device.
		return Md5.md5(pwd + desKey);
	}


	/**
	 * 防空
	 * @param source
	 * @return
	 */
	private String getIsEmpty(String source) {
		// A null field adds nothing to the signature string instead of adding the text "null".
		return source == null ? "" : source;
	}

	/**
	 * 发送数据到wh服务器并返回响应数据
	 * @return
	 */
	private ResponseDTO sendToServer(RequestDTO requestDTO) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appid", requestDTO.getAppid());
		params.put("serviceName", requestDTO.getServiceName());
		params.put("version", requestDTO.getVersion());
		params.put("signType", requestDTO.getSignType());
		params.put("pageNum", requestDTO.getPageNum());
		params.put("pageSize", requestDTO.getPageSize());
		params.put("sessionId", requestDTO.getSessionId());
		params.put("body", requestDTO.getBody());
		ResponseDTO responseDTO = new ResponseDTO();


		// The signature covers appid, serviceName, version, sessionId and body in that order,
		// followed by the key, while pageNum, pageSize and signType are sent but not signed. For
		// example, appid testapp, service userLogin, version 1.1, no session and body {} give
		// testappuserLogin1.1{} followed by the key.
		String signSource = getIsEmpty(requestDTO.getAppid()) + 
				getIsEmpty(requestDTO.getServiceName()) + 
				getIsEmpty(requestDTO.getVersion()) +
				getIsEmpty(requestDTO.getSessionId()) +
				getIsEmpty(requestDTO.getBody()) + key;
			
		String sign = Md5.md5(signSource);
		params.put("sign", sign);
		String result = null;

		try {
			result = HttpUtil.getUrlAsString(url, params);
			// If the call or the parsing throws, the empty ResponseDTO created above is returned.
			responseDTO = JSONObject.parseObject(result, ResponseDTO.class);

		}catch (Exception e){
			e.printStackTrace();
			SytLog.e("调用异常",e.toString());
		}
		return responseDTO;
	}

	@Override
	public ResponseDTO biz(String serviceName, String headerInfo, String bodyInfo) {

		RequestDTO header = new RequestDTO();
		String encryptInfo = bodyInfo;
		try {
			// A malformed header leaves an empty RequestDTO, so the paging and session values sent
			// later are null.
			header = JSON.parseObject(headerInfo, RequestDTO.class);
		}catch (Exception e){
			e.printStackTrace();
		}
		// Only userLogin bodies with loginType password or reg have their password digested; other
		// login types pass through with the body re-serialized unchanged.
		if (serviceName.equals("userLogin")) {
			// 判断登录类型
			UserLoginRequest userLoginRequest = JSON.parseObject(bodyInfo, UserLoginRequest.class);
			// reg 密码登录
			if (userLoginRequest.getLoginType().equals("password") || userLoginRequest.getLoginType().equals("reg")) {

				try {

					userLoginRequest.setPassword(getEnPwd(userLoginRequest.getPassword()));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				encryptInfo = JSONObject.toJSONString(userLoginRequest);
			}
		}else if(serviceName.equals("merchUserLogin")){
			//商户登录
			UserMchLogin userMchLoginRequest = JSON.parseObject(bodyInfo,UserMchLogin.class);
			try {
				userMchLoginRequest.setPassword(getEnPwd(userMchLoginRequest.getPassword()));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			encryptInfo = JSONObject.toJSONString(userMchLoginRequest);

		}
		else if (serviceName.equals("setupUserInfo")) {
			// 设置用户登录密码、支付密码
			UserCompleteInfo userCompleteInfo = JSON.parseObject(bodyInfo, UserCompleteInfo.class);
			// For these four setup types the new password is always digested, and the old one only
			// when it is present.
			if (userCompleteInfo.getSetupType().equals("loginPwd") || userCompleteInfo.getSetupType().equals("payPwd")
					|| userCompleteInfo.getSetupType().equals("changeLoginPwd")
					|| userCompleteInfo.getSetupType().equals("changePayPwd")) {
				//对登录密码和支付密码进行加密

				try {
					userCompleteInfo.setNewPwd(getEnPwd(userCompleteInfo.getNewPwd()));
					if(StringUtils.isNotEmpty(userCompleteInfo.getOldPwd())){
						userCompleteInfo.setOldPwd(getEnPwd(userCompleteInfo.getOldPwd()));
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}catch (Exception e){
					e.printStackTrace();
				}
				encryptInfo = JSONObject.toJSONString(userCompleteInfo);

			}		
		}else if(serviceName.equals("createPayOrder")){
			// For WX pay the device's own IP is written into payInfo, and for ACC and CARD a
			// non-empty payment password is digested. Other modes are re-serialized without
			// changes.
			PayInfoBody payInfoBody =  JSON.parseObject(bodyInfo, PayInfoBody.class);
			//微信支付 获取手机的真实ip
			if ("WX".equals(payInfoBody.getPayMode())) {
				try {
					if(payInfoBody.getPayInfo()!=null){
						payInfoBody.getPayInfo().setIp(AndroidSystemUtil.getIpAddress());
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}else if(payInfoBody.getPayMode().equals("ACC")){
						 try {
							 if(StringUtils.isNotEmpty(payInfoBody.getPayInfo().getPassword())) {
								 payInfoBody.getPayInfo().setPassword(getEnPwd(payInfoBody.getPayInfo().getPassword()));
							 }
						 } catch (UnsupportedEncodingException e) {
							 e.printStackTrace();
						 }catch (Exception e){
							 e.printStackTrace();
						 }
			} else if (payInfoBody.getPayMode().equals("CARD")){
				try {
					if(StringUtils.isNotEmpty(payInfoBody.getPayInfo().getPassword())) {
						payInfoBody.getPayInfo().setPassword(getEnPwd(payInfoBody.getPayInfo().getPassword()));
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			// The body is re-serialized even when no field changed, so its text can differ from
			// bodyInfo.
			encryptInfo = JSONObject.toJSONString(payInfoBody);
		}

		// Only pageNum, pageSize and sessionId come from the caller's header; any other header
		// fields it sent are dropped.
		final RequestDTO request = createHeader(serviceName , header.getPageNum(), header.getPageSize() , header.getSessionId());

		request.setBody(encryptInfo);
		return sendToServer(request);
	}

	/**
	 * 自动登录
	 * @return
	 */
	@Override
	public ResponseDTO autoLogin() {
		SytLog.i("开始自动登陆");
		//从本地读取上次登录用户信息
		UserLoginRequest userLoginRequest = HzltApplication.ReadSharedPreferences();
		// Auto-login runs only when both a stored mobile number and a stored password are
		// non-empty; otherwise it returns null. The empty header means no session is sent. The
		// stored password goes through biz under loginType password, so biz digests it before
		// sending.
		if(StringUtils.isNotEmpty(userLoginRequest.getMobileNo())&&StringUtils.isNotEmpty(userLoginRequest.getPassword())){
			userLoginRequest.setLoginType("password");
			return biz("userLogin", "{}", JSONObject.toJSONString(userLoginRequest));
		}
		return null;
	}
}
