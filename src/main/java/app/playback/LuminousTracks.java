/*
 * Holds a static catalogue for the luminous set. Fixed parallel arrays hold text and subtitle
 * resource ids, audio file names, icon ids and lengths. Three id-keyed maps start empty and are
 * filled only by register(), which stores a metadata record, an icon id and an audio entry under
 * the same id. loadIcon() reads the icon map back and decodes the drawable. The arrays are set
 * once, in the static initializer, when the class loads.
 */
package app.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.MediaMetadataCompat;

import app.media.MetadataBuilder;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public abstract class LuminousTracks {
    public static final int[] introTextRes = new int[]{2131820958};
    public static final int[] introSubtitleRes = new int[]{2131820959};
    public static final String[] introAudio = new String[]{"intro.mp3"};
    public static final int[] introLength = new int[]{123};
    /**
     * Keyed by media id in natural String order, so iteration follows sorted ids ("10" before
     * "2"). A null id throws NullPointerException on put.
     */
    public static final TreeMap metadataById = new TreeMap();
    public static final HashMap iconResById = new HashMap();
    public static final HashMap audioFileById = new HashMap();
    public static final int[] luminousTextRes;
    public static final int[] luminousSubtitleRes;
    public static final String[] luminousAudio;
    public static final int[] luminousIcon;
    public static final int[] endTextRes;
    public static final int[] endSubtitleRes;
    public static final String[] endAudio;
    public static final int[] endLength;
    public static final int[] luminousLength;

    /**
     * Registering an id again replaces its entry in all three maps. The duration is converted to
     * milliseconds: 3 with TimeUnit.MINUTES gives 180000, and a value too large saturates at
     * Long.MAX_VALUE.
     */
    public static final void register(long trackNumber, String id,
                                      String title, String artist,
                                      long durationMs, TimeUnit durationMsu,
                                      String audioUri, int iconRes) {
        // MetadataBuilder.putLong is called with the value before the key, the reverse of the
        // order used by MediaMetadataCompat.Builder.
        LuminousTracks.metadataById.put(id, new MetadataBuilder(19)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "luminous")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putLong(TimeUnit.MILLISECONDS.convert(durationMs, durationMsu),
                        MediaMetadataCompat.METADATA_KEY_DURATION)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "luminous")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                        "android.resource://com.telvebex.rosaryhelper/drawable/luminous")
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                        "android.resource://com.telvebex.rosaryhelper/drawable/luminous")
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putLong(trackNumber, MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER)
                .build());
        LuminousTracks.iconResById.put(id, iconRes);
        LuminousTracks.audioFileById.put(id, audioUri);
    }

    public static final Bitmap loadIcon(Context context, String mediaId) {
        // An id with no icon falls back to resource id 0. decodeResource cannot decode that, so
        // the method returns null instead of throwing.
        Number iconResourceId = LuminousTracks.iconResById.containsKey(mediaId) ? (Integer) LuminousTracks.iconResById.get(mediaId) : Integer.valueOf(0);
        Bitmap bitmap = null;
        if (iconResourceId != null) {
            int iconID = iconResourceId.intValue();
            bitmap = BitmapFactory.decodeResource(context.getResources(), iconID);
        }

        return bitmap;
    }

    static {
        // The five-element arrays are index-aligned: position n of the text, subtitle, audio, icon
        // and length arrays describes the same entry.
        int[] resIds = new int[]{2131820693, 2131820696, 2131820699, 2131820702, 2131820705};
        luminousTextRes = resIds;
        resIds = new int[]{2131820691, 2131820694, 2131820697, 2131820700, 2131820703};
        luminousSubtitleRes = resIds;
        String[] fileNames = new String[]{"luminous_1.mp3", "luminous_2.mp3", "luminous_3.mp3", "luminous_4.mp3", "luminous_5.mp3"};
        luminousAudio = fileNames;
        resIds = new int[]{2131165432, 2131165433, 2131165434, 2131165435, 2131165436};
        luminousIcon = resIds;
        resIds = new int[]{2131820955};
        endTextRes = resIds;
        resIds = new int[]{2131820956};
        endSubtitleRes = resIds;
        fileNames = new String[]{"end.mp3"};
        endAudio = fileNames;
        endLength = new int[]{223};
        luminousLength = new int[]{17, 15, 16, 17, 21};
    }

    // Converts a zero-based index to spreadsheet-style letters (0 -> A, 26 -> AA)
    public static String toLetters(int i) {
        // Builds the letters by recursing on the quotient minus one. 27 gives "A" + 'B' = "AB",
        // and 702 gives toLetters(26) = "AA" plus 'A', so "AAA". A negative input returns an empty
        // string.
        return i < 0 ? "" : toLetters(i / 26 - 1) + ((char) (i % 26 + 65));
    }
}
