/*
 * Bottom bar for a multi-screen flow. The host sets the screen total and a listener, gets
 * previous, next and finish taps through that listener, and then calls setCurrentIndex to move.
 * From currentIndex and totalScreens, that method enables and restyles the previous and next
 * buttons. On the last screen it swaps next and the page indicator for the finish button, and it
 * keeps the indicator in step.
 */
package com.lanmenia.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.livegps.R
import androidx.core.content.ContextCompat
import unnamed.PagesBottomNavigationBinding

class PagesBottomNavigation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val initialScreenCount: Int = 2

    /**
     * SRC_IN keeps the icon's own shape but replaces its colour with white. Enabled nav icons use
     * this filter and disabled ones use the grey filter below.
     */
    private val whiteFilter: PorterDuffColorFilter = PorterDuffColorFilter(
        context.getColor(R.color.white_set),
        PorterDuff.Mode.SRC_IN
    )

    private val greyFilter: PorterDuffColorFilter = PorterDuffColorFilter(
        context.getColor(R.color.grey_2),
        PorterDuff.Mode.SRC_IN
    )

    /**
     * Set through setOnItemClickListener. Because the click handlers read it directly, a tap on
     * previous, next or finish before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mListener: OnItemClickListener

    var binding: PagesBottomNavigationBinding

    private var currentIndex: Int = 0

    /**
     * Upper bound for the last-screen test in setCurrentIndex. It starts at 2 until
     * setTotalNavigationScreens replaces it.
     */
    private var totalScreens: Int = 2

    init {
        binding = PagesBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)

        binding.bottomBar.finishButton.applyDefaultStyle()

        // The flow starts at index 0, so previous begins greyed out and unclickable before any
        // call to setCurrentIndex.
        setNavButtonEnabled(binding.bottomBar.prev, false)

        binding.bottomBar.prev.setOnClickListener { v ->
            onPrevClick(v)
        }

        binding.bottomBar.next.setOnClickListener { v ->
            onNextClick(v)
        }

        binding.bottomBar.finishButton.setOnClickListener(object : Button.ClickListener {
            override fun onClick() {
                mListener.onFinish()
                // After the listener runs, finish takes its disabled style. setButtonsVisible
                // applies that style again on every index change.
                binding.bottomBar.finishButton.setDisabledStyle()

            }

        })
    }

    private fun onPrevClick(v: View) {
        mListener.onPrevious()
    }

    /**
     * Neither handler changes currentIndex. The host must answer onPrevious or onNext by calling
     * setCurrentIndex, or the buttons and indicator stay as they are.
     */
    private fun onNextClick(v: View) {
        mListener.onNext()
    }

    /**
     * Only next and prev have background and icon views to restyle. Any other CardView passed here
     * just gets its clickable and enabled flags set.
     */
    private fun setNavButtonEnabled(navButton: CardView, enable: Boolean) {
        if (navButton == binding.bottomBar.next) {
            if (enable) {
                binding.bottomBar.nextBackground.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_button_primary
                )
                binding.bottomBar.nextIcon.setColorFilter(whiteFilter)
            } else {
                binding.bottomBar.nextBackground.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_button_disabled
                )
                binding.bottomBar.nextIcon.setColorFilter(greyFilter)
            }
        } else if (navButton == binding.bottomBar.prev) {
            if (enable) {
                binding.bottomBar.prevBackground.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_button_primary
                )
                binding.bottomBar.prevIcon.setColorFilter(whiteFilter)
            } else {
                binding.bottomBar.prevBackground.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_button_disabled
                )
                binding.bottomBar.prevIcon.setColorFilter(greyFilter)
            }
        }

        navButton.isClickable = enable
        navButton.isEnabled = enable
    }

    private fun setButtonsVisible(show: Boolean) {
        // show is true only for the last screen. Finish appears, while next and the indicator
        // become INVISIBLE rather than GONE, so they keep their space in the layout.
        binding.bottomBar.finishButton.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.bottomBar.next.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.bottomBar.pageIndicator.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.bottomBar.finishButton.setDisabledStyle()
    }

    fun setCurrentIndex(index: Int, enableNext: Boolean? = null) {
        currentIndex = index
        binding.bottomBar.pageIndicator.setCurrentPage(index)
        // With totalScreens 3, index 2 takes this branch, 0 takes the next one and 1 takes the
        // final one. The last-screen test comes first, so with a single screen, index 0 lands
        // here.
        if (index == totalScreens - 1) {
            setNavButtonEnabled(binding.bottomBar.next, false)
            setNavButtonEnabled(binding.bottomBar.prev, true)
            setButtonsVisible(true)
        } else if (index == 0) {
            setNavButtonEnabled(binding.bottomBar.prev, false)
            setNavButtonEnabled(binding.bottomBar.next, true)
            setButtonsVisible(false)
        } else {
            setNavButtonEnabled(binding.bottomBar.next, true)
            setNavButtonEnabled(binding.bottomBar.prev, true)
            setButtonsVisible(false)
        }
        // Any given value sets whether the next button is enabled
        if (enableNext != null) {
            setNavButtonEnabled(binding.bottomBar.next, enableNext)
        }
    }

    interface OnItemClickListener {
        fun onFinish()

        fun onPrevious()

        fun onNext()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    fun setTitle(title: String) {
        binding.bottomBar.pageIndicator.setTitle(title)
    }

    fun setTotalNavigationScreens(totalScreens: Int) {
        this.totalScreens = totalScreens
        binding.bottomBar.pageIndicator.setTotalScreenCount(totalScreens)
        // Restarts at index 0 so the buttons and indicator match the new count at once.
        setCurrentIndex(0)
    }

}
