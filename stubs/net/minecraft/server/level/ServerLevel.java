// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ServerLevel {
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    /**
     * This always gives true, unlike Minecraft, which checks that the chunk is loaded.
     */
    public boolean isLoaded(BlockPos pos) {
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }
}
