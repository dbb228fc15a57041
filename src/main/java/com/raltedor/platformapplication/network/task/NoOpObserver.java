/*
 * Runs work or subscribes to a source through BaseObserver while discarding both results and
 * errors.
 */
package com.raltedor.platformapplication.network.task;

public class NoOpObserver<T> extends BaseObserver<T> {
    public NoOpObserver(BaseObserver.Work<T> callable) {
        super(callable);
    }

    public NoOpObserver(BaseObserver.ObservableProvider<T> observableSupplier) {
        super(observableSupplier);
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onResult(T result) {
    }
}
