/*
 * Declares five string getters for implementers to supply configuration values.
 */
package app.media;

public interface EndpointConfig {
    String getKey1();
    String getKey2();
    String getKey3();
    String getKey4();
    String getKey5();
}
