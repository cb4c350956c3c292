// Stand-in for Microsoft Clarity (com.microsoft.clarity): the start configuration.
package com.microsoft.clarity;

import com.microsoft.clarity.models.LogLevel;

public class ClarityConfig {
    public final String projectId;
    public final String userId;
    public final LogLevel logLevel;

    public ClarityConfig(String projectId, String userId, LogLevel logLevel) {
        this.projectId = projectId;
        this.userId = userId;
        this.logLevel = logLevel;
    }
}
