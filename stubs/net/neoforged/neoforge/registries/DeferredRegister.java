// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    protected final String namespace;
    private final Map<String, Supplier<? extends T>> factories = new HashMap<>();
    private final Map<String, T> entries = new HashMap<>();

    protected DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(String registry, String namespace) {
        return new DeferredRegister<>(namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<I> factory) {
        factories.put(name, factory);
        // This gives null until register(bus) runs, whereas NeoForge's holder throws while
        // unbound.
        return () -> (I) entries.get(name);
    }

    public void register(IEventBus modBus) {
        // This builds the entries at once and ignores the bus, where NeoForge creates them when
        // the registry event fires.
        factories.forEach((name, factory) -> entries.computeIfAbsent(name, n -> factory.get()));
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) {
            super(namespace);
        }

        public DeferredItem<Item> registerSimpleItem(String name, Item.Properties properties) {
            properties.id = namespace + ":" + name;
            return register(name, () -> new Item(properties))::get;
        }
    }
}
