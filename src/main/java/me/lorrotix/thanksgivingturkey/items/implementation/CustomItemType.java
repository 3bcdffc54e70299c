/*
 * Enumerates the custom item kinds that a CustomItem reports through getType.
 */
package me.lorrotix.thanksgivingturkey.items.implementation;

public enum CustomItemType {

    RAW_TURKEY,
    COOKED_TURKEY,
    TURKEY_SPAWN_EGG

}
