// Stand-in for App Center (com.microsoft.appcenter): the type of the services App Center starts.
package com.microsoft.appcenter;

public interface AppCenterService {
}
