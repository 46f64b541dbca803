// Stand-in for the track view library: what the clip track view reports (times in ms).
package cliptrack;

public interface ClipVideoListener {
    void clipLeftSliderChange(long startTime, long interceptStartTime, long interceptEndTime, long interceptDuration, long totalDuration);

    void clipRightSliderChange(long startTime, long interceptStartTime, long interceptEndTime, long interceptDuration, long totalDuration);

    void cropFirstLeftSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long onePartLastTime, long totalDuration);

    void cropFirstRightSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long onePartLastTime, long totalDuration);

    void cropSecondLeftSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long onePartLastTime, long totalDuration);

    void cropSecondRightSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long onePartLastTime, long totalDuration);

    void splitFirstSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long onePartLastTime, long totalDuration);

    void splitSecondSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long onePartLastTime, long totalDuration);
}
