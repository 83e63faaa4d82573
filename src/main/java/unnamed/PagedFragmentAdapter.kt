package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2 made of fragments, owned by the hosting fragment.
 */
abstract class PagedFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment)
