/*
 * Lists the audio files saved in the app's "myMusic" folder and lets the user play, share, rename
 * or delete them, and opens SelectAudioActivity for each tool button. initView creates the player,
 * the list adapter and four dialogs once, and onResume rebuilds the list from disk through
 * getRecord each time the fragment comes back. Every click, from the page and from the dialogs, is
 * routed by view id through onClick, while row icons go to onItemChildClick. The two share the
 * field menuPos, which the menu icon sets before the share, rename and delete handlers read it.
 * playPos links one play tap to the next so the earlier row's flag can be cleared.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.W_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.SelectAudioActivity;
import flc.ast.adapter.AudioEditRecordAdapter;
import flc.ast.bean.MyAudioEditRecordBean;
import flc.ast.databinding.FragmentAudioToolsBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;

/**
 * Lifecycle order matters here: initView must run before any click, because the handlers use the
 * dialogs and adapter it builds. onPause and onDestroy only pause or stop the player.
 */
public class AudioToolsFragment extends BaseNoModelFragment<FragmentAudioToolsBinding> {

    /**
     * Created in initView. The null checks in onPause and onDestroy cover a call that comes before
     * it exists.
     */
    private IAudioPlayer mAudioPlayer;

    private AudioEditRecordAdapter recordAdapter;
    /**
     * Cleared and refilled by every getRecord call, then handed to the adapter with setList when
     * it is not empty.
     */
    private List<MyAudioEditRecordBean> listShow = new ArrayList<>();

    /**
     * Each dialog is built once in initView and then only shown or dismissed, so its views and
     * listeners are reused on every opening.
     */
    private Dialog myDelDialog, myDelAllDialog, myEditReDialog, myRenameDialog;
    /**
     * Set in RenameDialog. Its text is read when the rename is confirmed.
     */
    private EditText dialogRename;

    /**
     * Adapter positions: playPos is the last play tap, menuPos is the row whose menu is open.
     */
    private int playPos = 0, menuPos;

