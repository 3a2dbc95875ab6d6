/*
 * A single shared Long-taking function whose invoke leaves the value unused.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetRecordListener8 : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // No-op.
    }
}
