/*
 * Shows the document list for one car, backed by a DocumentViewModel that holds the items, loading
 * state and search phrase. onViewCreated injects the dependencies, builds or reuses the view model
 * with the car id from arguments, and wires the views. onStart subscribes to the view model and
 * the parent's query on the main thread, and onStop drops those subscriptions. Adding a document
 * and reopening an existing one both launch MaintenanceAddActivity with the same request code, and
 * an OK result triggers a refresh. When hosted in MaintenanceFragment, each list update tells the
 * parent's view model whether any items exist.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.maintenance.maintenance_add.MaintenanceAddActivity
import com.lanmenia.app.ui.maintenance.maintenance_container.MaintenanceFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.viewmodel.DocumentViewModel
import com.lanmenia.app.utils.AppUpdater
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.CarDetailAdapter
import unnamed.BaseListItem
import io.reactivex.disposables.CompositeDisposable
import unnamed.DocumentViewModelFactory
import unnamed.DocumentsBinding
import unnamed.MaintenanceService
import unnamed.MaintenanceViewModel
import retrofit2.Retrofit
import unnamed.SettingsCallback

class DocumentsFragment : BaseFragment<DocumentsBinding>(), SettingsCallback {

    /**
     * Shared by the add button and onSettingChanged, so onActivityResult refreshes after either
     * screen returns OK.
     */
    private val requestCode: Int = 10003

    companion object Factory {
        /**
         * car_id is stored only when non-null, and onViewCreated reads a missing key as an empty
         * string.
         */
        fun newInstance(carId: String?): Fragment {
            val args: Bundle  = Bundle().apply {
                carId?.let { putString("car_id", carId) }
            }
            return DocumentsFragment().apply {
                arguments = args
            }
        }
    }

    lateinit var adapter: CarDetailAdapter

    lateinit var documentsViewModel: DocumentViewModel

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var appUpdater: AppUpdater

    /**
     * Ending the loading state also stops the pull-to-refresh spinner, which would otherwise keep
     * turning after a swipe.
     */
    private fun showLoading(loading: Boolean) {
        binding.loadingLayout.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        if (!loading) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Needs documentsViewModel already assigned, because the adapter takes its click listener;
     * onViewCreated sets it before calling this.
     */
    private fun setupViews() {
        context?.let {
            adapter = CarDetailAdapter(it, documentsViewModel.getItemClickListener())
            binding.recyclerView.apply {
                setHasFixedSize(true)
                this.layoutManager = LinearLayoutManager(this@DocumentsFragment.context)

                this.adapter = this@DocumentsFragment.adapter
            }
            binding.swipeRefresh.apply {
                setOnRefreshListener { refreshDocuments() }
                setColorSchemeResources(R.color.colorPrimary)
            }
            binding.addButton.setOnClickListener {
                openAddDocument(it)
            }
        }
    }

    private fun refreshDocuments() {
        documentsViewModel.refresh(false)
    }

    private fun openAddDocument(v: View) {
        MaintenanceAddActivity.start(this, MaintenanceAddActivity.getTypeDocument(), null, null, requestCode, false)
    }

    /**
     * A null list leaves the adapter unchanged, so the visibility sent to the parent then reflects
     * the previous items.
     */
    private fun populateList(contacts: List<BaseListItem>?) {
        contacts?.let {
            adapter.setItems(contacts)
        }

        if (parentFragment != null && parentFragment is MaintenanceFragment) {
            // With the parent fragment as owner, this resolves to the same MaintenanceViewModel
            // instance the parent uses, not a new one scoped to this fragment.
            val viewModel: MaintenanceViewModel by viewModels(
                ownerProducer = {
                    requireParentFragment()
                }
            )
            viewModel.setContentVisible(adapter.items.isNotEmpty())
        }
    }

    /**
     * Runs on every onStart, and onStop clears these disposables, so subscriptions do not pile up
     * across start and stop cycles. loadIfNeeded is called only after the three subscriptions
     * exist.
     */
    private fun subscribeToViewModel() {
        disposables.add(documentsViewModel.items
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                populateList(it)
            }
        )

        disposables.add(documentsViewModel.loading
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showLoading(it)
            }
        )

        if (parentFragment is MaintenanceFragment) {
            disposables.add((parentFragment as MaintenanceFragment).distinctQuery
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    documentsViewModel.setSearchPhrase(it)
                }
            )
        }

        documentsViewModel.loadIfNeeded()
    }

    /**
     * Returns a dimension in pixels, or 0 when the fragment has no context.
     */
    override fun getSettingValue(res: Int): Int {
        context?.let {
            return it.resources.getDimensionPixelSize(res)
        }
        return 0
    }

    override fun inflateBinding(): DocumentsBinding {
        return DocumentsBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or one for another request code, leaves the list as it is.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            documentsViewModel.refresh(true)
        }
    }

    override fun onStart() {
        super.onStart()
        subscribeToViewModel()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    /**
     * Injection must run before retrofit and loginManager are read below. The cast requires the
     * application to be App.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context?.applicationContext as App).baseComponent.inject(this)

        val carId: String = arguments?.getString("car_id") ?: ""

        val service: MaintenanceService = retrofit.create(MaintenanceService::class.java)
        val maintenanceFactory = DocumentViewModelFactory(service, loginManager, carId, this)
        // The factory is used only when no DocumentViewModel already exists for this fragment.
        // Otherwise the existing instance is returned, and it is handed this fragment in place of
        // the one it was built with (a rotation recreates the fragment).
        documentsViewModel = ViewModelProvider(this, maintenanceFactory)[DocumentViewModel::class.java]
        documentsViewModel.view = this

        setupViews()
    }

    /**
     * Opens the editor for an existing document, passing its id and flags, under the same request
     * code as adding.
     */
    override fun onSettingChanged(id: String, isDone: Boolean, isFromApi: Boolean) {
        MaintenanceAddActivity.start(this, MaintenanceAddActivity.getTypeDocument(), isDone, id, requestCode, isFromApi)
    }
}
