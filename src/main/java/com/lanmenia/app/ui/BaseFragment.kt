/*
 * Holds a subclass's view binding only between onCreateView and onDestroyView. The subclass builds
 * it in inflateBinding, the base returns its root as the view, and it is cleared when the view is
 * destroyed. Reading binding outside that window throws a NullPointerException.
 */
package com.lanmenia.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: ViewBinding? = null
    val binding: VB
        get() = _binding!! as VB

    abstract fun inflateBinding(): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflateBinding()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
