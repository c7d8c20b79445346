// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;

public final class Items {
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties().setId(key("air"))));
    /**
     * No durability or mining speed here, unlike the game's pickaxes.
     */
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new Item(new Item.Properties().stacksTo(1).setId(key("diamond_pickaxe"))));
    public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", new Item(new Item.Properties().stacksTo(1).setId(key("netherite_pickaxe"))));

    private Items() {
    }

    /**
     * The game lists items one by one instead of giving each block one.
     */
    public static void bootstrap() {
        for (Block block : BuiltInRegistries.BLOCK) {
            if (block != Blocks.AIR && !(block instanceof LiquidBlock)) {
                String name = BuiltInRegistries.BLOCK.getKey(block).getPath();
                register(name, new BlockItem(block, new Item.Properties().setId(key(name)).useBlockDescriptionPrefix()));
            }
        }
    }

    private static ResourceKey<Item> key(String name) {
        return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name));
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, key(name), item);
    }
}
