// Stand-in for the app maker's base library.
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    void play(String path);

    void pause();

    void stop();

    boolean isPlaying();
}
