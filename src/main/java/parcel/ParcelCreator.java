/*
 * Rebuilds one of two parcelable types chosen by kind. Kind 9 reads a ParcelableKey from a
 * length-prefixed list of fields. Any other kind requires a null parcelable and returns the shared
 * empty saved state. newArray makes the same choice.
 */
package parcel;

import app.parcel.ParcelableKey;
import app.support.RuntimeHelpers;
import view.state.BaseSavedState;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator whose type depends on kind: 9 ParcelableKey, 10 the empty BaseSavedState.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reading without a class loader goes through the same path with a null loader.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 9:
                // Reads the fields ParcelableKey.writeToParcel wrote; unknown ids are skipped.
                int end = RuntimeHelpers.readSize(parcel, parcel.readInt()) + parcel.dataPosition();
                // If the parcel lacks a field, name stays null or value stays 0.
                String name = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    // The low 16 bits of each field header give its id (1 name, 2 value).
                    // readSize's result, added to the position after the header, marks where that
                    // field ends.
                    int header = parcel.readInt();
                    int next = RuntimeHelpers.readSize(parcel, header) + parcel.dataPosition();
                    if ((header & 0xFFFF) == 1) {
                        name = parcel.readString();
                    } else if ((header & 0xFFFF) == 2) {
                        value = parcel.readInt();
                    }
                    // Jumping to the recorded end keeps the reader aligned after skipped fields
                    // and after fields that were read only in part.
                    parcel.setDataPosition(next);
                }
                return new ParcelableKey(name, value);
            default:
                // Any non-null super state is rejected, because the empty state stands only for
                // "none".
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return BaseSavedState.EMPTY_STATE;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Array types follow the same kind test as createFromParcel, so any kind other than 9
        // gives BaseSavedState arrays.
        return kind == 9 ? new ParcelableKey[size] : new BaseSavedState[size];
    }
}
