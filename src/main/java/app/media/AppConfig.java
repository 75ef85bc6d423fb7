/*
 * Copies the share debug flag into a public static field once, when the class loads.
 */
package app.media;

import app.media.share.config.ShareConfig;

public class AppConfig {
    public static boolean debug = ShareConfig.isDebug();

}
