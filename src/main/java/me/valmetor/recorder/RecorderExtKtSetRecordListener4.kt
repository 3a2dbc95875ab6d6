/*
 * A singleton taking a Long then an Int, ignoring both and returning.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetRecordListener4 : (Long, Int) -> Unit {
    override fun invoke(p1: Long, p2: Int) {
        // No-op.
    }
}
