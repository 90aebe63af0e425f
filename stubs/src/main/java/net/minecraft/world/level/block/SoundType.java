// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56743_ = new SoundType("metal");
    public static final SoundType f_56745_ = new SoundType("wool");
    public static final SoundType f_154666_ = new SoundType("azalea");
    public static final SoundType f_279557_ = new SoundType("empty");

    /**
     * Holds only a name; Minecraft's SoundType also holds volume, pitch and sounds.
     */
    private final String name;

    private SoundType(String name) { this.name = name; }

    @Override public String toString() { return "SoundType{" + name + "}"; }
}
