/*
 * Runs background work for the UI through RxJava. A subclass is built either with a Work, started
 * by execute(), or with an ObservableProvider, started by subscribeSource(). Both subscribe on the
 * io scheduler and deliver on the main thread. Each item goes to onResult and any error to
 * onFailure. Each start method needs the matching constructor, since the other field stays null.
 */
package com.raltedor.platformapplication.network.task;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseObserver<T> implements Observer<T> {

    private Work<T> callable;

    private ObservableProvider<T> observableSupplier;

    public BaseObserver(Work<T> callable) {
        this.callable = callable;
    }

    public void execute() {
        // defer runs call() at subscription time on the io thread. A thrown exception, or a null
        // result that just rejects, therefore reaches onFailure.
        Observable.defer(() -> Observable.just(callable.call()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    public void subscribeSource() {
        this.observableSupplier.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public BaseObserver(ObservableProvider<T> observableSupplier) {
        this.observableSupplier = observableSupplier;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public abstract void onFailure(Throwable throwable);

    public abstract void onResult(T result);

    public interface ObservableProvider<T> {
        Observable<T> get();
    }

    @FunctionalInterface
    public interface Work<T> {
        T call() throws Exception;
    }

}
