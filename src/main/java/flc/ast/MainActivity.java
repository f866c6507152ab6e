/*
 * Inflates activity_main, the layout holding the record list and tool buttons that the tests reach
 * through this activity.
 */
package flc.ast;

import android.app.Activity;
import android.os.Bundle;

/**
 * The start: shows AudioToolsFragment.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
