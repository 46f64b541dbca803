package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import fanx.ispy.ghjk.R;

import files.AlbumFileFilter;
import files.FileOpsUtil;
import files.PathUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityPlayerAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import pickbuilder.PickBuilder;

import pickcallback.PickResultCallback;

import picker.MediaPicker;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PlayerAlbumActivity extends BaseAc<ActivityPlayerAlbumBinding> {
    private AlbumAdapter albumAdapter;

    final void getData() {
        List list = FileOpsUtil.listFilesWithFilter(FileOpsUtil.getFileByPath(PathUtil.getBasePath() + "/myAlbum"), new AlbumFileFilter(), false);
        if (list.size() > 0) {
            albumAdapter.setList(list);
            mDataBinding.e.setVisibility(View.VISIBLE);
            mDataBinding.d.setVisibility(View.GONE);
        } else {
            mDataBinding.e.setVisibility(View.GONE);
            mDataBinding.d.setVisibility(View.VISIBLE);
        }
    }

    private void deleteVideo(String path) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                FileOpsUtil.delete(path);
                emitter.onNext("");
            }

            @Override
            public void accept(Object o) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getData();
                    }
                }, 500L);
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_album_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                PlayerAlbumActivity activity = PlayerAlbumActivity.this;
                MediaPicker mediaPicker = new MediaPicker(activity);
                PickBuilder pickBuilder = new PickBuilder(2, mediaPicker);
                pickBuilder.options.maxSelectCount = 5;
                pickBuilder.start(new PickResultCallback() {
                    @Override
                    public void onResult(Object obj) {
                        List<SelectMediaEntity> list = (List<SelectMediaEntity>) obj;
                        if (list != null && list.size() != 0) {
                            saveMyAlbum(list);
                        }
                    }
                });
            }
        }).request();
    }

    private void saveMyAlbum(List<SelectMediaEntity> list) {
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                for (SelectMediaEntity stkCustomMedia : list) {
                    String path = FileUtil.generateFilePath("/myAlbum", "");
                    FileOpsUtil.copy(stkCustomMedia.getPath(), path);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(Object o) {
                getData();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_player_album;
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
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.e.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.e.setAdapter(albumAdapter);
        albumAdapter.addChildClickViewIds(R.id.llAlbumItemLook, R.id.ivAlbumItemDelete);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPlayerAlbumImport) {
            getPermission();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivAlbumItemDelete:
                deleteVideo(albumAdapter.getItem(position).getPath());
                break;
            case R.id.llAlbumItemLook:
                PlayActivity.videoPlayUrl = albumAdapter.getItem(position).getPath();
                startActivity(PlayActivity.class);
                break;
        }
    }
}
