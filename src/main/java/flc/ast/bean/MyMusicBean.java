package flc.ast.bean;

/**
 * One music choice: cover image, name, the music file's path (artist) and whether it is the one
 * mixed in now.
 */
public class MyMusicBean {
    public int imgRes;
    public String name;
    public String artist;
    public boolean playing;

    public MyMusicBean(int imgRes, String name, String artist, boolean playing) {
        this.imgRes = imgRes;
        this.name = name;
        this.artist = artist;
        this.playing = playing;
    }

    public int getImgRes() {
        return imgRes;
    }
}
