// Stand-in for Minecraft's net.minecraft.client.Minecraft: the single-player client, in the server's process.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;
import mezz.jei.api.IModPlugin;
import mezz.jei.library.PluginLoader;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public class Minecraft {
    /**
     * Minecraft derives the GUI size from the window and the GUI scale, while this stub fixes it
     * at these values.
     */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240; // a 854x480 window at GUI scale 2
    private static final int LIGHT = 0xF000F0;
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen screen;
    public PluginLoader jei;
    public final List<Object> drawn = new ArrayList<>(); // what the last frame drew, in order; nothing is rasterised
    public final Map<String, EntityRenderer<? extends Player>> skins = new LinkedHashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    private final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();
    private final List<IModPlugin> jeiPlugins = new ArrayList<>();
    private final ItemRenderer itemRenderer = new ItemRenderer(drawn);
    private final EntityModelSet entityModels;
    private final ModelManager modelManager;
    private ServerPlayer serverPlayer;
    private AbstractContainerMenu serverMenu;

    // Made by the loader after client setup: the client's mod-bus events as its resource loading posts them,
    // the Curios renderers, the creative tabs' contents.
    public Minecraft(IEventBus bus, List<String> jeiPluginClasses) throws ReflectiveOperationException {
        instance = this;
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
        bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        entityModels = new EntityModelSet(layers);
        Set<ResourceLocation> models = new HashSet<>();
        bus.post(new ModelEvent.RegisterAdditional(models));
        for (Item item : ForgeRegistries.ITEMS) models.add(itemModel(item));
        modelManager = new ModelManager(models);
        bus.post(new RegisterGuiOverlaysEvent(overlays));
        for (String name : jeiPluginClasses) jeiPlugins.add((IModPlugin) Class.forName(name).getConstructor().newInstance());
        skins.put("default", humanoidRenderer());
        skins.put("slim", humanoidRenderer());
        // Every entity type except EntityType.f_20532_ gets the same humanoid renderer here,
        // whereas Minecraft registers a dedicated renderer for each type.
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES) if (type != EntityType.f_20532_) renderers.put(type, humanoidRenderer());
        bus.post(new EntityRenderersEvent.AddLayers(renderers, skins));
        CuriosRendererRegistry.load();
        IForgeRegistry<CreativeModeTab> tabs = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_);
        for (CreativeModeTab tab : tabs) {
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.f_244280_.m_247355_(), false));
            bus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.f_279569_, tabs.getKey(tab))));
        }
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public ModelManager m_91304_() {
        return modelManager;
    }

    private static ResourceLocation itemModel(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "item/" + id.m_135815_());
    }

    // A humanoid model with one layer for the worn armour (through the item's client extensions) and the worn curios.
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static LivingEntityRenderer humanoidRenderer() {
        HumanoidModel armorModel = humanoidModel(1.0F);
        LivingEntityRenderer renderer = new LivingEntityRenderer(humanoidModel(0.0F)) {};
        renderer.m_115326_(new RenderLayer<LivingEntity, HumanoidModel<LivingEntity>>(renderer) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, LivingEntity entity, float limbSwing,
                                float limbSwingAmount, float partialTick, float age, float headYaw, float headPitch) {
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    ItemStack stack = entity.m_6844_(slot);
                    if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_266204_().m_266308_() != slot) continue;
                    m_117386_().m_102872_(armorModel);
                    armorModel.m_8009_(true);
                    IClientItemExtensions.of(stack).getGenericArmorModel(entity, stack, slot, armorModel)
                            .m_7695_(poseStack, null, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
                }
                // Only the first curio found for each registered item is drawn, via
                // findFirstCurio, while Curios draws every equipped stack that has a renderer.
                CuriosApi.getCuriosInventory(entity).ifPresent(curios -> CuriosRendererRegistry.forEach((item, curio) ->
                        curios.findFirstCurio(item).ifPresent(found -> curio.render(found.stack(), found.slotContext(), poseStack,
                                renderer, buffer, light, limbSwing, limbSwingAmount, partialTick, age, headYaw, headPitch))));
            }
        });
        return renderer;
    }

    private static HumanoidModel<?> humanoidModel(float deformation) {
        return new HumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(deformation), 0.0F), 64, 32).m_171564_());
    }

    // Joining the server's world as its player; the level's recipes come with it, then JEI loads.
    public void join(ServerPlayer player) {
        Level level = player.m_9236_();
        f_91073_ = new ClientLevel(level.m_9598_(), level.m_7465_(), level.m_246046_(), level.m_204166_(player.m_20183_()));
        f_91074_ = new LocalPlayer(f_91073_, player);
        serverPlayer = player;
        // JEI is loaded once per join from the plugins created in the constructor; in Minecraft,
        // JEI reloads when recipes and tags arrive from the server.
        jei = new PluginLoader(jeiPlugins);
    }

    // The server made its player anew (respawn): a new local player follows it, as the respawn packet has it.
    public void respawn(ServerPlayer player) {
        f_91074_ = new LocalPlayer(f_91073_, player);
        serverPlayer = player;
    }

    // One client tick: follow the server's time and open menu, then draw a frame.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void tick() {
        if (f_91074_ == null) return;
        f_91073_.setGameTime(serverPlayer.m_9236_().m_46467_());
        if (serverPlayer.f_36096_ != serverMenu) {
            serverMenu = serverPlayer.f_36096_;
            // The screen follows the server player's open menu, compared by reference each tick,
            // while Minecraft opens screens when the server sends its open-screen packet.
            screen = serverMenu == null ? null : MenuScreens.create(serverMenu.m_6772_(), serverMenu.f_38840_, f_91074_.m_150109_(), serverPlayer.menuTitle);
            if (screen != null) screen.init(GUI_WIDTH, GUI_HEIGHT);
        }
        // Menu data is copied into the screen's menu on every tick, whereas Minecraft sends
        // changed menu data in packets.
        if (screen instanceof AbstractContainerScreen<?> containerScreen) serverMenu.copyDataTo(containerScreen.menu());

        // Each tick draws exactly one frame here, while Minecraft draws frames apart from ticks,
        // at its frame rate.
        drawn.clear();
        PoseStack poseStack = new PoseStack();
        ((LivingEntityRenderer) skins.get("default")).render(f_91074_, 0.0F, poseStack, null, LIGHT);
        for (InteractionHand hand : InteractionHand.values()) renderHand(hand, poseStack);
        GuiGraphics graphics = new GuiGraphics(drawn);
        ForgeGui gui = new ForgeGui();
        overlays.values().forEach(overlay -> overlay.render(gui, graphics, 0.0F, GUI_WIDTH, GUI_HEIGHT));
        if (screen != null) screen.m_88315_(graphics, 0, 0, 0.0F);
    }

    // The item in a hand, first person: the item's own arm transform, else the plain one.
    private void renderHand(InteractionHand hand, PoseStack poseStack) {
        ItemStack stack = f_91074_.m_21120_(hand);
        if (stack.m_41619_()) return;
        HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? f_91074_.m_5737_() : f_91074_.m_5737_().m_20828_();
        boolean right = arm == HumanoidArm.RIGHT;
        poseStack.m_85836_();
        if (!IClientItemExtensions.of(stack).applyForgeHandTransform(poseStack, f_91074_, arm, stack, 0.0F, 0.0F, 0.0F)) {
            // Only a fixed offset is applied; Minecraft's first-person rendering also applies
            // swing and equip animations.
            poseStack.m_252880_(right ? 0.56F : -0.56F, -0.52F, -0.72F);
        }
        itemRenderer.m_115143_(stack, right ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND,
                !right, poseStack, null, LIGHT, OverlayTexture.f_118083_, modelManager.getModel(itemModel(stack.m_41720_())));
        poseStack.m_85849_();
    }
}
