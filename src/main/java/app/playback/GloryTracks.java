/*
 * Holds a static catalogue for the glorious set. Fixed parallel arrays hold text and subtitle
 * resource ids, audio file names, icon ids and lengths. Three id-keyed maps start empty and are
 * filled only by register(), which builds one metadata record per track and stores its icon and
 * audio file under the same id. loadIcon() reads the icon map back and decodes the drawable. The
 * arrays are set once, in the static initializer, when the class loads.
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

public abstract class GloryTracks {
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
    public static final int[] gloryTextRes;
    public static final int[] glorySubtitleRes;
    public static final String[] gloryAudio;
    public static final int[] gloryIcon;
    public static final int[] endTextRes;
    public static final int[] endSubtitleRes;
    public static final String[] endAudio;
    public static final int[] endLength;
    public static final int[] gloryLength;

    /**
     * Registering an id again replaces its entry in all three maps. The duration is converted to
     * milliseconds: 2 with TimeUnit.MINUTES gives 120000, and a value too large saturates at
     * Long.MAX_VALUE instead of overflowing.
     */
    public static final void register(long trackNumber, String id,
                                      String title, String artist,
                                      long durationMs, TimeUnit durationMsu,
                                      String fileName, int iconRes) {
        // MetadataBuilder.putLong is called with the value before the key, the reverse of the
        // order used by MediaMetadataCompat.Builder.
        GloryTracks.metadataById.put(id, new MetadataBuilder(19)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "glorious")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putLong(TimeUnit.MILLISECONDS.convert(durationMs, durationMsu),
                        MediaMetadataCompat.METADATA_KEY_DURATION)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "glorious")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                        "android.resource://com.telvebex.rosaryhelper/drawable/glorious")
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                        "android.resource://com.telvebex.rosaryhelper/drawable/glorious")
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putLong(trackNumber, MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER)
                .build());
        GloryTracks.iconResById.put(id, iconRes);
        GloryTracks.audioFileById.put(id, fileName);
    }

    public static final Bitmap loadIcon(Context context, String mediaId) {
        // An id with no icon falls back to resource id 0. BitmapFactory.decodeResource cannot
        // decode that, so the method returns null instead of throwing.
        Number iconResourceId = GloryTracks.iconResById.containsKey(mediaId) ? (Integer) GloryTracks.iconResById.get(mediaId) : Integer.valueOf(0);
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
        int[] resIds = new int[]{2131820643, 2131820646, 2131820649, 2131820652, 2131820655};
        gloryTextRes = resIds;
        resIds = new int[]{2131820641, 2131820644, 2131820647, 2131820650, 2131820653};
        glorySubtitleRes = resIds;
        String[] fileNames = new String[]{"glory_1.mp3", "glory_2.mp3", "glory_3.mp3", "glory_4.mp3", "glory_5.mp3"};
        gloryAudio = fileNames;
        resIds = new int[]{2131165368, 2131165369, 2131165370, 2131165371, 2131165372};
        gloryIcon = resIds;
        resIds = new int[]{2131820955};
        endTextRes = resIds;
        resIds = new int[]{2131820956};
        endSubtitleRes = resIds;
        fileNames = new String[]{"end.mp3"};
        endAudio = fileNames;
        endLength = new int[]{223};
        gloryLength = new int[]{13, 15, 18, 18, 20};
    }

    // Converts a zero-based index to spreadsheet-style letters (0 -> A, 26 -> AA)
    public static String toLetters(int i) {
        // Builds the letters by recursing on the quotient minus one. 27 gives "A" + 'B' = "AB",
        // and 702 gives toLetters(26) = "AA" plus 'A', so "AAA". Any negative input ends the
        // recursion with an empty string.
        return i < 0 ? "" : toLetters(i / 26 - 1) + ((char) (i % 26 + 65));
    }
}
