/*
 * Binds each MyAudioEditRecordBean to an item_audio_edit_record row, copying the name, date and
 * duration text and choosing the play or pause icon from playing. Flipping playing and then
 * rebinding the row is the only way the icon changes.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyAudioEditRecordBean;

/**
 * A row of myMusic; the play button shows whether it plays.
 */
public class AudioEditRecordAdapter extends BaseQuickAdapter<MyAudioEditRecordBean, BaseViewHolder> {

    public AudioEditRecordAdapter() {
        super(R.layout.item_audio_edit_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyAudioEditRecordBean item) {
        // Every view is looked up again on each bind; the holder caches nothing.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tvItemAudioName)).setText(item.name);
        ((TextView) row.findViewById(R.id.tvItemAudioDate)).setText(item.date);
        ((TextView) row.findViewById(R.id.tvItemAudioDuration)).setText(item.duration);
        ((ImageView) row.findViewById(R.id.ivItemAudioPlayer))
                .setImageResource(item.playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
