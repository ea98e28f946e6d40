/* Stand-in for OneSignal push (not served here): accepts calls and does nothing else. */
package com.onesignal;

import android.content.Context;
import com.onesignal.debug.LogLevel;

public class OneSignal {
    public static final DebugSettings Debug = new DebugSettings();

    private OneSignal() {}

    public static void initWithContext(Context context, String appId) {}

    public static class DebugSettings {
        private LogLevel logLevel = LogLevel.NONE;

        public LogLevel getLogLevel() { return logLevel; }
        public void setLogLevel(LogLevel level) { logLevel = level; }
    }
}
