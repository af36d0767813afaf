// Stand-in for Bukkit: marks a listener method that takes an event.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * Bukkit's also takes priority and ignoreCancelled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {}
