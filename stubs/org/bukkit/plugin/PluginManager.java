// Stand-in for the Minecraft server's API, not the real one: hands each event to the handlers registered for it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Method> handlers = new ArrayList<>();

    /** Every method of the listener marked @EventHandler, private ones too, gets the events of its parameter's type. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                listeners.add(listener);
                handlers.add(method);
            }
        }
    }

    /** A handler that throws is reported, and the others still get the event. */
    public void callEvent(Object event) {
        for (int i = 0; i < handlers.size(); i++) {
            Method handler = handlers.get(i);
            if (handler.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.invoke(listeners.get(i), event);
                } catch (InvocationTargetException e) {
                    Bukkit.getServer().report("Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.getDeclaringClass().getSimpleName() + "." + handler.getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
