/*
 * Holds a small message with version, MIME type and data fields, whose presence is recorded as
 * bits 1, 2 and 4 of `bitField0_`. The static setters change a given instance in place and set the
 * matching bit. The framework calls `dynamicMethod` with a `MethodToInvoke` and gets, by ordinal,
 * a fresh instance, a builder, the shared default instance or a lazily created parser. The default
 * instance is created and registered once, in the static initializer.
 */
package ir.tapsell.plus;

public final class ImageData extends GeneratedMessage2 implements Parcelable2 {
    private ByteSource data_;
    private int version_;
    private int bitField0_;
    private ByteSource defaultData_;
    private String mimeType_ = "";
    private static volatile Parser parser;
    private static final ImageData DEFAULT_INSTANCE;

    static {
        ImageData defaultInstance = new ImageData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(ImageData.class, defaultInstance);
    }

    {
        // The instance initializer runs before any constructor body, so every instance, including
        // `DEFAULT_INSTANCE`, starts with `EMPTY` data.
        ByteSource empty = ByteSource.EMPTY;
        defaultData_ = empty;
        data_ = empty;
    }

    public static ImageDataBuilder newBuilder() {
        return (ImageDataBuilder)(DEFAULT_INSTANCE.createBuilder());
    }

    /**
     * Always stores 1; no value can be passed in.
     */
    public static void setVersion(ImageData imageData) {
        imageData.version_ = 1;
        imageData.bitField0_ |= 1;
    }

    public static void setMimeTypePng(ImageData imageData) {
        imageData.bitField0_ |= 2;
        imageData.mimeType_ = "image/png";
    }

    public static void setData(ImageData imageData, ByteSource byteSource) {
        // `getClass()` throws `NullPointerException` on null before any field changes, so a null
        // argument leaves the instance untouched.
        byteSource.getClass();
        imageData.bitField0_ |= 4;
        imageData.data_ = byteSource;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatch is by ordinal, so reordering the enum constants would change which case runs.
        switch (method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                InfoStrings.VERIFIER,
                                "",
                                "",
                                ""
                        });
            }
            case 3: {
                return new ImageData();
            }
            case 4: {
                return new ImageDataBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily create the shared parser, double-checked under the class lock
                Parser temp = parser;
                if (temp == null) {
                    synchronized (ImageData.class) {
                        temp = parser;
                        if (temp == null) {
                            temp = new ParserImpl();
                            parser = temp;
                        }
                    }
                }
                return temp;
            }
            default:
                // Ordinals above 6 are rejected.
                throw new UnsupportedOperationException();
        }
    }
}
