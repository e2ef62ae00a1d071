// Stand-in for Pixelmon's ItemMegaStone (Pixelmon is a host, not served by any registry): a stone
// turns its species' base form into the mega form it gives.
package com.pixelmonmod.pixelmon.items.heldItems;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.heldItems.EnumHeldItems;
import com.pixelmonmod.pixelmon.items.ItemHeld;

public class ItemMegaStone extends ItemHeld {
    public final EnumSpecies pokemon;
    private final int megaForm;

    public ItemMegaStone(String registryName, EnumSpecies pokemon, int megaForm) {
        super(EnumHeldItems.megaStone, registryName);
        this.pokemon = pokemon;
        this.megaForm = megaForm;
    }

    public boolean isFormAllowed(int form) {
        return form <= 0;
    }

    public int getForm(int form) {
        return megaForm;
    }
}
