/*
 * Lets the user name an item with the given points, pick a group from LabeledItem records stored
 * in Realm, and send it through SaveGroupUseCase. start fills groups with one label per record
 * behind a blank first entry, matching the default title in the view's list. It also tells the
 * view which row to preselect. Spinner selections copy the label at the same position into
 * selectedGroupId, and the shared click listener calls save, which checks the name before building
 * the request.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.livegps.R
import com.lanmenia.app.base.usecase.UseCaseHandler
import io.realm.Realm

class GroupSelectPresenter(
    val view: GroupSelectView,
    private val points: String,
    private val name: String,
    private val groupId: String,
    private val currentId: String,
    private val territoryService: TerritoryService,
    private val key: String
) :
    GroupSelectPresenterContract {
    private val useCaseExecutor: UseCaseHandler
    private val clickListener: View.OnClickListener
    private val groups: MutableList<String>
    private var selectedGroupId: String

    /**
     * Registers with the view and prefills the name only when one was passed in, so a new entry
     * starts with an empty field.
     */
    init {
        useCaseExecutor = UseCaseHandler.getInstance()
        clickListener = View.OnClickListener { v: View? -> save() }
        groups = ArrayList<String>()
        selectedGroupId = ""
        view.setPresenter(this)
        if (!TextUtils.isEmpty(name)) {
            view.setName(name)
        }
    }

    override fun start() {
        loadGroups()
    }

    fun save() {
        val name = view.name
        if (TextUtils.isEmpty(name)) {
            view.showNameError()
            return
        }
        //valuesPreparation
        val fields = HashMap<String, String>()
        fields["name"] = name
        fields["points"] = points
        // group_id and id are sent only when non-empty; choosing the default first row stores the
        // blank label, so no group is sent.
        if (!TextUtils.isEmpty(selectedGroupId)) {
            fields["group_id"] = selectedGroupId
        }
        if (!TextUtils.isEmpty(currentId)) {
            fields["id"] = currentId
        }
        //save
        val useCase = SaveGroupUseCase(territoryService)
        useCaseExecutor.execute(useCase, SaveGroupUseCase.Params(key, fields),
            object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                    // The isActive check keeps the callback from driving a view that went away
                    // while the request ran.
                    if (view.isActive) {
                        view.onSaveSuccess()
                    }
                }

                override fun onError(t: Throwable?) {
                }
            })
    }

    override fun getOnItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position indexes groups directly, which matches because groups and groupTitles
                // are filled in the same record order, each with one leading default entry.
                setSelectedGroupId(getGroups()[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getOnClickListener(): View.OnClickListener {
        return clickListener
    }

    fun getGroups() : MutableList<String> {
        return groups
    }

    fun setSelectedGroupId(id: String) {
        this.selectedGroupId = id
    }

    fun loadGroups() {
        val realm: Realm? = Realm.getDefaultInstance()
        val assets =
            realm!!.where<LabeledItem>(LabeledItem::class.java).findAll()
        var groupIndex: Int? = null
        val groupTitles: MutableList<String> = ArrayList()
        // Row 0 of the titles is the default-group text, paired with the blank entry added to
        // groups below.
        groupTitles += StringResources.getString(R.string.object_group)
        //view default group
        for (asset in assets) {
            groupTitles.add(
                asset.readSubtitle() ?: ""
            )
        }
        //groups
        groups.add("")
        for (asset in assets) {
            groups += asset.readLabel() ?: ""
        }
        //detect index
        for (index in assets.indices) {
            // Finds the first record whose label equals groupId. The index counts records only, so
            // it is shifted by one for the default row. For example, a match at index 2 preselects
            // row 3, and no match sends -1.
            if (assets[index]?.readLabel()
                == groupId
            ) {
                groupIndex = index
                break
            }
        }
        // Closed only after every read of assets is finished, since results from a closed Realm
        // can no longer be read.
        realm.close()
        //update ui
        view.setGroups(
            groupTitles,
            if (groupIndex != null) groupIndex + 1 else -1
        )
    }
}
