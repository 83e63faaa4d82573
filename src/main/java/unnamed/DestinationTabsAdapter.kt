/*
 * Feeds a ViewPager2 with two pages. FragmentStateAdapter calls createFragment whenever it needs a
 * new fragment for a position.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanmenia.app.ui.distance_measurement.destination_search.address_list.AddressListFragment
import com.lanmenia.app.ui.distance_measurement.destination_search.car_list.CarListFragment

/** The two pages of the destination search: 0 addresses, 1 vehicles. */
class DestinationTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 gives the vehicle list.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) AddressListFragment.newInstance() else CarListFragment.newInstance()
}
