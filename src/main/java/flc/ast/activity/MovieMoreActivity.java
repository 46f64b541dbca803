/*
 * Shows a paged list of movie resources in one of four layouts, chosen by the static kind value
 * before the screen is built. initData maps kind to a title, one visible RecyclerView with its
 * layout manager and adapter, and the endpoint stored in selUrl. getData then loads pages of 12
 * from that endpoint. Pull-to-refresh resets page to 1 and replaces the list, while load-more
 * increments page and appends, and the callback uses kind again to find the adapter to fill.
 * Tapping an item opens its url in a web page titled with its name.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import callback.ResultCallback;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.adapter.Movie1Adapter;
import flc.ast.adapter.Movie2Adapter;
import flc.ast.adapter.Movie3Adapter;
import flc.ast.databinding.ActivityMovieMoreBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

public class MovieMoreActivity extends BaseAc<ActivityMovieMoreBinding> {
    /**
     * Read in both initData and the data callback, so it must be set before this activity starts
     * and must not change while it runs. Only the values 0 to 3 are handled.
     */
    public static int kind;

    /**
     * Endpoint chosen by kind. It stays empty when kind is outside 0 to 3.
     */
    private String selUrl = "";

    /**
     * Only the adapter that matches kind is created, and the other three remain null.
     */
    private Movie1Adapter movie1Adapter;
    private Movie2Adapter movie2Adapter;
    private Movie2Adapter movie3Adapter;
    private Movie3Adapter movie4Adapter;

    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore. The indicator closes after
     * this delay whenever the response arrives.
     */
    private int refreshTime = 200;
    /**
     * 1-based page number sent with each request. Page 1 makes the callback replace the list, and
     * any higher page makes it append.
     */
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_movie_more;
    }

    @Override
    public void initView() {
        mDataBinding.ivMovieMoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Each case also sets this activity as the item click listener, so taps on any of the four
        // lists reach onItemClickCallback. Cases 1 and 2 both use Movie2Adapter in a vertical list
        // but differ in title, view and endpoint.
        switch (kind) {
            case 0:
                mDataBinding.tvMovieMoreTitle.setText(R.string.movie_kind1_subtitle1);
                mDataBinding.rvMovieMoreList1.setVisibility(View.VISIBLE);
                mDataBinding.rvMovieMoreList1.setLayoutManager(new GridLayoutManager(mContext, 3));
                movie1Adapter = new Movie1Adapter();
                mDataBinding.rvMovieMoreList1.setAdapter(movie1Adapter);
                movie1Adapter.setOnItemClickListener(this);
                selUrl = "http://api.example/api/tag/getTagResourceList/H8tOPevVc9v";
                break;
            case 1:
                mDataBinding.tvMovieMoreTitle.setText(R.string.movie_kind1_subtitle2);
                mDataBinding.rvMovieMoreList2.setVisibility(View.VISIBLE);
                mDataBinding.rvMovieMoreList2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                movie2Adapter = new Movie2Adapter();
                mDataBinding.rvMovieMoreList2.setAdapter(movie2Adapter);
                movie2Adapter.setOnItemClickListener(this);
                selUrl = "http://api.example/api/tag/getTagResourceList/f8LQIVRXADP";
                break;
            case 2:
                mDataBinding.tvMovieMoreTitle.setText(R.string.movie_kind2_subtitle);
                mDataBinding.rvMovieMoreList3.setVisibility(View.VISIBLE);
                mDataBinding.rvMovieMoreList3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                movie3Adapter = new Movie2Adapter();
                mDataBinding.rvMovieMoreList3.setAdapter(movie3Adapter);
                movie3Adapter.setOnItemClickListener(this);
                selUrl = "http://api.example/api/tag/getTagResourceList/U6nm3izQRL7";
                break;
            case 3:
                mDataBinding.tvMovieMoreTitle.setText(R.string.movie_kind3_subtitle);
                mDataBinding.rvMovieMoreList4.setVisibility(View.VISIBLE);
                mDataBinding.rvMovieMoreList4.setLayoutManager(new GridLayoutManager(mContext, 2));
                movie4Adapter = new Movie3Adapter();
                mDataBinding.rvMovieMoreList4.setAdapter(movie4Adapter);
                movie4Adapter.setOnItemClickListener(this);
                selUrl = "http://api.example/api/tag/getTagResourceList/lE9of5zp62F";
                break;
        }
        // The first page loads here, after the switch has set selUrl and created the adapter the
        // callback will fill.
        getData();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request. A failed or empty response leaves the list
                // unchanged, but page keeps the new value.
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback call setList, which replaces everything loaded
                // so far.
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    private void getData() {
        StkResApi.getTagResourceList(this, selUrl, StkResApi.createParamMap(page, 12), true, new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                // Failure, null or an empty page leaves the adapter untouched. Otherwise page
                // decides between replacing (page 1) and appending; for example, page 3 adds up to
                // 12 rows after the 24 from two full pages.
                if (isSuc && list != null && list.size() != 0) {
                    switch (kind) {
                        case 0:
                            if (page == 1) {
                                movie1Adapter.setList(list);
                            } else {
                                movie1Adapter.addData(list);
                            }
                            break;
                        case 1:
                            if (page == 1) {
                                movie2Adapter.setList(list);
                            } else {
                                movie2Adapter.addData(list);
                            }
                            break;
                        case 2:
                            if (page == 1) {
                                movie3Adapter.setList(list);
                            } else {
                                movie3Adapter.addData(list);
                            }
                            break;
                        case 3:
                            if (page == 1) {
                                movie4Adapter.setList(list);
                            } else {
                                movie4Adapter.addData(list);
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast relies on the lists being filled with the StkResBean results from getData.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResBean.getUrl(), stkResBean.getName());
    }
}
