// Stand-in for Pixelmon's PokemonFactory (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class PokemonFactory {
    public Pokemon create(PokemonSpec spec) {
        Pokemon pokemon = new Pokemon(EnumSpecies.getFromNameAnyCase(spec.name));
        if (spec.form != null) pokemon.setForm(spec.form);
        if (spec.shiny != null) pokemon.setShiny(spec.shiny);
        return pokemon;
    }
}
