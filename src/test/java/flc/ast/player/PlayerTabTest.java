/*
 * Drives the player tab of HomeActivity under Robolectric by clicking its views and following each
 * started screen with TestSupport.next, then checks visibility, adapter contents, dialogs, toasts
 * and the video a PlayActivity was given. The @Before method builds HomeActivity, switches to the
 * player tab and keeps the history RecyclerView, which later tests read again after resumeHome.
 * The play history is the SPUtil string "PLAYER_RECORD", a JSON list of paths. Tests seed it
 * directly, read it through records(), and pause and resume the activity so the tab reloads it.
 * Album copies, recording and conversion finish off the main thread, so those tests poll with
 * waitFor or idle the looper before asserting.
 */
package flc.ast.player;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.engine.Camera1Engine;
import com.otaliastudios.cameraview.engine.CameraBaseEngine;
import com.otaliastudios.cameraview.video.Full1VideoRecorder;
import com.otaliastudios.cameraview.video.VideoRecorder;

import fanx.ispy.ghjk.R;

import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayerAlbumActivity;
import flc.ast.activity.PlayerFormatActivity;
import flc.ast.activity.PlayerRecActivity;
import flc.ast.activity.PlayerUrlActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.RecordAdapter;
import flc.ast.databinding.ActivityPlayerFormatBinding;
import flc.ast.databinding.ActivityPlayerRecBinding;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import picker.MediaPickerActivity;
import stark.common.basic.utils.SPUtil;

