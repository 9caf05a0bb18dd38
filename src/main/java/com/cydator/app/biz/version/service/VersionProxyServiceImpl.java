/*
 * Asks a remote version endpoint about a given version and turns the returned file name into a
 * signed download URL on the same host. Both the query signature and the download signature are
 * MD5 digests salted with the configured key. Any failure is printed and swallowed, so callers get
 * the default or partly filled response instead of an exception.
 */
package com.cydator.app.biz.version.service;

import com.alibaba.fastjson.JSONObject;
import com.calsarel.app.config.Config;
import com.calsarel.app.util.HttpUtil;
import com.calsarel.app.util.Md5;
import com.cydator.app.biz.version.dataobject.MobileAppVersionResponse;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class VersionProxyServiceImpl implements VersionProxyService {
    /**
     * Read once when the class loads and shared by every instance, so later configuration changes
     * are not picked up.
     */
    public static String key = Config.getString("version.proxy.key");
    public static String url = Config.getString("version.proxy.url");
    @Override
    public MobileAppVersionResponse checkVersion(String version) {
        // The base URL is concatenated as is, so it must already end with a path separator.
        String cpUrl = url+"queryYtgMobileAppVersion";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("version", version);
        String sign = Md5.md5(version + key);
        paramsMap.put("sign", sign);
        MobileAppVersionResponse response = new MobileAppVersionResponse();
        try {
            String result = HttpUtil.getUrlAsString(cpUrl, paramsMap);
            //解析json，并把文件名替换为带签名的下载地址
            if (result!=null){
                response = JSONObject.parseObject(result, MobileAppVersionResponse.class);
                String fileName = response.getMobileAppVersionInfo().getFileName();
                // The download sign covers the literal path segment, the original file name and
                // the key, matching the path=version parameter below.
                String downSign = Md5.md5("version" + fileName + key);
                String downloadUrl = url+
                        "getFileByName?"+
                        "sign="+downSign+
                        "&path=version"+
                        "&fileName="+URLEncoder.encode(fileName, "utf-8");
                response.getMobileAppVersionInfo().setFileName(downloadUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }



}
