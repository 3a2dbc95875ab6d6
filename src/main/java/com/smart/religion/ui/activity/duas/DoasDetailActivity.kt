/*
 * Shows one dua scene item as a pull-to-refresh list of dua rows, loaded through
 * DoasSceneViewModel, and lets the user copy, share, expand, favorite, mark as read and play each
 * row. initData wires the screen in order: background, list, audio reset, optional mission
 * countdown, play button, a delayed read-history write, observers, then the first refresh. Loaded
 * data fills the adapter, may scroll once to a requested row, and binds the bottom play button to
 * the first row that has audio. The audioPrepared flag is shared by prepareAudio, which resets
 * global playback once, and releaseAudio, which stops it on finish and on destroy.
 */
package com.smart.religion.ui.activity.duas

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.countdownview.CountdownView
import com.bb.aa.action.ShareHelper
import com.bb.aa.ads.AdManager
import com.bb.aa.binding2.VoiceRecordBinding
import com.bb.aa.cache.AyahInfoLoader
import com.bb.aa.ayahinfo.AyahInfoListener
import com.lxj.xpopup.XPopup
import com.garvalix.dialog.DisplaySettingsDialog
import com.bb.aa.music.MusicManager
import com.bb.aa.core.AppPreferences
import com.bb.aa.core.QuranSingletons
import com.app.core.duas.FavoriteStore
import com.app.core.duas.HasReadStore
import com.app.core.duas.ReadHistoryStore
import com.bb.aa.store.toSongInfo
import com.bb.aa.ui.DoasSceneViewModel
import com.bb.aa.util.ConfigCache
import com.bb.aa.util.DateUtils
import com.bb.aa.util.DeviceUtils
import com.bb.aa.util.EventTracker
import com.bb.aa.util.JsonUtils
import com.bb.aa.util.logWithDefaults
import com.blankj.utilcode.util.ToastUtils
import com.evtator.common.base.view.activity.BaseBindActivity
import com.evtator.common.objectbox.DoasFavoriteItem
import com.evtator.common.objectbox.DoasHasReadItem
import com.evtator.common.objectbox.DoasReadHistory
import com.evtator.common.widget.dialog.ColorData
import com.lxj.xpopup.core.BasePopupView
import com.garvalix.labs.androidquran.common.QuranAyahInfo
import com.garvalix.labs.androidquran.ui.CommonShareActivity
import com.garvalix.labs.androidquran.ui.ImageEditActivity
import com.garvalix.labs.androidquran.view.DashedTextView
import com.garvalix.labs.androidquran.voice.VoiceManager
import com.garvalix.labs.androidquran.voice.VoicePlayerListManager
import com.garvalix.labs.androidquran.voice.ui.NormalPlayingButton
import com.smart.religion.R
import com.smart.religion.model.DoasDetailItemInfo
import com.smart.religion.model.DoasSceneInfo
import com.smart.religion.model.DoasSceneItemInfo
import com.smart.religion.tools.net.Status
import com.smart.religion.ui.adapter.DoasDetailsAdapter
import com.smart.religion.ui.dialog.DuasCopyPopup

/**
 * Duas 详情页面
 *
 */
class DoasDetailActivity : BaseBindActivity() {
    /**
     * Created only when remote config gives a dua delay, and stopped in onDestroy.
     */
    private var countdownView: CountdownView? = null
    /**
     * Falls back to a default DoasSceneInfo when the extra is missing or of another type.
     */
    private val sceneInfo: DoasSceneInfo by lazy {
        intent?.getSerializableExtra("sceneInfo") as? DoasSceneInfo ?: DoasSceneInfo()
    }

    /**
     * initData checks this item's name before building anything.
     */
    private val itemInfo: DoasSceneItemInfo by lazy {
        intent?.getSerializableExtra("data") as? DoasSceneItemInfo ?: DoasSceneItemInfo()
    }

    /**
     * Built with sceneInfo.type, so the first use of the adapter also resolves sceneInfo.
     */
    private val adapter by lazy {
        DoasDetailsAdapter(this, sceneInfo.type)
    }
    /**
     * Made straight from the default factory, so this lazy holder keeps the one instance used by
     * the activity.
     */
    private val viewModel by lazy {
        defaultViewModelProviderFactory.create(DoasSceneViewModel::class.java)
    }
    /**
     * Set to true as a side effect of the first read of selectId; the observer evaluates selectId
     * before this flag, so it is already true there, and clearing it limits the jump to one
     * scroll.
     */
    private var scrollPending: Boolean = false
    /**
     * Id of the row to scroll to; 0 when the extra is absent, which the observer treats as no
     * target.
     */
    private val selectId by lazy {
        scrollPending = true
        intent?.getLongExtra("id", 0) ?: 0
    }
    /**
     * Adapter position of the row whose audio is bound; set to the first playable row on load,
     * updated on each row play tap, and read by openVoiceDialog.
     */
    private var playingIndex: Int = 0
    lateinit var binding: VoiceRecordBinding
    private var audioPrepared = false

