/*
 * Pairs a fragment with the title and analytics key it is shown with.
 */
package com.lanmenia.app.ui.car.car_detail.domain.model

import androidx.fragment.app.Fragment

class FragmentInfo(
    val title: String,
    val fragment: Fragment,
    val analyticsKey: String
)
