/*
 * Turns media controller callbacks into updates on one of five audio screens. Both callbacks first
 * pick the screen's fields by kind through a cast, then write to whichever of them are set. A kind
 * outside 0 to 3 falls to the sorrowful screen, so the stored object must be the type its kind
 * names or the cast throws. The two callbacks share no state, and either may arrive first.
 */
package app.ads;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvebex.rosaryhelper.AllMysteriesActivity;
import com.telvebex.rosaryhelper.GloryAudioActivity;
import com.telvebex.rosaryhelper.JoyAudioActivity;
import com.telvebex.rosaryhelper.LuminousAudioActivity;
import com.telvebex.rosaryhelper.R;
import com.telvebex.rosaryhelper.SorrowAudioActivity;

/**
 * Keeps an audio screen in step with the session: the title, subtitle and picture follow the
 * playing track, the play button and the screen's "playing" flag follow the state. The kind names
 * the screen: 0 all four, 1 glorious, 2 joyful, 3 luminous, 4 sorrowful.
 */
public final class ControllerCallback extends MediaControllerCompat.Callback {
    public final Object activity;
    public final int kind;

    public ControllerCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        // A null state, and every state other than playing (paused, buffering, stopped), counts as
        // not playing, so the button then offers play.
        boolean playing = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
        ImageButton playButton;
        switch (kind) {
            case 0:
                ((AllMysteriesActivity) activity).isPrayerRunning = playing;
                playButton = ((AllMysteriesActivity) activity).playButton;
                break;
            case 1:
                ((GloryAudioActivity) activity).isPlaying = playing;
                playButton = ((GloryAudioActivity) activity).playButton;
                break;
            case 2:
                ((JoyAudioActivity) activity).isPlaying = playing;
                playButton = ((JoyAudioActivity) activity).playButton;
                break;
            case 3:
                ((LuminousAudioActivity) activity).isPlaying = playing;
                playButton = ((LuminousAudioActivity) activity).playButton;
                break;
            // Kind 4 and any other value land here; for this screen the flag written is
            // backNavigate.
            default:
                ((SorrowAudioActivity) activity).backNavigate = playing;
                playButton = ((SorrowAudioActivity) activity).playButton;
                break;
        }
        // A screen whose button is not yet bound skips only the icon; its flag was still updated
        // above.
        if (playButton != null) {
            playButton.setImageResource(playing ? R.drawable.audio_pause : R.drawable.audio_play);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // A null metadata leaves the views as they were rather than clearing them.
        if (metadata == null) {
            return;
        }
        TextView title;
        TextView subtitle;
        ImageView picture;
        switch (kind) {
            case 0:
                AllMysteriesActivity all = (AllMysteriesActivity) activity;
                title = all.titleText;
                subtitle = all.subtitleText;
                picture = all.imageView;
                break;
            case 1:
                GloryAudioActivity glory = (GloryAudioActivity) activity;
                title = glory.titleView;
                subtitle = glory.subtitleView;
                picture = glory.artworkView;
                break;
            case 2:
                JoyAudioActivity joy = (JoyAudioActivity) activity;
                title = joy.titleView;
                subtitle = joy.subtitleView;
                picture = joy.artworkView;
                break;
            case 3:
                LuminousAudioActivity luminous = (LuminousAudioActivity) activity;
                title = luminous.titleView;
                subtitle = luminous.subtitleView;
                picture = luminous.artworkView;
                break;
            // The sorrowful screen keeps its picture in imageView, unlike the artworkView of kinds
            // 1 to 3.
            default:
                SorrowAudioActivity sorrow = (SorrowAudioActivity) activity;
                title = sorrow.titleView;
                subtitle = sorrow.subtitleView;
                picture = sorrow.imageView;
                break;
        }
        // The catalogs file the track's title under TITLE and its subtitle under ARTIST; the
        // service adds the decoded track icon as ALBUM_ART.
        if (title != null) {
            // A missing key gives null text, which empties the view.
            title.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        }
        if (subtitle != null) {
            subtitle.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        }
        if (picture != null) {
            // With no art bitmap in the metadata this is null, and the picture is cleared.
            Bitmap art = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
            picture.setImageBitmap(art);
        }
    }
}
