package com.lanmenia.app.ui.reservations.reservations_container

import android.content.Context
import androidx.fragment.app.Fragment
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import retrofit2.Retrofit

/**
 * The RESERVATIONS tab: the user's session and the REST client it reaches the bookings with, both
 * injected from the app's component.
 */
class ReservationsFragment : Fragment() {

    lateinit var loginManager: LoginManager

    lateinit var apiClient: Retrofit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as App).baseComponent.inject(this)
    }

    companion object {
        fun newInstance() = ReservationsFragment()
    }
}
