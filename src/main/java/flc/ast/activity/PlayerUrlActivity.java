/*
 * Takes a video address typed by the user, opens the player screen with it, and appends it to the
 * same PLAYER_RECORD JSON history that the recording screen writes to.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayerUrlBinding;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

public class PlayerUrlActivity extends BaseAc<ActivityPlayerUrlBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_player_url;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayerUrlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPlayerUrlStart.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivPlayerUrlStart) {
            // Empty input shows a toast and stops; any non-empty text is passed on exactly as
            // typed.
            String videoPlayUrl = mDataBinding.etPlayerUrl.getText().toString();
            if (TextUtils.isEmpty(videoPlayUrl)) {
                ToastUtils.showShort(R.string.please_input_url);
                return;
            }
            // The address is handed over through a static field, so it must be set before
            // PlayActivity starts and reads it.
            PlayActivity.videoPlayUrl = videoPlayUrl;
            startActivity(PlayActivity.class);
            // Saved after the launch, so each tap adds another entry, even for an address already
            // in the list.
            saveRecord(videoPlayUrl);
        }
    }

    /**
     * Same read, append and write of the PLAYER_RECORD list as in the recording screen: a stored
     * value that is empty or parses to null or an empty list becomes a one-element list, otherwise
     * the address goes on the end.
     */
    private void saveRecord(String filePath) {
        List<String> strings = new ArrayList<>();
        strings.add(filePath);
        String json = SPUtil.getString(mContext, "PLAYER_RECORD", "");
        if (TextUtils.isEmpty(json)) {
            json = GsonUtils.toJson(strings);
        } else {
            List<String> urlList = GsonUtils.fromJson(json, new TypeToken<List<String>>() {}.getType());
            if (urlList == null || urlList.size() <= 0) {
                json = GsonUtils.toJson(strings);
            } else {
                urlList.addAll(strings);
                json = GsonUtils.toJson(urlList);
            }
        }
        SPUtil.putString(mContext, "PLAYER_RECORD", json);
    }
}
