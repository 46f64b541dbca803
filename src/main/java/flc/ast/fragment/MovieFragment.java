/*
 * Shows the movie tab. Three kind tabs choose which content section is visible, four lists and two
 * banners are filled from tag-resource requests, and tapping a list or banner item opens a web
 * page. initView creates the adapters and registers the fragment as click and item-click listener.
 * initData then passes those adapter instances into getData, whose callbacks fill them, so the
 * adapters must exist before initData runs. The "more" buttons hand a kind number to
 * MovieMoreActivity through its static field before starting it.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import fanx.ispy.ghjk.R;

import flc.ast.activity.MovieDayActivity;
import flc.ast.activity.MovieMoreActivity;
import flc.ast.activity.MovieSearchActivity;
import flc.ast.adapter.Movie1Adapter;
import flc.ast.adapter.Movie2Adapter;
import flc.ast.adapter.Movie3Adapter;
import flc.ast.adapter.MyBannerAdapter;
import flc.ast.databinding.FragmentMovieBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class MovieFragment extends BaseNoModelFragment<FragmentMovieBinding> {

    private Movie1Adapter movie1Adapter;
    private Movie2Adapter movie2Adapter;
    /**
     * The third list reuses the Movie2Adapter type, and the fourth uses Movie3Adapter.
     */
    private Movie2Adapter movie3Adapter;
    private Movie3Adapter movie4Adapter;

    /**
     * The kind travels through a static field, so it must be set before startActivity. Kinds 0 and
     * 1 come from the first section's two buttons, and 2 and 3 from the other sections.
     */
    private void gotoMore(int kind) {
        MovieMoreActivity.kind = kind;
        startActivity(MovieMoreActivity.class);
    }

    /**
     * Resets all three tabs to the unselected look (icon hidden, label shown) and hides every
     * section, so each tab branch only reveals its own views.
     */
    private void clearView() {
        mDataBinding.ivMovieKind1.setVisibility(View.GONE);
        mDataBinding.ivMovieKind2.setVisibility(View.GONE);
        mDataBinding.ivMovieKind3.setVisibility(View.GONE);

        mDataBinding.tvMovieKind1.setVisibility(View.VISIBLE);
        mDataBinding.tvMovieKind2.setVisibility(View.VISIBLE);
        mDataBinding.tvMovieKind3.setVisibility(View.VISIBLE);

        mDataBinding.rlMovieKind1View.setVisibility(View.GONE);
        mDataBinding.llMovieKind1View.setVisibility(View.GONE);
        mDataBinding.llMovieKind2View.setVisibility(View.GONE);
        mDataBinding.llMovieKind3View.setVisibility(View.GONE);
    }

    /**
     * Requests page 1 with 3 items. A failed or empty result leaves the banner without an adapter
     * and not started.
     */
    private void getBanner(final Banner banner, String url) {
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 3), true, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List list = (List) data;
                if (success) {
                    if (list != null && list.size() != 0) {
                        MyBannerAdapter myBannerAdapter = new MyBannerAdapter(list, mContext);
                        banner.setAdapter(myBannerAdapter);
                        banner.setBannerGalleryEffect(0, 0, 0, 1.0f);
                        // Inside this callback, `this` is the anonymous ResultCallback, so the
                        // fragment is passed as MovieFragment.this.
                        banner.setOnBannerListener(new BannerClickListener(MovieFragment.this, list));
                        // Looping is enabled before start so the auto-scroll wraps around.
                        banner.isAutoLoop(true);
                        banner.start();
                    }
                }
            }
        });
    }

    /**
     * Requests page 1 of pagesize items. The callback holds the adapter passed in, and a failed or
     * empty result leaves that list unchanged.
     */
    private void getData(BaseQuickAdapter adapter, String url, int pagesize) {
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, pagesize), true, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List list = (List) data;
                if (success) {
                    if (list != null && list.size() != 0) {
                        // setList replaces the adapter's contents rather than appending.
                        adapter.setList(list);
                    }
                }
            }
        });
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
        // Each request updates only the adapter or banner passed to it. The sizes suit the grids:
        // 6 items in 3 columns fill two rows, and 6 in 2 columns fill three.
        getData(movie1Adapter, "http://api.example/api/tag/getTagResourceList/H8tOPevVc9v", 6);
        getData(movie2Adapter, "http://api.example/api/tag/getTagResourceList/f8LQIVRXADP", 5);
        getBanner(mDataBinding.myBanner1, "http://api.example/api/tag/getTagResourceList/pGmXhWW1tPv");
        getData(movie3Adapter, "http://api.example/api/tag/getTagResourceList/U6nm3izQRL7", 5);
        getBanner(mDataBinding.myBanner2, "http://api.example/api/tag/getTagResourceList/j11X8GoyeES");
        getData(movie4Adapter, "http://api.example/api/tag/getTagResourceList/lE9of5zp62F", 6);

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);

        // The fragment itself is the listener, and onClickCallback dispatches by view id.
        mDataBinding.rlMovieKind1.setOnClickListener(this);

        mDataBinding.rlMovieKind2.setOnClickListener(this);
        mDataBinding.rlMovieKind3.setOnClickListener(this);
        mDataBinding.ivMovieSearch.setOnClickListener(this);

        mDataBinding.rlMovieKind1View.setOnClickListener(this);
        mDataBinding.ivMovieKind1More1.setOnClickListener(this);
        mDataBinding.ivMovieKind1More2.setOnClickListener(this);
        mDataBinding.ivMovieKind2More.setOnClickListener(this);
        mDataBinding.ivMovieKind3More.setOnClickListener(this);

        // The grid of 3 columns shows the 6 requested items as two rows.
        mDataBinding.rvMovieList1.setLayoutManager(new GridLayoutManager(mContext, 3));
        movie1Adapter = new Movie1Adapter();
        mDataBinding.rvMovieList1.setAdapter(movie1Adapter);
        // Item clicks go to onItemClickCallback, which expects StkResBean items.
        movie1Adapter.setOnItemClickListener(this);

        mDataBinding.rvMovieList2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        movie2Adapter = new Movie2Adapter();
        mDataBinding.rvMovieList2.setAdapter(movie2Adapter);
        movie2Adapter.setOnItemClickListener(this);

        mDataBinding.rvMovieList3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        movie3Adapter = new Movie2Adapter();
        mDataBinding.rvMovieList3.setAdapter(movie3Adapter);
        movie3Adapter.setOnItemClickListener(this);

        // With 2 columns, the 6 requested items form three rows.
        mDataBinding.rvMovieList4.setLayoutManager(new GridLayoutManager(mContext, 2));
        movie4Adapter = new Movie3Adapter();
        mDataBinding.rvMovieList4.setAdapter(movie4Adapter);
        movie4Adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Ids with no case here fall through and do nothing.
        switch (view.getId()) {
            case R.id.ivMovieSearch:
                startActivity(MovieSearchActivity.class);
                break;
            // The first tab reveals two views, rlMovieKind1View and llMovieKind1View, while the
            // other tabs reveal one section each.
            case R.id.rlMovieKind1:
                clearView();
                mDataBinding.ivMovieKind1.setVisibility(View.VISIBLE);
                mDataBinding.tvMovieKind1.setVisibility(View.GONE);
                mDataBinding.rlMovieKind1View.setVisibility(View.VISIBLE);
                mDataBinding.llMovieKind1View.setVisibility(View.VISIBLE);
                break;
            case R.id.ivMovieKind1More1:
                gotoMore(0);
                break;
            case R.id.ivMovieKind1More2:
                gotoMore(1);
                break;
            case R.id.rlMovieKind2:
                clearView();
                mDataBinding.ivMovieKind2.setVisibility(View.VISIBLE);
                mDataBinding.tvMovieKind2.setVisibility(View.GONE);
                mDataBinding.llMovieKind2View.setVisibility(View.VISIBLE);
                break;
            case R.id.ivMovieKind2More:
                gotoMore(2);
                break;
            case R.id.rlMovieKind3:
                clearView();
                mDataBinding.ivMovieKind3.setVisibility(View.VISIBLE);
                mDataBinding.tvMovieKind3.setVisibility(View.GONE);
                mDataBinding.llMovieKind3View.setVisibility(View.VISIBLE);
                break;
            case R.id.ivMovieKind3More:
                gotoMore(3);
                break;
            // This header opens MovieDayActivity rather than a web page.
            case R.id.rlMovieKind1View:
                startActivity(MovieDayActivity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_movie;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast holds only if every adapter's list came from the resource API, and getData puts
        // the raw response list into it.
        StkResBean item = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, item.getUrl(), item.getName());
    }
}
