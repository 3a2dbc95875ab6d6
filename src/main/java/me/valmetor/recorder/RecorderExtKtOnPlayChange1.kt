/*
 * A stateless singleton whose no-argument invoke does nothing and returns Unit.
 */
package me.valmetor.recorder

internal object RecorderExtKtOnPlayChange1 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
