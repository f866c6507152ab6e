package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * The views of fragment_audio_tools, written by hand.
 */
public class FragmentAudioToolsBinding {

    public final ViewGroup a, b;
    public final View c, e, f, g, h, i, j;
    public final RecyclerView d;

    public FragmentAudioToolsBinding(View root) {
        a = root.findViewById(R.id.flEvent1);
        b = root.findViewById(R.id.flEvent5);
        c = root.findViewById(R.id.tvNoRecord);
        d = root.findViewById(R.id.rvRecord);
        e = root.findViewById(R.id.ivMyRecordEdit);
        f = root.findViewById(R.id.ivAudio1);
        g = root.findViewById(R.id.ivAudio2);
        h = root.findViewById(R.id.ivAudio3);
        i = root.findViewById(R.id.ivAudio4);
        j = root.findViewById(R.id.ivHistoryDelete);
    }
}
