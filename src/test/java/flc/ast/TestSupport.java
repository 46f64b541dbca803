/*
 * Test helpers shared by the Robolectric tests. They start a local server process whose port
 * becomes the stk.api.base system property, make and inspect real video files with ffmpeg and
 * ffprobe, and pump the main looper for work that ends on other threads. They also check started
 * activities, toasts and drawn screens. makeVideo registers each clip's duration and bitrate with
 * ShadowMediaMetadataRetriever, so metadata queries inside the app see them. Every external tool
 * goes through run, which fails the test on a nonzero exit.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Shared test helpers: the API stand-in server, ffmpeg-made videos, waiting on real threads. */
public final class TestSupport {
    /**
     * Holds the one server process for the JVM; once it is non-null, later startServer calls
     * return at once.
     */
    private static Process server;

    private TestSupport() {
    }

    /** Starts stubs/server once for the JVM and points StkResApi at it. */
    public static synchronized void startServer() throws Exception {
        if (server != null) {
            return;
        }
        String java = System.getProperty("java.home") + "/bin/java";
        // Passes 0 as the port argument; the port actually used is read from the first line the
        // process prints.
        server = new ProcessBuilder(java, "stubs/server/Server.java", "0").redirectErrorStream(true).start();
        // The hook destroys the process when the JVM exits, since no test stops it.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        String line = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8)).readLine();
        assertTrue("server said: " + line, line != null && line.startsWith("PORT "));
        System.setProperty("stk.api.base", "http://127.0.0.1:" + line.substring(5).trim());
    }

    /** Runs the main looper until the condition holds, for work that finishes on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The 60 s limit is wall-clock time, not Robolectric's paused clock, because the awaited
        // work runs on real threads.
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            // Sleeps 20 ms so other threads can progress, then drains the main looper so their
            // posted results are handled before the next check.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits, letting delayed main-thread tasks run too (saves post their end a second later). */
    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        waitFor(what, () -> {
            // Each check advances the looper clock by 100 ms, so tasks posted with a delay come
            // due.
            idleFor(100);
            return done.getAsBoolean();
        });
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper through delayed tasks as well (e.g. postDelayed saves). */
    public static void idleFor(long ms) {
        // Advances Robolectric's clock, running tasks delayed by up to ms; idle runs only tasks
        // that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** A test clip made with ffmpeg; the device's media info for it is registered as a device would report it. */
    public static File makeVideo(File file, int seconds, int width, int height, boolean audio) throws Exception {
        file.getParentFile().mkdirs();
        // lavfi testsrc draws a test pattern at 25 fps; with audio a sine track is added, and
        // -shortest ends both streams together.
        String[] cmd = audio
                ? new String[]{"ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=" + width + "x" + height + ":rate=25",
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", file.getPath()}
                : new String[]{"ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=" + width + "x" + height + ":rate=25",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", file.getPath()};
        run(cmd);
        // Duration is registered in milliseconds, so 4 s becomes "4000"; the bitrate is always
        // "400000".
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE, "400000");
        return file;
    }

    /** A clip in the public Movies folder, where the picker looks. */
    public static File publicVideo(String name, int seconds) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        return makeVideo(new File(dir, name), seconds, 320, 240, true);
    }

    /** ffprobe's "width,height,duration" of the first video stream, and whether there is audio. */
    public static String probe(String path) throws Exception {
        // csv=p=0 prints the stream values and the format duration on separate lines; joining them
        // with commas gives, for example, "320,240,4.000000".
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height:format=duration",
                "-of", "csv=p=0", path).trim().replace('\n', ',');
    }

    public static boolean hasAudio(String path) throws Exception {
        // Selects audio streams only, so the output contains "audio" only when the file has one.
        return run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_type", "-of", "csv=p=0", path).contains("audio");
    }

    public static double duration(String path) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).trim());
    }

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Reads all output before waiting, so a child that fills its output pipe cannot stall;
        // stderr is merged in.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(p.waitFor(120, TimeUnit.SECONDS));
        // The output becomes the failure message, so a failed run shows the tool's own error text.
        assertEquals(out, 0, p.exitValue());
        return out;
    }

    /** Launches the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the recorded intent, so a second call sees the one after
        // it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static boolean toasted(int stringRes) {
        String text = org.robolectric.RuntimeEnvironment.getApplication().getString(stringRes);
        // Matches either a custom toast whose message view shows the text, or the latest plain
        // toast's text.
        return ShadowToast.showedCustomToast(text, android.R.id.message) || text.equals(ShadowToast.getTextOfLatestToast());
    }

    public static void screenshot(Activity activity, String name) throws Exception {
        // Lets delayed UI work settle for 500 ms, then draws the decor view at its current size.
        idleFor(500);
        android.view.View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
