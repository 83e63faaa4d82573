/*
 * A placeholder list item that inflates row_dummmy into a bare view holder and binds no data.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

class DummyItem : BaseListItem(R.layout.row_dummmy, ID_PREFIX) {

    companion object {

        private const val ID_PREFIX = "DUMMY_ITEM_"

    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(
            layoutId, parent, false
        )
        return DummyViewHolder(view)
    }

    /**
     * Every DummyItem returns the same prefix, so instances cannot be told apart by this string.
     */
    override fun stringRepresentation(): String {
        return ID_PREFIX
    }

    /**
     * Nothing to bind, since the holder exposes no views.
     */
    override fun update(holder: RecyclerView.ViewHolder, ) {

    }

    class DummyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
