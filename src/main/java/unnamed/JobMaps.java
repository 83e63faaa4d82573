/*
 * Holds jobs in two HashMaps keyed by CacheKey, chosen by a boolean: true picks cacheableJobs and
 * false picks nonCacheableJobs. addJob and removeJob choose the map from job.p(), while getJob
 * chooses it from its argument.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class JobMaps {

   public final Map<CacheKey, com.bumptech.glide.load.engine.g> nonCacheableJobs = new HashMap<>();
   public final Map<CacheKey, com.bumptech.glide.load.engine.g> cacheableJobs = new HashMap<>();

   public com.bumptech.glide.load.engine.g getJob(CacheKey key, boolean onlyRetrieveFromCache) {
    return getJobMap(onlyRetrieveFromCache).get(key);
  }

   public void addJob(CacheKey key, com.bumptech.glide.load.engine.g job) {
    getJobMap(job.p()).put(key, job);
  }

   public void removeJob(CacheKey key, com.bumptech.glide.load.engine.g job) {
    Map<CacheKey, com.bumptech.glide.load.engine.g> jobMap = getJobMap(job.p());
    // The entry is removed only when the stored job equals this one, so a different job under the
    // same key stays.
    if (job.equals(jobMap.get(key))) {
      jobMap.remove(key);
    }
  }

  public final Map<CacheKey, com.bumptech.glide.load.engine.g> getJobMap(boolean onlyRetrieveFromCache) {
    return onlyRetrieveFromCache ? cacheableJobs : nonCacheableJobs;
  }
}
