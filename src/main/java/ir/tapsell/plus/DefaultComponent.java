/*
 * Component that passes 0 to the base from both constructors.
 */
package ir.tapsell.plus;

public class DefaultComponent extends BaseComponent {
    public DefaultComponent() {
        super(0);
    }

    public DefaultComponent(int mode) {
        super(0);
    }
}
