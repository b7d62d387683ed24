/*
 * Holds a monitor object that get hands out; awaitLock enters and leaves that monitor, so it
 * blocks only while another thread holds it. The no-argument constructor also builds a main-Looper
 * Handler.
 */
package app.solmelia.util;

import android.os.Handler;
import android.os.Looper;

import callbacks.MessageCallback;
import provider.ValueProvider;

public final class SyncLock implements ValueProvider {

  public static SyncLock instance;
  public final Object lock;

  public SyncLock() {
    lock = new Object();
    new Handler(Looper.getMainLooper(), new MessageCallback(this, 1));
  }

  /**
   * Waits for the lock to be synchronized.
   */
  public void awaitLock() {
    synchronized (lock){
    }
  }

  @Override public Object get() {
    return lock;
  }

  public SyncLock(Object lock) {
    this.lock = lock;
  }
}
