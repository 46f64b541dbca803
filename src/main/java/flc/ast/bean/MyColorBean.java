package flc.ast.bean;

/**
 * One colour choice ("#RRGGBB") and whether it is selected.
 */
public class MyColorBean {
    public String color;
    public boolean selected;

    public MyColorBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public String getColor() {
        return color;
    }
}
