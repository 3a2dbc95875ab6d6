@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package com.bb.aa.po

import kotlinx.coroutines.DefaultExecutor
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.scheduling.*

@InternalCoroutinesApi
open class CoroutineSchedulerDispatcher(
    val corePoolSize: Int,
    val maxPoolSize: Int,
    val idleWorkerKeepAliveNs: Long,
    val schedulerName: String
) :  ExecutorCoroutineDispatcher() {
    /**
     * Built once from the constructor values; executor and every dispatch path share this
     * instance.
     */
    var coroutineScheduler: CoroutineScheduler = createScheduler()

    constructor(
        corePoolSize: Int = CORE_POOL_SIZE,
        maxPoolSize: Int = MAX_POOL_SIZE,
        schedulerName: String = "DefaultDispatcher"
    ) : this(corePoolSize, maxPoolSize, IDLE_WORKER_KEEP_ALIVE_NS, schedulerName)

    override val executor: Executor
        get() = coroutineScheduler

    fun createScheduler() =
        CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    /**
     * On rejection the task is wrapped with its context and passed to DefaultExecutor.enqueue; the exception is
     * not rethrown.
     */
    fun dispatchWithFallback(block: Runnable, context: TaskContext, fair: Boolean) {
        try {
            coroutineScheduler.dispatch(block, context, fair)
        } catch (e: RejectedExecutionException) {
            DefaultExecutor.enqueue(coroutineScheduler.createTask(block, context))
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            coroutineScheduler.dispatch(block)
        }catch (e: RejectedExecutionException) {
            // The scheduler refused the task; hand it to the fallback executor
            DefaultExecutor.dispatch(context, block)
        }
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        try {
            // fair = true keeps a yielding task from taking a worker's local next-task slot, so
            // other queued tasks get to run first.
            coroutineScheduler.dispatch(block, fair = true)
        } catch (e: RejectedExecutionException) {
            DefaultExecutor.dispatchYield(context, block)
        }
    }

    /**
     * After close the scheduler rejects new work, so any later dispatch goes to the DefaultExecutor branches.
     */
    override fun close() {
        coroutineScheduler.close()
    }

}
