/*
 * Mutable builder over a ConfigMessage4 held in the inherited instance field. Each has and get
 * call reads straight from that message. Each set, merge, clear or add call first runs the
 * inherited ensureMutable, then hands the cast message to a static ConfigMessage4 method that does
 * the write. The mutators return this so calls chain, and nested fields accept either a built
 * value or its builder. The ConfigMessage4OrBuilder interface lets the builder stand wherever that
 * view is read.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link ConfigMessage4}.
 */
public final class MessageBuilder4 extends
		AbstractBuilder2<ConfigMessage4, MessageBuilder4>
		implements ConfigMessage4OrBuilder {
	/**
	 * The parent goes to AbstractBuilder2, which holds the instance that every accessor below
	 * casts to ConfigMessage4; nothing else is set up here.
	 */
	public MessageBuilder4(
			BaseMessage parent) {
		super(parent);
	}


	/**
	 * Presence and value come from the wrapped message, and the builder keeps no copy of its own,
	 * so reads and writes go through the same instance.
	 */
	@Override
	public final boolean hasName() {
		return ((ConfigMessage4) instance).hasName();
	}
	@Override
	public final String getName() {
		return ((ConfigMessage4) instance).getName();
	}
	/**
	 * ensureMutable runs before the static setter, which is the order every mutator in this
	 * builder follows; any new mutator should keep it.
	 */
	public final MessageBuilder4 setName(
			String value) {
		ensureMutable();
		ConfigMessage4.setName((ConfigMessage4) instance, value);
		return this;
	}
	/**
	 * Clearing is delegated to ConfigMessage4, so what a cleared field reads as afterwards is
	 * decided there, not here.
	 */
	public final MessageBuilder4 clearName() {
		ensureMutable();
		ConfigMessage4.clearName((ConfigMessage4) instance);
		return this;
	}

	@Override
	public final boolean hasBytes() {
		return ((ConfigMessage4) instance).hasBytes();
	}
	@Override
	public final ByteData getBytes() {
		return ((ConfigMessage4) instance).getBytes();
	}
	/**
	 * The ByteData is passed on as given, and any null handling is left to
	 * ConfigMessage4.setBytes.
	 */
	public final MessageBuilder4 setBytes(ByteData value) {
		ensureMutable();
		ConfigMessage4.setBytes((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 clearBytes() {
		ensureMutable();
		ConfigMessage4.clearBytes((ConfigMessage4) instance);
		return this;
	}

	@Override
	public final boolean hasSize() {
		return ((ConfigMessage4) instance).hasSize();
	}
	@Override
	public final int getSize() {
		return ((ConfigMessage4) instance).getSize();
	}
	/**
	 * The int is passed on unchanged; this builder applies no range check of its own, and the same
	 * holds for setVersion.
	 */
	public final MessageBuilder4 setSize(int value) {
		ensureMutable();
		ConfigMessage4.setSize((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 clearSize() {
		ensureMutable();
		ConfigMessage4.clearSize((ConfigMessage4) instance);
		return this;
	}

	@Override
	public final boolean hasVersion() {
		return ((ConfigMessage4) instance).hasVersion();
	}
	@Override
	public final int getVersion() {
		return ((ConfigMessage4) instance).getVersion();
	}
	public final MessageBuilder4 setVersion(int value) {
		ensureMutable();
		ConfigMessage4.setVersion((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 clearVersion() {
		ensureMutable();
		ConfigMessage4.clearVersion((ConfigMessage4) instance);
		return this;
	}

	@Override
	public final boolean hasConfig() {
		return ((ConfigMessage4) instance).hasConfig();
	}
	/**
	 * Returns the nested BucketEffect as the message holds it, so whether an unset field yields a
	 * default object is ConfigMessage4's rule.
	 */
	@Override
	public final BucketEffect getConfig() {
		return ((ConfigMessage4) instance).getConfig();
	}
	public final MessageBuilder4 setConfig(BucketEffect value) {
		ensureMutable();
		ConfigMessage4.setConfig((ConfigMessage4) instance, value);
		return this;
	}
	/**
	 * This overload calls build() on the given builder at this point and passes the cast result to
	 * the same static setter as setConfig(BucketEffect).
	 */
	public final MessageBuilder4 setConfig(
			BucketEffectBuilder builderForValue) {
		ensureMutable();
		ConfigMessage4.setConfig((ConfigMessage4) instance,
				(BucketEffect) builderForValue.build());
		return this;
	}
	/**
	 * How an existing and an incoming BucketEffect combine is defined in
	 * ConfigMessage4.mergeConfig; this method adds only the ensureMutable step and chaining.
	 */
	public final MessageBuilder4 mergeConfig(BucketEffect value) {
		ensureMutable();
		ConfigMessage4.mergeConfig((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 clearConfig() {
		ensureMutable();
		ConfigMessage4.clearConfig((ConfigMessage4) instance);
		return this;
	}

	@Override
	public final boolean hasDefaults() {
		return ((ConfigMessage4) instance).hasDefaults();
	}
	@Override
	public final NetworkConfig getDefaults() {
		return ((ConfigMessage4) instance).getDefaults();
	}
	public final MessageBuilder4 setDefaults(NetworkConfig value) {
		ensureMutable();
		ConfigMessage4.setDefaults((ConfigMessage4) instance, value);
		return this;
	}
	/**
	 * Like the builder overload of setConfig, this builds the NetworkConfig once at this call and
	 * stores the cast result through the same setter as setDefaults(NetworkConfig).
	 */
	public final MessageBuilder4 setDefaults(
			NetworkConfigBuilder builderForValue) {
		ensureMutable();
		ConfigMessage4.setDefaults((ConfigMessage4) instance,
				(NetworkConfig) builderForValue.build());
		return this;
	}
	public final MessageBuilder4 mergeDefaults(NetworkConfig value) {
		ensureMutable();
		ConfigMessage4.mergeDefaults((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 clearDefaults() {
		ensureMutable();
		ConfigMessage4.clearDefaults((ConfigMessage4) instance);
		return this;
	}

	@Override
	public final boolean hasDetail() {
		return ((ConfigMessage4) instance).hasDetail();
	}
	@Override
	public final SessionConfig getDetail() {
		return ((ConfigMessage4) instance).getDetail();
	}
	public final MessageBuilder4 setDetail(SessionConfig value) {
		ensureMutable();
		ConfigMessage4.setDetail((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 setDetail(
			SessionConfigBuilder builderForValue) {
		ensureMutable();
		ConfigMessage4.setDetail((ConfigMessage4) instance,
				(SessionConfig) builderForValue.build());
		return this;
	}
	public final MessageBuilder4 mergeDetail(SessionConfig value) {
		ensureMutable();
		ConfigMessage4.mergeDetail((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 clearDetail() {
		ensureMutable();
		ConfigMessage4.clearDetail((ConfigMessage4) instance);
		return this;
	}

	@Override
	public final boolean hasOptions() {
		return ((ConfigMessage4) instance).hasOptions();
	}
	@Override
	public final BundleConfig getOptions() {
		return ((ConfigMessage4) instance).getOptions();
	}
	public final MessageBuilder4 setOptions(BundleConfig value) {
		ensureMutable();
		ConfigMessage4.setOptions((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 setOptions(
			BundleConfigBuilder builderForValue) {
		ensureMutable();
		ConfigMessage4.setOptions((ConfigMessage4) instance,
				(BundleConfig) builderForValue.build());
		return this;
	}
	public final MessageBuilder4 mergeOptions(BundleConfig value) {
		ensureMutable();
		ConfigMessage4.mergeOptions((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 clearOptions() {
		ensureMutable();
		ConfigMessage4.clearOptions((ConfigMessage4) instance);
		return this;
	}

	@Override
	public final boolean hasOptionsTwo() {
		return ((ConfigMessage4) instance).hasOptionsTwo();
	}
	@Override
	public final AccountConfig getOptionsTwo() {
		return ((ConfigMessage4) instance).getOptionsTwo();
	}
	public final MessageBuilder4 setOptionsTwo(AccountConfig value) {
		ensureMutable();
		ConfigMessage4.setOptionsTwo((ConfigMessage4) instance, value);
		return this;
	}
	/**
	 * The AccountConfig builder overload follows the same pattern: it calls build() once here,
	 * casts the result and hands it to setOptionsTwo.
	 */
	public final MessageBuilder4 setOptionsTwo(
			AccountConfigBuilder builderForValue) {
		ensureMutable();
		ConfigMessage4.setOptionsTwo((ConfigMessage4) instance,
				(AccountConfig) builderForValue.build());
		return this;
	}
	public final MessageBuilder4 mergeOptionsTwo(AccountConfig value) {
		ensureMutable();
		ConfigMessage4.mergeOptionsTwo((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 clearOptionsTwo() {
		ensureMutable();
		ConfigMessage4.clearOptionsTwo((ConfigMessage4) instance);
		return this;
	}

	/**
	 * Layout has only a getter and a setter in this builder, with no has or clear method, unlike
	 * the message-typed fields around it.
	 */
	@Override
	public final EnumValue2 getLayout() {
		return ((ConfigMessage4) instance).getLayout();
	}
	public final MessageBuilder4 setLayout(EnumValue2 value) {
		ensureMutable();
		ConfigMessage4.setLayout((ConfigMessage4) instance, value);
		return this;
	}

	@Override
	public final boolean hasInfo() {
		return ((ConfigMessage4) instance).hasInfo();
	}
	@Override
	public final HeaderConfig getInfo() {
		return ((ConfigMessage4) instance).getInfo();
	}
	public final MessageBuilder4 setInfo(HeaderConfig value) {
		ensureMutable();
		ConfigMessage4.setInfo((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 setInfo(
			HeaderConfigBuilder builderForValue) {
		ensureMutable();
		ConfigMessage4.setInfo((ConfigMessage4) instance,
				(HeaderConfig) builderForValue.build());
		return this;
	}
	public final MessageBuilder4 mergeInfo(HeaderConfig value) {
		ensureMutable();
		ConfigMessage4.mergeInfo((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 clearInfo() {
		ensureMutable();
		ConfigMessage4.clearInfo((ConfigMessage4) instance);
		return this;
	}

	/**
	 * Callers get a read-only view of the message's list, so element changes must go through
	 * setValueAt, addValue, addAllValues or clearValue, which run ensureMutable first.
	 */
	@Override
	public final List<Long>
	getValueList() {
		return Collections.unmodifiableList(
				((ConfigMessage4) instance).getValueList());
	}
	@Override
	public final int getValueCount() {
		return ((ConfigMessage4) instance).getValueCount();
	}
	/**
	 * This method does no bounds check; an out-of-range index is handled by
	 * ConfigMessage4.getValueAt.
	 */
	@Override
	public final long getValueAt(int index) {
		return ((ConfigMessage4) instance).getValueAt(index);
	}
	/**
	 * As with getValueAt, index checking is left to the static ConfigMessage4 method.
	 */
	public final MessageBuilder4 setValueAt(
			int index, long value) {
		ensureMutable();
		ConfigMessage4.setValueAt((ConfigMessage4) instance, index, value);
		return this;
	}
	public final MessageBuilder4 addValue(long value) {
		ensureMutable();
		ConfigMessage4.addValue((ConfigMessage4) instance, value);
		return this;
	}
	/**
	 * Takes any Iterable of Long and passes it to ConfigMessage4.addAllValues in a single call, so
	 * ensureMutable runs once for the whole batch rather than once per element.
	 */
	public final MessageBuilder4 addAllValues(
			Iterable<? extends Long> values) {
		ensureMutable();
		ConfigMessage4.addAllValues((ConfigMessage4) instance, values);
		return this;
	}
	public final MessageBuilder4 clearValue() {
		ensureMutable();
		ConfigMessage4.clearValue((ConfigMessage4) instance);
		return this;
	}

	@Override
	public final boolean hasTertiary() {
		return ((ConfigMessage4) instance).hasTertiary();
	}
	@Override
	public final TimingConfig getTertiary() {
		return ((ConfigMessage4) instance).getTertiary();
	}
	public final MessageBuilder4 setTertiary(
			TimingConfig value) {
		ensureMutable();
		ConfigMessage4.setTertiary((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 setTertiary(
			TimingConfigBuilder builderForValue) {
		ensureMutable();
		ConfigMessage4.setTertiary((ConfigMessage4) instance,
				(TimingConfig) builderForValue.build());
		return this;
	}
	public final MessageBuilder4 mergeTertiary(
			TimingConfig value) {
		ensureMutable();
		ConfigMessage4.mergeTertiary((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 clearTertiary() {
		ensureMutable();
		ConfigMessage4.clearTertiary((ConfigMessage4) instance);
		return this;
	}

	@Override
	public final boolean hasProfile() {
		return ((ConfigMessage4) instance).hasProfile();
	}
	@Override
	public final ProfileConfig getProfile() {
		return ((ConfigMessage4) instance).getProfile();
	}
	public final MessageBuilder4 setProfile(
			ProfileConfig value) {
		ensureMutable();
		ConfigMessage4.setProfile((ConfigMessage4) instance, value);
		return this;
	}
	public final MessageBuilder4 setProfile(
			ProfileConfigBuilder builderForValue) {
		ensureMutable();
		ConfigMessage4.setProfile((ConfigMessage4) instance,
				(ProfileConfig) builderForValue.build());
		return this;
	}
	public final MessageBuilder4 mergeProfile(
			ProfileConfig value) {
		ensureMutable();
		ConfigMessage4.mergeProfile((ConfigMessage4) instance, value);
		return this;
	}
	/**
	 * Like every clear method here, this runs ensureMutable first and returns this, so a clear can
	 * sit anywhere in a call chain.
	 */
	public final MessageBuilder4 clearProfile() {
		ensureMutable();
		ConfigMessage4.clearProfile((ConfigMessage4) instance);
		return this;
	}
}
