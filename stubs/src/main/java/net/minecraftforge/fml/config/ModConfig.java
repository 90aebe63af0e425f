// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase() + ".toml";
    }

    public ForgeConfigSpec getSpec() { return spec; }

    public String getFileName() { return fileName; }

    public enum Type {
        /**
         * Only COMMON here; Forge also has CLIENT and SERVER.
         */
        COMMON
    }
}
