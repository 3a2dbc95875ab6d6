/*
 * Turns the dashed underline off when the copy popup is dismissed.
 */
package com.smart.religion.ui.activity.duas

import com.garvalix.labs.androidquran.view.DashedTextView
import com.smart.religion.ui.dialog.DuasCopyPopup

class UnderlineResetListener(private val textView: DashedTextView) :
    DuasCopyPopup.DismissListener {
    override fun onDismiss() {
        textView.isUnderLineEnable = false
    }
}
