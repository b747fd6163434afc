/*
 * Lookup tables that turn an enum's ordinal into a small case number: the LIGHTEN and SCREEN blend
 * modes map to 1 and 2, and the three vignette types map to 1, 2 and 3. Any ordinal not listed
 * keeps the array's initial 0.
 */
package app.filter.vintage;

import android.graphics.PorterDuff;

public final class ModeSwitchMap {
    public static final int[] $SwitchMap$android$graphics$PorterDuff$Mode = new int[PorterDuff.Mode.values().length];
    public static final int[] $SwitchMap$app$filter$vintage$VignetteFilter$VignetteType;

    static {
        $SwitchMap$android$graphics$PorterDuff$Mode[PorterDuff.Mode.LIGHTEN.ordinal()] = 1;
        $SwitchMap$android$graphics$PorterDuff$Mode[PorterDuff.Mode.SCREEN.ordinal()] = 2;
        $SwitchMap$app$filter$vintage$VignetteFilter$VignetteType = new int[VignetteFilter.VignetteType.values().length];
        $SwitchMap$app$filter$vintage$VignetteFilter$VignetteType[VignetteFilter.VignetteType.NORMAL.ordinal()] = 1;
        $SwitchMap$app$filter$vintage$VignetteFilter$VignetteType[VignetteFilter.VignetteType.LIGHTEN.ordinal()] = 2;
        $SwitchMap$app$filter$vintage$VignetteFilter$VignetteType[VignetteFilter.VignetteType.SCREEN.ordinal()] = 3;
    }
}
