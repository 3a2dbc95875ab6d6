/*
 * Declares initialization against a Context that reports its outcome to a ResultCallback.
 */
package com.bb.aa.o8;

import android.content.Context;

public interface Initializer {

    void initialize(Context context, ResultCallback resultCallback);
}
