/*
 * Hides the temperature fragment's time hint once its fade-out animation ends, and skips this when
 * the fragment is no longer added; the other animation callbacks do nothing.
 */
package com.lanmenia.app.ui.temperature

import android.animation.Animator
import android.view.View

class AlphaFadeEndListener(private val fragment: TemperatureFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isAdded) {
            fragment.binding.timeHint.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
