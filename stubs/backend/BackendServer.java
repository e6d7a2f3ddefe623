// Stand-in for the app's backend (not reachable here): a small HTTP server on 127.0.0.1 that
// serves the places of stubs/places.json, GET and POST alike:
//   index/getalldiadiemanuongbydanhmuc{N}: the places of city N, encrypted as AesDecryptor reads;
//   index/getalldiadiemanuongbyid{N}: that place as plain JSON with BooksContent's keys.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {
	private static final Pattern ROUTE = Pattern.compile("/index/getalldiadiemanuongby(danhmuc|id)(\\d+)");
	private final HttpServer server;
	private final JSONArray places;
	private final String key;
	private final String iv;

	public BackendServer(String key, String iv) throws IOException, JSONException {
		this.key = key;
		this.iv = iv;
		places = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/places.json")),
				StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/index/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body = null;
		try {
			Matcher route = ROUTE.matcher(exchange.getRequestURI().getPath());
			if (route.matches()) {
				int id = Integer.parseInt(route.group(2));
				body = route.group(1).equals("danhmuc") ? encrypt(placesOfCity(id).toString())
						: detail(id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private JSONArray placesOfCity(int city) throws JSONException {
		JSONArray result = new JSONArray();
		for (int i = 0; i < places.length(); i++) {
			if (places.getJSONObject(i).getInt("DanhMuc_DiaDiem_AnUong") == city) {
				result.put(places.getJSONObject(i));
			}
		}
		return result;
	}

	/** The place with its neighbours in the same city as PrevChapId/NextChapId, 0 at the ends. */
	private String detail(int id) throws JSONException {
		for (int i = 0; i < places.length(); i++) {
			JSONObject place = places.getJSONObject(i);
			if (place.getInt("Id_DiaDiem") != id) {
				continue;
			}
			JSONArray city = placesOfCity(place.getInt("DanhMuc_DiaDiem_AnUong"));
			int at = 0;
			while (city.getJSONObject(at).getInt("Id_DiaDiem") != id) {
				at++;
			}
			return new JSONObject().put("Id", id)
					.put("Title", place.getString("Ten_DiaDiem_AnUong"))
					.put("Body", "<p>" + place.getString("MoTa_DiaDiem_AnUong") + "</p><p>"
							+ place.getString("DiaChi_DiaDiem_AnUong") + "</p>")
					.put("PrevChapId", at > 0 ? city.getJSONObject(at - 1).getInt("Id_DiaDiem") : 0)
					.put("NextChapId", at + 1 < city.length()
							? city.getJSONObject(at + 1).getInt("Id_DiaDiem") : 0)
					.toString();
		}
		return null;
	}

	/** Base64, padded with spaces to whole AES blocks, AES/CBC/NoPadding, then Base64 again. */
	private String encrypt(String json) throws Exception {
		StringBuilder text = new StringBuilder(
				Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
		while (text.length() % 16 != 0) {
			text.append(' ');
		}
		Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
				new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
		return Base64.getEncoder().encodeToString(
				cipher.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
	}
}
