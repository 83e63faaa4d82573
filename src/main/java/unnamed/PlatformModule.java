/*
 * Native module internal.platform, registering a getVersion function; call ignores its arguments
 * and returns undefined.
 */
package unnamed;

import java.util.List;

public final class PlatformModule extends NativeModule {
    public PlatformModule() {
        super("internal.platform");
        methods.put("getVersion", new NativeFunction(this, "getVersion"));
    }

    @Override
    public final Value call(Scope scope, List list) {
        return Value.UNDEFINED;
    }
}
