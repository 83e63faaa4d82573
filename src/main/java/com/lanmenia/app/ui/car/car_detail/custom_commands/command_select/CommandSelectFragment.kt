/*
 * Shows the custom command templates for a car and opens the send-command screen for the one the
 * user taps. The fragment asks the activity-scoped CustomCommandsViewModel to fetch templates. It
 * observes the loading flag to toggle the progress bar, and the template list to fill the
 * RecyclerView or show the empty message. A tap logs an analytics event, stores the chosen name in
 * the view model and navigates with the car id, command id and name.
 */
package com.lanmenia.app.ui.car.car_detail.custom_commands.command_select

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmenia.app.analytics.AnalyticsEvent
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.car.car_detail.custom_commands.model.CommandGeneralInfo
import unnamed.AnalyticsLogger
import unnamed.CommandSelectBinding
import androidx.lifecycle.Observer

class CommandSelectFragment : BaseFragment<CommandSelectBinding>() {

    /**
     * Scoped to the activity, so the selected name set here can be read by other fragments that
     * share the same activity's view model.
     */
    private val viewModel: CustomCommandsViewModel by activityViewModels()

    override fun inflateBinding(): CommandSelectBinding {
        return CommandSelectBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created; the view model ignores the call while an earlier
        // fetch is still loading.
        viewModel.fetchCommandsList()
        // A null value counts as not loading and hides the bar.
        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            binding.pbSelectCommand.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        })
        viewModel.templates.observe(viewLifecycleOwner, Observer { template ->
            if (!template.isNullOrEmpty()) {
                binding.tvNoCommands.visibility = View.GONE
                binding.rvCustomCommands.apply {
                    visibility = View.VISIBLE
                    // A new adapter is built for every emitted list rather than updating the
                    // existing one.
                    val customCommandsAdapter = CustomCommandsAdapter(template)
                    customCommandsAdapter.onClickListener = { cmd ->
                        AnalyticsLogger(FirebaseAnalytics.getInstance(requireContext())).sendEvent(AnalyticsEvent.CARVIEW_CUSTOM_COMMAND_SELECT)
                        val action = SendCommandDirections.openSendCommand(
                            CommandGeneralInfo(
                                viewModel.carId,
                                cmd.id,
                                cmd.name
                            )
                        )
                        viewModel.setSelectedName(cmd.name)
                        NavHostFragment.findNavController(this@CommandSelectFragment).navigate(action)
                    }
                    adapter = customCommandsAdapter
                }
            } else {
                binding.rvCustomCommands.visibility = View.GONE
                binding.tvNoCommands.visibility = View.VISIBLE
            }
        })
    }
}
