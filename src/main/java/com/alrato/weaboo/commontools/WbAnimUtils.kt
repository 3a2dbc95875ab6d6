/*
 * Slides a view sideways and fades it between a rest position (translationX 0, alpha 1) and an
 * offset position (60% of its width, alpha 0.4), keeping one controller per view in a view tag.
 * The companion functions fetch or create that controller and request a state: 1 is rest, 0 is
 * offset. While an animation runs, animationLock is 0 and a new request is only stored in
 * pendingState. Each animator's end callback frees the lock and plays the stored request if it
 * differs from the current state.
 */
package com.alrato.weaboo.commontools

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import com.app.core.display.DensityUtils
import com.smart.religion.R

// 抽屉动画
class WbAnimUtils(private val targetView: View) {
    /**
     * 1 means at rest and 0 means offset; it is set when an animation starts, not when it ends.
     */
    var currentState = -1  //当前状态
    /**
     * 1 means a new animation may start; 0 means one is running.
     */
    var animationLock = -1  //动画锁
    /**
     * -1 means nothing is waiting.
     */
    var pendingState = -1  //待执行的状态

    private var translationStart = 0f  //起点
    private var translationEnd = DensityUtils.dpToPx(40F).toFloat()  //终点
    private val transStartHolder: PropertyValuesHolder
    private val transEndHolder: PropertyValuesHolder

    /**
     * Moves from rest to the offset and dims to 0.4; playEndAnimator plays it to enter state 0.
     */
    private val startAnimator: ObjectAnimator by lazy {
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1F, 0.4f)
        ObjectAnimator.ofPropertyValuesHolder(targetView, transStartHolder, alpha).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    applyPendingState()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
    }

    /**
     * Brings the view back to rest and full alpha; playStartAnimator plays it to enter state 1.
     */
    private val endAnimator: ObjectAnimator by lazy {
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.4F, 1f)
        ObjectAnimator.ofPropertyValuesHolder(targetView, transEndHolder, alpha).apply {
            duration = 800  //更慢一点出来
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    applyPendingState()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    init {
        // 如果刚开始没宽度，则需要等待获取宽度
        targetView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once, because the listener removes itself. The animators hold these same holder
            // objects, so the new values reach them even if they are already created.
            override fun onGlobalLayout() {
                translationEnd = targetView.width * 0.6f
                transStartHolder.setFloatValues(translationStart, translationEnd)
                transEndHolder.setFloatValues(translationEnd, translationStart)

                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Lets playStart and playEnd reuse this controller instead of building a second one for
        // the view.
        targetView.setTag(R.id.DrawAnimator, this)

        // A width of 500 px gives an offset of 300 px. With no width yet, the 40 dp default is used until the first layout.
        if (targetView.width > 0) {
            translationEnd = targetView.width * 0.6f
        }
        currentState = 1
        pendingState = -1
        animationLock = 1

        // Both holders take the offset known at this point; the layout listener updates them.
        transStartHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationStart, translationEnd)
        transEndHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationEnd, translationStart)
    }

    //申请状态
    private fun applyPendingState() {
        // The lock is freed first so the play call below can start at once. For example, if a move
        // to 0 ends with pending 1, playStartAnimator starts the return.
        this.animationLock = 1
        if (pendingState != currentState) {
            when (pendingState) {
                1 -> playStartAnimator()
                0 -> playEndAnimator()
            }
        }
        // Cleared after the play call, which leaves it unchanged when it starts an animation.
        pendingState = -1
    }

    fun playStartAnimator() {
        if (currentState == 1) {  //已经在了，不需要
            pendingState = -1
            return
        }

        // The state is committed at once, so repeated calls return early above.
        if (this.animationLock == 1) {
            currentState = 1
            animationLock = 0
            endAnimator.start()  //准备回归
        } else {
            // Only the latest request is kept.
            pendingState = 1  //新动画
        }
    }

    fun playEndAnimator() {
        // This also drops an earlier request. For example, during a move to 0, a call for 1 stores
        // pending 1, and a later call for 0 clears it, so the view stays at 0.
        if (currentState == 0) {
            pendingState = -1
            return
        }
        if (this.animationLock == 1) {
            currentState = 0
            animationLock = 0
            startAnimator.start()
        } else {
            pendingState = 0  //新动画
        }
    }

    companion object {
        fun playStart(targetView: View) {
            val state = targetView.getTag(R.id.DrawAnimator)
            // The first call for a view builds the controller, and that controller tags itself
            // onto the view.
            val instance = (state as? WbAnimUtils) ?: WbAnimUtils(targetView)
            instance.playStartAnimator()
        }

        fun playEnd(targetView: View) {
            val state = targetView.getTag(R.id.DrawAnimator)
            val instance = (state as? WbAnimUtils) ?: WbAnimUtils(targetView)
            instance.playEndAnimator()
        }
    }

}
