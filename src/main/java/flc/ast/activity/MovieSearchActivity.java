/*
 * Searches movie resource sets by keyword and lists the matches. A tap on the start button checks
 * the input, shows a progress dialog and calls searchData. Its callback dismisses the dialog and
 * then either fills the list and result count or swaps the list for a no-data image. Tapping a
 * result opens its url in a web page.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ResultCallback;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.adapter.Movie2Adapter;
import flc.ast.databinding.ActivityMovieSearchBinding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;

public class MovieSearchActivity extends BaseAc<ActivityMovieSearchBinding> {
    private Movie2Adapter searchAdapter;

    private void searchData(String name) {
        // Sends the keyword with page 1 and size 20, so at most one page of matches is shown.
        StkResApi.getTagResourceSetsList(this, "http://api.example/api/tag/getTagResourceSetsList/Dd9bghsURDh", name, StkResApi.createParamMap(1, 20), new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object result) {
                StkResSetBean data = (StkResSetBean) result;
                // Dismissed before the branch so that the dialog closes on success and on failure
                // alike.
                dismissDialog();
                if (isSuc && data != null && data.articleList != null && data.articleList.size() != 0) {
                    // The count shown is the size of the returned page, for example "12" for
                    // twelve articles. On the failure branch the previous count text is left as it
                    // was.
                    mDataBinding.tvMovieSearchResult.setText(String.format(getString(R.string.search_result_text), data.articleList.size() + ""));
                    searchAdapter.setList(data.articleList);
                    mDataBinding.rvMovieSearchList.setVisibility(View.VISIBLE);
                    mDataBinding.ivMovieSearchNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvMovieSearchList.setVisibility(View.GONE);
                    mDataBinding.ivMovieSearchNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_movie_search;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        //标题栏返回
        mDataBinding.ivMovieSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvMovieSearchStart.setOnClickListener(this);
        mDataBinding.rvMovieSearchList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new Movie2Adapter();
        mDataBinding.rvMovieSearchList.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Fills the result template with "0" before any search has run.
        mDataBinding.tvMovieSearchResult.setText(String.format(getString(R.string.search_result_text), "0"));
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvMovieSearchStart) {
            String txtKey = mDataBinding.etMovieSearch.getText().toString();
            // An empty key shows a toast and sends no request, so no progress dialog is opened.
            if (TextUtils.isEmpty(txtKey)) {
                ToastUtils.showShort(R.string.please_input_key_text);
                return;
            }
            showDialog(getString(R.string.search_ing));
            searchData(txtKey);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast relies on the list holding the StkResBean entries set in searchData.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResBean.getUrl(), stkResBean.getName());
    }
}
