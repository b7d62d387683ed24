/*
 * Base for parcelable saved state that wraps a parent state, with EMPTY_STATE marking that none
 * exists. The Parcelable constructor turns EMPTY_STATE into null, while the Parcel constructor
 * turns a null read into EMPTY_STATE.
 */
package view.state;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public abstract class BaseSavedState implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Parcelable.Creator<BaseSavedState> CREATOR = new ParcelCreator(10);
    public final Parcelable superState;

    public BaseSavedState() {
        this.superState = null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        // A null superState is written as null, so after a round trip through the Parcel
        // constructor it reads back as EMPTY_STATE, not null.
        out.writeParcelable(this.superState, i);
    }

    public BaseSavedState(Parcelable superState) {
        if (superState != null) {
            this.superState = superState == EMPTY_STATE ? null : superState;
        } else {
            throw new IllegalArgumentException("superState must not be null");
        }
    }

    public BaseSavedState(Parcel source, ClassLoader loader) {
        Parcelable readParcelable = source.readParcelable(loader);
        if (readParcelable == null) {
            readParcelable = EMPTY_STATE;
        }
        this.superState = readParcelable;
    }
}
