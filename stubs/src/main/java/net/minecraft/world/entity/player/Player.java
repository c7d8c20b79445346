// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Abilities abilities = new Abilities();
    private GameType gameMode = GameType.SURVIVAL;
    /**
     * Hand items are plain fields, whereas Minecraft reads the main hand from the selected
     * inventory slot.
     */
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        // Minecraft also sets flying and invulnerability here for creative and spectator.
        abilities.instabuild = gameMode == GameType.CREATIVE;
        abilities.mayBuild = gameMode == GameType.SURVIVAL || gameMode == GameType.CREATIVE;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    public boolean isSpectator() {
        return gameMode == GameType.SPECTATOR;
    }

    /** The stand-in has no spawn protection or world border. */
    public boolean mayInteract(Level level, BlockPos pos) {
        return true;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }
}
