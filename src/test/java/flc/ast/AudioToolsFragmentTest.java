/*
 * Robolectric tests that launch MainActivity over a myMusic folder of empty fake mp3 files and
 * drive the audio list through its rows and dialogs. start seeds the folder, the shadow duration
 * metadata and the shadow player info, then builds the activity, so every test must call it first.
 * The helpers read and click row views by index, and click acts on whichever dialog opened last.
 * Results are checked on disk, in row views, in toasts and in started intents.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.SelectAudioActivity;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioToolsFragmentTest {

    private File dir;
    private Activity activity;
    /**
     * Child 0 of the RecyclerView stub: the LinearLayout holding one view per listed file.
     */
    private ViewGroup rows;

    private void start(boolean files) throws IOException {
        // The library keeps the first test's app; each test has its own.
        Utils.init(RuntimeEnvironment.getApplication());
        // The external files dir when there is one, else the internal one, matching the folder the
        // page lists.
        dir = new File(PathUtils.getFilesPathExternalFirst(), "myMusic");
        dir.mkdirs();
        // With files false, the folder exists but stays empty.
        for (int n = 1; files && n <= 2; n++) {
            String path = new File(dir, n == 1 ? "a.mp3" : "b.mp3").getPath();
            new File(path).createNewFile();
            // The durations are 65000 and 130000 ms, which the list shows as 01:05 and 02:10.
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + 65000 * n);
            // The shadow MediaPlayer cannot prepare a path without registered info; this gives a
            // 65000 ms length and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup runs the whole lifecycle, so every row is already built and bound by this point.
        rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rvRecord)).getChildAt(0);
    }

    private String text(int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private String name(int row) {
        return text(row, R.id.tvItemAudioName);
    }

    private void tap(int row, int id) {
        rows.getChildAt(row).findViewById(id).performClick();
    }

    private boolean showsPause(int row) {
        ImageView play = rows.getChildAt(row).findViewById(R.id.ivItemAudioPlayer);
        // The icon is judged by the resource id its drawable was created from.
        return shadowOf(play.getDrawable()).getCreatedFromResId() == android.R.drawable.ic_media_pause;
    }

    /**
     * Clicks inside the most recently shown dialog and returns it, so a test can keep handles on
     * both a menu and the dialog it opened.
     */
    private Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    private void assertShown(int shown, int gone) {
        assertEquals(View.VISIBLE, activity.findViewById(shown).getVisibility());
        assertEquals(View.GONE, activity.findViewById(gone).getVisibility());
    }

    @Test
    public void listsFilesWithLengths() throws IOException {
        start(true);
        // Compared as sets because the row order follows the folder listing, which is not fixed.
        assertEquals(Set.of("a.mp3 01:05", "b.mp3 02:10"), Set.of(
                name(0) + " " + text(0, R.id.tvItemAudioDuration),
                name(1) + " " + text(1, R.id.tvItemAudioDuration)));
        assertShown(R.id.rvRecord, R.id.tvNoRecord);
    }

    @Test
    public void playMovesToAnotherRowThenPauses() throws IOException {
        start(true);
        tap(0, R.id.ivItemAudioPlayer);
        assertTrue(showsPause(0));
        // Tapping another row moves playback there and clears the first row's icon.
        tap(1, R.id.ivItemAudioPlayer);
        assertFalse(showsPause(0));
        assertTrue(showsPause(1));
        // A second tap on the playing row pauses it.
        tap(1, R.id.ivItemAudioPlayer);
        assertFalse(showsPause(1));
        tap(1, R.id.ivItemAudioPlayer);
        assertTrue(showsPause(1)); // only a paused track plays again
    }

    @Test
    public void sharesFileAsAudio() throws IOException {
        start(true);
        tap(0, R.id.ivItemAudioMore);
        click(R.id.tvDialogReShare);
        // The started intent wraps the send intent in EXTRA_INTENT, as Intent.createChooser does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertEquals(Uri.fromFile(new File(dir, name(0))), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void renameRefusesEmptyOrTakenNameThenKeepsExtension() throws IOException {
        start(true);
        String old = name(0);
        tap(0, R.id.ivItemAudioMore);
        Dialog menu = click(R.id.tvDialogReRename);
        // Confirming with the field still empty must show the hint toast and rename nothing.
        Dialog rename = click(R.id.tvRenameDialogSure);
        assertEquals(activity.getString(R.string.dialog_text_hint), ShadowToast.getTextOfLatestToast());

        TextView field = rename.findViewById(R.id.etDialogRename);
        // The other file's name without its extension; the page adds .mp3, so this name collides.
        field.setText(name(1).replace(".mp3", ""));
        click(R.id.tvRenameDialogSure);
        assertEquals(activity.getString(R.string.name_already), ShadowToast.getTextOfLatestToast());
        // A refused name leaves the rename dialog open for another try.
        assertTrue(rename.isShowing());

        field.setText("song");
        click(R.id.tvRenameDialogSure);
        assertFalse(new File(dir, old).exists());
        assertTrue(new File(dir, "song.mp3").exists());
        // Checked as a set since the renamed file may land in either row.
        assertTrue(Set.of(name(0), name(1)).contains("song.mp3"));
        assertFalse(menu.isShowing() || rename.isShowing());
    }

    @Test
    public void deleteRemovesFileAndCancelKeepsIt() throws IOException {
        start(true);
        File first = new File(dir, name(0));
        tap(0, R.id.ivItemAudioMore);
        Dialog menu = click(R.id.tvDialogReDelete);
        // Cancel closes both dialogs and keeps the file.
        Dialog delete = click(R.id.tvDelItemDialogCancel);
        assertTrue(first.exists());
        assertFalse(menu.isShowing() || delete.isShowing());

        tap(0, R.id.ivItemAudioMore);
        click(R.id.tvDialogReDelete);
        click(R.id.tvDelItemDialogSure);
        assertFalse(first.exists());
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void deleteAllEmptiesFolder() throws IOException {
        start(true);
        activity.findViewById(R.id.ivHistoryDelete).performClick();
        click(R.id.tvDelDialogSure);
        // Checked on disk: the folder itself is kept but holds nothing.
        assertEquals(0, dir.list().length);
        assertShown(R.id.tvNoRecord, R.id.rvRecord);
    }

    @Test
    public void toolButtonsOpenSelectAudioWithKind() throws IOException {
        start(false);
        // The index of each button in this array is the kind it must pass.
        int[] buttons = {R.id.ivMyRecordEdit, R.id.ivAudio1, R.id.ivAudio2, R.id.ivAudio3, R.id.ivAudio4};
        for (int kind = 0; kind < buttons.length; kind++) {
            // Cleared first, so the assertion proves this click set it.
            SelectAudioActivity.isTools = false;
            activity.findViewById(buttons[kind]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SelectAudioActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(SelectAudioActivity.isTools);
            assertEquals(kind, SelectAudioActivity.kind);
        }
        // Launches SelectAudioActivity once to check that its layout inflates.
        Robolectric.buildActivity(SelectAudioActivity.class).setup();
    }
}
