/*
 * Constants for a search intent: the action name and the extra key for the query.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

public final class SearchIntentConstants {
    @NonNull
    public static final String SEARCH_ACTION = "com.google.android.gms.actions.SEARCH_ACTION";
    @NonNull
    public static final String QUERY = "query";
}
