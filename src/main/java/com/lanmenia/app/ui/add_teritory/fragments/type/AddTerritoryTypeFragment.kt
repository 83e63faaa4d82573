/*
 * First step of adding a territory: two tappable views, each of which asks AddTerritoryActivity to
 * show the map fragment in a different mode.
 */
package com.lanmenia.app.ui.add_teritory.fragments.type

import android.os.Bundle
import android.view.View
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.add_teritory.AddTerritoryActivity
import com.lanmenia.app.ui.add_teritory.fragments.map.AddTerritoryMapFragment
import unnamed.AddTerritoryTypeBinding

class AddTerritoryTypeFragment : BaseFragment<AddTerritoryTypeBinding>() {

    companion object {
        fun create(): AddTerritoryTypeFragment {
            return AddTerritoryTypeFragment()
        }
    }

    override fun inflateBinding(): AddTerritoryTypeBinding {
        return AddTerritoryTypeBinding.inflate(layoutInflater)
    }

    /**
     * Hides the activity's save button on every resume, since this step has nothing to save.
     */
    override fun onResume() {
        super.onResume()
        (activity as AddTerritoryActivity).hideSaveButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * nameText opens the map with whichDraw, and descriptionText opens it with whichOther. Both
     * casts assume AddTerritoryActivity is the host.
     */
    private fun bindClickListeners() {
        binding.nameText.setOnClickListener {
            (activity as AddTerritoryActivity).showMapFragment(AddTerritoryMapFragment.whichDraw)
        }

        binding.descriptionText.setOnClickListener {
            (activity as AddTerritoryActivity).showMapFragment(AddTerritoryMapFragment.whichOther)
        }
    }
}
