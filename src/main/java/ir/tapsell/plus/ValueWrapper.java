/*
 * InstanceSupplier that returns the WrappedInstance given at construction on every get call.
 */
package ir.tapsell.plus;

public final class ValueWrapper implements InstanceSupplier
{
	public final WrappedInstance value;
	public ValueWrapper(WrappedInstance value)
	{
		this.value = value;
	}
	@Override
	public final Object get()
	{
		return value;
	}
}
