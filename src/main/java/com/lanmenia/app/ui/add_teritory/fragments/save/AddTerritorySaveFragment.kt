/*
 * Last step of adding a territory: it collects a name and a group for points already chosen, and
 * hands the save to a GroupSelectPresenter. newInstance packs the points, name, group id and id
 * strings into the arguments. onViewCreated injects Retrofit and LoginManager, then builds the
 * presenter from those strings, a TerritoryService and the login key, and starts it. The
 * GroupSelectView overrides fill the screen, read it and update it. onResume points the host
 * activity's save button at the presenter's click listener. Both onResume and start read the
 * lateinit presenter, so setPresenter must have stored one before either runs.
 */
package com.lanmenia.app.ui.add_teritory.fragments.save

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.add_teritory.AddTerritoryActivity
import javax.inject.Inject
import unnamed.AddTerritorySaveBinding
import retrofit2.Retrofit
import unnamed.GroupSelectPresenter
import unnamed.GroupSelectPresenterContract
import unnamed.GroupSelectView
import unnamed.TerritoryService
import unnamed.localized

class AddTerritorySaveFragment : BaseFragment<AddTerritorySaveBinding>(), GroupSelectView {

    companion object {
        /**
         * Argument keys. newInstance writes all four, and onViewCreated reads each with !!, so a
         * bundle missing any of them throws a NullPointerException.
         */
        val POINTS_KEY = "com.livegpsterritory_add.extra.points"
        val NAME_KEY = "com.livegpsterritory_add.extra.name"
        val GROUP_ID_KEY = "com.livegpsterritory_add.extra.group_id"
        val ID_KEY = "com.livegpsterritory_add.extra.id"

        fun newInstance(
                pointsString: String,
                name: String,
                groupId: String,
                id: String
        ): AddTerritorySaveFragment {
            val bundle = Bundle()
            bundle.putString(POINTS_KEY, pointsString)
            bundle.putString(NAME_KEY, name)
            bundle.putString(GROUP_ID_KEY, groupId)
            bundle.putString(ID_KEY, id)
            return AddTerritorySaveFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Reading this lateinit before setPresenter has stored a value throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: GroupSelectPresenterContract
    @Inject
    lateinit var retrofit: Retrofit
    @Inject
    lateinit var loginManager: LoginManager

    override fun inflateBinding(): AddTerritorySaveBinding {
        return AddTerritorySaveBinding.inflate(layoutInflater)
    }

    /**
     * Builds a new adapter on every call and attaches the presenter's selection listener. A
     * selectedPos of -1 skips setSelection and leaves the spinner wherever the new adapter puts
     * it.
     */
    override fun setGroups(names: List<String>, selectedPos: Int) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, names.toTypedArray())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.groupSpinner.adapter = adapter
        binding.groupSpinner.onItemSelectedListener = presenter.onItemSelectedListener
        if (selectedPos != -1) {
            binding.groupSpinner.setSelection(selectedPos)
        }
    }

    override fun showNameError() {
        binding.nameLayout.isErrorEnabled = true
        binding.nameLayout.error = R.string.enter_territory_name.localized()
    }

    /**
     * Moves the cursor to the end of the text, for example to index 4 for "Park".
     */
    override fun setName(name: String) {
        binding.nameText.setText(name)
        binding.nameText.setSelection(name.length)
    }

    override fun getName(): String {
        return binding.nameText.text.toString()
    }

    override fun setPresenter(presenter: GroupSelectPresenterContract) {
        this.presenter = presenter
    }

    /**
     * The cast means this fragment works only inside AddTerritoryActivity; any other host throws
     * ClassCastException.
     */
    override fun onSaveSuccess() {
        Toast.makeText(context?.applicationContext, R.string.saved.localized(), Toast.LENGTH_LONG).show()
        (activity as AddTerritoryActivity).finishWithResultOk()
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun onResume() {
        super.onResume()
        (activity as AddTerritoryActivity).setSaveClickListener(presenter.onClickListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            arguments?.let { bundle ->
                (context.applicationContext as App).baseComponent.inject(this)
                GroupSelectPresenter(
                        view = this,
                        points = bundle.getString(POINTS_KEY)!!,
                        name = bundle.getString(NAME_KEY)!!,
                        groupId = bundle.getString(GROUP_ID_KEY)!!,
                        currentId = bundle.getString(ID_KEY)!!,
                        territoryService = retrofit.create(TerritoryService::class.java),
                        key = loginManager.getKey()
                )
                presenter.start()
            }
        }
        binding.nameLayout.hint = R.string.object_name.localized()
    }
}
