/*
 * Shows a settings screen that lists languages from the repository in a RecyclerView and lets the
 * user pick one. onCreate injects dependencies, sets up the toolbar and adapter, subscribes to the
 * localisation manager's flows, then loads the language list in a coroutine. A tap goes through
 * LanguageItemListener to changeLanguage. changeLanguage runs GetUserUseCase with the user key and
 * the code, stores the code through loginManager, and asks the localisation manager to check
 * localisations. When loadedFlow emits true, the task restarts into the menu activity.
 */
package com.lanmenia.app.ui.settings.settings_language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.localisation.LocalisationManager
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.app.utils.extensions.collectFlow
import com.lanmenia.backend_api.generated.languages.struct.Item

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.ActivityLanguageBinding
import unnamed.MoreAnalytics
import androidx.core.content.ContextCompat
import unnamed.ApiCallHandler
import unnamed.BaseItemClickListener
import unnamed.GetUserUseCase
import unnamed.ItemAdapter
import unnamed.LanguageItem
import unnamed.LanguageRepository
import unnamed.UseCase
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.UserService

class SettingsLanguageActivity : BaseActivity() {

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, SettingsLanguageActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    @Inject lateinit var localisationManager: LocalisationManager
    @Inject lateinit var languageRepository: LanguageRepository
    @Inject lateinit var moreAnalytics: MoreAnalytics

    private lateinit var binding: ActivityLanguageBinding
    lateinit var adapter: ItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.colorPrimary)
        binding = ActivityLanguageBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)
        enableAPI35EdgeToEdgeWorkaround(view)

        // Injection must come before the flow subscriptions and the repository call, because those
        // read lateinit injected fields that would otherwise throw.
        val baseComponent = (applicationContext as App).baseComponent
        baseComponent.inject(this)

        setupActionBar()
        setupRecyclerView()

        // Only a true emission restarts the app; false is ignored.
        collectFlow(localisationManager.loadedFlow) {
            if (it) restartApp()
        }

        collectFlow(localisationManager.messageFlow) {
            onError(it)
        }

        (applicationContext as App).logEvent("SettingsLanguage", "open")

        // The coroutine is tied to the activity lifecycle. The failure branch is empty, so a
        // failed load leaves the list empty with no message.
        lifecycle.coroutineScope.launch {
            languageRepository.getLanguageItems().fold({
                populateRw(it as List<Item>)
            }, {})
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // After finish() on the home button, the call still falls through to super, and super's
        // result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        moreAnalytics.trackScreenView()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
    }

    private fun onError(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    private val itemListener = LanguageItemListener()

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SettingsLanguageActivity)
            // Sets the activity's adapter field first, then hands the same instance to the
            // RecyclerView; populateRw later reaches the list through that field.
            this@SettingsLanguageActivity.adapter = ItemAdapter(this@SettingsLanguageActivity, itemListener)
            this.adapter = this@SettingsLanguageActivity.adapter
        }
    }

    /**
     * Runs only after setupRecyclerView, since adapter is lateinit. The entry whose code matches the
     * stored language code is shown disabled.
     */
    private fun populateRw(languages: List<Item>) {
        // For example, if the stored language is "de" and the list holds "en" and "de", only the
        // "de" row gets disabled = true. getUserLanguage is called once per entry.
        adapter.setItems(
            languages.map { lang ->
                LanguageItem(
                    title = lang.nameNative,
                    idd = lang.code,
                    disabled = lang.code == loginManager.getUserLanguage(),
                    flagEmoji = lang.icon_emoji,
                    nameNative = lang.nameNative
                )
            }.toList()
        )
    }

    private fun restartApp() {
        // makeRestartActivityTask clears the current task and starts the menu activity as its new
        // root, so this screen is removed from the back stack.
        val intent = Intent.makeRestartActivityTask(Intent(this, MenuFragmentActivity::class.java).component)
        intent.putExtra("action", 5)
        intent.putExtra("initialSection", "settings")
        intent.putExtra("updateDb", true)
        startActivity(intent)
    }

    /**
     * The server request is only handed to the use case runner and does not block. The local
     * language is stored before checkLocalisations is called.
     */
    fun changeLanguage(lang: String, name: String) {
        updateLanguageOnServer(lang)
        loginManager.setUserLanguage(lang, name)
        localisationManager.checkLocalisations()
    }

    inner class LanguageItemListener : BaseItemClickListener {
        fun onLanguageSelected(languageItem: LanguageItem) {
            moreAnalytics.trackLanguageChange(languageItem.idd)
            changeLanguage(languageItem.idd, languageItem.nameNative)
        }

        /**
         * Any item that is not a LanguageItem makes this cast throw ClassCastException.
         */
        override fun onItemSelected(item: Any?) {
            onLanguageSelected(item as LanguageItem)
        }

    }

    /**
     * Every server update from this screen goes through this one shared handler instance.
     */
    private val useCaseRunner: UseCaseHandler = UseCaseHandler.getInstance()

    private fun updateLanguageOnServer(language: String) {
        val useCase = GetUserUseCase(retrofit.create(UserService::class.java))
        val requestValues = GetUserUseCase.RequestValues(loginManager.getKey(), language)
        useCaseRunner.execute(useCase, requestValues, LanguageSaveCallback())
    }

    /**
     * Both outcomes are ignored, so a failed server update does not undo the locally stored
     * language. As a nested rather than inner class, it holds no reference to the activity.
     */
    private class LanguageSaveCallback : UseCase.RequestCallback {
        override fun onSuccess(response: Any?) {
            onResponse(response as ApiCallHandler.UseCaseResponse)
        }

        override fun onError(throwable: Throwable?) {}
        fun onResponse(response: ApiCallHandler.UseCaseResponse) {}
    }
}
