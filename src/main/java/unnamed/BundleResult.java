package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BundleResult extends BundleRequest {
    public BundleResult(int requestCode, int resultCode, @Nullable Bundle arguments) {
        super(requestCode, resultCode, arguments);
    }

    @Override
    public final void handleBundle(@NonNull Bundle bundle) {
        // A missing "data" entry completes with Bundle.EMPTY, so completion never receives a null
        // bundle.
        Bundle b = bundle.getBundle("data");
        complete(b == null ? Bundle.EMPTY : b);
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }
}
