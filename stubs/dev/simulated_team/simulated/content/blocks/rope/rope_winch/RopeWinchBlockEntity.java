// Stand-in for Simulated's RopeWinchBlockEntity.
package dev.simulated_team.simulated.content.blocks.rope.rope_winch;

import net.minecraft.world.level.block.entity.BlockEntity;

public class RopeWinchBlockEntity extends BlockEntity {}
