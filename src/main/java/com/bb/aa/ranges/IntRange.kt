/*
 * Integer range with step one whose start and endInclusive are read back from the progression's
 * first and last; any range with first greater than last is empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bb.aa.ranges

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = first

    override val endInclusive: Int get() = last

    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds, so 5..2 equals 1..0, and hashCode returns
     * -1 for every empty range to match.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange
            && (isEmpty() && other.isEmpty()
            || first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
