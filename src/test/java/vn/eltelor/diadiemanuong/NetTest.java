/*
 * Checks HttpRequester against the local server and AesDecryptor on input it cannot read.
 */
package vn.eltelor.diadiemanuong;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.eltelor.diadiemanuong.net.AesDecryptor;
import vn.eltelor.diadiemanuong.net.AppConfig;
import vn.eltelor.diadiemanuong.net.HttpRequester;

@RunWith(RobolectricTestRunner.class)
public class NetTest extends BackendTestBase {

	@Test
	public void getWithParametersReachesTheServerAndAnotherMethodGivesNull() {
		// The server ignores parameters; a GET carrying one with non-ASCII text must still reach
		// the route.
		List<NameValuePair> pairs = Arrays.<NameValuePair>asList(new BasicNameValuePair("q", "phở bò"));
		String url = backend.url() + "index/getalldiadiemanuongbyid4";
		assertTrue(new HttpRequester().request(url, "GET", pairs).contains("\"Title\":\"Bún Chả Hàng Quạt\""));
		// The server answers any method, so this null comes from HttpRequester not handling PUT.
		assertNull(new HttpRequester().request(url, "PUT", pairs));
	}

	@Test
	public void decryptGivesNullForAReplyNotInItsForm() {
		// Text that is not in the encrypted form gives null instead of throwing.
		assertNull(AesDecryptor.decrypt(AppConfig.defaultKey, AppConfig.defaultIv, "not a reply"));
	}
}
