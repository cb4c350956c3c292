/*
 * Event callback whose onEvent does nothing; neither constructor uses its input.
 */
package ir.tapsell.plus;

public final class NoOpCallback implements EventCallback {
    public NoOpCallback() {
    }

    @Override
    public void onEvent() {
    }

    public NoOpCallback(int variant) {
    }
}
