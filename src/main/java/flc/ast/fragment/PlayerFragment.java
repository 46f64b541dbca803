/*
 * Runs the player tab. A three-card gallery launches the record, url and video-picker screens, and
 * a three-column grid shows play history stored as a JSON string list under the "PLAYER_RECORD"
 * preference. onResume reloads that history each time, so the grid follows whatever the preference
 * holds when the fragment returns. isHave mirrors whether the loaded list was non-empty and gates
 * the clear button. Clearing writes an empty JSON list, shows a dialog, and reloads after 500 ms.
 */
package flc.ast.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import fanx.ispy.ghjk.R;

import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayerAlbumActivity;
import flc.ast.activity.PlayerRecActivity;
import flc.ast.activity.PlayerUrlActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MyGalleryBean;
import flc.ast.databinding.FragmentPlayerBinding;

import gallery.GalleryAdapter;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class PlayerFragment extends BaseNoModelFragment<FragmentPlayerBinding>{
    /**
     * Set to true only when getRecord finds at least one entry, and reset at the start of each
     * load.
     */
    private boolean isHave=false;
    private RecordAdapter recordAdapter;

    /**
     * Gson writes the empty ArrayList as "[]", so the reload afterwards parses zero entries and
     * shows the no-data image.
     */
    private void clearRecord(){
        showDialog(getString(R.string.clear_ing));
        List<String> list=new ArrayList<>();
        String listStr= GsonUtils.toJson(list);
        SPUtil.putString(mContext,"PLAYER_RECORD",listStr);
        // The no-argument Handler posts to the looper of the calling thread. The call comes from a
        // click, so the delayed reload also runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getRecord();
            }
        },500);

    }

    /**
     * Starts from the empty state and switches to the grid only when parsing yields entries. A
     * missing or empty string returns early with isHave false.
     */
    private void getRecord(){
        isHave=false;
        mDataBinding.recordList.setVisibility(View.GONE);
        mDataBinding.noDataImage.setVisibility(View.VISIBLE);
        String listStr=SPUtil.getString(mContext, "PLAYER_RECORD","");
        if(TextUtils.isEmpty(listStr)){
            return;
        }
        // The anonymous TypeToken keeps the List<String> element type for Gson at runtime.
        List<String> list= GsonUtils.fromJson(listStr, new TypeToken<List<String>>() {}.getType());
        if(list!=null&&list.size()>0){
            recordAdapter.setList(list);
            mDataBinding.recordList.setVisibility(View.VISIBLE);
            mDataBinding.noDataImage.setVisibility(View.GONE);
            isHave=true;
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        setGallery();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);

        mDataBinding.albumImage.setOnClickListener(this);
        mDataBinding.clearImage.setOnClickListener(this);
        mDataBinding.recordList.setLayoutManager(new GridLayoutManager(mContext,3));
        recordAdapter=new RecordAdapter();
        mDataBinding.recordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_player;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The selected history string is handed to PlayActivity through a static field before the
        // start.
        PlayActivity.videoPlayUrl=recordAdapter.getItem(position);
        startActivity(PlayActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        getRecord();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlayerAlbum:
                startActivity(PlayerAlbumActivity.class);
                break;
            case R.id.ivPlayerClear:
                // With no history loaded, the clear click does nothing and shows no dialog.
                if(!isHave){
                    return;
                }
                clearRecord();
                break;
        }
    }

    private void setGallery() {
        List<MyGalleryBean> datas = new ArrayList<>();
        datas.add(new MyGalleryBean( R.drawable.cqp_lsbf,false));
        datas.add(new MyGalleryBean(R.drawable.cpq_ljbf,false));
        datas.add(new MyGalleryBean( R.drawable.cpq_gsbf,false));
        GalleryAdapter galleryAdapter = new GalleryAdapter(mContext,datas);
        mDataBinding.myGallery.setAdapter(galleryAdapter);
        // Clicks reduce positions modulo the three cards, so this start lands on card 1073741823 %
        // 3 = 0.
        mDataBinding.myGallery.setSelection(1073741823);
        mDataBinding.myGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 1073741825 gives 2, which opens the video picker with kind
                // 0.
                int pos = position % datas.size();
                switch (pos) {
                    case 0:
                        startActivity(PlayerRecActivity.class);
                        break;
                    case 1:
                            startActivity(PlayerUrlActivity.class);
                        break;
                    case 2:
                        // SelVideoActivity reads kind from a static field, so it is set before the
                        // activity starts.
                        SelVideoActivity.kind=0;
                        startActivity(SelVideoActivity.class);
                        break;
                }
            }
        });
        mDataBinding.myGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each new selection refreshes which gallery label is visible.
                notifyDataSetChanged(position,mDataBinding.myGallery);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
    /**
     * Acts only when the selected position is on screen. It converts that position to a child
     * index, e.g. selection 10 with first visible 9 gives child 1 and neighbours 0 and 2. It shows
     * the selected label and hides the label of each neighbour that is laid out.
     */
    private void notifyDataSetChanged(int position, Gallery parent) {
        int firstPosition = parent.getFirstVisiblePosition();
        int lastPosition = parent.getLastVisiblePosition();
        if (position >= firstPosition && position <= lastPosition) {
            int tempPosition = position - firstPosition;
            // The index is in range because of the bounds check above. Each child layout must
            // contain tvGalleryItemView, or this throws a NullPointerException.
            TextView selectedChild = parent.getChildAt(tempPosition).findViewById(R.id.tvGalleryItemView);
            View previousChild = parent.getChildAt(tempPosition - 1);
            View nextChild = parent.getChildAt(tempPosition + 1);

            selectedChild.setVisibility(View.VISIBLE);
            //隐藏不被选中
            if (previousChild != null) previousChild.findViewById(R.id.tvGalleryItemView).setVisibility(View.GONE);
            //隐藏不被选中
            if (nextChild != null) nextChild.findViewById(R.id.tvGalleryItemView).setVisibility(View.GONE);
        }
    }
}
