/*
 * Defines a checked exception created with no message or with a message, the latter optionally
 * with an int code.
 */
package ir.tapsell.plus;

public class ProcessingException extends Exception {

	private static final long serialVersionUID = 1L;

	public ProcessingException() {
		
	}

    public ProcessingException(String message){
      super(message);
    }

    public ProcessingException(String message, int code) {
        super(message);
    }

}
