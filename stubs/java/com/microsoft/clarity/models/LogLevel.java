// Stand-in for Microsoft Clarity (com.microsoft.clarity): log levels.
package com.microsoft.clarity.models;

public enum LogLevel {
    None
}
