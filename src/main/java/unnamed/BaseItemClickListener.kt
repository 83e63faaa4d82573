/*
 * Both callbacks have empty defaults, so an implementer overrides only the one it needs.
 */
package unnamed

import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail

interface BaseItemClickListener {
    fun onDetailClick(detail: Detail) {}

    fun onItemSelected(item: Any?) {}
}