    /**
     * Sets the lateinit binding, which initData and every helper read afterwards.
     */
    override fun getContentView(): View? {
        binding = VoiceRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // Without a name there is nothing to show, so the page closes before any listener or
        // player setup.
        if (TextUtils.isEmpty(itemInfo.name)) {
            finish()
            return
        }
        initStatusBarWithView(binding.separator)

        binding.title.text = itemInfo.name

        binding.primaryImage.setOnClickListener {
            onBackPressed()
        }
        applyBackground()
        binding.leftPanel.setOnClickListener {
            openVoiceDialog()
            logWithDefaults(80026)
        }
        binding.rightPanel.setOnClickListener {
            showSettingsDialog()
            logWithDefaults(80025)
        }
        setupRecyclerView()
        // Runs at open, so any playback from elsewhere is paused and its queue cleared right away.
        prepareAudio()
        setupCountdown()
        setupPlayButton()
        System.currentTimeMillis()
        // Records the read history and returns RESULT_OK after a remote delay in seconds; a
        // missing or non-numeric value gives 1, so "5" means 5000 ms and nothing gives 1000 ms.
        handler.postDelayed({
            ReadHistoryStore.instance.replaceHistory(
                DoasReadHistory(
                    sceneInfo.id,
                    itemInfo.id
                )
            )
            setResult(Activity.RESULT_OK)
        }, (ConfigCache.getConfigValue("DICT_DUAS_FINISH_TIME", "time")
            ?.toLongOrNull() ?: 1) * 1000)
        observeViewModel()
        // Fires the refresh listener from setupRecyclerView, which asks the view model to load;
        // results arrive through the observers registered just before.
        binding.refreshLayout.autoRefresh()
        loadBannerAd()
    }

    /**
     * releaseAudio leaves audioPrepared set, so it runs again in onDestroy.
     */
    override fun finish() {
        super.finish()
        releaseAudio()
    }

    private fun setupCountdown() {
        // Value is in seconds: "30" starts a 30000 ms countdown, and a non-numeric value gives 0.
        val s = ConfigCache.getConfigValue("DICT_SCORE_RWD_CONFIG", "duaDelaySecond")
        if (!DeviceUtils.isEmptyOrNull(s)) {
            countdownView = CountdownView(this)
            countdownView?.setOnCountdownEndListener(MissionCountdownEndListener)
            countdownView?.start((s.toLongOrNull() ?: 0) * 1000)
        }
    }

