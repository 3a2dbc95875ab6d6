/*
 * Carries a throwable in a coroutine context, looked up through the companion Key.
 */
package com.bb.aa.flow

import kotlin.coroutines.CoroutineContext

internal class ThrowableContextElement(val throwable: Throwable) : CoroutineContext.Element {

  override val key: CoroutineContext.Key<*> = Key

  companion object Key : CoroutineContext.Key<ThrowableContextElement>
}
