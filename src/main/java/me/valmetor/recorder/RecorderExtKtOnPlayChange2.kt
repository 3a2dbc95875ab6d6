/*
 * A singleton no-argument function that runs no code whenever it is invoked.
 */
package me.valmetor.recorder

internal object RecorderExtKtOnPlayChange2 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
