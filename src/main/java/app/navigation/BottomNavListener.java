/*
 * Maps the selected menu item id to a new fragment instance and hands it to
 * MainActivity.showFragment, so each tap builds its section afresh.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.solmelia.ui.LimitToLastQuery;
import app.solmelia.ui.MenuGridFragment;
import app.solmelia.ui.SettingsFragment;
import app.solmelia.ui.SolmeliaMenuFragment;

import com.google.android.material.navigation.NavigationBarView;
import com.telvebex.rosaryhelper.MainActivity;
import com.telvebex.rosaryhelper.R;

/**
 * Item listener of MainActivity's bottom navigation (kind 5): each item shows its section in
 * baseFrameLayout.
 */
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final Object target;
    public final int kind;

    public BottomNavListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The kind is not checked here; the target is always cast to MainActivity.
        MainActivity main = (MainActivity) this.target;
        int id = item.getItemId();
        if (id == R.id.actionSolmeliaScreen) {
            main.showFragment(new SolmeliaMenuFragment());
        } else if (id == R.id.navigation_mysteries) {
            main.showFragment(new MenuGridFragment());
        } else if (id == R.id.navigation_requests) {
            main.showFragment(new LimitToLastQuery());
        } else if (id == R.id.navigation_settings) {
            main.showFragment(new SettingsFragment());
        } else {
            // Returning false for an unknown id tells the navigation bar not to mark that item as
            // selected; true marks it selected.
            return false;
        }
        return true;
    }
}
