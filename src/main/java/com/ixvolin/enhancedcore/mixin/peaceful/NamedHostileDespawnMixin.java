/*
 * Keeps Monster mobs that have a custom name in the world while clearing unnamed ones when the
 * difficulty is Peaceful. Two head injections into Mob do this: the despawn check is skipped
 * entirely for named monsters, and on both the despawn check and every tick an unnamed monster in
 * Peaceful is discarded.
 */
package com.ixvolin.enhancedcore.mixin.peaceful;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class NamedHostileDespawnMixin {
    @Inject(method = "checkDespawn()V", at = @At("HEAD"), cancellable = true)
    private void nonametagpeaceful$keepNamedHostiles(CallbackInfo ci) {
        Mob self = (Mob) (Object) this;
        if (!(self instanceof Monster)) {
            return;
        }

        // A named monster cancels the despawn check in every difficulty, so the vanilla despawn
        // logic never runs for it at all.
        if (self.hasCustomName()) {
            ci.cancel();
            return;
        }

        if (self.level().getDifficulty() == Difficulty.PEACEFUL) {
            self.discard();
            ci.cancel();
        }
    }

    @Inject(method = "tick()V", at = @At("HEAD"), cancellable = true)
    private void nonametagpeaceful$removeUnnamedHostilesInPeaceful(CallbackInfo ci) {
        Mob self = (Mob) (Object) this;
        if (!(self instanceof Monster) || self.hasCustomName()) {
            return;
        }

        if (self.level().getDifficulty() == Difficulty.PEACEFUL) {
            self.discard();
            // Cancelling stops the rest of the tick from running on a mob that has just been
            // discarded.
            ci.cancel();
        }
    }
}
