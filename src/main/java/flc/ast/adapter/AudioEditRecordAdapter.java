package flc.ast.adapter;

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
        holder.setText(R.id.tvItemAudioName, item.c);
        holder.setText(R.id.tvItemAudioDate, item.b);
        holder.setText(R.id.tvItemAudioDuration, item.e);
        holder.setImageResource(R.id.ivItemAudioPlayer,
                item.d ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
