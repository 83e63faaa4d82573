/*
 * Describes one RecyclerView row that shows a title, an optional subtitle and an image, and binds
 * those resources into the inflated row through a nested view holder. getViewHolder creates an
 * EmptyViewHolder, and update later pushes the item's four values into it. update ignores holders
 * of any other type.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.localisation.TextViewTranslatable

/**
 * The id passed to BaseListItem uses only the title and subtitle. For example, titleRes 5 with
 * subtitleRes null gives "EMPTY_TITLE_SUBTITLE_ITEM_5null", and imageRes and fillParent are left
 * out of it.
 */
class EmptyTitleSubtitleItem @JvmOverloads constructor(
    val titleRes: Int,
    val subtitleRes: Int?,
    val imageRes: Int,
    val fillParent: Boolean = false
) : BaseListItem(
    R.layout.row_empty_title_subtitle_image,
    ID_PREFIX + titleRes + subtitleRes
) {

    companion object {
        private const val ID_PREFIX = "EMPTY_TITLE_SUBTITLE_ITEM_"
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        // Inflated with the application context rather than the given inflater
        return EmptyViewHolder(
            RowEmptyTitleSubtitleImageBinding.inflate(
                LayoutInflater.from(App.instance.applicationContext),
                parent,
                false
            )
        )
    }

    override fun stringRepresentation(): String {
        // Unlike the id, this string also covers imageRes and fillParent, so rows with the same
        // title and subtitle but a different image give different strings here.
        return ID_PREFIX + titleRes + subtitleRes + imageRes + fillParent
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is EmptyViewHolder) {
            holder.bind(titleRes, subtitleRes, imageRes, fillParent)
        }
    }

    class EmptyViewHolder(binding: RowEmptyTitleSubtitleImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val titleView: TextViewTranslatable = binding.tvBehaviorTitle
        private val subtitleView: TextViewTranslatable = binding.tvSubtitle
        private val imageView: ImageView = binding.ivImage
        private val layout: RelativeLayout = binding.llBehaviorEmpty

        fun bind(titleRes: Int, subtitleRes: Int?, imageRes: Int, fillParent: Boolean) {
            // The layout params change only when fillParent is true. The cast requires the row
            // layout to carry RecyclerView.LayoutParams.
            if (fillParent) {
                val layoutParams = layout.layoutParams as RecyclerView.LayoutParams
                layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
                layout.layoutParams = layoutParams
            }
            titleView.setText(StringResources.getString(titleRes))
            // A null subtitle shows an empty string.
            val subtitleText = if (subtitleRes != null) {
                StringResources.getString(subtitleRes)
            } else {
                ""
            }
            subtitleView.setText(subtitleText)
            imageView.setImageResource(imageRes)
        }
    }
}
