/*
 * Creates RequestData from a string, either with the immutable Collections.EMPTY_MAP or with a
 * caller-supplied map passed through as is. Neither constructor keeps any state.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.Map;

public class RequestFactory {
    public RequestFactory() {
    }

    public final RequestData create(String str) {
        return new RequestData(str, Collections.EMPTY_MAP);
    }

    public final RequestData createWithParams(String str, Map<String, String> map) {
        return new RequestData(str, map);
    }

    public RequestFactory(int i) {
    }
}
