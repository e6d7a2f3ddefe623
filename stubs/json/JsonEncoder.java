// Stand-in for the JSON encoder the DTOs were written against (not served under this name):
// hands on to flexjson's JSONSerializer.
package json;

import flexjson.JSONSerializer;

public class JsonEncoder {
	private final JSONSerializer serializer = new JSONSerializer();

	public JsonEncoder exclude(String... fields) {
		serializer.exclude(fields);
		return this;
	}

	public String encode(Object target) {
		return serializer.serialize(target);
	}
}
