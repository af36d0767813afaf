// Stand-in for Bukkit: the registered @EventHandler methods, each with its listener and plug-in.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.plugin.Plugin;

public class HandlerList {
    /**
     * One static list serves every event and runs in registration order; Bukkit keeps a list per
     * event, ordered by priority.
     */
    private static final List<Object[]> handlers = new ArrayList<>();

    public static void register(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                method.setAccessible(true);
                handlers.add(new Object[] {plugin, listener, method});
            }
        }
    }

    public static void unregisterAll(Plugin plugin) { handlers.removeIf(handler -> handler[0] == plugin); }

    /** A handler that throws is logged and the rest go on. */
    public static void call(Object event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[2];
            try {
                if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handler[1], event);
            } catch (ReflectiveOperationException e) {
                System.out.println("Could not pass event to " + ((Plugin) handler[0]).getDescription().getName() + ": " + e.getCause());
            }
        }
    }
}
