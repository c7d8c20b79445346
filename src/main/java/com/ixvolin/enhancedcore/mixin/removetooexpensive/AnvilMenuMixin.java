package com.ixvolin.enhancedcore.mixin.removetooexpensive;

import com.ixvolin.enhancedcore.removetooexpensive.AnvilCostLimit;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {
	/**
	 * Slot 0 is the left input; its item decides both the cost cap and the limit.
	 */
	@Unique
	private ItemStack removetooexpensive$leftInput() {
		return ((AbstractContainerMenu) (Object) this).getSlot(0).getItem();
	}

	// Caps the level cost written into the cost data slot.
	@ModifyArg(
		method = "createResult()V",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/DataSlot;set(I)V"),
		index = 0
	)
	private int removetooexpensive$capLevelCost(int levelCost) {
		// Applies to every DataSlot.set call in createResult, so each value written passes through
		// capCost.
		return AnvilCostLimit.capCost(this.removetooexpensive$leftInput(), levelCost);
	}

	// Replaces the third use of the constant 40 in createResult (the "Too Expensive!"
	// threshold) with the limit for the left input.
	@ModifyConstant(method = "createResult()V", constant = @Constant(intValue = AnvilCostLimit.VANILLA_LIMIT, ordinal = 2))
	private int removetooexpensive$raiseLimit(int vanillaLimit) {
		// ordinal 2 counts the int literals 40 in createResult in order. Adding or reordering them
		// changes which comparison is replaced.
		return AnvilCostLimit.tooExpensiveLimit(this.removetooexpensive$leftInput());
	}
}
