// Stand-in for Firebase Cloud Messaging's handling of one incoming intent on its own executor.
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
