// Stand-in for Pixelmon's AbilityClause (Pixelmon is a host, not served by any registry): bans
// abilities, judged on the form a held mega stone would give.
package com.pixelmonmod.pixelmon.battles.rules.clauses;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMegaStone;

import java.util.Arrays;
import java.util.List;

public class AbilityClause {
    private final List<String> abilities;

    public AbilityClause(String... abilities) {
        this.abilities = Arrays.asList(abilities);
    }

    public boolean validateSingle(Pokemon pokemon) {
        int form = pokemon.getForm();
        if (pokemon.getHeldItemAsItemHeld() instanceof ItemMegaStone) {
            form = ((ItemMegaStone) pokemon.getHeldItemAsItemHeld()).getForm(form);
        }
        return !abilities.contains(pokemon.getSpecies().getBaseStats(form).ability);
    }
}
