package ir.tapsell.plus;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Locale context wrapper: App.attachBaseContext runs the application under the locale it names
 * ("en"), whatever the device's locale is.
 */
public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }

    /** Returns the context with its configuration switched to the language; a null context stays null. */
    public static Context wrap(Context context, String language) {
        if (context == null) {
            return null;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
