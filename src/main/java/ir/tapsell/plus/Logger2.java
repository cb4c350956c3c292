/*
 * Logging interface with four levels, each tagged with a LogSource; only error takes a Throwable.
 */
package ir.tapsell.plus;

public interface Logger2 {
	
	void debug(LogSource clazz, String message);
	
	void info(LogSource clazz, String message);
	
	void warn(LogSource clazz, String message);
	
	void error(LogSource clazz, String message, Throwable ex);

}
