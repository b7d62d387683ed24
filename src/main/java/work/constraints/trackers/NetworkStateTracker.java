/*
 * Tracks the active network as a State holding three flags: connected, metered and not roaming.
 * readState queries ConnectivityManager both for the first value and on every connectivity
 * broadcast, so the broadcast's own extras are never used. State's equals and hashCode let an
 * identical reading count as no change.
 */
package work.constraints.trackers;

import app.constraints.BroadcastReceiverConstraintTracker;
import app.tasks.TaskExecutor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tracks the active network: connected, metered, not roaming. */
public final class NetworkStateTracker extends BroadcastReceiverConstraintTracker {
    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readState() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, connected and notRoaming are both false, while metered still
        // comes from isActiveNetworkMetered.
        return new State(info != null && info.isConnected(), manager.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }

    @Override
    public IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onBroadcastReceived(Intent intent) {
        // The whole state is read again rather than taken from the intent, so all three flags are
        // always current together.
        setState(readState());
    }

    /** One reading of the network; equal readings count as no change. */
    public static final class State {
        public final boolean connected;
        public final boolean metered;
        public final boolean notRoaming;

        public State(boolean connected, boolean metered, boolean notRoaming) {
            this.connected = connected;
            this.metered = metered;
            this.notRoaming = notRoaming;
        }

        @Override
        public boolean equals(Object obj) {
            // Null and objects of any other type are never equal.
            if (!(obj instanceof State)) {
                return false;
            }
            State other = (State) obj;
            return connected == other.connected && metered == other.metered && notRoaming == other.notRoaming;
        }

        @Override
        public int hashCode() {
            // Each flag takes its own bit, so the eight combinations hash to 0 through 7 with no
            // collisions. For example, connected, unmetered and not roaming gives 4 + 0 + 1 = 5.
            return (connected ? 4 : 0) + (metered ? 2 : 0) + (notRoaming ? 1 : 0);
        }
    }
}
