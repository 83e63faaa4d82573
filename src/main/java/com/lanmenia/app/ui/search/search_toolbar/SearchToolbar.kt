/*
 * Fragment that swaps an action-bar toolbar for an inline search field and sends the typed query
 * to a SearchCallbacks listener. openSearch hides the toolbar and shows the search layout and
 * keyboard. closeSearch reverses that, reinstalls the toolbar as the support action bar and
 * reports an empty query. The searchActive flag controls whether the search menu item is visible,
 * through invalidateOptionsMenu and onPrepareOptionsMenu. setSearchInterface must run before
 * onViewCreated for the listener to receive the toolbar on attach.
 */
package com.lanmenia.app.ui.search.search_toolbar

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity

import com.livegps.R
import com.lanmenia.app.ui.BaseFragment

import androidx.core.content.ContextCompat
import unnamed.KeyboardHelper
import unnamed.SearchCallbacks
import unnamed.SearchToolbarBinding
import unnamed.StringMatcher
import unnamed.localized
import unnamed.setIconTint

class SearchToolbar : BaseFragment<SearchToolbarBinding>() {

    private var searchInterface: SearchCallbacks? = null
    /**
     * Set only by forceOpenSearch and never cleared here; while it is true, closeSearch returns
     * early and the toggle button calls onBackClick.
     */
    private var isHandlingBack: Boolean = false
    /**
     * True between openSearch and closeSearch; it hides the search menu item and lets
     * closeSearchIfActive skip a redundant close.
     */
    private var searchActive: Boolean = false
    /**
     * Cleared by hideDivider so that applyTheme does not show the divider again.
     */
    private var showDivider: Boolean = true

    override fun inflateBinding(): SearchToolbarBinding = SearchToolbarBinding.inflate(layoutInflater)

    private val textWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            /* NOP */
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            /* NOP */
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each keystroke sends the normalized text, or an empty string for null input, to the
            // listener.
            searchInterface?.onQueryChanged(normalizeQuery(s))
        }

    }

    fun setSearchInterface(searchToolbarInterface: SearchCallbacks) {
        searchInterface = searchToolbarInterface
    }

    fun setToolbarTitle(title: String) {
        binding.titleView.text = title
    }

    fun showBackIcon() {
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val context = context
        // The back drawable is set only while the fragment has a context; the up arrow is enabled
        // either way.
        if (null != context) {
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(context, R.drawable.ic_action_back_white_png))
        }
    }

    fun clearText() {
        binding.searchInput.text?.clear()
    }

    fun closeSearchIfActive() {
        if (searchActive) closeSearch()
    }

    fun hideDivider() {
        showDivider = false
        binding.searchDivider.visibility = View.GONE
    }

    /* Removes the clear icon of the search input. */
    fun removeClearIcon() {
        binding.searchInput.setCompoundDrawables(null,null,null,null)
    }

    private fun setupActionBar() {
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        // This runs again on every closeSearch, so the listener can receive the same toolbar more
        // than once.
        searchInterface?.onToolbarAttached(binding.toolbar)
    }

    private fun setupListeners() {
        binding.toggleButton.setOnClickListener { onToggleClick(it) }
        binding.searchInput.addTextChangedListener(textWatcher)
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            handleEditorAction(actionId)
        }
    }

    /* Opens search; afterwards the toggle button reports back clicks instead of closing it. */
    fun forceOpenSearch() {
        isHandlingBack = true
        openSearch()
    }

    /* Closes search, shows the toolbar and reports an empty query. */
    fun closeSearch() {
        // After forceOpenSearch the whole call does nothing, including when the DONE key reaches
        // it through handleEditorAction.
        if(isHandlingBack) return
        binding.toolbar.visibility = View.VISIBLE
        binding.searchLayout.visibility = View.GONE
        setupActionBar()
        searchActive = false
        val context = activity
        if (null != context) {
            KeyboardHelper.hideKeyboard(context)
        }
        searchInterface?.onQueryChanged("")
        // Triggers onPrepareOptionsMenu so the search item reappears now that searchActive is
        // false.
        activity?.invalidateOptionsMenu()
    }

    fun normalizeQuery(query: CharSequence?): String =
            query?.let { StringMatcher.normalize(query.toString()) } ?: ""

    private fun onToggleClick(view: View) {
        if (isHandlingBack) searchInterface?.onBackClick() else closeSearch()
    }

    fun openSearch(): Boolean {
        searchInterface?.onSearchOpened()
        // Clearing non-empty text fires the watcher, so the listener also gets an empty query
        // right after onSearchOpened.
        binding.searchInput.text?.clear()
        binding.toolbar.visibility = View.GONE
        binding.searchLayout.visibility = View.VISIBLE
        searchActive = true
        binding.searchInput.requestFocus()
        context?.let {
            KeyboardHelper.showKeyboard(binding.searchInput, it)
        }
        activity?.invalidateOptionsMenu()
        // Returning true tells onOptionsItemSelected that the menu click was consumed.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.messages_search, menu)
        menu.run {
            findItem(R.id.action_search).setIconTint()
            findItem(R.id.action_search).title = R.string.search.localized()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> openSearch()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search)?.isVisible = searchActive.not()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts to AppCompatActivity elsewhere depend on this check, so a host of another type
        // fails here rather than later.
        if (activity !is AppCompatActivity) {
            throw IllegalAccessException("Search toolbar can only be used in AppCompatActivity")
        }
        // Without this, onCreateOptionsMenu and the other menu callbacks are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
        setupActionBar()
        setupListeners()
    }

    fun setSearchHint(hint: String) {
        binding.searchInput.hint = hint
    }

    fun applyTheme() {
        val context = context
        if (null != context) {
            // A color resource loaded as a drawable, used below as the background of both the
            // layout and the input.
            val backgroundColor = ContextCompat.getDrawable(context, R.color.white)
            val hintColor = ContextCompat.getColor(context, R.color.divider_grey)
            val textColor = ContextCompat.getColor(context, R.color.text_generic)
            val buttonTint = ContextCompat.getColor(context, R.color.maintenance_status_pending)

            // This only ever makes the divider visible, so a divider hidden by hideDivider stays
            // hidden.
            if (showDivider) {
                binding.searchDivider.visibility = View.VISIBLE
            }

            binding.searchLayout.background = backgroundColor
            binding.searchInput.apply {
                background = backgroundColor
                setHintTextColor(hintColor)
                setTextColor(textColor)
            }

            binding.toggleButton.imageTintList = ColorStateList.valueOf(buttonTint)
        }
    }

    /**
     * Only IME_ACTION_DONE is handled: it closes search and returns true, while any other action
     * returns false so the default editor behaviour runs.
     */
    fun handleEditorAction(actionId: Int): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                closeSearch()
                true
            }
            else -> false
        }
    }

}
