package app.ui;

import app.host.HostActivity;
import app.pool.ValueConsumer;

public final class ConfigIntentConsumer implements ValueConsumer {
    public final HostActivity host;
    public final int kind;

    public ConfigIntentConsumer(HostActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    // kind 0 receives configuration changes, any other kind receives new intents
    @Override
    public final void accept(Object obj) {
        // Both kinds end the same way, marking the controller's state dirty; the received object
        // is never read.
        switch (this.kind) {
            case 0:
                this.host.controller.markStateDirty();
                break;
            default:
                this.host.controller.markStateDirty();
                break;
        }
    }
}
