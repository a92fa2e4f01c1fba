// Stand-in for Forge's event bus, calling registered classes' listeners.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final Set<Class<?>> listeners = new LinkedHashSet<>();

        public void register(Class<?> listener) {
            listeners.add(listener);
        }

        /**
         * Ignores priority and cancellation, calls listeners in registration order, and wraps
         * their exceptions in InvocationTargetException.
         */
        public void post(Object event) throws ReflectiveOperationException {
            for (Class<?> listener : listeners) {
                for (Method method : listener.getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(null, event);
                    }
                }
            }
        }
    }
}
