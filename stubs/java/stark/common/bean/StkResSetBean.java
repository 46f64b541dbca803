// Stand-in for the maker's library (stark.common): the search result of the resource web API.
package stark.common.bean;

import java.util.List;

public class StkResSetBean {
    public List<StkResBean> articleList;
}
