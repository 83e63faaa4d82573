/*
 * Resolves display strings, preferring entries loaded from the repository and otherwise falling
 * back to bundled tables picked by the user's language. It also records which loaded entries were
 * read and reports them to the repository in batches. checkLocalisations first loads stored
 * translations silently, then asks the repository to update and reloads when it reports a change.
 * Outcomes go out through loadedFlow and messageFlow, and repository calls run in coroutines
 * launched on Dispatchers.Default.
 */
package com.lanmenia.app.localisation

import android.content.Context
import com.lanmenia.app.app.App
import com.lanmenia.backend_api.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import unnamed.DutchTranslations
import unnamed.FinnishTranslations
import unnamed.LatvianStrings
import unnamed.LocalisationEntity
import unnamed.LocalizedStrings
import unnamed.SpanishTranslations
import unnamed.stripVendorDomain

class LocalisationManager(
    private val ctx: Context,
    private val repository: LocalisationRepository
) : CoroutineScope {

    /**
     * When null or empty, every lookup goes to the bundled tables.
     */
    private var items: MutableList<LocalisationEntity>? = mutableListOf()
    private var pendingItems = mutableListOf<LocalisationEntity>()

    /**
     * With no replay or buffer, emit waits for current collectors, and a value emitted while
     * nobody collects is lost.
     */
    private val _loadedEvents = MutableSharedFlow<Boolean>()
    val loadedFlow: SharedFlow<Boolean> = _loadedEvents.asSharedFlow()

    private val _messageEvents = MutableSharedFlow<String>()
    val messageFlow: SharedFlow<String> = _messageEvents.asSharedFlow()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default


    fun setItems(items: List<LocalisationEntity>) {
        this.items = items.toMutableList()
    }

    private fun setUsed(items: List<LocalisationEntity>) {
        launch {
            repository.setUsed(items)
        }
    }

    // The tables' key is the resource's name; a resource no table knows shows its own text.
    fun translate(stringResource: Int): String = ctx.resources.getResourceEntryName(stringResource).let { key -> translate(key).takeIf { it != key } ?: ctx.getString(stringResource) }

    /**
     * Finds the entry by a linear search over items. For example, a key whose entry has used false
     * is queued for reporting, and its value comes back with stripVendorDomain applied.
     */
    fun translate(stringKey: String): String {
        val items = this.items ?: return translateBundled(stringKey)
        // An empty key also skips the loaded entries and goes to the bundled tables.
        if (items.isEmpty() || stringKey.isEmpty())
            return translateBundled(stringKey)

        val item = items.find { it.getStringKey() == stringKey }
        if (item != null && !item.used!!) {
            trackUsage(item)
        }
        return if (item == null) translateBundled(stringKey) else item.getValue()!!.stripVendorDomain()
    }

    private fun translateBundled(str: String): String {
        val language = App.instance.loginManager.getUserLanguage()
        // Only lv, fi, es and nl have their own tables; any other language uses LocalizedStrings.
        // A key missing from the chosen table comes back as the key itself.
        return when (language) {
            "lv" -> (LatvianStrings.translations[str] as String? ?: str).stripVendorDomain()
            "fi" -> (FinnishTranslations.strings[str] as String? ?: str).stripVendorDomain()
            "es" -> (SpanishTranslations.translations[str] ?: str).stripVendorDomain()
            "nl" -> (DutchTranslations.translations[str] ?: str).stripVendorDomain()
            else -> (LocalizedStrings.translations[str] as String? ?: str).stripVendorDomain()
        }
    }

    // Used items are reported to the repository in batches
    private fun trackUsage(item: LocalisationEntity) {
        pendingItems.add(item)
        // With a limit of 20, the 20th queued entry sends all 20 at once.
        if (pendingItems.size >= PENDING_ITEMS_COUNT_LIMIT) {
            setUsed(pendingItems)
            // A fresh list replaces the old one instead of clearing it, because the launched
            // setUsed coroutine still holds and reads the list that was passed to it.
            pendingItems = mutableListOf()
        }
    }

    fun checkLocalisations() {
        if (App.instance.loginManager.isCompletelyLoggedIn()) {
            launch {
                // The silent load shows stored translations before the update finishes, and it
                // stays quiet if they are empty.
                updateLocalisationManager(true)
                val result = repository.updateLocalisation()
                when (result) {
                    is ApiResult.Success -> {
                        // Reloads without silent only when the update result is true.
                        if (result.data == true) {
                            updateLocalisationManager()
                        }
                    }

                    is ApiResult.Error -> {
                        _messageEvents.emit(result.exception.stripVendorDomain())
                    }

                    else -> {
                    }
                }
            }
        }
    }

    fun updateLocalisationManager(silent: Boolean = false) {
        launch {
            val result = repository.getTranslations()
            when (result) {
                is ApiResult.Success -> {
                    // An empty success with silent set changes nothing and emits nothing, so the
                    // current items stay in use.
                    val data = result.data as List<LocalisationEntity>?
                    if (!data.isNullOrEmpty()) {
                        setItems(data)
                        _loadedEvents.emit(true)
                    } else if (!silent) {
                        setItems(mutableListOf())
                        _messageEvents.emit("Translations from CRM are empty")
                        _loadedEvents.emit(true)
                    }
                }

                is ApiResult.Error -> _messageEvents.emit(result.exception.stripVendorDomain())
                else -> {
                }
            }
        }
    }

    companion object {

        private const val PENDING_ITEMS_COUNT_LIMIT = 20
    }
}
