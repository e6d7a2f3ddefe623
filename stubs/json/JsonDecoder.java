// Stand-in for the JSON decoder the DTOs were written against (not served under this name):
// hands on to flexjson's JSONDeserializer.
package json;

import flexjson.JSONDeserializer;

public class JsonDecoder<T> {
	private final JSONDeserializer<T> deserializer = new JSONDeserializer<T>();

	public JsonDecoder<T> bindType(String path, Class<?> type) {
		deserializer.use(path, type);
		return this;
	}

	public T decode(String json) {
		return deserializer.deserialize(json);
	}
}
