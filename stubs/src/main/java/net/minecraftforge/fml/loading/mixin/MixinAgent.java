// Stand-in for ModLauncher's class transformation: a Java agent that hands each class, as it loads, to Mixin.
package net.minecraftforge.fml.loading.mixin;

import java.io.IOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    // Runs before the host's main: sets Mixin up and puts its transformer in the class loading path.
    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinBootstrap.init();
        IMixinTransformer transformer = ((HostMixinService) MixinService.getService()).start();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // The JDK's own classes (boot loader) are not the game's.
                if (loader == null) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (RuntimeException | Error e) {
                    e.printStackTrace(); // the JVM would drop it silently
                    throw e;
                }
            }
        });
    }

    private MixinAgent() {}
}
