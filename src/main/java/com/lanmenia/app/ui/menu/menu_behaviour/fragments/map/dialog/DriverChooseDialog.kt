/*
 * Shows a searchable list of contacts from the default Realm and reports which one the user picks.
 * onViewCreated loads the contacts, wires the search field and the list, then filters with an
 * empty phrase. Each change to the search text re-runs filterDrivers, which sends the sorted
 * DriverItem rows to the adapter. A row click reports onDriverChosen and the confirm button
 * reports onCancelled; both then dismiss the dialog. The Realm instance stays open from
 * loadDrivers until onStop, and onStart reopens it and reapplies the current search text.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.DriverItem

import io.realm.Realm

import java.util.Locale

import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import unnamed.ContactRealm
import unnamed.setClearButton
import unnamed.DialogChooseCarBinding
import unnamed.KeyboardHelper
import unnamed.OnItemClickListener
import unnamed.StringComparator
import unnamed.StringMatcher
import unnamed.StringResources

class DriverChooseDialog : DialogFragment() {

    /**
     * Orders contacts by name, ignoring case in the default locale; a null name throws, so every
     * contact compared must have a name.
     */
    class DriverNameComparator : Comparator<ContactRealm> {
        override fun compare(driver1: ContactRealm, driver2: ContactRealm): Int {
            val name1 = driver1.name!!.lowercase(Locale.getDefault())
            val name2 = driver2.name!!.lowercase(Locale.getDefault())
            return StringComparator.compare(name1, name2)
        }
    }

    interface ResultListener {
        fun onCancelled()
        fun onDriverChosen(driverId: String)
    }

    /**
     * Holds the contacts read from the instance in realm; filterDrivers reads only this list, so
     * it is refilled whenever that instance is reopened.
     */
    private val drivers = mutableListOf<ContactRealm>()
    private lateinit var binding: DialogChooseCarBinding

    private var adapter: CarDetailAdapter? = null
    private var realm: Realm? = null
    private var resultListener: ResultListener? = null

    fun updateSearchHint() {
        val placeholder = StringResources.getString(R.string.search_drivers)
        binding.searchInput.hint = placeholder
    }

    /**
     * Opens a new default Realm instance and replaces drivers with every ContactRealm in it; with
     * no results the list stays empty. onStop closes the instance opened here.
     */
    fun loadDrivers() {
        realm = Realm.getDefaultInstance()
        val results = realm?.where(ContactRealm::class.java)?.findAll()
        drivers.clear()

        if (!results.isNullOrEmpty()) {
            drivers.addAll(results)
        }
    }

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Not used
        }

        /**
         * Removes line breaks from an `Editable`.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }

            // Collects newline positions and reverses them so deletion runs from the end. For a,
            // newline, b, newline, the positions 1 and 3 become 3, 1; deleting 3 first keeps
            // position 1 valid, and the text ends as ab.
            val indices = s.toString()
                    .toCharArray()
                    .indices
                    .filter { s[it] == '\n' }
                    .reversed()

            indices.forEach {
                s.delete(it, it + 1)
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) {
                return
            }

            // Refilters the list on every change to the search text.
            val text = StringMatcher.normalize(s.toString())
            filterDrivers(text)
        }
    }

    /**
     * Forwards the clicked row's id to the listener and closes the dialog; with no listener set,
     * the choice is dropped.
     */
    private val driverPickListener = OnItemClickListener { id ->
        resultListener?.onDriverChosen(id)
        dismiss()
    }

    fun setResultListener(resultInterface: ResultListener) {
        this.resultListener = resultInterface
    }

    private fun setupRecyclerView() {
        val context = context ?: return
        adapter = CarDetailAdapter(context, driverPickListener)
        binding.resultsList.setHasFixedSize(true)
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        binding.resultsList.adapter = adapter

        // Hide keyboard if dragged
        binding.resultsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only the start of a user drag hides the keyboard; flings and settling do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    activity?.let {
                        KeyboardHelper.hideKeyboard(it)
                    }
                }
            }
        })
    }

    private fun setupListeners() {
        binding.searchInput.addTextChangedListener(searchWatcher)
        StringResources.setClearButton(binding.searchInput)

        // Reports onCancelled, not a chosen driver, then closes the dialog.
        binding.confirmButton.setOnClickListener(View.OnClickListener {
            resultListener?.onCancelled()
            dismiss()
        })

        binding.searchInput.setOnEditorActionListener { v, actionId, keyEvent ->
            // On search, hide the keyboard
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                activity?.let {
                    KeyboardHelper.hideKeyboard(it)
                }

                // Consumes the search action; other actions return false so the field's default
                // handling runs.
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
    }

    /**
     * Keeps drivers whose non-blank name matches the normalized phrase and sorts them with
     * DriverNameComparator. It maps each one to a DriverItem built with the phrase as passed in,
     * then replaces the adapter's items. If setupRecyclerView returned early, adapter is null and
     * nothing is shown.
     */
    private fun filterDrivers(phrase: String) {
        val normalizedPhrase = StringMatcher.normalize(phrase)
        val list = drivers.filter { driver ->
            // Filter
            val name = driver.name!!
            val filterName = StringMatcher.normalize(name)
            val containsWords = StringMatcher.matches(filterName, normalizedPhrase)
            val isValid = !name.isBlank()
            containsWords && isValid
        }.sortedWith(
            // Sort
            DriverNameComparator()
        ).map { driver ->
            // Map
            createDriverItem(driver, phrase)
        }.toMutableList()
        adapter?.setItems(list)
    }

    fun createDriverItem(driver: ContactRealm, phrase: String): BaseListItem {
        return DriverItem(driver, phrase)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChooseCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run before filterDrivers so the adapter exists when the first,
        // empty-phrase list is set.
        loadDrivers()
        updateSearchHint()
        setupListeners()
        setupRecyclerView()
        filterDrivers("")
    }

    override fun onStart() {
        super.onStart()
        // realm is non-null right after onViewCreated, so this reload runs only after onStop has
        // closed the instance.
        if (realm == null) {
            loadDrivers()
            filterDrivers(StringMatcher.normalize(binding.searchInput.text.toString()))
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the instance opened in loadDrivers; the next onStart opens a new one.
        realm?.close()
        realm = null
    }
}
