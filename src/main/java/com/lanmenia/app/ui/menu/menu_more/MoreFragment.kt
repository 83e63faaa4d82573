/*
 * Shows the "more" list of overflow menu sections with the user's name and email, and opens
 * MenuHolderActivity for the section that is tapped. The host must be MenuFragmentActivity, which
 * supplies the menu helper, the login manager, the car-data stream and the badge clearing. Items
 * are rebuilt in onResume and on every car-data event between onStart and onStop. When the
 * fragment's arguments name a section, that section's holder is opened once as the view first
 * appears.
 */
package com.lanmenia.app.ui.menu.menu_more

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.MoreAnalytics
import unnamed.CarDetailAdapter
import io.reactivex.disposables.CompositeDisposable
import unnamed.FragmentMoreBinding
import unnamed.MenuMoreItem
import unnamed.NavigationMenu
import unnamed.OnItemClickListener
import unnamed.localized

class MoreFragment : BaseFragment<FragmentMoreBinding>() {
    lateinit var moreAnalytics: MoreAnalytics
    private var adapter: CarDetailAdapter? = null
    /**
     * Both the lazy cast and the later casts throw if the host activity is not
     * MenuFragmentActivity.
     */
    val itemHelper: NavigationMenu by lazy { (activity as MenuFragmentActivity).menuItemsHelper }
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var holderOpened = false
    private val listener = object : OnItemClickListener {
        // The adapter reports ids as strings; a non-numeric id becomes null, which onItemSelected
        // ignores.
        override fun onItemClick(id: String) = onItemSelected(id.toIntOrNull())
    }

    override fun inflateBinding() = FragmentMoreBinding.inflate(layoutInflater)

    private fun setupViews() {
        (activity as MenuFragmentActivity).setSupportActionBar(binding.toolbar)
        adapter = CarDetailAdapter(requireContext(), listener)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        val manager = (activity as MenuFragmentActivity).loginManager
        binding.fullNameText.text = manager.getUserFullName()
        binding.emailText.text = manager.getUserEmail()

    }

    private fun refreshItems() {
        adapter?.setItems(buildItems(itemHelper))
    }

    // An id of 0 keeps this list; any other value, or no arguments, opens the holder screen
    fun openHolderFromArguments() {
        // If arguments exist but have no "id" key, getInt returns 0, so that case also keeps the
        // list.
        arguments?.getInt("id")?.let { if (it == 0) return }
        val intent = Intent(getContext(), MenuHolderActivity::class.java)
        intent.putExtra("id", arguments?.getInt("id"))
        startActivity(intent)
    }

    /**
     * Adds one item per overflow entry, in the helper's order. When localized returns null, the
     * title becomes an empty string.
     */
    fun buildItems(itemsHelper: NavigationMenu): List<MenuMoreItem> {
        val items = mutableListOf<MenuMoreItem>()
        itemsHelper.getOverflowItems().forEach {
            val title = itemsHelper.getTitleRes(it).localized() ?: ""
            val iconRes = itemsHelper.getIconRes(it)
            val badgeText = itemsHelper.getBadgeCount(it)
            val subtitleRes = itemsHelper.getSubtitleRes(it)
            items += MenuMoreItem(title, iconRes, it, badgeText, subtitleRes)
        }
        return items
    }

    fun onItemSelected(id: Int?) {
        if (id != null) {
            moreAnalytics.logItemSelected(id)
            // For the notifications section, the host's messages badge is cleared before the
            // holder opens.
            if (id == NavigationMenu.NOTIFICATIONS) {
                (activity as MenuFragmentActivity).clearMessagesBadge()
            }
            val intent = Intent(getContext(), MenuHolderActivity::class.java)
            intent.putExtra("id", id)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as? App)?.baseComponent?.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on resume brings badges and subtitles up to date after the user returns from
        // a holder screen.
        refreshItems()
    }

    override fun onStart() {
        super.onStart()
        moreAnalytics.logScreenOpened()
        // Events are handled on the main thread because refreshItems touches the adapter. Each
        // event rebuilds the whole list.
        val dataSubscription = (activity as MenuFragmentActivity).carDataSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refreshItems() }

        disposables.add(dataSubscription)
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the subscription but keeps the container usable, so onStart can add a new
        // one each time and no updates arrive while the fragment is stopped.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The saved-state check and holderOpened stop the holder from opening again after
        // recreation or when the view is rebuilt from the back stack, because holderOpened lives
        // on the fragment instance, not the view.
        if (savedInstanceState == null && !holderOpened) openHolderFromArguments()
        holderOpened = true
    }
}
