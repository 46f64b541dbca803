/*
 * Lets the user pick an output container, file name, resolution, bitrate and frame rate for the
 * video in the static videoPath, then converts it and publishes the result. initView wires every
 * picker to this activity and builds all the dialogs up front. initData fills the summary row and,
 * through RxUtil, reads the source bitrate into mOriVideoBitrate. Option taps in a dialog store
 * the choice in a sel* field at once, and the confirm button copies it into the summary row. The
 * start button turns the resolution and bitrate choices into numbers for the converter. A
 * successful conversion is copied to public storage under the chosen name and extension, and its
 * path is appended to a JSON history in preferences.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayerFormatBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import videoedit.ConvertCallback;
import videoeditimpl.VideoConverter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import videoeditprovider.ConverterProvider;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public class PlayerFormatActivity extends BaseAc<ActivityPlayerFormatBinding>
{

    /**
     * Source video path, read straight from this public static field. While it is empty, initData
     * fills nothing and onClickCallback ignores every click.
     */
    public static String videoPath = "";
    /**
     * Current picker choices, each starting from a default that initData shows in the summary row.
     * Option taps overwrite these strings, and getFbl and getMl match them by exact string
     * equality.
     */
    private String selFormat = "mp4";
    private String selFbl = "1080P";
    private String selMl = "2000kbps";
    private String selZl = "50fps";


    /**
     * Rename dialog and its text field. The field is prefilled with the source file name each time
     * the dialog opens.
     */
    private Dialog myRenameDialog;
    private EditText dialogRename;

     /**
      * Format dialog pieces. Each option TextView pairs by position with a formatSelN check icon,
      * for example formatMp4 with formatSel1, and clearViewFormat resets all five pairs.
      */
     private Dialog myFormatDialog;
    private TextView formatMp4;
    private TextView formatAvi;
    private TextView formatMkv;
    private TextView format3gp;
    private TextView formatMov;

    private ImageView formatSel1;
    private ImageView formatSel2;
    private ImageView formatSel3;
    private ImageView formatSel4;
    private ImageView formatSel5;

    /**
     * Progress dialog shown during conversion. convTitle and convText switch from the in-progress
     * strings to the done strings when the output has been published.
     */
    Dialog myConvDialog;
    private TextView convTitle;
    private TextView convText;

    /**
     * Resolution dialog pieces, paired the same way: fbl2K with fblSel1 through fbl480P with
     * fblSel5.
     */
    private Dialog myFblDialog;
    private TextView fbl2K;
    private TextView fbl1080P;
    private TextView fbl720P;
    private TextView fbl540P;
    private TextView fbl480P;

    private ImageView fblSel1;
    private ImageView fblSel2;
    private ImageView fblSel3;
    private ImageView fblSel4;
    private ImageView fblSel5;

    /**
     * Bitrate dialog pieces: ml250 pairs with mlSel1 through ml8000 with mlSel4.
     */
    private Dialog myMlDialog;
    private TextView ml250;
    private TextView ml2000;
    private TextView ml5000;
    private TextView ml8000;

    private ImageView mlSel1;
    private ImageView mlSel2;
    private ImageView mlSel3;
    private ImageView mlSel4;

    /**
     * Frame-rate dialog pieces. The pairing is by position in zlDialog, so zl80 goes with zlSel1
     * and zl30 with zlSel4.
     */
    private Dialog myZlDialog;
    private TextView zl30;
    private TextView zl40;
    private TextView zl50;
    private TextView zl80;

    private ImageView zlSel1;
    private ImageView zlSel2;
    private ImageView zlSel3;
    private ImageView zlSel4;

    /**
     * Name confirmed in the rename dialog, without an extension. It is null until a non-empty name
     * is confirmed, and then the source file name is used for the output.
     */
    private String newName;

    /**
     * Bitrate of the source as reported by MediaMetadataInfo. It stays 0 until the metadata read
     * in initData delivers a non-null result, so getMl returns 0 before then.
     */
    private int mOriVideoBitrate;

    @Override
    public int onCreate()
    {
        return R.layout.activity_player_format;
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(PlayerFormatActivity.this, mDataBinding.rvAdBannerContainer);
        mDataBinding.ivPlayerFormatBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // These views register the activity itself as their listener, so their clicks arrive in
        // onClickCallback and are told apart by view id.
        mDataBinding.tvPlayerFormatGs.setOnClickListener(this);
        mDataBinding.tvPlayerFormatName.setOnClickListener(this);
        mDataBinding.tvPlayerFormatFbl.setOnClickListener(this);
        mDataBinding.tvPlayerFormatMl.setOnClickListener(this);
        mDataBinding.tvPlayerFormatZl.setOnClickListener(this);

        mDataBinding.ivPlayerFormatStart.setOnClickListener(this);

        // Every dialog and the option fields it looks up are created here. onClickCallback and the
        // clearView* helpers dereference those fields, so this must run before any click is
        // handled.
        formatDialog();
        renameDialog();
        fblDialog();
        mlDialog();
        zlDialog();
        convDialog();
    }

    @Override
    public void initData()
    {
        if (TextUtils.isEmpty(videoPath))
        {
            return;
        }
        // The summary row starts from the default choices and the source file name, with newName
        // not yet applied.
        mDataBinding.tvPlayerFormatGs.setText(selFormat);
        mDataBinding.tvPlayerFormatName.setText(FileUtils.getFileName(videoPath));
        mDataBinding.tvPlayerFormatFbl.setText(selFbl);
        mDataBinding.tvPlayerFormatMl.setText(selMl);
        mDataBinding.tvPlayerFormatZl.setText(selZl);

        // The metadata is read in doBackground and delivered to accept. The bitrate is copied only
        // when the info is non-null.
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>()
        {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter)
            {
                emitter.onNext(MediaUtil.getMediaMetadataInfo(videoPath));
            }

            @Override
            public void accept(MediaMetadataInfo mediaMetadataInfo)
            {
                if (mediaMetadataInfo != null)
                {
                    mOriVideoBitrate = mediaMetadataInfo.getBitrate();
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view)
    {
        // This guard comes before the id switch, so with no source path even the dialog buttons do
        // nothing.
        if (TextUtils.isEmpty(videoPath))
        {
            return;
        }
        switch (view.getId())
        {
            case R.id.tvPlayerFormatName:
                // The rename field is reset to the source file name on every opening, even after a
                // different name has been confirmed.
                dialogRename.setText(FileUtils.getFileName(videoPath));
                myRenameDialog.show();
                break;
            case R.id.tvPlayerFormatGs:
                myFormatDialog.show();
                break;
            case R.id.tvPlayerFormatFbl:
                myFblDialog.show();
                break;
            case R.id.tvPlayerFormatMl:
                myMlDialog.show();
                break;
            case R.id.tvPlayerFormatZl:
                myZlDialog.show();
                break;
            case R.id.ivPlayerFormatStart:
                if (!TextUtils.isEmpty(selFormat))
                {
                    // Both conversion numbers are computed from the current selections when start
                    // is tapped, with mOriVideoBitrate as it stands at that moment.
                    startConv(getFbl(), getMl());
                }
                else
                {
                    ToastUtils.showShort(R.string.please_sel_format);
                }
                break;

            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameRight:
                String name = dialogRename.getText().toString();
                // An empty name shows a toast and returns before the dismiss, so the dialog stays
                // open for another try.
                if (TextUtils.isEmpty(name))
                {
                    ToastUtils.showShort(R.string.please_input_file_name);
                    return;
                }
                newName = name;
                mDataBinding.tvPlayerFormatName.setText(newName);
                myRenameDialog.dismiss();
                break;

            // Each option tap first greys every option and hides every check, then marks the
            // tapped one in opaque black. It stores the choice immediately, before confirmation.
            case R.id.tvDialogFormatMp4:
                clearViewFormat();
                formatSel1.setVisibility(View.VISIBLE);
                formatMp4.setTextColor(Color.parseColor("#000000"));
                selFormat = "mp4";
                break;
            case R.id.tvDialogFormatAvi:
                clearViewFormat();
                formatSel2.setVisibility(View.VISIBLE);
                formatAvi.setTextColor(Color.parseColor("#000000"));
                selFormat = "avi";
                break;
            case R.id.tvDialogFormatMkv:
                clearViewFormat();
                formatSel3.setVisibility(View.VISIBLE);
                formatMkv.setTextColor(Color.parseColor("#000000"));
                selFormat = "mkv";
                break;
            case R.id.tvDialogFormat3gp:
                clearViewFormat();
                formatSel4.setVisibility(View.VISIBLE);
                format3gp.setTextColor(Color.parseColor("#000000"));
                selFormat = "3gp";
                break;
            case R.id.tvDialogFormatMov:
                clearViewFormat();
                formatSel5.setVisibility(View.VISIBLE);
                formatMov.setTextColor(Color.parseColor("#000000"));
                selFormat = "mov";
                break;

            // Confirm only copies the already stored selFormat into the summary row. The text
            // color turns opaque black at this point.
            case R.id.tvDialogFormatRight:
                myFormatDialog.dismiss();
                mDataBinding.tvPlayerFormatGs.setTextColor(Color.parseColor("#000000"));
                mDataBinding.tvPlayerFormatGs.setText(selFormat);
                break;
            // Cancel just closes the dialog. Because the choice was stored on tap, a cancelled
            // pick still applies to the next conversion, while the summary row keeps its old text.
            case R.id.tvDialogFormatCancel:
                myFormatDialog.dismiss();
                break;

            // Resolution dialog: as in the format dialog, taps store selFbl and Right copies it to
            // the summary row.
            case R.id.tvDialogFblCancel:
                myFblDialog.dismiss();
                break;
            case R.id.tvDialogFblRight:
                myFblDialog.dismiss();
                mDataBinding.tvPlayerFormatFbl.setText(selFbl);
                break;

            case R.id.tvDialogFbl2k:
                clearViewFbl();
                fblSel1.setVisibility(View.VISIBLE);
                fbl2K.setTextColor(Color.parseColor("#000000"));
                // Stored in lowercase. getFbl compares against other strings, and any unmatched
                // value leaves its ratio at 1.
                selFbl = "2k";
                break;
            case R.id.tvDialogFbl1080P:
                clearViewFbl();
                fblSel2.setVisibility(View.VISIBLE);
                fbl1080P.setTextColor(Color.parseColor("#000000"));
                selFbl = "1080P";
                break;
            case R.id.tvDialogFbl720P:
                clearViewFbl();
                fblSel3.setVisibility(View.VISIBLE);
                fbl720P.setTextColor(Color.parseColor("#000000"));
                selFbl = "720P";
                break;
            case R.id.tvDialogFbl540P:
                clearViewFbl();
                fblSel4.setVisibility(View.VISIBLE);
                fbl540P.setTextColor(Color.parseColor("#000000"));
                selFbl = "540P";
                break;
            case R.id.tvDialogFbl480P:
                clearViewFbl();
                fblSel5.setVisibility(View.VISIBLE);
                fbl480P.setTextColor(Color.parseColor("#000000"));
                selFbl = "480P";
                break;

            // Bitrate dialog, the same tap, confirm and cancel scheme applied to selMl.
            case R.id.tvDialogMlCancel:
                myMlDialog.dismiss();
                break;
            case R.id.tvDialogMlRight:
                myMlDialog.dismiss();
                mDataBinding.tvPlayerFormatMl.setText(selMl);
                break;

            case R.id.tvDialogMl250:
                clearViewMl();
                mlSel1.setVisibility(View.VISIBLE);
                ml250.setTextColor(Color.parseColor("#000000"));
                selMl = "250kbps";
                break;
            case R.id.tvDialogMl2000:
                clearViewMl();
                mlSel2.setVisibility(View.VISIBLE);
                ml2000.setTextColor(Color.parseColor("#000000"));
                selMl = "2000kbps";
                break;
            case R.id.tvDialogMl5000:
                clearViewMl();
                mlSel3.setVisibility(View.VISIBLE);
                ml5000.setTextColor(Color.parseColor("#000000"));
                selMl = "5000kbps";
                break;
            case R.id.tvDialogMl8000:
                clearViewMl();
                mlSel4.setVisibility(View.VISIBLE);
                ml8000.setTextColor(Color.parseColor("#000000"));
                selMl = "8000kbps";
                break;

            // Frame-rate dialog, the same scheme applied to selZl.
            case R.id.tvDialogZlCancel:
                myZlDialog.dismiss();
                break;
            case R.id.tvDialogZlRight:
                myZlDialog.dismiss();
                mDataBinding.tvPlayerFormatZl.setText(selZl);
                break;

            case R.id.tvDialogZl80:
                clearViewZl();
                zlSel1.setVisibility(View.VISIBLE);
                zl80.setTextColor(Color.parseColor("#000000"));
                selZl = "80fps";
                break;
            case R.id.tvDialogZl50:
                clearViewZl();
                zlSel2.setVisibility(View.VISIBLE);
                zl50.setTextColor(Color.parseColor("#000000"));
                selZl = "50fps";
                break;
            case R.id.tvDialogZl40:
                clearViewZl();
                zlSel3.setVisibility(View.VISIBLE);
                zl40.setTextColor(Color.parseColor("#000000"));
                selZl = "40fps";
                break;
            case R.id.tvDialogZl30:
                clearViewZl();
                zlSel4.setVisibility(View.VISIBLE);
                zl30.setTextColor(Color.parseColor("#000000"));
                selZl = "30fps";
                break;
        }
    }

    private void renameDialog()
    {
        // Every picker dialog uses the same window setup: bottom gravity, 90% of the screen width,
        // and lp.y of 50 pixels, which with bottom gravity lifts the dialog off the bottom edge.
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);

        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.9) = 972 pixels.
        lp.width = (int) (d.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);

        TextView tvDialogRenameCancel = view.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameRight = view.findViewById(R.id.tvDialogRenameRight);
        // Kept in a field because the rename confirm branch reads its text later.
        dialogRename = view.findViewById(R.id.etDialogRename);

        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameRight.setOnClickListener(this);
    }

    private void formatDialog()
    {
        myFormatDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_format, null);
        myFormatDialog.setContentView(view);

        Window window = myFormatDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);

        TextView tvDialogFormatCancel = view.findViewById(R.id.tvDialogFormatCancel);
        TextView tvDialogFormatRight = view.findViewById(R.id.tvDialogFormatRight);

        // These option views are fields because option taps and clearViewFormat restyle them after
        // this method returns.
        formatMp4 = view.findViewById(R.id.tvDialogFormatMp4);
        formatAvi = view.findViewById(R.id.tvDialogFormatAvi);
        formatMkv = view.findViewById(R.id.tvDialogFormatMkv);
        format3gp = view.findViewById(R.id.tvDialogFormat3gp);
        formatMov = view.findViewById(R.id.tvDialogFormatMov);

        formatSel1 = view.findViewById(R.id.ivDialogFormatSel1);
        formatSel2 = view.findViewById(R.id.ivDialogFormatSel2);
        formatSel3 = view.findViewById(R.id.ivDialogFormatSel3);
        formatSel4 = view.findViewById(R.id.ivDialogFormatSel4);
        formatSel5 = view.findViewById(R.id.ivDialogFormatSel5);

        tvDialogFormatCancel.setOnClickListener(this);
        tvDialogFormatRight.setOnClickListener(this);
        formatMkv.setOnClickListener(this);
        formatMp4.setOnClickListener(this);
        formatAvi.setOnClickListener(this);
        format3gp.setOnClickListener(this);
        formatMov.setOnClickListener(this);
    }

    private void convDialog()
    {
        // This dialog has no buttons. Its two text views are updated from startConv.
        myConvDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_conv, null);
        myConvDialog.setContentView(view);

        // The progress dialog cannot be dismissed by the user. Only the success and failure paths
        // close it.
        myConvDialog.setCancelable(false);
        Window window = myConvDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Unlike the pickers, this dialog is centered and spans the full screen width.
        lp.width = d.widthPixels;
        window.setAttributes(lp);

        convTitle = view.findViewById(R.id.tvDialogConvTitle);
        convText = view.findViewById(R.id.tvDialogConvText);
    }

    private void fblDialog()
    {
        myFblDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(view);

        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);

        TextView tvDialogFblCancel = view.findViewById(R.id.tvDialogFblCancel);
        TextView tvDialogFblRight = view.findViewById(R.id.tvDialogFblRight);

        fbl2K = view.findViewById(R.id.tvDialogFbl2k);
        fbl1080P = view.findViewById(R.id.tvDialogFbl1080P);
        fbl720P = view.findViewById(R.id.tvDialogFbl720P);
        fbl540P = view.findViewById(R.id.tvDialogFbl540P);
        fbl480P = view.findViewById(R.id.tvDialogFbl480P);

        fblSel1 = view.findViewById(R.id.ivDialogFblSel1);
        fblSel2 = view.findViewById(R.id.ivDialogFblSel2);
        fblSel3 = view.findViewById(R.id.ivDialogFblSel3);
        fblSel4 = view.findViewById(R.id.ivDialogFblSel4);
        fblSel5 = view.findViewById(R.id.ivDialogFblSel5);

        tvDialogFblCancel.setOnClickListener(this);
        tvDialogFblRight.setOnClickListener(this);
        fbl2K.setOnClickListener(this);
        fbl1080P.setOnClickListener(this);
        fbl720P.setOnClickListener(this);
        fbl540P.setOnClickListener(this);
        fbl480P.setOnClickListener(this);
    }

    private void mlDialog()
    {
        myMlDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(view);

        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);

        TextView tvDialogMlCancel = view.findViewById(R.id.tvDialogMlCancel);
        TextView tvDialogMlRight = view.findViewById(R.id.tvDialogMlRight);

        ml250 = view.findViewById(R.id.tvDialogMl250);
        ml2000 = view.findViewById(R.id.tvDialogMl2000);
        ml5000 = view.findViewById(R.id.tvDialogMl5000);
        ml8000 = view.findViewById(R.id.tvDialogMl8000);

        mlSel1 = view.findViewById(R.id.ivDialogMlSel1);
        mlSel2 = view.findViewById(R.id.ivDialogMlSel2);
        mlSel3 = view.findViewById(R.id.ivDialogMlSel3);
        mlSel4 = view.findViewById(R.id.ivDialogMlSel4);

        tvDialogMlCancel.setOnClickListener(this);
        tvDialogMlRight.setOnClickListener(this);

        ml250.setOnClickListener(this);
        ml2000.setOnClickListener(this);
        ml5000.setOnClickListener(this);
        ml8000.setOnClickListener(this);
    }

    private void zlDialog()
    {
        myZlDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(view);

        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);

        TextView tvDialogZlCancel = view.findViewById(R.id.tvDialogZlCancel);
        TextView tvDialogZlRight = view.findViewById(R.id.tvDialogZlRight);

        zl80 = view.findViewById(R.id.tvDialogZl80);
        zl50 = view.findViewById(R.id.tvDialogZl50);
        zl40 = view.findViewById(R.id.tvDialogZl40);
        zl30 = view.findViewById(R.id.tvDialogZl30);

        zlSel1 = view.findViewById(R.id.ivDialogZlSel1);
        zlSel2 = view.findViewById(R.id.ivDialogZlSel2);
        zlSel3 = view.findViewById(R.id.ivDialogZlSel3);
        zlSel4 = view.findViewById(R.id.ivDialogZlSel4);

        tvDialogZlCancel.setOnClickListener(this);
        tvDialogZlRight.setOnClickListener(this);

        zl80.setOnClickListener(this);
        zl50.setOnClickListener(this);
        zl40.setOnClickListener(this);
        zl30.setOnClickListener(this);
    }

    // Appends the path to the JSON list of converted files kept in preferences
    private void saveRecord(String path)
    {
        // The new path is wrapped in a one-element list so that it can either be appended to the
        // stored list or written alone.
        List<String> record = new ArrayList<>();
        record.add(path);
        String img = SPUtil.getString(mContext, "PLAYER_RECORD", "");
        String gson;
        // An empty or missing preference means there is no history yet, so the single-entry list
        // is written.
        if (!TextUtils.isEmpty(img))
        {
            List<String> temp = GsonUtils.fromJson(img, new TypeToken<List<String>>()
            {
            }.getType());
            // A parsed list that is null or empty is replaced by the single entry. Otherwise the
            // path is appended to the end, and no duplicate check is made, so converting the same
            // file twice adds two entries.
            if (temp != null && temp.size() > 0)
            {
                temp.addAll(record);
                gson = GsonUtils.toJson(temp);
            }
            else
            {
                gson = GsonUtils.toJson(record);
            }
        }
        else
        {
            gson = GsonUtils.toJson(record);
        }
        // The whole list is rewritten as one JSON string under the same key each time.
        SPUtil.putString(mContext, "PLAYER_RECORD", gson);
    }

    /**
     * Shows the blocking progress dialog and starts the conversion. The converter receives the
     * source path, a square size of ratio * 1000 and the computed bitrate, and the chosen format
     * is not passed to it.
     */
    private void startConv(float ratio, int bitrate)
    {
        // Resets the dialog to its in-progress strings, since a previous run may have left the
        // done strings in it.
        convTitle.setText(R.string.dialog_conv_text3);
        convText.setText(R.string.dialog_conv_text4);
        myConvDialog.show();

        // For example, 1080P gives a ratio of 0.8 and so 800, which is passed as both the width
        // and the height. The float-to-int cast truncates any fraction.
        int tempWH = (int) (ratio * 1000);

        ((VideoConverter) ConverterProvider.converter).convert(videoPath, tempWH, tempWH, bitrate, new ConvertCallback()
        {
            @Override
            public void onError(String error)
            {
                // The dialog cannot be cancelled, so a failure must close it.
                myConvDialog.dismiss();
                ToastUtils.showShort(R.string.video_edit_def);
            }

            // Progress updates are ignored, so the dialog shows only static text until the run
            // succeeds or fails.
            @Override
            public void onProgress(int progress)
            {
            }

            @Override
            public void onSuccess(final String outPath)
            {
                // Publishing runs inside RxUtil's background callback, and the resulting public
                // path is handed to accept.
                RxUtil.create(new RxUtil.Callback<String>()
                {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter)
                    {
                        // selFormat is read at this point, after the conversion, to choose the
                        // extension of both copies. A tap in the format dialog during the run
                        // therefore still changes the name.
                        String tempPath = FileUtil.generateFilePath("/myTemp", "." + selFormat);
                        // The converter output is first copied to a private temporary path ending
                        // in the chosen extension.
                        FileUtils.copy(outPath, tempPath);
                        // Fall back to the original file name when no new name was confirmed
                        String fileName = TextUtils.isEmpty(newName) ? FileUtils.getFileName(videoPath) : newName;
                        // The public copy is named with fileName plus "." plus selFormat, for
                        // example "clip.mp4" when newName is "clip". The Uri returned by the copy
                        // is turned back into a file path for the history.
                        emitter.onNext(UriUtils.uri2File(FileP2pUtil.copyPrivateVideoToPublic(mContext, tempPath, fileName + "." + selFormat)).getPath());
                    }

                    @Override
                    public void accept(String path)
                    {
                        // Switches the dialog to its done strings before closing it, so the user
                        // sees the completion message.
                        convTitle.setText(R.string.dialog_conv_text1);
                        convText.setText(R.string.dialog_conv_text2);
                        // Only successful runs reach this point, so the history holds only
                        // published outputs.
                        saveRecord(path);
                        // Closes the dialog after 1000 ms, leaving time to read the done message.
                        new Handler().postDelayed(() -> myConvDialog.dismiss(), 1000);
                    }
                });
            }
        });
    }

    /**
     * Maps the resolution choice to a scale factor: 1080P to 0.8, 720P to 0.6, 540P to 0.5 and
     * 480P to 0.4. Any other string keeps the starting value of 1.
     */
    private float getFbl()
    {
        float ratio = 1;
        if (!selFbl.equals("2K"))
        {
            if (selFbl.equals("1080P"))
            {
                ratio = 0.8f;
            }
            else if (selFbl.equals("720P"))
            {
                ratio = 0.6f;
            }
            else if (selFbl.equals("540P"))
            {
                ratio = 0.5f;
            }
            else if (selFbl.equals("480P"))
            {
                ratio = 0.4f;
            }
        }
        return ratio;
    }

    /**
     * Scales the source bitrate by the chosen level: 250kbps by 0.4, 2000kbps by 0.6, 5000kbps by
     * 0.8 and 8000kbps or any unmatched value by 1. For example, a source bitrate of 4000000 with
     * 2000kbps chosen gives (int)(4000000 * 0.6) = 2400000, in the unit getBitrate reports.
     */
    private int getMl()
    {
        float ratio = 1f;
        if (selMl.equals("250kbps"))
        {
            ratio = 0.4f;
        }
        else if (selMl.equals("2000kbps"))
        {
            ratio = 0.6f;
        }
        else if (selMl.equals("5000kbps"))
        {
            ratio = 0.8f;
        }
        else if (selMl.equals("8000kbps"))
        {
            ratio = 1f;
        }
        return (int) (mOriVideoBitrate * ratio);
    }

    /**
     * Puts every format option in its unselected state. "#50000000" is ARGB black with alpha 0x50
     * (80 out of 255, about 31% opacity), and the caller then marks the tapped option in opaque
     * "#000000".
     */
    private void clearViewFormat()
    {
        formatSel1.setVisibility(View.GONE);
        formatSel2.setVisibility(View.GONE);
        formatSel3.setVisibility(View.GONE);
        formatSel4.setVisibility(View.GONE);
        formatSel5.setVisibility(View.GONE);

        formatMkv.setTextColor(Color.parseColor("#50000000"));
        formatMp4.setTextColor(Color.parseColor("#50000000"));
        formatAvi.setTextColor(Color.parseColor("#50000000"));
        format3gp.setTextColor(Color.parseColor("#50000000"));
        formatMov.setTextColor(Color.parseColor("#50000000"));
    }

    /**
     * Same reset for the five resolution options, using the same translucent grey.
     */
    private void clearViewFbl()
    {
        fblSel1.setVisibility(View.GONE);
        fblSel2.setVisibility(View.GONE);
        fblSel3.setVisibility(View.GONE);
        fblSel4.setVisibility(View.GONE);
        fblSel5.setVisibility(View.GONE);

        fbl2K.setTextColor(Color.parseColor("#50000000"));
        fbl1080P.setTextColor(Color.parseColor("#50000000"));
        fbl720P.setTextColor(Color.parseColor("#50000000"));
        fbl540P.setTextColor(Color.parseColor("#50000000"));
        fbl480P.setTextColor(Color.parseColor("#50000000"));
    }

    /**
     * Same reset for the four bitrate options.
     */
    private void clearViewMl()
    {
        mlSel1.setVisibility(View.GONE);
        mlSel2.setVisibility(View.GONE);
        mlSel3.setVisibility(View.GONE);
        mlSel4.setVisibility(View.GONE);

        ml250.setTextColor(Color.parseColor("#50000000"));
        ml2000.setTextColor(Color.parseColor("#50000000"));
        ml5000.setTextColor(Color.parseColor("#50000000"));
        ml8000.setTextColor(Color.parseColor("#50000000"));
    }

    /**
     * Same reset for the four frame-rate options.
     */
    private void clearViewZl()
    {
        zlSel1.setVisibility(View.GONE);
        zlSel2.setVisibility(View.GONE);
        zlSel3.setVisibility(View.GONE);
        zlSel4.setVisibility(View.GONE);

        zl80.setTextColor(Color.parseColor("#50000000"));
        zl50.setTextColor(Color.parseColor("#50000000"));
        zl40.setTextColor(Color.parseColor("#50000000"));
        zl30.setTextColor(Color.parseColor("#50000000"));
    }
}
