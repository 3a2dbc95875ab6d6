@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package com.bb.aa.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Wraps the collector into an [UndispatchedContextCollector] for [context],
 * unless it already is a [SafeCollector] or a [SendingCollector].
 */
internal fun <T> FlowCollector<T>.withUndispatchedContext(context: CoroutineContext): FlowCollector<T> =
  if (this is SafeCollector || this is SendingCollector<*>)
    /**
     * SafeCollector and SendingCollector instances are returned unchanged; any other collector
     * gets a new wrapper on every call.
     */
    this else UndispatchedContextCollector(this, context)

/**
 * Runs [block] with [newValue] in [newContext] without dispatching.
 * The thread context elements of [newContext] are applied for the duration of the call
 * and restored afterwards.
 */
internal suspend fun <T, V> withContextUndispatched(
  newContext: CoroutineContext,
  countOrElement: Any? = threadContextElements(newContext),
  block: suspend (V) -> T,
  newValue: V
): T {
  return suspendCoroutineUninterceptedOrReturn { uCont ->
    val oldState = updateThreadContext(newContext, countOrElement)
    try {
      // Resumes the caller while reporting the new context to the block
      val continuation = object : Continuation<T> {
        override val context: CoroutineContext
          get() = newContext

        // Results go straight to the caller's continuation, with no interceptor in between, so
        // resuming is not dispatched.
        override fun resumeWith(result: Result<T>) {
          uCont.resumeWith(result)
        }
      }
      // Yields the block's result or COROUTINE_SUSPENDED; either one is handed straight back as
      // the outcome of this suspension.
      block.startCoroutineUninterceptedOrReturn(newValue, continuation)
    } finally {
      // Runs whether the block returns, suspends or throws, so the calling thread always gets its
      // previous thread context back.
      restoreThreadContext(newContext, oldState)
    }
  }
}
