package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for calling functions on script objects and iterating map keys.
 */
public abstract class JsObjectHelper {

    /**
     * Returns an iterator over the key set of the given map.
     *
     * @param map The map for which to get an iterator.
     * @return An iterator over the map's key set.
     */
    public static Iterator keyIterator(Map map) {
        return new KeyIterator(map.keySet().iterator());
    }

    /**
     * Calls a function of the given object. Besides the object's own functions only "hasOwnProperty" is supported.
     *
     * @param object The object on which the function is invoked.
     * @param functionName Name of the function.
     * @param callContext Execution context of the call.
     * @param arguments List of arguments.
     * @return Result of the object function called on the object.
     */
    public static JsValue callObjectFunction(JsObject object, JsValue functionName, JsContext callContext, List arguments) {
        // The object's own property wins over the built-in, so an own "hasOwnProperty" entry
        // shadows it.
        if (object.has(functionName.stringValue())) {
            JsValue result = object.get(functionName.stringValue());
            if (!(result instanceof JsFunction)) {
                throw new IllegalArgumentException(String.format("%s is not a function", functionName.stringValue()));
            }
            return ((JsFunction) result).call(callContext, arguments);
        }
        // Any name other than the object's own functions or "hasOwnProperty" is rejected.
        if (!("hasOwnProperty".equals(functionName.stringValue()))) {
            throw new IllegalArgumentException(String.format("Object has no function %s", functionName.stringValue()));
        }
        JsArgs.checkArgCount("hasOwnProperty", 1, arguments);
        // The single argument is evaluated in the call context first, then its string value is
        // looked up as a key.
        if (object.has(callContext.evaluate((JsValue) arguments.get(0)).stringValue())) {
            return JsValue.TRUE;
        }
        return JsValue.FALSE;
    }
}
