/*
 * Right-click sprayer that, on the server only, sends a widening stream along the player's look
 * direction and fills empty space inside it with radioactive mist blocks. The stream is cut short
 * at the first colliding block. Particles are then drawn along it, and mist goes on a grid of
 * cross sections whose radius grows with distance, each spot also needing a clear line from the
 * nozzle. Each spray then sets a cooldown, records a use stat, swings the hand and costs
 * durability.
 */
package org.quasaria.item;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;
import org.quasaria.other.ModBlocks;

public class RadioactiveWasteSprayerItem extends Item {
    public static final double RANGE = 20.0;
    public static final double MAX_RADIUS = 1.75;
    private static final double LENGTH_STEP = 1.5;
    private static final double CROSS_SECTION_STEP = 1.25;
    private static final int COOLDOWN_TICKS = 20;
    private static final DustParticleOptions WASTE_DUST =
            new DustParticleOptions(new Vector3f(0.22f, 0.95f, 0.08f), 1.15f);

    public RadioactiveWasteSprayerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // On the client the stack is only handed back; all world changes and the cooldown happen
        // in this server branch.
        if (level instanceof ServerLevel serverLevel) {
            // The nozzle sits 0.75 blocks ahead of the eyes along the look vector, so traces and
            // particles begin in front of the player.
            Vec3 start = player.m_146892_().m_82549_(player.m_20154_().m_82490_(0.75));
            Vec3 direction = player.m_20154_().m_82541_();
            double distance = getUnobstructedDistance(serverLevel, player, start, direction);
            spawnSprayParticles(serverLevel, start, direction, distance);
            placeRadioactiveMist(serverLevel, player, start, direction, distance);
            serverLevel.m_6263_(null, player.m_20185_(), player.m_20188_(), player.m_20189_(),
                    SoundEvents.f_11937_, SoundSource.PLAYERS, 0.9f, 1.25f);
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            player.m_21011_(hand, true);
            // The durability cost is skipped when the player's f_35937_ ability is set.
            if (!player.m_150110_().f_35937_) stack.m_41622_(1, player, p -> p.m_21190_(hand));
            return InteractionResultHolder.m_19090_(stack);
        }
        return InteractionResultHolder.m_19092_(stack, true);
    }

    private static double getUnobstructedDistance(ServerLevel level, Player player, Vec3 start, Vec3 direction) {
        Vec3 end = start.m_82549_(direction.m_82490_(RANGE));
        BlockHitResult hit = level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, player));
        if (hit.m_6662_() == HitResult.Type.MISS) return RANGE;
        // Backs off 0.2 from the hit and clamps to 1..20: a hit 5.0 away gives 4.8, and one 0.5
        // away still gives 1.0.
        return Math.max(1.0, Math.min(RANGE, start.m_82554_(hit.m_82450_()) - 0.2));
    }

    private static void spawnSprayParticles(ServerLevel level, Vec3 start, Vec3 direction, double distance) {
        // One particle burst per block of length, starting at the nozzle offset; at radius 1.0 the
        // count is 3 + 2 = 5, spread wider along world x than along y and z.
        for (double forward = 0.75; forward <= distance; forward += 1.0) {
            double radius = radiusAt(forward);
            Vec3 center = start.m_82549_(direction.m_82490_(forward));
            int count = 3 + (int) Math.ceil(radius * 2.0);
            level.m_8767_(WASTE_DUST, center.f_82479_, center.f_82480_, center.f_82481_,
                    count, radius * 0.65, radius * 0.45, radius * 0.45, 0.015);
        }
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    private static void placeRadioactiveMist(ServerLevel level, Player player, Vec3 start, Vec3 direction, double distance) {
        // For a near-vertical aim the cross product with world up would be close to zero, so world
        // x serves as the reference instead.
        Vec3 referenceUp = Math.abs(direction.f_82480_) > 0.95 ? new Vec3(1.0, 0.0, 0.0) : new Vec3(0.0, 1.0, 0.0);
        Vec3 right = direction.m_82537_(referenceUp).m_82541_();
        Vec3 up = right.m_82537_(direction).m_82541_();
        // Holds packed positions already tried, so overlapping cross sections test each block only
        // once.
        Set<Long> visited = new HashSet<>();

        // Sections are spaced 1.5 blocks apart from 2.0 onward, so no mist is placed within 2
        // blocks of the nozzle.
        for (double forward = 2.0; forward <= distance; forward += LENGTH_STEP) {
            double radius = radiusAt(forward);
            // At forward 2.0 the radius is 0.4 and steps is 1, so only the centre offset passes
            // the circle test; at 20.0 the radius is 1.75 and steps is 2, so (1.25, 0) passes but
            // (1.25, 1.25) fails, since 3.125 > 3.0625.
            int steps = (int) Math.ceil(radius / CROSS_SECTION_STEP);
            for (int horizontalStep = -steps; horizontalStep <= steps; horizontalStep++) {
                double horizontal = horizontalStep * CROSS_SECTION_STEP;
                for (int verticalStep = -steps; verticalStep <= steps; verticalStep++) {
                    double vertical = verticalStep * CROSS_SECTION_STEP;
                    if (horizontal * horizontal + vertical * vertical > radius * radius) continue;
                    Vec3 point = start.m_82549_(direction.m_82490_(forward))
                            .m_82549_(right.m_82490_(horizontal))
                            .m_82549_(up.m_82490_(vertical));
                    BlockPos pos = BlockPos.m_274446_(point);
                    // The position is marked before the later checks, so a block rejected by the
                    // level check or by line of sight is not retried from a later section.
                    if (!visited.add(pos.m_121878_()) || !level.m_46739_(pos)) continue;
                    if (!hasClearPath(level, player, start, Vec3.m_82512_(pos))) continue;
                    BlockState target = level.m_8055_(pos);
                    // Only states passing m_60795_ are replaced; any other block is left as it is.
                    if (target.m_60795_()) {
                        level.m_7731_(pos, ModBlocks.RADIOACTIVE_MIST.get().m_49966_(), 2);
                    }
                }
            }
        }
    }

    private static boolean hasClearPath(ServerLevel level, Player player, Vec3 start, Vec3 target) {
        BlockHitResult hit = level.m_45547_(new ClipContext(start, target, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, player));
        if (hit.m_6662_() == HitResult.Type.MISS) return true;
        // Compares squared distances: the path counts as clear when the hit is no nearer than the
        // target, allowing 0.25 of slack.
        return start.m_82557_(hit.m_82450_()) + 0.25 >= start.m_82557_(target);
    }

    private static double radiusAt(double forward) {
        // Grows linearly from 0.25 at the nozzle to 1.75 at 20 blocks and stays capped past that;
        // at 10 blocks it is 1.0.
        return 0.25 + 1.5 * Math.min(1.0, forward / RANGE);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.radmod.radioactive_waste_sprayer.desc")
                .m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("tooltip.radmod.radioactive_waste_sprayer.usage")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }
}
