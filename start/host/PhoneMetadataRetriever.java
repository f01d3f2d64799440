/*
 * The start's stand-in for the phone's media decoder behind MediaMetadataRetriever, whose duration
 * Robolectric leaves empty: the duration is read from the file itself for the audio formats that
 * Java Sound reads without another library (WAV, and AIFF and AU). Other metadata, and the duration
 * of other formats, stay as Robolectric answers them.
 */
package host;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

@Implements(MediaMetadataRetriever.class)
public class PhoneMetadataRetriever extends ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        super.setDataSource(context, uri);
        path = uri.getPath();
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        String value = super.extractMetadata(keyCode);
        if (value != null || keyCode != MediaMetadataRetriever.METADATA_KEY_DURATION || path == null) return value;
        try {
            AudioFileFormat file = AudioSystem.getAudioFileFormat(new File(path));
            return String.valueOf(Math.round(file.getFrameLength() * 1000.0 / file.getFormat().getFrameRate()));
        } catch (UnsupportedAudioFileException | IOException e) {
            return null;
        }
    }
}
