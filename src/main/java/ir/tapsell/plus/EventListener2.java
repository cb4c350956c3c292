package ir.tapsell.plus;

public interface EventListener2 {
    void onEvent(EventPayload eventPayload);

    void onStart();
}
