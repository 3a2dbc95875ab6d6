/*
 * Wraps any flow in a fusible ChannelFlowOperator, so later buffer or context operators merge
 * their settings through create while flowCollect passes collection to the upstream flow; the
 * suppressions open kotlinx internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package com.bb.aa.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CollectingFlow<T>(
  flow: Flow<T>,
  context: CoroutineContext = EmptyCoroutineContext,
  capacity: Int = Channel.OPTIONAL_CHANNEL,
  onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {

  /**
   * Builds a new wrapper around the same upstream flow that carries the fused context, capacity
   * and overflow policy.
   */
  override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
    CollectingFlow(flow, context, capacity, onBufferOverflow)

  /**
   * Values pass through unchanged.
   */
  override suspend fun flowCollect(collector: FlowCollector<T>) = flow.collect(collector)
}
