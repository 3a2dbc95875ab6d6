/*
 * Binds dua detail items into a list through a single item binder for DoasDetailItemInfo. For each
 * row, the binder fills the Arabic, reading, translation and reference texts and sizes them from
 * saved text-size preferences. It also shows or hides parts by content and expanded state, marks
 * favorite and read state from their stores, colors the Arabic with tajweed when allowed, picks a
 * background from the theme preferences and binds the play button to a song built from the item.
 * The child views registered in init report their clicks through the adapter's child-click
 * listener.
 */
package com.smart.religion.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.bb.aa.binding2.RecordingPlayerBinding
import com.app.core.duas.FavoriteStore
import com.app.core.duas.HasReadStore
import com.bb.aa.store.toSongInfo
import com.bb.aa.core.AppPreferences
import com.app.tajweed.TajweedColorizer
import com.bb.aa.util.JsonUtils
import com.bb.aa.util.setViewVisible
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.evtator.common.base.BaseApp
import com.evtator.common.widget.dialog.ColorData
import com.smart.religion.R
import com.smart.religion.model.DoasDetailItemInfo

/**
 * lifecycleOwner is handed to every play button when its row is created. A fontType of 0 selects
 * the bundled uthmanic font for the Arabic line, and any other value selects the bold default.
 */
