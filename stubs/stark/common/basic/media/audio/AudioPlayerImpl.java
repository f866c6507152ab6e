// Stand-in for the app maker's base library: a MediaPlayer.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class AudioPlayerImpl implements IAudioPlayer {

    private final MediaPlayer player = new MediaPlayer();

    @Override
    public void play(String path) {
        player.reset();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("AudioPlayerImpl", "cannot play " + path, e);
        }
    }

    @Override
    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    /** reset, unlike stop, is allowed in every state. */
    @Override
    public void stop() {
        player.reset();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }
}
