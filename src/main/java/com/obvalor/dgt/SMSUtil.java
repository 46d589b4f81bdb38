/*
 * Sends one SMS by POSTing a form to an HTTP gateway and returns the gateway's raw response body
 * as text. The form carries the phone list, the message text and an MD5 signature built from the
 * phones, a fixed key and the current date.
 */
package com.obvalor.dgt;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class SMSUtil {
	public static String sendSms(String phones,String contents) throws IOException{
		@SuppressWarnings("deprecation")
		HttpClient httpclient = new DefaultHttpClient();  
		// The gateway address comes from the sms.url system property, falling back to the built-in
		// URL when it is unset.
		HttpPost httppost = new HttpPost(System.getProperty("sms.url", "http://sms-gateway.example/smscat/sms/sendSms"));

		List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(3);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String date = sdf.format(new Date());
		// The signature depends on the local date in yyyyMMdd form, so it changes at local
		// midnight and must match the gateway's day.
		String md5 = "phones="+phones+"&key=SMS_KEY_PLACEHOLDER&date="+date;
		md5 = MD5Utils.getMD5(md5);
		// UrlEncodedFormEntity encodes with ISO-8859-1 by default, so after this step it
		// percent-encodes the UTF-8 bytes of the message.
		contents =new String( contents.getBytes("utf-8"),"ISO-8859-1");//编码转换，对即将放入请求中的数据进行编码转换 
		nameValuePairs.add(new BasicNameValuePair("phones", phones));
		nameValuePairs.add(new BasicNameValuePair("contents", contents));
		nameValuePairs.add(new BasicNameValuePair("md5",md5));
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));  

		HttpResponse response = httpclient.execute(httppost); 

		// Read the body before shutting down, because the entity streams from the connection that
		// shutdown closes.
		String result = EntityUtils.toString(response.getEntity());
		httpclient.getConnectionManager().shutdown();

		return result;
	}
}
