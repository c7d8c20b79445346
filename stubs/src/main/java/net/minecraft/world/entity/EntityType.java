// Stand-in for Minecraft's entity types.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public final class EntityType<T extends Entity> {
    /**
     * The generic types are stub bases here; Minecraft types ZOMBIE and PIG with their own Zombie
     * and Pig classes.
     */
    public static final EntityType<Monster> ZOMBIE = register("zombie", MobCategory.MONSTER);
    public static final EntityType<Mob> PIG = register("pig", MobCategory.CREATURE);
    public static final EntityType<Player> PLAYER = register("player", MobCategory.MISC);
    public static final EntityType<ItemEntity> ITEM = register("item", MobCategory.MISC);

    private final MobCategory category;

    private EntityType(MobCategory category) {
        this.category = category;
    }

    public static void bootstrap() {
    }

    private static <T extends Entity> EntityType<T> register(String name, MobCategory category) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("minecraft", name), new EntityType<>(category));
    }

    public static Identifier getKey(EntityType<?> type) {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type);
    }

    public MobCategory getCategory() {
        return category;
    }

    public Component getDescription() {
        Identifier id = getKey(this);
        return Component.translatable("entity." + id.getNamespace() + "." + id.getPath());
    }

    public boolean isAllowedInPeaceful() {
        return category != MobCategory.MONSTER;
    }
}
