/*
 * Shows the profile tab: rows that depend on login state, a masked phone number, the name, a
 * verification badge and a round avatar, all read from SpUtil preferences. Clicks go through
 * onViewClicked, which opens the web, about, verification and login screens, the logout dialog,
 * the avatar picker or the dialer. A presenter fetches or logs out the user and calls back into
 * showUserInfo and onLogout. EventBus events trigger the same redraws from elsewhere. On creation
 * it also checks for an app update and, if one exists, moves through storage permission, install
 * permission and installation using request codes 2 and 10086.
 */
package com.telvario.tpp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telvario.tpp.R;
import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.bean.JsNatBarRefreshEvent;
import com.telvario.tpp.bean.RefreshInfoEvent;
import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.contract.UserInfoContract;
import com.telvario.tpp.contract.UserInfoView;
import com.telvario.tpp.framework.base.BaseFragment;
import com.telvario.tpp.framework.presenter.UserInfoPresenter;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.RxUtil;
import com.telvario.tpp.mvp.event.RefreshHeaderEvent;
import com.telvario.tpp.mvp.event.RefreshUserInfoEvent;
import com.telvario.tpp.mvp.view.activity.AboutWeActivity;
import com.telvario.tpp.mvp.view.activity.IdentityManageActivity;
import com.telvario.tpp.mvp.view.activity.StatusAuthenticationActivity;
import com.telvario.tpp.mvp.view.dialog.CenterDialogBuilder;
import com.telvario.tpp.ui.PublicWebActivity;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.ImageLoaderUtil;
import com.telvario.tpp.util.PermissionDialog;
import com.telvario.tpp.util.PermissionHelper;
import com.telvario.tpp.util.SpUtil;
import com.telvario.tpp.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFramgent extends BaseFragment<UserInfoContract> implements UserInfoView {


    /**
     * The view fields below are package-private so MyFramgent_ViewBinding can assign them, and
     * they are null until its constructor has run.
     */
    TitleBar mTitleBar;
    RelativeLayout logout;
    /**
     * Set by showLogoutDialog and dismissed by onLogout, so onLogout expects the logout dialog to
     * have been built first.
     */
    private CenterDialogBuilder dialog;
    LinearLayout identityTest;
    /**
     * Created on demand for the dial permission in onViewClicked and replaced in onViewCreated
     * when an update is found; the install steps in onRequestPermissionsResult and
     * onActivityResult call it without a null check, so they rely on the update path having set
     * it.
     */
    PermissionHelper photoHelper;
    ConstraintLayout personLayout;
    TextView phone;
    TextView name;
    ImageView header;
    ImageView isRealName;
    TextView isRealNameText;
    LinearLayout llLogin;
    ConstraintLayout mConstrain;
    TextView versionName;

    View view1;

    /**
     * Update state copied from the version response in onViewCreated and read by the install
     * steps: isForceUpdate makes a cancelled install-permission screen reopen, fileName goes to
     * requestInstall and downloadUrl to installApk.
     */
    boolean isForceUpdate;

    String downloadUrl = null;

    private LinearLayout mainLayout;

    String fileName = null;

    /**
     * Holds the last images returned for request code 101; only the first entry is uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Builds the logout confirmation and keeps it in dialog; the listener switches on the clicked
     * view id, so tv_cancel only closes it while tv_sure asks the presenter to log out the stored
     * user id and leaves the dialog for onLogout to dismiss.
     */
    private void showLogoutDialog(){
        CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(mContext);
        builder.setStyle(R.style.dialog_common_cannel);
        builder.setLayout(R.layout.dialog_logout_layout);
        builder.setListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                ((UserInfoPresenter) mPresenter).logout(SpUtil.getString(mContext, "sp_user_id"));
                                break;
                        }
                    }
                });
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.7f);
        dialog = builder.build();
    }

    /**
     * Redraws the profile from stored preferences and the user manager's login flag: when logged
     * in, the profile, logout, verification, divider and constraint rows show and the login row
     * hides, and when logged out the reverse.
     */
    private void updateUserInfoView() {
        personLayout.setVisibility(MyApp.getUserManager().isLogin() ? View.VISIBLE : View.GONE);
        logout.setVisibility(MyApp.getUserManager().isLogin() ? View.VISIBLE : View.GONE);
        identityTest.setVisibility(MyApp.getUserManager().isLogin() ? View.VISIBLE : View.GONE);
        view1.setVisibility(MyApp.getUserManager().isLogin() ? View.VISIBLE : View.GONE);
        mConstrain.setVisibility(MyApp.getUserManager().isLogin() ? View.VISIBLE : View.GONE);
        llLogin.setVisibility(MyApp.getUserManager().isLogin() ? View.GONE : View.VISIBLE);

        //姓名设置
        if (!TextUtils.isEmpty(SpUtil.getString(mContext, "sp_user_idnumber"))) {
            identityTest.setVisibility(View.GONE);
            name.setText(SpUtil.getString(mContext, "sp_user_real_name"));
        } else {
            name.setText("未设置姓名");
        }
        //实名设置
        if ("01".equals(SpUtil.getString(mContext, "sp_user_uploadIdCard"))) {
            isRealName.setImageResource(R.drawable.ic_is_xuanzhung);
            isRealNameText.setText("已认证");
            isRealNameText.setTextColor(getResources().getColor(R.color.color_6b));
        } else {
            isRealName.setImageResource(R.drawable.ic_rename);
            isRealNameText.setText("未认证");
            isRealNameText.setTextColor(getResources().getColor(R.color.color_96));
        }
        //电话号码 设置
        String phoneNumber = SpUtil.getString(mContext, "sp_user_phone");
        // Only an 11-character number is masked, keeping the first 3 and last 2 characters around
        // six stars, e.g. 12345678901 becomes 123******01; anything else, including null, shows an
        // empty string.
        phone.setText(phoneNumber != null && phoneNumber.length() == 11 ? phoneNumber.substring(0, 3) + "******" + phoneNumber.substring(phoneNumber.length() - 2) : "");

        //头像设置
        CommonUtil.loadCircleImage(mContext, SpUtil.getString(mContext, "sp_user_headportraiturl"), R.mipmap.default_head, header, 170, 170);
    }


    @Override
    protected void createPresenter() {
        // The presenter gets this fragment as its UserInfoView and reports back through
        // showUserInfo and onLogout.
        mPresenter = new UserInfoPresenter(mActivity, this);
    }


    @Override
    public void onDestroy() {
        // Unregisters before super so no event handler runs on a destroyed fragment; registration
        // happens in onViewCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_my;
    }

    @Override
    public void onLogout() {
        dialog.dismiss();
        MyApp.getUserManager().logout();
        updateUserInfoView();
        EventBus.getDefault().post(new RefreshInfoEvent(""));
    }

    /**
     * MyFramgent_ViewBinding routes every bound click here; the switch picks the action by view
     * id, and an id not listed does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the in-app web page, passing the customer service URL and page title as
            // extras.
            case R.id.tv_service:
                //智能客服
                Intent intent1 = new Intent(getActivity(), PublicWebActivity.class);
                intent1.putExtra("web_url", "https://web.jiaxincloud.com/index.html?id=YOUR_APP_ID&appName=YOUR_APP_NAME&appChannel=20005");
                intent1.putExtra("web_title","智能客服");
                startActivity(intent1);
                break;
            case R.id.id_about:
                startActivity(AboutWeActivity.class);
                break;

            case R.id.id_logout:
                showLogoutDialog();
                break;
            // Request code 101 comes back to onActivityResult, which uploads the chosen image.
            case R.id.iv_header:
                showPhotoSourceDialog(101);
                break;
            case R.id.item_authentication:
                startActivity(StatusAuthenticationActivity.class);
                break;
            case R.id.item_my:
                // The identity management screen opens only when an ID number is stored; otherwise
                // the user goes to the verification screen.
                if (!TextUtils.isEmpty(SpUtil.getString(mContext, "sp_user_idnumber")) && !TextUtils.isEmpty(SpUtil.getString(mContext, "sp_user_idnumber"))) {
                    startActivity(IdentityManageActivity.class);
                } else {
                    startActivity(StatusAuthenticationActivity.class);
                }
                break;
            case R.id.ll_login:
                startLogin();
                break;
            // The dial action runs only once PermissionHelper reports the permission granted; a
            // refusal does nothing.
            case R.id.button:
                    if (photoHelper == null) {
                        photoHelper = new PermissionHelper();
                    }
                    photoHelper.requestPermissions(getActivity(), false, new PermissionHelper.OnHavePermission() {
                        @Override
                        public void onAccessPermission() {
                            String phoneNum = "4000000000";
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                            startActivity(dialIntent);
                        }
                    }, new PermissionHelper.OnNoPermission() {
                        @Override
                        public void onNoAccessPermission() {

                        }
                    });
                break;
        }
    }


    /**
     * Logs out locally only, without the presenter's server call, then redraws and posts the same
     * empty-flag RefreshInfoEvent as onLogout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBarInfo(JsNatBarRefreshEvent event) {
        MyApp.getUserManager().logout();
        updateUserInfoView();
       EventBus.getDefault().post(new RefreshInfoEvent(""));
    }

    //刷新 界面信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInfo(RefreshInfoEvent event) {
        //刷新 通用Header
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        // The flag must be non-null because equals is called on it. "okhttp" means the stored
        // preferences are already current, so the view is only redrawn; any other flag, such as
        // the empty one from onLogout, fetches the user again through the presenter.
        if (event.flag.equals("okhttp")) {
            updateUserInfoView();
        } else {
            mPresenter.requestUserInfo(SpUtil.getString(mContext, "sp_user_id"));
        }
    }

    /**
     * Shows the stored name and the verified icon as updateUserInfoView does: the name once an ID
     * number is stored, the icon once the ID card is uploaded. refreshInfo posts this event every
     * time it runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        if (!TextUtils.isEmpty(SpUtil.getString(mContext, "sp_user_idnumber"))) {
            name.setText(SpUtil.getString(mContext, "sp_user_real_name"));
            identityTest.setVisibility(View.GONE);
        }
        if ("01".equals(SpUtil.getString(mContext, "sp_user_uploadIdCard")))
            isRealName.setImageResource(R.drawable.ic_is_xuanzhung);
    }

    private boolean hasPermission(Context context, String permission) {
        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }



    /**
     * Request code 2 is the storage permission asked for in onViewCreated when an update exists.
     * If it is granted, requestInstall checks whether the app may install packages: isGranted
     * installs from downloadUrl, and isDenied opens the unknown-sources settings screen under code
     * 10086 so onActivityResult can resume. If it is refused, a dialog offers this app's settings
     * page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoHelper.requestInstall(mContext, isForceUpdate, fileName, new RequestInstall() {
                    @Override
                    public void isGranted() {
                        //安装
                        photoHelper.installApk(getActivity(), downloadUrl);
                    }

                    @Override
                    public void isDenied() {
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mContext.getPackageName())), 10086);
                    }
                });

            } else {
                final PermissionDialog permissionDialog = new PermissionDialog(mContext, "权限申请", "请在设置-应用-示例应用-权限-权限管理中开启存储权限，以正常使用更新,附件浏览等功能", "去设置");
                // The positive button opens this app's details settings page and then closes the
                // dialog.
                permissionDialog.setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        permissionDialog.dismiss();
                    }
                });
                permissionDialog.show();
            }

        }
    }

    /**
     * Saves the bean through the user manager before redrawing, because updateUserInfoView reads
     * SpUtil values and not the bean, then posts the header refresh event.
     */
    @Override
    public void showUserInfo(UserInfoBean mUserInfo) {
        MyApp.getUserManager().saveUserInfo(mUserInfo);
        //刷新 通用Header
        EventBus.getDefault().post(new RefreshHeaderEvent());
        //刷新用户信息展示
        CommonUtil.loadCircleImage(mContext, SpUtil.getString(mContext, "sp_user_headportraiturl"), R.mipmap.default_head, header, 170, 170);
        updateUserInfoView();
    }


    /**
     * Handles the image picker results and the return from the unknown-sources settings screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results skip the upload branches.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST and 101 upload the same way: the first result's cropped file is
                // sent as the multipart part "file", alongside text parts for the type
                // "headPortrait" and the stored user id. The cropped path exists because both
                // openCamera and openGallery enable cropping. An empty result uploads nothing.
                case PictureConfig.CHOOSE_REQUEST: {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if(result.size()>0){
                        LocalMedia media = result.get(0);
                        File file = new File(media.getCutPath());
                        okhttp3.RequestBody requestFile =
                                okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
                        okhttp3.RequestBody type =
                                okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), "headPortrait");
                        okhttp3.RequestBody userId =
                                okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), SpUtil.getString(mContext, "sp_user_id"));
                        okhttp3.MultipartBody.Part body =
                                okhttp3.MultipartBody.Part.createFormData("file",file.getName()+".jpg", requestFile);
                        mPresenter.uploadHeadPortrait(type,userId,body);
                    }
                    break;
                }
                case 101: {
                    // Unlike CHOOSE_REQUEST, the result list is kept in selectedMedia.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if(selectedMedia.size()>0){
                        LocalMedia media = selectedMedia.get(0);
                        File file = new File(media.getCutPath());
                        okhttp3.RequestBody requestFile =
                                okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
                        okhttp3.RequestBody type =
                                okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), "headPortrait");
                        okhttp3.RequestBody userId =
                                okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), SpUtil.getString(mContext, "sp_user_id"));
                        okhttp3.MultipartBody.Part body =
                                okhttp3.MultipartBody.Part.createFormData("file",file.getName()+".jpg", requestFile);
                        mPresenter.uploadHeadPortrait(type,userId,body);
                    }
                    break;
                }
                // An OK return from the unknown-sources screen installs the downloaded package
                // from downloadUrl.
                case 10086:
                    photoHelper.installApk(getActivity(), downloadUrl);
                    break;
            }
        } else if (requestCode == 10086) {
            if (isForceUpdate) {
                Uri packageUri = Uri.parse("package:" + mContext.getPackageName());
                Intent otherIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(otherIntent, 10086);
            }
        }
    }

    /**
     * Takes a photo and crops it to a square under a circular overlay; the result reaches
     * onActivityResult under the given code.
     */
    private void openCamera(int code) {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(false)
                .withAspectRatio(1, 1)
                .forResult(code);
    }

    /**
     * Asks the presenter for the user info of the stored user id.
     */
    @Override
    public void loadUserInfo() {
        mPresenter.requestUserInfo(SpUtil.getString(mContext, "sp_user_id"));
    }

    /**
     * Offers camera or gallery, and both pass the caller's request code through, so
     * onActivityResult sees 101 for the avatar click.
     */
    public void showPhotoSourceDialog(int code) {
        CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(mContext);
        builder.setStyle(R.style.dialog_common_cannel);
        builder.setListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.action_take_photo:
                                openCamera(code);
                                break;
                            case R.id.action_select_gallery:

                                openGallery(code);
                        }
                    }
                });
        builder.setDimAmount(1.0f);
        builder.build();
    }

    /**
     * Single-image gallery pick with a 1:1 crop and no compression; onActivityResult uploads the
     * cropped path.
     */
    private void openGallery(int code) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoaderUtil.getInstance())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(155, 155)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .cropWH(150, 150)// 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                .withAspectRatio(1, 1)
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(null)// 是否传入已选图片 List<LocalMedia> list
                .isDragFrame(false) //裁剪头像时不需要移动图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(code);
    }

    /**
     * The isRegistered check avoids EventBus's error when the same subscriber is registered twice.
     */
    @Override
    protected void onViewCreated(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        updateUserInfoView();
        String versionNames = "1.0.1";
        // Strips "release" from the version text before it is shown and sent to the update check.
        versionNames = versionNames.replaceAll("release","");
        versionName.setText(versionNames);
        // The update check runs asynchronously. When it reports an update, the response fields are
        // kept for the install steps and storage permission is requested under code 2, which
        // continues in onRequestPermissionsResult. Errors are ignored.
        MyOkHttpClient.getManagerInstance().getApiUpdate().getToolUpdateVersionInfo("android", mContext.getPackageName(), versionNames)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
                    if (bean.hasUpdate) {
                        isForceUpdate = bean.isForceUpdate;
                        downloadUrl = bean.downloadUrl;
                        fileName = bean.fileName;
                        photoHelper = new PermissionHelper();
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                }, e -> { });
        // main_layout_page is looked up in the host activity, not in this fragment's view, and
        // made visible.
        mainLayout = getActivity().findViewById(R.id.main_layout_page);
        mainLayout.setVisibility(View.VISIBLE);

        // Hides the title bar's back button and sets the bar's height to the status bar height.
        mTitleBar.getLeftButton().setVisibility(View.GONE);
        mTitleBar.setViewheight(CommonUtil.getStatusBarHeight(mActivity));
    }
}
