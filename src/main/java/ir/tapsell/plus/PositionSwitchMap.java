/*
 * Lookup table from ShapeOutline.Position ordinals to fixed case numbers 1 to 15, so a switch over
 * these numbers stays correct if the enum's constants are reordered.
 */
package ir.tapsell.plus;

public final class PositionSwitchMap {
    /**
     * Sized to the enum's constant count; any Position not assigned below stays 0, which matches
     * no case.
     */
    public static final int[] $SwitchMap$ir$tapsell$plus$ShapeOutline$Position = new int[ShapeOutline.Position.values().length];

    static {
        // Numbers come from the order of this block, not from the ordinals. For example, TOP_LEFT
        // maps to 2 whatever its ordinal is.
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.ALL.ordinal()] = 1;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.TOP_LEFT.ordinal()] = 2;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.TOP_RIGHT.ordinal()] = 3;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.BOTTOM_LEFT.ordinal()] = 4;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.BOTTOM_RIGHT.ordinal()] = 5;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.TOP.ordinal()] = 6;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.BOTTOM.ordinal()] = 7;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.LEFT.ordinal()] = 8;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.RIGHT.ordinal()] = 9;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.OTHER_TOP_LEFT.ordinal()] = 10;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.OTHER_TOP_RIGHT.ordinal()] = 11;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.OTHER_BOTTOM_LEFT.ordinal()] = 12;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.OTHER_BOTTOM_RIGHT.ordinal()] = 13;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.DIAGONAL_FROM_TOP_LEFT.ordinal()] = 14;
        $SwitchMap$ir$tapsell$plus$ShapeOutline$Position[ShapeOutline.Position.DIAGONAL_FROM_TOP_RIGHT.ordinal()] = 15;
    }
}
