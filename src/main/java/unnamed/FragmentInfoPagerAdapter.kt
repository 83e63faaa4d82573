/*
 * Serves a fixed list of fragments and titles to a ViewPager, one page per FragmentInfo.
 * Out-of-range requests fall back to an empty title or to the first fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lanmenia.app.ui.car.car_detail.domain.model.FragmentInfo

class FragmentInfoPagerAdapter(fm: FragmentManager, private val fragmentInfos: List<FragmentInfo>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragmentInfos.size
    }

    override fun getPageTitle(position: Int): CharSequence {

        if (position < fragmentInfos.size)
            return fragmentInfos[position].title

        return ""
    }

    override fun getItem(position: Int): Fragment {

        // Any position past the end returns the first fragment. If the list is empty, this throws.
        if (position < fragmentInfos.size)
            return fragmentInfos[position].fragment
        else
            return fragmentInfos[0].fragment
    }
}
