/*
 * Robolectric tests of the rotate, join, background and music tools, each reached as a user would:
 * a home tool button, SelVideoActivity, then the media picker. Outputs are checked on real files
 * by running ffmpeg as an external process for a pixel of the first frame and for mean volume, and
 * by TestSupport's probe and duration. The rotate and music screens report each new output through
 * their public static videoPath, which the tests poll. A save is confirmed by its toast, the
 * return to HomeActivity and a file in the public Movies folder. pick, item, data, meanDb and near
 * are package-visible for EditRulesTest.
 */
package flc.ast.edit;

import static flc.ast.TestSupport.duration;
import static flc.ast.TestSupport.hasAudio;
import static flc.ast.TestSupport.probe;
import static flc.ast.TestSupport.toasted;
import static flc.ast.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import fanx.ispy.ghjk.R;

import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoBgActivity;
import flc.ast.activity.VideoMusicActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.databinding.ActivityVideoRotateBinding;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import picker.MediaPickerActivity;

/** Rotate, join, background and music tools, run from the home screen's tool buttons on real ffmpeg output. */
@RunWith(RobolectricTestRunner.class)
public class RotateJoinBackgroundMusicTest {
    /**
     * Public Movies folder, looked up before each test; saved outputs land here beside the inputs.
     */
    private File movies;

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    @Test
    public void rotateTurnsAndMirrorsEachOnTheLastThenSaves() throws Exception {
        // A one-second 320 by 240 clip.
        String src = TestSupport.publicVideo("r.mp4", 1).getPath();
        VideoRotateActivity a = open(R.id.tvHomeRotate, "r.mp4", VideoRotateActivity.class);
        ActivityVideoRotateBinding b = a.mDataBinding;
        // testsrc frame: left edge black, right edge white, colour band at y 180..210 (red at left, magenta at right)
        String p = turn(b.tvVideoRotateLeft90, b.videoView);
        // Turning the 320 by 240 frame a quarter gives 240 by 320.
        assertTrue(probe(p).startsWith("240,320"));
        near(pix(src, 315, 4), pix(p, 4, 4)); // counter-clockwise: top-right comes to top-left
        // Each turn works on the previous output, so right after left brings back the source
        // layout pixel for pixel.
        p = turn(b.tvVideoRotateRight90, b.videoView);
        assertTrue(probe(p).startsWith("320,240"));
        near(pix(src, 4, 4), pix(p, 4, 4));
        // Mirroring left to right brings source x 315 to x 4, since 319 - 315 = 4.
        p = turn(b.tvVideoRotateHor180, b.videoView);
        assertTrue(probe(p).startsWith("320,240"));
        near(pix(src, 315, 4), pix(p, 4, 4));
        // Flipping top to bottom sends source y 195 to 239 - 195 = 44, on top of the earlier
        // mirror.
        p = turn(b.tvVideoRotateVer180, b.videoView);
        assertTrue(probe(p).startsWith("320,240"));
        near(pix(src, 315, 195), pix(p, 4, 44)); // upside down on the mirrored one
        // Saving copies the last output into the public Movies folder, toasts and returns home;
        // the copy must match the output's size.
        b.ivVideoRotateSave.performClick();
        until("save", () -> toasted(R.string.save_to_album));
        TestSupport.next(a, HomeActivity.class);
        assertEquals(new File(p).length(), new File(movies, new File(p).getName()).length());
    }

