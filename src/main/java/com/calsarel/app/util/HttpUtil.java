/*
 * Sends a UTF-8 form-encoded POST and returns the response body as text.
 */
package com.calsarel.app.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * http请求工具类
 *
 */
public class HttpUtil {

	/**
	 * 以表单方式(UTF-8)提交参数，返回响应内容；值为null的参数不提交
	 */
	public static String getUrlAsString(String url, Map<String, String> params) throws Exception {
		// For example, {a="1 2", b=null} encodes to "a=1+2"; the null entry is left out.
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Output must be enabled before getOutputStream, which opens the connection and sends
			// the request.
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			out.close();
			// For an error status HttpURLConnection throws here, so the caller gets an exception
			// instead of the error body.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads in 4 KB chunks until end of stream; the whole body is held in memory.
			for (int n; (n = in.read(buf)) != -1; ) {
				body.write(buf, 0, n);
			}
			in.close();
			return new String(body.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			// Runs even when writing or reading throws, releasing the connection.
			conn.disconnect();
		}
	}

}
