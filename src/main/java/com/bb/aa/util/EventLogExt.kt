package com.bb.aa.util

import android.os.Bundle

/** Logs the event with the parameters the block puts into its bundle; never throws. */
fun logWithLambda(event: Int, block: Bundle.() -> Unit) = EventLogKt.logWithBlock(event) { it.block() }

/** Logs the event with the given parameters, none by default; never throws. */
fun logWithDefaults(event: Int, bundle: Bundle? = null) = EventLogKt.logSafely(event, bundle)
