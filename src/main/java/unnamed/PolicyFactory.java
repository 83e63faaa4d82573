/*
 * Builds one fixed cache policy whose only varying input is the current time read from the given
 * TimeSource.
 */
package unnamed;

import org.json.JSONObject;

public class PolicyFactory implements PolicyProvider {

    @Override
    public CachePolicy createPolicy(TimeSource timeSource, JSONObject jsonObject) {
        // The JSON argument is not read, so every caller receives the same settings.
        return createPolicy(timeSource);
    }

    public static CachePolicy createPolicy(TimeSource timeSource) {
        CachePolicy.Limits limits = new CachePolicy.Limits(8, 4);
        CachePolicy.Flags flags = new CachePolicy.Flags(true, false, false);

        // 60 * 60 * 1000 = 3,600,000 is added to the current time, so a getTime of 1,000 gives
        // 3,601,000.
        long expected = timeSource.getTime() + (60 * 60 * 1000);
        int maxSize = 0;

        int maxAge = (60 * 60);
        double priorityWeight = 10.0;
        double memoryToDiskRatio = 1.2;

        return new CachePolicy(
            expected,
            limits,
            flags,
            maxSize,
            maxAge,
            priorityWeight,
            memoryToDiskRatio,
            60
        );
    }
}
