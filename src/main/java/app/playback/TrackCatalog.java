/*
 * Combines four track sets in one static catalogue: joyful, sorrowful, glorious and luminous. Each
 * set has parallel arrays, and the intro and end entries are shared; all of them are fixed in the
 * static initializer. Unlike the per-set classes, register() takes the album, genre and drawable
 * name from the caller, so one map can hold tracks of every set. The metadata, icon and audio-file
 * maps are filled together by register() and read by loadIcon().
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

public abstract class TrackCatalog {
    /**
     * The intro and end arrays hold one entry each, while every per-set array holds five.
     */
    public static final int[] introTextRes = new int[]{2131820958};
    public static final int[] introSubtitleRes = new int[]{2131820959};
    public static final String[] introAudio = new String[]{"intro.mp3"};
    public static final int[] introLength = new int[]{123};
    /**
     * Keyed by media id in natural String order, so iteration follows sorted ids across all sets
     * ("10" before "2"). A null id throws NullPointerException on put.
     */
    public static final TreeMap metadataById = new TreeMap();
    public static final HashMap iconResById = new HashMap();
    public static final HashMap audioFileById = new HashMap();
    public static final int[] joyTextRes;
    public static final int[] joySubtitleRes;
    public static final String[] joyAudio;
    public static final int[] joyIcon;
    public static final int[] sorrowTextRes;
    public static final int[] sorrowSubtitleRes;
    public static final String[] sorrowAudio;
    public static final int[] sorrowIcon;
    public static final int[] gloryTextRes;
    public static final int[] glorySubtitleRes;
    public static final String[] gloryAudio;
    public static final int[] gloryIcon;
    public static final int[] luminousTextRes;
    public static final int[] luminousSubtitleRes;
    public static final String[] luminousAudio;
    public static final int[] luminousIcon;
    public static final int[] endTextRes;
    public static final int[] endSubtitleRes;
    public static final String[] endAudio;
    public static final int[] endLength;
    public static final int[] joyLength;
    public static final int[] sorrowLength;
    public static final int[] gloryLength;
    public static final int[] luminousLength;

    /**
     * The icon name is appended to the drawable resource URI base, so "joyful" ends the URI in
     * "/drawable/joyful". A null icon throws NullPointerException from concat while the arguments
     * are evaluated, before any map is written. Registering an id again replaces all three
     * entries.
     */
    public static final void register(long trackNumber, String id,
                                      String title, String artist,
                                      String album, String genre,
                                      long durationMs, TimeUnit durationMsu,
                                      String audioFile, int iconRes, String icon) {
        TrackCatalog.metadataById.put(id, new MetadataBuilder(19)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putLong(TimeUnit.MILLISECONDS.convert(durationMs, durationMsu),
                        MediaMetadataCompat.METADATA_KEY_DURATION)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE, genre)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                        "android.resource://com.telvebex.rosaryhelper/drawable/".concat(icon))
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                        "android.resource://com.telvebex.rosaryhelper/drawable/".concat(icon))
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putLong(trackNumber, MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER)
                .build());
        TrackCatalog.iconResById.put(id, iconRes);
        TrackCatalog.audioFileById.put(id, audioFile);
    }

    public static final Bitmap loadIcon(Context context, String mediaId) {
        // An id with no icon falls back to resource id 0. decodeResource cannot decode that, so
        // the method returns null instead of throwing.
        Number iconResourceId = TrackCatalog.iconResById.containsKey(mediaId) ? (Integer) TrackCatalog.iconResById.get(mediaId) : Integer.valueOf(0);
        Bitmap bitmap = null;
        if (iconResourceId != null) {
            int iconID = iconResourceId.intValue();
            bitmap = BitmapFactory.decodeResource(context.getResources(), iconID);
        }

        return bitmap;
    }

    static {
        // Within each set, the text, subtitle, audio, icon and length arrays are index-aligned.
        // The joyful, glorious and luminous arrays hold the same values as those in JoyfulTracks,
        // GloryTracks and LuminousTracks. They are separate arrays, so a change to one copy does
        // not reach the others.
        int[] resIds = new int[]{2131820670, 2131820673, 2131820676, 2131820679, 2131820682};
        joyTextRes = resIds;
        resIds = new int[]{2131820668, 2131820671, 2131820674, 2131820677, 2131820680};
        joySubtitleRes = resIds;
        String[] fileNames = new String[]{"joy_1.mp3", "joy_2.mp3", "joy_3.mp3", "joy_4.mp3", "joy_5.mp3"};
        joyAudio = fileNames;
        resIds = new int[]{2131165427, 2131165428, 2131165429, 2131165430, 2131165431};
        joyIcon = resIds;
        resIds = new int[]{2131820915, 2131820918, 2131820921, 2131820924, 2131820927};
        sorrowTextRes = resIds;
        resIds = new int[]{2131820913, 2131820916, 2131820919, 2131820922, 2131820925};
        sorrowSubtitleRes = resIds;
        fileNames = new String[]{"sorrow_1.mp3", "sorrow_2.mp3", "sorrow_3.mp3", "sorrow_4.mp3", "sorrow_5.mp3"};
        sorrowAudio = fileNames;
        resIds = new int[]{2131165517, 2131165518, 2131165519, 2131165520, 2131165521};
        sorrowIcon = resIds;
        resIds = new int[]{2131820643, 2131820646, 2131820649, 2131820652, 2131820655};
        gloryTextRes = resIds;
        resIds = new int[]{2131820641, 2131820644, 2131820647, 2131820650, 2131820653};
        glorySubtitleRes = resIds;
        fileNames = new String[]{"glory_1.mp3", "glory_2.mp3", "glory_3.mp3", "glory_4.mp3", "glory_5.mp3"};
        gloryAudio = fileNames;
        resIds = new int[]{2131165368, 2131165369, 2131165370, 2131165371, 2131165372};
        gloryIcon = resIds;
        resIds = new int[]{2131820693, 2131820696, 2131820699, 2131820702, 2131820705};
        luminousTextRes = resIds;
        resIds = new int[]{2131820691, 2131820694, 2131820697, 2131820700, 2131820703};
        luminousSubtitleRes = resIds;
        fileNames = new String[]{"luminous_1.mp3", "luminous_2.mp3", "luminous_3.mp3", "luminous_4.mp3", "luminous_5.mp3"};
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
        joyLength = new int[]{18, 20, 17, 18, 21};
        // Unlike the other three sets, the sorrowful set exists only in this class.
        sorrowLength = new int[]{21, 13, 19, 17, 19};
        gloryLength = new int[]{13, 15, 18, 18, 20};
        luminousLength = new int[]{17, 15, 16, 17, 21};
    }

    // Converts a zero-based index to spreadsheet-style letters (0 -> A, 26 -> AA)
    public static String toLetters(int i) {
        // Recurses on the quotient minus one: 27 gives "AB", 701 gives "ZZ" and 702 gives "AAA". A
        // negative input returns an empty string.
        return i < 0 ? "" : toLetters(i / 26 - 1) + ((char) (i % 26 + 65));
    }
}
