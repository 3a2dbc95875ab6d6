/*
 * Platform services are open methods, so a subclass can replace them. The shared current instance
 * is a plain Platform.
 */
package com.smart.religion.util.platform

import com.smart.religion.util.random.Random2
import java.util.Random

/**
 * What the running platform provides; current is the JVM one, whose default random is
 * java.util.Random.
 */
open class Platform {

    /**
     * Each call returns a new, independently seeded generator.
     */
    open fun defaultRandom(): Random2 = JavaRandom2(Random())

    private class JavaRandom2(private val random: Random) : Random2() {
        // Fills the caller's array and returns that same array.
        override fun nextBytes(bytes: ByteArray): ByteArray = bytes.also { random.nextBytes(it) }
        override fun nextBoolean(): Boolean = random.nextBoolean()
        // java.util.Random throws IllegalArgumentException when the bound is zero or negative.
        override fun nextIntBounded(bound: Int): Int = random.nextInt(bound)
        override fun nextDouble(): Double = random.nextDouble()
        override fun nextInt(): Int = random.nextInt()
        override fun nextIntLimit(limit: Int): Int = random.nextInt(limit)
        override fun nextLong(): Long = random.nextLong()
        override fun nextFloat(): Float = random.nextFloat()
    }

    companion object {
        @JvmField
        val current: Platform = Platform()
    }
}
