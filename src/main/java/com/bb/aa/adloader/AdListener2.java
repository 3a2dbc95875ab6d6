/*
 * Callback for an ad's display outcome: shown, dismissed, or failed to show.
 */
package com.bb.aa.adloader;

public interface AdListener2 {
	void onAdDismissed();

	void onAdShown();

	void onAdFailedToShow();
}
