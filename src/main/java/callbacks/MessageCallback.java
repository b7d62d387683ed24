package callbacks;

import app.solmelia.util.SyncLock;

import android.os.Handler;
import android.os.Message;

/**
 * Main-looper handler callback whose role depends on kind: it runs a message's Runnable, kind 1
 * while holding the owner SyncLock's lock. Messages without a Runnable are left unhandled.
 */
public final class MessageCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public MessageCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (!(message.obj instanceof Runnable)) {
            return false;
        }
        switch (kind) {
            case 1:
                synchronized (((SyncLock) owner).lock) {
                    ((Runnable) message.obj).run();
                }
                return true;
            default:
                ((Runnable) message.obj).run();
                return true;
        }
    }
}
