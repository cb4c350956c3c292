/*
 * Exception carrying a message; both constructors pass code 0 to CodedException.
 */
package ir.tapsell.plus;

public class ProviderException2 extends CodedException {

    public ProviderException2(String _msg) {
    super(_msg, 0);
  }

    public ProviderException2(String _msg, int code) {
    super(_msg, 0);
  }

}
