// Stand-in for Forge's net.minecraftforge.fml.DistExecutor.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    // The client classes ship only in a client distribution: their presence tells the side.
    private static final Dist DIST = detect();

    private static Dist detect() {
        try {
            Class.forName("net.minecraft.client.Minecraft", false, DistExecutor.class.getClassLoader());
            return Dist.CLIENT;
        } catch (ClassNotFoundException e) {
            return Dist.DEDICATED_SERVER;
        }
    }

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == DIST) toRun.get().run();
    }
}
