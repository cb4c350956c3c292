/*
 * Binds a table name and a model class to byte encoders and returns a handle; the legacy form
 * takes no encoder factory.
 */
package ir.tapsell.plus;

public interface ByteModelRegistry {

	public <T> ByteModelHandle<T> registerByteModel(String tableName, Class<T> type, ByteEncoderFactory factory, ByteEncoder<T, byte[]> fieldEncoder);

	@Deprecated
	public <T> ByteModelHandle<T> registerByteModelLegacy(String tableName, Class<T> type, ByteEncoder<T, byte[]> fieldEncoder);
}
