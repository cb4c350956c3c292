/*
 * Builder for ViewabilityTracker2 messages with three int fields and their presence flags. Field A
 * is set by setWidth, read by getWidth, cleared by clearEnabled, and its presence is reported by
 * isEnabled. Fields B and C pair the same way with height/visible and depth/locked. Each mutator
 * calls copyOnWrite before changing the instance and returns this for chaining, while the getters
 * read the current instance directly.
 */
package ir.tapsell.plus;

public final class ProtoBuilder extends AbstractBuilder2<ViewabilityTracker2, ProtoBuilder> implements SignalConfigOrBuilder
{
    /**
     * copyOnWrite runs before every change, so the instance being edited is not one already handed
     * out by an earlier build.
     */
    public final ProtoBuilder clearEnabled() {
        this.copyOnWrite();
        ViewabilityTracker2.clearValueA((ViewabilityTracker2)this.instance);
        return this;
    }
    
    public final ProtoBuilder clearVisible() {
        this.copyOnWrite();
        ViewabilityTracker2.clearValueB((ViewabilityTracker2)this.instance);
        return this;
    }
    
    public final ProtoBuilder clearLocked() {
        this.copyOnWrite();
        ViewabilityTracker2.clearValueC((ViewabilityTracker2)this.instance);
        return this;
    }
    
    public final ProtoBuilder setWidth(final int n) {
        this.copyOnWrite();
        ViewabilityTracker2.setValueA((ViewabilityTracker2)this.instance, n);
        return this;
    }
    
    public final ProtoBuilder setHeight(final int n) {
        this.copyOnWrite();
        ViewabilityTracker2.setValueB((ViewabilityTracker2)this.instance, n);
        return this;
    }
    
    public final ProtoBuilder setDepth(final int n) {
        this.copyOnWrite();
        ViewabilityTracker2.setValueC((ViewabilityTracker2)this.instance, n);
        return this;
    }
    
    @Override
    public final int getWidth() {
        return ((ViewabilityTracker2)this.instance).getValueA();
    }
    
    @Override
    public final int getHeight() {
        return ((ViewabilityTracker2)this.instance).getValueB();
    }
    
    @Override
    public final int getDepth() {
        return ((ViewabilityTracker2)this.instance).getValueC();
    }
    
    @Override
    public final boolean isEnabled() {
        return ((ViewabilityTracker2)this.instance).hasValueA();
    }
    
    @Override
    public final boolean isVisible() {
        return ((ViewabilityTracker2)this.instance).hasValueB();
    }
    
    @Override
    public final boolean isLocked() {
        return ((ViewabilityTracker2)this.instance).hasValueC();
    }
    
    /**
     * Takes the message instance that the builder edits and reads from.
     */
    public ProtoBuilder(final GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}