    //dialog
    private void DelAllDialog() {
        //dialog布局
        myDelAllDialog = new Dialog(mContext, R.style.MyDialogStyle);
        // The layout is inflated without a parent because setContentView gives the dialog its own
        // container.
        View DelAllDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_all, null);
        myDelAllDialog.setContentView(DelAllDialog);
        // Not cancelable, so the back key and outside taps do not close it. Only the handlers in
        // onClick dismiss it.
        myDelAllDialog.setCancelable(false);
        Window window = myDelAllDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);   //底部显示
        //dialog布局宽度占屏比
        DisplayMetrics outMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 90% of the screen width, truncated to int: a 1080 px wide screen gives
        // 972.
        params.width = (int) (outMetrics.widthPixels * 0.90);
        // With bottom gravity, y lifts the window 80 px up from the bottom edge.
        params.y = 80;
        window.setAttributes(params);
        //按钮
        TextView tvDelDialogSure = DelAllDialog.findViewById(R.id.tvDelDialogSure);
        TextView tvDelDialogCancel = DelAllDialog.findViewById(R.id.tvDelDialogCancel);
        // The fragment is the listener, so both buttons end up in onClick, told apart by their
        // ids.
        tvDelDialogSure.setOnClickListener(this);
        tvDelDialogCancel.setOnClickListener(this);
    }

    /**
     * Same bottom layout as the delete-all dialog. Its confirm button deletes only the file at
     * menuPos.
     */
    private void DelDialog() {
        //dialog布局
        myDelDialog = new Dialog(mContext, R.style.MyDialogStyle);
        View DelDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDelDialog.setContentView(DelDialog);
        myDelDialog.setCancelable(false);
        Window window = myDelDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);   //底部显示
        //dialog布局宽度占屏比
        DisplayMetrics outMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (outMetrics.widthPixels * 0.90);
        params.y = 80;
        window.setAttributes(params);
        //按钮
        TextView tvDelDialogSure = DelDialog.findViewById(R.id.tvDelItemDialogSure);
        TextView tvDelDialogCancel = DelDialog.findViewById(R.id.tvDelItemDialogCancel);
        tvDelDialogSure.setOnClickListener(this);
        tvDelDialogCancel.setOnClickListener(this);
    }

    /**
     * The menu opened from a row's more icon. Its share, rename and delete buttons all act on the
     * row stored in menuPos.
     */
    private void EditReDialog() {
        //dialog布局
        myEditReDialog = new Dialog(mContext, R.style.MyDialogStyle);
        View EditReDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_menu, null);
        myEditReDialog.setContentView(EditReDialog);
        myEditReDialog.setCancelable(false);
        Window window = myEditReDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);   //底部显示
        //dialog布局宽度占屏比
        DisplayMetrics outMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (outMetrics.widthPixels * 0.90);
        params.y = 80;
        window.setAttributes(params);
        //按钮
        TextView tvDialogReShare = EditReDialog.findViewById(R.id.tvDialogReShare);
        TextView tvDialogReRename = EditReDialog.findViewById(R.id.tvDialogReRename);
        TextView tvDialogReDelete = EditReDialog.findViewById(R.id.tvDialogReDelete);
        TextView tvDialogReCancel = EditReDialog.findViewById(R.id.tvDialogReCancel);
        tvDialogReShare.setOnClickListener(this);
        tvDialogReRename.setOnClickListener(this);
        tvDialogReDelete.setOnClickListener(this);
        tvDialogReCancel.setOnClickListener(this);
    }

    /**
     * Besides setting the title, this stores the EditText in dialogRename so the confirm handler
     * can read the typed name.
     */
    private void RenameDialog() {
        //dialog布局
        myRenameDialog = new Dialog(mContext, R.style.MyDialogStyle);
        View RenameDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(RenameDialog);
        myRenameDialog.setCancelable(false);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);   //底部显示
        //dialog布局宽度占屏比
        DisplayMetrics outMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (outMetrics.widthPixels * 0.90);
        params.y = 80;
        window.setAttributes(params);
        TextView tvDialogRenameTitle = RenameDialog.findViewById(R.id.tvDialogRenameTitle);
        tvDialogRenameTitle.setText(getString(R.string.dialog_rename_audio));
        dialogRename = RenameDialog.findViewById(R.id.etDialogRename);
        TextView tvRenameDialogSure = RenameDialog.findViewById(R.id.tvRenameDialogSure);
        TextView tvRenameDialogCancel = RenameDialog.findViewById(R.id.tvRenameDialogCancel);
        tvRenameDialogSure.setOnClickListener(this);
        tvRenameDialogCancel.setOnClickListener(this);
    }

    /**
     * Rebuilds the list from disk. Each entry found directly in the folder becomes one bean
     * holding a formatted date, the path, the name and an mm:ss duration.
     */
    private void getRecord() {
        listShow.clear();
        // tvNoRecord is shown in place of the list. Exactly one of them is visible after
        // this method.
        mDataBinding.rvRecord.setVisibility(View.GONE);
        mDataBinding.tvNoRecord.setVisibility(View.VISIBLE);
        // The same folder path is built again in the delete-all and rename handlers, so all three
        // places must stay in step.
        File filePathAll = FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/myMusic");
        // false means no recursion, so the contents of subfolders are not listed.
        List<File> rawFiles = FileUtils.listFilesInDir(filePathAll, false);

        if (rawFiles.size() > 0) {
            for (File file : rawFiles) {
                // Stays -1 if the lookup returns null, and that value is then formatted as it is.
                long lastModified = -1;
                File fileDate = FileUtils.getFileByPath(file.getPath());
                if (fileDate != null) {
                    lastModified = fileDate.lastModified();
                }
                // The pattern comes from a string resource, and a new formatter is made for each
                // file.
                SimpleDateFormat smp = new SimpleDateFormat(getString(R.string.time_pattern));
                String date = smp.format(new Date(lastModified));
                // The duration from MediaUtil is narrowed to int before TimeUtil turns it into the
                // shown text.
                String duration = TimeUtil.getMmss((int) MediaUtil.getDuration(file.getPath()));
                listShow.add(new MyAudioEditRecordBean(date, file.getPath(), file.getName(), duration));
            }
        }

        //显示
        if (listShow.size() > 0) {
            // Only a non-empty list reaches the adapter. When the folder is empty, the adapter
            // keeps whatever it held before.
            recordAdapter.setList(listShow);
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.tvNoRecord.setVisibility(View.GONE);
        } else {
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mDataBinding.tvNoRecord.setVisibility(View.VISIBLE);
        }
    }

    private void shareMusic(String path) {
        Uri audioUri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, audioUri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_audio_tools;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.flEvent1);
        EventStatProxy.getInstance().statEvent5(mActivity,mDataBinding.flEvent5);
        mAudioPlayer = new AudioPlayerImpl();

        mDataBinding.ivMyRecordEdit.setOnClickListener(this);
        mDataBinding.ivAudio3.setOnClickListener(this);
        mDataBinding.ivAudio4.setOnClickListener(this);
        mDataBinding.ivHistoryDelete.setOnClickListener(this);
        mDataBinding.ivAudio2.setOnClickListener(this);
        mDataBinding.ivAudio1.setOnClickListener(this);

        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new AudioEditRecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        // Taps on these child views go to onItemChildClick. Taps elsewhere in a row go to the item
        // click listener.
        recordAdapter.addChildClickViewIds(R.id.ivItemAudioMore, R.id.ivItemAudioPlayer, R.id.ivItemAudioSave);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);

        // Built here, once, because onClick calls show and dismiss on these fields without
        // checking for null.
        EditReDialog();
        RenameDialog();
        DelDialog();
        DelAllDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so files added, renamed or removed while another screen was open
        // show up in the list.
        getRecord();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            // Only the player is paused here. The row's playing flag is left as it is.
            mAudioPlayer.pause();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            // Stops playback when the fragment is destroyed.
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onClick(View v) {
        String name;
        switch (v.getId()) {
            // Each tool button sets the static fields isTools and kind (0 to 4 across the five
            // buttons) before starting the activity, so they hold their new values when it opens.
            case R.id.ivMyRecordEdit:
                SelectAudioActivity.isTools = true;
                SelectAudioActivity.kind = 0;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.ivAudio1:
                SelectAudioActivity.isTools = true;
                SelectAudioActivity.kind = 1;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.ivAudio2:
                SelectAudioActivity.isTools = true;
                SelectAudioActivity.kind = 2;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.ivAudio3:
                SelectAudioActivity.isTools = true;
                SelectAudioActivity.kind = 3;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.ivAudio4:
                SelectAudioActivity.isTools = true;
                SelectAudioActivity.kind = 4;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.ivHistoryDelete:  //删除全部
                myDelAllDialog.show();
                break;
            case R.id.tvDelDialogSure:
                // Empties the whole folder, then closes the dialog and reloads, so tvNoRecord is
                // shown.
                FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/myMusic"));
                myDelAllDialog.dismiss();
                getRecord();
                break;
            case R.id.tvDelDialogCancel:
                myDelAllDialog.dismiss();
                break;
            case R.id.tvDelItemDialogSure:
                // Deletes the file at menuPos, reloads the list, then closes both the confirm
                // dialog and the menu under it.
                FileUtils.delete(recordAdapter.getItem(menuPos).path);
                getRecord();
                myDelDialog.dismiss();
                myEditReDialog.dismiss();
                break;
            case R.id.tvDelItemDialogCancel:
                myDelDialog.dismiss();
                myEditReDialog.dismiss();
                break;
            case R.id.tvDialogReShare:  //分享
                // Sharing leaves the menu open behind the chooser.
                shareMusic(recordAdapter.getItem(menuPos).path);
                break;
            case R.id.tvDialogReRename:  //重命名
                // The rename dialog opens over the menu, and both stay up until the rename
                // succeeds.
                myRenameDialog.show();
                break;
            case R.id.tvDialogReDelete:
                myDelDialog.show();
                break;
            case R.id.tvDialogReCancel:
                myEditReDialog.dismiss();
                break;
            case R.id.tvRenameDialogSure:   //重命名
                name = dialogRename.getText().toString();
                // An empty name shows a message and returns, leaving the dialog open for another
                // try.
                if (TextUtils.isEmpty(name)) {
                    W_2.a(R.string.dialog_text_hint);
                    return;
                }
                // The old extension is kept. For a path ending "/myMusic/a.mp3" and the name "b",
                // this checks ".../myMusic/b.mp3" and renames the file to "b.mp3".
                String extension = FileUtils.getFileExtension(recordAdapter.getItem(menuPos).path);
                if (FileUtils.isFileExists(PathUtils.getFilesPathExternalFirst() + "/myMusic/" + name + "." + extension)) {
                    // A name already taken returns here, and the dialogs stay open so the user can
                    // type another.
                    W_2.a(R.string.name_already);
                    return;
                } else {
                    // rename is given only the new file name, so the file stays in the same
                    // folder. The list is then reloaded, which picks up the new path.
                    FileUtils.rename(recordAdapter.getItem(menuPos).path, name + "." + extension);
                    getRecord();
                    myRenameDialog.dismiss();
                    myEditReDialog.dismiss();
                }
                break;
            case R.id.tvRenameDialogCancel:
                myRenameDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The player icon toggles playback and the more icon opens the row menu.
        switch (view.getId()) {
            case R.id.ivItemAudioPlayer:
                // the previously played item may be gone after a delete or rename
                if (playPos < recordAdapter.getData().size()) {
                    recordAdapter.getItem(playPos).playing = false;
                    recordAdapter.notifyItemChanged(playPos);
                }
                // Tapping a different row stops the current sound, so isPlaying turns false and
                // the code below starts the new row.
                if (playPos != position) {
                    mAudioPlayer.stop();
                }
                // A second tap on the same row toggles it: pause if it is playing, otherwise play
                // its path again. The row's playing flag is kept in step so the adapter can redraw
                // that row.
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                    recordAdapter.getItem(position).playing = false;
                    recordAdapter.notifyItemChanged(position);
                } else {
                    mAudioPlayer.play(recordAdapter.getItem(position).path);
                    recordAdapter.getItem(position).playing = true;
                    recordAdapter.notifyItemChanged(position);
                }
                // Remember the tapped row so the next tap can clear its flag. playPos starts at 0,
                // so the very first tap also clears row 0, which is harmless because it sets
                // false.
                playPos = position;
                break;
            case R.id.ivItemAudioMore:
                // The share, rename and delete handlers in onClick all read menuPos, so it must
                // be set before the menu dialog is shown.
                menuPos = position;
                // menuPos is already set above, so the share, rename and delete buttons act on
                // this row.
                myEditReDialog.show();
                break;
        }
    }
}
