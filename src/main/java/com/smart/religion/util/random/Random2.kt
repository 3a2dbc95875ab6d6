/*
 * Defines a random-number interface. Its companion object is a process-wide instance that forwards
 * every call to the generator supplied by the current platform. Callers can use Random2 itself as
 * a generator without creating one. The underlying generator is fetched once, when the companion
 * is first initialized.
 */
package com.smart.religion.util.random

import com.smart.religion.util.platform.Platform

abstract class Random2 {

    abstract fun nextBytes(bytes: ByteArray): ByteArray
    abstract fun nextBoolean(): Boolean
    abstract fun nextIntBounded(bound: Int): Int
    abstract fun nextDouble(): Double
    abstract fun nextInt(): Int
    abstract fun nextIntLimit(limit: Int): Int
    abstract fun nextLong(): Long
    abstract fun nextFloat(): Float

    // Shared instance that forwards every call to the platform default random
    companion object DelegatingRandom : Random2() {
        /**
         * Because this is resolved only at companion initialization, later changes to
         * Platform.current don't affect it.
         */
        private val instance: Random2 = Platform.current.defaultRandom()

        override fun nextBoolean(): Boolean {
            return instance.nextBoolean()
        }

        override fun nextBytes(bytes: ByteArray): ByteArray {
            return instance.nextBytes(bytes)
        }

        override fun nextDouble(): Double {
            return instance.nextDouble()
        }

        override fun nextFloat(): Float {
            return instance.nextFloat()
        }

        override fun nextInt(): Int {
            return instance.nextInt()
        }

        override fun nextIntBounded(bound: Int): Int {
            return instance.nextIntBounded(bound)
        }

        override fun nextIntLimit(limit: Int): Int {
            return instance.nextIntLimit(limit)
        }

        override fun nextLong(): Long {
            return instance.nextLong()
        }
    }


}
