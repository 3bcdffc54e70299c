/*
 * Declares a package-private contract whose implementers each supply a section key string.
 */
package me.lorrotix.thanksgivingturkey.configuration.element;

interface ConfigurationElemental {
    String getSectionKey();
}
