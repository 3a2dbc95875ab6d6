package com.bb.aa.adloader;

/**
 * Lifecycle events of a displayed ad.
 */
public interface OpenAdListener {
	void onShow();

	void onClick();

	void onClose();
}
