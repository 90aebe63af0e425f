// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283808_ = new MapColor(0, 0);
    public static final MapColor f_283906_ = new MapColor(6, 0xA7A7A7);
    public static final MapColor f_283869_ = new MapColor(17, 0x6699D8);
    public static final MapColor f_283818_ = new MapColor(21, 0x4C4C4C);
    public static final MapColor f_283784_ = new MapColor(27, 0x667F33);
    public static final MapColor f_283927_ = new MapColor(29, 0x191919);

    public final int id;
    public final int col;

    /**
     * Unlike Minecraft's constructor, this one does no id range check and no by-id registration.
     */
    private MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}
