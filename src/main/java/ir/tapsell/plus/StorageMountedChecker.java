/*
 * Callable that returns Boolean true only when the external storage state equals MEDIA_MOUNTED;
 * the constructors keep no state.
 */
package ir.tapsell.plus;

import android.os.Environment;

import java.util.concurrent.Callable;

/** Reports whether external storage is mounted. */
public final class StorageMountedChecker implements Callable {

  public StorageMountedChecker() {}

  @Override
  public final Object call() {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }

  public StorageMountedChecker(int i) {}
}
