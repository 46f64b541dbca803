package flc.ast.bean;

/**
 * One crop preset: its name, icon, width-to-height ratio (-1 for the original) and selection.
 */
public class MyCropBean {
    public String name;
    public int imgRes;
    public float ratio;
    public boolean selected;

    public MyCropBean(String name, int imgRes, float ratio, boolean selected) {
        this.name = name;
        this.imgRes = imgRes;
        this.ratio = ratio;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
