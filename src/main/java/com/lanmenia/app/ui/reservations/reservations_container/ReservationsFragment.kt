/*
 * Drives the calendar of one day: onResume and every picked day call loadCalendar, whose reply
 * replaces cars and tableData and hands rows, hour columns and one cell per car to tableAdapter,
 * so cars[i] is always the car of table row i. Taps on a row header or a reservation and a drag
 * over free time come back through the two listeners, which reach their car through that row index
 * or by fetching the reservation. The details and create screens are started for a result, and
 * onActivityResult dispatches on the returned action: edit reopens create, while save and delete
 * go to the server and then reload the day.
 */
package com.lanmenia.app.ui.reservations.reservations_container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.TableView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.network.api.model.Error
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.CalendarResponse
import com.lanmenia.app.ui.reservations.reservations_container.domain.dialog.ReservationCarDialog
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.CarCalendarData
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.ReservationCarDialogData
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.Reservation
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.TableData
import com.lanmenia.app.ui.reservations.reservations_create.CreateReservationActivity
import com.lanmenia.app.ui.reservations.reservations_map.model.Data
import com.lanmenia.app.ui.reservations.reservations_map.model.GetReservationResponse
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DatesChildController
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DestinationsChildController
import com.lanmenia.app.ui.reservations.reservations_view.ViewReservationActivity
import com.livegps.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Retrofit
import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import unnamed.CellTableAdapter
import unnamed.ExtraKeys
import unnamed.FetchCalendarUseCase
import unnamed.GetReservationUseCase
import unnamed.HorizontalScrollListener
import unnamed.DatesInterface
import unnamed.DriversChildController
import unnamed.ReservationApi
import unnamed.ReservationCell
import unnamed.ReservationCellHolder
import unnamed.ReservationColumn
import unnamed.ReservationsConfig
import unnamed.ReservationsTouchHandler
import unnamed.RowHeaderCar
import unnamed.SaveReservationUseCase
import com.evrencoskun.tableview.listener.ITableViewListener
import unnamed.TemperatureDataView
import unnamed.UseCase
import unnamed.localized

/**
 * The RESERVATIONS tab: the user's session and the REST client it reaches the bookings with, both
 * injected from the app's component. Its table shows the bookable cars of one day (a row each) with
 * their reservations drawn along the day; a tapped reservation opens its details (loaded by id, with its route), whose edit/delete
 * come back here as the result; add and edit open the create screen, whose save/delete come back here too and are sent to the server from here;
 * free time selected in a car's row (long press and drag) opens the create screen for that car and time.
 * The strip of the shown day's month above picks the day; a tapped car's row header opens its dialog (ReservationCarDialog).
 * What the server refuses is shown by ApiErrorHandler; a refused booking with its reason.
 */
class ReservationsFragment : Fragment(), DatesInterface, TemperatureDataView {

    /**
     * Injected in onAttach; reading it earlier throws, since it is lateinit. Its key goes with
     * every request.
     */
    lateinit var loginManager: LoginManager

    /**
     * Injected together with loginManager; reservationService is built from it.
     */
    lateinit var apiClient: Retrofit

    /** The day shown; today until another is picked. */
    val day: Calendar = Calendar.getInstance()
    /**
     * Reads and writes the server's date texts in the device's default zone; dayAt, seconds and
     * time all use it, so its pattern is what makes substring(11, 16) the HH:mm part.
     */
    private val requestFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Created on first use, which comes after onAttach has injected apiClient.
     */
    private val reservationService by lazy { apiClient.create(ReservationApi::class.java) }
    /**
     * Lazy because a context exists only once the fragment is attached.
     */
    private val errorHandler by lazy { ApiErrorHandler(context, this, this) }
    /**
     * Same order as the table rows: index i is the car of row i, which the cell and row-header
     * callbacks rely on.
     */
    private var cars: List<CarCalendarData> = listOf()
    /**
     * Kept so that a cell handed back by the adapter can be traced to its row.
     */
    private var tableData: TableData? = null
    private val tableAdapter = CellTableAdapter(object : ReservationCellHolder.CellListener {
        override fun onReservationTapped(id: Int) {
            // Loads the tapped reservation in full by its id; a reply without data opens nothing.
            UseCaseHandler.getInstance().execute(GetReservationUseCase(reservationService), GetReservationUseCase.RequestValues(loginManager.getKey(), id),
                object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                    override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                        openDetails((response.value as GetReservationResponse).data ?: return)
                    }

                    override fun onError(e: Throwable?) = errorHandler.handleError(e)
                })
        }

