/*
 * Sends a Base64 image, read from the file path in a FaceEvent, together with the account's ID
 * card front image URL to ApiClient.faceCompare, and passes the result to the presenter.
 * initDialog registers for events and requests the ID card, and onIdCardLoaded keeps its front
 * image URL. The continue button needs that URL before it asks for camera and storage permissions
 * and opens CameraActivity. faceComparison decodes, rotates and encodes the image, then requests
 * the ID card again. With both values present, onIdCardLoaded starts submitFaceVerify on a new
 * thread, its result goes to presenter.checkFace, and onFaceVerified posts RefreshFaceEvent and
 * closes the screen.
 */
package com.telvario.tpp.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.FaceDiscernBean;
import com.telvario.tpp.bean.FaceEvent;
import com.telvario.tpp.bean.RefreshFaceEvent;
import com.telvario.tpp.bean.UserIdCardBean;
import com.telvario.tpp.contract.FaceDiscernPresenter;
import com.telvario.tpp.contract.FaceDiscernView;
import com.telvario.tpp.core.api.ApiClient;
import com.telvario.tpp.core.presenter.FaceDiscernPresenterImpl;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.util.ParamsUtils;
import com.telvario.tpp.util.SpUtil;
import com.telvario.tpp.util.permission.PermissionRequester;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceDiscernActivity extends BaseActivity<FaceDiscernPresenter> implements FaceDiscernView {

	String faceImageUrl;

	/**
	 * Empty until a FaceEvent is handled; onIdCardLoaded starts a comparison only once this is
	 * set.
	 */
	String faceImageBase64;

	Bitmap faceBitmap;

	/**
	 * Set only from a non-empty download URL; the continue button will not open the camera while
	 * it is empty.
	 */
	private String idCardFrontUrl;

	/**
	 * Runs on the main thread, so the file read and decode happen there; on a missing or
	 * unreadable file the exception is printed and bitmap stays null.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void faceComparison(FaceEvent faceEvent) {
		String idCardFilePath = faceEvent.filePath;

		Bitmap bitmap = null;

		try {
			BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(idCardFilePath));
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bitmap bitmap1 = null;
		if (bitmap != null) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();

			Matrix m = new Matrix();
			m.setRotate(90);

			// Rotating by 90 swaps the sides, e.g. a 640 x 480 decode gives a 480 x 640 bitmap.
			// createBitmap may return the source itself, so the source is recycled only when a
			// distinct bitmap came back.
			bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
			if (!bitmap1.equals(bitmap)) {
				bitmap.recycle();
			}
		}

		faceImageBase64 = ApiClient.getInstance().bitmapToBase64(bitmap1);

		// Fetching the ID card again routes through onIdCardLoaded, which now finds
		// faceImageBase64 set and starts the comparison.
		presenter.getIdCard(SpUtil.getString(context, "sp_user_id"));


	}


	@Override
	public void onFaceVerified() {
		EventBus.getDefault().post(new RefreshFaceEvent());

		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_face_discern;
	}

	@Override
	protected void createPresenter() {
		presenter = new FaceDiscernPresenterImpl(appContext, this);
	}

	@Override
	protected void onDestroy() {

		EventBus.getDefault().unregister(this);

		super.onDestroy();

	}

	@OnClick({R.id.continue_discern})
	public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.continue_discern://继续识别
                if (!TextUtils.isEmpty(idCardFrontUrl)) {
                    PermissionRequester permissionRequester = new PermissionRequester(this);
                    // Both permissions must be granted before CameraActivity opens, and the URL
                    // goes along as the "url" extra.
                    permissionRequester.setPermissions(Manifest.permission.CAMERA, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE);
                    permissionRequester.request(new PermissionRequester.OnPermissionListener() {
                        @Override
                        public void onGranted() {
                            //人脸识别
                            Intent intent = new Intent(context, CameraActivity.class);
                            intent.putExtra("url", idCardFrontUrl);
                            startActivity(intent);
                        }
                    });
                } else {
                    showToast("请先上传证件照片");
                }
                break;
        }
	}

	@Override
	public void initDialog() {
        //未注册时才注册
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// No FaceEvent can have been handled yet, so this first fetch only fills idCardFrontUrl.
		presenter.getIdCard(SpUtil.getString(context, "sp_user_id"));
	}

	public void startFaceCompare(String idCardUrl) {

		// submitFaceVerify runs on a new thread rather than the main one; it gets the URL as an
		// argument and reads faceImageBase64 when it runs.
		new Thread(
			new Runnable() {
				@Override
				public void run() {
					submitFaceVerify(faceImageBase64, idCardUrl);
				}
			}
		).start();
	}

	@Override
	public void onIdCardLoaded(UserIdCardBean userIdCardBean) {

		// An empty download URL leaves both the stored URL and any pending comparison untouched.
		if (!TextUtils.isEmpty(userIdCardBean.idCardFrontImageDownUrl)) {
			idCardFrontUrl = userIdCardBean.idCardFrontImageDownUrl;

			if (!TextUtils.isEmpty(faceImageBase64)) {
				startFaceCompare(userIdCardBean.idCardFrontImageDownUrl);
			}
		}

	}

	/**
	 * content_1 is the Base64 face image and content_2 the ID card URL, with type "1".
	 */
	private void submitFaceVerify(String faceBase64, String userIdcardUrl) {
		HashMap<String, String> params = new HashMap<>();
		params.put("type", "1");
		params.put("content_1", faceBase64);
		params.put("content_2", userIdcardUrl);
		String urlParams = ParamsUtils.buildParams(params);
		// onNext shows the score as a toast and hands the whole result, with the user id, to
		// presenter.checkFace, whose success comes back through onFaceVerified.
		ApiClient.getInstance().faceCompare(urlParams, new Observer<FaceDiscernBean>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(FaceDiscernBean faceDiscernBean) {
				showToast(String.valueOf(faceDiscernBean.score));
				presenter.checkFace(SpUtil.getString(context, "sp_user_id"), faceDiscernBean);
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
