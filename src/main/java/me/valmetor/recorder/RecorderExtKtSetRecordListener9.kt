/*
 * A singleton accepting an Exception that it silently drops, neither logged nor rethrown.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetRecordListener9 : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        // No-op.
    }
}
