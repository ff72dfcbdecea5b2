// A plain stand-in for Forge's net.minecraftforge.common.MinecraftForge and its event bus, not the real ones.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {

    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {

        private final List<Object> listeners = new ArrayList<>();

        /** Subscribes the object's @SubscribeEvent methods. */
        public void register(Object listener) {
            listeners.add(listener);
        }

        /** Calls every subscribed method whose parameter type accepts the event. */
        public void post(Object event) {
            // Returns nothing here; Forge's post returns whether the event was cancelled.
            for (Object listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)
                            && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }
}
