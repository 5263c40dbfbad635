// Stand-in for org.json.me (the JSON library of Java ME), which no registry serves: the members
// the app calls, handing on to org.json from Maven Central.
package org.json.me;

public class JSONObject {

    private final org.json.JSONObject object;

    JSONObject(org.json.JSONObject object) {
        this.object = object;
    }

    public JSONObject(String source) throws JSONException {
        try {
            object = new org.json.JSONObject(source);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public boolean has(String key) {
        return object.has(key);
    }

    public String optString(String key) {
        return object.optString(key);
    }

    public boolean optBoolean(String key) {
        return object.optBoolean(key);
    }

    public JSONArray optJSONArray(String key) {
        org.json.JSONArray array = object.optJSONArray(key);
        return array == null ? null : new JSONArray(array);
    }

    public JSONObject optJSONObject(String key) {
        org.json.JSONObject value = object.optJSONObject(key);
        return value == null ? null : new JSONObject(value);
    }
}
