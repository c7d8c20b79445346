// Stand-in for Minecraft's bootstrap.
package net.minecraft.server;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private Bootstrap() {
    }

    /**
     * Unlike Minecraft's, this keeps no flag against a second call.
     */
    public static void bootStrap() {
        DataComponents.bootstrap();
        Blocks.bootstrap();
        Items.bootstrap();
        EntityType.bootstrap();
        Enchantments.bootstrap();
    }
}
