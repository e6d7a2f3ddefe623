/*
 * Public, non-final static defaults: a key and IV string and the server base address.
 */
package vn.eltelor.diadiemanuong.net;

public class AppConfig {
	public static String defaultKey = "1234567-1234567-1234567-1234567-";
	public static String defaultIv = "1234567-7654321-";
	public static String baseUrl = "http://backend.example/";
}
