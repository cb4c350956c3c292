/*
 * Error report of type managedError that adds an exception record and a list of thread records to
 * the fields handled by ErrorReportBase. readFromJson and writeToJson let the base class handle
 * its own fields first. They then handle the exception as a nested object and the threads as an
 * array through JsonHelper. equals and hashCode combine the base result with these two fields,
 * with null equal only to null.
 */
package ir.tapsell.plus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ManagedError extends ErrorReportBase {
  public static final String TYPE_NAME = "managedError";

  public ExceptionInfo exception;
  public List<ThreadInfo> threads;

  public ManagedError() {
    super(0);
  }

  /**
   * The int argument is ignored, so this behaves like the no-argument constructor.
   */
  public ManagedError(int i) {
    super(0);
  }

  public final ExceptionInfo getException() {
    return exception;
  }

  public final List<ThreadInfo> getThreads() {
    return threads;
  }

  public final void setException(ExceptionInfo exceptionInfo) {
    exception = exceptionInfo;
  }

  public final void setThreads(List<ThreadInfo> list) {
    threads = list;
  }

  @Override
  public final void readFromJson(JSONObject object) throws JSONException {
    super.readFromJson(object);
    // A missing exception key leaves any existing exception in place instead of clearing it.
    if (object.has("exception")) {
      JSONObject exceptionObject = object.getJSONObject("exception");
      ExceptionInfo exceptionInfo = new ExceptionInfo(0);
      exceptionInfo.readFromJson(exceptionObject);
      exception = exceptionInfo;
    }
    // Unlike exception, threads is overwritten on every read with whatever the helper returns for
    // the key.
    threads = JsonHelper.readArray(object, "threads", ThreadInfoFactory.INSTANCE);
  }

  @Override // ir.tapsell.plus.ErrorReportBase
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    boolean z = false;
    // This compares exact classes, not instanceof, so a subclass instance never equals a plain
    // ManagedError.
    if (obj != null && getClass() == obj.getClass()) {
      if (!super.equals(obj)) {
        return false;
      }
      ManagedError managedError = (ManagedError) obj;
      ExceptionInfo exceptionInfo = this.exception;
      if (exceptionInfo != null) {
        if (!exceptionInfo.equals(managedError.exception)) {
          return false;
        }
      } else if (managedError.exception != null) {
        return false;
      }
      List<ThreadInfo> list = this.threads;
      List<ThreadInfo> list2 = managedError.threads;
      if (list != null) {
        z = list.equals(list2);
      } else if (list2 == null) {
        z = true;
      }
    }
    return z;
  }

  @Override // ir.tapsell.plus.ErrorReportBase
  public final String getType() {
    return TYPE_NAME;
  }

  @Override // ir.tapsell.plus.ErrorReportBase
  public final int hashCode() {
    // Combines the base hash, the exception and the threads with the usual 31 multiplier, using 0
    // for null. It uses the same fields that equals compares, which keeps the two consistent.
    int hash = super.hashCode() * 31;
    ExceptionInfo exceptionInfo = this.exception;
    int hash2 = (hash + (exceptionInfo != null ? exceptionInfo.hashCode() : 0)) * 31;
    List<ThreadInfo> list = this.threads;
    return hash2 + (list != null ? list.hashCode() : 0);
  }

  @Override // ir.tapsell.plus.ErrorReportBase
  public final void writeToJson(JSONStringer stringer) throws JSONException {
    super.writeToJson(stringer);
    // When exception is null, the key is left out entirely. readFromJson accepts that because it
    // checks has before reading.
    if (this.exception != null) {
      stringer.key("exception").object();
      this.exception.writeToJson(stringer);
      stringer.endObject();
    }
    JsonHelper.writeArray(stringer, "threads", this.threads);
  }
}
