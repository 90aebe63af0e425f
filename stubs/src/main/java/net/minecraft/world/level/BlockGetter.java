// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter {
    BlockEntity m_7702_(BlockPos pos);

    BlockState m_8055_(BlockPos pos);

    // Walks the cells the segment crosses, in order, and returns the first hit on a block's collision box.
    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from, to = context.to;
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] d = {to.f_82479_ - o[0], to.f_82480_ - o[1], to.f_82481_ - o[2]};
        int[] cell = new int[3], end = new int[3], step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(o[i]);
            end[i] = (int) Math.floor(o[i] + d[i]);
            step[i] = (int) Math.signum(d[i]);
            tDelta[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / d[i]);
            tMax[i] = step[i] == 0 ? Double.POSITIVE_INFINITY
                    : (step[i] > 0 ? cell[i] + 1 - o[i] : o[i] - cell[i]) * tDelta[i];
        }
        while (true) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            VoxelShape shape = m_8055_(pos).getCollisionShape(this, pos);
            // Only the shape's overall bounding box is tested here. The game clips against each
            // box of the shape and against the fluid the context selects, so stepped or hollow
            // blocks stop the ray sooner in this stub.
            BlockHitResult hit = shape == null ? null : hitBox(shape.bounds(), pos, o, d);
            if (hit != null) return hit;
            if (cell[0] == end[0] && cell[1] == end[1] && cell[2] == end[2]) break;
            int axis = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            if (tMax[axis] > 1.0) break;
            cell[axis] += step[axis];
            tMax[axis] += tDelta[axis];
        }
        return BlockHitResult.miss(to, face(-d[0], -d[1], -d[2]), BlockPos.m_274446_(to));
    }

    private static BlockHitResult hitBox(AABB box, BlockPos pos, double[] o, double[] d) {
        double[] lo = {pos.m_123341_() + box.f_82288_, pos.m_123342_() + box.f_82289_, pos.m_123343_() + box.f_82290_};
        double[] hi = {pos.m_123341_() + box.f_82291_, pos.m_123342_() + box.f_82292_, pos.m_123343_() + box.f_82293_};
        double enter = 0.0, exit = 1.0;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0.0) {
                if (o[i] < lo[i] || o[i] > hi[i]) return null;
                continue;
            }
            double a = (lo[i] - o[i]) / d[i], b = (hi[i] - o[i]) / d[i];
            if (a > b) { double t = a; a = b; b = t; }
            if (a > enter) { enter = a; axis = i; }
            exit = Math.min(exit, b);
            if (enter > exit) return null;
        }
        Vec3 at = new Vec3(o[0] + d[0] * enter, o[1] + d[1] * enter, o[2] + d[2] * enter);
        if (axis < 0) return new BlockHitResult(at, face(-d[0], -d[1], -d[2]), pos, true);
        double[] n = new double[3];
        n[axis] = -Math.signum(d[axis]);
        return new BlockHitResult(at, face(n[0], n[1], n[2]), pos, false);
    }

    // The direction nearest to the vector (x, y, z).
    private static Direction face(double x, double y, double z) {
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ax >= ay && ax >= az) return x < 0 ? Direction.WEST : Direction.EAST;
        if (ay >= az) return y < 0 ? Direction.DOWN : Direction.UP;
        return z < 0 ? Direction.NORTH : Direction.SOUTH;
    }
}
