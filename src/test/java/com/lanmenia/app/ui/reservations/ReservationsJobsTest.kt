package com.lanmenia.app.ui.reservations

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.evrencoskun.tableview.TableView
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.menu.menu_more.MenuHolderActivity
import com.lanmenia.app.ui.reservations.reservations_container.ReservationsFragment
import com.lanmenia.app.ui.reservations.reservations_container.domain.dialog.ReservationCarDialog
import com.lanmenia.app.ui.reservations.reservations_create.CreateReservationActivity
import com.lanmenia.app.ui.reservations.reservations_map.ReservationMapActivity
import com.lanmenia.app.ui.reservations.reservations_view.ViewReservationActivity
import com.lanmenia.app.ui.search.search_destinations.DestinationsSearchActivity
import com.livegps.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.Server
import unnamed.NavigationMenu
import unnamed.RowHeaderCar

/** The booking jobs from the MORE menu's RESERVATIONS screen, against stubs/server (reservation 81: car 101, 4 June 2024). */
@RunWith(RobolectricTestRunner::class)
class ReservationsJobsTest {
    @Before fun logIn() {
        StartRoutes.startLoggedIn("anna@example.com", "anna123")
    }

    @After fun stop() = Server.stop()

    private lateinit var holder: MenuHolderActivity
    private lateinit var table: TableView

    /** The table's rows: each car's header, then the two lines its cell draws for each of its reservations. */
    private fun shown(): List<String> = table.adapter.let { a ->
        a.rowHeaderItems.indices.flatMap { i ->
            listOf((a.rowHeaderItems[i] as RowHeaderCar).let { "${it.carNumber} ${it.carLabel}" }) +
                (a.getCellItem(0, i) as unnamed.ReservationCell).data.map { (it as unnamed.Reservation).let { r -> "${r.title} ${r.subtitle}" } }
        }
    }

    /** Taps the day of month in the tab's strip of days. */
    private fun tapDay(day: String) {
        StartRoutes.idle()
        val strip = holder.findViewById<RecyclerView>(R.id.datesRecyclerView)
        (0 until strip.childCount).map { strip.getChildAt(it) }.first { it.findViewById<TextView>(R.id.dayText).text == day }.performClick()
    }

    /** The RESERVATIONS screen on 4 June 2024: the tab has no month navigation, so June comes from onDateSelected, the day from the strip. */
    private fun calendar() {
        holder = Robolectric.buildActivity(MenuHolderActivity::class.java,
            Intent(App.instance, MenuHolderActivity::class.java).putExtra("id", NavigationMenu.RESERVATIONS)).setup().get()
        StartRoutes.idle()
        (holder.supportFragmentManager.findFragmentById(R.id.container) as ReservationsFragment).onDateSelected(2024, 5, 1)
        tapDay("4")
        table = holder.findViewById(R.id.calendarTable)
        waitFor { shown().any { it.contains("Client visit") } }
    }

    private lateinit var asked: Intent

