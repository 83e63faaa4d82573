/*
 * Stores a request and its callback on the instance so a scheduler can start the work later
 * through run(), which forwards only the stored request; subclasses reach the callback through
 * getUseCaseCallback.
 */
package unnamed;

/**
 * A request the executors run off the main thread: they set the request values and the callback,
 * then call run(), and executeUseCase reports the outcome to the callback.
 */
public abstract class UseCase {

    private RequestValues requestValues;
    private UseCaseCallback useCaseCallback;

    public RequestValues getRequestValues() {
        return requestValues;
    }

    public void setRequestValues(RequestValues requestValues) {
        this.requestValues = requestValues;
    }

    public UseCaseCallback getUseCaseCallback() {
        return useCaseCallback;
    }

    public void setUseCaseCallback(UseCaseCallback useCaseCallback) {
        this.useCaseCallback = useCaseCallback;
    }

    /**
     * Reads requestValues at call time, so setRequestValues must come first; if it was never
     * called, executeUseCase receives null.
     */
    public void run() {
        executeUseCase(requestValues);
    }

    protected abstract void executeUseCase(RequestValues requestValues);

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    /**
     * The stored callback field is a raw type, so nothing checks its type argument against what a
     * subclass passes to onSuccess.
     */
    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError(Throwable e);
    }

    public interface Callback<R> extends UseCaseCallback<R> {
    }

    public interface RequestCallback extends UseCaseCallback<Object> {
    }
}
