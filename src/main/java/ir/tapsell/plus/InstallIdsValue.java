/*
 * Holds three install identifiers, and only crashlyticsInstallId is required; the other two may be
 * null. equals, hashCode and toString all cover the same three fields.
 */
package ir.tapsell.plus;

public final class InstallIdsValue extends InstallIdsHolder.Value {
    public final String crashlyticsInstallId;
    public final String firebaseAuthToken;
    public final String firebaseInstallationId;

    public InstallIdsValue(String str, String str2, String str3) {
        super(0);
        // Only the first argument is checked, and a null here throws before any field is set.
        if (str == null) {
            throw new NullPointerException("Null crashlyticsInstallId");
        }
        this.crashlyticsInstallId = str;
        this.firebaseInstallationId = str2;
        this.firebaseAuthToken = str3;
    }

    @Override
    public final String getCrashlyticsInstallId() {
        return this.crashlyticsInstallId;
    }

    @Override
    public final String getFirebaseAuthToken() {
        return this.firebaseAuthToken;
    }

    @Override
    public final String getFirebaseInstallationId() {
        return this.firebaseInstallationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Any InstallIdsHolder.Value can compare equal, because the other side is read through
            // its getters.
            if (obj instanceof InstallIdsHolder.Value) {
                InstallIdsHolder.Value fID = (InstallIdsHolder.Value) obj;
                if (this.crashlyticsInstallId.equals(fID.getCrashlyticsInstallId())) {
                    String str = this.firebaseInstallationId;
                    // Two nulls count as equal, and a null never equals a non-null value; the
                    // token follows the same rule.
                    if (str == null ? fID.getFirebaseInstallationId() == null : str.equals(fID.getFirebaseInstallationId())) {
                        String str2 = this.firebaseAuthToken;
                        if (str2 == null ? fID.getFirebaseAuthToken() == null : str2.equals(fID.getFirebaseAuthToken())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With both nullable fields null, the result is (h1 ^ 1000003) * 1000003 * 1000003 in
        // wrapping int arithmetic, where h1 is the hash of crashlyticsInstallId and each null
        // counts as 0.
        int hashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String str = this.firebaseInstallationId;
        int hashCode2 = ((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ (this.firebaseAuthToken == null ? 0 : this.firebaseAuthToken.hashCode());
        return hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallIds{crashlyticsInstallId=");
        sb.append(this.crashlyticsInstallId);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        // The label reads firebaseAuthenticationToken, while the field is firebaseAuthToken.
        sb.append(", firebaseAuthenticationToken=");
        return io.netty.util.internal.SharedHelpers.appendAndBuild(sb, this.firebaseAuthToken, "}");
    }
}
