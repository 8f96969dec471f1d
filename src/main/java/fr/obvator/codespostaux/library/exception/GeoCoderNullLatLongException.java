package fr.obvator.codespostaux.library.exception;

/**
 * Checked exception that only carries a message, so callers must catch or declare it.
 */
public class GeoCoderNullLatLongException extends Exception {
    /**
     * Constructs a new exception with the specified detail message.
     * <p>
     * This constructor sets the <tt>cause</tt> of this exception to <tt>null</tt>.
     *
     * @param message The detail message. The detail message is saved for later retrieval by the
     *     {@link #getMessage()} method.
     */
    public GeoCoderNullLatLongException(String message) {
        super(message);
    }
}
