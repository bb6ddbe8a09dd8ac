package com.telvario.tpp.framework.base;

import com.telvario.tpp.framework.contract.BasePresenter;
import com.telvario.tpp.framework.contract.BaseView;
import com.telvario.tpp.http.ApiService;
import com.telvario.tpp.http.ExceptionHelper;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.http.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * What the screens' presenters share: the view, the server calls they started (dropped in onDestroy)
 * and the usual failure reply (the loading dialog closes and the error is shown).
 */
public abstract class RxPresenter<V> implements BasePresenter, PresenterLifecycle {

    protected final V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected RxPresenter(V view) {
        this.view = view;
    }

    protected static ApiService api() {
        // Every call asks the client manager for its ApiService; presenters hold no instance of
        // their own.
        return MyOkHttpClient.getManagerInstance().getApiService();
    }

    /** Runs the call on the io thread, reads its result on the main thread and hands it to onNext. */
    protected <R, T> void call(Flowable<R> call, FlowableTransformer<R, T> result, Consumer<? super T> onNext) {
        call(call, result, onNext, this::onError);
    }

    protected <R, T> void call(Flowable<R> call, FlowableTransformer<R, T> result, Consumer<? super T> onNext,
                               Consumer<? super Throwable> onError) {
        // The schedulers are applied before result, so the result transformer and onNext run on
        // the main thread. Every subscription is kept until onDestroy.
        disposables.add(call.compose(RxUtil.<R>rxSchedulerHelper()).compose(result).subscribe(onNext, onError));
    }

    /** For a BaseView; presenters of other views override it. */
    protected void onError(Throwable e) {
        ((BaseView) view).dismissDialog();
        ((BaseView) view).showToast(ExceptionHelper.handleException(e));
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // A disposed CompositeDisposable disposes anything added later at once, so a call started
        // after onDestroy never runs.
        disposables.dispose();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
