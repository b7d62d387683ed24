package app.dispatch;

import com.telvebex.rosaryhelper.MainActivity;
import com.telvebex.rosaryhelper.R;

/**
 * A handler whose role is chosen by kind. Kind 15: the text menu's rows switch MainActivity's
 * bottom navigation (5 requests, 7 the audio menu, 8 settings).
 */
public final class MultiTypeHandler {
    public final Object target;
    public final int kind;

    public MultiTypeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void selectTabForRequest(int request) {
        MainActivity main = (MainActivity) this.target;
        if (main.bottomNavigation == null) {
            return;
        }
        switch (request) {
            case 5:
                main.bottomNavigation.setSelectedItemId(R.id.navigation_requests);
                break;
            case 7:
                main.bottomNavigation.setSelectedItemId(R.id.navigation_mysteries);
                break;
            case 8:
                main.bottomNavigation.setSelectedItemId(R.id.navigation_settings);
                break;
        }
    }
}
