package com.lanmenia.app.base

import androidx.fragment.app.Fragment
import com.lanmenia.app.app.App
import javax.inject.Inject
import unnamed.AppComponent
import unnamed.ViewModelFactory

/**
 * Base of the fragments that inject themselves from the app's component and build their view
 * models with its factory.
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val appComponent: AppComponent
        get() = (requireActivity().application as App).baseComponent
}
