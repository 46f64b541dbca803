/*
 * Adds the player and movie fragments to one container at start-up and afterwards only shows or
 * hides them, so neither is recreated on a tab switch. selectTab is the single place that
 * recolours the tabs, toggles the tools grid and changes fragment visibility. The tool buttons
 * hand their index to SelVideoActivity through its static field before starting it.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import fanx.ispy.ghjk.R;

import flc.ast.activity.SelVideoActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.MovieFragment;
import flc.ast.fragment.PlayerFragment;

/**
 * The start screen. Its bottom tabs switch between the editing tools, the player and the movies.
 * Each tool button sets SelVideoActivity.kind (1 to 8, in the order of TOOL_IDS) and lets the user
 * choose the video for that screen.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Position plus one is the kind value: tvHomeCut at index 2 sends kind 3, so this order must
     * match the screen order SelVideoActivity uses.
     */
    private static final int[] TOOL_IDS = {R.id.tvHomeCrop, R.id.tvHomeText, R.id.tvHomeCut, R.id.tvHomeSticker,
            R.id.tvHomeRotate, R.id.tvHomeSplit, R.id.tvHomeBg, R.id.tvHomeMusic};

    private Fragment playerFragment;
    private Fragment movieFragment;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // These buttons are looked up by id because the binding class exposes no fields for them.
        for (int id : TOOL_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        mDataBinding.tvHomeTools.setOnClickListener(this);
        mDataBinding.tvHomePlayer.setOnClickListener(this);
        mDataBinding.tvHomeMovie.setOnClickListener(this);
        playerFragment = new PlayerFragment();
        movieFragment = new MovieFragment();
        // commitNow makes both fragments exist before initData calls selectTab, whose hide and
        // show calls need them already added.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flHomeContent, playerFragment)
                .add(R.id.flHomeContent, movieFragment)
                .commitNow();
    }

    @Override
    public void initData() {
        selectTab(mDataBinding.tvHomeTools);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvHomeTools || id == R.id.tvHomePlayer || id == R.id.tvHomeMovie) {
            selectTab((TextView) view);
            return;
        }
        // The ids are distinct, so at most one index matches even without a break.
        for (int i = 0; i < TOOL_IDS.length; i++) {
            if (id == TOOL_IDS[i]) {
                SelVideoActivity.kind = i + 1;
                startActivity(SelVideoActivity.class);
            }
        }
    }

    private void selectTab(TextView tab) {
        for (TextView t : new TextView[]{mDataBinding.tvHomeTools, mDataBinding.tvHomePlayer, mDataBinding.tvHomeMovie}) {
            t.setTextColor(t == tab ? Color.parseColor("#1565C0") : Color.parseColor("#757575"));
        }
        // The tools tab shows the grid and hides both fragments; the player or movie tab hides the
        // grid and shows just its own fragment.
        mDataBinding.glHomeTools.setVisibility(tab == mDataBinding.tvHomeTools ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction = tab == mDataBinding.tvHomePlayer ? transaction.show(playerFragment) : transaction.hide(playerFragment);
        transaction = tab == mDataBinding.tvHomeMovie ? transaction.show(movieFragment) : transaction.hide(movieFragment);
        transaction.commitNow();
    }
}
