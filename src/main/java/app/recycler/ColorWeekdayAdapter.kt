/*
 * Shows labelled rows in a RecyclerView, where each position's spans entry is its view type and
 * chooses its layout. Type 3 gets a card with title, subtitle, icon and badge, and every other
 * type gets a plain ColorItemHolder row. Labels and icons come from the constructor arrays by
 * position, and thumbnails come from backgroundIcons, which init fills once. On API 23 and later,
 * plain rows also get a colour overlay cycled from colors. Each bind attaches a MenuClickListener
 * built from the position and this adapter.
 */
package app.recycler

import androidx.core.content.ContextCompat
import app.dispatch.MultiTypeHandler
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvebex.rosaryhelper.R
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar

class ColorWeekdayAdapter(
    val labels: Array<String>,
    val icons: IntArray,
    @JvmField val callback: AppCompatActivity,
    @JvmField val clickListener: MultiTypeHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Thumbnail per position, indexed in step with labels and spans. It is filled once in init, so
     * entry 0 keeps the weekday that held when the adapter was built.
     */
    val backgroundIcons: IntArray
    /**
     * View type per position, read by getItemViewType. Only the value 3 selects the card layout.
     */
    @JvmField
    val spans = intArrayOf(2, 3, 3, 3, 3, 2, 2, 2, 1, 1, 2, 2)
    /**
     * Overlay colours for plain rows, reused every five positions.
     */
    val colors = intArrayOf(
        2131034170,
        2131034233,
        2131034173,
        2131034894,
        2131034905
    )

    init {
        backgroundIcons = IntArray(11)
        // This local array shadows the constructor's icons, and it only supplies
        // backgroundIcons[0]. Row icons still come from the constructor array.
        val icons = intArrayOf(
            2131165312,
            2131165313,
            2131165322,
            2131165312,
            2131165314,
            2131165322,
            2131165313
        )
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so idx is 0..6. Same order as
        // WeekdayAdapter's.
        val idx = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        // On a Wednesday, DAY_OF_WEEK is 4, so idx is 3 and entry 0 is icons[3].
        backgroundIcons[0] = icons[idx]
        backgroundIcons[1] = 2131165313
        backgroundIcons[2] = 2131165314
        backgroundIcons[3] = 2131165322
        backgroundIcons[4] = 2131165312
        backgroundIcons[5] = 2131165316
        backgroundIcons[6] = 2131165309
        backgroundIcons[7] = 2131165319
        backgroundIcons[8] = 2131165321
        backgroundIcons[9] = 2131165310
        backgroundIcons[10] = 2131165324
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 gives 2, which falls to the else branch of onCreateViewHolder and yields a
        // ColorItemHolder. Position 1 gives 3, which yields a CardViewHolder.
        return spans[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class was decided by onCreateViewHolder from the view type, so these checks
        // route each row to the matching binding.
        if (holder is ColorItemHolder) {
            val title = labels[position]
            holder.title.text = title

            // Set icon resource.
            val iconRes = icons[position]
            holder.icon.setImageResource(iconRes)


            // Set thumbnail resource.
            val thumbRes = backgroundIcons[position]
            val thumbView = holder.thumbnail
            thumbView.setImageResource(thumbRes)
            // View.setForeground exists from API 23, so older devices show the thumbnail without
            // the overlay.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Position 7 uses colors[2], the same colour as position 2.
                val colorRes = colors[position % 5]
                val color = ContextCompat.getColor(callback, colorRes)
                thumbView.foreground = ColorDrawable(color)
            }
        } else if (holder is CardViewHolder) {
            val title = labels[position]
            holder.titleView.text = title
            val subtitle: String
            // Positions 1–4 have type 3, so position 4 gets the else subtitle. Same mapping as
            // WeekdayAdapter's.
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
        // This adapter passes 2 where WeekdayAdapter passes 0.
        holder.itemView.setOnClickListener(MenuClickListener(position, this, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 and else inflate the same layout into ColorItemHolder, so only type 3 leads to a
        // different holder.
        when (viewType) {
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(
                    2131427500, parent,
                    false
                )
                val itemHolder = ColorItemHolder(view)
                return itemHolder
            }
            3 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(
                    2131427499,
                    parent, false
                )
                val viewHolder = CardViewHolder(view)
                // CardViewHolder's views are assigned here after construction, unlike
                // ColorItemHolder, which finds its own.
                viewHolder.titleView = view.findViewById<View>(R.id.title) as TextView
                viewHolder.subtitleView = view.findViewById<View>(R.id.subtitle) as TextView
                viewHolder.iconView = view.findViewById<View>(R.id.icon) as ImageView
                viewHolder.badgeView = view.findViewById<View>(R.id.thumbnail) as ImageView
                return viewHolder
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(
                    2131427500, parent,
                    false
                )
                val itemHolder = ColorItemHolder(view)
                return itemHolder
            }
        }
    }
}
