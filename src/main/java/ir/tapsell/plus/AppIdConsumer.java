/*
 * Consumer that casts each value it receives to String and puts it into the Bundle given at
 * construction under the key "appId", replacing any earlier value; a non-String value throws
 * ClassCastException, while null is stored as null. andThen chains through Consumer$_CC's default
 * implementation.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class AppIdConsumer implements Consumer {
    public final Bundle bundle;

    public AppIdConsumer(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object obj) {
        String appId = (String) obj;
        ConstantValue cv = AppConstants.DEFAULT;
        bundle.putString("appId", appId);
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
