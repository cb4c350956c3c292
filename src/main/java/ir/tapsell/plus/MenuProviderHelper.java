/*
 * Static menu hooks with empty bodies, so calling either one leaves the menu unchanged.
 */
package ir.tapsell.plus;

import android.view.Menu;

import androidx.core.view.MenuProvider;

public abstract class MenuProviderHelper {
    public static void onCreateMenu(MenuProvider menuProvider, Menu menu) {
    }

    public static void onPrepareMenu(MenuProvider menuProvider, Menu menu) {
    }
}
