/*
 * Builds the callable form of a Retrofit service interface method. It parses the request
 * annotations, checks the generic return type and hands both to HttpServiceMethod.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class ServiceMethod {
    public abstract Object invoke(Object proxy, Object[] args);

    public static ServiceMethod loadServiceMethod(Retrofit retrofit, Class serviceInterface, Method method) {
        // Annotations are parsed before the return type is checked, so annotation errors are
        // reported first.
        RequestFactory requestFactory = RequestFactory.parseAnnotations(retrofit, serviceInterface, method);
        Type returnType = method.getGenericReturnType();
        if (Utils.hasUnresolvableType(returnType)) {
            throw Utils.methodError(method, "Method return type must not include a type variable or wildcard: %s", returnType);
        }
        if (returnType == Void.TYPE) {
            throw Utils.methodError(method, "Service methods cannot return void.", new Object[0]);
        }
        return HttpServiceMethod.parseAnnotations(retrofit, method, requestFactory);
    }
}
