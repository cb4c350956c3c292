/*
 * Marker interface that adds no members to MultimapView.
 */
package ir.tapsell.plus;

public interface AdHandler extends MultimapView {

}
