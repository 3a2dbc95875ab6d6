package com.bb.aa.util

import android.view.View

/** Shows the view, or hides it without keeping its space (GONE). */
fun View.setViewVisible(visible: Boolean) = ViewExtensionsKt.setVisible(this, visible)
