// Stand-in for the realtime database client's PushIdGenerator state: push ids are 8 characters of
// time and 12 random ones; callers build them under this class's lock.
package com.google.firebase.database.core.utilities;

import java.security.SecureRandom;
import java.util.Random;

public final class PushIdGenerator {
    public static final Random RANDOM = new SecureRandom();
    public static long lastTimestamp;
    public static final int[] lastRandomChars = new int[12];

    private PushIdGenerator() {
    }
}
