/*
 * Declares conversions in both directions between JSON strings and request or response models,
 * plus reading a response's model annotations and storing a JSON schema under a name. Each
 * conversion method may throw JSONException.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import java.util.Collection;

import org.json.JSONException;

public interface JsonCodec {

    @NonNull
    String toJsonRequest(@NonNull JsonRequest encodable) throws JSONException;

    @NonNull
    String toJsonResponse(@NonNull JsonResponse encodable) throws JSONException;

    @NonNull
    JsonRequest fromJsonRequest(@NonNull String jsonBody, String name) throws JSONException;

    @NonNull
    JsonResponse fromJsonResponse(@NonNull String jsonBody, String name) throws JSONException;

    Collection<ModelAnnotation> getAnnotations(@NonNull JsonResponse encodable);

    void store(@NonNull String schemaName, @NonNull JsonSchema schema);
}
