/*
 * Parser that ignores the JSON it is given and returns the same built-in SessionConfig each time;
 * only the expiry time differs, because it is taken from the clock.
 */
package ir.tapsell.plus;

import org.json.JSONObject;

public final class DefaultConfigParser implements ConfigParser {
   @Override
   public final SessionConfig parse(ParseContext parent, JSONObject json) {
      return createConfig(parent);
   }

   public static SessionConfig createConfig(ParseContext parent) {
      SessionConfig.Window window = new SessionConfig.Window(8, 4);
      SessionConfig.Flags flags = new SessionConfig.Flags(true, false, false);
      // 3600000 ms is one hour, so each config expires an hour after it is created.
      long expiresAt = System.currentTimeMillis() + 3600000;
      return new SessionConfig(expiresAt, window, flags, 0, 3600, 10.0, 1.2, 60);
   }
}
