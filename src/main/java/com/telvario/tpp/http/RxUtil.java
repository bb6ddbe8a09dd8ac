/*
 * Supplies RxJava transformers for API streams. handleResult and handle_Result unwrap an
 * HttpResult into its payload or turn a bad header into an ApiException error. rxSchedulerHelper
 * moves the work to the IO scheduler and delivers results on the Android main thread. Both
 * unwrapping transformers check the result in the same order. On a returnCode of "5000" they also
 * show a non-cancelable dialog whose confirm button logs out, opens LoginActivity and posts a
 * RefreshInfoEvent. handleResult treats missing data as an error, while handle_Result passes it
 * through inside an Optional.
 */
package com.telvario.tpp.http;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telvario.tpp.R;
import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.bean.RefreshInfoEvent;
import com.telvario.tpp.mvp.view.activity.LoginActivity;
import com.telvario.tpp.mvp.view.dialog.CenterDialogBuilder;
import com.telvario.tpp.mvp.view.dialog.ChildViewDialog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：整个Rx工具类
 */

public class RxUtil {

    /**
     * 创建成功的数据
     *
     * @param data 数据
     * @return 如果执行成功，则形成数据流
     */
    private static <T> Flowable<T> createData(final T data) {
        // Emits the single value, then completes; an exception during emission goes to onError
        // instead of being thrown. handleResult only calls this with non-null data.
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) {
                try {
                    emitter.onNext(data);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * 创建成功的数据
     *
     * @param data 数据
     * @return 如果执行成功，则形成数据流
     */
    private static <T> Flowable<Optional<T>> createHttpData(final Optional<T> data) {
        // Same single-item stream for handle_Result; the Optional it receives comes from
        // transform() and is never null, though its content may be.
        return Flowable.create(new FlowableOnSubscribe<Optional<T>>() {
            @Override
            public void subscribe(FlowableEmitter<Optional<T>> emitter) {
                try {
                    emitter.onNext(data);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }


    /**
     * 统一返回结果处理
     *
     * @param <T> 指定的泛型类型
     * @return 返回请求内容 <T>
     */
    public static <T> FlowableTransformer<HttpResult<T>, T> handleResult() {   //compose判断结果
        // Use as upstream.compose(RxUtil.handleResult()). flatMap turns each HttpResult into
        // either a one-item Flowable of its data or an error Flowable carrying an ApiException.
        return new FlowableTransformer<HttpResult<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<HttpResult<T>> upstream) {
                return upstream.flatMap(new Function<HttpResult<T>, Flowable<T>>() {
                    @Override                 //事件处理
                    public Flowable<T> apply(HttpResult<T> tHttpResult) {
                        // Code "-1" is used in this class for failures detected on the client
                        // side.
                        if (tHttpResult == null) { //无相应数据
                            return Flowable.error(new ApiException("-1", "无数据"));
                        } else if (tHttpResult.getHeader() == null) {
                            return Flowable.error(new ApiException("-1", "返回头消息为空"));
                        } else if (tHttpResult.isTokenInvalid()) {

                            // The dialog appears only for a logged-in user, but the error below is
                            // emitted either way, so subscribers always receive the failure.
                            if (MyApp.getInstance().isLogin()) {
                                CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(MyApp.getContext());
                                builder.setStyle(R.style.BaseDialog);
                                builder.setLayout(R.layout.dialog_token_invalid);
                                builder.setCancelable(false);
                                builder.setOnBuildChildViewListener(new ChildViewDialog.OnBuildChildViewListener() {
                                    @Override
                                    public void onBuildChildView(ChildViewDialog dialog, View childView, int viewId) {
                                        TextView title = childView.findViewById(R.id.title);
                                        // The title shows the server's msg from this same
                                        // response.
                                        title.setText(tHttpResult.getHeader().msg);
                                        childView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                // On confirm the steps run in order: close the
                                                // dialog, call MyApp's logout, start LoginActivity,
                                                // then post a RefreshInfoEvent tagged "okhttp".
                                                MyApp.getInstance().logout();
                                                MyApp.getContext().startActivity(new Intent(MyApp.getContext(), LoginActivity.class));
                                                EventBus.getDefault().post(new RefreshInfoEvent("okhttp"));
                                            }
                                        });
                                    }
                                });
                                builder.setGravity(Gravity.CENTER);
                                builder.setWidthRatio(0.8f);
                                builder.show();
                            }


                            // The token case is tested before the generic failure branch because
                            // "5000" is not "0". In the other order it would be reported as an
                            // ordinary failure and no dialog would appear.
                            return Flowable.error(new ApiException(tHttpResult.getHeader().returnCode, ""));
                        } else if (!tHttpResult.isSuccess() ){                                //请求失败
                            // Any returnCode other than "0" or "5000", including a null one, ends
                            // here with the server's code and msg. For example, returnCode "3"
                            // with msg "x" becomes ApiException("3", "x").
                            return Flowable.error(new ApiException(tHttpResult.getHeader().returnCode, tHttpResult.getHeader().msg));
                        } else if (tHttpResult.getData() == null) {                      //数据为空
                            // A successful header with null data is still an error here:
                            // returnCode "0" with data null gives ApiException("-1", ...).
                            // handle_Result accepts that case.
                            return Flowable.error(new ApiException("-1", "无数据"));
                        }
                        return createData(tHttpResult.getData());                       //成功获取数据
                    }
                });
            }
        };
    }

    /**
     * 统一返回结果处理
     *
     * @param <T> 指定的泛型类型
     * @return 返回请求内容 <T>
     */
    public static <T> FlowableTransformer<HttpResult<T>, Optional<T>> handle_Result() {
        // Same checks as handleResult, except that null data is not an error. For example,
        // returnCode "0" with data null emits one Optional holding null.
        return new FlowableTransformer<HttpResult<T>, Optional<T>>() {
            @Override
            public Flowable<Optional<T>> apply(Flowable<HttpResult<T>> upstream) {
                return upstream.flatMap(new Function<HttpResult<T>, Flowable<Optional<T>>>() {
                    @Override
                    public Flowable<Optional<T>> apply(HttpResult<T> tHttpResult) {
                        if (tHttpResult == null) {
                            return Flowable.error(new ApiException("-1", "无数据"));
                        } else if (tHttpResult.getHeader() == null) {
                            return Flowable.error(new ApiException("-1", "返回头消息为空"));
                        } else if (tHttpResult.isTokenInvalid()) {

                            if (MyApp.getInstance().isLogin()) {
                                CenterDialogBuilder.Builder builder = new CenterDialogBuilder.Builder(MyApp.getContext());
                                builder.setStyle(R.style.BaseDialog);
                                builder.setLayout(R.layout.dialog_token_invalid);
                                builder.setCancelable(false);
                                builder.setOnBuildChildViewListener(new ChildViewDialog.OnBuildChildViewListener() {
                                    @Override
                                    public void onBuildChildView(ChildViewDialog dialog, View childView, int viewId) {
                                        TextView title = childView.findViewById(R.id.title);
                                        title.setText(tHttpResult.getHeader().msg);
                                        childView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                MyApp.getInstance().logout();
                                                MyApp.getContext().startActivity(new Intent(MyApp.getContext(), LoginActivity.class));
                                                EventBus.getDefault().post(new RefreshInfoEvent("okhttp"));
                                            }
                                        });
                                    }
                                });
                                builder.setGravity(Gravity.CENTER);
                                builder.setWidthRatio(0.8f);
                                builder.show();
                            }

                            // The dialog and the error follow the same rules as in handleResult.
                            return Flowable.error(new ApiException(tHttpResult.getHeader().returnCode, ""));

                        } else if (!tHttpResult.isSuccess()) {
                            return Flowable.error(new ApiException(tHttpResult.getHeader().returnCode, tHttpResult.getHeader().msg));
                        }
                        // transform() wraps data whether or not it is null, so a "0" reply never
                        // fails for lack of payload.
                        return createHttpData(tHttpResult.transform());
                    }
                });
            }
        };
    }

    /**
     * 统一线程处理
     *
     * @param <T> 指定的泛型类型
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                // subscribeOn runs the subscription, and with it the HTTP call, on the IO
                // scheduler. observeOn delivers items and errors on the main thread, so
                // subscribers may touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
