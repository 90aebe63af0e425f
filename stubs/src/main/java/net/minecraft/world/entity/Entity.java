// Stand-in for Minecraft's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private static int nextId;
    private static final Direction[] BY_YAW = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
    private final EntityType<?> type;
    private final int id = ++nextId;
    private final Level level;
    private double x, y, z;
    private float yRot, xRot;
    protected float eyeHeight;
    private boolean shiftKeyDown, removed, addedToWorld, capsValid = true;
    // Forge capabilities, gathered by AttachCapabilitiesEvent when the entity is made.
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private final List<Runnable> capabilityListeners = new ArrayList<>();
    public int f_19797_;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.putAll(event.getCapabilities());
        capabilityListeners.addAll(event.getListeners());
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + eyeHeight; }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public float m_146908_() { return yRot; }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Direction m_6350_() { return BY_YAW[(int) Math.floor(yRot / 90.0 + 0.5) & 3]; }

    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean m_6144_() { return shiftKeyDown; }
    /**
     * Crouching here just mirrors the shift key; the game's Entity reports it only while the
     * entity is in the crouching pose.
     */
    public boolean m_6047_() { return shiftKeyDown; }

    public boolean m_5833_() { return false; }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }

    public Iterable<ItemStack> m_6168_() { return List.of(); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public DamageSources m_269291_() { return level.m_269111_(); }

    public Component m_5446_() { return Component.m_237115_(type.m_20675_()); }

    // One tick: counts, and the blocks the entity stands in act on it (feet to eyes).
    public void m_8119_() {
        f_19797_++;
        // Blocks act on every tick and only in the single column at x and z; the game's Entity
        // checks every block its bounding box touches, as part of moving.
        for (int y = (int) Math.floor(this.y); y <= (int) Math.floor(this.y + eyeHeight); y++) {
            BlockPos pos = new BlockPos((int) Math.floor(x), y, (int) Math.floor(z));
            BlockState state = level.m_8055_(pos);
            state.m_60734_().m_7892_(state, level, pos, this);
        }
    }

    // Forge: set by the level when the entity joins or leaves it.
    public void onAddedToWorld() { addedToWorld = true; }
    public void onRemovedFromWorld() { addedToWorld = false; }
    public boolean isAddedToWorld() { return addedToWorld; }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (capsValid) {
            for (ICapabilityProvider provider : capabilities.values()) {
                LazyOptional<T> result = provider.getCapability(cap, side);
                if (result.isPresent()) return result;
            }
        }
        return LazyOptional.empty();
    }

    // Saved data: the serializable capabilities under "ForgeCaps".
    @SuppressWarnings({"rawtypes", "unchecked"})
    public CompoundTag m_20240_(CompoundTag tag) {
        // Only ForgeCaps is written, and m_20258_ reads only that back; the game's Entity also
        // saves position, motion, rotation, the UUID and other fields.
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((id, provider) -> {
            if (provider instanceof INBTSerializable serializable) caps.put(id.toString(), serializable.serializeNBT());
        });
        tag.put("ForgeCaps", caps);
        return tag;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void m_20258_(CompoundTag tag) {
        CompoundTag caps = tag.getCompound("ForgeCaps");
        capabilities.forEach((id, provider) -> {
            if (provider instanceof INBTSerializable serializable && caps.m_128441_(id.toString())) {
                serializable.deserializeNBT(caps.getCompound(id.toString()));
            }
        });
    }

    public void invalidateCaps() {
        capsValid = false;
        capabilityListeners.forEach(Runnable::run);
    }
    public void reviveCaps() { capsValid = true; }
}
