/*
 * Backs a car maintenance detail screen: it loads one car's details once, turns them into list
 * rows (a top card, then a specification section) and shows the car's position on a Google map. It
 * also lets the user attach a photo from the camera or the gallery, which is straightened, shrunk
 * and uploaded. Results flow out through BehaviorSubject streams, so late subscribers get the last
 * value. The marker is placed only after both the loaded response and the map's loaded callback
 * have arrived, in either order. Permission requests and activity results come back through
 * onRequestPermissionsResult and onActivityResult, which resume the step that was waiting.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.viewmodel

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.google.android.gms.maps.model.LatLng
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model.CarTopData
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model.Location
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model.MaintenanceDetailCarResponse
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model.SendFileResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ApiErrorHandler
import unnamed.BaseListItem
import com.google.android.gms.maps.CameraUpdateFactory
import unnamed.CarTopItem
import unnamed.CarViewInterface
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import unnamed.CarMaintenanceDetailUseCase
import unnamed.HeaderItem
import unnamed.ListUtils
import unnamed.MaintenanceFormFactory
import unnamed.MaintenanceService
import com.google.android.gms.maps.OnMapReadyCallback
import unnamed.IconGenerator
import io.reactivex.schedulers.Schedulers
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.ApiCallHandler
import unnamed.SpecificationItem
import io.reactivex.Observable
import unnamed.SendFileUseCase
import unnamed.UriFileResolver
import unnamed.UseCase
import io.reactivex.subjects.BehaviorSubject
import android.media.ExifInterface
import io.reactivex.disposables.CompositeDisposable
import unnamed.parseDoubleSafe
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The view interface does all Android-side work here: permission checks, the files directory, URI
 * creation, cursor queries, toasts and starting activities.
 */
