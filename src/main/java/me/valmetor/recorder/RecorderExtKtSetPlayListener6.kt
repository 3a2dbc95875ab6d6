/*
 * A singleton taking an Exception; it neither rethrows nor inspects it, just returns.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetPlayListener6 : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        // No-op.
    }
}
