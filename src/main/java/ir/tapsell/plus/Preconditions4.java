package ir.tapsell.plus;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class Preconditions4 {

	/**
	 * @param index the index to verify
	 * @param offset not checked
	 * @param size the upper size limit
	 * @return the verified index
	 */
	@PureFunctionHint
	public static int checkElementIndex(int index, int offset, int size) {
		if (index >= 0 && index < size) {
			return index;
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Checks if a value is not null.
	 * @param reference the value to check
	 * @return the verified reference
	 */
	@PureFunctionHint
	@EnsuresNonNullArgument("#1")
	public static Object checkNotNull(@Nullable Object reference) {
		if (reference == null) {
			throw new IllegalStateException();
		}
		return reference;
	}

	/**
	 * Checks if a string is not null and not empty.
	 * @param string the string to check
	 * @return the verified string
	 */
	@PureFunctionHint
	@EnsuresNonNullArgument("#1")
	public static String checkNotEmpty(@Nullable String string) {
		if (TextUtils.isEmpty(string)) {
			throw new IllegalArgumentException();
		}
		return string;
	}

	/**
	 * Checks if an argument is valid.
	 * @param expression the argument to check
	 */
	@PureFunctionHint
	public static void checkArgument(boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Checks if an argument is valid and throws with the error message if it is not
	 * @param expression the argument to check
	 * @param errorMessage the error message
	 */
	@PureFunctionHint
	public static void checkArgumentWithMessage(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException((String) errorMessage);
		}
	}

	/**
	 * Checks if a state is valid.
	 * @param expression the state to check
	 */
	@PureFunctionHint
	public static void checkState(boolean expression) {
		if (!expression) {
			throw new IllegalStateException();
		}
	}

	/**
	 * Checks if a state is valid and throws with the error message if it is not
	 * @param expression the state to check
	 * @param errorMessage the error message
	 */
	@PureFunctionHint
	public static void checkStateWithMessage(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalStateException(String.valueOf(errorMessage));
		}
	}
}
