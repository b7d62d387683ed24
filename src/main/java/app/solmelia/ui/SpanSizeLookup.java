/*
 * Column-width rule for a GridLayoutManager that reads per-position values from the given adapter.
 * handlers 0 expects a WeekdayAdapter and any other value a ColorWeekdayAdapter; the wrong adapter
 * type throws ClassCastException.
 */
package app.solmelia.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ColorWeekdayAdapter;
import app.recycler.WeekdayAdapter;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

  public final int handlers;
  public final RecyclerView.Adapter adapter;

  public SpanSizeLookup(RecyclerView.Adapter adapter, int handlers) {
    this.handlers = handlers;
    this.adapter = adapter;
  }

  // Span size of the item at the given position: items marked 2 take two columns, the rest one.
  @Override
  public final int getSpanSize(int position) {
    switch(this.handlers) {
      case 0: {
        int spans;
        spans = ((WeekdayAdapter) this.adapter).spans[position];
        // Worked values: 2 becomes 1 in the inner test and yields 2 columns, while 1 or any other
        // value, such as 5, becomes 0 and yields 1.
        spans = (spans == 1 ? 0 : spans == 2 ? 1 : 0) != 0 ? 2 : 1;
        return spans;
      }
      default: {
        int spans;
        spans = ((ColorWeekdayAdapter) this.adapter).spans[position];
        spans = (spans == 1 ? 0 : spans == 2 ? 1 : 0) != 0 ? 2 : 1;
        return spans;
      }
    }
  }
}
