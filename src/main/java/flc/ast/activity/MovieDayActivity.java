package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import callback.ResultCallback;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMovieDayBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import strings.StringConcat;

public class MovieDayActivity extends BaseAc<ActivityMovieDayBinding> {
    private String url = "";
    private String name = "";

    private void getData() {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/ad6ZkSfGGoF", StkResApi.createParamMap(1, 1), true, new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                if (isSuc && list != null && list.size() != 0) {
                    StkResBean stkResBean = list.get(0);
                    Glide.with(mContext).load(stkResBean.getThumbUrl()).into(mDataBinding.c);
                    mDataBinding.l.setText(stkResBean.getName());
                    mDataBinding.i.setText(stkResBean.getDesc());
                    mDataBinding.j.setText(getKind(stkResBean.getTagNameList()));
                    float score = getScore(stkResBean.getScore_total(), stkResBean.getScore_count());
                    mDataBinding.m.setText(score + "");
                    mDataBinding.d.setImageResource(lightUp(score, 2));
                    mDataBinding.e.setImageResource(lightUp(score, 4));
                    mDataBinding.f.setImageResource(lightUp(score, 6));
                    mDataBinding.g.setImageResource(lightUp(score, 8));
                    mDataBinding.h.setImageResource(lightUp(score, 10));
                    url = stkResBean.getUrl();
                    name = stkResBean.getName();
                }
            }
        });
    }

    private String getKind(List<String> tagNameList) {
        if (tagNameList == null || tagNameList.size() <= 0) {
            return "";
        }
        String kind = "";
        for (String s : tagNameList) {
            kind = StringConcat.concat("", s);
        }
        return kind.replaceFirst("/", "");
    }

    private float getScore(int scoreTotal, int scoreCount) {
        float score = scoreTotal != 0 && scoreCount != 0 ? scoreTotal * 1f / (scoreCount * 1f) : 5f;
        return Float.parseFloat(String.format("", score));
    }

    private int lightUp(float score, int n) {
        return score <= n ? R.drawable.icon_x1 : R.drawable.icon_x2;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_movie_day;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        //标题栏返回
        mDataBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.k.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvMovieDayLook) {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
                return;
            }
            BaseWebviewActivity.open(mContext, url, name);
        }
    }
}
