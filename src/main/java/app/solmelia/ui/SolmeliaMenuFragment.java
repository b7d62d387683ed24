/*
 * Shows a two-column grid menu. onCreateView inflates the layout and keeps its RecyclerView;
 * onViewCreated then builds the labels and a parallel int array, wraps them with the host's
 * multiTypeHandler in a ColorWeekdayAdapter, and installs that adapter under a GridLayoutManager
 * whose span sizes come from SpanSizeLookup.
 */
package app.solmelia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.MultiTypeHandler;
import app.recycler.ColorWeekdayAdapter;

import com.telvebex.rosaryhelper.MainActivity;

public final class SolmeliaMenuFragment extends Fragment {

  public RecyclerView recyclerView;

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    int[] spans;
    String[] descriptions;
    descriptions = new String[]{
        "Today's Mysteries - Text", "Joyful Mysteries",
        "Luminous Mysteries", "Sorrowful Mysteries",
        "Glorious Mysteries", "Prayer Reqests",
        "Prayer Reminder", "Solmelia Audio Version",
        "Settings", "Daily Bible Verses", "Remove Ads"
    };
    // Each value pairs with the label at the same index; both arrays hold 11 entries and must grow
    // together.
    spans = new int[]{
        2131165419,
        2131165417,
        2131165417,
        2131165417,
        2131165417,
        2131165415,
        2131165418,
        2131165381,
        2131165421,
        2131165384,
        2131165423
    };
    AppCompatActivity host = (AppCompatActivity) this.requireActivity();
    // The host must be a MainActivity, or this cast throws.
    MainActivity activity = (MainActivity) getActivity();
    MultiTypeHandler handler = activity.multiTypeHandler;
    ColorWeekdayAdapter adapter =
        new ColorWeekdayAdapter(descriptions, spans, host, handler);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
    // Mode 1 makes SpanSizeLookup read its values from a ColorWeekdayAdapter.
    gridLayoutManager.setSpanSizeLookup(new SpanSizeLookup(adapter, 1));
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView != null) {
      recyclerView.setLayoutManager(gridLayoutManager);
    }

    recyclerView = this.recyclerView;
    if (recyclerView != null) {
      recyclerView.setAdapter(adapter);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
    View view =
        inflater.inflate(2131427394, container, false);
    recyclerView = view.findViewById(2131231028);
    // The list's size does not depend on its items, which lets RecyclerView skip re-measuring when
    // items change.
    recyclerView.setHasFixedSize(true);
    return view;
  }

}
