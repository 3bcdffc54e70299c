/*
 * Contract for configuration elements, each naming its own section key.
 */
package me.lorrotix.thanksgivingturkey.configuration.element.implementation;

public interface ConfigurationElemental {

    String getSectionKey();

}
