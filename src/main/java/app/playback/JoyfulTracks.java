/*
 * Keeps the static catalogue for the joyful set and turns it into media-browser data. register()
 * fills three id-keyed maps together: metadata, icon resource and audio file name.
 * buildMediaItems() walks the metadata map to produce the list of items, and buildMetadata()
 * rebuilds one track's record with its icon decoded through loadIcon(). Both builders read only
 * what register() has stored. The parallel resource and length arrays are fixed in the static
 * initializer.
 */
package app.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import app.media.MetadataBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public abstract class JoyfulTracks {
    public static final int[] introTextRes = new int[]{2131820958};
    public static final int[] introSubtitleRes = new int[]{2131820959};
    public static final String[] introAudio = new String[]{"intro.mp3"};
    public static final int[] introLength = new int[]{123};
    /**
     * Sorted by id in natural String order, which sets the order of buildMediaItems(). A null id
     * throws NullPointerException on put.
     */
    public static final TreeMap metadataById = new TreeMap();
    public static final HashMap iconResById = new HashMap();
    public static final HashMap audioFileById = new HashMap();
    public static final int[] joyTextRes;
    public static final int[] joySubtitleRes;
    public static final String[] joyAudio;
    public static final int[] joyIcon;
    public static final int[] endTextRes;
    public static final int[] endSubtitleRes;
    public static final String[] endAudio;
    public static final int[] endLength;
    public static final int[] joyLength;

    /**
     * Returns a new list on each call, with one item per registered track in ascending id order.
     * An empty catalogue gives an empty list.
     */
    public static final ArrayList<MediaBrowserCompat.MediaItem> buildMediaItems() {
        ArrayList items = new ArrayList();
        Collection values = JoyfulTracks.metadataById.values();
        Iterator iterator = values.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            MediaMetadataCompat metadata = (MediaMetadataCompat) element;
            // Flag 2 is MediaItem.FLAG_PLAYABLE, so every item is marked playable, not browsable.
            items.add(
                    new MediaBrowserCompat.MediaItem(metadata.getDescription(), 2));
        }

        return items;
    }

    /**
     * An unregistered id gives null metadata, and the first getString() call then throws
     * NullPointerException.
     */
    public static final MediaMetadataCompat buildMetadata(Context context, String mediaId) {
        MediaMetadataCompat fetchedMetadata = (MediaMetadataCompat) JoyfulTracks.metadataById.get(mediaId);
        // The icon is decoded before the metadata is read, so an unregistered id still decodes
        // resource 0 before failing.
        Bitmap fetchedIcon = JoyfulTracks.loadIcon(context, mediaId);

        MetadataBuilder metadataBuilder = new MetadataBuilder(19);
        // Only these five strings are copied. The art and display-icon URIs that register() stored
        // are dropped, and the decoded bitmap goes under METADATA_KEY_ALBUM_ART instead.
        String[] keys = new String[]{
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                MediaMetadataCompat.METADATA_KEY_ALBUM,
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                MediaMetadataCompat.METADATA_KEY_GENRE,
                MediaMetadataCompat.METADATA_KEY_TITLE,
        };
        for (CharSequence key : keys ) {
            String value = fetchedMetadata.getString((String) key);
            metadataBuilder.putString((String) key, value);
        }
        // getLong returns 0 for a key that was never set, so a missing duration or track number
        // comes through as 0.
        metadataBuilder.putLong(fetchedMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
                MediaMetadataCompat.METADATA_KEY_DURATION);
        metadataBuilder.putLong(fetchedMetadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER),
                MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER);
        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, fetchedIcon);
        return metadataBuilder.build();
    }

    /**
     * Registering an id again replaces all three entries. The duration is converted to
     * milliseconds: 90 with TimeUnit.SECONDS gives 90000. Values here are passed to putLong before
     * their key.
     */
    public static final void register(long trackNumber, String id,
                                      String title, String artist,
                                      long durationMs, TimeUnit durationMsu,
                                      String fileName, int iconRes) {
        JoyfulTracks.metadataById.put(id, new MetadataBuilder(19)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "Joyful")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putLong(TimeUnit.MILLISECONDS.convert(durationMs, durationMsu),
                        MediaMetadataCompat.METADATA_KEY_DURATION)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Joyful")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                        "android.resource://com.telvebex.rosaryhelper/drawable/joyful")
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                        "android.resource://com.telvebex.rosaryhelper/drawable/joyful")
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putLong(trackNumber, MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER)
                .build());
        JoyfulTracks.iconResById.put(id, iconRes);
        JoyfulTracks.audioFileById.put(id, fileName);
    }

    public static final Bitmap loadIcon(Context context, String mediaId) {
        // An unknown id falls back to resource 0, which decodeResource cannot decode, so the
        // result is null.
        Number iconResourceId = JoyfulTracks.iconResById.containsKey(mediaId) ? (Integer) JoyfulTracks.iconResById.get(mediaId) : Integer.valueOf(0);
        Bitmap bitmap = null;
        if (iconResourceId != null) {
            int iconID = iconResourceId.intValue();
            bitmap = BitmapFactory.decodeResource(context.getResources(), iconID);
        }

        return bitmap;
    }

    static {
        // The five-element arrays are index-aligned: entry n of each describes the same item.
        int[] resIds = new int[]{2131820670, 2131820673, 2131820676, 2131820679, 2131820682};
        joyTextRes = resIds;
        resIds = new int[]{2131820668, 2131820671, 2131820674, 2131820677, 2131820680};
        joySubtitleRes = resIds;
        String[] fileNames = new String[]{"joy_1.mp3", "joy_2.mp3", "joy_3.mp3", "joy_4.mp3", "joy_5.mp3"};
        joyAudio = fileNames;
        resIds = new int[]{2131165427, 2131165428, 2131165429, 2131165430, 2131165431};
        joyIcon = resIds;
        resIds = new int[]{2131820955};
        endTextRes = resIds;
        resIds = new int[]{2131820956};
        endSubtitleRes = resIds;
        fileNames = new String[]{"end.mp3"};
        endAudio = fileNames;
        endLength = new int[]{223};
        joyLength = new int[]{18, 20, 17, 18, 21};
    }

    // Converts a zero-based index to spreadsheet-style letters (0 -> A, 26 -> AA)
    public static String toLetters(int i) {
        // Recurses on the quotient minus one: 27 gives "AB" and 702 gives "AAA". A negative input
        // yields "".
        return i < 0 ? "" : toLetters(i / 26 - 1) + ((char) (i % 26 + 65));
    }
}
