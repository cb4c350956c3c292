/*
 * Records a handled error as a log entry with a UUID and optional exception details, serialized to
 * and from JSON under the keys "id" and "exception". readFromJson and writeToJson first delegate
 * to the base log for its own fields, and equality and hashing add these same two fields to the
 * base's, null-safely, so equal logs hash alike.
 */
package ir.tapsell.plus;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class HandledErrorLog extends BaseLog {

    public static final String TYPE = "handledError";

    /**
     * Handled exception.
     */
    public ExceptionDetails exception;

    /**
     * Error identifier.
     */
    public UUID errorId;

    public HandledErrorLog() {
        super(0);
    }

    /**
     * The int argument is ignored; both constructors pass 0 to the base.
     */
    public HandledErrorLog(int i) {
        super(0);
    }

    /**
     * Get handled exception details.
     * @return exception details if available, null otherwise.
     */
    public ExceptionDetails getException() {
        return exception;
    }

    /**
     * Get error unique identifier.
     * @return error identifier.
     */
    public UUID getErrorId() {
        return errorId;
    }

    /**
     * Set handled exception details.
     * @param exception Handled exception details.
     */
    public void setException(ExceptionDetails exception) {
        this.exception = exception;
    }

    /**
     * Set error unique identifier.
     * @param errorId Error identifier.
     */
    public void setErrorId(UUID errorId) {
        this.errorId = errorId;
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (errorId != null ? errorId.hashCode() : 0);
        result = 31 * result + (exception != null ? exception.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a HandledErrorLog.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        HandledErrorLog that = (HandledErrorLog) o;

        if (errorId != null ? !errorId.equals(that.errorId) : that.errorId != null)
            return false;
        return exception != null ? exception.equals(that.exception) : that.exception == null;

    }

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        super.readFromJson(object);
        // "id" is required: getString throws JSONException when it is absent, and a malformed
        // value makes UUID.fromString throw IllegalArgumentException.
        errorId = UUID.fromString(object.getString("id"));
        // The exception is optional; without the key the field keeps its current value.
        if (object.has("exception")) {
            JSONObject exceptionObject = object.getJSONObject("exception");
            ExceptionDetails details = new ExceptionDetails(0);
            details.readFromJson(exceptionObject);
            exception = details;
        }
    }

    @Override
    public void writeToJson(JSONStringer stringer) throws JSONException {
        super.writeToJson(stringer);
        // The UUID goes out in its string form, which UUID.fromString reads back.
        stringer.key("id").value(errorId);
        if (exception != null) {
            // ExceptionDetails.writeToJson writes its members inside the object opened here and
            // closed right after.
            stringer.key("exception").object();
            exception.writeToJson(stringer);
            stringer.endObject();
        }
    }
}
