/*
 * Immutable FilePolicy that holds only a check level and a purpose. The owner is always empty, the
 * different-owner flag is always false, and both resolvers are null.
 */
package ir.tapsell.plus;

public final class FileComplianceOptions extends FilePolicy {

    public final CheckLevel fileChecks;

    public final FilePurpose filePurpose;

    public FileComplianceOptions(CheckLevel checkLevel, FilePurpose filePurpose) {
        super(0);
        this.fileChecks = checkLevel;
        this.filePurpose = filePurpose;
    }

    @Override
    public final DataForwardingResolver getStorageLocation() {
        return null;
    }

    @Override
    public final ProductIdGroupsResolver getScope() {
        return null;
    }

    @Override
    public final CheckLevel getFileChecks() {
        return this.fileChecks;
    }

    @Override
    public final FilePurpose getAccessMode() {
        return this.filePurpose;
    }

    @Override
    public final String getOwner() {
        return "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any FilePolicy, not just this class, whose owner is empty, whose flag is false
        // and whose check level and purpose are equal. This keeps equals consistent with the
        // constant getters.
        if (obj instanceof FilePolicy) {
            FilePolicy filePolicy = (FilePolicy) obj;
            return "".equals(filePolicy.getOwner()) && !filePolicy.hasDifferentDmaOwner() && this.fileChecks.equals(filePolicy.getFileChecks()) && this.filePurpose.equals(filePolicy.getAccessMode());
        }
        return false;
    }

    @Override
    public final boolean hasDifferentDmaOwner() {
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the two fields are mixed, since every other property is constant. The check level
        // hash is XORed with a fixed constant and multiplied, then XORed with the purpose hash,
        // and int overflow wraps.
        return (this.fileChecks.hashCode() ^ 0xe315db14) * 583896283 ^ this.filePurpose.hashCode();
    }

    @Override
    public final String toString() {
        String str = String.valueOf(this.fileChecks);
        return "FileComplianceOptions{fileOwner=, hasDifferentDmaOwner=false, fileChecks=" + str + ", dataForwardingNotAllowedResolver=null, multipleProductIdGroupsResolver=null, filePurpose=" + String.valueOf(this.filePurpose) + "}";
    }
}
