/*
 * Calls onStateNotSaved on the host FragmentActivity whenever a value is accepted.
 */
package app.ui;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ConfigIntentConsumer implements Consumer {
    public final FragmentActivity host;
    public final int kind;

    public ConfigIntentConsumer(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    // kind 0 receives configuration changes, any other kind receives new intents
    @Override
    public final void accept(Object obj) {
        // Both branches make the same call and the received object is not read, so kind only
        // labels the consumer.
        switch (this.kind) {
            case 0:
                this.host.onStateNotSaved();
                break;
            default:
                this.host.onStateNotSaved();
                break;
        }
    }
}
