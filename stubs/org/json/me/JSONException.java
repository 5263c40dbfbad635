// Stand-in for org.json.me (the JSON library of Java ME), which no registry serves: the members
// the app calls, handing on to org.json from Maven Central.
package org.json.me;

public class JSONException extends Exception {

    public JSONException(String message) {
        super(message);
    }
}
