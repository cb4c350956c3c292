/*
 * Declares a single-method callback that receives a View when invoked.
 */
package ir.tapsell.plus;

import android.view.View;

public interface ViewCallback {
   void onView(View view);
}
