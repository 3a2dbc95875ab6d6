/*
 * A stateless object whose invoke takes nothing, changes nothing, and returns Unit.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetPlayListener2 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
