/*
 * Fills a table indexed by TokenType ordinal with the numbers 1 to 6 for Comment, Doctype,
 * StartTag, EndTag, Character and EOF; every other constant's slot stays 0. Each store sits in its
 * own try block. A constant that is absent at run time then only leaves its slot at 0 instead of
 * failing class initialization.
 */
package ir.tapsell.plus;

/**
 * Maps {@link TokenType} ordinals to switch case indexes.
 */
public abstract class TokenTypeSwitchMap {
    /**
     * Sized from values() at class load, so every ordinal present at run time has a slot.
     */
    public static final int[] $SwitchMap$ir$tapsell$plus$TokenType = new int[TokenType.values().length];

    static {
        try {
            $SwitchMap$ir$tapsell$plus$TokenType[TokenType.Comment.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$TokenType[TokenType.Doctype.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$TokenType[TokenType.StartTag.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$TokenType[TokenType.EndTag.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$TokenType[TokenType.Character.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$TokenType[TokenType.EOF.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
