package ir.tapsell.plus;

import java.nio.file.Path;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference for copy errors. It binds the original source and destination, so a call
 * supplies only the failing path and the exception.
 */
public final class CopyRecursiveErrorFunction extends FunctionReferenceImpl implements Function2 {
    public final Function3 onError;
    public final Path source;
    public final Path destination;

    public CopyRecursiveErrorFunction(Function3 function3, Path path, Path path2) {
        super(2, Intrinsics.Kotlin.class, "error", "copyToRecursively$error$PathsKt__PathRecursiveFunctionsKt(Lkotlin/jvm/functions/Function3;Ljava/nio/file/Path;Ljava/nio/file/Path;Ljava/nio/file/Path;Ljava/lang/Exception;)Ljava/nio/file/FileVisitResult;", 0);
        this.onError = function3;
        this.source = path;
        this.destination = path2;
    }

    @Override // ir.tapsell.plus.Function2
    public final Object invoke(Object obj, Object obj2) {
        Path path = (Path) obj;
        Exception exc = (Exception) obj2;
        // Both arguments are checked before delegating. A null raises an exception naming p0 or
        // p1.
        Intrinsics.checkNotNullParameter(path, "p0");
        Intrinsics.checkNotNullParameter(exc, "p1");
        return PathCopyFunctions.onCopyError(this.onError, this.source, this.destination, path, exc);
    }
}
