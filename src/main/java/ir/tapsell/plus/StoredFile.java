package ir.tapsell.plus;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.File;

/** Value object to store trace events with a file containing them. */
@AutoValue
public abstract class StoredFile {

  public StoredFile() {}

  @NonNull
  public static StoredFile create(TraceEvents traceEvents, String fileName, File file) {
    return new AutoValue_StoredFile(traceEvents, file, fileName);
  }

  public abstract TraceEvents getTraceEvents();

  public abstract File getFile();

  public abstract String getName();

  public StoredFile(int i) {}
}
