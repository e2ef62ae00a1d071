// Stand-in for Pixelmon's ranch block (Pixelmon is a host, not served by any registry): its Pokemon
// and the egg they made.
package com.pixelmonmod.pixelmon.blocks.tileEntities;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityBreeding;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.ArrayList;
import java.util.List;

public class TileEntityRanchBlock {
    private final List<EntityBreeding> entities = new ArrayList<>();
    private Pokemon egg;

    public List<EntityBreeding> getEntities() {
        return entities;
    }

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
