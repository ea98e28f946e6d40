/*
 * Fetches at most ten recent process exit records for a package; pid 0 means records from any
 * process.
 */
package com.sm.smadlib.networks;

import android.app.ActivityManager;

import java.util.List;

public abstract class ProcessExitReasons {
	public static List getHistoricalExitReasons(ActivityManager activityManager, String packageName) {
		return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
	}
}
