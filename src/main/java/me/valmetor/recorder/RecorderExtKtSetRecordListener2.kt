/*
 * A shared no-argument function object that returns immediately, touching no state.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetRecordListener2 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
