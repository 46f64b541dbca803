package flc.ast.bean;

/**
 * One item of the player tab's gallery: its image and whether it is selected.
 */
public class MyGalleryBean {
    public int imgRes;
    public boolean selected;

    public MyGalleryBean(int imgRes, boolean selected) {
        this.imgRes = imgRes;
        this.selected = selected;
    }
}
