/*
 * Checks how monsters are kept or removed in peaceful difficulty. A zombie can still be added to a
 * peaceful level. A named one survives a level tick and its own tick in both peaceful and normal.
 * An unnamed one is removed on its own tick. A level tick removes an unnamed monster near a
 * player, while a pig stays until the player moves 200 blocks away.
 */
package com.ixvolin.enhancedcore.mixin.peaceful;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;

import org.junit.jupiter.api.Test;

class NamedMonstersInPeacefulTest {
    private final ServerLevel level = new ServerLevel();

    /**
     * Adds the zombie and fails unless addFreshEntity accepts it, which is how the peaceful case
     * shows monsters can still come into being.
     */
    private Monster zombie(String name) {
        Monster zombie = new Monster(EntityType.ZOMBIE, level);
        if (name != null) {
            zombie.setCustomName(Component.literal(name));
        }
        assertTrue(level.addFreshEntity(zombie));
        return zombie;
    }

    @Test
    void monstersComeIntoBeingInPeaceful() {
        level.setDifficulty(Difficulty.PEACEFUL);
        zombie(null);
    }

    @Test
    void aNamedMonsterStaysInEveryDifficultyFarFromPlayers() {
        for (Difficulty difficulty : new Difficulty[] {Difficulty.PEACEFUL, Difficulty.NORMAL}) {
            level.setDifficulty(difficulty);
            Monster named = zombie("Bob");
            level.tick();
            named.tick();
            assertFalse(named.isRemoved());
        }
    }

    @Test
    void unnamedMonstersGoOnTheirOwnTickInPeacefulAndOtherMobsFollowTheGame() {
        level.setDifficulty(Difficulty.PEACEFUL);
        Monster unnamed = zombie(null);
        unnamed.tick();
        assertTrue(unnamed.isRemoved());
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        Monster nearPlayer = zombie(null);
        Mob pig = new Mob(EntityType.PIG, level);
        level.addFreshEntity(pig);
        level.tick();
        assertTrue(nearPlayer.isRemoved());
        assertFalse(pig.isRemoved());
        player.setPos(200, 0, 0);
        level.tick();
        assertTrue(pig.isRemoved());
    }
}
