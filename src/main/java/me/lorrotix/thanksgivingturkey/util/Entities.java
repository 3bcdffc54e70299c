/*
 * Creates and recognizes turkeys. A turkey is just a chicken whose custom name equals one of the
 * configured turkey names after color parsing. summonTurkey spawns a chicken and passes it to
 * transformTurkey, which gives it a visible random name from that list. isTurkey later checks for
 * that same name.
 */
package me.lorrotix.thanksgivingturkey.util;

import me.lorrotix.thanksgivingturkey.ThanksgivingTurkey;

import org.bukkit.Location;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public final class Entities {

    private Entities() {
        throw new UnsupportedOperationException("This class cannot be instantiated");
    }

    public static void summonTurkey(ThanksgivingTurkey thanksgivingTurkey, Location location) {
        transformTurkey(thanksgivingTurkey, (Chicken) location.getWorld().spawnEntity(location, EntityType.CHICKEN));
    }

    public static void transformTurkey(ThanksgivingTurkey thanksgivingTurkey, Chicken chicken) {
        // Baby chickens are forced to adulthood unless allow-baby-turkey is enabled.
        if (!thanksgivingTurkey.getConfig().getBoolean("settings.allow-baby-turkey") && !chicken.isAdult()) {
            chicken.setAdult();
        }
        chicken.setCustomNameVisible(true);
        // Names are color-parsed before one is picked, so the stored name matches what isTurkey
        // compares against; a name is set only when Randoms.ofList yields one.
        Randoms.ofList(Colors.parse(thanksgivingTurkey.getConfig().getStringList("language.possible-turkey-names")))
            .ifPresent(chicken::setCustomName);
    }

    public static boolean isTurkey(ThanksgivingTurkey thanksgivingTurkey, LivingEntity livingEntity) {
        String customName = livingEntity.getCustomName();

        // The name list is re-read and re-parsed on every call, so a chicken named from an entry
        // that has since been removed is no longer treated as a turkey.
        return livingEntity.getType() == EntityType.CHICKEN && customName != null &&
            Colors.parse(thanksgivingTurkey.getConfig().getStringList("language.possible-turkey-names"))
                .contains(customName);
    }

}
