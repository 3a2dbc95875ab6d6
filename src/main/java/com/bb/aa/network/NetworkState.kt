/*
 * Wraps a request status with an optional cause: shared success and running instances, and error()
 * builds failures carrying the cause.
 */
package com.bb.aa.network

import com.smart.religion.tools.net.Status

data class NetworkState(val status: Status?, val throwable: Throwable? = null) {
    companion object {
        val success = NetworkState(Status.SUCCESS)
        val running = NetworkState(Status.RUNNING)

        fun error(e: Throwable?) = NetworkState(Status.FAILED, e)
    }
}
