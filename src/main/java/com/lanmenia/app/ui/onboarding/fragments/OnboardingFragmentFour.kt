/*
 * Fourth onboarding page: a stateless fragment that only inflates its layout without attaching to
 * the container, and that the activity creates through newInstance when it builds its page list.
 */
package com.lanmenia.app.ui.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.livegps.R

class OnboardingFragmentFour : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_four, container, false)
    }

    companion object {
        /**
         * Unlike the other pages, this factory is typed as plain Fragment; each call builds a new
         * instance.
         */
        fun newInstance(): Fragment {
            return OnboardingFragmentFour()
        }
    }
}
