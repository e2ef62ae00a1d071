/*
 * Checks how BreedLogic picks an egg's form when a parent carries one of the new forms, and that
 * hatching names the new form. The pokemon helper builds a pokemon with an optional new form and a
 * gender. eggForms calls the form pick 64 times and gathers the distinct results, so a random
 * choice between the parents shows up as a two-element set.
 */
package fr.dralalia.daem0ns.pixelmonforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.EnumNoForm;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;
import com.pixelmonmod.pixelmon.util.helpers.BreedLogic;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentTranslation;

import org.junit.jupiter.api.Test;

class BreedingTest {
    static Pokemon pokemon(EnumSpecies species, EnumNewForms form, Gender gender) {
        Pokemon pokemon = new Pokemon(species);
        if (form != null) pokemon.setForm(form.getForm());
        pokemon.setGender(gender);
        return pokemon;
    }

    static Set<IEnumForm> eggForms(Pokemon parent1, Pokemon parent2) {
        Set<IEnumForm> forms = new HashSet<>();
        // Repeating the call collects each form the pick can return; a single call would show only
        // one of them.
        for (int i = 0; i < 64; i++) forms.add(BreedLogic.getPokemonInEggForm(parent1.getSpecies(), parent1, parent2));
        return forms;
    }

    @Test
    void aParentsNewFormPassesToTheEgg() {
        Pokemon mother = pokemon(EnumSpecies.Pichu, null, Gender.Female);
        // Only the father has Shadow, yet the egg gets it, so the new form passes from either
        // parent.
        Pokemon father = pokemon(EnumSpecies.Pichu, EnumNewForms.Shadow, Gender.Male);
        assertSame(EnumNewForms.Shadow, BreedLogic.getPokemonInEggForm(EnumSpecies.Pichu, mother, father));
    }

    @Test
    void dittoPairs() {
        Pokemon ditto = pokemon(EnumSpecies.Ditto, null, Gender.None);
        assertSame(EnumNewForms.Shadow, BreedLogic.getPokemonInEggForm(EnumSpecies.Pichu, ditto, pokemon(EnumSpecies.Pichu, EnumNewForms.Shadow, Gender.Female)));
        // An evolved parent walks down to its base species, whose form is what the spec gives.
        assertSame(EnumNoForm.NoForm, BreedLogic.getPokemonInEggForm(EnumSpecies.Pichu, pokemon(EnumSpecies.Pikachu, EnumNewForms.Shadow, Gender.Male), ditto));
        // A Ditto carrying the new form: either parent's form.
        Pokemon shadowDitto = pokemon(EnumSpecies.Ditto, EnumNewForms.Shadow, Gender.None);
        assertEquals(Set.of(EnumNewForms.Shadow, EnumNoForm.NoForm), eggForms(shadowDitto, pokemon(EnumSpecies.Pichu, null, Gender.Female)));
    }

    @Test
    void twoNewFormOrGenderlessParentsGiveEitherForm() {
        // Two different new forms: the egg may get either one, and the set holds nothing else.
        assertEquals(Set.of(EnumNewForms.Shadow, EnumNewForms.Crystal),
                eggForms(pokemon(EnumSpecies.Pichu, EnumNewForms.Shadow, Gender.Female), pokemon(EnumSpecies.Pichu, EnumNewForms.Crystal, Gender.Male)));
        // Two genderless Togepi, one of them plain: the same either-parent rule gives Shadow or
        // NoForm.
        assertEquals(Set.of(EnumNewForms.Shadow, EnumNoForm.NoForm),
                eggForms(pokemon(EnumSpecies.Togepi, EnumNewForms.Shadow, Gender.None), pokemon(EnumSpecies.Togepi, null, Gender.None)));
    }

    @Test
    void hatchingNamesTheNewForm() {
        EntityPlayer owner = new EntityPlayer();
        // Hatches a Shadow egg and then a plain one, so message 0 belongs to the Shadow hatch and
        // message 1 to the plain hatch.
        for (EnumNewForms form : new EnumNewForms[]{EnumNewForms.Shadow, null}) {
            Pokemon egg = pokemon(EnumSpecies.Pikachu, form, Gender.Male);
            egg.setEggCycles(1);
            egg.setOwnerPlayer(owner);
            egg.hatchEgg();
        }
        assertEquals("pixelmon.egg.hatching", owner.messages.get(0).func_150268_i());
        // The key's form part is getFormSuffix, so Pikachu with Shadow gives pikachu-shadow.
        assertEquals("pixelmon.pikachu-shadow.name", ((TextComponentTranslation) owner.messages.get(0).func_150271_j()[0]).func_150268_i());
        // With no form the species name has no suffix.
        assertEquals("pixelmon.pikachu.name", ((TextComponentTranslation) owner.messages.get(1).func_150271_j()[0]).func_150268_i());
    }
}
