// Stand-in for Pixelmon's ClientBattleManager (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.client.gui.battles;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class ClientBattleManager {
    /** Whether the battle allows Dynamax. */
    public boolean dynamax;

    public boolean canDynamax() {
        return dynamax;
    }

    public boolean canDynamax(PixelmonInGui pig) {
        return canDynamax() && !EnumSpecies.cannotDynamax.contains(pig.species);
    }
}
