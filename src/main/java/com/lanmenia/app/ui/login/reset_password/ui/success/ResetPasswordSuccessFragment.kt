/*
 * Shows the confirmation screen after a password reset. onCreateView inflates the view binding,
 * onViewCreated sets the continue button's label, and clicking that button finishes the hosting
 * activity.
 */
package com.lanmenia.app.ui.login.reset_password.ui.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanmenia.ui.Button
import unnamed.FragmentResetPasswordSuccessBinding
import unnamed.getString

class ResetPasswordSuccessFragment : Fragment() {

    private var binding: FragmentResetPasswordSuccessBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, because binding is only
     * non-null between those two calls.
     */
    private fun requireBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPasswordSuccessBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().btnContinue.apply {
            setText(getString("continue_to_login"))
            setOnClickListener(object : Button.ClickListener {
                override fun onClick() {
                    requireActivity().finish()
                }
            })
        }
    }
}
