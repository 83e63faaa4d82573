/*
 * Listener for data-transfer lifecycle callbacks: started, progress, completed and ended. Each
 * receives the source, a request argument and an isNetwork flag, and progress also gets a byte
 * count.
 */
package unnamed;

public interface TransferListener {
    void onTransferStarted(TransferSource source, com.google.android.exoplayer2.upstream.a dataSpec, boolean isNetwork);

    void onTransferCompleted(TransferSource source, com.google.android.exoplayer2.upstream.a dataSpec, boolean isNetwork);

    void onTransferProgress(TransferSource source, com.google.android.exoplayer2.upstream.a dataSpec, boolean isNetwork, int bytesTransferred);

    void onTransferEnded(TransferSource source, com.google.android.exoplayer2.upstream.a dataSpec, boolean isNetwork);
}