    /**
     * Only the color and text size callbacks act; the others are left empty.
     */
    private fun showSettingsDialog() {
        val preferences = AppPreferences.getInstance(this)
        val dialog = DisplaySettingsDialog.newInstance(preferences.isNightMode, false)
        dialog.show(supportFragmentManager, "")
        dialog.setListener(object : DisplaySettingsDialog.DisplayListener {
            override fun onNightModeToggle() {

            }

            override fun onChineseClick() {

            }

            override fun onIndiaClick() {

            }

            override fun onColorSelected() {
                // Rebinds every row and reapplies the background so a new color choice shows at
                // once.
                adapter.notifyDataSetChanged()
                applyBackground()
            }

            override fun onTextSizeChange() {
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun loadBannerAd() {
        AdManager.showBannerAd(
            this, lifecycle,
            binding.frame,
            "banner_duas",
            "AD_POSITION_COMMON2_BANNER"
        )
    }

    private fun setupRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (DateUtils.isRepeat300ms()) {
                return@setOnItemChildClickListener
            }
            // Assumes every row in the adapter is a DoasDetailItemInfo.
            val data = adapter.getItem(position) as DoasDetailItemInfo
            when (view.id) {
                R.id.iv_pics -> {
                    // Event 80011 uses type "1" for the image share and "2" for the text share.
                    val map = bundleOf("type" to "1")
                    EventTracker.logEventWithParams(80011, map)
                    shareItem(data)
                }
                R.id.iv_share -> {
                    // Text share only happens, and is only logged, when the row has Arabic text.
                    if (!DeviceUtils.isEmptyOrNull(data.arabic)) {
                        ShareHelper.shareAppText(this, data.arabic)
                        val map = bundleOf("type" to "2")
                        EventTracker.logEventWithParams(80011, map)
                    }
                }
                R.id.tv_arabic -> {
                    //复制阿拉伯文
                    (view as DashedTextView).isUnderLineEnable = true
                    showCopyPopup(data.arabic, view, 1)
                }
                R.id.tv_read -> {
                    //复制罗马音
                    (view as DashedTextView).isUnderLineEnable = true
                    showCopyPopup(data.read, view, 2)
                }
                R.id.tv_translation -> {
                    //复制翻译文
                    (view as DashedTextView).isUnderLineEnable = true
                    showCopyPopup(data.translation, view, 3)
                }
                R.id.tv_btn_more_open, R.id.tv_btn_more_close -> {
                    // Flips only this row's expanded flag and rebinds just that row; event type
                    // "1" means expanded.
                    data.expanded = !data.expanded
                    adapter.notifyItemChanged(position)
                    val map = bundleOf("type" to if (data.expanded) "1" else "2")
                    EventTracker.logEventWithParams(80010, map)
                }
                R.id.pb_content -> {
                    // Audio is reset first, then the row's song is queued and bound to the bottom
                    // button before the tapped button toggles playback; rows without a song only
                    // toggle.
                    prepareAudio()
                    val songInfo = data.toSongInfo()
                    if (songInfo != null) {
                        MusicManager.playbackManager.enqueue(songInfo)
                        binding.recordButton.bindSongInfo(songInfo)
                    }
                    (view as NormalPlayingButton).doOnPlayClick()
                    EventTracker.logEvent2(80016)
                    playingIndex = position
                }
                R.id.iv_favorite -> {
                    // The state before the tap is passed as the current state, then flipped: a
                    // selected star calls updateFavorite(true, item), becomes unselected and logs
                    // type "2".
                    val selected = view.isSelected
                    val favoriteItem = DoasFavoriteItem()
                    favoriteItem.id = data.id.toLong()
                    favoriteItem.itemNum = data.number
                    favoriteItem.sceneItemId = itemInfo.id
                    favoriteItem.sceneItemName = itemInfo.name
                    favoriteItem.sceneItemNum = itemInfo.number
                    favoriteItem.sceneInfoId = sceneInfo.id
                    favoriteItem.typeListId = sceneInfo.listId
                    favoriteItem.firstShowCheckedFlag = true
                    FavoriteStore.instance.updateFavorite(selected, favoriteItem)
                    view.isSelected = !selected
                    val map = bundleOf("type" to if (view.isSelected) "1" else "2")
                    EventTracker.logEventWithParams(80024, map)
                }
                R.id.iv_has_read -> {
                    // Same flow as favorites, but stored through HasReadStore and logged as event
                    // 80023.
                    val selected = view.isSelected
                    val readItem = DoasHasReadItem()
                    readItem.id = data.id.toLong()
                    readItem.itemNum = data.number
                    readItem.sceneItemId = itemInfo.id
                    readItem.sceneItemName = itemInfo.name
                    readItem.sceneItemNum = itemInfo.number
                    readItem.sceneInfoId = sceneInfo.id
                    readItem.typeListId = sceneInfo.listId
                    readItem.firstShowCheckedFlag = true
                    HasReadStore.instance.updateRead(selected, readItem)
                    view.isSelected = !selected
                    val map = bundleOf("type" to if (view.isSelected) "1" else "2")
                    EventTracker.logEventWithParams(80023, map)
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            // Each pull reloads the details of this scene item; load more is turned off below.
            viewModel.loadItemDetails(itemInfo)
        }
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onDestroy() {
        // Stops the mission countdown so it does not keep running after the page is gone.
        countdownView?.stop()
        releaseAudio()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        MusicManager.playbackManager.attachActivity(this)
    }

    private fun setupPlayButton() {
        // The click handler resets audio before toggling, so the first tap still starts from a
        // cleared queue.
        binding.recordButton.registerListener(this)
        binding.recordButton.setImageResource(
            R.drawable.play_button,
            R.drawable.pause_button,
            R.drawable.danger
        )
        binding.recordButton.bindMusicService = true
        binding.recordButton.setOnClickListener {
            prepareAudio()
            binding.recordButton.doOnPlayClick()
        }
    }

    private fun observeViewModel() {
        viewModel.sceneData.observe(this) {
            adapter.setList(it.items as ArrayList<Any>)
            // selectId is read first so its lazy setup has set scrollPending; the scroll then
            // happens only on the first emission.
            if (selectId > 0 && scrollPending) {
                scrollPending = false
                // The 200 ms delay lets the list lay out the new rows; position 0 is already on
                // top and -1 means not found, so only e.g. position 2 is scrolled to the top.
                adapter.recyclerView.postDelayed({
                    val position = it.items?.indexOfFirst { detailItem -> detailItem.id.toLong() == selectId } ?: -1
                    if (position > 0) {
                        val layoutManager = binding.list.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(position, 0)
                    }
                }, 200)
            }
            // Looks for the first row that has audio; with none, the play button is hidden, the
            // other image shows and the button is unbound.
            val songInfo = adapter.data.firstOrNull { (it as DoasDetailItemInfo).toSongInfo() != null }
            if (songInfo == null) {
                binding.recordButton.visibility = View.GONE
                binding.secondaryImage.visibility = View.VISIBLE
                binding.recordButton.bindSongInfo(null)
            } else {
                playingIndex = adapter.data.indexOf(songInfo)
                binding.recordButton.visibility = View.VISIBLE
                binding.secondaryImage.visibility = View.GONE
                binding.recordButton.bindSongInfo((songInfo as DoasDetailItemInfo).toSongInfo())
            }

        }
        //监听网络状态，设置刷新布局是否结束
        viewModel.networkState.observe(this) {
            // Both success and failure end the refresh spinner; failure also shows the error text
            // when it is not empty.
            when (it.status) {
                Status.SUCCESS -> {
                    binding.refreshLayout.finishRefresh()
                }
                Status.FAILED -> {
                    binding.refreshLayout.finishRefresh()
                    if (it.throwable?.message?.length ?: 0 > 0) {
                        ToastUtils.showShort(it.throwable?.message)
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun openVoiceDialog() {
        // The dialog gets the song of the playingIndex row, or null when that index is out of
        // range or the row has no song.
        prepareAudio()
        DoasVoiceCtrlDialog.newInstance(
            (adapter.data
                .getOrNull(playingIndex) as? DoasDetailItemInfo)?.toSongInfo()
        ).show(supportFragmentManager, DoasVoiceCtrlDialog::class.java.simpleName)
    }

    private fun shareItem(item: DoasDetailItemInfo) {
        // Rows with a sura load the ayah asynchronously and open the image editor with the sura
        // name; other rows share text, with Arabic as main and translation as sub, or translation
        // alone when Arabic is empty.
        if (item.sura > 0) {
            AyahInfoLoader().loadAyahInfo(
                item.sura,
                item.ayah,
                object : AyahInfoListener {
                    override fun onAyahInfo(info: QuranAyahInfo) {
                        val intent = Intent(this@DoasDetailActivity, ImageEditActivity::class.java)
                        intent.putExtra("quranAyahInfo", info)
                        intent.putExtra(
                            "suraName",
                            QuranSingletons.instance.suraNameFormatter.getSuraName(
                                this@DoasDetailActivity,
                                item.sura,
                                false
                            )
                        )
                        startActivity(intent)
                    }
                })
        } else {
            val intent = Intent(this, CommonShareActivity::class.java)
            if (TextUtils.isEmpty(item.arabic)) {
                intent.putExtra("share_content", item.translation)
            } else {
                intent.putExtra("share_content", item.arabic)
                intent.putExtra("sub_share_content", item.translation)
            }

            startActivity(intent)
        }
    }

    private fun releaseAudio() {
        // Does nothing unless prepareAudio ran during this activity.
        if (!audioPrepared) return
        MusicManager.playbackManager.stop()
        VoiceManager.applyRepeatMode()
    }

    private fun prepareAudio() {
        // Runs once per activity, since the flag is never cleared; it pauses, empties the queue
        // and the voice list, then sets the repeat mode.
        if (audioPrepared) return
        audioPrepared = true
        MusicManager.playbackManager.pause()
        MusicManager.playbackManager.clearQueue()
        VoicePlayerListManager.reset()
        MusicManager.playbackManager.setRepeatMode(200, false, -1)
    }

    private fun applyBackground() {
        val preferences = AppPreferences.getInstance(this)
        // Night mode leaves the background as it is.
        if (!preferences.isNightMode) {
            if (preferences.thirdBackground.isNullOrEmpty()) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_sign_home)
            } else {
                // ColorData.position indexes the five resources below, so position 2 gives bg01; a
                // stored value that cannot be parsed changes nothing.
                JsonUtils.fromJson(preferences.thirdBackground, ColorData::class.java)?.let {
                    intArrayOf(
                        R.color.white,
                        R.drawable.bg_sign_home,
                        R.drawable.bg01,
                        R.drawable.bg02,
                        R.drawable.bg03
                    )[it.position]
                }?.let {
                    binding.contentLayout.setBackgroundResource(it)
                }
            }
        }
    }

    private fun showCopyPopup(text: String, textView: DashedTextView, type: Int) {
        // The tapped text is wrapped in the duas_copy_extra string; the popup has no shadow,
        // closes on an outside tap and clears the underline when dismissed.
        val builder = XPopup.Builder(this)
        val contentText = getString(R.string.duas_copy_extra, text)
        builder.hasShadowBg(false)
        builder.dismissOnTouchOutside(true)
        val popupView: BasePopupView = DuasCopyPopup(this, contentText, type, UnderlineResetListener(textView))
        builder.asCustom(popupView)
        popupView.show()
    }
}
