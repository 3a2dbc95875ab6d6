/*
 * A single shared instance; each call with no arguments has no effect.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetPlayListener3 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
