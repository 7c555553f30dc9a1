/*
 * Defines the autoPickup game-rule key, built with true as its initial value.
 */
package com.valtevo.autopickup;

import net.minecraft.class_1928;

public final class AutoPickup {
    public static final class_1928.class_4313 AUTO_PICKUP_GAMERULE_KEY = new class_1928.class_4313("autoPickup", true);
}
