// Stand-in for Minecraft's mob: despawns in peaceful if a monster, or with no player in 128 blocks.
package net.minecraft.world.entity;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Mob extends Entity {
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** The stand-in's mobs have no AI to run. */
    public void tick() {
    }

    public void checkDespawn() {
        if (level().getDifficulty() == Difficulty.PEACEFUL && this instanceof Monster) {
            discard();
            return;
        }
        for (Player player : level().players()) {
            if (player.distanceToSqr(getX(), getY(), getZ()) < 128.0 * 128.0) {
                return;
            }
        }
        discard();
    }
}
