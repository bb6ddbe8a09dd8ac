/*
 * Lets the user edit one profile field per screen, chosen by the editType carried in a sticky
 * EditUserInfoEvent. initDialog disables the completion button and registers with EventBus, which
 * hands the stored event to setUserInfo. It then builds the date picker and starts a debounced
 * text watcher. setUserInfo sets the title and shows one of three inputs: the date label, the
 * shared text box, or a single-choice list. onViewClicked checks the input for that type and calls
 * one presenter method, and each success callback posts EditRefreshEvent and closes the screen.
 */
package com.telvario.tpp.mvp.view.activity;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvario.tpp.R;
import com.telvario.tpp.contract.EditUserInfoPresenter;
import com.telvario.tpp.contract.EditUserInfoView;
import com.telvario.tpp.core.presenter.EditUserInfoPresenterImpl;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.mvp.event.EditRefreshEvent;
import com.telvario.tpp.mvp.event.EditUserInfoEvent;
import com.telvario.tpp.mvp.view.adapter.AdapterUserInfo;
import com.telvario.tpp.util.CommonUtil;
import com.telvario.tpp.util.SpUtil;
import com.telvario.tpp.widget.ClearEditText;
import com.telvario.tpp.widget.OnTimeSelectListener;
import com.telvario.tpp.widget.PickerBuilder;
import com.telvario.tpp.widget.PickerDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditUserInfoActivity extends BaseActivity<EditUserInfoPresenter> implements EditUserInfoView {

	/**
	 * Shared text input for types 2, 5, 6, 7, 8 and 10, not only email; the text watcher in
	 * initDialog and every free-text branch of onViewClicked read it.
	 */
	ClearEditText email;
	/**
	 * Shows the date for type 1, and its text is what gets sent; tapping it opens the picker.
	 */
	TextView effectiveData;
	/**
	 * List used for types 3, 4 and 9, each given a fresh adapter and click listener in
	 * setUserInfo.
	 */
	RecyclerView recycler;
	AppCompatButton completion;

	/**
	 * Stays 0 until the sticky event arrives; values 1 to 10 select both the layout in setUserInfo
	 * and the request in onViewClicked, and any other value makes a completion tap do nothing.
	 */
	private int editType = 0;
	/**
	 * Built once in initDialog and shown only from the effective_data tap.
	 */
	private PickerDialog pickerDialog;

	/**
	 * 学历列表
	 */
	private ArrayList<String> educationList;

	/**
	 * 学位列表
	 */
	private ArrayList<String> degreeList;

	/**
	 * 门类列表
	 */
	private ArrayList<String> majorList;

	/**
	 * 资格证书ID
	 */
	private String qualificationId;

	/**
	 * Starts at originalIndex, so pressing completion without tapping a row sends nothing.
	 */
	int selectedIndex = 0;//修改资料选中的item
	/**
	 * Index of the value the profile already had, set together with selectedIndex in setUserInfo;
	 * it is -1 when that value is not in the list, so any tapped row then counts as a change.
	 */
	private int originalIndex = 0; //原来的index

	/**
	 * Only type 1 calls this. On KitKat and later it writes SYSTEM_UI_FLAG_HIDE_NAVIGATION with
	 * SYSTEM_UI_FLAG_IMMERSIVE into the window attributes, so the navigation bar is hidden and
	 * comes back only on an edge swipe rather than on the first touch.
	 */
	protected void setImmersiveMode() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(View.GONE);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			Window window = getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
			window.setAttributes(attributes);
		}
	}

	@Override
	protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
	}

	@Override
	protected void createPresenter() {
		presenter = new EditUserInfoPresenterImpl(appContext, this);
	}

	@Override
	public void onSaveSuccess() {
		// The three success callbacks behave alike: post EditRefreshEvent for any subscriber, then
		// close this screen; which one fires depends on the presenter method chosen in
		// onViewClicked.
		EventBus.getDefault().post(new EditRefreshEvent());
        finish();
	}

	@Override
    public void onUpdateSuccess() {
        EventBus.getDefault().post(new EditRefreshEvent());
        finish();
    }

    @Override
    public void onCommitSuccess() {
        EventBus.getDefault().post(new EditRefreshEvent());
        finish();
    }

    @Override
	protected void onDestroy() {
		// Unregisters before super so no later event reaches a destroyed activity; registration in
		// initDialog is guarded, so this is the only unregister.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@OnClick({R.id.email, R.id.effective_data, R.id.completion})
	public void onViewClicked(View view) {
        // The email id is bound to this handler too but has no case here, so its taps fall through
        // without effect.
        switch (view.getId()) {
            case R.id.effective_data://身份证有效期
                pickerDialog.show();
                break;
            case R.id.completion://点击完成
                // Types 1, 2, 3, 4, 7, 8 and 9 use updateUserInfo, which takes the user id and ten
                // strings; each branch fills one string slot and leaves the rest empty, e.g. the
                // date is the sixth string, the email the third and the education the fifth.
                if (editType == 1) {//身份证有效期
                    loadingDialog.show();
                    presenter.updateUserInfo(SpUtil.getString
                                    (context, "sp_user_id"), "", "", "", "",
                            "", effectiveData.getText().toString(),
                            "", "", "", "");
                } else if (editType == 2) {//电子邮箱
                    //验证邮箱的合法性
                    if (Pattern.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", email.getText().toString())) {
                        showDialog("", false);
                        presenter.updateUserInfo(SpUtil.getString
                                        (context, "sp_user_id"), "", "", email.getText().toString(),
                                "", "", "",
                                "", "", "", "");
                    } else {
                        // An invalid email keeps the screen open with the text intact for
                        // correction.
                        showToast("邮箱格式不正确，请重新输入");
                    }
                } else if (editType == 3) {//学历
                    //判断用户是否选择了新的学历
                    if (selectedIndex == originalIndex) {
                        // When nothing new was picked, the screen closes without a request, so no
                        // success callback runs and no EditRefreshEvent is posted.
                        finish();
                    } else {
                        loadingDialog.show();
                        // Sends the label, not the index, e.g. selectedIndex 1 sends 本科.
                        presenter.updateUserInfo(SpUtil.getString
                                        (context, "sp_user_id"), "", "", "", "",
                                educationList.get(selectedIndex), "",
                                "", "", "", "");
                    }
                } else if (editType == 4) {//点击修改学位
                    //判断用户是否选择了新的学位
                    if (selectedIndex == originalIndex) {
                        finish();
                    } else {
                        loadingDialog.show();
                        presenter.updateUserInfo(SpUtil.getString
                                        (context, "sp_user_id"), "", "", "", degreeList.get(selectedIndex),
                                "", "", "",
                                "", "", "");
                    }
                } else if (editType == 5) {//点击修改身份证号码
                    //需要对身份证的合法性进行验证
                    if (CommonUtil.isIdNumber(email.getText().toString())) {
                        // Only text accepted by CommonUtil.isIdNumber reaches the request;
                        // anything else gets a toast and no call.
                        showDialog("", false);
                        // updateRealNameInfo takes the user id and two strings: the ID number goes
                        // in the second, while type 6 below puts the name in the first.
                        presenter.updateRealNameInfo(SpUtil.getString
                                        (context, "sp_user_id"), "", email.getText().toString());
                    } else {
                        showToast("身份证格式不正确，请重新输入");
                    }
                } else if (editType == 6) {//点击修改姓名
                    showDialog("", false);
                    presenter.updateRealNameInfo(SpUtil.getString
                            (context, "sp_user_id"), email.getText().toString(), "");
                } else if (editType == 7) {
                    showDialog("", false);
                    // Type 7 puts the text in the seventh string slot and type 8 below in the
                    // eighth; neither is checked here beyond the watcher's non-blank rule.
                    presenter.updateUserInfo(SpUtil.getString
                                    (context, "sp_user_id"), "", "", "",
                            "", "", "",
                            email.getText().toString(), "", "", "");
                } else if (editType == 8) {
                    showDialog("", false);
                    presenter.updateUserInfo(SpUtil.getString
                                    (context, "sp_user_id"), "", "", "",
                            "", "", "", "",
                            email.getText().toString(), "", "");
                } else if (editType == 9) {
                    //判断用户是否选择了新的门类
                    if (selectedIndex == originalIndex) {
                        finish();
                    } else {
                        loadingDialog.show();
                        // The category goes in the ninth string slot.
                        presenter.updateUserInfo(SpUtil.getString
                                        (context, "sp_user_id"), "", "", "", "",
                                "", "",
                                "", "", majorList.get(selectedIndex), "");
                    }
                } else if (editType == 10) {//修改资格证书
                    showDialog("", false);
                    // The text is paired with the qualificationId copied from the event in
                    // setUserInfo.
                    presenter.updateQualification(SpUtil.getString
                            (context, "sp_user_id"), email.getText().toString(), qualificationId);
                }
                break;
        }
	}

	/**
	 * Sticky, so an event posted before this screen registered is still handed over when
	 * initDialog registers; MAIN mode keeps the view updates on the UI thread. Both fields are
	 * copied first so onViewClicked acts on the same type the layout was built for.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void setUserInfo(EditUserInfoEvent userInfoEvent) {
        editType = userInfoEvent.editType;
        qualificationId = userInfoEvent.qualificationId;
        if (editType == 1) {//设置身份证有效期
            setImmersiveMode();
            titleBar.setTitle("设置身份证有效期");
            // The current date is shown as received; a pick replaces it with the picker's
            // yyyy-MM-dd text.
            effectiveData.setText(userInfoEvent.content);
            effectiveData.setVisibility(View.VISIBLE);
        } else if (editType == 2) {//设置电子邮箱
            titleBar.setTitle("设置电子邮箱");
            // The box is prefilled with the current value, and the watcher sees that text as
            // non-blank, so completion turns on after its 500 ms wait even with no edit.
            email.setText(userInfoEvent.content);
            email.setVisibility(View.VISIBLE);
        } else if (editType == 3) {//设置学历
            titleBar.setTitle("设置学历");
            recycler.setVisibility(View.VISIBLE);
            // The list is rebuilt on every event so indexOf compares against these exact labels; a
            // stored value spelled differently gives -1.
            educationList = new ArrayList<>();
            educationList.add("专科");
            educationList.add("本科");
            educationList.add("硕士");
            educationList.add("博士");
            educationList.add("博士后");
            recycler.setLayoutManager(new LinearLayoutManager(context));
            AdapterUserInfo adapterUserInfo = new AdapterUserInfo(educationList);
            originalIndex = selectedIndex = educationList.indexOf(userInfoEvent.content);
            adapterUserInfo.setSelectedPosition(originalIndex);
            recycler.setAdapter(adapterUserInfo);
            adapterUserInfo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the originally selected row still enables completion, but since the
                    // indexes then match, the completion tap just closes the screen.
                    selectedIndex = position;
                    completion.setEnabled(true);
					adapterUserInfo.setSelectedPosition(position);
					// The adapter holds the highlight position; notifyDataSetChanged redraws every
					// row so the old highlight clears.
					adapterUserInfo.notifyDataSetChanged();
                }
            });
        } else if (editType == 4) {//设置学位
            titleBar.setTitle("设置学位");
            recycler.setVisibility(View.VISIBLE);
            degreeList = new ArrayList<>();
            degreeList.add("未取得学士学位");
            degreeList.add("学士");
            degreeList.add("硕士");
            degreeList.add("博士");
            recycler.setLayoutManager(new LinearLayoutManager(context));
            AdapterUserInfo adapterUserInfo = new AdapterUserInfo(degreeList);
            originalIndex = selectedIndex = degreeList.indexOf(userInfoEvent.content);
            adapterUserInfo.setSelectedPosition(originalIndex);
            recycler.setAdapter(adapterUserInfo);
            adapterUserInfo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedIndex = position;
                    completion.setEnabled(true);
					adapterUserInfo.setSelectedPosition(position);
					adapterUserInfo.notifyDataSetChanged();
                }
            });
        } else if (editType == 5) {
            titleBar.setTitle("设置身份证号码");
            email.setText(userInfoEvent.content);
            email.setVisibility(View.VISIBLE);
        } else if (editType == 6) {
            titleBar.setTitle("设置姓名");
            email.setText(userInfoEvent.content);
            email.setVisibility(View.VISIBLE);
        } else if (editType == 7) {
            titleBar.setTitle("设置单位名称");
            email.setText(userInfoEvent.content);
            email.setVisibility(View.VISIBLE);
        } else if (editType == 8) {
            titleBar.setTitle("设置专业");
            email.setText(userInfoEvent.content);
            email.setVisibility(View.VISIBLE);
        } else if (editType == 9) {
            titleBar.setTitle("设置门类");
            recycler.setVisibility(View.VISIBLE);
            // The category list depends on the education in the event: 专科 gives 19 entries, 本科
            // gives 12, and any other value gives 13, the 本科 set plus 军事学 before 管理学. So one index
            // names different categories, e.g. index 10 is 电子信息 for 专科 but 管理学 for 本科.
            if (userInfoEvent.education.equals("专科")) {
                majorList = new ArrayList<>();
                majorList.add("农林牧渔");
                majorList.add("资源环境与安全");
                majorList.add("能源动力与材料");
                majorList.add("土木建筑");
                majorList.add("水利");
                majorList.add("装备制造");
                majorList.add("生物与化工");
                majorList.add("轻工纺织");
                majorList.add("食品药品与粮食");
                majorList.add("交通运输");
                majorList.add("电子信息");
                majorList.add("医药卫生");
                majorList.add("财经商贸");
                majorList.add("旅游");
                majorList.add("文化艺术");
                majorList.add("新闻传播");
                majorList.add("教育与体育");
                majorList.add("公安与司法");
                majorList.add("公共管理与服务");
            } else if (userInfoEvent.education.equals("本科")) {
                majorList = new ArrayList<>();
                majorList.add("哲学");
                majorList.add("经济学");
                majorList.add("法学");
                majorList.add("教育学");
                majorList.add("文学");
                majorList.add("历史学");
                majorList.add("理学");
                majorList.add("工学");
                majorList.add("农学");
                majorList.add("医学");
                majorList.add("管理学");
                majorList.add("艺术学");
            } else {
                majorList = new ArrayList<>();
                majorList.add("哲学");
                majorList.add("经济学");
                majorList.add("法学");
                majorList.add("教育学");
                majorList.add("文学");
                majorList.add("历史学");
                majorList.add("理学");
                majorList.add("工学");
                majorList.add("农学");
                majorList.add("医学");
                majorList.add("军事学");
                majorList.add("管理学");
                majorList.add("艺术学");
            }
            recycler.setLayoutManager(new LinearLayoutManager(context));
            AdapterUserInfo adapterUserInfo = new AdapterUserInfo(majorList);
            // If the stored category is not in the list built for this education, both indexes
            // become -1.
            originalIndex = selectedIndex = majorList.indexOf(userInfoEvent.content);
            adapterUserInfo.setSelectedPosition(originalIndex);
            recycler.setAdapter(adapterUserInfo);
            adapterUserInfo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedIndex = position;
                    completion.setEnabled(true);
					adapterUserInfo.setSelectedPosition(position);
					adapterUserInfo.notifyDataSetChanged();
                }
            });
        } else if (editType == 10) {//修改资格证书
            titleBar.setTitle("设置资格证书");
            email.setText(userInfoEvent.content);
            email.setVisibility(View.VISIBLE);
        }
	}

	@Override
    public void initDialog() {
        // Starts disabled; the text watcher below turns it on, and for types 1, 3, 4 and 9 picking
        // a date or a row does.
        completion.setEnabled(false);
        //未注册时才注册
		if (!EventBus.getDefault().isRegistered(this)) {
			// Registering delivers the sticky EditUserInfoEvent, so setUserInfo runs here, before
			// the picker and the watcher below are set up.
			EventBus.getDefault().register(this);
		}
		// The callback writes the chosen day as yyyy-MM-dd into effectiveData, which the type 1
		// branch of onViewClicked sends unchanged; time fields are hidden by setType below.
		PickerBuilder pickerBuilder = new PickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
                effectiveData.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                completion.setEnabled(true);
            }
		});
		pickerBuilder.setLineSpacingMultiplier(2.3f);
		pickerBuilder.setOutSideCancelable(true);//弹窗外部是否可点击
		pickerBuilder.setDividerColor(0);
		pickerBuilder.setCancelColor(getResources().getColor(R.color.picker_cancel_color));
		pickerBuilder.setType(new boolean[]{true, true, true,
				false, false, false});// 年月日时分秒的显示与否
        pickerBuilder.isDialog(true);
		pickerDialog = pickerBuilder.build();
		// When the picker is a dialog, its container is stretched to full width with no side
		// margins and pinned to the bottom, and the window gets a slide animation and a light 0.1
		// dim; the null checks skip this styling if no dialog or window exists.
		Dialog mDialog = pickerDialog.getDialog();
		if (mDialog != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM);
			params.leftMargin = 0;
			params.rightMargin = 0;
			pickerDialog.getDialogContainerLayout().setLayoutParams(params);
			Window dialogWindow = mDialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(R.style.PickerSlideAnim);//修改动画样式
				dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
				dialogWindow.setDimAmount(.1f);//设置背景变暗程度
			}
		}

        // textChanges emits the current text on subscribe as well as on every edit, so prefilled
        // values count.
        Observable<CharSequence> emailObservable = RxTextView.textChanges(email);

        // debounce emits only after 500 ms without a new change, timed on the computation
        // scheduler, and observeOn brings the value back to the main thread before the button is
        // touched; typing abc quickly gives one check of abc.
        emailObservable.debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Observer<CharSequence>() {
				@Override
				public void onSubscribe(Disposable d) {
				}

				@Override
				public void onNext(CharSequence charSequence) {
					// trim means text made only of spaces leaves completion disabled.
					if (charSequence.toString().trim().length() > 0) {
                        completion.setEnabled(true);
                    } else {
                        completion.setEnabled(false);
                    }
				}

				@Override
				public void onError(Throwable e) {
				}

				@Override
				public void onComplete() {
				}
			});
	}

}
