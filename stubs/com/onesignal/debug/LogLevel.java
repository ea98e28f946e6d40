/* Stand-in for OneSignal push (not served here). */
package com.onesignal.debug;

public enum LogLevel { NONE, VERBOSE }
