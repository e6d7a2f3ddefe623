/*
 * Decrypts Base64 AES-CBC text without padding, then Base64-decodes the plaintext again, returning
 * the text or null if any step fails.
 */
package vn.eltelor.diadiemanuong.net;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
	public static String decrypt(String key, String iv, String encrypted) {
		String result = null;
		try {
			// Key and IV are the UTF-8 bytes of the strings, so the key must come to 16, 24 or 32
			// bytes and the IV to 16, or init throws and null is returned.
			byte[] initVector = iv.getBytes("UTF-8");
			IvParameterSpec vector = new IvParameterSpec(initVector);
			byte[] aesKey = key.getBytes("UTF-8");
			SecretKeySpec sKeySpec = new SecretKeySpec(aesKey, "AES");

			// With NoPadding the decoded ciphertext must be a multiple of 16 bytes, and no padding
			// is stripped from the decrypted bytes.
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, sKeySpec, vector);

			byte[] original = cipher.doFinal(Base64.decode(
					encrypted.getBytes(), Base64.DEFAULT));

			// the decrypted payload is itself Base64-encoded
			try {
				byte[] decoded = Base64.decode(new String(original).getBytes(),
						Base64.DEFAULT);
				result = new String(decoded);
			} catch (Exception e) {
				Log.d("Exception original==>", e.getMessage());
			}

		} catch (Exception e) {
			Log.d("Exception==>", e.getMessage());
			e.printStackTrace();
		}
		return result;
	}
}
