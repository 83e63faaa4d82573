/*
 * Robolectric tests of the maintenance area, run against a local HTTP server that is started
 * before each test and stopped after it. Some tests build the fleet, document, add-form and car
 * view models directly, using a Retrofit service and a LoginManager that start() logs in over a
 * raw RPC call. Others launch the real App through StartRoutes, open the MAINTENANCE tab and click
 * through the fleet list, car detail and add form. The fields menu and add are set by openTab and
 * addFormRows, and later steps read them, so those helpers must run first in any test that uses
 * them.
 */
package com.lanmenia.app.ui.maintenance

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.StartRoutes.texts
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.database.AppRoomDatabase
import com.lanmenia.app.ui.maintenance.maintenance_add.MaintenanceAddActivity
import com.lanmenia.app.ui.maintenance.maintenance_add.dialog.CarChooseDialog
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import com.lanmenia.app.ui.maintenance.maintenance_add.viewmodel.MaintenanceAddViewModel
import com.lanmenia.app.ui.maintenance.maintenance_container.MaintenanceFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.FleetFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.ServicesFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.DocumentsFragment
import androidx.fragment.app.Fragment
import com.lanmenia.app.ui.maintenance.maintenance_detail.MaintenanceDetailActivity
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.MDetailCarFragment
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.viewmodel.DocumentViewModel
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.viewmodel.FleetViewModel
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.viewmodel.CarViewModel
import java.io.File
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.Server
import unnamed.ApiErrorHandler
import unnamed.CarTopItem
import unnamed.CarViewInterface
import unnamed.DocumentListItem
import unnamed.FleetListItem
import unnamed.HeaderItem
import unnamed.IconGenerator
import unnamed.MaintenanceAddView
import unnamed.MaintenanceFileController
import unnamed.MaintenanceService
import unnamed.NavigationMenu
import unnamed.NetworkModule
import unnamed.RequestBodyFactory
import unnamed.SettingsCallback
import unnamed.SpecificationItem
import unnamed.TemperatureDataView

