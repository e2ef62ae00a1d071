// Stand-in for Pixelmon's CanMegaEvoSpec (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.entities.pixelmon.specs;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMegaStone;

public class CanMegaEvoSpec {
    public boolean matches(Pokemon pokemon) {
        return pokemon.getHeldItemAsItemHeld() instanceof ItemMegaStone
                && ((ItemMegaStone) pokemon.getHeldItemAsItemHeld()).pokemon == pokemon.getSpecies();
    }
}
