/*
 * Contract for tracking a view with its JSON data and two flags, and for building that JSON.
 */
package ir.tapsell.plus;

import android.view.View;

import org.json.JSONObject;

public interface ViewTracker {
    void trackView(View view, JSONObject viewObject, ViewData viewData, boolean firstFlag, boolean secondFlag);
    JSONObject collectViewData(View view);
}
