/*
 * A value key made of a non-empty name, two ResponseMessage parts, and a width and height of which
 * at most one is non-zero. equals and hashCode cover all five fields, so equal keys hash alike in
 * hash-based collections.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class ChannelKey {
    public final String name;
    public final ResponseMessage left;
    public final ResponseMessage right;
    public final int width;
    public final int height;

    public ChannelKey(String str, ResponseMessage responseMessage, ResponseMessage responseMessage2, int i, int i2) {
        // at most one of width and height may be non-zero
        Preconditions4.checkArgument(i == 0 || i2 == 0);
        Preconditions4.checkNotEmpty(str);
        this.name = str;
        this.left = responseMessage;
        // Only right is null-checked here, but equals and hashCode call methods on name, left and
        // right alike.
        responseMessage2.getClass();
        this.right = responseMessage2;
        this.width = i;
        this.height = i2;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChannelKey.class != obj.getClass()) {
            return false;
        }
        ChannelKey channelKey = (ChannelKey) obj;
        return this.width == channelKey.width && this.height == channelKey.height && this.name.equals(channelKey.name) && this.left.equals(channelKey.left) && this.right.equals(channelKey.right);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Seeds with 17 * 31 = 527 plus width, then folds in each further field by multiplying by
        // 31 and adding its hash, in the same order that equals compares them.
        return ((((((((this.width + 527) * 31) + this.height) * 31) + this.name.hashCode()) * 31) + this.left.hashCode()) * 31) + this.right.hashCode();
    }
}
