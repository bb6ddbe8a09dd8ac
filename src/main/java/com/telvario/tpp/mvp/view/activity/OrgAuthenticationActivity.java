/*
 * Shows an organization's name, code and logo, marks whether the legal representative's ID photo
 * was uploaded, and links to the business, basic-information and identity screens. orgId and the
 * shown fields come from a sticky OrgInformationEvent, which reaches sendOrgInfo when initDialog
 * registers with EventBus. Registration therefore comes before presenter.getOrgDetail, which reads
 * orgId. Tapping the logo opens PictureSelector for one image cropped to a square, and
 * onActivityResult uploads the cropped file with requestToken. uploadOrgPortrait saves the
 * portrait against orgId with the same token, and onUploadSuccess posts RefreshOrgListEvent and
 * shows the new logo.
 */
package com.telvario.tpp.mvp.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.telvario.tpp.R;
import com.telvario.tpp.bean.LegalIdCardEvent;
import com.telvario.tpp.bean.OrgDetailBean;
import com.telvario.tpp.bean.OrgInformationEvent;
import com.telvario.tpp.bean.RefreshOrgListEvent;
import com.telvario.tpp.contract.IOrgAuthenticationPresenter;
import com.telvario.tpp.contract.IOrgAuthenticationView;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.presenter.impl.OrgAuthenticationPresenterImpl;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.ImageLoaderUtil;
import com.telvario.tpp.util.SpUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机构信息Activity
 */
public class OrgAuthenticationActivity extends BaseActivity<IOrgAuthenticationPresenter> implements IOrgAuthenticationView {


    ImageView logo;
    TextView orgName;
    TextView orgCode;
    TextView isUpdateLegalPhoto;

    /**
     * Null until sendOrgInfo runs, which is its only assignment; read by getOrgDetail,
     * saveOrgPortrait and the business screen.
     */
    private String orgId;
    /**
     * A random id from CommonUtil.randomId, made once in each initDialog call and sent with both
     * the file upload and saveOrgPortrait, so both requests carry the same value.
     */
    private String requestToken;//请求token
    private String legalName;
    private String legalIdNumber;

    private List<LocalMedia> selectedImages = new ArrayList<>();
    /**
     * The first of the selected images; its crop path is uploaded and later shown by
     * onUploadSuccess.
     */
    private LocalMedia selectedImage;


    @Override
    public void showLegalIdCardState(OrgDetailBean bean) {
        // Only "01" changes the label; any other value keeps its layout text and colour.
        if ("01".equals(bean.isLegalIdCard)) {
            isUpdateLegalPhoto.setText("已上传");
            isUpdateLegalPhoto.setTextColor(getResources().getColor(R.color.theme));
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new OrgAuthenticationPresenterImpl(appContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_authentication;
    }

    @Override
    public void uploadOrgPortrait() {
        // The type string "orginfoPortrait" is the same literal sent as the fileType part in
        // onActivityResult.
        presenter.saveOrgPortrait(orgId, requestToken, SpUtil.getString(context, "sp_user_id"), "orginfoPortrait");
    }

    @Override
    public void onUploadSuccess() {
        EventBus.getDefault().post(new RefreshOrgListEvent());
        // Loads from the local cropped file, with the default logo as the fallback.
        CommonUtil.loadImage(context, selectedImage.getCutPath(), R.mipmap.org_logo_default, logo);
    }

    @Override
    public void initDialog() {
        requestToken = CommonUtil.randomId();

        legalName = getIntent().getExtras().getString("legalName");
        legalIdNumber = getIntent().getExtras().getString("legalIdNumber");

        // The isRegistered check keeps a second initDialog call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after registration, so a sticky OrgInformationEvent, if one was posted, has already
        // set orgId.
        presenter.getOrgDetail(orgId, SpUtil.getString(context, "sp_user_id"));
    }

    /**
     * 获取图片选择结果并上传
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedImages = PictureSelector.obtainMultipleResult(data);
                    if (selectedImages.size() > 0) {
                        selectedImage = selectedImages.get(0);

                        // getCutPath is the cropped image, since the picker is opened with
                        // enableCrop(true).
                        File file = new File(selectedImage.getCutPath());
                        // 创建 RequestBody，用于封装构建RequestBody
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                        // 创建 RequestBody，用于封装请求RequestBody
                        RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "orginfoPortrait");
                        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), requestToken);
                        // MultipartBody.Part，这里的partName是用file
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName() + ".jpg", requestFile);
                        presenter.uploadFile(fileType, token, body);
                    }
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.businessLayout://机构营业信息
                bundle.putString("orgId", orgId);
                bundle.putString("orgCode", orgCode.getText().toString());
                bundle.putString("orgName", orgName.getText().toString());
                startActivity(new Intent(context, OrgBusinessActivity.class).putExtras(bundle));
                break;
            case R.id.messageLayout://机构基本信息
                // Reuses this screen's own intent with a new target class, so all its extras are
                // passed on unchanged.
                startActivity(getIntent().setClass(context, OrgInformationActivity.class));
                break;
            case R.id.legalBtn://身份认证
                // Passes on the legal representative's name and ID number read from the extras in
                // initDialog, along with orgId.
                bundle.putString("legalName", legalName);
                bundle.putString("legalIdNumber", legalIdNumber);
                bundle.putString("orgId", orgId);
                startActivity(IdentityAuthenticationActivity.class, bundle);
                break;
            case R.id.logo: case R.id.imgProve://机构logo上传
                // One image, camera allowed, no compression, a fixed 1:1 crop to 150×150 under a
                // circular dimmed layer; the result comes back to onActivityResult as
                // CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(ImageLoaderUtil.getInstance())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)  // 是否可预览图片
                        .previewVideo(false)  // 是否可预览视频
                        .enablePreviewAudio(false) // 是否可播放音频
                        .isCamera(true)
                        .isZoomAnim(true)  // 图片列表点击 缩放效果
                        .enableCrop(true)
                        .compress(false)// 是否压缩 true or false
                        .synOrAsy(true)
                        .glideOverride(155, 155)// int glide加载宽高，越小图片列表越流畅
                        .cropWH(150, 150)// 裁剪宽高
                        .withAspectRatio(1, 1)//裁剪比例
                        .hideBottomControls(true)
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(true)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(true)// 是否开启点击声音
                        .selectionMedia(null)// 是否传入已选图片
                        .isDragFrame(true)// 是否可拖动裁剪框(固定)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered; ThreadMode.MAIN
     * lets it set the views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sendOrgInfo(OrgInformationEvent event) {
        orgCode.setText(event.bean.orgCode);
        orgName.setText(event.bean.orgName);


        // With no portrait URL the logo keeps its layout image; otherwise Glide shows the default
        // logo while loading and on error.
        if (!TextUtils.isEmpty(event.bean.orginfoPortraitUrl)) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(event.bean.orginfoPortraitUrl);
            requestBuilder.apply(new RequestOptions().placeholder(R.mipmap.org_logo_default).error(R.mipmap.org_logo_default));
            requestBuilder.into(logo);
        }
        orgId = event.bean.orgId;
    }


    /**
     * 法定人照片提交后刷新机构详情
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLegalIdCardState(LegalIdCardEvent event) {
        // Reloads the detail with the current orgId; the event's contents are not read.
        presenter.getOrgDetail(orgId, SpUtil.getString(context, "sp_user_id"));
    }


}
