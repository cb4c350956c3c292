/*
 * Abstract file access policy exposing an access mode, a check level, a storage location, options,
 * a label and a DMA owner flag. The static initializer builds two shared instances.
 * ALL_CHECKS_POLICY goes through FilePolicyBuilder with all checks, read-write access and no
 * different DMA owner. NO_CHECKS_POLICY is a FilePolicyValue with no checks and the same access
 * mode.
 */
package ir.tapsell.plus;

public abstract class FilePolicy {
    public static final FilePolicy ALL_CHECKS_POLICY;
    public static final FilePolicy NO_CHECKS_POLICY;

    static {
        // fileChecks, the access mode and hasDifferentDmaOwner are all set on the builder before
        // build() is called.
        FilePolicyBuilder policyBuilder = new FilePolicyBuilder();
        policyBuilder.setHasDifferentDmaOwner(false);
        CheckLevel checkLevel = CheckLevel.ALL_CHECKS;
        if (checkLevel == null) {
            throw new NullPointerException("Null fileChecks");
        }
        policyBuilder.fileChecks = checkLevel;
        AccessMode accessMode = AccessMode.READ_AND_WRITE;
        policyBuilder.setAccessMode(accessMode);
        ALL_CHECKS_POLICY = policyBuilder.build();
        // Bit 1 marks hasDifferentDmaOwner as set.
        byte setFlags = (byte) (0 | 1);
        CheckLevel noChecks = CheckLevel.NO_CHECKS;
        if (noChecks == null) {
            throw new NullPointerException("Null fileChecks");
        }
        // Repeats the builder's required-property check by hand. setFlags is 1 here, so
        // construction goes on; a missing bit would make the IllegalStateException message name
        // hasDifferentDmaOwner.
        if (setFlags != 1) {
            StringBuilder missing = new StringBuilder();
            if ((setFlags & 1) == 0) {
                missing.append(" hasDifferentDmaOwner");
            }
            throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
        }
        // Reuses READ_AND_WRITE from the builder step above, so both shared policies have the same
        // access mode.
        NO_CHECKS_POLICY = new FilePolicyValue(noChecks, accessMode);
        byte skipFlags = (byte) (0 | 1);
        if (CheckLevel.SKIP_COMPLIANCE_CHECK == null) {
            throw new NullPointerException("Null fileChecks");
        }
        if (skipFlags != 1) {
            StringBuilder missing = new StringBuilder();
            if ((skipFlags & 1) == 0) {
                missing.append(" hasDifferentDmaOwner");
            }
            throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
        }
    }

    public FilePolicy() {}

    public abstract AccessMode getAccessMode();

    public abstract CheckLevel getFileChecks();

    public abstract StorageLocation getStorageLocation();

    public abstract PolicyOptions getOptions();

    public abstract String getLabel();

    public abstract boolean hasDifferentDmaOwner();

    public FilePolicy(int i) {}
}
