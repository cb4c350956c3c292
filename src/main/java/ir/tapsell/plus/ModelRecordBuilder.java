/*
 * Chained builder that writes fields into the ModelRecord held in the inherited instance field.
 * Every mutator follows one pattern: call ensureMutable, forward the argument to the matching
 * static ModelRecord method with the cast instance, then return this, as in
 * builder.setName(n).setCount(2). Because instance is cast to ModelRecord on each call, any other
 * type there makes the call throw ClassCastException. New mutators should keep ensureMutable
 * first.
 */
package ir.tapsell.plus;

public final class ModelRecordBuilder extends AbstractBuilder2 implements ConfigSource2 {
    /**
     * The iterable is handed over whole; whether earlier values stay is decided by
     * ModelRecord.addAllValues.
     */
    public final ModelRecordBuilder addAllValues(Iterable iterable) {
        ensureMutable();
        ModelRecord.addAllValues((ModelRecord) this.instance, iterable);
        return this;
    }

    /**
     * String setters pass the value on as given, leaving null or empty handling to ModelRecord.
     */
    public final ModelRecordBuilder setName(String value) {
        ensureMutable();
        ModelRecord.setName((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setDescription(String value) {
        ensureMutable();
        ModelRecord.setDescription((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setTag(String value) {
        ensureMutable();
        ModelRecord.setTag((ModelRecord) this.instance, value);
        return this;
    }

    /**
     * Timestamp, duration and size take long values, while count, priority, width, height and
     * retry count take int.
     */
    public final ModelRecordBuilder setTimestamp(long value) {
        ensureMutable();
        ModelRecord.setTimestamp((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setSource(String value) {
        ensureMutable();
        ModelRecord.setSource((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setDuration(long value) {
        ensureMutable();
        ModelRecord.setDuration((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setOwner(String value) {
        ensureMutable();
        ModelRecord.setOwner((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setLabel(String value) {
        ensureMutable();
        ModelRecord.setLabel((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setCount(int value) {
        ensureMutable();
        ModelRecord.setCount((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setType(String value) {
        ensureMutable();
        ModelRecord.setType((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setUrl(String value) {
        ensureMutable();
        ModelRecord.setUrl((ModelRecord) this.instance, value);
        return this;
    }

    /**
     * The only setter taking a message object; the ModelPayload goes to ModelRecord.setPayload as
     * received.
     */
    public final ModelRecordBuilder setPayload(ModelPayload modelPayload) {
        ensureMutable();
        ModelRecord.setPayload((ModelRecord) this.instance, modelPayload);
        return this;
    }

    public final ModelRecordBuilder setKey(String value) {
        ensureMutable();
        ModelRecord.setKey((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setValue(String value) {
        ensureMutable();
        ModelRecord.setValue((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setSize(long value) {
        ensureMutable();
        ModelRecord.setSize((ModelRecord) this.instance, value);
        return this;
    }

    /**
     * The single boolean field; false is forwarded like any other value.
     */
    public final ModelRecordBuilder setEnabled(boolean value) {
        ensureMutable();
        ModelRecord.setEnabled((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setPriority(int value) {
        ensureMutable();
        ModelRecord.setPriority((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setMessage(String value) {
        ensureMutable();
        ModelRecord.setMessage((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setWidth(int value) {
        ensureMutable();
        ModelRecord.setWidth((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setHeight(int value) {
        ensureMutable();
        ModelRecord.setHeight((ModelRecord) this.instance, value);
        return this;
    }

    public final ModelRecordBuilder setRetryCount(int value) {
        ensureMutable();
        ModelRecord.setRetryCount((ModelRecord) this.instance, value);
        return this;
    }

    // The argument is ignored; the flag is always cleared.
    public final ModelRecordBuilder clearFlag(int value) {
        // ensureMutable still runs first, so clearing obeys the same rule as setting.
        ensureMutable();
        ModelRecord.clearFlag((ModelRecord) this.instance);
        return this;
    }

    /**
     * The message goes to AbstractBuilder2; the setters above later treat the inherited instance
     * as a ModelRecord.
     */
    public ModelRecordBuilder(BaseMessage message) {
        super(message);
    }
}
