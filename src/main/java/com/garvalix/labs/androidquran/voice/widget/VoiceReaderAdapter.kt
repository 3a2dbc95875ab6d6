/*
 * Shows a list of reader configurations and lets a tap make one of them the active reader. Some
 * choices are held behind a rewarded ad. A tap passes several checks: the item's status, whether
 * it is already selected, its position, any earlier unlock and whether interstitials are allowed.
 * It then either selects the reader at once or opens UnlockAdDialog, whose result triggers
 * AdManager.showAdForScene. All rows read the shared ReaderConfigManager.instance.selectedReader
 * when they are bound. For that reason, every selection calls notifyDataSetChanged, so the
 * selected tag and the lock tags move to the right rows.
 */
package com.garvalix.labs.androidquran.voice.widget

import android.view.View
import com.bb.aa.ads.AdManager
import com.bb.aa.callbacks.PositionListener
import com.bb.aa.base.BaseDialogFragment
import com.bb.aa.donate.UnlockAdDialog
import com.bb.aa.listener.ItemClickListener
import com.bb.aa.util.ToastUtils
import com.bb.aa.core.AdShowGate
import com.bb.aa.util.UserPrefs
import com.bb.aa.util.logWithLambda
import com.bb.aa.qg.ReaderConfigManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.evtator.common.base.BaseApp
import com.evtator.common.objectbox.ReaderConfig
import com.garvalix.labs.androidquran.R
import androidx.fragment.app.FragmentManager

class VoiceReaderAdapter(private val fragmentManager: FragmentManager) : BaseQuickAdapter<ReaderConfig, BaseViewHolder>(R.layout.item_reader_list, null) {
    init {
        setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, itemPosition: Int) {
                val config = getItem(itemPosition)
                // Taps do nothing unless status is 1 and the item is not already the selected
                // reader.
                if (config.status == 1) {
                    val id = config.id
                    val selectedReader = ReaderConfigManager.instance.selectedReader
                    if (selectedReader == null || id != selectedReader.id) {
                        // Positions 0 and 1 are always free, as are ids already unlocked for
                        // "video_recitation" and any item when interstitials are not allowed. For
                        // example, tapping position 3 with an id that is not unlocked, while
                        // interstitials are allowed, goes to the ad branch.
                        if (itemPosition == 0 || itemPosition == 1 || AdShowGate.isUnlocked("video_recitation", config.id) || !AdManager.isInterstitialAllowed(
                                "video_recitation")) {
                            ReaderConfigManager.instance.selectReader(config)
                            notifyDataSetChanged()
                            // Event 30047 records "sort" "0" for a direct selection and "1" for
                            // the ad path below.
                            logWithLambda(30047) {
                                putString("name", config.name)
                                putString("sort", "0")
                            }
                        } else {
                            logWithLambda(30047) {
                                putString("name", config.name)
                                putString("sort", "1")
                            }
                            val newInstance = UnlockAdDialog.newInstance("video_recitation")
                            newInstance.show(fragmentManager)
                            // The callback is attached after show(). onResult asks for the ad and
                            // then closes the unlock dialog without waiting for the ad's outcome.
                            newInstance.setAdCallback(object : BaseDialogFragment.AdCallback {
                                override fun onResult(resultCode: Int, data: Any?) {
                                    AdManager.showAdForScene("video_recitation"
                                        , 1
                                        , "AD_POSITION_COMMON_VIDEO"
                                        , object : PositionListener {
                                            override fun onAdShowResult(status: Int) {
                                                if (status == 1) {
                                                    ReaderConfigManager.instance.selectReader(config)
                                                    notifyDataSetChanged()
                                                    AdShowGate.markUnlocked("video_recitation",
                                                        config.id)
                                                } else if (status == 2 || status == 0) {
                                                    val application = BaseApp.getContext()
                                                    ToastUtils.show(application.resources.getString(R.string.str_ad_failed_to_show))
                                                }
                                            }
                                        })
                                    newInstance.dismiss()
                                }

                                override fun onDismiss() {

                                }
                            })
                        }
                    }
                }
            }
        })
    }

    /**
     * The fl_locked overlay is hidden only for status 1. The select tag and the v_back selected
     * state follow whether item.id matches the current selected reader's id. A null name or
     * language shows as empty text.
     */
    override fun convert(holder: BaseViewHolder, item: ReaderConfig) {
        holder.setText(R.id.tv_reader_name, item.name ?: "")
            .setText(R.id.tv_style, item.language ?: "")
            .setGone(R.id.fl_locked, item.status == 1)
            .setGone(R.id.iv_ad_locked_tag, !isAdLocked(holder, item) && UserPrefs.isVip())
            .setGone(R.id.iv_select_tag, ReaderConfigManager.instance.selectedReader?.id != item.id)

        holder.getView<View>(R.id.v_back).isSelected = ReaderConfigManager.instance.selectedReader?.id == item.id
        holder.getView<SimpleDraweeView>(R.id.sv_reader_icon).setImageURI(item.portrait)
        holder.getView<SimpleDraweeView>(R.id.sv_language_icon).setImageURI(item.icon)

    }

    /**
     * Uses the same rules as the click gate, but based on layoutPosition. Positions 0 and 1, items
     * whose status is not 1 and the selected item are never locked. Any other item is locked only
     * while interstitials are allowed and its id is not unlocked. For example, position 2, status
     * 1, not selected and not unlocked returns true.
     */
    fun isAdLocked(holder: BaseViewHolder, configItem: ReaderConfig): Boolean {
        return !(holder.layoutPosition == 0
                || holder.layoutPosition == 1
                || configItem.status != 1
                || ReaderConfigManager.instance.selectedReader?.id == configItem.id)
                && AdManager.isInterstitialAllowed("video_recitation")
                && !AdShowGate.isUnlocked("video_recitation", configItem.id)
    }
}
