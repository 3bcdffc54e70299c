/*
 * Possible outcomes of an update check: already latest, newer version found, or unavailable.
 */
package me.lorrotix.thanksgivingturkey.updater;

public enum VersionResponse {

    LATEST,
    FOUND_NEW,
    UNAVAILABLE

}
