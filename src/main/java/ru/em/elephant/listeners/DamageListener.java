/*
 * Scales damage taken by players using a random multiplier read from a "min-max" range in the
 * damage module's config. Every listed cause reads the "wither" key; any other cause keeps its
 * original damage.
 */
package ru.em.elephant.listeners;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

import ru.em.aslrb.utils.ConfigFile;
import ru.em.aslrb.utils.RandomUtils;

public final class DamageListener implements Listener {

    @EventHandler
    private static void onEntityDamage(EntityDamageEvent event) {
        if (event.getEntity().getType() != EntityType.PLAYER) return;
        double damage = event.getDamage();
        // A new ConfigFile is created on each event, so the file is read from disk every time and
        // edits take effect without a restart.
        ConfigFile configFile = new ConfigFile("plugins/ElephantModule-Damage/config.yml");
        String rangeKey = null;
        switch (event.getCause()) {
            case FIRE_TICK:
            case FIRE:
            case DROWNING:
            case LAVA:
            case FALL:
            case FALLING_BLOCK:
            case HOT_FLOOR:
            case LIGHTNING:
            case BLOCK_EXPLOSION:
            case CONTACT:
            case SUFFOCATION:
            case ENTITY_ATTACK:
            case POISON:
            case MAGIC:
            case WITHER:
            case THORNS:
            case STARVATION:
            case PROJECTILE:
            case ENTITY_EXPLOSION:
            case DRAGON_BREATH:
            case FLY_INTO_WALL:
                rangeKey = "wither";
        }
        if (rangeKey != null) {
            // configured as "min-max" multiplier range; a max of 0 cancels the damage
            String[] range = configFile.getString(rangeKey).split("-");
            // For "0.5-1.5", range[0] is 0.5 and max is 1.5.
            double max = Double.valueOf(range[1]);
            // A range such as "0-0" cancels the event here, before randomDouble would reject min
            // >= max.
            if (max == 0) {
                event.setCancelled(true);
                return;
            }
            // The base is added before the multiplier: damage 4, base 2 and multiplier 1.25 give
            // (4+2)*1.25 = 7.5.
            if (event.getCause() == EntityDamageEvent.DamageCause.FALLING_BLOCK) damage += configFile.getDouble("falling-block-base");
            damage = damage * RandomUtils.randomDouble(Double.valueOf(range[0]), max);
        }
        // For causes without a key, this sets the damage back to its unchanged value.
        event.setDamage(damage);
    }
}
