/*
 * Declares a factory that builds a Marker7 from an AdRequestType and two strings.
 */
package ir.tapsell.plus;

public interface RequestFactory2 {

    Marker7 create(AdRequestType requestType, String first, String second);
}
