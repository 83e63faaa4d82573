/*
 * Callbacks for when an image load ends; both the success and the failure callback receive a
 * CacheKey.
 */
package unnamed;

public interface ImageLoadListener {
    void onResourceReady(com.bumptech.glide.load.engine.g result, CacheKey cacheKey, com.bumptech.glide.load.engine.h from);
    void onLoadFailed(com.bumptech.glide.load.engine.g result, CacheKey cacheKey);
}
