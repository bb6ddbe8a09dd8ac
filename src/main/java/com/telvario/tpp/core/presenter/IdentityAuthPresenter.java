package com.telvario.tpp.core.presenter;

import android.content.Context;

import com.telvario.tpp.bean.EmptyBean;
import com.telvario.tpp.contract.IdentityAuthPresenterContract;
import com.telvario.tpp.contract.IdentityAuthView;
import com.telvario.tpp.framework.base.PresenterLifecycle;
import com.telvario.tpp.http.ApiService;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.Optional;
import com.telvario.tpp.http.RxUtil;

import org.reactivestreams.Publisher;

import java.io.File;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads ID-card photos (the user's own, or a legal representative's filed with an organisation)
 * and saves the card's validity date.
 */
public class IdentityAuthPresenter implements IdentityAuthPresenterContract, PresenterLifecycle {

    private static final MediaType FORM_DATA = MediaType.parse("multipart/form-data");

    private IdentityAuthView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable e) {
            if (view != null) {
                view.dismissDialog();
                view.showToast(ExceptionHelper.handleException(e));
            }
        }
    };

    public IdentityAuthPresenter(Context context, IdentityAuthView view) {
        this.view = view;
    }

    private static ApiService api() {
        return MyOkHttpClient.getManagerInstance().getApiService();
    }

    private static Flowable<Optional<Optional>> uploadFile(String fileType, String fileRelationId, String path) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(FORM_DATA, file));
        return api().uploadFileServlet(RequestBody.create(FORM_DATA, fileType),
                RequestBody.create(FORM_DATA, fileRelationId), part).compose(RxUtil.<Optional>handle_Result());
    }

    @Override
    public void uploadIdCard(String fileType, String userId, String path) {
        disposables.add(uploadFile(fileType, userId, path)
                .compose(RxUtil.<Optional<Optional>>rxSchedulerHelper())
                .subscribe(new Consumer<Optional<Optional>>() {
                    @Override
                    public void accept(Optional<Optional> result) {
                        view.submitIdCardUpload();
                    }
                }, onError));
    }

    @Override
    public void uploadLegalIdCard(final String orgId, final String requestSerial, final String userId,
                                  final String fileType, String path) {
        disposables.add(uploadFile(fileType, requestSerial, path)
                .concatMap(new Function<Optional<Optional>, Publisher<Optional<Optional>>>() {
                    @Override
                    public Publisher<Optional<Optional>> apply(Optional<Optional> uploaded) {
                        return api().uploadOrgFile(orgId, requestSerial, userId, fileType)
                                .compose(RxUtil.<Optional>handle_Result());
                    }
                })
                .compose(RxUtil.<Optional<Optional>>rxSchedulerHelper())
                .subscribe(new Consumer<Optional<Optional>>() {
                    @Override
                    public void accept(Optional<Optional> result) {
                        view.onUploadSuccess();
                    }
                }, onError));
    }

    @Override
    public void modifyIDData(String userId, String telephoneNum, String idNumber, String email,
                             String academicDegree, String education, String termOfValidity, String orgName,
                             String speciality, String category, String sex) {
        disposables.add(api().perfectingPersonalInfo(userId, telephoneNum, idNumber, email, academicDegree,
                education, termOfValidity, orgName, speciality, category, sex)
                .compose(RxUtil.<EmptyBean>handle_Result())
                .compose(RxUtil.<Optional<EmptyBean>>rxSchedulerHelper())
                .subscribe(new Consumer<Optional<EmptyBean>>() {
                    @Override
                    public void accept(Optional<EmptyBean> result) {
                        view.onPersonalComplete();
                    }
                }, onError));
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
