/*
 * Keeps a static registry of sorrowful tracks that MediaSessionCallback reads when playbackMode is
 * 2. addTrack builds each track's metadata and records its icon resource and audio file name under
 * the same media id in three maps. loadIcon decodes the icon recorded for an id. The arrays hold
 * parallel per-entry data: resource ids, file names, durations and track numbers for an intro,
 * five main entries and an end entry.
 */
package app.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.MediaMetadataCompat;

import com.telvebex.rosaryhelper.R;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.media.MetadataBuilder;

public abstract class SorrowfulCatalog {
    /**
     * Sorted by media id; onPrepare checks containsKey here before reading an entry.
     */
    public static final TreeMap<String, MediaMetadataCompat> metadataById = new TreeMap<>();
    public static final HashMap<String, Integer> iconResIds = new HashMap<>();
    public static final HashMap<String, String> audioFileNames = new HashMap<>();
    public static final int[] introStringRes = {R.string.sorrowful_intro};
    public static final int[] introSubtitleRes = {R.string.sorrowful_intro_text};
    public static final String[] introFileNames = {"intro.mp3"};
    public static final int[] introTrackNumbers = {123};

    public static final int[] sorrowfulTitleRes = {R.string.sorrow_1_title, R.string.sorrow_2_title,R.string.sorrow_3_title,R.string.sorrow_4_title,R.string.sorrow_5_title};
    public static final int[] sorrowfulIconRes = {R.string.sorrow_1_text,R.string.sorrow_2_text,R.string.sorrow_3_text,R.string.sorrow_4_text,R.string.sorrow_5_text};
    public static final String[] sorrowfulFileNames = {"sorrow_1.mp3", "sorrow_2.mp3","sorrow_3.mp3","sorrow_4.mp3","sorrow_5.mp3"};
    public static final int[] sorrowfulImageRes = {R.drawable.sorrowful_1,R.drawable.sorrowful_2,R.drawable.sorrowful_3,R.drawable.sorrowful_4,R.drawable.sorrowful_5};
    /**
     * Seconds per entry, in the same order as sorrowfulFileNames; passed to addTrack with
     * TimeUnit.SECONDS, 21 becomes 21000 ms.
     */
    public static final int[] sorrowfulDurationsSeconds = {21, 13,19,17,19};

    public static final int[] endStringRes = {R.string.sorrowful_end};
    public static final int[] endSubtitleRes = {R.string.sorrowful_end_text};
    public static final String[] endFileNames = {"end.mp3"};
    public static final int[] endTrackNumbers = {223};

    // Spreadsheet-style column name for a zero-based index (0 -> "A", 26 -> "AA").
    public static String toColumnName(final int index) {
        if (index < 0){
            return "";
        }else {
            // Recurses on the higher digits: 701 gives 701/26-1 = 25, which yields "Z", plus
            // (char)(65 + 701%26) = 'Z', so "ZZ"; once the index drops below 0 the recursion ends
            // with an empty string.
            return toColumnName(index / 26 - 1) + (char)(65 + index % 26);
        }
    }

    public static void addTrack(
            final long trackNumber,
            final String mediaId,
            final String album,
            final String artist,
            final long duration,
            final TimeUnit durationUnit,
            final String fileName,
            final int iconRes
    ) {

        final TreeMap<String, MediaMetadataCompat> metadataById2 = metadataById;

        MetadataBuilder metadataBuilder = new MetadataBuilder(19);
        metadataBuilder.putString("android.media.metadata.MEDIA_ID", mediaId);
        // ALBUM and GENRE are both fixed to the same constant, while the album argument is stored
        // as TITLE.
        metadataBuilder.putString("android.media.metadata.ALBUM", "sorrowful");
        metadataBuilder.putString("android.media.metadata.ARTIST", artist);
        // Stored in milliseconds whatever unit the caller passes.
        metadataBuilder.putLong(TimeUnit.MILLISECONDS.convert(duration, durationUnit), "android.media.metadata.DURATION");
        metadataBuilder.putString("android.media.metadata.GENRE", "sorrowful");
        metadataBuilder.putString("android.media.metadata.ALBUM_ART_URI", "android.resource://com.telvebex.rosaryhelper/drawable/sorrowful");
        metadataBuilder.putString("android.media.metadata.DISPLAY_ICON_URI", "android.resource://com.telvebex.rosaryhelper/drawable/sorrowful");
        metadataBuilder.putString("android.media.metadata.TITLE", album);
        metadataBuilder.putLong(trackNumber, "android.media.metadata.TRACK_NUMBER");
        final MediaMetadataCompat build = metadataBuilder.build();
        // A repeated media id overwrites the earlier entry in all three maps.
        metadataById2.put(mediaId, build);
        iconResIds.put(mediaId, iconRes);
        audioFileNames.put(mediaId, fileName);
    }

    public static final Bitmap loadIcon(final Context context, final String iconMedia){
        final HashMap<String, Integer> iconResByMediaId = iconResIds;
        // Starts at 0, so an id with no recorded icon still reaches decodeResource with 0; the
        // null check only catches a null stored in the map.
        Integer iconRes = 0;
        if (iconResByMediaId.containsKey(iconMedia)) {
            iconRes = iconResByMediaId.get(iconMedia);
        }
        if (iconRes != null) {
            final int intValue = iconRes;
            final Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), intValue);
            return decodeResource;
        }
        return null;
    }
}
