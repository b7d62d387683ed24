/*
 * Holds the title, icon and thumbnail views of one row, found once at construction so that binding
 * skips lookups. A missing id makes the cast throw.
 */
package app.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvebex.rosaryhelper.R

class ColorItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView
    val icon: ImageView
    val thumbnail: ImageView

    init {
        title = view.findViewById<View>(R.id.title) as TextView
        icon = view.findViewById<View>(R.id.icon) as ImageView
        thumbnail = view.findViewById<View>(R.id.thumbnail) as ImageView
    }
}
