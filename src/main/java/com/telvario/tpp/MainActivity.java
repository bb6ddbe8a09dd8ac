/*
 * Hosts the five-tab main screen and gates tab switches on the login and profile state the app
 * keeps. BarEvent requests pass through barSwitch, which lets the pager move only when login, the
 * stored real-name fields and either the stored profile flag or the cached personalComplete
 * response allow it. The three refresh events and refreshUserData call loadPersonalInfo, which
 * refills personalComplete from the network. A file shared into onNewIntent is confirmed in a
 * dialog, stored in filePath and pendingFilePath, and handed to PermissionHelper. The permission
 * and activity results then continue that file flow.
 */
package com.telvario.tpp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import top.lanreno.wzm_sdk.util.ToastUtil;

import com.telvario.tpp.adapter.TabFragmentAdapter;
import com.telvario.tpp.base.BaseActivity;
import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.bean.BarEvent;
import com.telvario.tpp.bean.BarFragmentEvent;
import com.telvario.tpp.bean.JsNatBarEvent;
import com.telvario.tpp.bean.PersonalCompleteBean;
import com.telvario.tpp.bean.RefreshFaceEvent;
import com.telvario.tpp.bean.RefreshInfoEvent;
import com.telvario.tpp.fragment.FourthTabFragment;
import com.telvario.tpp.fragment.HomeFragment;
import com.telvario.tpp.fragment.MyFramgent;
import com.telvario.tpp.fragment.SecondTabFragment;
import com.telvario.tpp.fragment.ThirdTabFragment;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.RxUtil;
import com.telvario.tpp.mvp.event.RefreshUserInfoEvent;
import com.telvario.tpp.mvp.view.activity.LoginActivity;
import com.telvario.tpp.mvp.view.dialog.CenterDialogBuilder;
import com.telvario.tpp.util.CenterDialog;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.FileUtil;
import com.telvario.tpp.util.NoScrollViewPager;
import com.telvario.tpp.util.PermissionDialog;
import com.telvario.tpp.util.PermissionHelper;
import com.telvario.tpp.util.SpUtil;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private String TAG = "MainActivity";
    NoScrollViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView leftImage, rightImage;
    private HomeFragment homeFragment;
    private SecondTabFragment secondFragment;
    private ThirdTabFragment thirdFragment;
    private FourthTabFragment fourthFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Filled only by loadPersonalInfo's onNext, so it stays null until the first response arrives,
     * and barSwitch treats null as an incomplete profile.
     */
    PersonalCompleteBean personalComplete;

    /**
     * Runs on the main thread because it changes the pager and shows dialogs. The checks go from
     * coarsest to finest: login, then the stored real-name fields, then the completeness checks,
     * and only the last branches actually switch tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void barSwitch(BarEvent msg) {
        if (!MyApp.getInstance().isLogin()) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        } else {
            String realName = SpUtil.getString(this, "sp_user_real_name");
            String idNumber = SpUtil.getString(this, "sp_user_idnumber");
            // Null and empty values are both treated as missing, so either field absent sends the
            // user back to tab 0 with a prompt.
            if (realName == null || idNumber == null || realName.equals("") || idNumber.equals("")) {
                showMessageDialog("在“我”中完成实名认证");
                viewPager.setCurrentItem(0);
            } else {
                // The stored flag "01" is a shortcut past the network-backed check below. Any
                // other value, including null, falls through to personalComplete.
                if (SpUtil.getString(this, "sp_user_perfect") != null && SpUtil.getString(this, "sp_user_perfect").equals("01")) {
                    viewPager.setCurrentItem(msg.getBar());
                    // The page is switched first and the same bar and path are then re-posted as
                    // BarFragmentEvent, so fragments that subscribe to it can act on the
                    // now-selected page.
                    EventBus.getDefault().post(new BarFragmentEvent(msg.getBar(), msg.getPath()));
                } else {
                    // Short-circuit order matters: the null check comes first so the three field
                    // reads never run on a missing response. All three flags must equal "01" to
                    // pass.
                    if (personalComplete == null || !personalComplete.userInfoIntact.equals("01") || !personalComplete.uploadIdCard.equals("01") || !personalComplete.faceIdentification.equals("01")) {
                        showMessageDialog("个人信息未完善，请前往完善！");
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem(msg.getBar());
                        EventBus.getDefault().post(new BarFragmentEvent(msg.getBar(), msg.getPath()));
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {


        super.onActivityResult(requestCode, resultCode, intent);
        // A RESULT_OK with any request code other than 10086 does nothing here. A non-OK result
        // retries the permission request only when a permission flow is marked as pending.
        if (resultCode == RESULT_OK) {
            // Request code 10086 resumes handling of pendingFilePath, the file shared in onNewIntent.
            if (requestCode == 10086) {
                permissionHelper.handleFile(this, pendingFilePath);
            }
        } else if (needPermission || PermissionHelper.permissionRequested) {
            // The helper is created lazily elsewhere, so it may still be null if no permission
            // flow has started.
            if (permissionHelper != null) {
                permissionHelper.requestAgain();
            }
        }
    }

    /**
     * Starts at 0, so the first press always falls outside the 2000 ms window and only shows the
     * toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses are needed to leave the screen. For example, a press at t=10000 stores the
        // time, a press at t=11500 (1500 < 2000) exits, but a press at t=12500 (2500 ms later)
        // shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            ToastUtil.show("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();

        }
    }

    @Override
    public void onClick(View view) {



    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops EventBus from delivering events to a destroyed
        // activity. Disposing cancels any loadPersonalInfo request still in flight, so its onNext
        // cannot run afterward.
        EventBus.getDefault().unregister(this);
        // The composite is created lazily by addDisposable, so it is null if no request was ever
        // made.
        if (compositeDisposable != null) compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only intents that carry extras are considered. Among those, only one with an
        // EXTRA_STREAM Uri leads to the upload prompt.
        if (intent.getExtras() == null) {
            Log.e("urlllll", "intent.getExtras() == null");
        } else {
            Uri uri = intent.getExtras().
                    getParcelable(Intent.EXTRA_STREAM);
            Log.e("urlllll", uri + "");

            if (uri != null) {
                Log.d("urlllll", FileUtil.getPath(MainActivity.this, uri) + "====");
                CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(MainActivity.this);
                builder.setStyle(R.style.BaseDialog);
                builder.setLayout(R.layout.layout_center_string);
                builder.setCreateViewListener(new CenterDialogBuilder.MyCreateViewListener() {
                    @Override
                    public void focus(DialogFragment context, Object... obj) {
                        // The dialog builder passes its views positionally: index 0 is the message
                        // text, 1 is cancel and 2 is confirm. The same order is relied on in every
                        // dialog in this class.
                        Button cancelBtn = (Button) obj[1];
                        Button okBtn = (Button) obj[2];
                        TextView tv_dialog_desc = (TextView) obj[0];
                        tv_dialog_desc.setText("是否使用三维扫描上传文件?");
                        cancelBtn.setText("取消");
                        okBtn.setText("上传");
                        cancelBtn.setOnClickListener(v -> {
                            context.dismiss();

                        });
                        okBtn.setOnClickListener(v -> {
                            context.dismiss();
                            // The path is resolved again on confirm rather than captured earlier.
                            // Both fields get it: filePath feeds the permission request, and
                            // pendingFilePath is what onActivityResult hands over when request
                            // code 10086 returns OK.
                            pendingFilePath = filePath = FileUtil.getPath(MainActivity.this, uri);

                            // A new intent can arrive before any permission flow has created the
                            // helper.
                            if (permissionHelper == null) {
                                permissionHelper = new PermissionHelper();
                            }
                            permissionHelper.requestFilePermission(MainActivity.this, needPermission, filePath);

                        });
                    }
                });
                builder.setGravity(Gravity.CENTER);
                builder.setWidthRatio(0.7f);
                builder.show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                // An empty grantResults array, which is what an interrupted request returns,
                // counts as a denial and shows the settings dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only request code 2 is handled here. After a grant, control goes back to the
                    // helper with the same needPermission and filePath used to start the request.
                    permissionHelper.checkFilePermissions(this, needPermission, filePath, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onSuccess() {
                        }
                    });
                } else {
                    PermissionDialog mPermissionDialog = new PermissionDialog(this, "权限申请", "请在设置-应用-彩云平台-权限-权限管理中开启存储权限，以正常使用更新,附件浏览等功能", "去设置");
                    mPermissionDialog.setConfirmListener(new CenterDialog.MyOnClickListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming the denial dialog closes this activity instead of opening
                            // settings. Without the permission the screen does not continue.
                            MainActivity.this.finish();
                        }
                    });
                    mPermissionDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * RefreshFaceEvent, RefreshInfoEvent and RefreshUserInfoEvent all lead to the same reload of
     * personalComplete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshFaceEvent msg) {
        loadPersonalInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInfo(RefreshInfoEvent msg) {
        loadPersonalInfo();
    }

    /**
     * Both start null. onNewIntent sets them to the shared file's resolved path, and the
     * first-install dialog passes filePath as it stands at that moment.
     */
    String filePath = null, pendingFilePath = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent msg) {
        Log.d(TAG, "refreshUserInfo: ==");
        loadPersonalInfo();
    }

    @Override
    public void refreshUserData() {
        // Without a login there is no user id to query, so the cached personalComplete is left
        // untouched.
        if (!MyApp.getInstance().isLogin()) {
            return;
        } else {
            loadPersonalInfo();
        }
    }

    /**
     * This field is read in several places but not assigned in this class, so it holds its default
     * of false unless set from outside.
     */
    boolean needPermission;

    PermissionHelper permissionHelper;
    int retryCount = 0;

    /**
     * Ensures the helper exists. initView calls this first, which is why the first-install dialog
     * can use permissionHelper without a null check. Both callbacks are empty, so a grant triggers
     * nothing here.
     */
    public void checkPermissions() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper();
        }
        permissionHelper.checkPermissions(MainActivity.this, true, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
            }
        }, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void initListeners() {
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    @Override
    public void initView() {

        CommonUtil.setTransparentStatusBar(this);
        checkPermissions();
        // EventBus throws if the same subscriber registers twice, and initView could run again on
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewPager =  findViewById(R.id.viewPager);
        tabLayout =  findViewById(R.id.tab);
        leftImage = findViewById(R.id.ic_logo_qs);
        rightImage = findViewById(R.id.iv_person);
        String[] tabTitleArray = getResources().getStringArray(R.array.tabTitle);
        // Existing fragment instances are reused. The fifth tab's fragment, however, is always
        // created new.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (secondFragment == null) {
            secondFragment = new SecondTabFragment();
        }
        if (thirdFragment == null) {
            thirdFragment = new ThirdTabFragment();
        }
        if (fourthFragment == null) {
            fourthFragment = new FourthTabFragment();
        }
        List<Fragment> fragmentArray = new ArrayList<>();
        fragmentArray.add(homeFragment);
        fragmentArray.add(secondFragment);
        fragmentArray.add(thirdFragment);
        fragmentArray.add(fourthFragment);
        // The list order decides page indices: 0 to 3 are the cached fragments and 4 is this one.
        // barSwitch and the icon tables below all assume this order.
        fragmentArray.add(new MyFramgent());
        TabFragmentAdapter pagerAdapter =
                new TabFragmentAdapter(getSupportFragmentManager(), fragmentArray, tabTitleArray);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 4 is the last tab, and the person icon in the header is shown only while it
                // is selected.
                if (i == 4) {
                    rightImage.setVisibility(View.VISIBLE);
                } else {
                    rightImage.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Drawable topDrawable;
                // Selected-state icons are chosen by position. Any position outside 0 to 4 gets a
                // null icon, which clears it.
                switch (tab.getPosition()) {
                    case 0:
                        topDrawable = getResources().getDrawable(R.drawable.qidong_logo);
                        break;
                    case 1:
                        topDrawable = getResources().getDrawable(R.drawable.sqd_logo);
                        break;
                    case 2:
                        topDrawable = getResources().getDrawable(R.drawable.zhys_logo);
                        break;
                    case 3:
                        topDrawable = getResources().getDrawable(R.drawable.zxys_logo);
                        break;
                    case 4:
                        topDrawable = getResources().getDrawable(R.drawable.my_logo);
                        break;
                    default:
                        topDrawable = null;
                        break;
                }
                tab.setIcon(topDrawable);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected icons come from a five-entry table indexed by position. This ties the
                // tab count to five, since a sixth tab would index past the end of the array.
                tab.setIcon(new int[]{R.drawable.qd_logo, R.drawable.sq_logo, R.drawable.zhys_logo, R.drawable.zxys_logo, R.drawable.wd_logo}[tab.getPosition()]);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter's titles. The starting icons
        // therefore have to be set after this call, or they would be lost.
        tabLayout.setupWithViewPager(viewPager);
        Drawable topDrawable = null;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            //自定义tab
            switch (i) {
                case 0: {
                    topDrawable = getResources().getDrawable(R.drawable.qd_logo);
                }
                break;
                case 1: {
                    topDrawable = getResources().getDrawable(R.drawable.sq_logo);
                }
                break;
                case 2: {
                    topDrawable = getResources().getDrawable(R.drawable.zhys_logo);
                }
                break;
                case 3: {
                    topDrawable = getResources().getDrawable(R.drawable.zxys_logo);

                }
                break;

                case 4: {
                    topDrawable = getResources().getDrawable(R.drawable.wd_logo);
                }
                break;
            }
            tab.setIcon(topDrawable);
        }
        // The prompt appears whenever the stored flag is false, and a missing key also reads as
        // false. It cannot be dismissed by back or an outside touch: cancel closes the activity,
        // and confirm starts the file-permission request.
        if (!SpUtil.getBoolean(this, "first_install_show_tipe", false)) {
            CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(MainActivity.this);
            builder.setStyle(R.style.BaseDialog);
            builder.setLayout(R.layout.layout_center_tip);
            builder.setCreateViewListener(new CenterDialogBuilder.MyCreateViewListener() {
                @Override
                public void focus(DialogFragment context, Object... obj) {
                    Button cancelBtn = (Button) obj[1];
                    Button okBtn = (Button) obj[2];
                    TextView tv_dialog_desc = (TextView) obj[0];
                    tv_dialog_desc.setText("更新和附件打开等操作需要存储权限，以正常更新打开文件哦！");
                    cancelBtn.setText("取消");
                    okBtn.setText("设置权限");
                    cancelBtn.setOnClickListener(v -> {
                        context.dismiss();
                        finish();
                    });
                    okBtn.setOnClickListener(v -> {
                        context.dismiss();

                        // filePath is still null at this point unless onNewIntent has already
                        // stored a shared file.
                        permissionHelper.requestFilePermission(MainActivity.this, needPermission, filePath);

                    });
                }
            });
            builder.setGravity(Gravity.CENTER);
            builder.setWidthRatio(0.8f);
            builder.setHeightRatio(0.65f);
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            builder.show();
        }

    }

    private void loadPersonalInfo() {
        // Looks up completeness for the stored user id. The two compose steps set the threads and
        // unwrap the response before anything reaches the subscriber.
        io.reactivex.Flowable<PersonalCompleteBean> observable = MyOkHttpClient.getManagerInstance().getApiService()
                .getPersonalComplete(SpUtil.getString(this, "sp_user_id"))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult());
        DisposableSubscriber<PersonalCompleteBean> subscriber = new DisposableSubscriber<PersonalCompleteBean>() {

            @Override
            public void onNext(PersonalCompleteBean info) {
                // Only this callback updates the cache. A failed request leaves personalComplete
                // at its previous value, which stays null if no request has succeeded yet.
                personalComplete = info;

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(subscriber);
        // Registering the subscriber lets onDestroy cancel it, which keeps onNext from writing
        // into a finished activity.
        addDisposable(subscriber);

    }

    final boolean hasPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A single-button notice: cancel is hidden and confirm only dismisses. barSwitch uses it for
     * every blocked tab switch.
     */
    final void showMessageDialog(String txt) {
        CenterDialogBuilder.Builder builder1 = new CenterDialogBuilder.Builder(MainActivity.this);
        builder1.setStyle(R.style.BaseDialog);
        builder1.setLayout(R.layout.layout_center_string);
        builder1.setCreateViewListener(new CenterDialogBuilder.MyCreateViewListener() {
            @Override
            public void focus(DialogFragment context, Object... obj) {
                Button cancelBtn = (Button) obj[1];
                Button okBtn = (Button) obj[2];
                TextView tv_dialog_desc = (TextView) obj[0];
                tv_dialog_desc.setText(txt);
                cancelBtn.setVisibility(View.GONE);
                okBtn.setText("确认");
                okBtn.setOnClickListener(v -> {
                    context.dismiss();
                });
            }
        });
        builder1.setGravity(Gravity.CENTER);
        builder1.setWidthRatio(0.7f);
        builder1.show();
    }

    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    /**
     * Creates the composite on first use, which is why onDestroy must check for null before
     * disposing.
     */
    protected void addDisposable(io.reactivex.disposables.Disposable subscription) {
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    /**
     * Action "0" opens login, and any other value shows msg as text. A null action throws
     * NullPointerException in the equals call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void barSwitch(JsNatBarEvent msg) {
        if (msg.action.equals("0")) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        } else {
            String txt = msg.msg;
            // The dialog is attached to the app's current activity, which may not be this one, and
            // showGlobal is used instead of show. Both buttons only dismiss it.
            CenterDialogBuilder.Builder builder1 = new CenterDialogBuilder.Builder(MyApp.getCurrentActivity());
            builder1.setStyle(R.style.BaseDialog);
            builder1.setLayout(R.layout.layout_center_vpn);
            builder1.setCanceledOnTouchOutside(false);
            builder1.setCreateViewListener(new CenterDialogBuilder.MyCreateViewListener() {
                @Override
                public void focus(DialogFragment context, Object... obj) {
                    Button cancelBtn = (Button) obj[1];
                    Button okBtn = (Button) obj[2];
                    TextView tv = (TextView) obj[0];
                    tv.setText(txt);
                    cancelBtn.setOnClickListener(v -> {
                        context.dismiss();
                    });
                    okBtn.setOnClickListener(v -> {
                        context.dismiss();

                    });
                }
            });
            builder1.setGravity(Gravity.CENTER);
            builder1.setWidthRatio(0.8f);
            builder1.showGlobal();
        }
    }

}
