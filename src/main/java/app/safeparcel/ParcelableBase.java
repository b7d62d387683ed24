package app.safeparcel;

import android.os.Parcelable;

/**
 * Base of the parcels that write their own fields; they carry no file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
