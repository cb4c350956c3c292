/*
 * Gives each RequestStateEnum constant a fixed case number via its ordinal: IS_READY 1, DELIVERED
 * 2, IN_REQUEST 3, UNKNOWN 4, SEND_REQUEST 5, FINISHED 6.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.RequestStateEnum;

public abstract class RequestStateSwitchMap {
    /**
     * Sized to values().length, so every ordinal is a valid index; a constant that is not listed
     * keeps the default 0.
     */
    public static final int[] $SwitchMap$ir$tapsell$plus$model$RequestStateEnum = new int[RequestStateEnum.values().length];

    static {
        // Each assignment has its own NoSuchFieldError catch, so a constant absent at runtime
        // leaves only its own slot at 0 while the rest still get set.
        try {
            $SwitchMap$ir$tapsell$plus$model$RequestStateEnum[RequestStateEnum.IS_READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$model$RequestStateEnum[RequestStateEnum.DELIVERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$model$RequestStateEnum[RequestStateEnum.IN_REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$model$RequestStateEnum[RequestStateEnum.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$model$RequestStateEnum[RequestStateEnum.SEND_REQUEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$model$RequestStateEnum[RequestStateEnum.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
