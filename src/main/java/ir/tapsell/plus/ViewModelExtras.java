/*
 * Ignores the owner and always returns the shared empty CreationExtras instance, so none of the
 * owner's default extras are passed on.
 */
package ir.tapsell.plus;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ViewModelExtras {
    public static CreationExtras defaultCreationExtras(HasDefaultViewModelProviderFactory owner) {
        CreationExtras.Empty empty;
        empty = CreationExtras.Empty.INSTANCE;
        return empty;
    }
}
