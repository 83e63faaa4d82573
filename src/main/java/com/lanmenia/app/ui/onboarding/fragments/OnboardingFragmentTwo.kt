/*
 * Second onboarding page: a stateless fragment with no arguments that only inflates its layout,
 * leaving the container to the pager, and that the activity creates through newInstance when it
 * builds its page list.
 */
package com.lanmenia.app.ui.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.livegps.R

class OnboardingFragmentTwo : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_two, container, false)
    }

    companion object {
        fun newInstance(): OnboardingFragmentTwo {
            return OnboardingFragmentTwo()
        }
    }
}
