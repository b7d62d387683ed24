/*
 * Backs a ListView of verse strings. Each row shows one verse over a colour bar cycled by
 * position. A tap on the row's niche image goes to a MenuClickListener that holds this adapter and
 * the row position. Counts, items and ids all come straight from the verses list, and the id of a
 * row is its position.
 */
package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.telvebex.rosaryhelper.DailyVerseActivity
import com.telvebex.rosaryhelper.R

class VerseListAdapter(
    @JvmField
    val verses: java.util.ArrayList<String>,
    @JvmField
    val context: DailyVerseActivity
) : BaseAdapter() {
    val colors = intArrayOf(
        2131034160, 2131034161,
        2131034162, 2131034163,
        2131034164
    )

    override fun getCount(): Int {
        return verses.size
    }

    override fun getItem(i: Int): Any {
        return verses[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new row view is inflated on every call and attached to nothing, because the third
        // argument is false.
        val view = inflater.inflate(2131427372, container, false)

        val verse = view.findViewById<View>(R.id.verse) as TextView
        val selector = view.findViewById<View>(R.id.selector)!!
        // Row colours repeat every five rows, so position 6 takes colors[1].
        selector.setBackgroundColor(context.resources.getColor(colors[position % 5]))
        verse.text = verses[position]

        val menu = view.findViewById<View>(R.id.niche) as ImageView
        // Only the niche image reacts to taps, and its listener carries this adapter and the row
        // position.
        menu.setOnClickListener(MenuClickListener(this, position))
        return view
    }
}
