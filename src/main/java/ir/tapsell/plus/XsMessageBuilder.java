/*
 * Builder for a VideoErrorMessage holding one VideoErrorCode value. setValue and clearValue call
 * copyOnWrite before changing the wrapped instance, while getConfig and isEnabled read it
 * directly. UtMessageBuilder's setTertiaryBuilder builds it into a VideoErrorMessage.
 */
package ir.tapsell.plus;

public final class XsMessageBuilder extends AbstractBuilder2<VideoErrorMessage, XsMessageBuilder> implements ConfigHolder2 {
    public XsMessageBuilder(GeneratedMessage2 defaultInstance) {
        super(defaultInstance);
    }

    public final XsMessageBuilder clearValue() {
        copyOnWrite();
        VideoErrorMessage.clearValue((VideoErrorMessage) this.instance);
        return this;
    }

    @Override // ir.tapsell.plus.ConfigHolder2
    public final VideoErrorCode getConfig() {
        return ((VideoErrorMessage) this.instance).getConfig();
    }

    @Override // ir.tapsell.plus.ConfigHolder2
    public final boolean isEnabled() {
        return ((VideoErrorMessage) this.instance).isEnabled();
    }

    public final XsMessageBuilder setValue(VideoErrorCode videoErrorCode) {
        copyOnWrite();
        VideoErrorMessage.setValue((VideoErrorMessage) this.instance, videoErrorCode);
        return this;
    }
}
