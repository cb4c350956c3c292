/*
 * Consumer that takes a String and stores it in the held Bundle under the key
 * thirdPartyAuthCallerId; andThen uses the desugared default, so further consumers can be chained
 * after it.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class AuthCallerIdSetter implements Consumer {
    public final Bundle bundle;

    public AuthCallerIdSetter(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        String str = (String) obj;
        ConfigEntry entry = AuthConfig.DEFAULT_ENTRY;
        this.bundle.putString("thirdPartyAuthCallerId", str);
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