    @Test
    public void joinKeepsOneNeedsTwoAndJoinsInOrder() throws Exception {
        // a lasts two seconds at 320 by 240, b one second at 160 by 120 with sound, so the
        // output's size shows which clip comes first and its length shows the sum.
        File a = TestSupport.publicVideo("a.mp4", 2);
        File b = TestSupport.makeVideo(new File(movies, "b.mp4"), 1, 160, 120, true);
        VideoSplitActivity s = open(R.id.tvHomeSplit, "a.mp4", VideoSplitActivity.class);
        RecyclerView rv = s.mDataBinding.rvSplitList;
        assertEquals(Arrays.asList(a.getPath()), data(rv));
        // Deleting the only row is refused with a toast, and the row stays.
        item(rv, 0).findViewById(R.id.ivSplitItemDelete).performClick();
        assertTrue(toasted(R.string.please_save_one_video));
        assertEquals(1, data(rv).size());
        // One clip cannot be saved; the screen asks for two.
        s.mDataBinding.ivVideoSplitSave.performClick();
        assertTrue(toasted(R.string.please_sel_two_video_split));
        // Adding after row 0 appends b after a.
        item(rv, 0).findViewById(R.id.ivSplitItemAdd).performClick();
        pick(s, "b.mp4");
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), data(rv));
        // Only the last row shows the add button.
        assertEquals(View.GONE, item(rv, 0).findViewById(R.id.ivSplitItemAdd).getVisibility());
        assertEquals(View.VISIBLE, item(rv, 1).findViewById(R.id.ivSplitItemAdd).getVisibility());
        s.mDataBinding.ivVideoSplitSave.performClick();
        until("save", () -> toasted(R.string.save_to_album));
        TestSupport.next(s, HomeActivity.class);
        String out = saved("a.mp4", "b.mp4");
        assertTrue(probe(out).startsWith("320,240")); // the first clip's size: a comes first
        // The lengths add up: 2 + 1 = 3 seconds, within 0.2.
        assertEquals(3.0, duration(out), 0.2);
    }

    @Test
    public void backgroundColourFillsAroundTheVideo() throws Exception {
        TestSupport.publicVideo("g.mp4", 1);
        VideoBgActivity g = open(R.id.tvHomeBg, "g.mp4", VideoBgActivity.class);
        RecyclerView rv = g.mDataBinding.rvVideoBgColor;
        // Row 4 holds the colour 0xFF0078FF; choosing it paints the preview and moves the
        // selection mark off row 0.
        item(rv, 4).performClick();
        assertEquals(0xFF0078FF, ((ColorDrawable) g.mDataBinding.viewVideoBgColor.getBackground()).getColor());
        assertEquals(View.GONE, item(rv, 0).findViewById(R.id.ivColorItemSel).getVisibility());
        assertEquals(View.VISIBLE, item(rv, 4).findViewById(R.id.ivColorItemSel).getVisibility());
        g.mDataBinding.ivVideoBgSave.performClick();
        until("save", () -> toasted(R.string.save_to_album));
        TestSupport.next(g, HomeActivity.class);
        String out = saved("g.mp4");
        // The saved video is a 500 by 500 square.
        assertTrue(probe(out).startsWith("500,500"));
        // Width 500 gives height 240 × 500 / 320 = 375, leaving bands of 62.5 pixels; y 10 lies in
        // the top band.
        near(0x0078FF, pix(out, 250, 10)); // 320x240 fits as 500x375: bands above and below
    }

    @Test
    public void musicMixesThePickedTrackThenSavesAndLeaves() throws Exception {
        // A two-second clip with no sound, so any sound in the output comes from the track.
        String v = TestSupport.makeVideo(new File(movies, "m.mp4"), 2, 320, 240, false).getPath();
        VideoMusicActivity m = open(R.id.tvHomeMusic, "m.mp4", VideoMusicActivity.class);
        RecyclerView rv = m.mDataBinding.rvMusicList;
        // Tracks load in the background; all nine rows must appear before one is tapped.
        until("tracks", () -> rv.getAdapter().getItemCount() == 9);
        item(rv, 2).performClick();
        // Mixing is done when the static path moves off the input to the mixed file.
        until("mix", () -> !v.equals(VideoMusicActivity.videoPath));
        String out = VideoMusicActivity.videoPath;
        // The player switches to the mixed file.
        assertEquals(out, shadowOf(m.mDataBinding.videoView).getVideoPath());
        assertTrue(hasAudio(out) && meanDb(out) > -40); // the silent video now sounds
        // The track leaves the length alone: still 2 seconds, within 0.2.
        assertEquals(2.0, duration(out), 0.2);
        // The selection mark moves from row 0 to row 2.
        assertEquals(View.GONE, item(rv, 0).findViewById(R.id.ivMusicItemSel).getVisibility());
        assertEquals(View.VISIBLE, item(rv, 2).findViewById(R.id.ivMusicItemSel).getVisibility());
        m.mDataBinding.ivVideoMusicSave.performClick();
        // Saving finishes the screen; the toast is checked only after that.
        until("save", m::isFinishing);
        assertTrue(toasted(R.string.save_to_album));
        assertEquals(new File(out).length(), new File(movies, new File(out).getName()).length());
    }

    /** Home tool button, then SelVideoActivity's picker: picks the named file and returns the screen it opens. */
    private static <T extends Activity> T open(int tool, String name, Class<T> cls) {
        // A fresh home screen each time; idling lets it settle before the tool button is clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle();
        home.findViewById(tool).performClick();
        // TestSupport.next takes the screen the given activity started: the selection screen opens
        // the picker, and its choice leads on to cls.
        SelVideoActivity sel = TestSupport.next(home, SelVideoActivity.class);
        pick(sel, name);
        return TestSupport.next(sel, cls);
    }

    /**
     * Completes a picker that from started: the picker's content root holds the file list as child
     * 0 and the confirm button as child 1. Every row whose item equals name is clicked, so items
     * must be file names as strings; with no match nothing is chosen, but confirm is still
     * pressed. Idling afterwards lets the result reach the caller.
     */
    static void pick(Activity from, String name) {
        MediaPickerActivity picker = TestSupport.next(from, MediaPickerActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        root.getChildAt(1).performClick();
        TestSupport.idle();
    }

    /**
     * Idles 50 ms so the list lays out first; the position must then be a laid-out row, because
     * findViewHolderForAdapterPosition returns null otherwise and reading itemView throws.
     */
    static View item(RecyclerView rv, int position) {
        TestSupport.idleFor(50);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The adapter must be a BaseQuickAdapter; its data comes back in row order.
     */
    static java.util.List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * Records the path, clicks the button, waits until the static path changes and checks that the
     * player shows the new file before returning it; each call works on the previous call's
     * output.
     */
    private static String turn(View button, VideoView view) throws Exception {
        String before = VideoRotateActivity.videoPath;
        button.performClick();
        TestSupport.waitFor("rotation", () -> !before.equals(VideoRotateActivity.videoPath));
        assertEquals(VideoRotateActivity.videoPath, shadowOf(view).getVideoPath());
        return VideoRotateActivity.videoPath;
    }

    /** The one file in the public Movies folder not named. */
    private String saved(String... inputs) {
        // Lists the folder without the inputs; exactly one other file, the saved output, must be
        // there.
        File[] files = movies.listFiles((d, n) -> !Arrays.asList(inputs).contains(n));
        assertEquals(1, files.length);
        return files[0].getPath();
    }

    /** First frame's pixel at x,y as 0xRRGGBB. */
    static int pix(String path, int x, int y) throws Exception {
        // Converts the first frame to rgb24 and crops it to the one pixel at x,y; rawvideo on
        // stdout then yields three bytes: red, green, blue.
        Process p = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-i", path, "-vf", "format=rgb24,crop=1:1:" + x + ":" + y,
                "-frames:v", "1", "-f", "rawvideo", "-").start();
        // Stdout is read before waitFor, and the exit status must be 0.
        byte[] b = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        // The masks undo Java's signed bytes: 0x00, 0x78 and 0xFF (read as -1) give 0x0078FF.
        return (b[0] & 255) << 16 | (b[1] & 255) << 8 | b[2] & 255;
    }

    static double meanDb(String path) throws Exception {
        // volumedetect writes its report to stderr, merged into stdout here; -vn skips the video
        // and the null muxer writes no file.
        Process p = new ProcessBuilder("ffmpeg", "-i", path, "-af", "volumedetect", "-vn", "-f", "null", "-").redirectErrorStream(true).start();
        Matcher m = Pattern.compile("mean_volume: (\\S+) dB").matcher(new String(p.getInputStream().readAllBytes()));
        assertEquals(0, p.waitFor());
        // The report must contain a mean_volume line; its number in dB is returned.
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    static void near(int expected, int actual) {
        // Checks blue, green and red in turn (shifts 0, 8, 16), each within 39. Example: 0x1070F0
        // against an expected 0x0078FF differs by 15, 8 and 16, so it passes.
        for (int s = 0; s < 24; s += 8) {
            assertTrue(Integer.toHexString(actual) + " not near " + Integer.toHexString(expected),
                    Math.abs((expected >> s & 255) - (actual >> s & 255)) < 40);
        }
    }
}
