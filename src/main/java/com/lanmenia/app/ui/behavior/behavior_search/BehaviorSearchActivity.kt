/*
 * Searches the behaviour data passed in by start and shows the matches in a list. start puts the
 * data and a start/end range into the intent. The lazy viewModel reads them back on first use, and
 * that first use happens through the adapter in setupRecyclerView. Each text change is normalized
 * and sent to the view model as the search phrase. The results stream is subscribed in onStart and
 * cleared in onStop, and each emission replaces the adapter items and the header text. The screen
 * finishes when the access cache shows behaviorAnalysis off or when API access is denied, and an
 * auth failure forces a logout.
 */
package com.lanmenia.app.ui.behavior.behavior_search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.behavior.behavior_search.viewmodel.BehaviorSearchViewModel
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse
import unnamed.ActivityBehaviorSearchBinding
import unnamed.ApiErrorHandler
import unnamed.BehaviorSearchViewModelFactory
import unnamed.CarDetailAdapter
import androidx.core.content.ContextCompat
import unnamed.DeviceUtils
import unnamed.EmptyTitleSubtitleItem
import unnamed.KeyboardHelper
import unnamed.StringMatcher
import unnamed.StringResources
import unnamed.TemperatureDataView
import io.reactivex.disposables.CompositeDisposable
import unnamed.BaseListItem
import io.reactivex.android.schedulers.AndroidSchedulers

class BehaviorSearchActivity : BaseActivity(), TemperatureDataView {
    companion object {

        /**
         * Starts [BehaviorSearchActivity] with a clip reveal animation.
         * @param ctx The Activity that is currently the foreground activity.
         * @param driverData The behaviour data to search in.
         * @param view The View the clip reveal animation starts from.
         * @param start The from date.
         * @param end The to date.
         */
        fun start(ctx: Activity, driverData: BehaviourResponse, view: View, start:Long, end:Long) {
            // The "data", "start" and "end" keys must match the ones read in the viewModel
            // initializer.
            val intent = Intent(ctx, BehaviorSearchActivity::class.java)
            intent.putExtra("data", driverData)
            intent.putExtra("start", start)
            intent.putExtra("end", end)
            //supportStartPostponedEnterTransition() in onCreate necessary for animation
            val options = ActivityOptionsCompat.makeClipRevealAnimation(view, 0, 0, view.width, view.height);
            // When DeviceUtils.isAvailable() is false, the activity opens without the reveal
            // options.
            if (DeviceUtils.isAvailable()) {
                ctx.startActivity(intent, options.toBundle())
            } else {
                ctx.startActivity(intent)
            }
        }
    }

    private lateinit var binding: ActivityBehaviorSearchBinding
    /**
     * Built on first access, not in onCreate. The non-null cast throws if "data" is absent, while
     * a missing start or end becomes 0.
     */
    private val viewModel:BehaviorSearchViewModel by lazy {
        val data = intent.getSerializableExtra("data") as BehaviourResponse
        val start = intent.getLongExtra("start", 0L)
        val end = intent.getLongExtra("end", 0L)
        val errorHandler = ApiErrorHandler(this, this, this)
        // One retained from before a rotation is handed this screen's error handler.
        ViewModelProvider(this, BehaviorSearchViewModelFactory(data, start, end, this, errorHandler))[BehaviorSearchViewModel::class.java]
            .also { it.apiErrorHandler = errorHandler }
    }
    /**
     * Holds the results subscription. clear, unlike dispose, leaves the container usable, so
     * onStart can add a new subscription after each onStop.
     */
    private val disposables = CompositeDisposable()
    /**
     * Needs viewModel.listener, so creating the adapter also forces the viewModel to be built.
     */
    private val adapter by lazy {
        CarDetailAdapter(this, viewModel.listener)
    }

    /**
     * Closes the screen instead of showing anything further.
     */
    override fun onApiAccessDenied() {
        finish()
    }

    override fun onAuthFailed() {
        forceLogout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.behavior_status)
        binding = ActivityBehaviorSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)
        //postpone animation until childs are all setup
        supportPostponeEnterTransition()
        setupRecyclerView()
        setupSearchInput()
        // Must run after setContentView, because the access check may finish the activity while it
        // is still starting.
        observeAccess()
        //put cursor in search field.
        binding.searchInput.requestFocus()
        //postpone animation finished.
        supportStartPostponedEnterTransition()
        App.instance.logEvent("BehaviorSearch","open")
    }

    private fun setupRecyclerView() {
        // Tells the RecyclerView that item changes do not alter its own size, which saves a layout
        // pass on every result update.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard only when a drag begins, so the results can be read while
                // scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardHelper.hideKeyboard(this@BehaviorSearchActivity)
                }
            }
        })
    }

    private fun observeAccess() {
        loginManager.getAccessCache().observe(this) {
            access-> access?.let {
                // A null access value is ignored, so the screen closes only on an explicit false.
                if (!it.behaviorAnalysis)
                    finish()
            }
        }
    }

    private fun setupSearchInput() {
        binding.searchInput.hint = StringResources.getString(R.string.search_drivers)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            // Removes newline characters from the field by deleting each one at its position.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                val data = s.toString()
                val dataToCharArray = data.toCharArray()
                val indexes = ArrayList<Int>()
                // Positions are gathered from the last character back to the first, so the list
                // holds the highest index first.
                var i = dataToCharArray.size - 1
                while (i >= 0) {
                    if (dataToCharArray[i] == '\n') {
                        indexes.add(i)
                    }
                    --i
                }
                indexes.forEach {
                    s.delete(it, it + 1)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                // Every keystroke pushes a new normalized phrase. Matching therefore uses the
                // StringMatcher form of the text, not the raw text.
                viewModel.setSearchPhrase(StringMatcher.normalize(s.toString()))
            }

        })
        // Results already update as the user types, so the IME search action only hides the
        // keyboard. Returning true consumes it, while any other action returns false and keeps
        // default handling.
        binding.searchInput.setOnEditorActionListener(TextView.OnEditorActionListener returns@ { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(this)
                return@returns true
            }
            false
        })
        setSupportActionBar(binding.toolbar)
        // The home button shows the search-back drawable and is handled in onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_search_back_png))
        supportActionBar?.elevation = 0f
    }

    private fun showResults(data: List<BaseListItem>) {
        adapter.setItems(data)
        // A list made of one EmptyTitleSubtitleItem counts as no results. Any other list shows its
        // size, so a list of 3 items gives "search results: 3".
        if (data.size == 1 && data[0] is EmptyTitleSubtitleItem) {
            binding.resultsHeader.title.text = StringResources.getString(R.string.no_results)
        } else {
            binding.resultsHeader.title.text = "${StringResources.getString(R.string.search_results)}: ${data.size}"
        }
    }

    /**
     * Called from every onStart, so returning to the screen resubscribes and asks for a fresh
     * reload. observeOn moves the adapter updates onto the main thread.
     */
    private fun subscribeToViewModel() {
        disposables.add(viewModel.results
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showResults(it)
                })
        viewModel.reload()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // Plays the reverse of the enter transition before finishing. super is still called
            // afterwards.
            supportFinishAfterTransition()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onStart() {
        super.onStart()
        subscribeToViewModel()
    }

    override fun onStop() {
        super.onStop()
        // Stops result updates while the screen is hidden, and onStart resubscribes.
        disposables.clear()
    }
}
