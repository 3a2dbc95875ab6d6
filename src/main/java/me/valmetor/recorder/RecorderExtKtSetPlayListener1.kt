/*
 * A singleton function of one Int that discards the value and returns Unit.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetPlayListener1 : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // No-op.
    }
}
