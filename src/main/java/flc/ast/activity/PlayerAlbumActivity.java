/*
 * Manages a private album of media files kept in the myAlbum folder under the app's internal files
 * directory. getData lists that folder through AlbumFileFilter and switches between the list and a
 * no-data image; it runs at start, after an import and after a delete. An import asks for the
 * media permission, lets the user pick up to five items and copies them on a background task. A
 * delete removes one file in the background and then reloads after a short delay. Tapping an
 * item's look view passes its path to PlayActivity through a static field before starting that
 * activity.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import fanx.ispy.ghjk.R;

import files.AlbumFileFilter;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityPlayerAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import pickcallback.PickResultCallback;

import picker.MediaPicker;

import pickoption.MediaPickOptions;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PlayerAlbumActivity extends BaseAc<ActivityPlayerAlbumBinding> {
    private AlbumAdapter albumAdapter;

    /**
     * The listing is not recursive, so files in subfolders are not shown. Each call replaces the
     * whole adapter list, so entries for files deleted since the last load disappear.
     */
    final void getData() {
        List list = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/myAlbum"), new AlbumFileFilter(), false);
        if (list.size() > 0) {
            albumAdapter.setList(list);
            mDataBinding.rvPlayerAlbumList.setVisibility(View.VISIBLE);
            mDataBinding.ivPlayerAlbumNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvPlayerAlbumList.setVisibility(View.GONE);
            mDataBinding.ivPlayerAlbumNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog opens before the background delete and closes only in the delayed reload, 500 ms
     * after the deletion reports back.
     */
    private void deleteVideo(String path) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                FileUtils.delete(path);
                // accept ignores the emitted value; the emission only signals that the delete has
                // finished.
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
        // The picker opens only after the permission is granted, and the description string is
        // passed with the request.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_album_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                MediaPickOptions mediaPickOptions = new MediaPickOptions(PlayerAlbumActivity.this);
                MediaPicker mediaPicker = new MediaPicker(2, mediaPickOptions);
                // Limits a single pick to five items.
                mediaPicker.options.maxCount = 5;
                mediaPicker.pick(new PickResultCallback() {
                    @Override
                    public void onResult(Object obj) {
                        List<SelectMediaEntity> list = (List<SelectMediaEntity>) obj;
                        // A cancelled or empty pick saves nothing.
                        if (list != null && list.size() != 0) {
                            saveMyAlbum(list);
                        }
                    }
                });
            }
        }).request();
    }

    /**
     * Copies each selected item to a new path from FileUtil.generateFilePath, called with
     * "/myAlbum" and "" as arguments. getData runs once, after all copies have finished.
     */
    private void saveMyAlbum(List<SelectMediaEntity> list) {
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                for (SelectMediaEntity media : list) {
                    String path = FileUtil.generateFilePath("/myAlbum", "");
                    FileUtils.copy(media.getPath(), path);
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
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        //标题栏返回
        mDataBinding.ivPlayerAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivPlayerAlbumImport.setOnClickListener(this);
        mDataBinding.rvPlayerAlbumList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvPlayerAlbumList.setAdapter(albumAdapter);
        // Registers the look row and the delete icon as child views, so their taps arrive with
        // their own view ids.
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
        // Branches on the clicked view's id. Any id other than the two registered child views does
        // nothing.
        switch (view.getId()) {
            case R.id.ivAlbumItemDelete:
                deleteVideo(albumAdapter.getItem(position).getPath());
                break;
            case R.id.llAlbumItemLook:
                // The path is passed through this static field, so it must be set before the
                // activity starts.
                PlayActivity.videoPlayUrl = albumAdapter.getItem(position).getPath();
                startActivity(PlayActivity.class);
                break;
        }
    }
}
