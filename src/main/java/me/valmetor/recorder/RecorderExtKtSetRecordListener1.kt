/*
 * A no-argument singleton function whose every call returns Unit without doing anything.
 */
package me.valmetor.recorder

internal object RecorderExtKtSetRecordListener1 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
