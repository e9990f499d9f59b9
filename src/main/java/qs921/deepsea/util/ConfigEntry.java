/*
 * Plain mutable holder pairing a title string with a value string; both are public and null until
 * assigned.
 */
package qs921.deepsea.util;

public final class ConfigEntry {

    public String titleText;

    public String valueText;

}
