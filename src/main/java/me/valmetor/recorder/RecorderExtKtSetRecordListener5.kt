/*
 * A stateless no-argument function object whose calls produce no side effects.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetRecordListener5 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
