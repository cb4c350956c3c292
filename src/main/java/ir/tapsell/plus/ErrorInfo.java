package ir.tapsell.plus;

public final class ErrorInfo {
    public final int code;
    public final String message;

    public final String getMessage() {
        return this.message;
    }

    public final int getCode() {
        return this.code;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Renders as "code: message". For example, 3 and "timeout" give "3: timeout".
        return this.code + ": " + this.message;
    }

    /**
     * The message is formatted once, here. A format string that doesn't match its arguments throws
     * at construction.
     */
    public ErrorInfo(String str, Object[] objArr, int i) {
        String strFormat = String.format(str, objArr);
        this.message = strFormat;
        this.code = i;
    }

    public ErrorInfo(int i, String str) {
        this.code = i;
        this.message = str;
    }
}