    /** Touches the table's cells at the hour in the row, once the screen is drawn (the cells place their reservations then) and the day, wider than the screen, is scrolled to 08:00. */
    private fun touch(row: Int, hour: Float, vararg actions: Int) {
        draw()
        val day = table.columnHeaderRecyclerView.getChildAt(0)
        table.columnHeaderRecyclerView.scrollBy(day.width / 3 + day.left, 0)
        val cells = table.cellRecyclerView
        val y = cells.getChildAt(row).let { it.top + it.height / 2f }
        actions.forEach { cells.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, day.left + day.width * hour / 24, y, 0)) }
    }

    private fun draw() = holder.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    private fun openDetails(): ViewReservationActivity {
        // 11:00 in the van's row.
        touch(0, 11f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        waitFor { shadowOf(holder).peekNextStartedActivityForResult() != null } // once its details are loaded
        asked = shadowOf(holder).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(ViewReservationActivity::class.java, asked).setup().get()
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xxhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE) // a phone, its texts measured
    fun calendarListsTheDaysCarsAndReservations() {
        // the truck's photo, uploaded as maintenance's car detail uploads it
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${Server.port()}/api/app/maintenance/uploadprofileimage.json?key=${App.instance.loginManager.getKey()}&car_id=102")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "truck.jpg", jpeg.toRequestBody("image/jpeg".toMediaType())).build()).build()).execute().close()
        App.instance.loginManager.setUserLanguage("lv", "Latviešu") // the user's language, as the settings' language screen saves it
        calendar()
        assertEquals(listOf("AB-1234 Van 1", "09:00 - 13:00 Client visit in Jurmala", "CD-5678 Truck 2"), shown())
        draw()
        // the strip's days are named in the user's language: Saturday 1 June to Saturday 8 June
        val strip = holder.findViewById<RecyclerView>(R.id.datesRecyclerView)
        assertEquals(listOf("S 1", "Sv 2", "Pr 3", "O 4", "T 5", "C 6", "Pk 7", "S 8"), (0 until strip.childCount).map { StartRoutes.texts(strip.getChildAt(it)).joinToString(" ") })
        // on a phone each of its 12 hour titles has room for its time (the day scrolls sideways)
        assertTrue(holder.findViewById<View>(R.id.columnTitles).width / 12 > Paint().apply { textSize = holder.resources.getDimension(R.dimen.sp_12) }.measureText("00:00"))
        val truck = table.rowHeaderRecyclerView.getChildAt(1)
        assertEquals(R.drawable.bg_reservationrow_thumb, shadowOf(truck.findViewById<View>(R.id.ivCarIcon).background).createdFromResId) // its photo's frame, not its type's icon
        truck.performClick() // the truck's header opens its dialog: the truck with its photo, centred on the map where it stands
        val dialog = Robolectric.buildActivity(ReservationCarDialog::class.java, shadowOf(holder).nextStartedActivity).setup().get()
        assertEquals(listOf("CD-5678", "Truck 2", "Aizvērt"), listOf(R.id.carNumber, R.id.carLabel, R.id.closeButton).map { dialog.findViewById<TextView>(it).text.toString() })
        waitFor("no photo") { dialog.findViewById<ImageView>(R.id.carThumb).drawable != null }
        var map: GoogleMap? = null
        (dialog.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitFor { map?.cameraPosition?.target?.latitude == 56.9301 }
        assertEquals(24.1408, map!!.cameraPosition.target.longitude, 1e-9)
    }

    @Test fun detailsShowTheReservationAndItsMapTheRoute() {
        calendar()
        val view = openDetails()
        assertEquals("04. Jun 09:00 AM - 04. Jun 01:00 PM", view.findViewById<TextView>(R.id.datesText).text.toString())
        assertEquals("Jomas iela 1, Jurmala", view.findViewById<TextView>(R.id.destinationsText).text.toString())
        var detailsMap: GoogleMap? = null
        (view.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { detailsMap = it }
        waitFor { detailsMap != null && GoogleMap::class.java.getDeclaredField("polylines").let { it.isAccessible = true; it.get(detailsMap) as List<*> }.isNotEmpty() } // the route
        view.findViewById<View>(R.id.mapButton).performClick()
        val map = Robolectric.buildActivity(ReservationMapActivity::class.java, shadowOf(view).nextStartedActivity).setup().get()
        waitFor { map.findViewById<TextView>(R.id.titleTextView).text.toString() == "AB-1234" } // the reservation's car, loaded by id
        var googleMap: GoogleMap? = null
        (map.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { googleMap = it }
        waitFor { googleMap != null && googleMap!!.cameraPosition.target.latitude > 56 }
        // Camera fits home (Riga depot) and the destination (Jurmala).
        assertTrue(googleMap!!.cameraPosition.target.longitude in 23.77..24.15)
    }

    @Test fun deleteFromTheDetailsRemovesTheReservation() {
        calendar()
        val view = openDetails()
        shadowOf(view).clickMenuItem(R.id.mDelete)
        shadowOf(holder).receiveResult(asked, Activity.RESULT_OK, shadowOf(view).resultIntent)
        waitFor { shown() == listOf("AB-1234 Van 1", "CD-5678 Truck 2") }
    }

    /** The create screen the tab opened, once its form is built. */
    private fun openCreate(): CreateReservationActivity {
        asked = shadowOf(holder).nextStartedActivityForResult.intent
        val create = Robolectric.buildActivity(CreateReservationActivity::class.java, asked).setup().get()
        waitFor { create.findViewById<EditText>(R.id.input) != null }
        return create
    }

    /** The row of a car on the create screen, once the free and booked cars are loaded. */
    private fun car(create: Activity, number: String): View? =
        ArrayList<View>().also { create.findViewById<View>(R.id.llChildren).findViewsWithText(it, number, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()?.parent as? View

    /** Saves the form and hands its result to the tab, as the activity would. */
    private fun save(create: CreateReservationActivity) {
        create.findViewById<View>(R.id.bSave).performClick()
        StartRoutes.idle()
        shadowOf(holder).receiveResult(asked, Activity.RESULT_OK, shadowOf(create).resultIntent)
    }

    private fun pickDay(create: Activity, field: Int, day: Int) {
        create.findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2024, 5, day)
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
    }

    /** The calendar's add button's form, from and to the given days of June 2024. */
    private fun openForm(fromDay: Int, toDay: Int): CreateReservationActivity {
        calendar()
        holder.findViewById<View>(R.id.addButton).performClick()
        return openCreate().also { pickDay(it, R.id.tvFromDate, fromDay); pickDay(it, R.id.tvToDate, toDay) }
    }

    @Test fun addBooksTheChosenCar() {
        val create = openForm(5, 6)
        create.findViewById<Spinner>(R.id.sFromDate).setSelection(40)
        create.findViewById<EditText>(R.id.input).setText("Warehouse run")
        waitFor { car(create, "CD-5678") != null }
        car(create, "CD-5678")!!.performClick()
        save(create)
        tapDay("5")
        // Booked from 5 June (the from spinner's 10:00 slot) to 6 June, for the truck.
        waitFor { shown().let { it.size == 3 && it[2].endsWith(" Warehouse run") && it[1] == "CD-5678 Truck 2" } }
        val booked = URL("http://127.0.0.1:${Server.port()}/api/app/reservation/calendar.json?key=${App.instance.loginManager.getKey()}&from=2024-06-05%2000:00:00&to=2024-06-06%2023:59:59").readText()
        assertTrue(booked, Regex("\"from\":\"[^\"]*:00\",\"to\":\"[^\"]*:00\",\"comments\":\"Warehouse run\"").containsMatchIn(booked)) // whole minutes
    }

    @Test fun bookingOverAnotherIsRefusedAndTheRefusalShown() {
        val create = openForm(3, 5) // over the van's 4 June booking
        waitFor { car(create, "AB-1234") != null }
        car(create, "AB-1234")!!.performClick()
        save(create)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No vehicles available for this period", ShadowToast.getTextOfLatestToast())
    }

    @Test fun theLastTimeSlotStartsTheNextDay() {
        val create = openForm(5, 7)
        val from = create.findViewById<Spinner>(R.id.sFromDate)
        from.setSelection(from.count - 1) // 00:00 of the next day
        waitFor("24:00 not shown as 00:00 of the next day") { from.selectedItemPosition == 0 }
    }

    @Test fun turnedFormKeepsItsFields() {
        calendar()
        holder.findViewById<View>(R.id.addButton).performClick()
        val form = Robolectric.buildActivity(CreateReservationActivity::class.java, shadowOf(holder).nextStartedActivityForResult.intent).setup()
        waitFor { form.get().findViewById<EditText>(R.id.input) != null }
        pickDay(form.get(), R.id.tvFromDate, 5); pickDay(form.get(), R.id.tvToDate, 6)
        waitFor { car(form.get(), "CD-5678") != null } // the cars for the dates loaded
        val turned = form.recreate().get()
        waitFor("the turned form lost its fields") { turned.findViewById<View>(R.id.tvFromDate) != null && car(turned, "CD-5678") != null }
    }

    @Test fun saveFollowsTheCarsLoadedAfterTheFormWasLeft() {
        calendar()
        holder.findViewById<View>(R.id.addButton).performClick()
        val form = Robolectric.buildActivity(CreateReservationActivity::class.java, shadowOf(holder).nextStartedActivityForResult.intent).setup()
        waitFor { car(form.get(), "CD-5678") != null } // the free cars loaded, the first one chosen
        form.pause().stop().start().resume() // the user left the app and came back
        (Server::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null) as JsonObject).add("reservationUnits", JsonArray()) // meanwhile no car is bookable
        pickDay(form.get(), R.id.tvFromDate, 5)
        waitFor("save stays on with no car") { !form.get().findViewById<View>(R.id.bSave).isEnabled }
    }

    @Test fun holdAndDragOnFreeTimeBooksThatCar() {
        calendar()
        touch(1, 10f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        touch(1, 12f, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
        val create = openCreate()
        waitFor { car(create, "CD-5678")?.findViewById<RadioButton>(R.id.radioButton)?.isChecked == true }
    }

    /** The create screen for reservation 81, opened by the details' edit. */
    private fun editScreen(): CreateReservationActivity {
        calendar()
        val view = openDetails()
        shadowOf(view).clickMenuItem(R.id.mEdit)
        shadowOf(holder).receiveResult(asked, Activity.RESULT_OK, shadowOf(view).resultIntent)
        return openCreate()
    }

    @Test fun editFromTheDetailsSavesTheChangedTitle() {
        val create = editScreen()
        assertEquals("Client visit in Jurmala", create.findViewById<EditText>(R.id.input).text.toString())
        create.findViewById<EditText>(R.id.input).setText("Client visit moved")
        pickDestination(create, "KALKU", "Kalku iela 1, Riga, Latvia")
        waitFor { car(create, "AB-1234")?.findViewById<RadioButton>(R.id.radioButton)?.isChecked == true }
        val route = create.findViewById<TextView>(R.id.distance) // Riga depot -> Jomas iela 1, Jurmala -> Riga depot
        waitFor { route.visibility == View.VISIBLE }
        assertEquals("Distance with return: 45.8 km (0h 54min)", route.text.toString())
        save(create)
        waitFor { shown() == listOf("AB-1234 Van 1", "09:00 - 13:00 Client visit moved", "CD-5678 Truck 2") }
        assertEquals("Jomas iela 1, Jurmala\nKalku iela 1, Riga, Latvia", openDetails().findViewById<TextView>(R.id.destinationsText).text.toString())
    }

    @Test fun deleteOnTheEditScreenRemovesTheReservation() {
        val create = editScreen()
        create.findViewById<View>(R.id.bDelete).performClick()
        StartRoutes.idle()
        shadowOf(holder).receiveResult(asked, Activity.RESULT_OK, shadowOf(create).resultIntent)
        waitFor { shown() == listOf("AB-1234 Van 1", "CD-5678 Truck 2") }
    }

    /** Opens the form's destination search, types [query] (none: the recent addresses), taps the row [address] and hands the result to the form. */
    private fun pickDestination(create: CreateReservationActivity, query: String?, address: String): Intent {
        create.findViewById<View>(R.id.btnAddDestination).performClick()
        StartRoutes.idle()
        val opened = shadowOf(create).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(DestinationsSearchActivity::class.java, opened).setup().get()
        query?.let { search.findViewById<EditText>(R.id.etSearchText).setText(it) }
        val rows = search.findViewById<RecyclerView>(R.id.recyclerView)
        val row = { rows.measure(0, 0); rows.layout(0, 0, 1000, 2000); (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { address in StartRoutes.texts(it) } }
        waitFor("no row $address") { row() != null }
        row()!!.performClick()
        StartRoutes.idle()
        return shadowOf(search).resultIntent.also { shadowOf(create).receiveResult(opened, Activity.RESULT_OK, it) }
    }

    @Test fun recentAddressPickedAgainIsReturned() {
        val create = editScreen()
        pickDestination(create, "airport", "Riga International Airport, Marupe, Latvia")
        val again = pickDestination(create, null, "Riga International Airport, Marupe, Latvia")
        assertEquals("Riga International Airport, Marupe, Latvia", again.getStringExtra("com.livegpsdestinations_search.extra.address"))
        assertEquals(56.9236, again.getDoubleExtra("com.livegpsdestinations_search.extra.lat", 0.0), 1e-9)
    }
}
