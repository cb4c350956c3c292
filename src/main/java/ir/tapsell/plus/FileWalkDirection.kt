package ir.tapsell.plus

@SinceKotlin("1.7")
@k31
public enum class FileWalkDirection {
    INCLUDE_DIRECTORIES,

    BREADTH_FIRST,

    FOLLOW_LINKS,
}
