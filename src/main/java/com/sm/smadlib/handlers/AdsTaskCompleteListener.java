/*
 * Completion callback for a Play services Task that forwards the finished task to
 * AdsHandler.onInAppReviewRequestFinished.
 */
package com.sm.smadlib.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AdsTaskCompleteListener implements OnCompleteListener {
	@Override
	public final void onComplete(Task task) {
		AdsHandler.onInAppReviewRequestFinished(task);
	}
}
