/*
 * Handles a tap in the mystery list by opening the bead counter screen, so that its result returns
 * to the fragment's launcher, then bumps the shared ad counter through AppUtils.
 */
package app.solmelia.ui;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import com.telvebex.rosaryhelper.BeadCounterActivity;
import androidx.activity.result.ActivityResultLauncher;

public final class BeadCounterClickListener implements View.OnClickListener {
    public final MysteryListAdapter adapter;
    public final MysteryListFragment fragment;

    public BeadCounterClickListener(MysteryListAdapter adapter, MysteryListFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MysteryListAdapter mysteryListAdapter = this.adapter;
        MysteryListFragment mysteryListFragment = this.fragment;
        // The adapter's context only builds the intent; the launch itself goes through the
        // fragment's resultLauncher, not startActivity.
        Intent intent = new Intent(mysteryListAdapter.getContext(), BeadCounterActivity.class);
        // The result goes to whatever callback the fragment registered with this launcher, not to
        // the adapter or this listener.
        ActivityResultLauncher<Intent> resultLauncher = mysteryListFragment.resultLauncher;
        resultLauncher.launch(intent);
        // The counter is bumped only after launch has returned without throwing.
        AppUtils.incrementAdCount();
    }
}
