// Stand-in for the client's event bus, which can't be had here: hands each posted event to the
// registered objects' @Subscribe methods that take its type.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public void register(Object object) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        subscribers.put(object, methods);
    }

    public void unregister(Object object) {
        subscribers.remove(object);
    }

    /** An exception thrown by one subscriber is printed, and the others still get the event. */
    public void post(Object event) {
        for (Map.Entry<Object, List<Method>> subscriber : new ArrayList<>(subscribers.entrySet())) {
            for (Method method : subscriber.getValue()) {
                // Matches by instanceof, so handlers of a supertype get the event too; RuneLite's
                // bus matches the exact class.
                if (!method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                try {
                    method.invoke(subscriber.getKey(), event);
                } catch (InvocationTargetException e) {
                    System.out.println("  " + method.getDeclaringClass().getSimpleName() + "." + method.getName()
                            + " threw " + e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
