package com.ixvolin.enhancedcore.removetooexpensive;

import net.minecraft.world.item.ItemStack;

/**
 * Ha a bal oldali bemenet egynel tobb darabbol all, a vanilla szabalyok maradnak ervenyben;
 * kulonben a koltseg MAX_LEVEL_COST-ra plafonozodik, es a tul-draga kuszob e fole kerul.
 */
public final class AnvilCostLimit {
    /** A nem-vanilla ag koltsegplafonja. */
    public static final int MAX_LEVEL_COST = 50;

    /** Vanilla tooExpensive kuszob (ekkor nem elfogadhato). */
    public static final int VANILLA_LIMIT = 40;

    private AnvilCostLimit() {}

    /** Igaz, ha a bal oldali (elso) bemeno slot egynel tobb darabot tartalmaz. */
    public static boolean usesVanillaRules(ItemStack leftInput) {
        // A count of zero or one takes the capped branch.
        return leftInput.getCount() > 1;
    }

    /**
     * A tul-draga kuszob a bal oldali bemenet darabszama alapjan: tobb darabnal a vanilla 40,
     * kulonben 51, igy a legfeljebb 50-re plafonozott koltseg sosem tul draga.
     */
    public static int tooExpensiveLimit(ItemStack leftInput) {
        // Example: one item costing 70 is capped to 50, which stays under 51; two items costing 40
        // reach the vanilla limit of 40.
        return usesVanillaRules(leftInput) ? VANILLA_LIMIT : MAX_LEVEL_COST + 1;
    }

    /** MAX_LEVEL_COST-ra plafonoz, valtozatlanul hagyja, ha a bal slot egynel tobb darabot tartalmaz. */
    public static int capCost(ItemStack leftInput, int levelCost) {
        // Costs at or below 50 pass through unchanged on both branches.
        return usesVanillaRules(leftInput) ? levelCost : Math.min(levelCost, MAX_LEVEL_COST);
    }
}
