/*
 * Observer wrapper that runs an onSubscribe callback before passing the subscription downstream,
 * and runs an onDispose action when disposed. It hands itself downstream as the Disposable, so any
 * downstream disposal goes through dispose here. upstream doubles as the terminal flag: dispose,
 * onComplete and onError each set it to DISPOSED, and later terminal signals are then dropped or
 * sent to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class DoOnLifecycleObserver implements Element, Disposable {
    public final Action onDispose;
    public final Element downstream;
    public final Consumer onSubscribe;
    public Disposable upstream;

    public DoOnLifecycleObserver(Element downstream, Consumer onSubscribe, Action onDispose) {
        this.downstream = downstream;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // If the callback throws, the new upstream is disposed and the wrapper marks itself
        // terminated. The error then reaches downstream through EmptyDisposable.error, so
        // downstream never sees the real subscription.
        try {
            this.onSubscribe.accept(disposable);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            disposable.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(error, this.downstream);
            return;
        }
        // validate refuses a second subscription while one is already held.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        Disposable current = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (current != disposableHelper) {
            // DISPOSED is stored before the action runs, so a repeated call finds it and does
            // nothing. An error from the action goes to RxJavaPlugins, and upstream is still
            // disposed afterwards.
            this.upstream = disposableHelper;
            try {
                this.onDispose.run();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(error);
            }
            current.dispose();
        }
    }

    @Override
    public void onComplete() {
        Disposable current = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (current != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable error) {
        Disposable current = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (current != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onError(error);
            return;
        }
        RxJavaPlugins.onError(error);
    }
}
