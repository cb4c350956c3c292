// Stand-in for androidx.core:core-splashscreen (served by Maven Central but not in this build's
// offline repository): the app's theme sets no splash attributes, so installing it changes nothing.
package androidx.core.splashscreen

import android.app.Activity

class SplashScreen private constructor() {
    companion object {
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen()
    }
}
