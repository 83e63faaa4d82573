/*
 * Read-only summary the behaviour search starts from: an optional response, the car id and the
 * period's end time.
 */
package unnamed

import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse

/** The summary shown on the behaviour tab, which its search opens with: the response and its period. */
interface BehaviorData {
    fun response(): BehaviourResponse?
    fun carId(): Long
    fun dateTo(): Long
}
