// Stand-in for Pixelmon's ranch block (Pixelmon is a host, not served by any registry): the egg
// its Pokemon made.
package com.pixelmonmod.pixelmon.blocks.tileEntities;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class TileEntityRanchBlock {
    private Pokemon egg;

    public boolean hasEgg() {
        return egg != null;
    }

    public Pokemon getEgg() {
        return egg;
    }

    public void setEgg(Pokemon egg) {
        this.egg = egg;
    }

    public EnumSpecies getEggSpecies() {
        return egg == null ? null : egg.getSpecies();
    }
}
