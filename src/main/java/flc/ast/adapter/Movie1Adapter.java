/*
 * Shows StkResBean entries in the item_movie1 layout with a Glide-loaded thumbnail, a name, a
 * one-decimal average score and five star icons. The star row comes from the score alone:
 * getStarDrawable compares it with thresholds 2, 4, 6, 8 and 10, one per star.
 */
package flc.ast.adapter;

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

public class Movie1Adapter extends StkProviderMultiAdapter<StkResBean> {
    public Movie1Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(165));
        addItemProvider(new Movie1ItemProvider());
    }

    public class Movie1ItemProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_movie1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, StkResBean item) {
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivMovie1ItemImg));
            baseViewHolder.setText(R.id.tvMovie1ItemName, item.getName());

            int scoreTotal = item.getScore_total();
            int scoreCount = item.getScore_count();
            // Average score rounded to one decimal, 5.0 when there are no ratings yet
            float finalScore = Float.parseFloat(String.format(Locale.US, "%.1f",
                    scoreTotal != 0 && scoreCount != 0 ? scoreTotal * 1.0f / (scoreCount * 1.0f) : 5.0f));
            baseViewHolder.setText(R.id.tvMovie1ItemScore, finalScore + "");
            baseViewHolder.setImageResource(R.id.ivMovie1ItemStar1, getStarDrawable(finalScore, 2));
            baseViewHolder.setImageResource(R.id.ivMovie1ItemStar2, getStarDrawable(finalScore, 4));
            baseViewHolder.setImageResource(R.id.ivMovie1ItemStar3, getStarDrawable(finalScore, 6));
            baseViewHolder.setImageResource(R.id.ivMovie1ItemStar4, getStarDrawable(finalScore, 8));
            baseViewHolder.setImageResource(R.id.ivMovie1ItemStar5, getStarDrawable(finalScore, 10));
        }
    }

    public int getStarDrawable(float finalScore, int score) {
        // Returns icon_x1 when the score is at or below the star's threshold and icon_x2 when it
        // is above. With 7.4, the stars for 2, 4 and 6 get icon_x2 and the stars for 8 and 10 get
        // icon_x1.
        return finalScore <= score ? R.drawable.icon_x1 : R.drawable.icon_x2;
    }
}
