/*
 * Lets the user create or edit a named scene with one dua entry, whose text is either typed by
 * hand or taken from an ayah picked in DoasSelectDialog. initData reads the scene passed in the
 * intent, picks the input mode through the radio group, and wires the buttons. The boolean
 * isManualInput drives everything: updateInputState, the text watchers, saveScene and
 * fillDetailInfo all branch on it, and selectedAyah and detailInfo keep the text for each mode.
 * saveScene sends a create or edit call to the view model, submit sends a share call, and
 * observeViewModel closes the screen with RESULT_OK when any of them succeeds.
 */
package com.smart.religion.ui.activity.duas

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.evtator.common.base.view.activity.BaseBindActivity
import com.garvalix.labs.androidquran.common.QuranAyahInfo
import com.smart.religion.R
import com.bb.aa.cache.AyahInfoLoader
import com.bb.aa.ayahinfo.AyahInfoListener
import com.smart.religion.databinding.ActivityDoasEditBinding
import com.smart.religion.tools.net.statusmap.DoasSelectDialog
import com.smart.religion.tools.net.statusmap.DoasViewModel
import com.smart.religion.model.DoasDetailItemInfo
import com.smart.religion.model.DoasSceneItemInfo
import com.smart.religion.tools.net.Status
import com.bb.aa.util.DateUtils
import com.bb.aa.util.EventTracker
import com.bb.aa.util.ToastUtils
import com.bb.aa.util.setViewVisible

class DoasEditActivity : BaseBindActivity() {

    private lateinit var binding: ActivityDoasEditBinding

    /**
     * True while the hand-typed mode is active. Only selectChapter and the ayah option's click set
     * it.
     */
    private var isManualInput = false

    /**
     * Ayah chosen in the picker, or the scene's first item when an ayah-based scene is edited. Its
     * text fills the fields in ayah mode.
     */
    private var selectedAyah: DoasDetailItemInfo? = null

    /**
     * Built straight from the factory, so each activity instance creates its own view model.
     */
    private val viewModel: DoasViewModel by lazy {
        defaultViewModelProviderFactory.create(DoasViewModel::class.java)
    }
    private val categoryId by lazy { intent?.getIntExtra("categoryId", 0) ?: 0 }
    private val categoryName by lazy { intent?.getStringExtra("categoryName") ?: "" }
    private val sceneInfo by lazy {
        intent?.getSerializableExtra("data") as? DoasSceneItemInfo ?: DoasSceneItemInfo()
    }
    /**
     * An incoming scene with a non-empty name means editing. With no "data" extra the scene is a
     * fresh DoasSceneItemInfo, so this is false and the screen creates a new scene.
     */
    private val isChangeInfo by lazy { !TextUtils.isEmpty(sceneInfo.name) }

    /**
     * Draft of the hand-typed text. It is kept while the user is in ayah mode, so switching back
     * restores it.
     */
    private val detailInfo = DoasDetailItemInfo()

    private val typeface by lazy {
        ResourcesCompat.getFont(this, R.font.arabic)
    }

