package com.lanmenia.app.ui.car.car_detail.custom_commands

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.car.car_detail.custom_commands.command_select.CustomCommandsViewModel
import com.lanmenia.app.ui.car.car_detail.custom_commands.command_send.SendCommandViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityCustomCommandsBinding
import unnamed.CustomCommandsViewModelFactory
import unnamed.SendCommandViewModelFactory
import unnamed.createNoNetworkSnackbar
import unnamed.showMessage
import unnamed.translate

class CustomCommandsActivity : BaseActivity() {

    companion object Launcher {
        fun launch(context: Context, carId: Long) {
            val intent = Intent(context, CustomCommandsActivity::class.java)
            intent.putExtra("car_id", carId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCustomCommandsBinding

    private var carId: Long = -1

    /**
     * The factory reads carId only when the view model is first accessed, so carId must be set
     * from the intent before any use; the first access is in setupObservers, after onCreate
     * assigns it.
     */
    private val commandViewModel: CustomCommandsViewModel by viewModels {
        CustomCommandsViewModelFactory(carId)
    }
    private val sendCommandViewModel: SendCommandViewModel by viewModels {
        SendCommandViewModelFactory(App.instance.loginManager.timeZone)
    }

    lateinit var navController: NavController
    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomCommandsBinding.inflate(layoutInflater)
        val rootView: View = binding.root
        setContentView(rootView)
        enableAPI35EdgeToEdgeWorkaround(rootView)
        applyStatusBarColor(R.color.colorPrimary)
        // A missing extra leaves -1, the same value as the field default, so the command view
        // model is then built with -1.
        carId = intent.getLongExtra("car_id", -1)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // An empty top-level destination set makes every screen show an Up arrow; when Up has
        // nowhere to go, the fallback closes the activity instead of doing nothing.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setFallbackOnNavigateUpListener {
                finish()
                true
            }
            .build()
        // Back handling is registered before the observers, so it is in place once onCreate
        // returns.
        setupBackHandling()
        binding.toolbarCustomCommands.setupWithNavController(navController, appBarConfiguration)
        // Fires for the start destination too, so the toolbar title is set on first open as well
        // as on each return.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            onNavDestinationChanged(destination.id)
        }
        setupObservers()
    }

    private fun onNavDestinationChanged(destinationId: Int) {
        when (destinationId) {
            R.id.commandSelectFragment -> {
                commandViewModel.setSelectedName("select_command".translate())
                // Wait for the slide animation before resetting the send screen state
                lifecycleScope.launch {
                    delay(resources.getInteger(R.integer.slide_anim_duration).toLong())
                    sendCommandViewModel.reset()
                }
            }
            else -> {}
        }
    }

    private fun onBackInvoked() {
        if (!navController.navigateUp()) {
            finish()
        }
    }

    private fun setupObservers() {
        commandViewModel.selectedName.observe(this) { name ->
            binding.toolbarCustomCommands.title = name
        }
        // The error is cleared even when offline so it is not shown later; offline errors are left
        // to the no-network snackbar.
        commandViewModel.error.observe(this) { message ->
            if (message != null) {
                if (App.instance.connectivityLiveData.value?.isConnected == true) {
                    binding.containerCustomCommands.showMessage(message, true)
                }
                commandViewModel.clearError()
            }
        }
        sendCommandViewModel.errorMessage.observe(this) { message ->
            if (message != null) {
                if (App.instance.connectivityLiveData.value?.isConnected == true) {
                    binding.containerCustomCommands.showMessage(message, true)
                }
                sendCommandViewModel.clearError()
            }
        }
        // LiveData delivers the current state on subscribe, so this also performs the first load;
        // each reconnect reloads whichever screen is visible.
        App.instance.connectivityLiveData.observe(this) { connectivityState ->
            if (connectivityState.isConnected) {
                snackbar?.dismiss()
                when (navController.currentDestination?.id) {
                    R.id.commandSelectFragment -> {
                        commandViewModel.fetchCommandsList()
                    }
                    else -> {
                        sendCommandViewModel.loadLastCommandInfo()
                    }
                }
            } else {
                // Each disconnect replaces the stored snackbar reference, and the next connected
                // state dismisses only the latest one.
                snackbar = createNoNetworkSnackbar(binding.containerCustomCommands, showAction = false)
            }
        }
    }

    private fun setupBackHandling() {
        // Android 13 and later dispatch back through OnBackInvokedDispatcher; older versions use
        // the AndroidX dispatcher with the same navigate-up-or-finish rule.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                onBackInvoked()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!navController.navigateUp()) {
                        this@CustomCommandsActivity.finish()
                    }
                }
            })
        }
    }
}
