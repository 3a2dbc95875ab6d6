/*
 * A singleton function of one Long that discards it and returns Unit.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetRecordListener6 : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // No-op.
    }
}
