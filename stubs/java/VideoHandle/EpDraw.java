// Stand-in for EpMedia (VideoHandle): a picture drawn over a video.
package VideoHandle;

public class EpDraw {
    final String png;
    final int x, y;
    final float width, height;
    int rotate;

    /** The PNG scaled to width x height at x,y (a width or height of 0 keeps its own size); animated is not supported. */
    public EpDraw(String png, int x, int y, float width, float height, boolean animated) {
        this.png = png;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Clockwise degrees, about the picture's centre. */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}