        override fun onNewReservation(cell: ReservationCell, from: Long, to: Long) {
            // The row is found by identity: each row holds one cell, and the row whose cell is
            // this very instance gives the index into cars. Before any calendar is shown, nothing
            // opens.
            val row = tableData?.cells?.indexOfFirst { cells -> cells.any { it === cell } } ?: return
            // from and to arrive as seconds since 1970, hence the ×1000; e.g. base + 30,600
            // seconds becomes the shown day's 08:30:00 in the request format. The map prefills the
            // create screen with that car and period.
            openCreate(hashMapOf(
                "reservation_unit_id" to cars[row].id.toString(),
                DatesChildController.FROM_KEY to requestFormat.format(Date(from * 1000)),
                DatesChildController.TO_KEY to requestFormat.format(Date(to * 1000)),
            ))
        }
    })

    /** A tap on a car's row header opens the car's dialog: its number, label and place on the map. */
    private val rowHeaderListener = object : ITableViewListener {
        override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
            // A row past the end of cars, or one without car data, opens nothing; a missing
            // position shows direction 0 at 0,0.
            val car = cars.getOrNull(row)?.car ?: return
            val position = car.position
            ReservationCarDialog.start(requireContext(), ReservationCarDialogData(car.imgUrl, car.state.orEmpty(), position?.direction ?: 0,
                LatLng(position?.lat ?: 0.0, position?.lng ?: 0.0), car.icon.orEmpty(), car.carNumber.orEmpty(), car.carLabel.orEmpty()))
        }

        // Only the row-header tap is acted on; the interface requires all of these callbacks.
        override fun onRowHeaderDoubleClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {}
        override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, row: Int) {}
        override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {}
        override fun onCellDoubleClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {}
        override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {}
        override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {}
        override fun onColumnHeaderDoubleClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {}
        override fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, column: Int) {}
    }

    override fun onAttach(context: Context) {
        // Injection happens here, before onCreateView and any request, so the lateinit fields and
        // the lazy service are ready whenever a view exists.
        super.onAttach(context)
        (context.applicationContext as App).baseComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_reservations, container, false)
        // One HorizontalScrollListener instance is shared between the column header's scrolling
        // and the touch handler of the cells.
        view.findViewById<TableView>(R.id.calendarTable).let { table ->
            table.setAdapter(tableAdapter)
            val scroll = HorizontalScrollListener()
            table.columnHeaderRecyclerView.addOnScrollListener(scroll)
            ReservationsTouchHandler(table.cellRecyclerView, scroll)
            table.tableViewListener = rowHeaderListener
        }
        // The label comes from the translation tables; a tap opens create with an empty map, which
        // means a new booking.
        view.findViewById<TextView>(R.id.addButton).text = R.string.new_booking.localized()
        view.findViewById<View>(R.id.addButton).setOnClickListener { openCreate(hashMapOf()) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built once the view exists, since the strip goes into this view's datesContainer.
        showDates()
    }

    /** The strip of the shown day's month, with that day selected. */
    private fun showDates() {
        // Both arguments are the shown day; every call replaces the old strip with a fresh one, so
        // its selection always matches day.
        val dates = ReservationsDatesFragment.create(day.timeInMillis, day.timeInMillis) as ReservationsDatesFragment
        dates.setDatesListener(this)
        childFragmentManager.beginTransaction().replace(R.id.datesContainer, dates).commit()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also refreshes the table after the details or create screen
        // closes.
        loadCalendar()
    }

    override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        // Only year, month and day change; the time of day stays, and dayAt overrides it anyway.
        // The strip is rebuilt to select the new day before its calendar is fetched.
        day.set(year, month, dayOfMonth)
        showDates()
        loadCalendar()
    }

    /**
     * Works on a clone so that day itself never moves; e.g. dayAt(23, 59, 59) gives the shown
     * day's last second, the end of the fetched range.
     */
    private fun dayAt(hour: Int, minute: Int, second: Int): String =
        requestFormat.format((day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, second) }.time)

    fun loadCalendar() {
        // The start text is kept so the reply can be checked against the day shown by then.
        val from = dayAt(0, 0, 0)
        val values = FetchCalendarUseCase.CalendarRequestValues(loginManager.getKey(), from, dayAt(23, 59, 59))
        UseCaseHandler.getInstance().execute(FetchCalendarUseCase(reservationService), values, object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                // An answer for a day that is no longer shown (another day was picked meanwhile) is dropped.
                if (from == dayAt(0, 0, 0)) showCalendar((response.value as CalendarResponse).data?.active.orEmpty())
            }

            override fun onError(e: Throwable?) = errorHandler.handleError(e)
        })
    }

    /** A row per car: its header, and one cell with its reservations along the day (every 2 hours titled). */
    private fun showCalendar(cars: List<CarCalendarData>) {
        // cars is replaced before the adapter, so row indices and cars agree by the time the next
        // tap arrives.
        this.cars = cars
        // base is the shown day's midnight in seconds; every reservation is placed relative to it.
        val base = seconds(dayAt(0, 0, 0))
        val now = System.currentTimeMillis() / 1000
        // take(10) keeps the yyyy-MM-dd part of the midnight text.
        val config = ReservationsConfig(ReservationsConfig.Mode.editable(), now, base, dayAt(0, 0, 0).take(10), TimeZone.getDefault())
        val rows = cars.map { RowHeaderCar(it.id.toString(), it.car?.carNumber.orEmpty(), it.car?.carLabel.orEmpty(), it.car?.imgUrl, it.car?.icon, it.isAtHome == true) }
        // Each row gets a single cell that holds all of that car's reservations; a car without any
        // gets an empty list.
        val cells = cars.map { car ->
            listOf(ReservationCell(car.reservations.orEmpty().map { cellReservation(it, base, now) }, config, 1, car.reservations?.size))
        }
        // 0, 2, …, 22 gives 12 column titles; substring(11, 16) takes the HH:mm of each, e.g.
        // "14:00".
        val columns = listOf(ReservationColumn((0 until 24 step 2).map { dayAt(it, 0, 0).substring(11, 16) }))
        tableData = TableData(rows, columns, cells)
        tableAdapter.setAllItems(columns, rows, cells)
    }

    /**
     * Seconds since 1970 of a request-format text read in the device zone; a null text gives 0.
     */
    private fun seconds(date: String?): Long = date?.let { requestFormat.parse(it)!!.time / 1000 } ?: 0

    /** The reservation as its cell draws it: seconds into the day (clipped to it), past or coming. */
    private fun cellReservation(reservation: Reservation, base: Long, now: Long) = unnamed.Reservation(
        reservation.id ?: 0,
        if (seconds(reservation.to) < now) unnamed.Reservation.Type.past else unnamed.Reservation.Type.future,
        (seconds(reservation.from) - base).coerceIn(0, DAY_SECONDS),
        (seconds(reservation.to) - base).coerceIn(0, DAY_SECONDS),
        "${time(reservation.from)} - ${time(reservation.to)}",
        reservation.comments.orEmpty(),
    )

    /**
     * HH:mm of a request-format text, used for a cell's label such as "08:00 - 10:30"; a null text
     * gives an empty one.
     */
    private fun time(date: String?): String = date?.let { timeFormat.format(requestFormat.parse(it)!!) }.orEmpty()

    /** The string map the details and edit screens read, from the reservation's details (with its route). */
    private fun openDetails(reservation: Data) {
        // Every value is a string. An absent unit id or home coordinate passes through toString
        // and so becomes the text "null", while the orEmpty values become empty; destinations
        // travel as a Gson JSON text.
        val data = hashMapOf(
            "id" to reservation.id.toString(),
            "edit" to "true",
            "name" to reservation.driver?.name.orEmpty(),
            DriversChildController.driverIdKey to reservation.driver?.id?.toString().orEmpty(),
            "reservation_unit_id" to reservation.reservationUnit?.id.toString(),
            "home_lat" to reservation.reservationUnit?.homeObject?.lat.toString(),
            "home_lng" to reservation.reservationUnit?.homeObject?.lng.toString(),
            "polyline" to reservation.route?.polyline.orEmpty(),
            DatesChildController.FROM_KEY to reservation.from.orEmpty(),
            DatesChildController.TO_KEY to reservation.to.orEmpty(),
            ExtraKeys.commentsKey to reservation.comments.orEmpty(),
            DestinationsChildController.DESTINATIONS_KEY to Gson().toJson(reservation.destinations.orEmpty()),
        )
        // Started with VIEW_REQUEST; whatever the details screen sends back is dispatched in
        // onActivityResult.
        startActivityForResult(Intent(context, ViewReservationActivity::class.java).putExtra("data", data), VIEW_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        @Suppress("UNCHECKED_CAST")
        val fields = data.getSerializableExtra("data") as? HashMap<String, String>
        // Dispatch goes by the returned intent's action, not the request code, so either screen
        // may send any of these. edit needs the data map; save reads the create screen's own
        // extra, copied into a LinkedHashMap for the request; delete takes the id from the data
        // map, else from a plain id extra, and does nothing without one.
        when (data.action) {
            "edit" -> openCreate(fields ?: return)
            "save" -> saveReservation(LinkedHashMap(data.getSerializableExtra(CreateReservationActivity.getExtraDataKey()) as HashMap<String, String>))
            "delete" -> deleteReservation(fields?.get("id") ?: data.getStringExtra("id") ?: return)
        }
    }

    /** The create screen: empty data for a new booking, the reservation's string map to edit it. */
    private fun openCreate(data: HashMap<String, String>) {
        // Started with CREATE_REQUEST; its save or delete returns through onActivityResult.
        startActivityForResult(Intent(context, CreateReservationActivity::class.java).putExtra(CreateReservationActivity.getExtraDataKey(), data), CREATE_REQUEST)
    }

    private fun saveReservation(fields: LinkedHashMap<String, String>) {
        // The fields go to the server as the create screen filled them; on success the shown day
        // is reloaded.
        val values = SaveReservationUseCase.SaveReservationRequestValues(loginManager.getKey(), fields)
        UseCaseHandler.getInstance().execute(SaveReservationUseCase(reservationService), values, object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) = loadCalendar()

            // The server refuses a booking (invalid_data) whose car is taken in that period; the user reads why.
            override fun onError(e: Throwable?) =
                if (e?.message == Error.INVALID_DATA) Toast.makeText(context, "reservation_create_vehicle_none_available".localized(), Toast.LENGTH_LONG).show()
                else errorHandler.handleError(e)
        })
    }

    private fun deleteReservation(id: String) {
        // Sent straight through ApiCallHandler rather than a use case; the id text is turned into
        // an Int for the request.
        ApiCallHandler.execute(reservationService.deleteReservation(loginManager.getKey(), id.toInt()), object : UseCase.UseCaseCallback<Any?> {
            override fun onSuccess(response: Any?) {
                // The reload is posted to the activity's UI thread; with no activity attached, the
                // table is not reloaded.
                activity?.runOnUiThread { loadCalendar() }
            }

            override fun onError(e: Throwable?) = errorHandler.handleError(e)
        })
    }

    companion object {
        /**
         * Request codes for the two screens; onActivityResult never reads them and tells results
         * apart by action.
         */
        private const val VIEW_REQUEST = 20001
        private const val CREATE_REQUEST = 20002
        /**
         * 86,400 seconds. cellReservation clips both ends of a reservation to 0..DAY_SECONDS, so
         * 22:00 until 02:00 the next day becomes 79,200..86,400, and a booking that began the day
         * before starts at 0.
         */
        private const val DAY_SECONDS = 24 * 60 * 60L

        fun newInstance() = ReservationsFragment()
    }
}
