/*
 * Holds two fixed int constants that other code references by name.
 */
package app.media;

public final class ResourceIds {
    public static final int first = 2130771981;
    public static final int second = 2130771982;
}
