/*
 * Shows one menu entry as a list row. The item inflates a view binding and makes a holder wired to
 * the click listener. update then passes the icon, title, position, badge count and price to that
 * holder. The holder registers its click handler once, in init, and reads back the position that
 * bind writes as the row tag, so clicks report the position as a string. stringRepresentation
 * joins every displayed value, so two items differ there whenever any shown value differs.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App

class MenuMoreItem(
    val title: String,
    val iconRes: Int?,
    val position: Int,
    val badgeCount: Int,
    val price: Int?
) : BaseListItem(R.layout.row_menu_more, MENU_MORE_PREFIX + title + position) {
    companion object {
        const val MENU_MORE_PREFIX = "MENU_MORE_"
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val binding = ItemMenuMoreBinding.inflate(LayoutInflater.from(App.instance.applicationContext), parent, false)
        return MenuMoreViewHolder(binding, onItemClickListener)
    }

    override fun stringRepresentation() = title + iconRes + position + badgeCount + price

    override fun update(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is MenuMoreViewHolder -> holder.bind(iconRes, title, position, badgeCount, price)
        }
    }

    class MenuMoreViewHolder(
        private val binding: ItemMenuMoreBinding,
        private val itemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.layoutItem.setOnClickListener { view ->
                val tag = view.tag as String
                itemClickListener.onItemClick(tag)
            }
        }

        fun bind(iconRes: Int?, title: String, position: Int, badgeCount: Int, price: Int?) {
            // Both branches set the icon, so a reused holder never keeps the previous row's icon.
            if (iconRes != null) {
                binding.ivIcon.setImageResource(iconRes)
            } else {
                binding.ivIcon.setImageDrawable(null)
            }
            binding.tvTitle.text = title
            binding.layoutItem.tag = position.toString()
            // A zero or negative count hides the badge.
            if (badgeCount > 0) {
                binding.tvBadge.text = badgeCount.toString()
                binding.tvBadge.visibility = View.VISIBLE
            } else {
                binding.tvBadge.visibility = View.GONE
            }
            if (price != null) {
                // Only the settings row adds a fixed suffix after the localized price.
                if (position == NavigationMenu.SETTINGS) {
                    binding.tvPrice.text = price.localized() + " 5.1.2.537"
                } else {
                    binding.tvPrice.text = price.localized()
                }
                binding.tvPrice.visibility = View.VISIBLE
            } else {
                binding.tvPrice.visibility = View.GONE
            }
        }
    }
}
