/*
 * Checks the turkey's food items and its spawn egg: raw turkey from a killed turkey, cooking it in
 * the furnace, eating both, and summoning a turkey with the egg. The fixture spawns one turkey and
 * one plain chicken, with the hat and seed drops turned off.
 */
package me.lorrotix.thanksgivingturkey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class TurkeyItemsTest extends ConsoleTest {

    private String turkey;
    private String chicken;

    // A turkey and a plain chicken that drop nothing but their usual drops
    @Before
    public void spawnTurkeyAndChicken() throws Exception {
        this.config("turkey-spawn-chance: 30", "turkey-spawn-chance: 100");
        this.config("drop-chance: 25", "drop-chance: 0");
        this.turkey = this.chicken("spawn");
        this.config("turkey-spawn-chance: 100", "turkey-spawn-chance: 0");
        this.chicken = this.chicken("spawn");
    }

    @Test
    public void eatingRawTurkeyFeeds() throws Exception {
        // The trailing number sets Bob's food to 10. pickup gathers the items in spawn order, so
        // the turkey's named CHICKEN stays apart from the plain one while the two feathers stack.
        String out = this.run("join Bob op 10", "kill " + this.turkey, "kill " + this.chicken, "pickup Bob", "inv Bob");
        assertTrue(out.contains("0: 1 x CHICKEN:0 name=\"\u00a7fRaw Turkey\" lore=[\u00a77Cook it in a furnace.]\n[server] 1: 2 x FEATHER:0\n[server] 2: 1 x CHICKEN:0\n"));
        // StandInServer's eat never changes food by itself, so the rise from 10 to 13 comes only
        // from eating the raw turkey, and the plain chicken leaves the level at 10.
        assertTrue(this.run("eat Bob 2", "inv Bob").endsWith("food 10\n"));
        assertTrue(this.run("eat Bob 0", "inv Bob").endsWith("food 13\n"));
    }

    @Test
    public void smeltingRawTurkeyCooksTurkey() throws Exception {
        // Smelting slot 2 first uses up the plain chicken. Smelting slot 0 then moves the feathers
        // to slot 0, so the plain cooked chicken sits at 1 and the cooked turkey is added at 2.
        String out = this.run("join Bob op 15", "kill " + this.turkey, "kill " + this.chicken, "pickup Bob", "smelt Bob 2", "smelt Bob 0", "inv Bob");
        assertTrue(out.contains("1: 1 x COOKED_CHICKEN:0\n[server] 2: 1 x COOKED_CHICKEN:0 name=\"\u00a76Cooked Turkey\" lore=[\u00a77Happy Thanksgiving!]\n"));
        assertTrue(this.run("eat Bob 2", "inv Bob").endsWith("food 20\n"));
    }

    @Test
    public void spawnEggSummonsTurkeyAboveTheClickedBlock() throws Exception {
        // Bob is the first player, at x = -16, and use clicks the block under him, so a summoned
        // turkey would stand at -16, 64, 0.
        String out = this.run("join Bob op", "/thanksgivingturkey egg Bob 2", "use Bob 0 LEFT_CLICK_BLOCK", "list");
        assertTrue(out.contains("[server] interaction not cancelled\n"));
        assertFalse(out.contains("-16.0,64.0,0.0, adult"));

        out = this.run("use Bob 0", "list", "inv Bob");
        assertTrue(out.contains("[server] interaction cancelled\n"));
        assertTrue(out.matches("(?s).*CHICKEN \"\u00a76(Tom|Gobbler|Butterball)\" \\(name shown\\) at world -16.0,64.0,0.0, adult\n.*"));
        assertTrue(out.contains("0: 1 x HORSE_SPAWN_EGG"));
        // The third use spends the last egg, and the empty stack is removed, so the inventory
        // lists no slots before the food level.
        assertTrue(this.run("use Bob 0", "inv Bob").endsWith("cancelled\n[server] food 20\n"));

        // Carol plays in creative and keeps her one egg after using it.
        out = this.run("join Carol op creative", "/thanksgivingturkey egg Carol 1", "use Carol 0", "inv Carol");
        assertTrue(out.contains("0: 1 x HORSE_SPAWN_EGG"));
    }

}
