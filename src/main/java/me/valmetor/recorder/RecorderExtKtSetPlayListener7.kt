/*
 * A singleton function of two Ints that ignores both and returns Unit.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetPlayListener7 : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        // No-op.
    }
}
