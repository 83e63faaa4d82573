/*
 * Wraps each named component from a registrar so that its factory runs inside a trace section
 * labeled with the component name. Unnamed components pass through unchanged. createWithTrace
 * closes the section in finally, so it ends even when the factory throws.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements RegistrarProcessor {
    public static Object createWithTrace(String name, ComponentDefinition component, ComponentContext context) {
        try {
            Tracing.beginSection(name);
            return component.getFactory().create(context);
        } finally {
            Tracing.endSection();
        }
    }

    @Override // unnamed.RegistrarProcessor
    public List getComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentDefinition component : (List<ComponentDefinition>) componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // The lambda needs an effectively final reference to the unwrapped component,
                // because component is reassigned next.
                ComponentDefinition original = component;
                component = component.withFactory(context -> createWithTrace(name, original, context));
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
