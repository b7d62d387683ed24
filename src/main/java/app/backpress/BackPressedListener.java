/*
 * Switches MainActivity's bottom navigation to a section chosen by code. The target must be a
 * MainActivity or the cast throws, and the kind field plays no part in the switch.
 */
package app.backpress;

import com.telvebex.rosaryhelper.MainActivity;
import com.telvebex.rosaryhelper.R;

/**
 * The audio menu's navigator (kind 17 on MainActivity): openSection switches the bottom
 * navigation (5 requests, 7 the text menu, 8 settings).
 */
public final class BackPressedListener {
    public final Object target;
    public final int kind;

    public BackPressedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void openSection(int section) {
        MainActivity main = (MainActivity) this.target;
        if (main.bottomNavigation == null) {
            return;
        }
        // Section codes other than 5, 7 and 8 are ignored, as is any call made before
        // bottomNavigation exists.
        switch (section) {
            case 5:
                main.bottomNavigation.setSelectedItemId(R.id.navigation_requests);
                break;
            case 7:
                main.bottomNavigation.setSelectedItemId(R.id.actionSolmeliaScreen);
                break;
            case 8:
                main.bottomNavigation.setSelectedItemId(R.id.navigation_settings);
                break;
        }
    }
}
