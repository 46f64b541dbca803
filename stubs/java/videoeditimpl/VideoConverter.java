// Stand-in for the video converter library: conversions run by the EpMedia stand-in's FFmpegRunner.
package videoeditimpl;

import java.util.Arrays;
import java.util.List;

import VideoHandle.FFmpegRunner;
import VideoHandle.OnEditorListener;
import stark.common.basic.utils.FileUtil;
import videoedit.ConvertCallback;
import videoedit.VideoConverterHolder;

/** Each call writes a new mp4 under FileUtil's "/myTemp" and reports it to the callback. */
public class VideoConverter implements VideoConverterHolder {

    /** Scales to width x height at bitrate bits/s (0 keeps the source's). */
    public void convert(String path, int width, int height, int bitrate, ConvertCallback callback) {
        run(callback, args -> {
            FFmpegRunner.Info info = FFmpegRunner.input(args, path);
            FFmpegRunner.filter(args, "scale=" + width + ":" + height);
            args.add("-b:v");
            args.add(String.valueOf(bitrate > 0 ? bitrate : info.kbps * 1000));
            return info.durationMs;
        });
    }

    /** Keeps the width x height area whose top-left corner is x,y. */
    public void crop(String path, int width, int height, int x, int y, ConvertCallback callback) {
        run(callback, args -> {
            long length = FFmpegRunner.input(args, path).durationMs;
            FFmpegRunner.filter(args, "crop=" + width + ":" + height + ":" + x + ":" + y);
            return length;
        });
    }

    /** Keeps the part from startMs to endMs. */
    public void cut(String path, long startMs, long endMs, ConvertCallback callback) {
        run(callback, args -> {
            args.add("-ss");
            args.add(FFmpegRunner.seconds(startMs));
            FFmpegRunner.input(args, path);
            FFmpegRunner.filter(args, "null");
            args.add("-t");
            args.add(FFmpegRunner.seconds(endMs - startMs));
            return endMs - startMs;
        });
    }

    /** Mirrors (horizontal flip) if asked, then turns angle degrees counter-clockwise (90, 180 or 270). */
    public void convert(String path, int angle, boolean mirror, ConvertCallback callback) {
        String turn = angle == 90 ? "transpose=2" : angle == 180 ? "hflip,vflip" : angle == 270 ? "transpose=1" : "null";
        run(callback, args -> {
            long length = FFmpegRunner.input(args, path).durationMs;
            FFmpegRunner.filter(args, (mirror ? "hflip," : "") + turn);
            return length;
        });
    }

    /** Later clips are scaled to the first one's size; the sound is kept only if every clip has some. */
    @Override
    public void process(List<String> paths, ConvertCallback callback) {
        run(callback, args -> {
            StringBuilder graph = new StringBuilder();
            long length = 0;
            boolean audio = true;
            String size = null;
            for (int i = 0; i < paths.size(); i++) {
                FFmpegRunner.Info info = FFmpegRunner.input(args, paths.get(i));
                if (size == null) size = info.width / 2 * 2 + ":" + info.height / 2 * 2;
                length += info.durationMs;
                audio &= info.audio;
                // One frame rate for all: concat of clips with different rates never ends.
                graph.append('[').append(i).append(":v]scale=").append(size).append(",setsar=1,fps=30[v").append(i).append("];");
            }
            for (int i = 0; i < paths.size(); i++) {
                graph.append("[v").append(i).append(']').append(audio ? "[" + i + ":a]" : "");
            }
            graph.append("concat=n=").append(paths.size()).append(":v=1:a=").append(audio ? "1[v][a]" : "0[v]");
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
            if (audio) args.addAll(Arrays.asList("-map", "[a]"));
            return length;
        });
    }

    private static void run(ConvertCallback callback, FFmpegRunner.Command command) {
        String out = FileUtil.generateFilePath("/myTemp", ".mp4");
        FFmpegRunner.run(out, new OnEditorListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess(out);
            }

            @Override
            public void onFailure() {
                callback.onError("ffmpeg failed");
            }

            @Override
            public void onProgress(float progress) {
                callback.onProgress((int) (progress * 100));
            }
        }, command);
    }
}
