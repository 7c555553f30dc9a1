/*
 * Sends a picked-up stack into the player's backpack storage, but only if the backpack has an
 * auto-pickup upgrade that accepts that stack.
 */
package com.valtevo.fabric.mixin.compat.travelersbackpack;

import com.tiviacz.travelersbackpack.component.ComponentUtils;
import com.tiviacz.travelersbackpack.inventory.BackpackWrapper;
import com.tiviacz.travelersbackpack.inventory.upgrades.pickup.AutoPickupUpgrade;
import com.tiviacz.travelersbackpack.util.InventoryHelper;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AutoPickupTBBridge {
    // Returns whatever part of the stack could not be put into the backpack
    public static class_1799 insertIntoTB(class_1657 player, class_1799 stack) {

        BackpackWrapper wrapper = ComponentUtils.getBackpackWrapper(player);

        // Without a backpack wrapper nothing is inserted and the full stack is returned.
        if (wrapper == null) return stack;

        Optional<AutoPickupUpgrade> upgradeOpt = wrapper.getUpgradeManager().getUpgrade(AutoPickupUpgrade.class);

        if (upgradeOpt.isPresent()) {

            AutoPickupUpgrade upgrade = upgradeOpt.get();

            // When the upgrade rejects the stack, none of it is inserted.
            if (upgrade.canPickup(stack)) {
                return InventoryHelper.insertItemStacked(wrapper.getStorage(), stack, false);
            }
        }

        // Any failed check ends here, handing back the same stack that was passed in.
        return stack;
    }
}
