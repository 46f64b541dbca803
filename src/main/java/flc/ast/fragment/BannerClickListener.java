/*
 * Opens the tapped banner item's URL in BaseWebviewActivity, titled with its name, using the
 * fragment's context.
 */
package flc.ast.fragment;

import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

/**
 * Opens the page of the banner item that was tapped.
 */
public class BannerClickListener implements OnBannerListener {
    private final MovieFragment fragment;
    private final List<StkResBean> list;

    public BannerClickListener(MovieFragment fragment, List<StkResBean> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // position indexes list directly, so list must hold the banner's items in the same order;
        // data is ignored.
        StkResBean bean = list.get(position);
        BaseWebviewActivity.open(fragment.requireContext(), bean.getUrl(), bean.getName());
    }
}
