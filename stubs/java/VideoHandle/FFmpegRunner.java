// Engine of the EpMedia (VideoHandle) and video converter stand-ins: runs Debian's ffmpeg.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one ffmpeg command on a background thread and reports to an {@link OnEditorListener} on
 * the main thread: onProgress(0..1) at least once, then onSuccess, or onFailure when ffmpeg exits
 * non-zero or writes no output. The binary is the system property "ffmpeg.path" (default "ffmpeg").
 */
public final class FFmpegRunner {
    /** Video filter that rounds the frame down to even dimensions (libx264 + yuv420p need them). */
    public static final String EVEN = "scale=trunc(iw/2)*2:trunc(ih/2)*2";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Adds inputs, filters and maps to args (on the background thread); returns the output's length in ms. */
    public interface Command {
        long build(List<String> args) throws Exception;
    }

    /** What ffmpeg tells about an input: length, whether it has sound, shown size, total bitrate. */
    public static final class Info {
        public long durationMs;
        public boolean audio;
        public int width, height, kbps;
    }

    public static String ffmpeg() {
        return System.getProperty("ffmpeg.path", "ffmpeg");
    }

    /** Adds "-i path" to args and returns what ffmpeg prints about that file. */
    public static Info input(List<String> args, String path) throws Exception {
        args.add("-i");
        args.add(path);
        Process p = new ProcessBuilder(ffmpeg(), "-hide_banner", "-i", path).redirectErrorStream(true).start();
        String text = new Scanner(p.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        p.waitFor();
        Info info = new Info();
        Matcher m = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(\\.\\d+)?)").matcher(text);
        if (m.find()) {
            info.durationMs = (long) (((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60
                    + Double.parseDouble(m.group(3))) * 1000);
        }
        m = Pattern.compile("bitrate: (\\d+) kb/s").matcher(text);
        if (m.find()) info.kbps = Integer.parseInt(m.group(1));
        info.audio = text.contains(": Audio:");
        m = Pattern.compile("Video: .*?, (\\d+)x(\\d+)").matcher(text);
        if (m.find()) {
            info.width = Integer.parseInt(m.group(1));
            info.height = Integer.parseInt(m.group(2));
        }
        // ffmpeg turns rotated videos upright when filtering, so their sides swap.
        m = Pattern.compile("(?:rotation of|rotate\\s*:)\\s*(-?\\d+)").matcher(text);
        if (m.find() && Math.abs(Integer.parseInt(m.group(1))) % 180 == 90) {
            int w = info.width;
            info.width = info.height;
            info.height = w;
        }
        return info;
    }

    /** Adds a single-input video filter chain (made even) and maps the first video and any audio. */
    public static void filter(List<String> args, String vf) {
        args.addAll(Arrays.asList("-vf", vf + "," + EVEN, "-map", "0:v:0", "-map", "0:a?"));
    }

    /** ms as ffmpeg seconds. */
    public static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    /** Writes out (libx264, yuv420p, aac) from the command's arguments. */
    public static void run(String out, OnEditorListener listener, Command command) {
        new Thread(() -> {
            boolean ok = false;
            try {
                List<String> args = new ArrayList<>(Arrays.asList(ffmpeg(), "-y", "-hide_banner", "-loglevel",
                        "error", "-nostats", "-progress", "pipe:1"));
                long total = command.build(args);
                args.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", out));
                MAIN.post(() -> listener.onProgress(0));
                Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
                int last = 0;
                for (String line; (line = reader.readLine()) != null; ) {
                    // out_time_ms is in microseconds despite its name.
                    if (!line.matches("out_time_ms=\\d+") || total <= 0) continue;
                    int percent = (int) Math.min(100, Long.parseLong(line.substring(12)) / 10 / total);
                    if (percent > last) {
                        last = percent;
                        MAIN.post(() -> listener.onProgress(percent / 100f));
                    }
                }
                ok = p.waitFor() == 0 && new File(out).length() > 0;
            } catch (Exception ignored) {
            }
            boolean success = ok;
            MAIN.post(() -> {
                if (success) listener.onSuccess();
                else listener.onFailure();
            });
        }).start();
    }
}
