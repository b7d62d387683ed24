/*
 * Builds a two-column icon grid menu. onCreateView inflates the layout and keeps the RecyclerView.
 * onViewCreated pairs twelve labels with twelve drawables and passes them to a WeekdayAdapter,
 * along with the activity and its backPressedListener. A SpanSizeLookup built from that adapter
 * and 0 is installed on the GridLayoutManager, and the manager and adapter are set on the list
 * last.
 */
package app.solmelia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.WeekdayAdapter
import com.telvebex.rosaryhelper.MainActivity
import com.telvebex.rosaryhelper.R

/** Icon grid menu. */
class MenuGridFragment : Fragment() {

    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_menu_grid, container, false)
        recyclerView = view.findViewById<View>(R.id.list) as RecyclerView
        // With fixed size set, a change in adapter content does not make the RecyclerView measure
        // its own bounds again.
        recyclerView?.setHasFixedSize(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val columnCount = 2
        // Labels and icons are matched by index, so both arrays must keep the same length and
        // order; each holds twelve entries here.
        val labels = arrayOf(
            "Today's Mysteries - Audio", "Joyful Mysteries", "Luminous Mysteries", "Sorrowful Mysteries",
            "Glorious Mysteries", "All 4 Myseries - Audio", "Prayer Reqests", "Prayer Reminder",
            "Solmelia Text Version", "Settings", "Daily Bible Verses", "Remove Ads",
        )
        val icons = intArrayOf(
            R.drawable.btn_open_list_normal, R.drawable.btn_joyful_normal, R.drawable.btn_joyful_normal,
            R.drawable.btn_joyful_normal, R.drawable.btn_joyful_normal, R.drawable.btn_joyful_normal,
            R.drawable.btn_prayer_request, R.drawable.btn_group_info, R.drawable.btn_attach_money_white,
            R.drawable.btn_gear_normal, R.drawable.btn_size_normal, R.drawable.btn_remove_ads,
        )
        // The cast throws when the host is not a MainActivity, or when the fragment has no
        // activity at all.
        val activity = activity as MainActivity
        val adapter = WeekdayAdapter(labels, icons, requireActivity(), activity.backPressedListener)
        val manager: GridLayoutManager = GridLayoutManager(requireContext(), columnCount)
        // With two columns, the lookup decides how wide each item is.
        manager.spanSizeLookup = SpanSizeLookup(adapter, 0)
        recyclerView?.layoutManager = manager
        recyclerView?.adapter = adapter
    }
}
