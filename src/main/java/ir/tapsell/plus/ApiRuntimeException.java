/*
 * Unchecked exception that carries only a message, with a fixed serialVersionUID for
 * serialization.
 */
package ir.tapsell.plus;

public final class ApiRuntimeException extends RuntimeException
{

    private static final long serialVersionUID = -2556382523004027815L;

    public ApiRuntimeException(final String message)
    {
        super(message);
    }

}
