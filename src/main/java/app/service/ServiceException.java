/*
 * An unchecked exception with no message, declared by createService to signal that creation
 * failed.
 */
package app.service;

public class ServiceException extends RuntimeException {
}
