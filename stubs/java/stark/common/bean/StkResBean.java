// Stand-in for the maker's library (stark.common): one item of the resource web API.
package stark.common.bean;

import java.util.List;

public class StkResBean {
    private String name;
    private String desc;
    private String thumbUrl;
    private String url;
    private List<String> tagNameList;
    private int score_total;
    private int score_count;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    public int getScore_total() {
        return score_total;
    }

    public int getScore_count() {
        return score_count;
    }
}
