/*
 * Screen with two swipeable pages, conversations and workspaces, shown as tabs under a toolbar,
 * plus a full-screen search mode. onCreate injects analytics, and onViewCreated turns on the
 * options menu and wires the pager, tabs and search field. Choosing a page dims the other tab
 * icons, shows the search menu item only on the first page, and reports the tab to analytics. The
 * search menu item hides the toolbar and tabs and locks swiping. Text typed while searching goes,
 * debounced and normalized, into the fragment-scoped SearchViewModel, and closing search clears it
 * again.
 */
package com.lanmenia.app.feature.messaging

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.feature.messaging.conversations.ConversationsFragment
import com.lanmenia.app.feature.messaging.workspaces.WorkspacesFragment
import com.lanmenia.app.ui.BaseFragment
import javax.inject.Inject
import unnamed.FragmentMessagingBinding
import unnamed.KeyboardHelper
import unnamed.MessagesAnalytics
import unnamed.MessagesViewModel
import unnamed.PagedFragmentAdapter
import unnamed.SearchViewModel
import unnamed.StringMatcher
import unnamed.StringResources
import unnamed.addDebouncedTextListener
import unnamed.configureSearchItem
import unnamed.setClearButton

class MessagingFragment : BaseFragment<FragmentMessagingBinding>() {

    companion object

    private var messagesViewModel: MessagesViewModel? = null
    /**
     * Scoped to this fragment and created on first access.
     */
    private val searchViewModel by viewModels<SearchViewModel>()

    @Inject
    lateinit var messagesAnalytics: MessagesAnalytics

    private lateinit var tabLayout: TabLayout

    /**
     * Serves as both the pager's offscreen limit and the page count: getItemCount and the tab loop
     * in pageChangeCallback read it, so it must equal the number of fragments in FragmentAdapter.
     */
    private val offscreenPageLimit: Int = 2

    override fun inflateBinding() = FragmentMessagingBinding.inflate(layoutInflater)

    inner class FragmentAdapter(fragment: Fragment) : PagedFragmentAdapter(fragment) {

        // Both pages are created once per adapter, and createFragment hands back these same
        // instances.
        private val fragments = listOf(
            ConversationsFragment.newInstance(), WorkspacesFragment.newInstance()
        )

        override fun getItemCount(): Int {
            return offscreenPageLimit
        }

        // With an item count of 2 the pager only asks for positions 0 and 1; any other position
        // throws.
        override fun createFragment(position: Int): Fragment = when (position) {
            0, 1 -> fragments[position]
            else -> throw IllegalArgumentException("illegal position: $position")
        }

    }

    /**
     * Read by onCreateOptionsMenu to show or hide the search item; it starts true because page 0
     * is shown first.
     */
    private var searchVisible = true

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // The selected tab's icon is drawn at full alpha 255 and the others at 128, so selecting
        // position 1 gives tab 0 alpha 128 and tab 1 alpha 255; invalidating the menu makes
        // onCreateOptionsMenu run again with the new searchVisible.
        override fun onPageSelected(position: Int) {
            repeat(offscreenPageLimit) { i ->
                tabLayout.getTabAt(i)?.let { tab ->
                    tab.icon?.alpha = if (i == position) 255 else 128

                    searchVisible = position == 0
                    requireActivity().invalidateOptionsMenu()
                }
            }

            messagesAnalytics.trackTabSelected(position)
        }
    }

    private fun setupViews(view: View) {
        // Assigned first, because pageChangeCallback and setSearchMode read this lateinit field.
        tabLayout = view.findViewById(R.id.tabLayout)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // The host activity must be an AppCompatActivity, or this cast throws.
        val compatActivity = activity as AppCompatActivity
        // Makes this toolbar the action bar, so the items from onCreateOptionsMenu appear in it.
        compatActivity.setSupportActionBar(toolbar)
        val actionBar = compatActivity.supportActionBar
        actionBar?.elevation = 0f
        actionBar?.setDisplayShowTitleEnabled(false)

        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = FragmentAdapter(this)
        viewPager.offscreenPageLimit = offscreenPageLimit
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // The icons and words are indexed by position, so these lists must have one entry per page.
        val customTabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val icons =
                listOf(R.drawable.ic_messaging_messages_white_24dp, R.drawable.ic_messaging_workspaces_white_24dp)
            val titles = listOf(R.string.messages, R.string.workspace)

            // Each tab shows its icon and its word
            tab.setIcon(icons[position])
            tab.text = StringResources.getString(titles[position])
        }

        // Creates one tab for each adapter item and runs the lambda above for each one.
        customTabLayoutMediator.attach()

        // close search mode
        binding.searchCloseButton.setOnClickListener { setSearchMode(false) }

        // search edit text
        binding.searchInput.apply {
            StringResources.setClearButton(this)

            // update the search query on debounced text changes
            addDebouncedTextListener { text ->
                if (!isDetached) {
                    // The isDetached check skips the update when the fragment is no longer
                    // attached.
                    val query = StringMatcher.normalize(text)
                    searchViewModel.setQuery(query)
                }
            }

            // hide keyboard when action search is clicked
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // The search key is consumed after the keyboard is hidden; other actions
                    // return false and keep their default handling.
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // hide keyboard
                        activity?.let { KeyboardHelper.hideKeyboard(it) }
                        true
                    }
                    else -> false
                }
            }
        }

        // track analytics
        messagesAnalytics.trackTabSelected(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to succeed here, because onStart and the page callback call
        // messagesAnalytics.
        if (activity?.applicationContext is App)
            (activity?.applicationContext as App).baseComponent?.inject(this)

        messagesViewModel = ViewModelProvider(this).get(MessagesViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.messages_search, menu)

        menu.findItem(R.id.action_search).apply {
            StringResources.configureSearchItem(this)
            // Follows the current page: the item is visible only on page 0.
            isVisible = searchVisible
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                // Enters search mode and returns true, so the menu item is consumed.
                setSearchMode(true)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * @param searchMode if search is active or not
     * sets visibility of components based on current search mode state
     */
    private fun setSearchMode(searchMode: Boolean) {
        // hide regular components if in full screen search mode
        if (searchMode) {
            (requireActivity() as BaseActivity).setStatusBarColor(R.color.status_gray)
            binding.toolbar.visibility = View.GONE
            tabLayout.visibility = View.GONE
            // Stops swiping while searching, so the page stays fixed.
            binding.viewPager.isUserInputEnabled = false
            binding.searchToolbar.visibility = View.VISIBLE

        } else {
            // close search mode
            (requireActivity() as BaseActivity).setStatusBarColor(R.color.colorPrimary)
            KeyboardHelper.hideKeyboard(requireActivity())
            binding.toolbar.visibility = View.VISIBLE
            tabLayout.visibility = View.VISIBLE
            binding.viewPager.isUserInputEnabled = true

            // reset search filter
            searchViewModel.setQuery("")
            // The view model query and the visible text are both reset, so the next search starts
            // empty.
            binding.searchInput.setText("")
            binding.searchToolbar.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports a screen view on every start, including when the screen comes back from the
        // background.
        messagesAnalytics.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        setupViews(view)
    }
}
