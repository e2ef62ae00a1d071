// Stand-in for Pixelmon's PlayerExtraDataStore (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.storage.extras;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.util.UUID;

public class PlayerExtraDataStore {
    private static final PlayerExtraDataStore NONE = new PlayerExtraDataStore();

    public static PlayerExtraDataStore get(UUID player) {
        return NONE;
    }

    /** Checks an Online-form Pokemon against its owner's extra data: the stand-in keeps none. */
    public void checkPokemon(Pokemon pokemon) {
    }
}