    override fun getContentView(): View {
        binding = ActivityDoasEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        initStatusBarBlackText()

        binding.tvTitle.text = sceneInfo.name ?: ""
        binding.etTitle.setText(sceneInfo.name ?: "")
        binding.avatar.setOnClickListener { onBackPressed() }
        binding.rgChapter.setOnCheckedChangeListener { _, checkedId ->
            selectChapter(checkedId)
        }

        if (isChangeInfo) {
            // Editing looks only at the first item. A sura above zero means an ayah-based entry,
            // otherwise a typed one.
            val info = sceneInfo.items.first()
            if (info.sura > 0) {
                val selected = sceneInfo.items.first()
                selectedAyah = selected
                if (selected != null) {
                    AyahInfoLoader().load(selected.sura, selected.ayah, object : AyahInfoListener {
                        override fun onAyahInfo(info: QuranAyahInfo?) {
                            info?.also {
                                // Fills in the loaded item, which updateInputState reads in ayah
                                // mode while it is still the selected one.
                                selected.arabic = it.arabicText
                                selected.translation = it.texts.getOrNull(0)?.text?.toString()
                            }
                            // Mode selection waits until the ayah text has loaded, so
                            // updateInputState shows it. If nothing loads, ayah mode is still
                            // chosen and the fields show empty text.
                            selectChapter(R.id.maleOption)
                        }
                    })
                } else {
                    selectChapter(R.id.maleOption)
                }
            } else {
                detailInfo.arabic = info.arabic
                detailInfo.translation = info.translation
                selectChapter(R.id.femaleOption)
            }
        } else {
            // Passing the id that is already checked goes straight to the else branch of
            // selectChapter. This sets the mode without firing the group listener.
            selectChapter(binding.rgChapter.checkedRadioButtonId)
        }

        binding.vOriginalClick.setOnClickListener {
            openSuraPicker()
        }
        binding.vTranslationClick.setOnClickListener {
            openSuraPicker()
        }
        binding.cancelButton.setOnClickListener {
            saveScene()
        }
        binding.confirmButton.setOnClickListener {
            submit()
        }
        // Tapping the ayah option always reopens the picker. When coming from manual mode, it
        // first switches the fields back to the selected ayah's text.
        binding.maleOption.setOnClickListener {
            if (isManualInput) {
                isManualInput = false
                updateInputState()
            }
            openSuraPicker()
        }

        binding.etOriginal.typeface = typeface
        binding.etOriginal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only typing in manual mode reaches the draft. The setText calls in ayah mode would
            // otherwise overwrite detailInfo with ayah text.
            override fun afterTextChanged(s: Editable?) {
                if (isManualInput) {
                    detailInfo.arabic = s?.toString()
                }
            }
        })
        binding.etTranslation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (isManualInput) {
                    detailInfo.translation = s?.toString()
                }
            }
        })

        observeViewModel()
    }

    private fun submit() {
        // A tap within the short repeat window is ignored so the request is not sent twice.
        if (DateUtils.isRepeat300ms()) {
            return
        }
        if (isChangeInfo) {
            // Sharing applies only to an existing scene. For a new scene the button just closes
            // the screen.
            viewModel.loadShare(sceneInfo.id)
        } else {
            finish()
        }
    }

    private fun observeViewModel() {
        // Result of view model check, which saveScene calls when creating. All three observers
        // follow the same pattern: log an event, return RESULT_OK and close on success, or dismiss
        // loading and toast the message on failure.
        viewModel.checkState.observe(this) { state ->
            when (state.status) {

                Status.RUNNING -> showLoading()
                Status.SUCCESS -> {
                    EventTracker.logEventWithParams(80006, Bundle().apply {
                        putString("sort", categoryName)
                        putString("name", binding.etTitle.text.toString())
                    })
                    dismissLoading()
                    setResult(RESULT_OK)
                    finish()
                }

                Status.FAILED -> {
                    dismissLoading()
                    // Loading is dismissed even when the error has no message, in which case no
                    // toast appears.
                    state.throwable?.message?.also { ToastUtils.showLongToast(it) }
                }

                else -> {}
            }
        }

        // Result of loadDetail, which saveScene calls when editing. The event also records the
        // scene's previous name.
        viewModel.detailState.observe(this) { state ->
            when (state.status) {
                Status.RUNNING -> showLoading()
                Status.SUCCESS -> {
                    EventTracker.logEventWithParams(80005, Bundle().apply {
                        putString("old", sceneInfo.name)
                        putString("sort", categoryName)
                        putString("name", binding.etTitle.text.toString())
                    })
                    dismissLoading()
                    setResult(RESULT_OK)
                    finish()
                }
                Status.FAILED -> {
                    dismissLoading()
                    state.throwable?.message?.also { ToastUtils.showLongToast(it) }
                }
                else -> {}
            }
        }

        // Result of loadShare, started from submit.
        viewModel.shareState.observe(this) { state ->
            when (state.status) {
                Status.RUNNING -> showLoading()
                Status.SUCCESS -> {
                    EventTracker.logEventWithParams(80008, Bundle().apply {
                        putString("sort", categoryName)
                        putString("name", binding.etTitle.text.toString())
                    })
                    dismissLoading()
                    setResult(RESULT_OK)
                    finish()
                }
                Status.FAILED -> {
                    dismissLoading()
                    state.throwable?.message?.also { ToastUtils.showLongToast(it) }
                }
                else -> {}
            }
        }
    }

    // Any option other than the ayah option means the text is typed in by hand
    private fun selectChapter(checkedId: Int) {
        // check() fires the group listener, which calls this again with the now-current id. So a
        // new id takes two passes, and only the second pass sets the mode and refreshes the
        // fields.
        if (checkedId != binding.rgChapter.checkedRadioButtonId) {
            binding.rgChapter.check(checkedId)
        } else {
            isManualInput = checkedId != R.id.maleOption
            updateInputState()
        }
    }

    /**
     * Manual mode unlocks the fields and hides the tap overlays that open the picker. Ayah mode
     * locks the fields and shows the overlays. Either way the fields are refilled from that mode's
     * source.
     */
    private fun updateInputState() {
        binding.etOriginal.isEnabled = isManualInput
        binding.etTranslation.isEnabled = isManualInput
        binding.vOriginalClick.setViewVisible(!isManualInput)
        binding.vTranslationClick.setViewVisible(!isManualInput)
        if (!isManualInput) {
            binding.etOriginal.setText(selectedAyah?.arabic ?: "")
            binding.etTranslation.setText(selectedAyah?.translation ?: "")
        } else {
            binding.etOriginal.setText(detailInfo.arabic ?: "")
            binding.etTranslation.setText(detailInfo.translation ?: "")
        }
    }

    private fun saveScene() {
        if (DateUtils.isRepeat300ms()) {
            return
        }
        // Checks run in order (title, then mode-specific content), and the first failure stops the
        // save with a toast.
        if (binding.etTitle.length() == 0) {
            ToastUtils.showLongToast("Must Input Title")
            return
        }
        if (isManualInput) {
            if (binding.etOriginal.length() == 0) {
                ToastUtils.showLongToast("Must Input Original")
                return
            }
            if (binding.etTranslation.length() == 0) {
                ToastUtils.showLongToast("Must Input Translation")
                return
            }
        } else {
            // Ayah mode cannot save without a picked ayah. This guarantees that fillDetailInfo has
            // sura and ayah numbers to copy.
            if (selectedAyah == null) {
                ToastUtils.showLongToast("Must Select")
                return
            }
        }
        // 2 for text typed in by hand, 1 for a selected ayah
        val type = if (isManualInput) {
            2
        } else {
            1
        }
        if (isChangeInfo) {
            // Editing changes the scene's own first item in place before sending it. For example,
            // a typed entry on scene id 5 sends loadDetail(5, title, 2, item).
            sceneInfo.items?.also { list ->
                list.first()?.also { item ->
                    fillDetailInfo(item)
                    viewModel.loadDetail(sceneInfo.id, binding.etTitle.text.toString(), type, item)
                }
            }
        } else {
            DoasDetailItemInfo().also { item ->
                fillDetailInfo(item)
                viewModel.check(binding.etTitle.text.toString(), categoryId, type, item)
            }
        }
    }

    /**
     * Writes the current input into the given item. When editing this is the scene's first item,
     * and when creating it is a fresh one.
     */
    private fun fillDetailInfo(info: DoasDetailItemInfo) {
        if (isManualInput) {
            // Manual mode stores the text and clears the sura; ayah mode stores only sura and
            // ayah numbers.
            info.sura = 0
            info.arabic = binding.etOriginal.text.toString()
            info.translation = binding.etTranslation.text.toString()
        } else {
            selectedAyah?.also {
                info.sura = it.sura
                info.ayah = it.ayah
            }
        }
    }

    /**
     * Each call opens a new dialog. The listener is attached after show, and a pick replaces
     * selectedAyah and redraws the fields in the current mode.
     */
    private fun openSuraPicker() {
        if (DateUtils.isRepeat300ms()) {
            return
        }
        val dialog = DoasSelectDialog.newInstance()
        dialog.show(supportFragmentManager, DoasSelectDialog::class.java.simpleName)
        dialog.listener = object : DoasSelectDialog.OnSelectedListener {
            override fun onSelected(info: DoasDetailItemInfo?) {
                // A null result clears the selection, so ayah mode then shows empty fields and
                // saveScene asks the user to select.
                selectedAyah = info
                updateInputState()
            }
        }
    }
}
