/*
 * Shows labelled rows in a RecyclerView, where each position's spans entry is its view type. Type
 * 3 inflates a ThumbViewHolder card with a title, a day-name subtitle, an icon and a badge, and
 * all other types inflate a plain ItemHolder row. Labels and icons come from the constructor
 * arrays by position, and thumbnails come from backgroundIcons, which init fills once. Each bind
 * attaches a MenuClickListener built from the position, this adapter and 0.
 */
package app.recycler

import app.backpress.BackPressedListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvebex.rosaryhelper.R
import androidx.fragment.app.FragmentActivity
import java.util.Calendar

class WeekdayAdapter(
    val labels: Array<String>,
    val icons: IntArray,
    @JvmField val callback: FragmentActivity,
    @JvmField val clickListener: BackPressedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Thumbnail per position, kept in step with labels and spans. Entry 0 is fixed by the weekday
     * at construction time.
     */
    val backgroundIcons: IntArray
    /**
     * View type per position. Only the value 3 gives the card layout, and spans[1] to spans[4] are
     * 3.
     */
    @JvmField
    val spans = intArrayOf(2, 3, 3, 3, 3, 2, 2, 2, 2, 1, 1, 2, 2)

    init {
        backgroundIcons = IntArray(12)
        // This local array shadows the constructor's icons, and it only supplies
        // backgroundIcons[0].
        val icons = intArrayOf(
            2131165312,
            2131165313,
            2131165322,
            2131165312,
            2131165314,
            2131165322,
            2131165313
        )
        // On a Saturday, DAY_OF_WEEK is 7, so idx is 6 and entry 0 is icons[6].
        val idx = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        backgroundIcons[0] = icons[idx]
        backgroundIcons[1] = 2131165313
        backgroundIcons[2] = 2131165314
        backgroundIcons[3] = 2131165322
        backgroundIcons[4] = 2131165312
        backgroundIcons[5] = 2131165320
        backgroundIcons[6] = 2131165316
        backgroundIcons[7] = 2131165309
        backgroundIcons[8] = 2131165319
        backgroundIcons[9] = 2131165321
        backgroundIcons[10] = 2131165310
        backgroundIcons[11] = 2131165324
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    /**
     * Position 5 gives 2, which falls to the else branch and builds an ItemHolder. Position 2
     * gives 3, which builds a ThumbViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return spans[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val title = labels[position]
            holder.title.text = title

            // Set icon resource.
            val iconRes = icons[position]
            holder.icon.setImageResource(iconRes)

            // Set thumbnail resource.
            val thumbRes = backgroundIcons[position]
            holder.thumbnail.setImageResource(thumbRes)
        } else if (holder is ThumbViewHolder) {
            val title = labels[position]
            holder.titleView.text = title
            val subtitle: String
            // Only positions 1 to 4 reach this branch, so position 4 falls through to else and
            // shows "Wednesday & Sunday".
            when (position) {
                1 -> subtitle = "Monday & Saturday"
                2 -> subtitle = "Thursday"
                3 -> subtitle = "Tuesday & Friday"
                else -> subtitle = "Wednesday & Sunday"
            }
            holder.subtitleView.text = subtitle

            // Set icon resource.
            val iconRes = icons[position]
            holder.iconView.setImageResource(iconRes)

            // Set badge resource.
            val thumbRes = backgroundIcons[position]
            holder.badgeView.setImageResource(thumbRes)
        }
        // The listener is replaced on every bind, so a recycled row reports its current position.
        holder.itemView.setOnClickListener(MenuClickListener(position, this, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Type 1 and the else branch inflate the same layout into ItemHolder, so they display
            // identically.
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(2131427375, parent, false)
                val itemHolder = ItemHolder(view)
                return itemHolder
            }
            3 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(2131427374, parent, false)
                // ThumbViewHolder's views are assigned here after construction, while ItemHolder
                // finds its own.
                val viewHolder = ThumbViewHolder(view)
                viewHolder.titleView = view.findViewById<View>(R.id.title) as TextView
                viewHolder.subtitleView = view.findViewById<View>(R.id.subtitle) as TextView
                viewHolder.iconView = view.findViewById<View>(R.id.icon) as ImageView
                viewHolder.badgeView = view.findViewById<View>(R.id.thumbnail) as ImageView
                return viewHolder
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(2131427375, parent, false)
                val itemHolder = ItemHolder(view)
                return itemHolder
            }
        }
    }
}
