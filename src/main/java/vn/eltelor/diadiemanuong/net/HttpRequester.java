/*
 * Sends one HTTP form request and returns the whole response body as a string. It returns null
 * when the method is neither "POST" nor "GET", or when anything fails.
 */
package vn.eltelor.diadiemanuong.net;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.util.EntityUtils;

public class HttpRequester {

	static String responseText = "";

	public String request(String path, String method,
			List<NameValuePair> nameValuePairs) {
		String responseString = null;

		try {
			HttpEntity httpEntity = null;
			// Method names must match exactly, so "post" or "Get" falls through to the null
			// branch.
			if ("POST".equals(method)) {
				HttpPost httpPost = new HttpPost(path);
				HttpClient httpClient = NetworkUtils.createClient();
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
						"utf-8"));

				HttpResponse response = httpClient.execute(httpPost);
				httpEntity = response.getEntity();

			} else if ("GET".equals(method)) {
				HttpClient httpClient = NetworkUtils.createClient();
				// The pairs become a query string, e.g. q=a b gives path?q=a+b; an empty list
				// still appends a bare "?".
				String paramString = URLEncodedUtils.format(nameValuePairs,
						"utf-8");
				path += "?" + paramString;
				HttpGet httpGet = new HttpGet(path);
				HttpResponse response = httpClient.execute(httpGet);
				httpEntity = response.getEntity();
			} else {
				return null;
			}

			// The status code is never checked, so an error page is returned like any other body.
			responseString = EntityUtils.toString(httpEntity);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return responseString;
	}
}
