// Stand-in for the B4A runtime's JSON library (no registry serves it), over Android's org.json:
// objects come back as java.util.Map and arrays as java.util.List, and go out the same way.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject(toJava(tokener.nextValue(), JSONObject.class));
        return m;
    }

    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject(toJava(tokener.nextValue(), JSONArray.class));
        return l;
    }

    private static Object toJava(Object value, Class<?> expected) throws JSONException {
        if (!expected.isInstance(value))
            throw new JSONException("Expected " + expected.getSimpleName() + ": " + value);
        return toJava(value);
    }

    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
            for (Iterator<String> keys = o.keys(); keys.hasNext();) {
                String k = keys.next();
                m.put(k, toJava(o.get(k)));
            }
            return m;
        }
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            ArrayList<Object> l = new ArrayList<Object>();
            for (int i = 0; i < a.length(); i++)
                l.add(toJava(a.get(i)));
            return l;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * This stub's generator has only ToPrettyString, while the B4A JSONGenerator also has ToString
     * for compact output.
     */
    public static class JSONGenerator {
        private Object json;

        public void Initialize(Map map) throws JSONException {
            json = toJson(map.getObject());
        }

        public void Initialize2(List list) throws JSONException {
            json = toJson(list.getObject());
        }

        public String ToPrettyString(int indent) throws JSONException {
            return json instanceof JSONObject ? ((JSONObject) json).toString(indent) : ((JSONArray) json).toString(indent);
        }

        private static Object toJson(Object value) throws JSONException {
            if (value instanceof java.util.Map) {
                JSONObject o = new JSONObject();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) value).entrySet())
                    o.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                return o;
            }
            if (value instanceof java.util.List) {
                JSONArray a = new JSONArray();
                for (Object item : (java.util.List<?>) value)
                    a.put(toJson(item));
                return a;
            }
            return value == null ? JSONObject.NULL : value;
        }
    }
}
