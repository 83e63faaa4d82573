/*
 * Maps the grouped car groups reply into CarGroupParent rows and hands them to the view in one
 * call. The implementation registers itself with the view when it is constructed, so creating it
 * is enough to connect the two.
 */
package unnamed

import com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroupParent
import com.lanmenia.backend_api.generated.cars.struct.GetGroupArrayGroupedRe

/** Turns the server's grouped car groups into the picker's rows. */
interface CarGroupPresenter {
    fun transform(response: GetGroupArrayGroupedRe)
}

/**
 * Each top-level group becomes a row with its sub-groups as children; every group starts checked
 * (ids missing from the check map count as checked).
 */
class CarGroupPresenterImpl(private val view: CarGroupCallbacks, private val errorHandler: ApiErrorHandler) : CarGroupPresenter {

    init {
        view.setPresenter(this)
    }

    override fun transform(response: GetGroupArrayGroupedRe) {
        // Null items give an empty list. A group with id 7, no name and no car count becomes a row
        // with id "7", name "" and count 0.
        val parents = response.items.orEmpty().map { group ->
            CarGroupParent(group.children.orEmpty(), group.id.toString(), group.name ?: "", group.carCount ?: 0)
        }
        view.onGroupsSelected(parents, HashMap())
    }
}
