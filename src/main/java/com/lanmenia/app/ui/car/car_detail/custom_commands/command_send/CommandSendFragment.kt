/*
 * Shows the send screen for one custom car command and keeps it in step with an activity-scoped
 * SendCommandViewModel. On creation it fills static labels and placeholders, registers observers,
 * then passes the car and command ids from the navigation arguments to the view model and asks it
 * to load the last command info. Three LiveData streams drive the screen: the loading flag shows
 * or hides the progress bar, the command info fills the status and last-changed fields, and the
 * sending flag restyles the send button and hides the cancel button. The send click logs an
 * analytics event and then asks the view model to send.
 */
package com.lanmenia.app.ui.car.car_detail.custom_commands.command_send

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.livegps.R
import com.lanmenia.app.analytics.AnalyticsEvent
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.ui.Button
import unnamed.AnalyticsLogger
import unnamed.CommandSendFragmentArgs
import unnamed.FragmentCommandSendBinding
import androidx.lifecycle.Observer
import unnamed.StringResources

class CommandSendFragment : BaseFragment<FragmentCommandSendBinding>() {
    val navArgs: CommandSendFragmentArgs by lazy { CommandSendFragmentArgs.fromBundle(requireArguments()) }
    val viewModel: SendCommandViewModel by activityViewModels()

    override fun inflateBinding(): FragmentCommandSendBinding = FragmentCommandSendBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()

        // Observers are registered before this point, so the result of the load that follows is
        // rendered into the fields set up above.
        viewModel.setCommandTarget(navArgs.commandInfo.carId, navArgs.commandInfo.commandId)
        viewModel.loadLastCommandInfo()
    }

    private fun setupObservers() {
        viewModel.commandInfoLoading.observe(viewLifecycleOwner, ProgressObserver())
        viewModel.commandInfo.observe(viewLifecycleOwner) { info ->
            binding.tvStatus.text = info?.status ?: "-"
            binding.tvLastCommand.text = info?.lastChangedAt ?: "-"
        }

        viewModel.sending.observe(viewLifecycleOwner, SendingObserver())
    }

    private fun setupViews() {
        binding.apply {

            tvCommandName.text = navArgs.commandInfo.commandName
            tvStatusLabel.text = StringResources.translate("status")
            tvStatus.text = "-"

            tvLastCommandLabel.text = StringResources.translate("last_command")
            tvLastCommand.text = "-"

            btnSendCommand.setPrimaryStyle()
            btnSendCommand.text = StringResources.translate("send")
            btnSendCommand.setOnClickListener(object : Button.ClickListener {
                override fun onClick() {
                    // The analytics logger is built anew on every click, and the event is logged
                    // before the send request starts.
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                    val logger = AnalyticsLogger(firebaseAnalytics)
                    logger.sendEvent(AnalyticsEvent.CARVIEW_CUSTOM_COMMAND_SEND)

                    viewModel.sendCommand()
                }
            })

            btnCancelCommand.setDisabledStyle()
            btnCancelCommand.text = StringResources.translate("cancel")
            btnCancelCommand.setOnClickListener {
                // Cancel finishes the whole host activity rather than only leaving this fragment.
                requireActivity().finish()
            }
        }
    }

    @Suppress("KotlinConstantConditions")
    private inner class ProgressObserver : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            // A null value is ignored, so the progress bar keeps its previous visibility.
            value?.let { isLoading ->
                binding.pbCommandSend.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
    }

    @Suppress("KotlinConstantConditions")
    private inner class SendingObserver : Observer<Boolean?> {
        override fun onChanged(sending: Boolean?) {
            // Only an explicit true shows the loading state, so false and null both clear it.
            binding.btnSendCommand.setLoading(sending == true, R.color.text_grey)

            // While sending, the send button turns secondary and cancel is hidden; when sending
            // ends, both return to the styles set in setupViews.
            if (sending!!) {
                binding.btnSendCommand.setSecondaryStyle()
                binding.btnCancelCommand.visibility = View.GONE
            } else {
                binding.btnSendCommand.setPrimaryStyle()
                binding.btnCancelCommand.visibility = View.VISIBLE
            }
        }
    }
}
