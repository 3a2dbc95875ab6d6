/*
 * Single-method callback through which results are delivered as a Bundle.
 */
package com.bb.aa.util;

import android.os.Bundle;

public interface BundleCallback {
	void onResult(Bundle bundle);
}
