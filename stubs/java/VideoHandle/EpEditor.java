// Stand-in for EpMedia (VideoHandle): video edits run by FFmpegRunner.
package VideoHandle;

import java.util.Arrays;

public class EpEditor {

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Draws the video's pictures over it, in order. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        FFmpegRunner.run(option.outPath, listener, args -> {
            long length = FFmpegRunner.input(args, video.path).durationMs;
            StringBuilder graph = new StringBuilder();
            String last = "0:v";
            for (int i = 0; i < video.draws.size(); i++) {
                EpDraw draw = video.draws.get(i);
                args.add("-i");
                args.add(draw.png);
                graph.append('[').append(i + 1).append(":v]")
                        .append(draw.width > 0 && draw.height > 0 ? "scale=" + (int) draw.width + ":" + (int) draw.height : "null")
                        .append(draw.rotate != 0 ? ",rotate=" + draw.rotate + "*PI/180:c=none" : "")
                        .append("[s").append(i).append("];[").append(last).append("][s").append(i)
                        .append("]overlay=").append(draw.x).append(':').append(draw.y).append("[o").append(i).append("];");
                last = "o" + i;
            }
            graph.append('[').append(last).append(']').append(FFmpegRunner.EVEN).append("[v]");
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]", "-map", "0:a?"));
            return length;
        });
    }

    /**
     * Mixes the audio file into the video's sound at the given volumes (1 = unchanged); a video
     * without sound gets just the music. The output is as long as the video.
     */
    public static void music(String video, String audio, String out, float videoVolume, float musicVolume,
                             OnEditorListener listener) {
        FFmpegRunner.run(out, listener, args -> {
            FFmpegRunner.Info info = FFmpegRunner.input(args, video);
            args.add("-i");
            args.add(audio);
            String music = "[1:a]volume=" + musicVolume;
            String graph = "[0:v]" + FFmpegRunner.EVEN + "[v];" + (info.audio
                    ? "[0:a]volume=" + videoVolume + "[a0];" + music + "[a1];[a0][a1]amix=inputs=2:duration=longest:normalize=0[a]"
                    : music + "[a]");
            args.addAll(Arrays.asList("-filter_complex", graph, "-map", "[v]", "-map", "[a]",
                    "-t", FFmpegRunner.seconds(info.durationMs)));
            return info.durationMs;
        });
    }

    /** Scales the video to fit inside width x height and fills the rest with color ("#RRGGBB"). */
    public static void insertBgColor(String video, int width, int height, String color, String out,
                                     OnEditorListener listener) {
        int w = width / 2 * 2, h = height / 2 * 2;
        FFmpegRunner.run(out, listener, args -> {
            long length = FFmpegRunner.input(args, video).durationMs;
            FFmpegRunner.filter(args, "scale=" + w + ":" + h + ":force_original_aspect_ratio=decrease:force_divisible_by=2,pad="
                    + w + ":" + h + ":(ow-iw)/2:(oh-ih)/2:color=" + color + ",setsar=1");
            return length;
        });
    }
}
