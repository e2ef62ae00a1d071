// Stand-in for Pixelmon's mod class (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;

public class Pixelmon {
    public static CommonProxy proxy = new CommonProxy();
    public static PokemonFactory pokemonFactory = new PokemonFactory();
}
