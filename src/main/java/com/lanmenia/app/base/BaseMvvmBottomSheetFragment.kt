package com.lanmenia.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.HasAndroidInjector

/**
 * A bottom sheet that renders each state of its view model while its view exists.
 */
abstract class BaseMvvmBottomSheetFragment<VM : BaseViewModel<S>, S : BaseViewModel.UiState, VB : ViewBinding> :
    BottomSheetDialogFragment() {

    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    abstract fun getViewModel(): VM

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun render(state: S)

    open fun initViews() {}

    /** Its @Inject members come from the activity's fragment injector, as AndroidSupportInjection gives them. */
    override fun onAttach(context: Context) {
        (requireActivity() as HasAndroidInjector).androidInjector().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        getViewModel().state.observe(viewLifecycleOwner) { render(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
