/*
 * Saved-state provider that dispatches on a type code chosen at construction: 0 for a
 * ComponentActivity, 1 for a FragmentActivity, 2 for a FragmentManager, and any other value for a
 * SavedStateHandle. For each code it calls a static method of that class on the target.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateAdapter implements SavedStateRegistry.SavedStateProvider {
  public final int type;
  public final Object target;

  public SavedStateAdapter(Object obj, int i) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final Bundle saveState() {
    // The target must match the type code, or the cast throws ClassCastException.
    switch (this.type) {
      case 0:
        return ComponentActivity.b((ComponentActivity) this.target);
      case 1:
        return FragmentActivity.f((FragmentActivity) this.target);
      case 2:
        return FragmentManager.b((FragmentManager) this.target);
      default:
        return SavedStateHandle.a((SavedStateHandle) this.target);
    }
  }
}