/** The player tab of HomeActivity and the screens it opens, run as the user runs them. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTabTest {
    /**
     * Kept so resumeHome can pause and resume the same HomeActivity instance whose views the tests
     * hold.
     */
    private ActivityController<HomeActivity> ctl;
    private HomeActivity home;
    private RecyclerView history;

    /**
     * Runs before each test, so every test starts on the player tab of a fresh HomeActivity; the
     * 100 ms idle lets the tab switch settle before rvPlayerList is looked up.
     */
    @Before
    public void playerTab() {
        ctl = Robolectric.buildActivity(HomeActivity.class).setup();
        home = ctl.get();
        home.mDataBinding.tvHomePlayer.performClick();
        TestSupport.idleFor(100);
        history = home.findViewById(R.id.rvPlayerList);
    }

    @Test
    public void historyShowsRecordsOnResumePlaysOneAndClears() {
        // With no records the no-data image shows, and clear opens no dialog at all.
        View noData = home.findViewById(R.id.ivPlayerNoData);
        assertEquals(VISIBLE, noData.getVisibility());
        home.findViewById(R.id.ivPlayerClear).performClick();
        assertNull("no records: clear shows no dialog", ShadowDialog.getLatestDialog());

        // Seeded records only appear after a resume, so resumeHome runs before the list is
        // checked.
        SPUtil.putString(home, "PLAYER_RECORD", GsonUtils.toJson(Arrays.asList("/sdcard/one.mp4", "http://host/two.mp4")));
        resumeHome();
        assertEquals(GONE, noData.getVisibility());
        assertEquals(2, history.getAdapter().getItemCount());
        View item = history.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("two.mp4", ((TextView) item.findViewById(R.id.tvRecordItemName)).getText().toString());
        item.performClick();
        assertPlays(TestSupport.next(home, PlayActivity.class), "http://host/two.mp4");

        home.findViewById(R.id.ivPlayerClear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clearing is delayed: at 400 ms the list is still visible, by 600 ms the dialog is closed
        // and the no-data image is back.
        TestSupport.idleFor(400);
        assertEquals(VISIBLE, history.getVisibility());
        TestSupport.idleFor(200);
        assertFalse(dialog.isShowing());
        assertEquals(GONE, history.getVisibility());
        assertEquals(VISIBLE, noData.getVisibility());
    }

    @Test
    public void urlScreenPlaysTheUrlAndHistoryGainsIt() {
        // Starting from an empty list means the final check must see exactly the one URL played
        // here.
        SPUtil.putString(home, "PLAYER_RECORD", "[]"); // as a clear leaves it
        gallery(1);
        PlayerUrlActivity url = TestSupport.next(home, PlayerUrlActivity.class);
        // With an empty field the start button only toasts and starts no activity.
        url.mDataBinding.ivPlayerUrlStart.performClick();
        assertTrue(TestSupport.toasted(R.string.please_input_url));
        assertNull(shadowOf(url).getNextStartedActivity());

        url.mDataBinding.etPlayerUrl.setText("http://host/movie.mp4");
        url.mDataBinding.ivPlayerUrlStart.performClick();
        assertPlays(TestSupport.next(url, PlayActivity.class), "http://host/movie.mp4");
        // The played URL reaches history through the same preference, which the tab reads on
        // resume.
        resumeHome();
        assertEquals(Arrays.asList("http://host/movie.mp4"), ((RecordAdapter) history.getAdapter()).getData());
    }

    @Test
    public void albumImportsUpToFivePickedVideosPlaysAndDeletesThem() throws Exception {
        // Six videos exist but only five can be imported, so picking all six rows must leave five
        // copies.
        for (int i = 0; i < 6; i++) {
            TestSupport.publicVideo("v" + i + ".mp4", 1);
        }
        home.findViewById(R.id.ivPlayerAlbum).performClick();
        PlayerAlbumActivity album = TestSupport.next(home, PlayerAlbumActivity.class);
        RecyclerView list = album.mDataBinding.rvPlayerAlbumList;
        assertEquals(VISIBLE, album.mDataBinding.ivPlayerAlbumNoData.getVisibility());

        album.mDataBinding.ivPlayerAlbumImport.performClick();
        // Without READ_MEDIA_VIDEO the import starts UtilsTransActivity instead of the picker;
        // once the permission is granted, the second click reaches the picker.
        assertEquals(UtilsTransActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_VIDEO);
        album.mDataBinding.ivPlayerAlbumImport.performClick();
        pick(album, 0, 1, 2, 3, 4, 5);
        File dir = new File(album.getFilesDir(), "myAlbum");
        // Copies are made in the background, so the count is polled until all five rows are
        // present.
        TestSupport.waitFor("album copies", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(5, dir.listFiles().length);
        assertEquals(GONE, album.mDataBinding.ivPlayerAlbumNoData.getVisibility());
        TestSupport.idleFor(100);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAlbumItemLook).performClick();
        File first = ((AlbumAdapter) list.getAdapter()).getItem(0);
        // Viewing a copy also puts a file into the public Movies folder; it is matched by length
        // because its name there may differ.
        assertTrue(Arrays.stream(movies().listFiles()).anyMatch(f -> f.length() == first.length()));
        assertPlays(TestSupport.next(album, PlayActivity.class), first.getPath());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAlbumItemDelete).performClick();
        // Deletion is asynchronous; the extra 600 ms idle lets the adapter drop the row before
        // counts are checked.
        TestSupport.waitFor("delete", () -> !first.exists());
        TestSupport.idleFor(600);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(4, dir.listFiles().length);
    }

    @Test
    public void recordingWaitsForPermissionTogglesPlaysAndJoinsHistory() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        gallery(0);
        PlayerRecActivity rec = TestSupport.next(home, PlayerRecActivity.class);
        // CAMERA alone is not enough: without RECORD_AUDIO the camera gets no listener and
        // UtilsTransActivity is started, so the screen is opened a second time after granting
        // audio.
        assertTrue("no microphone: camera not set up", listeners(rec).isEmpty());
        assertEquals(UtilsTransActivity.class.getName(), shadowOf(rec).getNextStartedActivity().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO);
        gallery(0);
        rec = TestSupport.next(home, PlayerRecActivity.class);
        ActivityPlayerRecBinding b = rec.mDataBinding;
        CameraView camera = b.cameraView;
        // The activity's own listener, the one a real device would call.
        CameraListener device = listeners(rec).get(0);

        b.ivPlayerRecStart.performClick();
        // The start click creates filesDir/record before any recording begins.
        assertTrue(new File(rec.getFilesDir(), "record").isDirectory());
        // CameraView cannot record under Robolectric: its camera never opens, takeVideo is dropped and isTakingVideo()
        // stays false. So its own listener gets the events the device sends, and its engine gets what a running
        // recording leaves there: the camera (Robolectric's) and a Full1VideoRecorder in its recording state.
        assertFalse(camera.isTakingVideo());
        device.onVideoRecordingStart();
        // Each field is set on the class that declares it, because getDeclaredField does not
        // search superclasses.
        Camera1Engine engine = (Camera1Engine) field(CameraView.class, "mCameraEngine").get(camera);
        Camera hardware = Camera.open();
        field(Camera1Engine.class, "mCamera").set(engine, hardware);
        VideoRecorder recorder = new Full1VideoRecorder(engine, hardware, 0);
        field(VideoRecorder.class, "mState").set(recorder, 1);
        field(CameraBaseEngine.class, "mVideoRecorder").set(engine, recorder);
        assertTrue(camera.isTakingVideo());
        // The start button shows an_lz2 while recording and an_lz once recording ends.
        assertEquals(R.drawable.an_lz2, shadowOf(b.ivPlayerRecStart.getDrawable()).getCreatedFromResId());
        assertEquals(GONE, b.playerRecVideoContainer.getVisibility());
        // The timer counts whole seconds, so 3.5 s of idle shows "00:00:03".
        TestSupport.idleFor(3500);
        assertEquals("00:00:03", b.tvPlayerRecTime.getText().toString());
        b.ivPlayerRecReset.performClick();
        // Reset is refused with the rec_ing toast while a recording runs.
        assertTrue(TestSupport.toasted(R.string.rec_ing));
        b.ivPlayerRecStart.performClick();
        // A second start click stops the recording; the wait ends when isTakingVideo turns false.
        TestSupport.waitFor("stopVideo", () -> !camera.isTakingVideo());

        device.onVideoRecordingEnd();
        assertEquals(R.drawable.an_lz, shadowOf(b.ivPlayerRecStart.getDrawable()).getCreatedFromResId());
        // After the end event the timer reads zero and stays there through 3 s of idle, so it has
        // stopped.
        TestSupport.idleFor(3000);
        assertEquals("00:00:00", b.tvPlayerRecTime.getText().toString());
        // A real 1 s, 320x240 video with sound stands for the device's file; VideoResult is built
        // from a Stub through its non-public constructor.
        File taken = TestSupport.makeVideo(new File(rec.getFilesDir(), "record/1.mp4"), 1, 320, 240, true);
        VideoResult.Stub stub = make(VideoResult.Stub.class);
        stub.file = taken;
        device.onVideoTaken(make(VideoResult.class, stub));
        assertEquals(VISIBLE, b.playerRecVideoContainer.getVisibility());
        assertEquals(taken.getPath(), shadowOf(b.videoView).getVideoPath());
        assertTrue(b.videoView.isPlaying());
        File copy = new File(movies(), "1.mp4");
        // The taken video is copied into Movies under its own name, and that copy's path joins
        // history.
        TestSupport.waitFor("history", () -> records().contains(copy.getPath()));
        assertEquals(taken.length(), copy.length());

        // Reset after a take stops playback and hides the preview.
        b.ivPlayerRecReset.performClick();
        assertFalse(b.videoView.isPlaying());
        assertEquals(GONE, b.playerRecVideoContainer.getVisibility());
    }

    @Test
    public void formatDialogsSetLabelsAndConversionJoinsHistory() throws Exception {
        // The 2 s source is the only video, so openFormat's pick of row 0 selects it.
        TestSupport.publicVideo("src.mp4", 2);
        ActivityPlayerFormatBinding b = openFormat().mDataBinding;
        assertEquals("src.mp4", b.tvPlayerFormatName.getText().toString());
        choose(b.tvPlayerFormatGs, R.id.tvDialogFormatMkv, R.id.tvDialogFormatRight, "mkv");
        choose(b.tvPlayerFormatFbl, R.id.tvDialogFbl720P, R.id.tvDialogFblRight, "720P");
        choose(b.tvPlayerFormatMl, R.id.tvDialogMl5000, R.id.tvDialogMlRight, "5000kbps");
        choose(b.tvPlayerFormatZl, R.id.tvDialogZl30, R.id.tvDialogZlRight, "30fps");

        // The rename dialog starts with the current name; an empty name is toasted and the dialog
        // stays open.
        b.tvPlayerFormatName.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.etDialogRename);
        assertEquals("src.mp4", name.getText().toString());
        name.setText("");
        rename.findViewById(R.id.tvDialogRenameRight).performClick();
        assertTrue(TestSupport.toasted(R.string.please_input_file_name));
        assertTrue(rename.isShowing());
        name.setText("clip");
        rename.findViewById(R.id.tvDialogRenameRight).performClick();
        assertFalse(rename.isShowing());
        assertEquals("clip", b.tvPlayerFormatName.getText().toString());

        b.ivPlayerFormatStart.performClick();
        Dialog conv = ShadowDialog.getLatestDialog();
        // The output takes the new name and the chosen mkv extension in the Movies folder.
        File out = new File(movies(), "clip.mkv");
        TestSupport.waitFor("conversion", () -> records().contains(out.getPath()));
        // The dialog closes some time after the record is written, hence the extra idle.
        TestSupport.idleFor(1000);
        assertFalse(conv.isShowing());
        assertTrue(TestSupport.probe(out.getPath()).startsWith("600,600,"));
        // The output keeps the source's 2 s length, within 0.2 s, and its sound.
        assertEquals(2, TestSupport.duration(out.getPath()), 0.2);
        assertTrue(TestSupport.hasAudio(out.getPath()));
        resumeHome();
        assertEquals(Arrays.asList(out.getPath()), ((RecordAdapter) history.getAdapter()).getData());
    }

    @Test
    public void conversionFailureClosesItsDialogWithAToast() throws Exception {
        movies().mkdirs();
        // A file of bytes that is no video makes the conversion fail; as the only video, it is the
        // one openFormat picks.
        Files.write(new File(movies(), "bad.mp4").toPath(), new byte[100]);
        openFormat().mDataBinding.ivPlayerFormatStart.performClick();
        Dialog conv = ShadowDialog.getLatestDialog();
        TestSupport.waitFor("failure", () -> !conv.isShowing());
        assertTrue(TestSupport.toasted(R.string.video_edit_def));
        assertTrue(records().isEmpty());
    }

    /** Opens label's dialog, taps option and confirm; checks the label. */
    private static void choose(TextView label, int option, int confirm, String text) {
        label.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        dialog.findViewById(confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(text, label.getText().toString());
    }

    /**
     * Grants read access first so the picker opens at once; gallery item 2 leads to
     * SelVideoActivity, whose first row opens the format screen.
     */
    private PlayerFormatActivity openFormat() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_VIDEO);
        gallery(2);
        SelVideoActivity sel = TestSupport.next(home, SelVideoActivity.class);
        pick(sel, 0);
        return TestSupport.next(sel, PlayerFormatActivity.class);
    }

    @Test
    @Config(qualifiers = "w220dp")
    public void galleryInANarrowWindowLabelsTheSelectedItem() {
        // no neighbour fits beside the selected item
        Gallery gallery = home.findViewById(R.id.myGallery);
        assertEquals(1, gallery.getChildCount());
        assertEquals(VISIBLE, gallery.getSelectedView().findViewById(R.id.tvGalleryItemView).getVisibility());
    }

    private void gallery(int item) {
        Gallery gallery = home.findViewById(R.id.myGallery);
        // Clicks are offset from the start position, e.g. gallery(2) clicks position 1073741825
        // with id 1073741825.
        int position = 1073741823 + item; // the tab's start position is item 0
        gallery.performItemClick(gallery.getSelectedView(), position, position);
    }

    /** In the picker screen (a list and an OK button), marks the rows and confirms. */
    private static void pick(Activity from, int... rows) {
        MediaPickerActivity picker = TestSupport.next(from, MediaPickerActivity.class);
        // The picker's content root holds the ListView as child 0 and the OK button as child 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        for (int row : rows) {
            // A null view is passed; only the position and id reach the picker's click handling.
            list.performItemClick(null, row, row);
        }
        root.getChildAt(1).performClick();
        TestSupport.idle();
    }

    /**
     * Finds only fields declared on cls itself and opens them for reflective get and set.
     */
    private static Field field(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static List<CameraListener> listeners(PlayerRecActivity rec) throws Exception {
        // The cast is unchecked: the field's element type is not known at runtime.
        return (List<CameraListener>) field(CameraView.class, "mListeners").get(rec.mDataBinding.cameraView);
    }

    @SuppressWarnings("unchecked")
    private static <T> T make(Class<T> cls, Object... args) throws Exception {
        // Uses the first declared constructor, so args must match it; the target classes are
        // expected to have just one.
        Constructor<?> constructor = cls.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return (T) constructor.newInstance(args);
    }

    private static File movies() {
        // The public Movies folder, where copies, recordings and conversions are written.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    private void resumeHome() {
        // A pause followed by resume fires onResume, which makes the tab reload history.
        ctl.pause().resume();
        TestSupport.idleFor(100);
    }

    private List<String> records() {
        // A missing key reads as "[]", giving an empty list rather than null.
        return GsonUtils.fromJson(SPUtil.getString(home, "PLAYER_RECORD", "[]"), List.class);
    }

    private static void assertPlays(PlayActivity play, String path) {
        // Checks the static path PlayActivity read, the path given to its VideoView and that
        // playback has started.
        assertEquals(path, PlayActivity.videoPlayUrl);
        assertEquals(path, shadowOf(play.mDataBinding.videoView).getVideoPath());
        assertTrue(play.mDataBinding.videoView.isPlaying());
    }
}
