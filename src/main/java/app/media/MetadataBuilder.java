package app.media;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

/**
 * The media catalogs' metadata builder (kind 19): a MediaMetadataCompat.Builder whose putLong
 * takes the value first and the key second.
 */
public class MetadataBuilder {
    public final int kind;
    private final MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

    public MetadataBuilder(int kind) {
        this.kind = kind;
    }

    public MetadataBuilder putString(String key, String value) {
        builder.putString(key, value);
        return this;
    }

    public MetadataBuilder putLong(long value, String key) {
        builder.putLong(key, value);
        return this;
    }

    public MetadataBuilder putBitmap(String key, Bitmap value) {
        builder.putBitmap(key, value);
        return this;
    }

    public MediaMetadataCompat build() {
        return builder.build();
    }
}
