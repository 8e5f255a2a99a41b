/*
 * Performs the HTTP POST for whatever request was last staged in the shared PostUtility. It turns
 * the parameter map into a form-encoded body and returns the whole response as a UTF-8 string.
 */
package com.elbelix.model;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class InvokeWebHelp {
	
	/// <summary>
	/// 功能说明：以POST方式把PostUtility的参数送到它的网址，返回应答内容；失败时返回""
	/// </summary>
	public String connectNetwork(){
		PostUtility pu = PostUtility.getInstance();
		try {
			StringBuilder body = new StringBuilder();
			if (pu.GetPostParams() != null) {
				for (Map.Entry<String, String> param : pu.GetPostParams().entrySet()) {
					// Pairs are joined with '&' and both key and value are encoded, e.g.
					// {gameid=12} gives "gameid=12"; a null value is sent as an empty value, as in
					// "accountid=".
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=');
					body.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(pu.GetPostUrl()).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Connecting and reading each time out after 10 seconds. A timeout, an error status
			// that makes getInputStream throw, or a null URL all end in the catch and return "".
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				result.write(buffer, 0, n);
			}
			in.close();
			conn.disconnect();
			return result.toString("UTF-8");
		} catch (Exception ex) {
			Log.v("InvokeWebHelp", "post failed:" + ex.toString());
			return "";
		}
	}
}
