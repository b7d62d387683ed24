/*
 * Shows a ListView of prayers and mysteries whose rows are built by a MysteryListAdapter. The
 * adapter reads this fragment's public fields and its string and drawable tables directly.
 * category and dayIndex must be set before the view is created. onCreateView loads fontSize from
 * the preference store before it creates the adapter, so rows use the stored size. title is the
 * only value written to the saved-state bundle.
 */
package app.solmelia.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.prefs.PreferenceStore
import com.telvebex.rosaryhelper.R

/** Displays liturgical mystery detail for the solmelia. */
class MysteryListFragment : Fragment() {
   /**
    * Text size in sp for body rows, with title rows adding 2. It is reloaded from preferences on
    * every onCreateView and defaults to 20 when nothing is stored.
    */
   var fontSize: Int = 0
   /**
    * Categories 0 and 6 give alternating title and text rows; the adapter treats other values as 1
    * to 5 and uses category - 1 as the column in the per-day tables.
    */
   @JvmField
   var category: Int = 0
   /**
    * Selects a row of the per-day tables, from 0 to 3: joyful, sorrowful, glorious and luminous,
    * in that order.
    */
   @JvmField
   var dayIndex: Int = 0
   @JvmField
   var resultLauncher: ActivityResultLauncher<Intent>? = null

   /**
    * The adapter indexes this by list position, and at most twelve rows are shown, so positions 0
    * to 11 are read.
    */
   val titleIds: IntArray = intArrayOf(
      R.string.prayer_sign_cross,
      R.string.prayer_apostles,
      R.string.prayer_our_father,
      R.string.prayer_hail_mary,
      R.string.prayer_three_hail_marys,
      R.string.prayer_hail_mary_repeat,
      R.string.prayer_my_jesus,
      R.string.prayer_fatima,
      R.string.battery_saver,
      R.string.one_bead_counter,
      R.string.prayer_hail_holy_queen,
      R.string.prayer_sign_cross_closing,
      R.string.closing_prayer_1,
      R.string.closing_prayer_2
   )


   /**
    * Read by the adapter for category 6, indexed by position; its eight entries match that
    * category's eight rows.
    */
   val altTitleIds: IntArray = intArrayOf(
      R.string.closing_prayer_1,
      R.string.closing_prayer_2,
      R.string.closing_prayer_1_full,
      R.string.closing_prayer_2_full,
      R.string.intro_prayer_part_1,
      R.string.intro_prayer_part_2,
      R.string.final_prayer_title,
      R.string.final_prayer_text
   )

   /**
    * This table and the two below are all indexed as [dayIndex][category - 1], each with four rows
    * of five entries in the same order. One index pair therefore picks a title, its picture and
    * its description.
    */
   val titleIdsByDay: Array<IntArray> = arrayOf(
      intArrayOf(R.string.first_mystery_joyful, R.string.second_mystery_joyful, R.string.third_mystery_joyful, R.string.fourth_mystery_joyful, R.string.fifth_mystery_joyful),
      intArrayOf(R.string.first_mystery_sorrowful, R.string.second_mystery_sorrowful, R.string.third_mystery_sorrowful, R.string.fourth_mystery_sorrowful, R.string.fifth_mystery_sorrowful),
      intArrayOf(R.string.first_mystery_glorious, R.string.second_mystery_glorious, R.string.third_mystery_glorious, R.string.fourth_mystery_glorious, R.string.fifth_mystery_glorious),
      intArrayOf(R.string.first_mystery_luminous, R.string.second_mystery_luminous, R.string.third_mystery_luminous, R.string.fourth_mystery_luminous, R.string.fifth_mystery_luminous)
   )

   val iconIds: Array<IntArray> = arrayOf(
      intArrayOf(R.drawable.btn_joyful_1_large, R.drawable.btn_joyful_2_large, R.drawable.btn_joyful_3_large, R.drawable.btn_joyful_4_large, R.drawable.btn_joyful_5_large),
      intArrayOf(R.drawable.btn_sorrowful_1_large, R.drawable.btn_sorrowful_2_large, R.drawable.btn_sorrowful_3_large, R.drawable.btn_sorrowful_4_large, R.drawable.btn_sorrowful_5_large),
      intArrayOf(R.drawable.btn_glorious_1_large, R.drawable.btn_glorious_2_large, R.drawable.btn_glorious_3_large, R.drawable.btn_glorious_4_large, R.drawable.btn_glorious_5_large),
      intArrayOf(R.drawable.btn_luminous_1_large, R.drawable.btn_luminous_2_large, R.drawable.btn_luminous_3_large, R.drawable.btn_luminous_4_large, R.drawable.btn_luminous_5_large)
   )

   val descriptionIds: Array<IntArray> = arrayOf(
      intArrayOf(R.string.first_mystery_joyful_desc, R.string.second_mystery_joyful_desc, R.string.third_mystery_joyful_desc, R.string.fourth_mystery_joyful_desc, R.string.fifth_mystery_joyful_desc),
      intArrayOf(R.string.first_mystery_sorrowful_desc, R.string.second_mystery_sorrowful_desc, R.string.third_mystery_sorrowful_desc, R.string.fourth_mystery_sorrowful_desc, R.string.fifth_mystery_sorrowful_desc),
      intArrayOf(R.string.first_mystery_glorious_desc, R.string.second_mystery_glorious_desc, R.string.third_mystery_glorious_desc, R.string.fourth_mystery_glorious_desc, R.string.fifth_mystery_glorious_desc),
      intArrayOf(R.string.first_mystery_luminous_desc, R.string.second_mystery_luminous_desc, R.string.third_mystery_luminous_desc, R.string.fourth_mystery_luminous_desc, R.string.fifth_mystery_luminous_desc)
   )

   var title: String? = ""

   override fun onSaveInstanceState(outState: Bundle) {
      outState.putString(TITLE, title)
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // The title is restored only when its key was saved, so a bundle without the key leaves the
      // empty default.
      if (savedInstanceState != null) {
         if (savedInstanceState.containsKey(TITLE)) {
            title = savedInstanceState.getString(TITLE)
         }
      }
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      // The !! throws when the fragment has no attached activity, because let is then skipped and
      // the result is null.
      val prefs: SharedPreferences = activity?.let { PreferenceStore.getPreferences(it) }!!
      fontSize = prefs.getInt("fontSize", 20)
      val view = inflater.inflate(R.layout.fragment_mystery_list, null)
      val listView = view.findViewById<View>(R.id.mystery_list) as ListView
      val adapter = MysteryListAdapter(this, activity)
      listView.adapter = adapter
      // The tag carries the category, so category 2 gives "view2" and the view can be looked up by
      // that tag.
      view.tag = "view$category"
      return view
   }

   companion object {
      private const val TITLE = "MysteryListFragment:Title"
   }

}
