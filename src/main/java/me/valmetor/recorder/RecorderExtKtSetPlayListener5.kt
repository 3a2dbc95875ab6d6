/*
 * A no-argument function object whose invoke returns Unit without side effects.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetPlayListener5 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
