/*
 * Collects photos of both sides of an ID card and uploads each one through ApiClient as soon as it
 * is picked. On submit it uploads the pair through the presenter, either as the user's own card
 * or, when a legal representative's name and ID number came in the intent extras, as that
 * representative's card. Picking starts in onViewClicked with type 100 or 101, and the chosen path
 * comes back in onActivityResult under its request code. Each of the two uploads on submit reports
 * back once, and the shared callCount lets only the second report finish the flow: it stores a
 * code built by EncryptUtil.encrypt through SpUtil and then closes the screen.
 */
package com.telvario.tpp.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.IdCardBean;
import com.telvario.tpp.bean.LegalIdCardEvent;
import com.telvario.tpp.contract.IdentityAuthPresenterContract;
import com.telvario.tpp.contract.IdentityAuthView;
import com.telvario.tpp.core.api.ApiClient;
import com.telvario.tpp.core.presenter.IdentityAuthPresenter;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.mvp.event.PersonalCompleteEvent;
import com.telvario.tpp.mvp.view.dialog.CenterDialogBuilder;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.EncryptUtil;
import com.telvario.tpp.util.ImageLoaderUtil;
import com.telvario.tpp.util.SpUtil;
import com.telvario.tpp.util.permission.PermissionRequester;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class IdentityAuthenticationActivity extends BaseActivity<IdentityAuthPresenterContract> implements IdentityAuthView {

    /**
     * Both photo views start with placeholder icons and return to them when the matching delete
     * button is tapped.
     */
    ImageView photoPerson;
    ImageView photoEmblem;
    /**
     * Path of the portrait-side photo. Empty or null blocks submit. It is set in onActivityResult
     * and cleared to "" by delete_face.
     */
    String facePhotoPath;

    /**
     * Plays the same role as facePhotoPath for the emblem side and is cleared by delete_emblem.
     */
    String emblemPhotoPath;
    ImageView deleteEmblem;
    ImageView deleteFace;
    ImageView enlargeEmblem;
    ImageView enlargeFace;
    ImageView faceVerification;
    ImageView emblemVerification;

    /**
     * Passed as the last argument of modifyIDData in submitIdCardUpload.
     */
    String checkCode;

    /**
     * Read in submitIdCardUpload for its end date, so it must be non-null by the time the second
     * upload report arrives.
     */
    IdCardBean idCardInfo;
    /**
     * Submit stops while infoComplete or faceVerified is false and shows the matching message
     * instead. Both flags start false and both messages start empty.
     */
    boolean infoComplete = false;
    boolean faceVerified = false;
    String infoIncompleteMsg = "";
    String faceIncompleteMsg = "";
    private String endDate;
    /**
     * Counts upload reports since the last submit. It is reset to 0 before the two uploads start,
     * so 0 marks the first report and 1 the second.
     */
    private int callCount = 0;
    /**
     * These stay empty unless the launching intent supplies them. If either one is empty, submit
     * uses the personal upload path.
     */
    String legalName = "";
    String legalIdNumber = "";
    /**
     * Made once in initDialog, so both legal-representative uploads in a submit, and any later
     * submit on the same screen, carry the same serial.
     */
    private String requestSerial;
    private String orgId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_authentication;
    }

    @Override
    public void onUploadSuccess() {
        /**
         * 因为要上传两个文件，成功后会调用两次，所以进行次数累计，第一次成功直接掠过，等待第二次完成再执行下一步
         */
        if (callCount == 1) {
            showToast("操作成功");
            SpUtil.putString(context, "sp_user_uploadIdCard", "01");

            // The stored ID number must have at least four characters, because the last four are
            // kept: an 18-character number gives substring(14, 18).
            String idNumber = SpUtil.getString(context, "sp_user_idnumber");
            String tail = idNumber.substring(SpUtil.getString(context, "sp_user_idnumber").length() - 4,
                    SpUtil.getString(context, "sp_user_idnumber").length());
            String phone = SpUtil.getString(context, "sp_user_phone");
            String userId = SpUtil.getString(context, "sp_user_id");
            // Phone, then those four characters, then user id are joined with no separator, and
            // the joined string is passed to EncryptUtil.encrypt before being saved as
            // sp_user_certPinCode.
            String code = EncryptUtil.encrypt(phone + tail + userId);
            SpUtil.putString(this, "sp_user_certPinCode", code);
            EventBus.getDefault().post(new LegalIdCardEvent());
            finish();
        }
        // The increment runs after the check on every report. The first report only moves the
        // count from 0 to 1, the second does the work, and a third would see 2 and do nothing.
        callCount++;
    }

    @Override
    public void submitIdCardUpload() {
        // Follows the same two-report rule as onUploadSuccess. On the second report it also saves
        // the same code and sends the card's end date to modifyIDData.
        if (callCount == 1) {
            showToast(R.string.auth_success);
            SpUtil.putString(context, "sp_user_uploadIdCard", "01");

            String idNumber = SpUtil.getString(context, "sp_user_idnumber");
            String tail = idNumber.substring(SpUtil.getString(context, "sp_user_idnumber").length() - 4,
                    SpUtil.getString(context, "sp_user_idnumber").length());
            String phone = SpUtil.getString(context, "sp_user_phone");
            String userId = SpUtil.getString(context, "sp_user_id");
            String code = EncryptUtil.encrypt(phone + tail + userId);
            SpUtil.putString(this, "sp_user_certPinCode", code);
            // End dates that already hold a dash or the long-term marker pass through unchanged.
            // Any other value is read as eight digits yyyyMMdd, so "20301231" becomes
            // "2030-12-31"; a value shorter than eight characters throws in substring.
            if (idCardInfo.getEnd_date().contains("-") || idCardInfo.getEnd_date().contains("长期"))
                endDate = idCardInfo.getEnd_date();
            else
                endDate = idCardInfo.getEnd_date().substring(0, 4) + "-" +
                    idCardInfo.getEnd_date().substring(4, 6) + "-" +
                    idCardInfo.getEnd_date().substring(6, 8);
            Log.d("TAGG", "VuploadFileServlet: " + endDate);
            // Only the user id, the end date and checkCode carry values; the other eight arguments
            // go out as empty strings.
            presenter.modifyIDData(SpUtil.getString(this, "sp_user_id"),
                    "", "", "", "", "", endDate, "", "", "", checkCode);
        }
        callCount++;
    }

    @Override
    public void onPersonalComplete() {
        // IdentityManageActivity subscribes to PersonalCompleteEvent, so posting it makes that
        // screen reload its statuses while this one finishes.
        EventBus.getDefault().post(new PersonalCompleteEvent());
        finish();
    }

    @Override
    protected void createPresenter() {
        presenter = new IdentityAuthPresenter(appContext, this);
    }

    @Override
    public void initDialog() {
        // Created here once per activity instance, so it is set before any submit can use it.
        requestSerial = CommonUtil.randomId();

        Bundle bundle = getIntent().getExtras();
        // Without extras the three fields keep their empty defaults. A missing key makes
        // Bundle.getString return null, which TextUtils.isEmpty also treats as empty.
        if (bundle != null) {
            legalName = bundle.getString("legalName");
            legalIdNumber = bundle.getString("legalIdNumber");
            orgId = bundle.getString("orgId");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_person://手持身份证人像面
                // The same numbers, 100 and 101, are the request codes that onActivityResult
                // treats as gallery picks for the portrait and emblem sides.
                showPhotoSourceDialog(100);
                break;
            case R.id.photo_emblem://手持身份证国徽面
                showPhotoSourceDialog(101);
                break;
            case R.id.tips:
                showTipsDialog();
                break;
            case R.id.delete_face:
                faceVerification.setVisibility(View.GONE);
                enlargeFace.setVisibility(View.GONE);
                deleteFace.setVisibility(View.GONE);
                photoPerson.setImageResource(R.mipmap.icon_idcardup);
                // Clearing the path to "" makes the next submit ask for a new portrait photo.
                facePhotoPath = "";
                break;
            case R.id.delete_emblem:
                enlargeEmblem.setVisibility(View.GONE);
                deleteEmblem.setVisibility(View.GONE);
                emblemVerification.setVisibility(View.GONE);
                photoEmblem.setImageResource(R.mipmap.icon_idcarddown);
                emblemPhotoPath = "";
                break;
            case R.id.submit:
                // The loading dialog opens first, and each failed check below closes it before
                // showing its message. The checks run in order, so only the first missing item is
                // reported.
                showDialog("", false);
                // Reset before both uploads start, so the shared count sees only this submit's two
                // reports.
                callCount = 0;
                if (TextUtils.isEmpty(facePhotoPath)) {
                    dismissDialog();
                    showToast(R.string.upload_id_card_front);
                } else if (TextUtils.isEmpty(emblemPhotoPath)) {
                    dismissDialog();
                    showToast(R.string.upload_id_card_contrary);
                } else if (!infoComplete) {
                    dismissDialog();
                    showToast(infoIncompleteMsg);
                } else if (!faceVerified) {
                    loadingDialog.hide();
                    showToast(faceIncompleteMsg);
                } else if (TextUtils.isEmpty(legalIdNumber) || TextUtils.isEmpty(legalName)) {
                    presenter.uploadIdCard("idNumberFront",
                            SpUtil.getString(context, "sp_user_id"), facePhotoPath);
                    presenter.uploadIdCard("idNumberReverseSide",
                            SpUtil.getString(context, "sp_user_id"), emblemPhotoPath);
                } else {
                    // Both sides go up with the same orgId and requestSerial; the two calls differ
                    // only in the side key and the path.
                    presenter.uploadLegalIdCard(orgId, requestSerial,
                            SpUtil.getString(context, "sp_user_id"), "legalRepresentative", facePhotoPath);
                    presenter.uploadLegalIdCard(orgId, requestSerial,
                            SpUtil.getString(context, "sp_user_id"), "legalRepresentativeSide", emblemPhotoPath);
                }
                break;
        }
    }

    /**
     * 图片获取回调函数
     *
     * @param requestCode 回调码
     * @param resultCode  回调结果码，-1表示回调成功
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves both paths as they
        // were.
        if (resultCode == RESULT_OK) {
            String path;
            if (requestCode == 102) {//人像面，返回图片路径
                if (data != null) {
                    // Requests 102 and 103 carry the path in the "result" extra. A missing or
                    // empty extra leaves the previous path untouched.
                    path = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(path)) {
                        facePhotoPath = path;
                        // The photo is sent to ApiClient right after it is picked, before submit,
                        // with a callback that holds this activity.
                        ApiClient.getInstance().uploadFrontImage(facePhotoPath, new FrontUploadCallback(this));
                    }
                }
            } else if (requestCode == 103) {//国徽面，返回图片路径
                if (data != null) {
                    path = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(path)) {
                        emblemPhotoPath = path;
                        ApiClient.getInstance().uploadReverseImage(
                                emblemPhotoPath, new ReverseUploadCallback(this));
                    }
                }
            } else if (requestCode == 100) {//人像面选择图片
                // PictureSelector reads the picks from data. Only index 0 is used, which matches
                // the single-selection mode set in openPictureSelector.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    // From Android Q onward the path from getAndroidQToPath is used; on older
                    // versions the compressed file path is used, which openPictureSelector makes
                    // available by turning compression on.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        facePhotoPath = selectList.get(0).getAndroidQToPath();
                    } else {
                        facePhotoPath = selectList.get(0).getCompressPath();
                    }
                    ApiClient.getInstance().uploadFrontImage(facePhotoPath, new FrontUploadCallback(this));
                }
            } else if (requestCode == 101) {//国徽面选择图片
                // Mirrors the 100 branch for the emblem side and uploads through
                // uploadReverseImage.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        emblemPhotoPath = selectList.get(0).getAndroidQToPath();
                    } else {
                        emblemPhotoPath = selectList.get(0).getCompressPath();
                    }
                    ApiClient.getInstance().uploadReverseImage(
                            emblemPhotoPath, new ReverseUploadCallback(this));
                }
            }
        }
    }

    private void showTipsDialog() {
        // Shows the tips layout centred, with the background dimmed to 0.7, and gives
        // TipsDialogListener this activity.
        CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(context);
        builder.setStyle(R.style.MyDialogTheme);
        builder.setLayout(R.layout.dialog_id_tips);
        builder.setListener(new TipsDialogListener(this));
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.7f);
        builder.show();
    }

    //申请相机权限
    final void requestCameraPermission(final int type) {
        // Builds a requester for CAMERA alone and hands CameraPermissionCallback both this
        // activity and type.
        PermissionRequester permissionRequester = new PermissionRequester(this);
        permissionRequester.addPermission(Manifest.permission.CAMERA);
        permissionRequester.setCallback(new CameraPermissionCallback(this, type));
    }

    public void showPermissionDialog(int type) {
        // Uses the same builder setup as showTipsDialog, but with the permission layout, a 0.8
        // dim, and type passed on to PermissionDialogListener.
        CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(this);
        builder.setStyle(R.style.MyDialogTheme);
        builder.setLayout(R.layout.dialog_permission_tips);
        builder.setListener(new PermissionDialogListener(this, type));
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.8f);
        builder.show();
    }

    public void showPhotoSourceDialog(int type) {
        // Unlike the other two dialogs, this one sets no layout or gravity. It dims fully at 1 and
        // passes type to its listener.
        CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(this);
        builder.setStyle(R.style.MyDialogTheme);
        builder.setListener(new PhotoSourceDialogListener(this, type));
        builder.setDimAmount(1f);
        builder.show();
    }

    final void openPictureSelector(int requestCode) {
        // Opens the gallery for exactly one image, with the camera tile on, no crop, compression
        // on with minimumCompressSize 100, and no GIFs. The pick returns to onActivityResult under
        // requestCode.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .loadImageEngine(ImageLoaderUtil.getInstance())
            .maxSelectNum(1).minSelectNum(1).imageSpanCount(4).selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .isCamera(true)
            .setOutputCameraPath("/CustomPath")
            .enableCrop(false).compress(true).hideBottomControls(true)
            .isGif(false).minimumCompressSize(100)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(false).showCropFrame(true).showCropGrid(true)
            .openClickSound(false)
            .previewEggs(true).rotateEnabled(true).scaleEnabled(true)
            .forResult(requestCode);
    }

}
