/*
 * Consent setter whose accept only casts its value to JSONObject; both constructors do nothing.
 */
package ir.tapsell.plus;

import org.json.JSONObject;

public final class JsonConsumer implements ConsentSetter {
    public JsonConsumer() {
    }

    public JsonConsumer(int i) {
    }

    @Override
    public final void accept(Object value) {
        JSONObject json = (JSONObject) value;
    }
}
