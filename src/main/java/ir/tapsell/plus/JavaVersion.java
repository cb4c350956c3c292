/*
 * Works out the running Java major version once, when the class loads, from the java.version
 * system property, and exposes it along with a Java 9 or later check.
 */
package ir.tapsell.plus;

public final class JavaVersion {
    public static final int MAJOR_VERSION = getMajorJavaVersion(System.getProperty("java.version"));

    // Reads "1.x" or "x.y" style versions, then falls back to the leading digits, then to 6.
    private static int getMajorJavaVersion(String version) {
        int parseInt;
        try {
            // Example: "1.8.0_292" has first part 1, so the second part gives 8; "11.0.2" gives
            // 11.
            parseInt = Integer.parseInt(version.split("[._]")[0]);
            if (parseInt == 1) {
                String[] split = version.split("[._]");
                if (split.length > 1) {
                    parseInt = Integer.parseInt(split[1]);
                }
            }
        } catch (NumberFormatException e) {
            parseInt = -1;
        }
        // This catches strings whose first part is not numeric. Example: "17-ea" fails the split
        // parse, then the leading digit run "17" gives 17.
        if (parseInt == -1) {
            parseInt = -1;
            try {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < version.length(); i++) {
                    char charAt = version.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    } else {
                        break;
                    }
                }
                parseInt = Integer.parseInt(sb.toString());
            } catch (NumberFormatException e2) {
            }
        }
        // When no digits can be parsed, the version defaults to 6.
        return parseInt == -1 ? 6 : parseInt;
    }

    public static int getMajorVersion() {
        return MAJOR_VERSION;
    }

    public static boolean isJava9OrLater() {
        return MAJOR_VERSION >= 9;
    }
}
