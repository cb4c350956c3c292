package ir.tapsell.plus;

/**
 * Immutable value holding a binary image's base address, size, name and optional uuid, exposed
 * through the AbstractBinaryImage getters. equals accepts any AbstractBinaryImage with the same
 * four values, counting a null uuid as equal only to another null uuid. hashCode mixes the same
 * four fields, so images that are equal produce the same hash.
 */
public final class BinaryImage extends TraceEvents.Session.Event.Application.Execution.AbstractBinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    /**
     * Argument order differs from field order: name and uuid come first, then base address and
     * size.
     */
    public BinaryImage(String str, String str2, long j10, long j11) {
        super(0);
        this.baseAddress = j10;
        this.size = j11;
        this.name = str;
        this.uuid = str2;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event.Application.Execution.AbstractBinaryImage
    public final long getBaseAddress() {
        return this.baseAddress;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event.Application.Execution.AbstractBinaryImage
    public final String getName() {
        return this.name;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event.Application.Execution.AbstractBinaryImage
    public final long getSize() {
        return this.size;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event.Application.Execution.AbstractBinaryImage
    public final String getUuid() {
        return this.uuid;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof TraceEvents.Session.Event.Application.Execution.AbstractBinaryImage) {
                TraceEvents.Session.Event.Application.Execution.AbstractBinaryImage image = (TraceEvents.Session.Event.Application.Execution.AbstractBinaryImage) obj;
                // name is compared with equals and no null check, so this image's name must be
                // non-null; only uuid gets null handling below.
                if (this.baseAddress == image.getBaseAddress() && this.size == image.getSize() && this.name.equals(image.getName())) {
                    String str = this.uuid;
                    if (str == null) {
                        if (image.getUuid() == null) {
                            return true;
                        }
                    } else if (str.equals(image.getUuid())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j10 = this.baseAddress;
        long j11 = this.size;
        int hashCode = this.name.hashCode();
        String str = this.uuid;
        // Each long is folded to an int by XORing its high and low 32-bit halves. Fields then
        // combine as (h ^ field) * 1000003 in the order baseAddress, size, name, uuid, with 0 for
        // a null uuid. For example, baseAddress 0 gives (0 ^ 1000003) * 1000003 as the starting
        // value, with int overflow allowed.
        return ((((((((int) (j10 ^ (j10 >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((j11 >>> 32) ^ j11))) * 1000003) ^ hashCode) * 1000003) ^ (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BinaryImage{baseAddress=");
        sb.append(this.baseAddress);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", uuid=");
        return io.netty.util.internal.SharedHelpers.appendAndBuild(sb, this.uuid, "}");
    }
}
