/*
 * Checks how the plug-in changes chickens in the world: which ones become turkeys, what dead
 * turkeys and their eggs drop, whether turkeys accept a lead, and how the drops are read from
 * config.yml. Each test edits the shipped config through ConsoleTest.config, which also reloads
 * it, and then reads the console listing.
 */
package me.lorrotix.thanksgivingturkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import me.lorrotix.thanksgivingturkey.items.implementation.ItemDrop;
import me.lorrotix.thanksgivingturkey.items.implementation.XMaterial;

import org.junit.Test;

public class TurkeyWorldTest extends ConsoleTest {

    /**
     * Matches a named chicken that shows one of the three turkey names; (?s) lets .* run across
     * the lines before and after it.
     */
    private static final String TURKEY = "(?s).*#\\d+ CHICKEN \"\u00a76(Tom|Gobbler|Butterball)\" \\(name shown\\) at .*";

    @Test
    public void chickensSpawnAsTurkeysOutsideDisabledWorlds() throws Exception {
        this.config("turkey-spawn-chance: 30", "turkey-spawn-chance: 100");
        assertTrue(this.run("spawn").matches(TURKEY + "adult\n"));
        // Even at chance 100, a chicken spawned in world_nether has no name, so no quotes appear.
        assertFalse(this.run("spawn world_nether").contains("\""));

        this.config("turkey-spawn-chance: 100", "turkey-spawn-chance: 0");
        assertFalse(this.run("spawn").contains("\""));
    }

    @Test
    public void deadTurkeysDropTheirLoot() throws Exception {
        this.config("turkey-spawn-chance: 30", "turkey-spawn-chance: 100");
        this.config("drop-chance: 25", "drop-chance: 100");
        // pickup clears the dropped items, so each later listing shows only the drops of the next
        // kill.
        String out = this.run("kill " + this.chicken("spawn"), "list", "join Bob", "pickup Bob");
        // StandInServer's kill offers 1 exp and one plain CHICKEN and one FEATHER. The turkey
        // instead gives 5 exp, and its CHICKEN comes back as Raw Turkey.
        assertTrue(out.contains("died, 5 exp"));
        assertTrue(out.contains(": 1 x LEATHER_HELMET:0 name=\"\u00a76Pilgrim Hat\" lore=[\u00a77Worn by the finest turkeys.]"
                + " enchants={PROTECTION_ENVIRONMENTAL=2} color=#3B2F2F\n"));
        assertTrue(out.contains(": 1 x CHICKEN:0 name=\"\u00a7fRaw Turkey\" lore=[\u00a77Cook it in a furnace.]\n"));
        assertTrue(out.contains(": 1 x FEATHER:0\n"));
        assertFalse(out.contains(": 1 x CHICKEN:0\n"));

        this.config("remove-regular-chicken-drops: false", "remove-regular-chicken-drops: true");
        out = this.run("kill " + this.chicken("spawn"), "list", "pickup Bob");
        assertTrue(out.contains("Raw Turkey"));
        // With the regular drops removed, the feather is gone but the raw turkey stays.
        assertFalse(out.contains("FEATHER"));

        this.config("turkey-spawn-chance: 100", "turkey-spawn-chance: 0");
        out = this.run("kill " + this.chicken("spawn"), "list");
        // A plain chicken keeps the offered 1 exp and drops and never gets the hat.
        assertTrue(out.contains("died, 1 exp"));
        assertTrue(out.contains(": 1 x CHICKEN:0\n") && out.contains(": 1 x FEATHER:0\n"));
        assertFalse(out.contains("LEATHER_HELMET"));
    }

