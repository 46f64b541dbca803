/*
 * Drives four editing screens end to end. Each test goes from HomeActivity through
 * SelVideoActivity and the media picker to a tool screen, reports the player as prepared, acts on
 * the screen and saves. It then waits for HomeActivity to start with the save toast and checks the
 * one new file in the Movies folder with ffprobe and with raw frames from ffmpeg. Two more tests
 * check that a failing ffmpeg leads to the failure toast without navigation, and that confirming
 * the picker with nothing marked opens no screen.
 */
package flc.ast.edit;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import fanx.ispy.ghjk.R;

import flc.ast.HomeActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoCropActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoTextActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import picker.MediaPickerActivity;

/** The crop, text, trim and sticker tools, run from the home screen on a real 4 s 320x240 clip. */
@RunWith(RobolectricTestRunner.class)
public class CropTextTrimStickerTest {
    private String src;

    @Before
    public void setUp() throws Exception {
        // Grants video read permission to the test application before any screen asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        src = publicVideo("clip.mp4", 4).getPath();
    }

    @Test
    public void cropPresetMovesFrameAndSaveCropsToItOnTheVideosPixels() throws Exception {
        VideoCropActivity crop = open(R.id.tvHomeCrop, VideoCropActivity.class);
        prepare(crop.mDataBinding.videoView);
        // getCutArr holds the frame in view pixels: f[0] and f[1] are left and top, f[2] and f[3]
        // are right and bottom, as the checks below use them.
        float[] full = crop.mDataBinding.cutView.getCutArr();
        // Tapping preset 2 must change the frame from its initial value and show that item's
        // selection mark.
        tap(crop.mDataBinding.rvCropList, 2);
        float[] f = crop.mDataBinding.cutView.getCutArr();
        assertFalse(Arrays.equals(full, f));
        assertTrue(crop.mDataBinding.rvCropList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivCropItemSel).isShown());
        crop.mDataBinding.ivVideoCropSave.performClick();
        home(crop);
        // the frame's share of the view, applied to the 320x240 video (rounded down to even)
        String out = saved();
        String[] p = probe(out).split(",");
        int w = crop.mDataBinding.cutView.getRectWidth(), h = crop.mDataBinding.cutView.getRectHeight();
        // The expected width is the frame's share of the view times 320; for example, a frame 180
        // px wide in a 360 px view expects 160, within 2 px for even rounding.
        assertEquals((f[2] - f[0]) / w * 320, Integer.parseInt(p[0]), 2);
        assertEquals((f[3] - f[1]) / h * 240, Integer.parseInt(p[1]), 2);
        assertEquals(4, Double.parseDouble(p[2]), 0.2);
        // and it is that part of the picture: the source cropped at the frame's mapped corner looks the same
        byte[] a = frame(out, "null"), b = frame(src, "crop=" + p[0] + ":" + p[1] + ":" + (int) (f[0] / w * 320) + ":" + (int) (f[1] / h * 240));
        long diff = 0;
        for (int i = 0; i < a.length; i++) {
            diff += Math.abs((a[i] & 255) - (b[i] & 255));
        }
        assertEquals(a.length, b.length);
        // The mean absolute difference per byte must stay below 8, which leaves room for
        // re-encoding loss.
        assertTrue("mean difference " + diff / a.length, diff < 8L * a.length);
    }

    @Test
    public void textNeedsTextShowsItInTheChosenColourAndBurnsItIn() throws Exception {
        VideoTextActivity text = open(R.id.tvHomeText, VideoTextActivity.class);
        prepare(text.mDataBinding.videoView);
        // Showing the text with an empty field must only toast please_input_text.
        text.mDataBinding.ivVideoTextShow.performClick();
        assertTrue(toasted(R.string.please_input_text));
        text.mDataBinding.editText.setText("HELLO WORLD");
        text.mDataBinding.ivVideoTextShow.performClick();
        // Colour item 3 must draw the text in #06CF67; more than 800 exact pixels of that green in
        // the sticker view show that it did.
        tap(text.mDataBinding.rvColorList, 3);
        int green = Color.parseColor("#06CF67");
        assertTrue(drawn(text.mDataBinding.stickerView, green) > 800);
        text.mDataBinding.ivVideoTextSave.performClick();
        home(text);
        String out = saved();
        assertTrue(probe(out).startsWith("320,240,"));
        assertTrue(hasAudio(out));
        // The burned-in text must add more than 500 pixels near that green to the frame at 0.5 s,
        // compared with the source.
        assertTrue(near(out, green) > near(src, green) + 500);
    }

    @Test
    public void trimNeedsDraggedHandlesAndSavesThatRange() throws Exception {
        VideoCutActivity cut = open(R.id.tvHomeCut, VideoCutActivity.class);
        // Saving before either handle is moved must toast cut_tip.
        cut.mDataBinding.ivVideoCutSave.performClick();
        assertTrue(toasted(R.string.cut_tip));
        View track = cut.mDataBinding.trackView;
        // h is the width of each end handle and span is the track between them; with a 300 px
        // track at density 1, span is 276, so the first target is 12 + 69 + 1 = 82 px, just past 1
        // s.
        float h = 12 * track.getResources().getDisplayMetrics().density, span = track.getWidth() - 2 * h;
        // grab each handle at its middle and drag it to 1 s and 3 s of 4 s
        drag(track, h / 2, h + span / 4 + 1);
        drag(track, track.getWidth() - h / 2, h + span * 3 / 4 + 1);
        assertEquals("00:01", cut.mDataBinding.tvTailorStartTime.getText().toString());
        assertEquals("00:03", cut.mDataBinding.tvTailorEndTime.getText().toString());
        cut.mDataBinding.ivVideoCutSave.performClick();
        home(cut);
        // The saved range of 1 s to 3 s must last 2 s, within 0.15 s.
        assertEquals(2, duration(saved()), 0.15);
    }

    @Test
    public void stickerNeedsOneShowsPickedOnesAndBurnsThemIn() throws Exception {
        VideoStickerActivity st = open(R.id.tvHomeSticker, VideoStickerActivity.class);
        prepare(st.mDataBinding.videoView);
        st.mDataBinding.ivVideoStickerSave.performClick();
        // Saving with no sticker placed must toast please_sel_sticker.
        assertTrue(toasted(R.string.please_sel_sticker));
        View view = st.mDataBinding.ivStickerView;
        tap(st.mDataBinding.rvStickerList, 0);
        // the first sticker lands in the middle: drag it aside so the second one doesn't hide it
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // A drag of 90 px to the left on the centre point moves the first sticker out of the
        // middle.
        send(view, MotionEvent.ACTION_DOWN, cx, cy);
        send(view, MotionEvent.ACTION_MOVE, cx - 90, cy);
        send(view, MotionEvent.ACTION_UP, cx - 90, cy);
        tap(st.mDataBinding.rvStickerList, 1);
        // stickerMap holds one entry per placed sticker, so the two taps must leave two.
        assertEquals(2, st.mDataBinding.ivStickerView.stickerMap.size());
        // Each sticker's colour is sampled from its drawable, and each colour must cover more than
        // 2000 exact pixels on screen.
        int orange = colour(R.drawable.tz1), blue = colour(R.drawable.tz3);
        assertTrue(drawn(view, orange) > 2000 && drawn(view, blue) > 2000);
        st.mDataBinding.ivVideoStickerSave.performClick();
        home(st);
        String out = saved();
        assertTrue(probe(out).startsWith("320,240,"));
        // Each colour must gain more than 3000 nearby pixels in the saved frame at 0.5 s compared
        // with the source.
        assertTrue(near(out, orange) > near(src, orange) + 3000);
        assertTrue(near(out, blue) > near(src, blue) + 3000);
    }

    @Test
    public void failedFfmpegRunToastsEditFailedAndStays() throws Exception {
        String ffmpeg = System.getProperty("ffmpeg.path");
        // /bin/false exits with status 1, so each ffmpeg run made through this property fails; the
        // finally block restores the old value or clears it.
        System.setProperty("ffmpeg.path", "/bin/false");
        try {
            // Screens are built directly with the static videoPath set, which skips home and the
            // picker.
            VideoCropActivity.videoPath = src;
            VideoCropActivity crop = Robolectric.buildActivity(VideoCropActivity.class).setup().get();
            prepare(crop.mDataBinding.videoView);
            crop.mDataBinding.ivVideoCropSave.performClick();
            failed(crop);

            VideoCutActivity.videoPath = src;
            VideoCutActivity cut = Robolectric.buildActivity(VideoCutActivity.class).setup().get();
            idle();
            // Drags the right handle from 6 px inside the end to x = 100, so a range is set and
            // saving starts.
            drag(cut.mDataBinding.trackView, cut.mDataBinding.trackView.getWidth() - 6, 100);
            cut.mDataBinding.ivVideoCutSave.performClick();
            // The dialog shown by saving must be gone once the failure is reported.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            failed(cut);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // EpEditor path (SaveVideoListener; the sticker burn's VideoEditCallback extends it)
            VideoTextActivity.videoPath = src;
            VideoTextActivity text = Robolectric.buildActivity(VideoTextActivity.class).setup().get();
            text.mDataBinding.editText.setText("x");
            text.mDataBinding.ivVideoTextShow.performClick();
            text.mDataBinding.ivVideoTextSave.performClick();
            failed(text);
        } finally {
            if (ffmpeg == null) {
                System.clearProperty("ffmpeg.path");
            } else {
                System.setProperty("ffmpeg.path", ffmpeg);
            }
        }
    }

    @Test
    public void pickerConfirmedWithNothingMarkedOpensNoScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.tvHomeCrop).performClick();
        SelVideoActivity sel = next(home, SelVideoActivity.class);
        ((ViewGroup) picker(sel).getChildAt(0)).getChildAt(1).performClick();
        idle();
        // Child 1 of the picker's root was clicked with no clip marked, so no tool screen may
        // start.
        assertNull(shadowOf(sel).getNextStartedActivity());
    }

    /** Home -> tool button -> SelVideoActivity -> picker: tap the clip, confirm -> the tool's screen. */
    private static <T extends Activity> T open(int tool, Class<T> cls) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(tool).performClick();
        SelVideoActivity sel = next(home, SelVideoActivity.class);
        ViewGroup root = (ViewGroup) picker(sel).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        // Exactly one video, the clip made in setUp, must be listed.
        assertEquals(1, list.getCount());
        // performItemClick with a freshly built item view marks the clip as a user tap would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        root.getChildAt(1).performClick();
        return next(sel, cls);
    }

    private static ViewGroup picker(SelVideoActivity sel) {
        // SelVideoActivity starts MediaPickerActivity; the content view's first child is the root,
        // with the list at child 0 and the confirm view at child 1.
        return next(sel, MediaPickerActivity.class).findViewById(android.R.id.content);
    }

    /** Robolectric's VideoView never prepares: report the clip's size to the screen's listener as the device's player would. */
    private static void prepare(VideoView view) {
        MediaPlayer mp = new MediaPlayer();
        // Sets the shadow's size fields by reflection, then calls the screen's own
        // OnPreparedListener, so 320x240 reaches the screen's code.
        ReflectionHelpers.setField(shadowOf(mp), "videoWidth", 320);
        ReflectionHelpers.setField(shadowOf(mp), "videoHeight", 240);
        shadowOf(view).getOnPreparedListener().onPrepared(mp);
    }

    private static void tap(RecyclerView list, int position) {
        // The holder must already be laid out; a position that is off screen gives null and a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void drag(View v, float from, float to) {
        send(v, MotionEvent.ACTION_DOWN, from, 10);
        send(v, MotionEvent.ACTION_MOVE, (from + to) / 2, 10);
        send(v, MotionEvent.ACTION_MOVE, to, 10);
        send(v, MotionEvent.ACTION_UP, to, 10);
    }

    private static void send(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Waits (running delayed tasks too) until the screen opens HomeActivity after saving. */
    private static void home(Activity a) throws Exception {
        // Saves end with a delayed post, so until advances the clock while it polls.
        until("home", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(toasted(R.string.save_to_album));
    }

    private static void failed(Activity a) throws Exception {
        until("failure toast", () -> toasted(R.string.video_edit_def));
        assertNull(shadowOf(a).getNextStartedActivity());
        // Clears the recorded toasts so the next screen's failure check starts empty.
        ShadowToast.reset();
    }

    /** The one new video in the public Movies folder. */
    private static String saved() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                .listFiles(f -> !f.getName().equals("clip.mp4"));
        // Exactly one file besides clip.mp4 must exist, so a second save within one test fails
        // here.
        assertEquals(1, files.length);
        return files[0].getPath();
    }

    private static int colour(int drawable) {
        // Samples pixel (64, 64), so the decoded drawable must be at least 65 px in each
        // dimension.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(64, 64);
    }

    /** Pixels of exactly this colour in the view as drawn. */
    private static int drawn(View v, int argb) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Counts exact ARGB matches only, so blended edge pixels do not count.
        return (int) Arrays.stream(px).filter(c -> c == argb).count();
    }

    /** The video's frame at 0.5 s through the filter, as RGB bytes. */
    private static byte[] frame(String video, String vf) throws Exception {
        // -ss before -i seeks the input to 0.5 s; one frame is written to stdout as raw rgb24,
        // three bytes per pixel.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "0.5", "-i", video, "-vf", vf, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] b = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return b;
    }

    /** Pixels near this colour in the video's frame at 0.5 s. */
    private static int near(String video, int rgb) throws Exception {
        byte[] b = frame(video, "null");
        int n = 0;
        for (int i = 0; i + 2 < b.length; i += 3) {
            // A pixel counts when its summed R, G and B distances are below 60; for example, (10,
            // 200, 100) against #06CF67 gives 4 + 7 + 3 = 14.
            if (Math.abs((b[i] & 255) - Color.red(rgb)) + Math.abs((b[i + 1] & 255) - Color.green(rgb))
                    + Math.abs((b[i + 2] & 255) - Color.blue(rgb)) < 60) {
                n++;
            }
        }
        return n;
    }
}
