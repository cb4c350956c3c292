/*
 * Holds a name and an Android Bundle in final fields; the constructor's middle string argument is
 * not stored.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class NamedBundle {

    public final String name;

    public final Bundle bundle;

    public NamedBundle(String name, String str2, Bundle bundle) {
        this.name = name;
        this.bundle = bundle;
    }
}
