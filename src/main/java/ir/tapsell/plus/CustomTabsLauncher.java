/*
 * Opens the stored uri in a Custom Tab built on the holder's session. It pins the intent to the
 * package that BrowserPackages.findPackage picks, then unbinds the holder from the activity.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public final class CustomTabsLauncher implements LaunchAction {
    public final Context context;
    public final TabSessionHolder sessionHolder;
    public final Uri uri;

    public CustomTabsLauncher(TabSessionHolder tabSessionHolder, Context context2, Uri uri2) {
        this.sessionHolder = tabSessionHolder;
        this.context = context2;
        this.uri = uri2;
    }

    @Override
    public final void run() {
        TabSessionHolder holder = this.sessionHolder;
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(holder.getSession()).build();
        Intent intent = customTabsIntent.intent;
        // The package must be set before launchUrl starts the intent; if findPackage returns null,
        // the intent is left open to any handler.
        intent.setPackage(BrowserPackages.findPackage(this.context));
        customTabsIntent.launchUrl(this.context, this.uri);
        // The context must be an Activity; any other Context throws ClassCastException here, after
        // the tab has already launched.
        holder.unbind((Activity) this.context);
    }
}
