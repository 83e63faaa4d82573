/*
 * Shows one car's detail screen: a map, a photo header and a bottom-sheet list of specification
 * items, all driven by a CarViewModel that is built in onViewCreated with this fragment as its
 * view interface. The view model calls back into the fragment for platform work such as content
 * queries, file URIs, multipart parts, permission checks, toasts and opening the event map, and
 * the fragment forwards activity and permission results to it. Streams are subscribed in onStart
 * and cleared in onStop, and because onViewCreated runs first, the view model already exists by
 * then whenever context and arguments were present. imageUrl keeps the last URL given to loadImage
 * and is what the top separator opens full screen.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car

import android.content.ComponentName
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.event_map.EventMapActivity
import com.lanmenia.app.ui.image.ImageActivity
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.viewmodel.CarViewModel
import com.lanmenia.app.utils.AppUpdater

import java.io.File

import javax.inject.Inject

import unnamed.ApiErrorHandler
import unnamed.BaseListItem
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import unnamed.CarDetailAdapter
import unnamed.CarViewInterface
import unnamed.CarViewModelFactory
import retrofit2.Retrofit
import unnamed.IconGenerator
import unnamed.ImageSourceDialog
import unnamed.Logger
import unnamed.MaintenanceService
import unnamed.MdetailCarBinding
import okhttp3.MultipartBody
import unnamed.OnItemClickListener
import unnamed.PermissionChecker
import unnamed.RequestBodyFactory
import unnamed.ResultListener
import unnamed.StringResources
import unnamed.TemperatureDataView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class MDetailCarFragment : BaseFragment<MdetailCarBinding>(),
    CarViewInterface, TemperatureDataView {

    /**
     * Ignores every row click; idListener hands it to the adapter, so taps on list rows do
     * nothing.
     */
    class EmptyIdListener : OnItemClickListener {
        override fun onItemClick(id: String) {
            //do nothing
        }
    }

    companion object {
        /**
         * Stores carId under the "carId" key, which is the key onViewCreated reads back when
         * building the view model factory.
         */
        fun newInstance(carId: String): Fragment {
            val fragment = MDetailCarFragment()
            val args = Bundle().apply {
                putString("carId", carId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These three fields are filled by baseComponent.inject in onViewCreated, so reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appUpdater: AppUpdater

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Stays null when context or arguments were missing, and every use goes through a safe call,
     * so the screen then loads nothing and the map is never started.
     */
    private var viewModel: CarViewModel? = null

    var adapter: CarDetailAdapter? = null

    private val disposables = CompositeDisposable()

    /**
     * Lazy, so context is read on first use in onViewCreated rather than at construction, when the
     * fragment has no context yet; the fragment is passed twice as its callback interfaces.
     */
    private val apiErrorHandler: ApiErrorHandler by lazy {
        ApiErrorHandler(context, this, this)
    }

    /**
     * Maps the source picked in ImageSourceDialog to a gallery pick or a camera capture on the
     * view model; any other value is ignored.
     */
    private val carActionListener = object : ResultListener {
        override fun onResult(source: Int) {
            if (source == ImageSourceDialog.gallerySource) {
                viewModel?.pickImageFromGallery()
            } else if (source == ImageSourceDialog.cameraSource) {
                viewModel?.takePicture()
            }
        }
    }
    /**
     * Starts as an empty string and is overwritten by every loadImage call, including with null.
     */
    private var imageUrl: String? = ""

    val idListener: OnItemClickListener = EmptyIdListener()

    override fun inflateBinding(): MdetailCarBinding = MdetailCarBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context?.applicationContext as App).baseComponent.inject(this)

        setupBottomSheet()
        setupRecyclerView()
        setClickListeners()
        // The view model is only created when both context and arguments exist, and a missing
        // carId becomes an empty string. One retained from before a rotation is handed this
        // fragment, its context and error handler in place of the old ones.
        context?.let ctx@{ ctx ->
            arguments?.let {
                val iconGenerator = IconGenerator(ctx)
                viewModel = ViewModelProvider(
                    this,
                    CarViewModelFactory(
                        retrofit.create(MaintenanceService::class.java),
                        loginManager,
                        it.getString("carId") ?: "",
                        iconGenerator,
                        this,
                        apiErrorHandler
                    )
                ).get(CarViewModel::class.java).apply {
                    markerIconGenerator = iconGenerator
                    viewInterface = this@MDetailCarFragment
                    apiErrorHandler = this@MDetailCarFragment.apiErrorHandler
                }
            }
        }
        attachMapFragment()
    }

    private fun attachMapFragment() {
        val viewModel = viewModel ?: return
        viewModel.getMapReadyCallback().let {
            // The child layout must hold a SupportMapFragment under R.id.map, or this cast throws.
            val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(it)
        }
    }

    private fun setClickListeners() {
        binding.thirdPanel.setOnClickListener { showPhotoPicker() }
        binding.moreButton.setOnClickListener { showPhotoPicker() }
        binding.bottomSeparator.setOnClickListener {
            viewModel?.publishCarLocation()
        }

        binding.topSeparator.setOnClickListener {
            // The separator is only made visible after a successful load, and this drawable check
            // together with the null check on imageUrl guards the other cases.
            if (binding.ivCarImage.drawable != null) {
                activity?.let ctx@{ hostActivity ->
                    imageUrl?.let {
                        ImageActivity.start(hostActivity, it, binding.ivCarImage)
                    }
                }
            }
        }
    }

    /**
     * Called through ApiErrorHandler: denied access closes the host activity, while a failed
     * authentication forces a logout.
     */
    override fun onApiAccessDenied() {
        activity?.finish()
    }

    override fun onAuthFailed() {
        (activity as BaseActivity).forceLogout()
    }

    override fun onStart() {
        super.onStart()
        // Each start adds three new subscriptions and reloads the car details, so returning to the
        // screen refreshes it.
        subscribeToViewModel()
    }

    override fun onStop() {
        super.onStop()
        // clear, not dispose, leaves the CompositeDisposable usable, so the next onStart can add
        // subscriptions to it again.
        disposables.clear()
    }

    fun setupBottomSheet() {
        binding.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself on the first layout pass, so the peek height is computed only
                // once, from the first measured coordinator height.
                binding.coordinatorLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                context?.let {
                    // A 1920 px coordinator with R.dimen.dp_180 resolving to 540 px passes 1380 to
                    // setPeekHeight.
                    val height = binding.coordinatorLayout.height - it.resources.getDimensionPixelSize(R.dimen.dp_180)
                    // routeList must sit inside a CoordinatorLayout with a BottomSheetBehavior, or
                    // BottomSheetBehavior.from throws IllegalArgumentException.
                    BottomSheetBehavior.from(binding.routeList).setPeekHeight(height)
                }
            }
        })
    }

    fun setupRecyclerView() {
        context?.let ctx@{ ctx ->
            adapter = CarDetailAdapter(ctx, idListener)
            binding.routeList.setHasFixedSize(true)
            binding.routeList.layoutManager = LinearLayoutManager(ctx)
            binding.routeList.adapter = adapter
        }
    }

    override fun openEventMap(carLocation: CarViewModel.CarLocationData) {
        activity?.let { hostActivity ->
            EventMapActivity.startCarData(hostActivity, carLocation)
        }
    }

    override fun resolveActivity(intent: Intent): ComponentName? {
        // The Elvis return gives null when the fragment is detached, the same result as when no
        // activity can handle the intent.
        return intent.resolveActivity(context?.packageManager ?: return null)
    }

    override fun hasPermissions(perms: List<String>): Boolean {
        // Reports false when there is no context, so the caller treats the permissions as not
        // granted.
        return PermissionChecker.areAllPermissionsGranted(perms, context ?: return false)
    }

    private fun submitList(data: List<BaseListItem>) {
        adapter?.setItems(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded unchanged; the view model decides by requestCode whether the result belongs to
        // its gallery or camera flow.
        viewModel?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel?.onRequestPermissionsResult(requestCode, grantResults)
    }

    fun subscribeToViewModel() {
        viewModel?.let {
            // specificationsStream feeds the list, imageStream feeds loadImage and loadingStream
            // feeds setLoading.
            disposables.add(it.getSpecificationsStream().observeOn(AndroidSchedulers.mainThread()).subscribe { cars ->
                submitList(cars)
            })
            disposables.add(it.getImageStream().observeOn(AndroidSchedulers.mainThread()).subscribe { url ->
                loadImage(url as String?)
            })
            disposables.add(it.getLoadingStream().observeOn(AndroidSchedulers.mainThread()).subscribe { show ->
                setLoading(show as Boolean?)
            })
            it.loadCarDetails()
        }
    }

    fun loadImage(url: String?) {
        imageUrl = url
        // A null or blank URL shows the empty-photo state: the picker panel is visible, the image
        // is cleared to transparent and the header gets the light background.
        if (url.isNullOrBlank()) {
            binding.moreButton.visibility = View.GONE
            binding.topSeparator.visibility = View.GONE
            binding.ivCarImage.setImageResource(android.R.color.transparent)
            binding.thirdPanel.visibility = View.VISIBLE
            binding.firstPanel.setBackgroundResource(R.color.white_maintenance)
        } else {
            Logger.logD("glide load $url")
            // requireContext throws if the fragment is detached, but subscriptions are cleared in
            // onStop, so emissions normally arrive while attached.
            Glide.with(requireContext())
                .load(url).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirst: Boolean): Boolean {
                        Logger.logD("glide exception")
                        binding.moreButton.visibility = View.GONE
                        binding.topSeparator.visibility = View.GONE
                        binding.ivCarImage.setImageResource(android.R.color.transparent)
                        binding.thirdPanel.visibility = View.VISIBLE
                        binding.firstPanel.setBackgroundResource(R.color.white_maintenance)
                        // Returning false lets Glide go on with its default failure handling on
                        // the target, after the header has been switched to the empty-photo state.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirst: Boolean): Boolean {
                        Logger.logD("glide resource ready")
                        binding.moreButton.visibility = View.VISIBLE
                        binding.topSeparator.visibility = View.VISIBLE
                        binding.thirdPanel.visibility = View.GONE
                        binding.firstPanel.setBackgroundResource(R.color.main_dark_gray)
                        // Returning false lets Glide set the loaded drawable into ivCarImage
                        // itself, while this callback shows the more button and separator and
                        // hides the picker panel.
                        return false
                    }
                })
                .into(binding.ivCarImage)
        }
    }

    override fun queryImage(
        selectedImage: Uri?,
        filePathColumn: Array<String>,
        selection: String?,
        selectionArgs: Array<String>?,
        order: String?
    ): Cursor? {
        // selectedImage must be non-null or the !! throws; with no context the whole query yields
        // null.
        return context?.contentResolver?.query(
            selectedImage!!,
            filePathColumn,
            selection, selectionArgs, order
        )
    }

    override fun createFilePart(
        partName: String,
        fileUri: Uri,
        file: File
    ): MultipartBody.Part? {
        // Yields null when the fragment is detached, so no part is built without a context.
        return RequestBodyFactory.createPart(partName, fileUri, context ?: return null, file)
    }

    override fun showToast(messageRes: Int) {
        context?.let {
            // The message is resolved through StringResources rather than the context, and nothing
            // is shown when the fragment is detached.
            Toast.makeText(it, StringResources.getString(messageRes), Toast.LENGTH_LONG).show()
        }
    }

    override fun getFilesDirectory(): File? {
        return context?.filesDir
    }

    override fun getUriForFile2(file: File): Uri {
        return context?.let ctx@{ ctx ->
            FileProvider.getUriForFile(ctx, ctx.applicationContext.packageName + ".provider", file)
        } ?: Uri.EMPTY
    }

    fun showPhotoPicker() {
        context?.let ctx@{ ctx ->
            ImageSourceDialog(ctx, carActionListener).show()
        }
    }

    fun setLoading(loading: Boolean?) {
        // Only an explicit true shows the spinner; false and null both hide it.
        if (loading == true) {
            binding.header.loadingView.visibility = View.VISIBLE
        } else {
            binding.header.loadingView.visibility = View.GONE
        }
    }
}
