/*
 * Robolectric tests of editor rules: the join list deleting a repeated clip, the music tool's
 * first track keeping a silent video silent, the rotate, join, background and music tools toasting
 * a failure when ffmpeg cannot read the input, and four editors surviving an empty video path.
 * Each screen's public static videoPath is the state the test and the screen share: it is set
 * before the activity is built, and the rotate and music screens replace it with their output, so
 * a changed value marks a finished run. Row lookup, picking, adapter data and loudness come from
 * RotateJoinBackgroundMusicTest.
 */
package flc.ast.edit;

import static flc.ast.TestSupport.toasted;
import static flc.ast.TestSupport.until;
import static flc.ast.edit.RotateJoinBackgroundMusicTest.data;
import static flc.ast.edit.RotateJoinBackgroundMusicTest.item;
import static flc.ast.edit.RotateJoinBackgroundMusicTest.meanDb;
import static flc.ast.edit.RotateJoinBackgroundMusicTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fanx.ispy.ghjk.R;

import flc.ast.TestSupport;
import flc.ast.activity.VideoBgActivity;
import flc.ast.activity.VideoCropActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoMusicActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.activity.VideoStickerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules under the join and music tools, the failed-ffmpeg path of rotate, join, background and
 * music, and editors reopened without their video.
 */
@RunWith(RobolectricTestRunner.class)
public class EditRulesTest {
    /**
     * Folder where the silent and the unreadable inputs are written.
     */
    private final File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

    @Test
    public void joinDeletesTheTappedClipAndMusicNoneAddsNoSound() throws Exception {
        // Two one-second clips; the join screen starts with a as its only row.
        String a = TestSupport.publicVideo("a.mp4", 1).getPath();
        String b = TestSupport.publicVideo("b.mp4", 1).getPath();
        VideoSplitActivity.videoPath = a;
        VideoSplitActivity s = Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
        RecyclerView rv = s.mDataBinding.rvSplitList;
        // Adding after row 0 picks b, then adding after row 1 picks a again, so the rows are a, b,
        // a.
        item(rv, 0).findViewById(R.id.ivSplitItemAdd).performClick();
        pick(s, "b.mp4");
        item(rv, 1).findViewById(R.id.ivSplitItemAdd).performClick();
        pick(s, "a.mp4");
        // the same clip twice: deleting the last one leaves a, b in that order
        item(rv, 2).findViewById(R.id.ivSplitItemDelete).performClick();
        assertEquals(Arrays.asList(a, b), data(rv));
        // Once the last row goes, the new last row, b, shows the add button again, and the player
        // stays on the first clip.
        assertEquals(View.VISIBLE, item(rv, 1).findViewById(R.id.ivSplitItemAdd).getVisibility());
        assertEquals(a, shadowOf(s.mDataBinding.videoView).getVideoPath());

        // "none" mixes its track at zero volume: a silent video stays silent
        String quiet = TestSupport.makeVideo(new File(movies, "quiet.mp4"), 1, 320, 240, false).getPath();
        // The last makeVideo argument, false, gives a clip with no sound.
        VideoMusicActivity.videoPath = quiet;
        VideoMusicActivity m = Robolectric.buildActivity(VideoMusicActivity.class).setup().get();
        // The track list fills in the background; row 0 is tapped only once all nine rows are
        // there.
        until("tracks", () -> m.mDataBinding.rvMusicList.getAdapter().getItemCount() == 9);
        item(m.mDataBinding.rvMusicList, 0).performClick();
        until("mix", () -> !quiet.equals(VideoMusicActivity.videoPath));
        // A mean loudness below -60 dB counts as silence.
        assertTrue(meanDb(VideoMusicActivity.videoPath) < -60);
    }

    @Test
    public void failedFfmpegRunsToastVideoEditDef() throws Exception {
        // The folder may not exist yet, because the bad file is written here directly.
        movies.mkdirs();
        // Three bytes that ffmpeg cannot read as a video, so every tool's run fails.
        String bad = Files.write(new File(movies, "bad.mp4").toPath(), new byte[]{1, 2, 3}).toString();

        VideoRotateActivity.videoPath = bad;
        Robolectric.buildActivity(VideoRotateActivity.class).setup().get().mDataBinding.tvVideoRotateLeft90.performClick();
        until("rotate", () -> toasted(R.string.video_edit_def));
        // A failed rotation leaves the static path on the input.
        assertEquals(bad, VideoRotateActivity.videoPath);

        // Clears earlier toasts so the next check sees only this tool's toast.
        ShadowToast.reset();
        VideoSplitActivity.videoPath = bad;
        VideoSplitActivity s = Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
        // A second copy of the bad file gets the join past its two-clip rule, so ffmpeg actually
        // runs.
        item(s.mDataBinding.rvSplitList, 0).findViewById(R.id.ivSplitItemAdd).performClick();
        pick(s, "bad.mp4");
        s.mDataBinding.ivVideoSplitSave.performClick();
        until("join", () -> toasted(R.string.video_edit_def));
        // No screen follows a failed join.
        assertNull(shadowOf(s).getNextStartedActivity());

        ShadowToast.reset();
        VideoBgActivity.videoPath = bad;
        VideoBgActivity g = Robolectric.buildActivity(VideoBgActivity.class).setup().get();
        g.mDataBinding.ivVideoBgSave.performClick();
        until("background", () -> toasted(R.string.video_edit_def));
        assertNull(shadowOf(g).getNextStartedActivity());

        ShadowToast.reset();
        VideoMusicActivity.videoPath = bad;
        VideoMusicActivity m = Robolectric.buildActivity(VideoMusicActivity.class).setup().get();
        until("tracks", () -> m.mDataBinding.rvMusicList.getAdapter().getItemCount() == 9);
        // Row 1 rather than the silent row 0, so a real track is mixed into the bad file.
        item(m.mDataBinding.rvMusicList, 1).performClick();
        until("music", () -> toasted(R.string.video_edit_def));
        assertEquals(bad, VideoMusicActivity.videoPath);
    }

    @Test
    public void editorsReopenedWithoutTheirVideoPlayPauseAndClose() throws Exception {
        // a screen restored after its process was killed finds its static path empty again
        for (Class<? extends Activity> cls : Arrays.asList(VideoCropActivity.class, VideoCutActivity.class,
                VideoStickerActivity.class, VideoSplitActivity.class)) {
            // The list is typed by Class, so the field is set through reflection; each class must
            // have a public static videoPath.
            cls.getField("videoPath").set(null, "");
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls).setup();
            // Two clicks: play, then pause, with no video loaded.
            c.get().findViewById(R.id.ivVideoPlay).performClick();
            c.get().findViewById(R.id.ivVideoPlay).performClick();
            // Runs the rest of the lifecycle; the test passes as long as nothing throws.
            c.pause().stop().destroy();
        }
    }
}
