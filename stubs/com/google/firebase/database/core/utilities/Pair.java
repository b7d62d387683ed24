// Stand-in for the realtime database client's Pair: two values kept together.
package com.google.firebase.database.core.utilities;

public final class Pair<T, U> {
    public final T first;
    public final U second;

    public Pair(T first, U second) {
        this.first = first;
        this.second = second;
    }
}
