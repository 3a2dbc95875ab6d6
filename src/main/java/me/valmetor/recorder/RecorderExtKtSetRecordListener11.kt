/*
 * A stateless singleton function; invoking it with no arguments has no effect.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetRecordListener11 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
