/*
 * Builder over a ConfigMessage held in instance: each setter or clearer first calls copyOnWrite,
 * then forwards its value to a static ConfigMessage method and returns this so calls can chain.
 * The ConfigMessageOwner getters read instance directly, without copying. There are clearers for
 * the first three flags and setters only for the first two flags and the level, while getters
 * cover five flags plus the level.
 */
package ir.tapsell.plus;

public final class ConfigBuilder2 extends AbstractBuilder2<ConfigMessage, ConfigBuilder2> implements ConfigMessageOwner {
    public final ConfigBuilder2 clearFirstFlag() {
        // Keep copyOnWrite as the first step of any new mutator, matching the other five.
        copyOnWrite();
        ConfigMessage.clearFirstFlag((ConfigMessage) this.instance);
        return this;
    }

    public final ConfigBuilder2 clearSecondFlag() {
        copyOnWrite();
        ConfigMessage.clearSecondFlag((ConfigMessage) this.instance);
        return this;
    }

    public final ConfigBuilder2 clearThirdFlag() {
        copyOnWrite();
        ConfigMessage.clearThirdFlag((ConfigMessage) this.instance);
        return this;
    }

    public final ConfigBuilder2 setFirstFlag(boolean z) {
        copyOnWrite();
        ConfigMessage.setFirstFlag((ConfigMessage) this.instance, z);
        return this;
    }

    public final ConfigBuilder2 setSecondFlag(boolean z) {
        copyOnWrite();
        ConfigMessage.setSecondFlag((ConfigMessage) this.instance, z);
        return this;
    }

    public final ConfigBuilder2 setLevel(int i) {
        copyOnWrite();
        ConfigMessage.setLevel((ConfigMessage) this.instance, i);
        return this;
    }

    @Override
    public final int getLevel() {
        // Reads the same instance that the setters write, so a value set on this builder shows up
        // here at once.
        return ((ConfigMessage) this.instance).getLevel();
    }

    @Override
    public final boolean isFirstFlagSet() {
        return ((ConfigMessage) this.instance).isFirstFlagSet();
    }

    @Override
    public final boolean isSecondFlagSet() {
        return ((ConfigMessage) this.instance).isSecondFlagSet();
    }

    @Override
    public final boolean isThirdFlagSet() {
        return ((ConfigMessage) this.instance).isThirdFlagSet();
    }

    @Override
    public final boolean isFourthFlagSet() {
        return ((ConfigMessage) this.instance).isFourthFlagSet();
    }

    @Override
    public final boolean isFifthFlagSet() {
        return ((ConfigMessage) this.instance).isFifthFlagSet();
    }

    public ConfigBuilder2(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }

}
