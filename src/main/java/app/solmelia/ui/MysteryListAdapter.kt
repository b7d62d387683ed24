/*
 * Builds each row of the mystery list from the state of the owning MysteryListFragment, reading it
 * every time a row is built. The category sets the row count and the layout for each position,
 * dayIndex selects a row of the per-day tables, and fontSize sets the text sizes. Categories 0 and
 * 6 alternate between title and text rows. Any other category starts with four fixed rows (header,
 * picture, description and button) and then alternates titles and texts. A new row view is
 * inflated on every call.
 */
package app.solmelia.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telvebex.rosaryhelper.R

/** Adapter for the mystery list with several row types. */
class MysteryListAdapter constructor(private val mFragment: MysteryListFragment, context: Context?) : ArrayAdapter<String>(checkNotNull(context), R.layout.view_mystery_item_title) {

   /**
    * The adapter reads altTitleIds for category 6, and that array has eight entries, so category 6
    * shows eight rows. Every other category shows twelve, which keeps positions 0 to 11 inside the
    * fourteen-entry titleIds.
    */
   override fun getCount(): Int {
      return if (mFragment.category == 6) 8 else 12
   }

   override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
      var v: View
      val category = mFragment.category
      // Even positions are titles drawn 2sp larger than body text, and odd positions are bodies.
      // In category 0, for example, position 3 inflates view_mystery_item and shows titleIds[3].
      if (category == 0 ||  category == 6) {
         if (position % 2 == 0) {
            v = vi.inflate(R.layout.view_mystery_item_title, parent, false)
            val tv = v.findViewById<View>(R.id.mystery_title) as TextView
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFragment.fontSize + 2).toFloat())
            if (mFragment.category == 0) {
               tv.text = mFragment.resources.getString(mFragment.titleIds[position])
            } else {
               tv.text = mFragment.resources.getString(mFragment.altTitleIds[position])
            }
         } else {
            v = vi.inflate(R.layout.view_mystery_item, parent, false)
            val tv = v.findViewById<View>(R.id.mystery_text) as TextView
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFragment.fontSize.toFloat())
            if (mFragment.category == 0) {
               tv.text = mFragment.resources.getString(mFragment.titleIds[position])
            } else {
               tv.text = mFragment.resources.getString(mFragment.altTitleIds[position])
            }
         }
      } else {
         when (position) {
            0 -> {
               v = vi.inflate(R.layout.view_mystery_item_header, parent, false)
               val tv = v.findViewById<View>(R.id.mystery_title) as TextView
               tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFragment.fontSize + 2).toFloat())
               // Subtracting 1 maps categories 1 to 5 onto the five columns of each per-day table.
               // Category 2 with dayIndex 1, for example, reads the second sorrowful title.
               tv.text = mFragment.resources.getString(mFragment.titleIdsByDay[mFragment.dayIndex][category - 1])
            }
            1 -> {
               v = vi.inflate(R.layout.view_mystery_item_picture, parent, false)
               val iv = v.findViewById<View>(R.id.mystery_image) as ImageView
               iv.setImageResource(mFragment.iconIds[mFragment.dayIndex][category - 1])
            }
            2 -> {
               v = vi.inflate(R.layout.view_mystery_item, parent, false)
               val tv = v.findViewById<View>(R.id.mystery_text) as TextView
               tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFragment.fontSize.toFloat())
               tv.text = mFragment.resources.getString(mFragment.descriptionIds[mFragment.dayIndex][category - 1])
            }
            3 -> {
               v = vi.inflate(R.layout.view_mystery_item_button, parent, false)
               val but = v.findViewById<View>(R.id.btnTagItem) as Button
               // The listener receives both this adapter and the fragment.
               but.setOnClickListener(BeadCounterClickListener(this, mFragment))
            }
            else -> {
            // From position 4 on, even rows are titles and odd rows are texts. Positions 4 and 6
            // show fixed prayer strings instead of table entries, while positions 8 and 10 still
            // read titleIds by position.
            if (position % 2 == 0) {
               v = vi.inflate(R.layout.view_mystery_item_title, parent, false)
               val tv = v.findViewById<View>(R.id.mystery_title) as TextView
               tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mFragment.fontSize + 2).toFloat())
               when (position) {
                  4 -> {
                     tv.text = mFragment.resources.getString(R.string.prayer_glory)
                  }
                  6 -> {
                     tv.text = mFragment.resources.getString(R.string.prayer_sign_cross_end)
                  }
                  else -> {
                  tv.text = mFragment.resources.getString(mFragment.titleIds[position])
                  }
               }
            } else {
               v = vi.inflate(R.layout.view_mystery_item, parent, false)
               val tv = v.findViewById<View>(R.id.mystery_text) as TextView
               tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFragment.fontSize.toFloat())
               tv.text = mFragment.resources.getString(mFragment.titleIds[position])
            }
         }
         }
      }
      return v
   }
}
