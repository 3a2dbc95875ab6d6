/*
 * A singleton taking a String and a Long; both are ignored on every call.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetRecordListener7 : (String, Long) -> Unit {
    override fun invoke(p1: String, p2: Long) {
        // No-op.
    }
}
