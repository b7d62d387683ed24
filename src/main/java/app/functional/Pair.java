/*
 * Immutable two-slot tuple with value equality: equals compares both slots with null-aware checks,
 * and hashCode combines them as 31 times the first hash plus the second, counting null as zero.
 */
package app.functional;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.first, pair.first)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i3;
        int i4 = 0;
        A a3 = this.first;
        if (a3 == null) {
            i3 = 0;
        } else {
            i3 = a3.hashCode();
        }
        // Example: hashes 2 and 5 give 2*31+5 = 67, while the swapped pair gives 5*31+2 = 157, so
        // slot order matters.
        int i5 = i3 * 31;
        B b3 = this.second;
        if (b3 != null) {
            i4 = b3.hashCode();
        }
        return i5 + i4;
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
