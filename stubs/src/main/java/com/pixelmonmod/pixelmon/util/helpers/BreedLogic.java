// Stand-in for Pixelmon's BreedLogic (Pixelmon is a host, not served by any registry): the mother
// is the female (or the partner of a Ditto), and the egg takes her form.
package com.pixelmonmod.pixelmon.util.helpers;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

public class BreedLogic {
    public static Pokemon findMother(Pokemon parent1, Pokemon parent2) {
        return parent1.getGender() == Gender.Female || parent2.isPokemon(EnumSpecies.Ditto) ? parent1 : parent2;
    }

    public static Pokemon findFather(Pokemon parent1, Pokemon parent2) {
        return findMother(parent1, parent2) == parent1 ? parent2 : parent1;
    }

    public static IEnumForm getPokemonInEggForm(EnumSpecies childSpecies, Pokemon parent1, Pokemon parent2) {
        return findMother(parent1, parent2).getFormEnum();
    }
}