class DoasDetailsAdapter(val lifecycleOwner: LifecycleOwner, val fontType: Int) :
    BaseBinderAdapter() {
    /**
     * Underline color for the three dashed text views, chosen by night mode on first bind and then
     * cached for the adapter's lifetime.
     */
    private val color2: Int by lazy { resolveThemeColor() }

    init {
        // Each id registered here is reported with its row position to the adapter's child-click
        // listener.
        addItemBinder(DoasDetailItemInfo::class.java, DoasDetailBinder())
        addChildClickViewIds(R.id.iv_favorite)
        addChildClickViewIds(R.id.iv_has_read)
        addChildClickViewIds(R.id.tv_btn_more_open)
        addChildClickViewIds(R.id.iv_pics)
        addChildClickViewIds(R.id.tv_btn_more_close)
        addChildClickViewIds(R.id.pb_content)

        addChildClickViewIds(R.id.tv_arabic)
        addChildClickViewIds(R.id.tv_read)
        addChildClickViewIds(R.id.tv_translation)
        addChildClickViewIds(R.id.iv_share)
    }

    private fun resolveThemeColor(): Int {
        val on = AppPreferences.getInstance(context).isNightMode
        return context.resources.getColor(if (on) (R.color.duas_theme_night) else (R.color.duas_theme))
    }


    inner class DoasDetailBinder :
        QuickViewBindingItemBinder<DoasDetailItemInfo, RecordingPlayerBinding>() {

        /**
         * Loaded on first use and then reused for every row this binder draws.
         */
        private val typefaceLazy :Typeface? by lazy {
            ResourcesCompat.getFont(context, R.font.uthmanic)
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): RecordingPlayerBinding {
            val binding = RecordingPlayerBinding.inflate(layoutInflater, parent, false)

            // The listener is registered once per created view rather than on every bind, so
            // recycled rows keep it.
            val playBtn = binding.playButton
            playBtn.registerListener(lifecycleOwner)
            return binding
        }

        @SuppressLint("SetTextI18n")
        override fun convert(
            holder: QuickViewBindingItemBinder.BinderVBHolder<RecordingPlayerBinding>,
            data: DoasDetailItemInfo
        ) {
            val holderBinding = holder.viewBinding
            holderBinding.dashedTitle.setUnderLineColor(color2)
            holderBinding.dashedDetail.setUnderLineColor(color2)
            holderBinding.dashedFooter.setUnderLineColor(color2)
            // A null reading or translation becomes empty text, but the number prefix stays; for
            // example, number 3 with no reading gives "3.  ". The view is hidden below in that
            // case.
            holderBinding.dashedDetail.text = "${data.number}.  ${data.read ?: ""}"
            holderBinding.dashedFooter.text = "${data.number}.  ${data.translation ?: ""}"
            holderBinding.durationText.text = data.refrence ?: ""

            // Sizes are read again on every bind, so a changed preference shows once the list
            // rebinds. The reference is drawn 2 units smaller than the English size, so 16 gives
            // 14.
            val enSize = AppPreferences.getInstance(BaseApp.getInstance()).enTextSize
            val transSize = AppPreferences.getInstance(BaseApp.getInstance()).translationTextSize

            holderBinding.dashedTitle.setTextSize(transSize.toFloat())
            holderBinding.dashedDetail.setTextSize(enSize.toFloat())
            holderBinding.dashedFooter.setTextSize(enSize.toFloat())
            holderBinding.durationText.setTextSize((enSize - 2).toFloat())

            holderBinding.dashedTitle.setViewVisible(!TextUtils.isEmpty(data.arabic))
            holderBinding.dashedDetail.setViewVisible(!TextUtils.isEmpty(data.read))
            holderBinding.dashedFooter.setViewVisible(!TextUtils.isEmpty(data.translation))
            holderBinding.durationText.setViewVisible(!TextUtils.isEmpty(data.refrence))

            // The expanded flag swaps which of the two header texts is visible and shows or hides
            // the body container.
            holderBinding.container.setViewVisible(data.expanded)

            holderBinding.subtitleText.setViewVisible(!data.expanded)
            holderBinding.titleText.setViewVisible(data.expanded)

            holderBinding.imageThree.setViewVisible(!TextUtils.isEmpty(data.arabic))
            // The play button hides only when there is neither a positive sura nor an audio value,
            // so sura 0 with non-empty audio still shows it.
            holderBinding.playButton.setViewVisible(!(data.sura <= 0 && TextUtils.isEmpty(data.audio)))

            // Favorite and read flags are looked up by id on each bind and shown through the
            // selected state.
            holderBinding.imageOne.setSelected(FavoriteStore.instance.isFavorite(data.id.toLong()))
            holderBinding.imageTwo.setSelected(HasReadStore.instance.isRead(data.id.toLong()))

            // 使用 SpannableStringBuilder 添加颜色支持
            val spannable = SpannableStringBuilder()

            // The Arabic sits at index 0 with two spaces after it, so positions in the plain
            // Arabic string given to the colorizer match positions in this builder.
            spannable.append(data.arabic ?: "")
            spannable.append("  ")

            val curColor = AppPreferences.getInstance(BaseApp.getInstance()).getSelectedOriginal()
            // A missing selection counts as not id 3, so coloring then depends only on the tajweed
            // switch.
            val isMaeherAudio = (curColor != null && curColor.getId() == 3)


            // 启用彩色显示且原声 id 不为 3 时应用彩色效果
            if (!isMaeherAudio && AppPreferences.isTajweedEnabled()) {
                TajweedColorizer.applyTajweedColors(data.arabic ?: "", spannable)
                // Both branches show the same builder; they differ only in the colorizer call made
                // before this line.
                holderBinding.dashedTitle.text = spannable
            } else {
                holderBinding.dashedTitle.text = spannable
            }
            //设置背景颜色
            val appPreferences: AppPreferences =
                AppPreferences.getInstance(BaseApp.getInstance())
            // In day mode, a saved third-background value is parsed from JSON, and its position
            // indexes the table below. Position 0 gives plain black and 1 to 4 give the ly_color
            // drawables; for example, position 2 uses ly_color2. With no saved value the row falls
            // back to ly_color1, a null parse result leaves the row's previous background in
            // place, and night mode uses black10.
            if (!appPreferences.isNightMode) {
                if (!TextUtils.isEmpty(appPreferences.getThirdBackground())) {
                    val dat: ColorData? = JsonUtils.fromJson(
                        appPreferences.getThirdBackground(),
                        ColorData::class.java
                    )
                    if (dat != null) {
                        val drawable =
                            intArrayOf(
                                R.color.black,
                                R.drawable.ly_color1,
                                R.drawable.ly_color2,
                                R.drawable.ly_color3,
                                R.drawable.ly_color4
                            )
                        holderBinding.root.setBackgroundResource(drawable.get(dat.position))
                    }
                } else {
                    holderBinding.root.setBackgroundResource(R.drawable.ly_color1)
                }
            } else {
                holderBinding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        BaseApp.getInstance(),
                        R.color.black10
                    )
                )
            }

            // Alternates row stripes by adapter layout position at bind time.
            holderBinding.separator.setBackgroundColor(backgroundColorFor(holder.getLayoutPosition()))

            //设置字体
            if (fontType == 0)
                holderBinding.dashedTitle.setTypeface(typeface)
            else
                holderBinding.dashedTitle.setTypeface(Typeface.DEFAULT_BOLD)


            holderBinding.playButton.setImageResource(
                R.drawable.shape_rect_primary_circle,
                R.mipmap.ic_play,
                R.mipmap.ic_pause_little
            )

            data.toSongInfo()?.let{
                holderBinding.playButton.bindSongInfo(it)
            }

        }

        /**
         * Odd positions get the select color for the current mode. Even positions get 0, which as
         * a color int is fully transparent.
         */
        fun backgroundColorFor(position: Int): Int {

            if (position % 2 == 1) {
                val on = AppPreferences.getInstance(BaseApp.getInstance()).isNightMode
                return ContextCompat.getColor(
                    BaseApp.getInstance(),
                    (if (on) (R.color.items_select_colors_night) else (R.color.items_select_colors))
                )
            }

            return 0
        }

        /**
         * Exposes the lazily loaded font, so the first read triggers the load.
         */
        val typeface :Typeface?
            get() = typefaceLazy
    }

    /**
     * Reads the night-mode preference fresh on each access, unlike color2, which keeps its first
     * value.
     */
    val isNightMode: Boolean
        get() {
            val n =
                AppPreferences.getInstance(context)
            val on: Boolean = n.isNightMode
            return on
        }
}
