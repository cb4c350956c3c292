package ir.tapsell.plus;

import java.util.concurrent.Callable;

/**
 * Callable that wraps the data of its {@link DataSourceHolder} in a {@link ResultMessage}.
 */
public final class SourceCallable implements Callable {
	public final DataSourceHolder source;

	public SourceCallable(DataSourceHolder source) {
		this.source = source;
	}

	@Override
	public final Object call() {
		return new ResultMessage(source.data);
	}
}
