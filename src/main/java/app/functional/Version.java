/*
 * Fixed version value whose order, equality and hash all come from one packed integer code, while
 * toString gives the dotted form.
 */
package app.functional;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    // 1.9.20 encoded as (major << 16) + (minor << 8) + patch
    public final int code;

    public Version() {
        // The range checks test constant components that lie within 0 to 255, so they always pass
        // and the constructor never throws.
        if (!new kotlin.ranges.IntRange(0, 255).contains(1) || !new kotlin.ranges.IntRange(0, 255).contains(9) || !new kotlin.ranges.IntRange(0, 255).contains(20)) {
            throw new IllegalArgumentException("Version components are out of range: 1.9.20".toString());
        }
        // 67860 = 1*65536 + 9*256 + 20, the packing the field comment describes.
        this.code = 67860;
    }

    @Override
    public final int compareTo(Object obj) {
        Version version = (Version) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(version, "other");
        // The sign of the code difference gives the order; a non-Version argument fails at the
        // cast above.
        return this.code - version.code;
    }

    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        Version other = null;
        if (obj instanceof Version) {
            other = (Version) obj;
        }
        if (other == null) {
            return false;
        }
        if (this.code == other.code) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        return this.code;
    }

    public String toString() {
        return "1.9.20";
    }
}
