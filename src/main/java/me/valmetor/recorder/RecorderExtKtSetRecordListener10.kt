/*
 * A singleton accepting a String and a Long, doing nothing with either argument.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetRecordListener10 : (String, Long) -> Unit {
    override fun invoke(p1: String, p2: Long) {
        // No-op.
    }
}
