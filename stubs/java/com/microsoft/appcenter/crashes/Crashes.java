// Stand-in for App Center Crashes (com.microsoft.appcenter:appcenter-crashes): reports nothing.
package com.microsoft.appcenter.crashes;

import com.microsoft.appcenter.AppCenterService;

public final class Crashes implements AppCenterService {
    private Crashes() {
    }
}
