/*
 * A singleton taking a String and a Long, ignoring both and returning Unit.
 */
package me.valmetor.recorder

internal object RecorderExtKtOnSuccess1 : (String, Long) -> Unit {
    override fun invoke(p1: String, p2: Long) {
        // No-op.
    }
}
