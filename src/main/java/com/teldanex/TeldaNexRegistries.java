/*
 * Declares the mod's one non-stacking rope extension item and a creative tab that lists it and
 * shows it as the icon, both held in deferred registers keyed by the mod id. Nothing is registered
 * until register attaches both registers to the mod event bus, which the mod constructor does.
 */
package com.teldanex;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/** The Rope Extension item (a rope-slack tool) and the mod's creative tab. */
public final class TeldaNexRegistries {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(TeldaNexMod.MODID);
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, TeldaNexMod.MODID);

    /** The rope extension tool: hold it and scroll to slack a rope. Stacks to one. */
    public static final DeferredItem<Item> ROPE_EXTENSION = ITEMS.registerSimpleItem("rope_extension",
            new Item.Properties().stacksTo(1));

    /**
     * The icon and item list fetch the item inside lambdas, so it is looked up only when the tab
     * asks for it, not while this class initializes.
     */
    public static final Supplier<CreativeModeTab> TAB = TABS.register("main", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup." + TeldaNexMod.MODID))
            .icon(() -> new ItemStack(ROPE_EXTENSION.get()))
            .displayItems((params, output) -> output.accept(ROPE_EXTENSION.get()))
            .build());

    /**
     * Must run before the bus fires its registry events, or neither register takes effect.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
        TABS.register(modBus);
    }

    private TeldaNexRegistries() {}
}
