package ir.tapsell.plus;

public final class ResourcePathKt {
    public static ResourcePath resolveRelative(ResourcePath resourcePath, ResourcePath base) {
        Intrinsics.checkNotNullParameter(resourcePath, "<this>");
        Intrinsics.checkNotNullParameter(base, "base");
        String basePath = base.rawPath.asString();
        // Keeps only the shared leading part of both path strings and turns backslashes into
        // forward slashes before building the path.
        return ResourceFileSystems.pathFactory.toPath(StringUtils2.replace(CharSequenceUtils.commonPrefixWith(resourcePath.rawPath.asString(), basePath), '\\', '/', false, 4, null));
    }

    public static final boolean isNotClassFile(ResourcePath resourcePath) {
        ResourcePathKt companion = ResourceFileSystems.INSTANCE;
        // The match ignores case, so "A.CLASS" also counts as a class file.
        return !StringUtils2.endsWith(resourcePath.name(), ".class", true);
    }
}
