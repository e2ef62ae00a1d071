// Stand-in for Pixelmon's PixelmonWrapper, a Pokemon in battle (Pixelmon is a host, not served by
// any registry).
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.items.ItemHeld;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMegaStone;

public class PixelmonWrapper {
    public final Pokemon pokemon;
    public int prevForm = -1;
    public boolean isMega;

    public PixelmonWrapper(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    public EnumSpecies getSpecies() {
        return pokemon.getSpecies();
    }

    public int getForm() {
        return pokemon.getForm();
    }

    public void setForm(int form) {
        pokemon.setForm(form);
    }

    public void setPrevForm(int form) {
        prevForm = form;
    }

    public ItemHeld getHeldItem() {
        return pokemon.getHeldItemAsItemHeld();
    }

    public static boolean hasCompatibleMegaStone(ItemHeld heldItem, EnumSpecies pokemon, int form) {
        return heldItem instanceof ItemMegaStone && ((ItemMegaStone) heldItem).pokemon == pokemon;
    }

    public boolean megaEvolve() {
        if (isMega || !(getHeldItem() instanceof ItemMegaStone) || !hasCompatibleMegaStone(getHeldItem(), getSpecies(), getForm())) return false;
        setForm(((ItemMegaStone) getHeldItem()).getForm(getForm()));
        return isMega = true;
    }

    /** Sends newPokemon in; a mega keeps its mega form. */
    public void doSwitch(PixelmonWrapper newPokemon) {
        if (newPokemon.isMega && newPokemon.getHeldItem() instanceof ItemMegaStone) {
            newPokemon.setForm(((ItemMegaStone) newPokemon.getHeldItem()).getForm(newPokemon.getForm()));
        }
    }
}
