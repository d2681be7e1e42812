// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class Player {
    public ItemStack mainHand = new ItemStack(null);
    public ItemStack offhand = new ItemStack(null);
    public Vec3 eyes = new Vec3(0, 1.6, 0);
    public Component shown;

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public ItemStack getOffhandItem() {
        return offhand;
    }

    public Vec3 getEyePosition() {
        return eyes;
    }

    /**
     * This gives fixed +x whatever the rotation, and ignores partialTick; Minecraft derives it
     * from pitch and yaw.
     */
    public Vec3 getViewVector(float partialTick) {
        return new Vec3(1, 0, 0);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        shown = message;
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message);
    }
}