    @Test
    public void turkeyEggsBringLayEggDrops() throws Exception {
        this.config("turkey-spawn-chance: 30", "turkey-spawn-chance: 100");
        // The seeds drop has the 50 percent chance; the hat's chance is 25.
        this.config("drop-chance: 50", "drop-chance: 100");
        this.config("remove-egg-drop: false", "remove-egg-drop: true");
        String out = this.run("lay " + this.chicken("spawn"), "list");
        // The turkey's egg is removed and replaced by the two seeds.
        assertTrue(out.contains(": 2 x WHEAT_SEEDS:0\n"));
        assertFalse(out.contains("EGG"));

        // chicken returns the id of the last chicken in this listing, which is taken to be the
        // turkey summoned from the egg.
        String nextToBob = this.chicken("join Bob op", "/thanksgivingturkey egg Bob 1", "use Bob 0", "list");
        out = this.run("lay " + nextToBob, "list");
        assertTrue(out.contains(": 1 x EGG:0\n"));
        // The seeds from the first lay were never picked up, so they still count in this listing.
        assertEquals(1, out.split("WHEAT_SEEDS", -1).length - 1);

        this.config("turkey-spawn-chance: 100", "turkey-spawn-chance: 0");
        out = this.run("lay " + this.chicken("spawn"), "list");
        // Both eggs are still in the world, so two EGG:0 entries mean the plain chicken's egg was
        // kept, and the seed count did not grow.
        assertEquals(2, out.split("EGG:0", -1).length - 1);
        assertEquals(1, out.split("WHEAT_SEEDS", -1).length - 1);
    }

    @Test
    public void turkeysRefuseLeadsUnlessAllowed() throws Exception {
        this.config("turkey-spawn-chance: 30", "turkey-spawn-chance: 100");
        String turkey = this.chicken("spawn");
        this.config("turkey-spawn-chance: 100", "turkey-spawn-chance: 0");
        String chicken = this.chicken("spawn");
        assertEquals("[server] leash cancelled\n[server] leash put on\n", this.run("join Bob", "leash Bob " + turkey, "leash Bob " + chicken));

        this.config("allow-turkey-leash: false", "allow-turkey-leash: true");
        assertEquals("[server] leash put on\n", this.run("leash Bob " + turkey));
    }

    @Test
    public void dropsAreBuiltFromEveryFieldAndSkipWhatIsUnknown() throws Exception {
        Set<ItemDrop> drops = ((ThanksgivingTurkey) this.server.plugin).getItemDrops();
        // The default config has one drop of each type: the hat on death and the seeds on laying.
        ItemDrop hat = drops.stream().filter(drop -> drop.getType() == ItemDrop.Type.DEATH).findFirst().get();
        ItemDrop seeds = drops.stream().filter(drop -> drop.getType() == ItemDrop.Type.LAY_EGG).findFirst().get();
        assertEquals(25, hat.getChance(), 0);
        assertEquals("1 x LEATHER_HELMET:0 name=\"\u00a76Pilgrim Hat\" lore=[\u00a77Worn by the finest turkeys.] enchants={PROTECTION_ENVIRONMENTAL=2}"
                + " color=#3B2F2F", hat.getItemStack().toString());
        // The seeds leave out data and enchants
        assertEquals(50, seeds.getChance(), 0);
        // The config names the seeds by the legacy material SEEDS, which XMaterial resolves to
        // WHEAT_SEEDS.
        assertEquals("2 x WHEAT_SEEDS:0", seeds.getItemStack().toString());

        // A legacy name matches in any case, but only with its own data value. MONSTER_EGG with
        // data 0 is neither a current name nor the right data, so it gives null.
        assertEquals(XMaterial.HORSE_SPAWN_EGG, XMaterial.requestXMaterial("monster_egg", (byte) 100));
        assertNull(XMaterial.requestXMaterial("MONSTER_EGG", (byte) 0));

        this.config("PROTECTION_ENVIRONMENTAL: 2", "NO_SUCH_ENCHANTMENT: 2");
        this.config("material: SEEDS", "material: NO_SUCH_MATERIAL");
        drops = ((ThanksgivingTurkey) this.server.plugin).getItemDrops();
        // The drop with the unknown material is left out. The hat is kept without its unknown
        // enchantment.
        assertEquals(1, drops.size());
        assertFalse(drops.iterator().next().getItemStack().toString().contains("enchants"));
    }

    @Test
    public void dropTypeMatching() {
        assertEquals(ItemDrop.Type.LAY_EGG, ItemDrop.Type.match("Lay-Egg"));
        assertEquals(ItemDrop.Type.LAY_EGG, ItemDrop.Type.match("LAY_EGG"));
        assertEquals(ItemDrop.Type.DEATH, ItemDrop.Type.match("death"));
        // An unrecognised name such as hatch gives DEATH.
        assertEquals(ItemDrop.Type.DEATH, ItemDrop.Type.match("hatch"));
    }

}
