/*
 * A singleton whose no-argument invoke has an empty body and returns Unit.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetRecordListener3 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
