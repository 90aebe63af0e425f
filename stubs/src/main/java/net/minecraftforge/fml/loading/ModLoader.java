// Stand-in for Forge's mod loader (FML): finds the mod, constructs it and walks it through the loading stages.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import top.theillusivec4.curios.common.capability.CurioInventoryCapability;

public final class ModLoader {
    /**
     * Fixed to the client; FML takes the side from the launch, so a dedicated server runs with
     * DEDICATED_SERVER.
     */
    public static final Dist DIST = Dist.CLIENT;
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String JEI_PLUGIN = "Lmezz/jei/api/JeiPlugin;";

    private final FMLJavaModLoadingContext context;
    private final Object mod;

    private ModLoader(FMLJavaModLoadingContext context, Object mod) {
        this.context = context;
        this.mod = mod;
    }

    public IEventBus modBus() { return context.getModEventBus(); }

    public Object mod() { return mod; }

    // Every class path root with a META-INF/mods.toml is a mod: scanned, constructed, registered, configured, set up.
    public static ModLoader load(Path gameDir) {
        try {
            // Only the first mods.toml the class loader finds, and only its first mods entry, is
            // used; FML loads every mod each file lists.
            URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("No mod on the class path (META-INF/mods.toml)");
            String modId;
            try (InputStream in = toml.openStream()) {
                List<Config> mods = new TomlParser().parse(in).get("mods");
                modId = mods.get(0).get("modId");
            }
            URI uri = toml.toURI();
            if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
            Path root = Path.of(uri).getParent().getParent();
            List<String> mods = new ArrayList<>(), subscribers = new ArrayList<>(), jeiPlugins = new ArrayList<>();
            scan(root, mods, subscribers, jeiPlugins);

            MinecraftForge.EVENT_BUS.register(CurioInventoryCapability.class); // Curios, the mod loaded beside it
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
            Object mod = null;
            for (String name : mods) {
                Class<?> type = Class.forName(name);
                if (type.getAnnotation(Mod.class).value().equals(modId)) {
                    // Needs a constructor taking the context; FML also accepts a constructor with
                    // no arguments.
                    mod = type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
                }
            }
            if (mod == null) throw new IllegalStateException("No @Mod class for " + modId);
            for (String name : subscribers) {
                Class<?> type = Class.forName(name);
                Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (!Arrays.asList(sub.value()).contains(DIST) || !(sub.modid().isEmpty() || sub.modid().equals(modId))) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
            }

            ModLoader loader = new ModLoader(context, mod);
            IEventBus bus = loader.modBus();
            // Only these registries get a RegisterEvent; FML posts one for every registry.
            for (var key : List.of(ForgeRegistries.BLOCKS.getRegistryKey(), ForgeRegistries.Keys.FLUID_TYPES,
                    ForgeRegistries.FLUIDS.getRegistryKey(), ForgeRegistries.ITEMS.getRegistryKey(),
                    ForgeRegistries.MOB_EFFECTS.getRegistryKey(), ForgeRegistries.BLOCK_ENTITY_TYPES.getRegistryKey(),
                    ForgeRegistries.MENU_TYPES.getRegistryKey(), ForgeRegistries.RECIPE_SERIALIZERS.getRegistryKey(),
                    ForgeRegistries.RECIPE_TYPES.getRegistryKey(), Registries.f_256833_, Registries.f_279569_)) {
                bus.post(new RegisterEvent(key));
            }
            bus.post(new RegisterCapabilitiesEvent());
            for (ModConfig config : context.getConfigs()) {
                // Every config, server ones included, loads here from the config folder; FML loads
                // SERVER configs per world from its serverconfig folder.
                config.getSpec().load(Files.createDirectories(gameDir.resolve("config")).resolve(config.getFileName()));
                bus.post(new ModConfigEvent(config));
            }
            bus.post(new FMLCommonSetupEvent());
            bus.post(new FMLClientSetupEvent());
            if (DIST == Dist.CLIENT) new Minecraft(bus, jeiPlugins);
            return loader;
        } catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    // Reads the annotations of each class file without loading it (mixin classes must not be loaded).
    private static void scan(Path root, List<String> mods, List<String> subscribers, List<String> jeiPlugins) throws IOException {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : classes) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    String name = reader.getClassName().replace('/', '.');
                    if (descriptor.equals(MOD)) mods.add(name);
                    if (descriptor.equals(SUBSCRIBER)) subscribers.add(name);
                    if (descriptor.equals(JEI_PLUGIN)) jeiPlugins.add(name);
                    return null;
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }
    }
}
