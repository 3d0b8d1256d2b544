/*
 * Serializes values with Gson as names and reads them back. On write, a non-null value becomes the
 * string its resolver gives for it. On read, that string is looked up in the name-to-value map,
 * and JSON null maps to null in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;

class MapValueAdapter extends TypeAdapter
{
	final HashMap valueMap;
	final ValueNameResolver registry;
	
	MapValueAdapter(ValueNameResolver resolver, HashMap values)
	{
		super();
		registry = resolver;
		valueMap = values;
	}
	
	public void write(JsonWriter writer, Object o) throws IOException
	{
		if(o == null)
		{
			writer.nullValue();
		} else
		{
			writer.value(registry.getName(o));
		}
	}
	
	public Object read(JsonReader reader) throws IOException
	{
		// Peeking first matters because nextString would throw on a JSON null token.
		if(reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		} else {
			String name = reader.nextString();
			// A name absent from the map yields null rather than an error.
			return valueMap.get(name);
		}
	}
}