/** The maintenance tab, the add/edit form and the car detail, through their view models, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaintenanceJobsTest {
    /**
     * Application context from Robolectric, shared by LoginManager, the file controllers, upload
     * parts and cache or files paths.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The four lateinit fields below are set in start() before every test, but only the tests that
     * build view models directly use them.
     */
    private lateinit var retrofit: retrofit2.Retrofit
    private lateinit var service: MaintenanceService
    private lateinit var loginManager: LoginManager
    private lateinit var errors: ApiErrorHandler

    /** LoginManager only touches its database on logout. */
    private class NoDatabase : AppRoomDatabase() {
        /**
         * Each DAO getter throws, so an unexpected database access fails the test loudly instead
         * of touching real storage.
         */
        override val messageDao get() = error("unused")
        override val localisationDao get() = error("unused")
        override val territoriesObjectDao get() = error("unused")
        override val carsDao get() = error("unused")
        override fun createOpenHelper(config: DatabaseConfiguration) = error("unused")
        /**
         * Unlike the other members, this returns a real tracker, given no tables, so it does not
         * throw.
         */
        override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap())
        override fun clearAllTables() {}
    }

    /**
     * Its registry is never moved from its initial state, so anything observing through this owner
     * stays inactive; it is handed to ApiErrorHandler and to MaintenanceFileController.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry(this)
    }

    /** Records what the add view model asks of its screen. */
    private inner class AddView : MaintenanceAddView {
        /**
         * Ordered log of screen callbacks; the licence test waits on entries here and counts
         * "saved" twice to tell the second save from the first.
         */
        val calls = mutableListOf<String>()
        override fun showCompletionDialog() { calls += "completion" }
        override fun closeScreen() {}
        override fun provideFragmentManager() = error("unused")
        override fun onReloadRequested() {}
        override fun onItemSaved() { calls += "saved" }
        override fun onValidationError() { calls += "invalid" }
        override fun onItemRemoved() { calls += "removed" }
        override fun confirmDelete() { calls += "confirmDelete" }
        override fun confirmMarkUndone() {}
        /**
         * The one member that does real work: it builds a multipart part from the picked file with
         * the test context, so the attachment is actually uploaded on save.
         */
        override fun buildUploadPart(partName: String, fileUri: Uri, file: File) = RequestBodyFactory.createPart(partName, fileUri, context, file)
        override fun reloadData() {}
        override fun startActivityForResult(intent: Intent, requestCode: Int) {}
        override fun requestPermissions(permissions: Array<String>, requestCode: Int) {}
    }

    @Before
    fun start() {
        // Every URL below reads the listening port back with Server.port() rather than assuming
        // one.
        Server.start(0)
        // Lowercase hex MD5 of the password; padStart restores leading zeros that
        // BigInteger.toString drops, e.g. a digest starting with byte 0x0a would otherwise give 31
        // characters instead of 32.
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("anna123".toByteArray())).toString(16).padStart(32, '0')
        // Logs in with a plain HTTP POST outside Retrofit, so a session key exists before any view
        // model is built.
        val c = URL("http://127.0.0.1:${Server.port()}/rpc/app/?m=Users__Login").openConnection() as HttpURLConnection
        c.doOutput = true
        // The body is a JSON array holding one call: the method name, the credentials with the
        // hashed password, and an empty object.
        c.outputStream.use { it.write("""[["Users__Login",{"_t":1233,"email":"anna@example.com","passMd5":"$md5"},{}]]""".toByteArray()) }
        loginManager = LoginManager(context, NoDatabase())
        // Takes the first "key":"…" run of word characters from the response; the !! fails setup
        // if the login gave no key. The key goes into the LoginManager that the view-model tests
        // pass on.
        loginManager.setKey(Regex("\"key\":\"(\\w+)\"").find(c.inputStream.reader().readText())!!.groupValues[1])
        val network = NetworkModule()
        // The base URL ends in a slash, as Retrofit requires, and points at the local server.
        retrofit = network.createRetrofit(network.createOkHttpClient(), "http://127.0.0.1:${Server.port()}/")
        service = retrofit.create(MaintenanceService::class.java)
        // The TemperatureDataView object overrides nothing, which compiles only because that
        // interface gives every member a default.
        errors = ApiErrorHandler(context, Owner(), object : TemperatureDataView {})
    }

    @After
    fun stop() = Server.stop()

    /**
     * Builds a fresh DocumentViewModel on each call, so it re-reads the server's current licences.
     * The observer subscribes before loadIfNeeded so the first list is caught. Only
     * DocumentListItem rows are returned, without headers.
     */
    private fun licences(): List<DocumentListItem> {
        val model = DocumentViewModel(service, loginManager, null, object : SettingsCallback {
            override fun onSettingChanged(key: String, value: Boolean, changePreviewState: Boolean) {}
            override fun getSettingValue(settingType: Int) = 0
        })
        val items = model.items.test()
        model.loadIfNeeded()
        waitFor { items.values().isNotEmpty() }
        return items.values().last().filterIsInstance<DocumentListItem>()
    }

    /**
     * Set by openTab and read by openCarDetail, addFormRows and the tests, which take
     * started-activity intents from its shadow.
     */
    private lateinit var menu: MenuFragmentActivity

    /** Logs in (in miles, US gallons and mpg: [miles]), opens the MAINTENANCE tab from the menu and waits for the fleet. */
    private fun openTab(miles: Boolean = false): MaintenanceFragment {
        // The miles path stops the server from start() and leaves StartRoutes to start a logged-in
        // session in miles, so start()'s key and service play no part there.
        if (miles) {
            Server.stop()
            StartRoutes.startLoggedInInMiles()
        } else {
            // Points the app at this server and marks onboarding as shown before logging in
            // through the UI routes; the cast after launch expects the menu activity.
            StartRoutes.pointAtServer(Server.port())
            App.instance.loginManager.setOnboardingShown(true)
            StartRoutes.logIn("anna@example.com", "anna123")
        }
        menu = StartRoutes.launch() as MenuFragmentActivity
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = NavigationMenu.MAINTENANCE
        // Drains the main looper so the fragment transaction from the navigation change has run
        // before the container is looked up.
        StartRoutes.idle()
        val tab = menu.supportFragmentManager.findFragmentById(R.id.container) as MaintenanceFragment
        // Returns only once the fleet adapter has rows, so callers see a loaded tab.
        waitFor { fleet(tab).adapter.items.isNotEmpty() }
        return tab
    }

    /**
     * single() fails unless exactly one FleetFragment is among the tab's children.
     */
    private fun fleet(tab: MaintenanceFragment) = tab.childFragmentManager.fragments.filterIsInstance<FleetFragment>().single()

    @Test
    @Config(application = App::class)
    fun maintenanceTabListsTheFleet() {
        val fleet = fleet(openTab())
        // The three cars arrive sorted by number.
        assertEquals(listOf("AB-1234", "CD-5678", "EF-9012"), fleet.adapter.items.map { (it as FleetListItem).fleet.carNumber })
        // the Licences and Repair costs pages ask for all cars (a blank car_id)
        val pages = (menu.supportFragmentManager.findFragmentById(R.id.container) as MaintenanceFragment).childFragmentManager.fragments
        val licences = pages.filterIsInstance<com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.DocumentsFragment>().single().adapter
        val repairs = pages.filterIsInstance<com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.RepairsFragment>().single().adapter
        // Waits until both pages hold real rows rather than only headers, then compares titles and
        // ids.
        waitFor { licences.items.any { it is DocumentListItem } && repairs.items.any { it is unnamed.RepairCostItem } }
        assertEquals(listOf("Insurance", "Technical inspection"), licences.items.filterIsInstance<DocumentListItem>().map { it.document.title })
        assertEquals(listOf("REPAIR_ITEM_4"), repairs.items.filterIsInstance<unnamed.RepairCostItem>().map { it.id })
    }

    /** Opens the tab and taps the fleet's second car, which opens its detail. */
    private fun openCarDetail(): MaintenanceDetailActivity {
        // Every RecyclerView here is measured and laid out by hand because Robolectric does not
        // lay out views on its own, and without layout no view holders exist to click.
        val list = fleet(openTab()).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        // Position 1 is the second car in number order, CD-5678, which is the car the tests below
        // expect.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The click recorded a start intent on the menu's shadow; nextStartedActivity consumes it,
        // and setup() runs the new activity through create, start and resume.
        val detail = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        StartRoutes.idle()
        return detail
    }

    @Test
    @Config(application = App::class)
    fun carPhotoFromTheCameraIsWrittenThroughTheFileProvider() {
        StartRoutes.forgetFileProviderPaths()
        val detail = openCarDetail()
        // The title joins the car number and its name, while the action bar title is left empty.
        assertEquals("CD-5678 Truck 2", detail.binding.titleText.text.toString())
        assertEquals("", detail.supportActionBar!!.title.toString()) // its own title only, no "Fleet"
        // With the permissions granted, choosing the camera goes straight to the capture intent;
        // the rotation test grants nothing and sees a permission request instead.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val cameraApp = ComponentName("camera", "camera.Capture")
        // Registers a fake camera activity for ACTION_IMAGE_CAPTURE with the default category, so
        // the capture intent resolves to a handler.
        shadowOf(detail.packageManager).addActivityIfNotPresent(cameraApp)
        shadowOf(detail.packageManager).addIntentFilterForActivity(cameraApp,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val car = detail.supportFragmentManager.fragments.filterIsInstance<MDetailCarFragment>().single()
        val addPhoto = car.requireView().findViewById<View>(R.id.thirdPanel) // the car has no photo: its tap area shows
        // Exact measure specs give the panel a real height, so the assert checks that the tap area
        // is visible and takes up space, not just that it is set VISIBLE.
        car.requireView().run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        assertTrue(addPhoto.visibility == View.VISIBLE && addPhoto.height > 0)
        addPhoto.performClick()
        val sourceDialog = ShadowDialog.getLatestDialog()
        sourceDialog.findViewById<RadioButton>(R.id.rbCamera).isChecked = true
        sourceDialog.findViewById<View>(R.id.btnConfirm).performClick()
        val camera = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val uri = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output URI must be a content URI from the app's file provider whose first path
        // segment is "files", not a bare file URI.
        assertEquals(listOf("content", "com.livegps.provider", "files"), listOf(uri.scheme, uri.authority, uri.pathSegments[0]))
        // the camera writes its photo; it is uploaded, and the car opened again shows it
        File(detail.filesDir, uri.lastPathSegment!!).outputStream().use {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Delivering RESULT_OK for the same intent starts the upload; the More button appearing is
        // the sign that the car now has a photo.
        shadowOf(detail).receiveResult(camera, android.app.Activity.RESULT_OK, null)
        waitFor { car.requireView().findViewById<View>(R.id.moreButton).visibility == View.VISIBLE }
        // A second activity with the same intent loads the car from the server again, which proves
        // the photo was stored there and not only shown locally.
        val reopened = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, detail.intent).setup().get()
        val photo = reopened.supportFragmentManager.fragments.filterIsInstance<MDetailCarFragment>().single().requireView()
        waitFor { photo.findViewById<View>(R.id.moreButton).visibility == View.VISIBLE }
        assertEquals(View.GONE, photo.findViewById<View>(R.id.thirdPanel).visibility) // no "add photo"
        // a session ended at the server: the next photo's upload is refused, and the app logs out
        StartRoutes.endSession()
        car.requireView().findViewById<View>(R.id.moreButton).performClick()
        ShadowDialog.getLatestDialog().run { findViewById<RadioButton>(R.id.rbCamera).isChecked = true; findViewById<View>(R.id.btnConfirm).performClick() }
        val next = shadowOf(detail).nextStartedActivityForResult.intent
        // Copies the first photo's bytes into the new output file, since no camera runs to fill
        // it.
        File(detail.filesDir, next.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).writeBytes(File(detail.filesDir, uri.lastPathSegment!!).readBytes())
        shadowOf(detail).receiveResult(next, android.app.Activity.RESULT_OK, null)
        StartRoutes.waitLoggedOut(detail)
    }

    /** Rotated, the car detail's pages act for the new screen: a licence opens its form, "add photo" asks the permission. */
    @Test
    @Config(application = App::class)
    fun carDetailAfterARotationActsForTheNewScreen() {
        // recreate() stands in for a rotation; the clicks below check that the pages start
        // activities and dialogs from the new activity instance.
        val screen = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, openCarDetail().intent).setup().recreate().get()
        StartRoutes.idle()
        val documents = screen.supportFragmentManager.fragments.filterIsInstance<DocumentsFragment>().single()
        waitFor { documents.adapter.items.any { it is DocumentListItem } }
        rows(documents.requireView().findViewById(R.id.recyclerView)).first { "Technical inspection" in texts(it) }.performClick()
        // The started intent is read from the recreated screen's shadow, so the licence row
        // launched from the new activity.
        assertEquals(MaintenanceAddActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val services = screen.supportFragmentManager.fragments.filterIsInstance<ServicesFragment>().single().requireView().findViewById<RecyclerView>(R.id.list)
        waitFor { rows(services).any { "Oil change" in texts(it) } }
        rows(services).first { "Oil change" in texts(it) }.performClick() // the car's service opens its form
        assertEquals(MaintenanceAddActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.supportFragmentManager.fragments.filterIsInstance<MDetailCarFragment>().single().requireView().findViewById<View>(R.id.thirdPanel).performClick()
        ShadowDialog.getLatestDialog().run { findViewById<RadioButton>(R.id.rbCamera).isChecked = true; findViewById<View>(R.id.btnConfirm).performClick() }
        // No permissions were granted in this test, so choosing the camera asks for CAMERA from
        // the recreated screen.
        assertTrue(Manifest.permission.CAMERA in shadowOf(screen).lastRequestedPermission.requestedPermissions)
    }

    @Test
    @Config(application = App::class, qualifiers = "w360dp-h640dp-xxhdpi") // a phone, its texts measured
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun carDetailReadsOnAPhone() {
        val detail = openCarDetail()
        // Saved before the second activity is built, so only that activity shows Latvian strings.
        App.instance.loginManager.setUserLanguage("lv", "Latviešu") // the user's language, as the settings' language screen saves it
        val latvian = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, detail.intent).setup().get()
        // For each tab, it finds the single visible TextView and gives "text: lineCount", adding
        // "…" if the first line is ellipsized; e.g. a word wrapped and cut would read "Services:
        // 2…" instead of "Services: 1".
        val tabWords = { screen: MaintenanceDetailActivity ->
            StartRoutes.layOut(screen)
            screen.findViewById<TabLayout>(R.id.tabs).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.view } }
                .map { tab -> (0 until tab.childCount).map(tab::getChildAt).filterIsInstance<TextView>().single { it.visibility == View.VISIBLE } }
                .map { "${it.text}: ${it.lineCount}" + if (it.layout.getEllipsisCount(0) > 0) "…" else "" } // its word, its lines
        }
        // laid out at a phone's size, each of the four tabs shows its whole word on one line
        assertEquals(listOf("Info: 1", "Services: 1", "Repairs: 1", "Documents: 1"), tabWords(detail))
        assertEquals(listOf("Info: 1", "Apkopes: 1", "Izmaksas: 1", "Licences: 1"), tabWords(latvian))
        // the car's driver: its label, a gap, then the name
        val driver = detail.findViewById<View>(R.id.llDriver)
        assertEquals(listOf("Driver", "Liga Zarina"), texts(driver))
        // The value starts right of the label's right edge, so a gap separates them.
        assertTrue(driver.findViewById<View>(R.id.tvDriverValue).left > driver.findViewById<View>(R.id.tvDriver).right)
        val fuel = detail.findViewById<View>(R.id.llFuel) // its last fuel reading
        assertEquals(View.VISIBLE, fuel.visibility)
        assertEquals(listOf("Current fuel", "300 l"), texts(fuel))
    }

    /**
     * The add screen opened by the last addFormRows call; tests read its views afterwards.
     */
    private lateinit var add: MaintenanceAddActivity

    /** Clicks the add button of the tab's page [T] and returns how many form rows the opened add screen shows. */
    private inline fun <reified T : Fragment> addFormRows(button: Int, tab: MaintenanceFragment = openTab()): Int {
        val page = tab.childFragmentManager.fragments.filterIsInstance<T>().single()
        page.requireView().findViewById<View>(button).performClick()
        // The button's click started the add screen from the menu, so its intent is taken from the
        // menu's shadow.
        add = Robolectric.buildActivity(MaintenanceAddActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val items = add.findViewById<ViewGroup>(R.id.llItems)
        waitFor { items.childCount > 0 }
        return items.childCount
    }

    @Test
    @Config(application = App::class)
    fun servicesAddButtonOpensTheFormFromTheServer() {
        // The services form arrives from the server with six rows.
        assertEquals(6, addFormRows<ServicesFragment>(R.id.buttonAdd))
        assertEquals(listOf("Save", "Select date"), listOf(R.id.btnSave, R.id.pickButton).map { add.findViewById<TextView>(it).text.toString() })
        add.findViewById<View>(R.id.valueView).performClick() // the vehicle chooser offers the fleet
        waitFor { add.supportFragmentManager.fragments.any { it is CarChooseDialog } }
        val chooser = add.supportFragmentManager.fragments.filterIsInstance<CarChooseDialog>().single().requireView()
        val cars = chooser.findViewById<RecyclerView>(R.id.resultsList)
        waitFor { StartRoutes.texts(cars).containsAll(listOf("AB-1234", "CD-5678", "EF-9012")) }
        assertTrue(chooser.background != null && chooser.isClickable) // it covers the form and takes the taps
        // Only 150 px high, fewer than the fleet's rows need, so the assert checks that the
        // Confirm button stays inside that height while the list takes what is left.
        chooser.run { measure(exactly(1080), exactly(150)); layout(0, 0, 1080, 150) } // more rows than fit: the list scrolls, the button stays
        assertTrue(chooser.findViewById<TextView>(R.id.confirmButton).run { height > 0 && bottom <= 150 && text == "Confirm" })
    }

    /** Rotated, the add form acts for the new screen: its vehicle chooser opens on it. */
    @Test
    @Config(application = App::class)
    fun addFormAfterARotationActsForTheNewScreen() {
        addFormRows<ServicesFragment>(R.id.buttonAdd)
        // Rebuilt from the add screen's intent and recreated as in a rotation; the chooser must
        // then open on the new activity's fragment manager.
        val form = Robolectric.buildActivity(MaintenanceAddActivity::class.java, add.intent).setup().recreate().get()
        waitFor { form.findViewById<ViewGroup>(R.id.llItems).childCount > 0 }
        form.findViewById<View>(R.id.valueView).performClick()
        waitFor { form.supportFragmentManager.fragments.any { it is CarChooseDialog } }
    }

    /**
     * An EXACTLY measure spec for the given pixels, used where a view must take exactly that size.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /** The rows of [list], laid out. */
    private fun rows(list: RecyclerView): List<View> {
        // Returns only the rows attached after layout, that is the ones that fit the 1920 px the
        // list was laid out in.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** In miles, US gallons and mpg: the fleet's odometers and consumptions; a service reminder's mileage is entered, listed and edited in miles. */
    @Test
    @Config(application = App::class)
    fun inMilesTheFleetAndTheServiceReminderShowMiles() {
        val tab = openTab(miles = true)
        // Each fleet row's third line shows odometer and consumption; the third car reads "0 mi"
        // with "-" in place of a consumption.
        assertEquals(listOf("52326 mi   24.0 mpg", "256191 mi   7.5 mpg", "0 mi   -"),
            rows(fleet(tab).requireView().findViewById(R.id.recyclerView)).map { it.findViewById<TextView>(R.id.tvFleetThirdLine).text.toString() })
        addFormRows<ServicesFragment>(R.id.buttonAdd, tab)
        val fields = add.findViewById<ViewGroup>(R.id.llItems)
        add.findViewById<View>(R.id.valueView).performClick()
        waitFor { add.supportFragmentManager.fragments.any { it is CarChooseDialog } }
        val cars = add.supportFragmentManager.fragments.filterIsInstance<CarChooseDialog>().single().requireView().findViewById<RecyclerView>(R.id.resultsList)
        waitFor { StartRoutes.texts(cars).contains("CD-5678") }
        rows(cars).first { "CD-5678" in StartRoutes.texts(it) }.performClick()
        // Row 1 is the title input and row 5 the next-service mileage, whose hint carries the
        // unit.
        fields.getChildAt(1).findViewById<EditText>(R.id.input).setText("Tyres")
        assertEquals("Next service at (mi)", fields.getChildAt(5).findViewById<TextInputLayout>(R.id.inputLayout).hint.toString())
        fields.getChildAt(5).findViewById<EditText>(R.id.input).setText("5000")
        add.findViewById<View>(R.id.btnSave).performClick()
        waitFor { add.isFinishing }
        // Delivers RESULT_OK to the menu as the add screen's result; the services page is expected
        // to list the new reminder after this.
        shadowOf(menu).receiveResult(add.intent, android.app.Activity.RESULT_OK, null)
        val services = tab.childFragmentManager.fragments.filterIsInstance<ServicesFragment>().single().requireView().findViewById<RecyclerView>(R.id.list)
        waitFor { rows(services).any { "Tyres" in StartRoutes.texts(it) } }
        val tyres = rows(services).first { "Tyres" in StartRoutes.texts(it) }
        assertTrue("5000 mi" in StartRoutes.texts(tyres))
        assertEquals(View.GONE, tyres.findViewById<View>(R.id.llEngine).visibility) // it has no engine hours
        tyres.performClick() // its form shows the mileage in miles again
        val edit = Robolectric.buildActivity(MaintenanceAddActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val editFields = edit.findViewById<ViewGroup>(R.id.llItems)
        waitFor { editFields.childCount > 5 }
        assertEquals("5000", editFields.getChildAt(5).findViewById<EditText>(R.id.input).text.toString())
        // 300 l divided by 3.785 l per US gallon is about 79.25, shown rounded as 79.3 gal.
        rows(fleet(tab).requireView().findViewById(R.id.recyclerView))[1].performClick() // CD-5678's detail: its last fuel reading (300 l) in US gallons
        val detail = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        waitFor { detail.findViewById<View>(R.id.llFuel)?.visibility == View.VISIBLE }
        assertEquals(listOf("Current fuel", "79.3 gal"), texts(detail.findViewById(R.id.llFuel)))
    }

    @Test
    fun fleetTabListsTheCarsByNumberAndSearchFiltersThem() {
        // Built directly, with no activity or fragment, using start()'s service, login and error
        // handler.
        val model = FleetViewModel(service, loginManager, errors)
        val fleets = model.fleets.test()
        model.loadIfNeeded()
        waitFor { fleets.values().isNotEmpty() }
        assertEquals(listOf("AB-1234", "CD-5678", "EF-9012"), fleets.values().last().map { (it as FleetListItem).fleet.carNumber })
        // "cd-5" matches CD-5678 though the case differs, so the search ignores case.
        model.search("cd-5")
        assertEquals(listOf("CD-5678"), fleets.values().last().map { (it as FleetListItem).fleet.carNumber })
        model.search("no such car")
        // With no match the list keeps only its header item.
        assertTrue(fleets.values().last().single() is HeaderItem)
    }

    @Test
    fun licenceIsSavedWithItsFileThenMarkedDoneAndDeleted() {
        val view = AddView()
        // A null id opens an empty form for a new licence; the edit model below passes the saved
        // licence's id instead.
        val add = MaintenanceAddViewModel(retrofit, loginManager, view, MaintenanceAddActivity.getTypeDocument(), errors, null, false, false)
        // The observer subscribes before refresh() so the first form emitted is caught.
        val form = add.fieldsObservable().test()
        add.refresh()
        waitFor { form.values().isNotEmpty() }
        assertEquals(listOf("vehicle", "title", "licenceType", "startDate", "endDate", "licenceCost", "attachment"), form.values().last().map { it.key })

        // Saving the empty form triggers onValidationError, and the title's error is stored under
        // "title_error".
        add.saveMaintenance()
        waitFor { "invalid" in view.calls }
        assertEquals("Required", add.getErrorsSubject().value!!["title_error"])

        // A name with a comma and spaces checks that the attachment keeps its file name as it was
        // picked.
        val scan = File(context.cacheDir, "policy, page 1.pdf").apply { writeText("scan") }
        // Values go straight into the values subject, without the form's views; dates use the
        // "yyyy-MM-dd HH:mm:ss" form.
        add.getValuesSubject().onNext(linkedMapOf("vehicle" to "101", "title" to "Road permit", "licenceType" to "3",
            "startDate" to "2025-01-01 00:00:00", "endDate" to "2031-01-01 00:00:00"))
        // Builds a file controller on a detached FrameLayout, wired to the given model's values
        // and errors subjects; layoutClones holds one view per attached file.
        val files = { model: MaintenanceAddViewModel, field: MaintenanceField ->
            MaintenanceFileController(context, FrameLayout(context), field, model.getValuesSubject(), model, Owner().lifecycle, model.getErrorsSubject()) }
        // The last field of the new form is the attachment, as the key list above shows.
        val picked = files(add, form.values().last().last()).apply { saveAttachment(Uri.fromFile(scan), scan.path, scan.name) } // the file picked
        assertEquals(listOf("policy, page 1.pdf"), texts(picked.layoutClones))
        add.saveMaintenance()
        waitFor { "saved" in view.calls }
        // Read back through a fresh document list, so the id comes from the server.
        val saved = licences().single { it.document.title == "Road permit" }.document

        val edit = MaintenanceAddViewModel(retrofit, loginManager, view, MaintenanceAddActivity.getTypeDocument(), errors, saved.id.toString(), false, false)
        val editForm = edit.fieldsObservable().test()
        edit.refresh()
        waitFor { editForm.values().isNotEmpty() }
        // Opened with an id, the form ends with a done action and a delete action.
        assertEquals(listOf(MaintenanceField.TYPE_DONE, MaintenanceField.TYPE_DELETE), editForm.values().last().takeLast(2).map { it.type })
        assertEquals(listOf("policy, page 1.pdf"), texts(files(edit, editForm.values().last().single { it.key == "attachment" }).layoutClones))
        // Acting on the second-to-last field, the done action, shows the completion dialog.
        edit.getActionListener().onAction(editForm.values().last()[editForm.values().last().size - 2])
        assertEquals("completion", view.calls.last())

        // Marking the licence as not renewed saves it again, so "saved" is logged a second time,
        // and the stored status becomes "3".
        edit.markNotRenewed()
        waitFor { view.calls.count { it == "saved" } == 2 }
        assertEquals("3", licences().single { it.document.title == "Road permit" }.document.status)

        // Deleting reports onItemRemoved, and a fresh list no longer holds the licence.
        edit.confirmDelete()
        waitFor { "removed" in view.calls }
        assertTrue(licences().none { it.document.title == "Road permit" })
    }

    @Test
    fun carDetailShowsTheCarAndItsSpecification() {
        // Every permission check passes and files map to plain file URIs; nothing in this test
        // starts an activity or uploads a file.
        val view = object : CarViewInterface {
            override fun openEventMap(carLocation: CarViewModel.CarLocationData) {}
            override fun resolveActivity(intent: Intent): ComponentName? = null
            override fun hasPermissions(perms: List<String>) = true
            override fun requestPermissions(permissions: Array<String>, requestCode: Int) {}
            override fun startActivityForResult(intent: Intent, requestCode: Int) {}
            override fun queryImage(selectedImage: Uri?, filePathColumn: Array<String>, selection: String?, selectionArgs: Array<String>?, order: String?): Cursor? = null
            override fun createFilePart(partName: String, fileUri: Uri, file: File) = null
            override fun showToast(messageRes: Int) {}
            override fun getFilesDirectory(): File? = context.cacheDir
            override fun getUriForFile2(file: File): Uri = Uri.fromFile(file)
        }
        // Car "101" is the same vehicle id the licence test saves against.
        val model = CarViewModel(service, loginManager, "101", IconGenerator(context), view, errors)
        val rows = model.getSpecificationsStream().test()
        model.loadCarDetails()
        waitFor { rows.values().isNotEmpty() }
        val list = rows.values().last()
        // The list opens with the car's top item, then a header, then one row per specification.
        assertEquals("AB-1234 Ford Transit", (list[0] as CarTopItem).data.title)
        assertTrue(list[1] is HeaderItem)
        // Each row's string joins its label key and its value with no separator, e.g.
        // "SPECIFICATION_Year" and "2019".
        assertEquals(listOf("SPECIFICATION_Mileage84210 km", "SPECIFICATION_Engine hours2310 h", "SPECIFICATION_Make and modelFord Transit",
            "SPECIFICATION_Year2019", "SPECIFICATION_VINWF0XXXTTGXKA00001"), list.drop(2).map { (it as SpecificationItem).stringRepresentation() })
    }
}
