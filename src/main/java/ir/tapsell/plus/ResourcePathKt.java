package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResourcePathKt {
    public static ResourcePath resolveRelative(ResourcePath resourcePath, ResourcePath base) {
        Intrinsics.checkNotNullParameter(resourcePath, "<this>");
        Intrinsics.checkNotNullParameter(base, "base");
        String basePath = base.rawPath.asString();
        // Drops the base part from the start of the path string and turns backslashes into
        // forward slashes before building the path.
        String path = resourcePath.rawPath.asString();
        String relative = path.startsWith(basePath) ? path.substring(basePath.length()) : path;
        return ResourceFileSystems.pathFactory.toPath(StringsKt.replace(relative, '\\', '/', false));
    }

    public static final boolean isNotClassFile(ResourcePath resourcePath) {
        ResourcePathKt companion = ResourceFileSystems.INSTANCE;
        // The match ignores case, so "A.CLASS" also counts as a class file.
        return !StringsKt.endsWith(resourcePath.name(), ".class", true);
    }
}