class CarViewModel(
    private val maintenanceService: MaintenanceService,
    private val loginManager: LoginManager,
    private val carId: String,
    var markerIconGenerator: IconGenerator,
    var viewInterface: CarViewInterface,
    var apiErrorHandler: ApiErrorHandler
) : ViewModel() {

    /**
     * Shared singleton that runs the detail and upload use cases and reports back through
     * UseCaseCallback.
     */
    private val requestManager = UseCaseHandler.getInstance()
    /**
     * Set only by a successful loadCarDetails call, and null until then. While it is null,
     * placeMarker and publishCarLocation do nothing.
     */
    private var response: MaintenanceDetailCarResponse? = null

    /**
     * Holds the temp file handed to the camera app as its output target, so handleCameraResult can
     * find the picture after the camera activity returns.
     */
    private var photoFile: File? = null

    /**
     * Fed by loadCarDetails with each non-null response. It drives both the row building and the
     * marker placement set up in init.
     */
    private val mapReadySubject: BehaviorSubject<MaintenanceDetailCarResponse> = BehaviorSubject.create()
    /**
     * Emits once the map reports it has finished loading, and is paired with mapReadySubject so
     * the marker waits for both.
     */
    private val mapCameraSubject = BehaviorSubject.create<Any>()
    private var map: GoogleMap? = null
    /**
     * Holds the last built rows. loadCarDetails treats a value here as proof that the details are
     * already loaded.
     */
    private val specificationsSubject = BehaviorSubject.create<List<BaseListItem>>()
    fun getSpecificationsStream(): Observable<List<BaseListItem>> {
        return specificationsSubject
    }

    private val disposables = CompositeDisposable()

    init {
        // Rows are built on the IO scheduler, and the finished list is published on the main
        // thread for the UI.
        disposables.add(
            mapReadySubject
                .observeOn(Schedulers.io())
                .map { buildRows(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                specificationsSubject.onNext(it)
            })
        // combineLatest emits only after each source has emitted at least once, so
        // onCarStateChanged runs whichever arrives last: the response or the map load.
        disposables.add(
            Observable.combineLatest(mapReadySubject, mapCameraSubject) { _, _ ->
                true
            }.subscribe { onCarStateChanged() }
        )
    }

    /**
     * The top card always comes first; any specification rows, with their header, follow it.
     */
    fun buildRows(response: MaintenanceDetailCarResponse): kotlin.collections.List<BaseListItem> {
        val rows = kotlin.collections.mutableListOf<BaseListItem>()
        rows.add(toCarTopData(response))
        rows.addAll(buildSpecifications(response))
        return rows
    }

    /**
     * Asks for READ_MEDIA_IMAGES on API 33 and above, otherwise WRITE_EXTERNAL_STORAGE. It returns
     * true only when the permission is already held.
     */
    fun checkStoragePermission() =
        ensurePermissions(ListUtils.listOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        ), STORAGE_REQUEST)

    /**
     * Returns true when every permission is held. Otherwise it starts a request under requestCode
     * and returns false, so the caller stops and the flow resumes in onRequestPermissionsResult.
     * Any exception from the view is treated as granted.
     */
    private fun ensurePermissions(list: kotlin.collections.List<String>, requestCode: Int): Boolean {
        try {
            return if (!viewInterface.hasPermissions(list)) {
                viewInterface.requestPermissions(list.toTypedArray(), requestCode)
                false
            } else {
                true
            }
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * The camera flow needs both the media permission and CAMERA, and reports back under
     * CAMERA_REQUEST.
     */
    fun ensureCameraPermissions() = ensurePermissions(
        ListUtils.listOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            },
            Manifest.permission.CAMERA
        ), CAMERA_REQUEST
    )

    /**
     * Copies address, state, coordinates and car fields from the response into one top-card item.
     * Every read is null-safe, so a response without data still yields a card.
     */
    private fun toCarTopData(response: MaintenanceDetailCarResponse): BaseListItem {
        return CarTopItem(CarTopData().apply {
            address = response.data?.location?.address
            carNumber = response.data?.car?.number
            state = response.data?.location?.state?.value
            stateChange = response.data?.location?.state?.lastChecked
            tz = loginManager.timeZone
            lat = response.data?.location?.lat
            lng = response.data?.location?.lng
            title = response.data?.car?.number + " " + response.data?.car?.makeModel
            // Each pair is a translated label with its value, for example the driver label with
            // the driver.
            driverData = Pair(response.data?.translations?.driver, response.data?.car?.driver)
            fuelData = Pair(response.data?.translations?.currentFuel, response.data?.car?.currentFuel)
        })
    }


    /**
     * Files go in the view's files directory. createTempFile adds a unique part between the prefix
     * and ".jpg", so two shots in the same second don't clash.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // 日付を使用して画像ファイルを作成する
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = viewInterface.getFilesDirectory()
        val image = File.createTempFile(
            imageFileName, /* 接頭部 */
            ".jpg", /* 接尾部 */
            storageDir /* フォルダ */
        )

        return image
    }

    /**
     * Each field becomes a row only when it is not null or blank, in a fixed order from mileage to
     * registration certificate number.
     */
    private fun buildSpecifications(response: MaintenanceDetailCarResponse): MutableList<BaseListItem> {
        val specifications = mutableListOf<BaseListItem>()
        val mileage = response.data?.car?.mileage
        if (!mileage.isNullOrBlank()) {
            specifications.add(
                SpecificationItem(
                    mileage,
                    response.data?.translations?.mileage
                )
            )
        }
        val engineHours = response.data?.car?.engineHours
        if (!engineHours.isNullOrBlank()) {
            specifications.add(
                SpecificationItem(
                    engineHours,
                    response.data?.translations?.engineHours
                )
            )
        }
        val makeModel = response.data?.car?.makeModel
        if (!makeModel.isNullOrBlank()) {
            specifications.add(
                SpecificationItem(
                    makeModel,
                    response.data?.translations?.makeModel
                )
            )
        }
        // Year is only checked for null, not for blank, and is turned into text with toString.
        response.data?.car?.year?.let {
            specifications.add(
                SpecificationItem(
                    it.toString(),
                    response.data?.translations?.year
                )
            )
        }
        val power = response.data?.car?.power
        if (!power.isNullOrBlank()) {
            specifications.add(
                SpecificationItem(
                    power,
                    response.data?.translations?.power
                )
            )
        }
        val cubicCapacity = response.data?.car?.cubicCapacity
        if (!cubicCapacity.isNullOrBlank()) {
            specifications.add(
                SpecificationItem(
                    cubicCapacity,
                    response.data?.translations?.cubicCapacity
                )
            )
        }
        val weight = response.data?.car?.weight
        if (!weight.isNullOrBlank()) {
            specifications.add(
                SpecificationItem(
                    weight,
                    response.data?.translations?.weight
                )
            )
        }
        val emissionClass = response.data?.car?.emissionClass
        if (!emissionClass.isNullOrBlank()) {
            specifications.add(
                SpecificationItem(
                    emissionClass,
                    response.data?.translations?.emissionClass
                )
            )
        }
        val co2Emissions = response.data?.car?.co2Emissions
        if (!co2Emissions.isNullOrBlank()) {
            specifications.add(
                SpecificationItem(
                    co2Emissions,
                    response.data?.translations?.co2Emissions
                )
            )
        }
        val vin = response.data?.car?.vin
        if (!vin.isNullOrBlank()) {
            specifications.add(
                SpecificationItem(
                    vin,
                    response.data?.translations?.vin
                )
            )
        }
        val regCertNo = response.data?.car?.regCertNo
        if (!regCertNo.isNullOrBlank()) {
            specifications.add(
                SpecificationItem(
                    regCertNo,
                    response.data?.translations?.regCertNo
                )
            )
        }

        // The header goes in only when at least one row exists. A car with no specification data
        // therefore gets no section at all.
        if (specifications.isNotEmpty()) {
            specifications.add(0, HeaderItem(R.string.specification))
        }
        return specifications
    }

    /**
     * Emits true when a detail request starts and false when it succeeds or fails.
     */
    fun getLoadingStream(): Observable<Any> {
        return loadingSubject
    }

    /**
     * Carries the car image source: the loaded image value, or an empty string when there is none.
     * After each successful upload it carries the returned src.
     */
    private val imageSubject = BehaviorSubject.create<Any>()
    private val loadingSubject = BehaviorSubject.create<Any>()

    fun getImageStream(): Observable<Any> {
        return imageSubject
    }

    fun getMapReadyCallback(): OnMapReadyCallback {
        return OnMapReadyCallback { googleMap ->
            onMapReady(googleMap)
        }
    }

    /**
     * Storing the map alone doesn't trigger placement; the signal waits for the map's loaded
     * callback.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.setOnMapLoadedCallback(::notifyMapReady)
    }

    private fun notifyMapReady() {
        mapCameraSubject.onNext(Any())
    }

    /**
     * Cancelled or failed results are ignored. Otherwise the request code picks the camera or the
     * gallery handler.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                IMAGE_CAPTURE -> {
                    handleCameraResult()
                }
                PICK_IMAGE_REQUEST -> {
                    handleGalleryResult(data)
                }
            }
        }
    }

    /**
     * When permission is missing, the request is made and this returns. On a grant,
     * onRequestPermissionsResult calls it again. The picker is started only if some activity can
     * handle the intent.
     */
    fun pickImageFromGallery() {
        if (!checkStoragePermission()) {
            return
        }

        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/bmp|image/gif|image/jpeg|image/pjpeg|image/png|image/tiff|image/x-tiff"
        if (viewInterface.resolveActivity(intent) != null) {
            viewInterface.startActivityForResult(
                intent,
                PICK_IMAGE_REQUEST
            )
        }
    }

    private fun onCarStateChanged() {
        placeMarker()
    }

    /**
     * Opens the event map only when a location exists. The car number falls back to an empty
     * string.
     */
    fun publishCarLocation() {
        val number = response?.data?.car?.number ?: ""
        response?.data?.location?.let {
            val iconRes = MaintenanceFormFactory.getVehicleIconRes(response?.data?.location?.icon)
            viewInterface.openEventMap(CarLocationData(carId, number, it, iconRes))
        }
    }

    /**
     * A grant resumes the action that asked for it, and a denial shows a toast instead. Unknown
     * request codes are ignored.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            CAMERA_REQUEST ->
                if (allGranted(grantResults)) {
                    takePicture()
                } else {
                    viewInterface.showToast(R.string.error_camera_no_permission)
                }
            STORAGE_REQUEST ->
                if (allGranted(grantResults)) {
                    pickImageFromGallery()
                } else {
                    viewInterface.showToast(R.string.error_image_add_no_permission)
                }
        }
    }

    fun takePicture() {
        if (ensureCameraPermissions()) {
            dispatchTakePicture()
        }
    }

    /**
     * An empty result array has no failing entry, so it counts as all granted.
     */
    private fun allGranted(grantResults: IntArray): Boolean {
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Gives up quietly if no camera app resolves or the temp file can't be created. The file is
     * stored before launching so the result handler can read it.
     */
    fun dispatchTakePicture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // このインテントを処理できる画像キャプチャアプリがあることを確認します
        viewInterface.resolveActivity(takePictureIntent) ?: return
        // 写真ファイルを作成するための変数
        val photoFile: File? = try {
            createImageFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
        photoFile?.also {
            takePictureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                getUriForFile(it)
            )
            this.photoFile = it
            if (viewInterface.resolveActivity(takePictureIntent) != null) {
                viewInterface.startActivityForResult(takePictureIntent,
                    IMAGE_CAPTURE
                )
            }
        }
    }

    fun getUriForFile(it: File): Uri = viewInterface.getUriForFile2(it)

    /**
     * Needs both lat and lng. It adds a marker whose icon comes from the car number, the location
     * and the vehicle icon resource, then centres the camera on it at zoom 8. Nothing is drawn
     * before onMapReady has stored the map.
     */
    fun placeMarker() {
        response?.data?.location?.run {
            if (lat != null && lng != null) {
                val latLng = LatLng(lat!!.parseDoubleSafe(), lng!!.parseDoubleSafe())
                val carNr = response?.data?.car?.number ?: ""
                response?.data?.location?.run {
                    val iconRes = MaintenanceFormFactory.getVehicleIconRes(response?.data?.location?.icon)
                    map?.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .icon(markerIconGenerator.createLocationMarkerIcon(carNr, this, iconRes))
                    )
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8f))
                }
            }
        }
    }

    /**
     * Builds a multipart part named "file". A gallery pick passes its original URI; a camera shot
     * uses a URI made from the file. If no part can be made, nothing is sent. A successful upload
     * emits the returned src only when it is not blank, and errors go to apiErrorHandler.
     */
    private fun uploadImage(uploadImg: File, originalUri: Uri? = null) {
        viewInterface.createFilePart(
            "file",
            originalUri ?: getUriForFile(uploadImg),
            uploadImg
        )?.let { body ->
            requestManager.execute(
                SendFileUseCase(maintenanceService),
                SendFileUseCase.SendFileRequestValues(
                    loginManager.getKey(),
                    carId,
                    body
                ), object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                    override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                        (response.value as SendFileResponse).src?.let {
                            if (it.isNotBlank()) {
                                (response.value as SendFileResponse).src?.let { src ->
                                    imageSubject.onNext(src)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable?) {
                        apiErrorHandler.handleError(e)
                    }
                }
            )
        }
    }

    /**
     * Skips the request once rows exist, so calling it again while this ViewModel is alive doesn't
     * reload.
     */
    fun loadCarDetails() {
        if (specificationsSubject.hasValue()) {
            return
        }
        val loading = true
        loadingSubject.onNext(loading)
        requestManager.execute(
            CarMaintenanceDetailUseCase(maintenanceService),
            CarMaintenanceDetailUseCase.CarDetailRequestValues(
                loginManager.getKey(),
                carId,
                loginManager.getUserLanguage()
            ), object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                    // After a null response, or after an error, no rows are built, so the next
                    // call tries again.
                    this@CarViewModel.response = response.value as MaintenanceDetailCarResponse?
                    loadingSubject.onNext(false)

                    (this@CarViewModel.response?.data?.image?.value ?: "").run {
                        imageSubject.onNext(this)
                    }

                    // Publishing here sets off row building, and once the map has loaded, marker
                    // placement.
                    this@CarViewModel.response?.let {
                        mapReadySubject.onNext(it)
                    }
                }

                override fun onError(e: Throwable?) {
                    loadingSubject.onNext(false)
                }
            }
        )
    }

    /**
     * A null intent ends the flow. On Android 10 and above, the path comes from UriFileResolver,
     * and requireNotNull throws if it can't resolve one.
     */
    fun handleGalleryResult(data: Intent?) {
        val selectedImage = (data ?: return).data
        val uploadImg =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10+
        File(requireNotNull(UriFileResolver.resolveFilePath(selectedImage!!))) } else {
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            // On older versions the path is read from the DATA column. A missing cursor, no rows,
            // a missing column or a null value each end the flow silently.
            val cursor = viewInterface
                .queryImage(selectedImage, filePathColumn, null, null, null)
                ?: return
            val picturePath = try {
                if (!cursor.moveToFirst()) return
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                if (columnIndex < 0) return
                cursor.getString(columnIndex) ?: return
            } finally {
                // Runs on every path out of the try, including the early returns, so the cursor is
                // always closed.
                cursor.close()
            }
            File(picturePath)
        }
        // A path that doesn't point to an existing local file shows a toast and stops without
        // uploading.
        if (uploadImg.exists()) {
            val toUpload = prepareImage(uploadImg)
            uploadImage(toUpload, selectedImage)
        } else {
            viewInterface.showToast(R.string.error_file_on_cloud)
        }
    }

    /**
     * Uses the file stored by dispatchTakePicture; if none is stored, nothing happens.
     */
    fun handleCameraResult() {
        photoFile?.run {
            val toUpload = prepareImage(this)
            uploadImage(toUpload)
        }
    }

    /**
     * Serializable so it can be passed to the event map screen; id is stored but has no getter.
     */
    class CarLocationData(
        private val id: String,
        private val nr: String,
        private val locationObj: Location,
        private val iconRes: Int?
    ) : Serializable {

        fun getIconRes(): Int? {
            return iconRes
        }

        fun getLocationObj(): Location {
            return locationObj
        }

        fun getNr(): String {
            return nr
        }
    }

    /**
     * Activity result codes and permission request codes are matched in separate handlers, so each
     * set only needs to be unique within itself.
     */
    companion object {
        private const val IMAGE_CAPTURE = 1001
        private const val PICK_IMAGE_REQUEST = 1002
        private const val CAMERA_REQUEST = 102
        private const val STORAGE_REQUEST = 103
    }

    /**
     * Disposing stops the two subscriptions made in init once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * If the file can't be decoded, the original is returned untouched. Otherwise the image is
     * turned upright and shrunk if needed, then rewritten as a JPEG at quality 100 in a new temp
     * file. If the write fails, the original file is returned.
     */
    private fun prepareImage(file: File): File {
        var scaledFile = file
        var bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file

        val exif = ExifInterface(file.absolutePath)
        // EXIF orientation values
        when (exif.getAttributeInt("Orientation", 0)) {
            2 -> bitmap = flipBitmap(bitmap, true, false)
            3 -> bitmap = rotateBitmap(bitmap, 180f)
            4 -> bitmap = flipBitmap(bitmap, false, true)
            5 -> bitmap = flipBitmap(bitmap, true, false)
            6 -> bitmap = rotateBitmap(bitmap, 90f)
            7 -> bitmap = flipBitmap(bitmap, true, true)
            8 -> bitmap = rotateBitmap(bitmap, 270f)
        }

        val width = bitmap.width
        val height = bitmap.height
        // Scaling runs after the rotation, so it sees the upright size. A 4000x3000 bitmap has a
        // ratio of 1.333 and becomes 2048x1536. A 3000x4000 one has a ratio of 0.75 and also
        // becomes 1536x2048.
        if (width > 2048 || height > 2048) {
            val aspectRatio = width.toFloat() / height.toFloat()
            val newW: Int
            val newH: Int
            if (width > height) {
                newW = 2048
                newH = (newW / aspectRatio).toInt()
            } else {
                newH = 2048
                newW = (newH * aspectRatio).toInt()
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, newW, newH, true)
        }

        val tempFile = File.createTempFile("maintenance_scaled", ".jpg", viewInterface.getFilesDirectory())
        //Convert bitmap to byte array
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapData = bos.toByteArray()

        //write the bytes in file
        try {
            val fos = FileOutputStream(tempFile)
            fos.write(bitmapData)
            fos.flush()
            fos.close()
            scaledFile = tempFile
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return scaledFile
    }

    /**
     * Rotating by 90 or 270 degrees swaps width and height in the new bitmap; filtering smooths
     * the result.
     */
    private fun rotateBitmap(bitmap: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height,
            matrix, true
        )
    }

    /**
     * A scale of -1 about the centre mirrors the image in place. Setting both flags gives the same
     * picture as a 180 degree rotation.
     */
    private fun flipBitmap(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.setScale(
            if (horizontal) -1f else 1f, if (vertical) -1f else 1f,
            bitmap.width / 2f, bitmap.height / 2f
        )
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height,
            matrix, true
        )
    }
}
