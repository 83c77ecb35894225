/* Stand-in for the io.wellazo framework, whose jars are not available: only what the flow server calls. */
package io.wellazo.core.exception;

public class SystemException extends RuntimeException {

    public SystemException(String message) {
        super(message);
    }
}
