/*
 * Sends every kind of adapter data change to PageMediator.update(true). Each range callback
 * funnels into onChanged, so positions and counts are never looked at.
 */
package pagers;

import androidx.recyclerview.widget.RecyclerView;

/** Any change of the adapter's data makes the mediator look at the pages again. */
public final class DataChangeObserver extends RecyclerView.AdapterDataObserver {
    public final PageMediator mediator;
    public final int kind;

    public DataChangeObserver(PageMediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        // Passing true gets past the mediator's skip for an unchanged current item id, because
        // inserted, removed or moved pages can still need their lifecycle limits applied again.
        mediator.update(true);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
