// Stand-in for the realtime database client's SyncPoint: the views listened at one place; it is
// complete when one of them serves the whole place with no filter.
package app.repo;

import app.query.ViewEntry;


import java.util.ArrayList;

public final class ListenPoint {
    private final ArrayList<ViewEntry> views = new ArrayList<>();

    public ViewEntry completeView() {
        for (ViewEntry view : views) {
            if (view.spec.params.equals(new t3.f_2())) {
                return view;
            }
        }
        return null;
    }

    public boolean isComplete() {
        return completeView() != null;
    }

    public ArrayList<ViewEntry> entries() {
        return views;
    }
}
