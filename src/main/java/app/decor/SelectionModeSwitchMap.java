/*
 * Maps each SelectionMode constant to a case number by ordinal: First to 1, Second to 2, None to
 * 3. A constant absent at load time keeps slot 0.
 */
package app.decor;

public abstract class SelectionModeSwitchMap
{
    public static final int[] $SwitchMap$app$decor$SelectionMode;

    static {
        int[] map = new int[SelectionMode.values().length];
        try {
            map[SelectionMode.First.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SelectionMode.Second.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SelectionMode.None.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$decor$SelectionMode = map;
    }
}
