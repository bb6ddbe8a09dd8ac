/*
 * Lets a user pick or shoot a business-licence photo, upload it, and then submit it for an
 * organization. initDialog reads orgId and the other extras and makes one randomId, which ties
 * together every later upload and the final submit. Tapping the photo opens a chooser with request
 * code 101. onActivityResult takes the cropped path, stores it in photoPath and sends an encoded
 * copy through ApiClient. Submit then sends the file to presenter.uploadLicense. The
 * uploadBusinessLicense callback calls submitLicense with the same orgId and randomId.
 * onSubmitSuccess closes the progress dialog, shows a success dialog and posts RefreshOrgListEvent
 * so other screens can refresh.
 */
package com.telvario.tpp.mvp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.RefreshOrgListEvent;
import com.telvario.tpp.contract.OrgBusinessPresenter;
import com.telvario.tpp.contract.OrgBusinessView;
import com.telvario.tpp.core.network.ApiClient;
import com.telvario.tpp.core.presenter.OrgBusinessPresenterImpl;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.mvp.view.dialog.CenterDialogBuilder;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.ImageLoaderUtil;
import com.telvario.tpp.util.SpUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrgBusinessActivity extends BaseActivity<OrgBusinessPresenter> implements OrgBusinessView {
    String orgName;
    String orgCode;
    Bundle bundle;
    /**
     * An empty string means no photo is chosen. The submit and delete branches test for it and
     * reset to it.
     */
    String photoPath = "";

    private String orgId;
    /**
     * Made once per activity instance and sent both with the multipart upload and with
     * submitLicense, which is how the two requests are linked.
     */
    private String randomId;

    ImageView photoBusiness;

    ImageView delete;

    /**
     * Uses the same dialog_success layout as showTipsDialog; the two differ only in the confirm
     * listener.
     */
    private void showSuccessDialog() {
        CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(context);
        builder.setStyle(R.style.BaseDialog);
        builder.setLayout(R.layout.dialog_success);
        builder.setOnConfirmListener(new SuccessConfirmListener(this));
        builder.setGravity(Gravity.CENTER);
        builder.setWidthRatio(0.7f);
        builder.show();

    }

    private void showTipsDialog() {
        CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(context);
        builder.setStyle(R.style.BaseDialog);
        builder.setLayout(R.layout.dialog_success);
        builder.setOnConfirmListener(new TipsConfirmListener(this));
        builder.setGravity(Gravity.CENTER);
        builder.setWidthRatio(0.7f);
        builder.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_business;
    }

    @Override
    protected void createPresenter() {
        presenter = new OrgBusinessPresenterImpl(appContext, this);
    }

    @Override
    public void initDialog() {
        // getExtras is dereferenced directly, so starting this activity without any extras throws
        // here.
        bundle = getIntent().getExtras();
        orgId = bundle.getString("orgId");
        orgCode = bundle.getString("orgCode");
        orgName = bundle.getString("orgName");

        randomId = CommonUtil.randomId();

        // Any non-empty "isManager" string reveals the right title button; a null or empty value
        // leaves it as the layout set it.
        String isModify = bundle.getString("isManager");
        if (!TextUtils.isEmpty(isModify)) {
            titleBar.getRightButton().setText("编辑");
            titleBar.getRightButton().setVisibility(View.VISIBLE);
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Guards the upload: after a delete, or before any photo is picked, photoPath is
                // "" and the user only gets a toast.
                if (TextUtils.isEmpty(photoPath)) {
                    showToast("请选择上传的营业执照");
                    return;
                }
                File file = new File(photoPath);
                //包装成RequestBody
                RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "businessLicense");
                RequestBody randomId_body = RequestBody.create(MediaType.parse("multipart/form-data"), randomId);

                //包装成Multipart提交序列数据
                MultipartBody.Part part_file = MultipartBody.Part.createFormData("file", photoPath + ".jpg", body2);
                // The progress dialog opened here is closed in onSubmitSuccess.
                showDialog("", true);
                presenter.uploadLicense(type, randomId_body, part_file);

                break;
            case R.id.photoBusiness:
                // 101 is the request code that onActivityResult handles in its first case;
                // PhotoChooserListener receives it so the later result can be matched.
                showPhotoChooser(101);
                break;
            case R.id.tips:
                showTipsDialog();
                break;
            case R.id.delete:
                // Deleting hides the delete icon, clears photoPath and restores the default
                // licence image, so the next submit is refused until a new photo is chosen.
                delete.setVisibility(View.GONE);
                photoPath = "";
                photoBusiness.setImageResource(R.mipmap.business_license_default);
                break;
        }
    }

    @Override
    public void onLeftClick() {
        CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(context);
        builder.setStyle(R.style.BaseDialog);
        builder.setLayout(R.layout.dialog_exit_confirm);
        builder.setOnConfirmListener(new LeftClickDialogListener(this));
        builder.setGravity(Gravity.CENTER);
        builder.setWidthRatio(0.7f);
        builder.show();
    }

    /**
     * 上传营业执照照片
     */
    @Override
    public void uploadBusinessLicense() {
        // Reuses orgId and randomId from initDialog and reads the user id from shared preferences
        // under "sp_user_id", so the submit refers to the file uploaded with that same randomId.
        presenter.submitLicense(orgId, randomId, SpUtil.getString(context, "sp_user_id"), "businessLicense");

    }

    @Override
    public void onSubmitSuccess() {
        dismissDialog();
        showSuccessDialog();
        // Posted on the default EventBus so that any screen subscribed to RefreshOrgListEvent can
        // reload its list.
        EventBus.getDefault().post(new RefreshOrgListEvent());
    }

    /**
     * 相机
     */
    final void openCamera(int requestCode) {
        // Opens the camera for a single image with a free-style crop that starts at a 1:1 ratio.
        // The result comes back to onActivityResult under requestCode.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .isDragFrame(true)
                .withAspectRatio(1, 1)
                .glideOverride(155, 155)
                .forResult(requestCode);
    }

    /**
     * 相册
     */
    final void openGallery(int requestCode) {
        // Allows exactly one image (min and max select both 1), can also shoot from inside the
        // picker, and crops and compresses with a minimum compress size of 100. Cropping is
        // enabled here too, so getCutPath in onActivityResult has a cropped file to return.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoaderUtil.getInstance())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .minimumCompressSize(100)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .previewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(requestCode);
    }

    /**
     * Holds the most recent picker result; only its first entry is used.
     */
    private List<LocalMedia> selectedMedia;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so photoPath keeps its previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia.size() > 0) {
                        // photoPath is set before the ApiClient upload finishes, so submit can use
                        // it even while that upload is still running.
                        photoPath = selectedMedia.get(0).getCutPath();
                        // The scaled bitmap is encoded and sent separately from the multipart file
                        // built at submit time.
                        Bitmap bitmap = CommonUtil.decodeScaledBitmap(photoPath);
                        String encode = ApiClient.getInstance().encodeBitmap(bitmap);

                        // Opens a progress dialog; closing it is left to CameraUploadCallback,
                        // which receives this activity.
                        showDialog("", true);
                        ApiClient.getInstance().uploadImage(encode, new CameraUploadCallback(this));
                    }
                    break;
                // The picker's own request is handled the same way as 101, but with a separate
                // upload callback.
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia.size() > 0) {
                        photoPath = selectedMedia.get(0).getCutPath();
                        Bitmap bitmap = CommonUtil.decodeScaledBitmap(photoPath);
                        String encode = ApiClient.getInstance().encodeBitmap(bitmap);
                        showDialog("", true);
                        ApiClient.getInstance().uploadImage(encode, new GalleryUploadCallback(this));

                    }
                    break;
            }
        }
    }

    /**
     * No layout is set on this builder, unlike the other dialogs here, and it spans the full width
     * (ratio 1.0). PhotoChooserListener gets the request code so that the picked image returns
     * under it.
     */
    public void showPhotoChooser(final int requestCode) {

        CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(this);
        builder.setStyle(R.style.BaseDialog);
        builder.setOnConfirmListener(new PhotoChooserListener(this, requestCode));
        builder.setWidthRatio(1.0f);
        builder.show();
    }
}
