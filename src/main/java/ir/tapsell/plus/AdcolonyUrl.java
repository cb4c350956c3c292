/*
 * A URL subtype that reports a fixed network name and reads its enabled check from one static
 * flag. Each constructor passes its arguments unchanged to the matching AdNetworkUrl constructor,
 * so malformed input throws MalformedURLException there.
 */
package ir.tapsell.plus;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLStreamHandler;

public class AdcolonyUrl extends AdNetworkUrl {

    /**
     * This static flag is shared by every instance, so setting it changes isEnabled for all of
     * them at once. It starts as false until something sets it.
     */
    public static boolean enabled;

    @Override // ir.tapsell.plus.AdNetworkUrl
    public final String getNetworkName() {
        return "Adcolony";
    }

    @Override // ir.tapsell.plus.AdNetworkUrl
    public final boolean isEnabled() {
        return enabled;
    }

    public AdcolonyUrl(URL url, String str) throws MalformedURLException {
        super(url, str);
    }

    public AdcolonyUrl(String str, String str2, String str3) throws MalformedURLException {
        super(str, str2, str3);
    }

    public AdcolonyUrl(String str, String str2, int i, String str3) throws MalformedURLException {
        super(str, str2, i, str3);
    }

    public AdcolonyUrl(String str) throws MalformedURLException {
        super(str);
    }

    public AdcolonyUrl(URL url, String str, URLStreamHandler uRLStreamHandler) throws MalformedURLException {
        super(url, str, uRLStreamHandler);
    }

    public AdcolonyUrl(String str, String str2, int i, String str3, URLStreamHandler uRLStreamHandler) throws MalformedURLException {
        super(str, str2, i, str3, uRLStreamHandler);
    }
}
