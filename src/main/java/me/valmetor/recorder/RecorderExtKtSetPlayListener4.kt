/*
 * A singleton no-argument function that performs no work and holds no state.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetPlayListener4 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
