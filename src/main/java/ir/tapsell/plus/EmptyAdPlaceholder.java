/*
 * A final class with no fields or methods besides its constructor.
 */
package ir.tapsell.plus;

public final class EmptyAdPlaceholder {

    public EmptyAdPlaceholder(){
    }

}
