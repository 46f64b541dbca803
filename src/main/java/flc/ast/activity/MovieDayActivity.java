/*
 * Shows one featured movie: on startup it fetches a tag resource list, takes only its first entry
 * and fills the image, name, description, category line, numeric score and five star icons from
 * it. The entry's url and name are kept in fields so the look button can later open them in a web
 * page. Until a successful load they stay empty and the button does nothing.
 */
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
import java.util.Locale;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class MovieDayActivity extends BaseAc<ActivityMovieDayBinding> {
    private String url = "";
    private String name = "";

    /**
     * Asks the list endpoint for a single entry. On failure, a null list or an empty list, the
     * views keep their layout defaults and url and name stay empty.
     */
    private void getData() {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/ad6ZkSfGGoF", StkResApi.createParamMap(1, 1), true, new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                if (isSuc && list != null && list.size() != 0) {
                    StkResBean stkResBean = list.get(0);
                    Glide.with(mContext).load(stkResBean.getThumbUrl()).into(mDataBinding.ivMovieDayImg);
                    mDataBinding.tvMovieDayName.setText(stkResBean.getName());
                    mDataBinding.tvMovieDayDesc.setText(stkResBean.getDesc());
                    mDataBinding.tvMovieDayKind.setText(getKind(stkResBean.getTagNameList()));
                    // Each star compares the rounded score with its threshold of 2, 4, 6, 8 or 10;
                    // for example, a score of 8.7 gives icon_x2 for the first four stars and
                    // icon_x1 for the fifth.
                    float score = getScore(stkResBean.getScore_total(), stkResBean.getScore_count());
                    mDataBinding.tvMovieDayScore.setText(score + "");
                    mDataBinding.ivMovieDayStar1.setImageResource(lightUp(score, 2));
                    mDataBinding.ivMovieDayStar2.setImageResource(lightUp(score, 4));
                    mDataBinding.ivMovieDayStar3.setImageResource(lightUp(score, 6));
                    mDataBinding.ivMovieDayStar4.setImageResource(lightUp(score, 8));
                    mDataBinding.ivMovieDayStar5.setImageResource(lightUp(score, 10));
                    url = stkResBean.getUrl();
                    name = stkResBean.getName();
                }
            }
        });
    }

    /**
     * Joins the tags with "/" and strips the leading separator, so [A, B] builds "/A/B" and
     * returns "A/B". A null or empty list gives "".
     */
    private String getKind(List<String> tagNameList) {
        if (tagNameList == null || tagNameList.size() <= 0) {
            return "";
        }
        String kind = "";
        for (String s : tagNameList) {
            kind = kind + "/" + s;
        }
        return kind.replaceFirst("/", "");
    }

    /**
     * Averages total over count and rounds to one decimal by formatting and parsing back, so 26 /
     * 3 = 8.666... becomes 8.7. If either value is 0 the score falls back to 5.0. Locale.US keeps
     * a dot as the decimal separator so that parseFloat can read the string.
     */
    private float getScore(int scoreTotal, int scoreCount) {
        float score = scoreTotal != 0 && scoreCount != 0 ? scoreTotal * 1f / (scoreCount * 1f) : 5f;
        return Float.parseFloat(String.format(Locale.US, "%.1f", score));
    }

    /**
     * The test is inclusive: a score equal to n still returns icon_x1, for example a score of 8.0
     * with n = 8.
     */
    private int lightUp(float score, int n) {
        return score <= n ? R.drawable.icon_x1 : R.drawable.icon_x2;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_movie_day;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        //标题栏返回
        mDataBinding.ivMovieDayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvMovieDayLook.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvMovieDayLook) {
            // Both fields are set only by a successful load, so this skips clicks that come before
            // the data arrives or after a failed request.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
                return;
            }
            BaseWebviewActivity.open(mContext, url, name);
        }
    }
}
