/*
 * Binds StkResBean entries to item_movie2 with a thumbnail, a name, a two-colored description
 * line, a labelled average score and five star icons. Scoring and star choice follow the same
 * rules as Movie1Adapter: a one-decimal average, 5.0 when either the total or the count is zero,
 * and one threshold per star in getStarDrawable.
 */
package flc.ast.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fanx.ispy.ghjk.R;

import java.util.Locale;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class Movie2Adapter extends StkProviderMultiAdapter<StkResBean> {
    public Movie2Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new Movie2ItemProvider());
    }

    public class Movie2ItemProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_movie2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, StkResBean item) {
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivMovie2ItemImg));
            baseViewHolder.setText(R.id.tvMovie2ItemName, item.getName());
            String desc = item.getDesc();
            // The label and the description are wrapped in separate font tags and joined with a
            // space. Html.fromHtml parses the result so the two parts show in different colors.
            String descTitle = "<font color='#FDA00F'>" + getContext().getString(R.string.desc_text) + "</font>";
            baseViewHolder.setText(R.id.tvMovie2ItemDesc,
                    Html.fromHtml(descTitle + " " + "<font color='#8D8D8D'>" + desc + "</font>"));

            int scoreTotal = item.getScore_total();
            int scoreCount = item.getScore_count();
            // Average score rounded to one decimal, 5.0 when there are no ratings yet
            float finalScore = Float.parseFloat(String.format(Locale.US, "%.1f",
                    scoreTotal != 0 && scoreCount != 0 ? scoreTotal * 1.0f / (scoreCount * 1.0f) : 5.0f));
            baseViewHolder.setText(R.id.tvMovie2ItemScore, getContext().getString(R.string.score_text) + " " + finalScore);
            baseViewHolder.setImageResource(R.id.ivMovie2ItemStar1, getStarDrawable(finalScore, 2));
            baseViewHolder.setImageResource(R.id.ivMovie2ItemStar2, getStarDrawable(finalScore, 4));
            baseViewHolder.setImageResource(R.id.ivMovie2ItemStar3, getStarDrawable(finalScore, 6));
            baseViewHolder.setImageResource(R.id.ivMovie2ItemStar4, getStarDrawable(finalScore, 8));
            baseViewHolder.setImageResource(R.id.ivMovie2ItemStar5, getStarDrawable(finalScore, 10));
        }
    }

    public int getStarDrawable(float finalScore, int score) {
        // A 4.5 score gives icon_x2 to the stars with thresholds 2 and 4, and icon_x1 to the stars
        // with 6, 8 and 10.
        return finalScore <= score ? R.drawable.icon_x1 : R.drawable.icon_x2;
    }
}
