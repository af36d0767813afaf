// Stand-in for Bukkit: an entity takes damage from a cause.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
    public enum DamageCause {
        BLOCK_EXPLOSION, CONTACT, DRAGON_BREATH, DROWNING, ENTITY_ATTACK, ENTITY_EXPLOSION, FALL, FALLING_BLOCK, FIRE, FIRE_TICK,
        FLY_INTO_WALL, HOT_FLOOR, LAVA, LIGHTNING, MAGIC, POISON, PROJECTILE, STARVATION, SUFFOCATION, THORNS, VOID, WITHER
    }

    private final Entity entity;
    private final DamageCause cause;
    /**
     * One plain value here; Bukkit's builds damage from modifiers.
     */
    private double damage;
    private boolean cancelled;

    public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
        this.entity = entity;
        this.cause = cause;
        this.damage = damage;
    }

    public Entity getEntity() { return entity; }
    public DamageCause getCause() { return cause; }
    public double getDamage() { return damage; }
    public void setDamage(double damage) { this.damage = damage; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
