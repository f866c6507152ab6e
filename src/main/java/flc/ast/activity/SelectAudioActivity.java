/*
 * Only inflates activity_select_audio; what to do with the chosen audio is read from the static
 * fields the caller sets before launch.
 */
package flc.ast.activity;

import android.app.Activity;
import android.os.Bundle;

import flc.ast.R;

/**
 * Picks the audio for a tool; the caller sets isTools and kind.
 */
public class SelectAudioActivity extends Activity {

    /**
     * Static, so each value outlives a launch; this class never resets it.
     */
    public static boolean isTools;
    public static int kind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_audio);
    }
}
