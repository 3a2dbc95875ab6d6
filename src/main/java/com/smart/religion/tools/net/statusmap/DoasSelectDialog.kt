/*
 * Bottom sheet that lets the user pick a sura and an ayah on two wheels, then loads that ayah's
 * text and hands it to the listener. onCreateDialog inflates the binding, makes the sheet
 * container transparent, sets the peek height and disables dragging, then calls setupViews.
 * setupViews fills the sura wheel and rebuilds the ayah wheel whenever the sura changes. The right
 * label triggers reportAyah, which turns both wheel positions into one-based numbers, fetches ayah
 * info and, in the callback, notifies the listener and dismisses.
 */
package com.smart.religion.tools.net.statusmap

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.Window
import com.bb.aa.cache.AyahInfoLoader
import com.bb.aa.databinding.DialogDoasSelectBinding
import com.bb.aa.ayahinfo.AyahInfoListener
import com.bb.aa.core.QuranSingletons
import com.bb.aa.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.contrarywind.view.WheelView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garvalix.labs.androidquran.common.QuranAyahInfo
import com.smart.religion.R
import com.smart.religion.model.DoasDetailItemInfo

class DoasSelectDialog : BottomSheetDialogFragment() {
    private lateinit var vb: DialogDoasSelectBinding

    var listener: OnSelectedListener? = null

    private var sheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Receives the chosen ayah; this class always passes a non-null info, but its text fields stay
     * unset when no ayah info was found.
     */
    interface OnSelectedListener {
        fun onSelected(info: DoasDetailItemInfo?)
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        vb.leftLabel.setOnClickListener { dismiss() }
        vb.rightLabel.setOnClickListener { reportAyah() }
        styleWheel(vb.wvSura)
        styleWheel(vb.wvAyah)
        val nameList: MutableList<String> = ArrayList()
        // Sura numbers run 1..114, so wheel index i holds sura i+1; reportAyah and the selection
        // listener rely on this offset.
        for (i in 1..114) {
            nameList.add(
                QuranSingletons.instance.getSuraNameFormatter().getSuraName(requireContext(), i, false)
            )
        }
        val rightWheelAdapter = com.bigkoo.pickerview.adapter.ArrayWheelAdapter<String>(nameList)
        vb.wvSura.setAdapter(rightWheelAdapter)
        vb.wvSura.setOnItemSelectedListener(object : com.contrarywind.listener.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // The index is zero-based, so picking the third entry loads the ayah count of sura
                // 3 and the ayah wheel becomes 1..count.
                val ayahCount = QuranSingletons.instance.getSuraAyahCount(index + 1)
                val leftWheelAdapter = com.bigkoo.pickerview.adapter.NumericWheelAdapter(1, ayahCount)
                vb.wvAyah.setAdapter(leftWheelAdapter)
            }
        })
        // Seeds the ayah wheel for sura 1 before any selection event fires.
        val ayahCount = QuranSingletons.instance.getSuraAyahCount(1)
        val leftWheelAdapter = com.bigkoo.pickerview.adapter.NumericWheelAdapter(1, ayahCount)
        vb.wvAyah.setAdapter(leftWheelAdapter)
    }

    private fun styleWheel(wheelView: WheelView) {
        wheelView.setCyclic(false)
        wheelView.setDividerColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.color_F5F5F5))
        wheelView.setDividerWidth(SizeUtils.dp2px(1f))
        wheelView.setTextColorCenter(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.wheel_text_selected))
        wheelView.setTextColorOut(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.color_999999))
        wheelView.setTypeface(Typeface.DEFAULT)
    }

    private fun reportAyah() {
        val resultInfo = DoasDetailItemInfo()
        // Wheel positions are zero-based; positions 1 and 4 give sura 2, ayah 5.
        resultInfo.sura = vb.wvSura.getCurrentItem() + 1
        resultInfo.ayah = vb.wvAyah.getCurrentItem() + 1
        AyahInfoLoader().load(resultInfo.sura, resultInfo.ayah,
            object : AyahInfoListener {
                override fun onAyahInfo(ayahInfo: QuranAyahInfo?) {
                    if (ayahInfo != null) {
                        resultInfo.arabic = ayahInfo.arabicText
                        resultInfo.read = ayahInfo.pronText
                        // Only the first text entry becomes the translation; an empty list yields
                        // an empty string.
                        var itemTranslation = ayahInfo.texts.getOrNull(0)
                        resultInfo.translation = itemTranslation?.text?.toString() ?: ""
                        LogUtils.log(
                            "QuranDataHelper : ayah = " + ayahInfo.ayah + " arabic = " + ayahInfo.arabicText
                        )
                    }
                    // Dismissal happens inside the callback, so the sheet stays open until loading
                    // answers.
                    listener?.onSelected(resultInfo)
                    dismiss()
                }
            })
    }

    companion object {
        fun newInstance(): DoasSelectDialog {
            return DoasSelectDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            super.onCreateDialog(savedInstanceState)
        // vb is first assigned here, so setupViews and reportAyah must only run after this point.
        vb = DialogDoasSelectBinding.inflate(layoutInflater)
        dialog.setContentView(vb.root)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            val view: View? = window.findViewById<View>(
                com.google.android.material.R.id.container
            )
            // Makes the Material sheet container transparent so only the inflated layout's
            // background is drawn.
            view?.setBackgroundResource(android.R.color.transparent)
        }
        // The root's parent is the sheet view; peek height is half the screen, e.g. 1000 px on a
        // 2000 px screen, and dragging is turned off.
        sheetBehavior = BottomSheetBehavior.from<View>(vb.root.getParent() as View)
        if (sheetBehavior != null) {
            sheetBehavior!!.peekHeight = (ScreenUtils.getScreenHeight() * 0.5).toInt()
        }
        if (sheetBehavior != null) {
            sheetBehavior!!.isDraggable = false
        }
        setupViews()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
