/*
 * Parcelable pair of a name and an int value. It is written as a header-framed object with the
 * name as field 1 and the value as field 2, and read back through ParcelCreator with code 9.
 */
package app.parcel;

import parcel.ParcelCreator;
import app.safeparcel.ParcelableBase;
import app.support.RuntimeHelpers;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableKey extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableKey> CREATOR = new ParcelCreator(9);

    public final String name;
    public final int value;

    public ParcelableKey(String str, int i) {
        this.name = str;
        this.value = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = RuntimeHelpers.beginObjectHeader(parcel, 20293);
        RuntimeHelpers.writeString(parcel, 1, this.name);
        // The field 2 header declares a four-byte payload, which matches the single writeInt.
        RuntimeHelpers.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.value);
        RuntimeHelpers.finishObjectHeader(parcel, headerStart);
    }
}
