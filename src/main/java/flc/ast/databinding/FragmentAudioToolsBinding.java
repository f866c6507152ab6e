/*
 * Looks up each view of fragment_audio_tools once from the inflated root and keeps it in a final
 * field. A field is null when the layout lacks that id.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * The views of fragment_audio_tools, written by hand.
 */
public class FragmentAudioToolsBinding {

    public final ViewGroup flEvent1, flEvent5;
    public final View tvNoRecord, ivMyRecordEdit, ivAudio1, ivAudio2, ivAudio3, ivAudio4, ivHistoryDelete;
    public final RecyclerView rvRecord;

    /**
     * Must stay public and take a single View, because BaseNoModelFragment here creates the
     * binding reflectively through exactly that constructor.
     */
    public FragmentAudioToolsBinding(View root) {
        flEvent1 = root.findViewById(R.id.flEvent1);
        flEvent5 = root.findViewById(R.id.flEvent5);
        tvNoRecord = root.findViewById(R.id.tvNoRecord);
        rvRecord = root.findViewById(R.id.rvRecord);
        ivMyRecordEdit = root.findViewById(R.id.ivMyRecordEdit);
        ivAudio1 = root.findViewById(R.id.ivAudio1);
        ivAudio2 = root.findViewById(R.id.ivAudio2);
        ivAudio3 = root.findViewById(R.id.ivAudio3);
        ivAudio4 = root.findViewById(R.id.ivAudio4);
        ivHistoryDelete = root.findViewById(R.id.ivHistoryDelete);
    }
}
