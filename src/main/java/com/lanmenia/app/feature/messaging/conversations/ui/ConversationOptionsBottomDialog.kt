/*
 * Shows a bottom sheet of actions for one conversation, driven by the "isFavorite" and
 * "conversationId" arguments. A favorite tap goes to ConversationOptionsVM, and the sheet then
 * listens to that view model's event flow for the result. On success it refreshes the
 * ConversationsViewModel it shares with its parent fragment and closes itself; on error it shows
 * the message and stays open.
 */
package com.lanmenia.app.feature.messaging.conversations.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanmenia.app.feature.messaging.conversations.ConversationsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ConversationOptionsBinding
import unnamed.showMessage

class ConversationOptionsBottomDialog: BottomSheetDialogFragment() {

    private var _binding: ConversationOptionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val optionsViewModel: ConversationOptionsVM by viewModels()
    /**
     * Scoped to the parent fragment so the refresh reaches the parent's list;
     * requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    private val conversationsViewModel: ConversationsViewModel by viewModels (ownerProducer = { requireParentFragment() } )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ConversationOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindOptions()
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the dialog's own lifecycle, launched in the view lifecycle scope
            this@ConversationOptionsBottomDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and resumes on restart; collectLatest cancels
                // handling of an event when a newer one arrives.
                optionsViewModel.eventFlow.collectLatest { event ->
                    when(event) {
                        ConversationOptionsVM.UiEvent.SuccessEvent -> {
                            // Refreshes before dismissing so the parent list reflects the changed
                            // favorite state.
                            conversationsViewModel.refreshConversations()
                            dismiss()
                        }
                        is ConversationOptionsVM.UiEvent.ErrorEvent -> binding.root.showMessage(event.translatedErrorMsg, true)
                    }
                }
            }
        }
    }

    private fun bindOptions() {
        val isFavorite = arguments?.getBoolean("isFavorite") ?: false
        // Missing arguments fall back to false and -1, and -1 is passed to setFavorite unchanged.
        val conversationId = arguments?.getInt("conversationId") ?: -1
        if(isFavorite) {
            binding.favoriteIcon.setImageResource(com.livegps.R.drawable.ic_favorite)
            binding.favoriteText.text = "remove_from_favorites"
        } else  {
            binding.favoriteIcon.setImageResource(com.livegps.R.drawable.ic_star_unselected)
            binding.favoriteText.text = "add_to_favorites"
        }
        binding.favoriteOption.setOnClickListener {
            // Sends the opposite of the current state: with isFavorite true, the label reads
            // "remove_from_favorites" and the tap sends false.
            optionsViewModel.setFavorite(conversationId = conversationId, isFavorite = !isFavorite)
        }
        binding.closeOption.setOnClickListener {
            dismiss()
        }
    }

    companion object {

    }
}
