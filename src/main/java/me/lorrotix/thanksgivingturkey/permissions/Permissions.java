/*
 * Holds permission node strings, each "thanksgivingturkey." plus a suffix, e.g. RELOAD is
 * "thanksgivingturkey.reload".
 */
package me.lorrotix.thanksgivingturkey.permissions;

public final class Permissions {

    private Permissions() {
        // Throwing also blocks creating an instance through reflection.
        throw new UnsupportedOperationException("This class cannot be instantiated");
    }

    private static final String PREFIX = "thanksgivingturkey";
    private static final String PREFIX_SEPARATOR = PREFIX + ".";

    public static final String RELOAD = PREFIX_SEPARATOR + "reload";
    public static final String CHECK_UPDATE = PREFIX_SEPARATOR + "checkupdate";
    public static final String GIVE_EGG = PREFIX_SEPARATOR + "giveegg";
    public static final String COMMAND_HELP = PREFIX_SEPARATOR + "help";

}
