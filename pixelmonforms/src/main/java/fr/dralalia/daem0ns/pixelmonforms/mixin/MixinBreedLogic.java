/*
 * Decides the form of a bred egg when a parent has one of the added EnumNewForms forms, by
 * injecting at the head of getPokemonInEggForm. Setting a return value cancels the built-in
 * method, and when no branch sets one, Pixelmon's own form logic runs. The chosen parent is
 * rebuilt through its first pre-evolution until none is left, and the egg takes the form of that
 * base-stage Pokémon rather than the parent's own form.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonSpec;
import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;
import com.pixelmonmod.pixelmon.util.helpers.BreedLogic;

import fr.dralalia.daem0ns.pixelmonforms.EnumNewForms;

import java.util.Random;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BreedLogic.class)
public abstract class MixinBreedLogic {

    @Inject(method = "getPokemonInEggForm", at = @At("HEAD"), remap = false, cancellable = true)
    private static void getPokemonInEggFormHead(EnumSpecies childSpecies, Pokemon parent1, Pokemon parent2, CallbackInfoReturnable<IEnumForm> cir) {
        // hasDitto selects the Ditto branches below; without a Ditto, m and f from findMother and
        // findFather drive the later branches.
        var hasDitto = parent1.isPokemon(EnumSpecies.Ditto) || parent2.isPokemon(EnumSpecies.Ditto);

        //mother
        var m = BreedLogic.findMother(parent1, parent2);
        //father
        var f = BreedLogic.findFather(parent1, parent2);

        //everstone
        IEnumForm form = null;

        // The mother's everstone is checked first, so it wins when both parents hold one.
        if (m != null && m.getHeldItem().func_77973_b().equals(PixelmonItemsHeld.everStone)) form = m.getFormEnum();
        else if (f != null && f.getHeldItem().func_77973_b().equals(PixelmonItemsHeld.everStone)) form = f.getFormEnum();

        if (hasDitto) {
            // With two Dittos, parent1 is taken as m and parent2 as f.
            if (parent1.isPokemon(EnumSpecies.Ditto) && parent2.isPokemon(EnumSpecies.Ditto)) {
                m = parent1;
                f = parent2;
            } else {
                if (parent1.isPokemon(EnumSpecies.Ditto)) {
                    if (parent2.isPokemon(EnumSpecies.Ditto)) {
                        m = parent1;
                        f = parent2;
                    } else {
                        // With only parent1 a Ditto, m becomes parent2 when it is male and parent1
                        // otherwise, and f is whichever parent m is not.
                        m = parent2.getGender().equals(Gender.Male) ? parent2 : parent1;
                        f = parent1.equals(m) ? parent2 : parent1;
                    }
                } else {
                    // Here only parent2 is a Ditto, so m is parent1 and f is the Ditto.
                    m = parent1;
                    f = parent2;
                }
            }
        } else {
            // Two genderless parents pick either parent's form with equal chance, and the method
            // stops there.
            if (parent1.getGender() == parent2.getGender() && parent1.getGender().equals(Gender.None)) {
                f = null;
                m = null;

                cir.setReturnValue(new Random().nextInt(2) == 0 ? parent1.getFormEnum() : parent2.getFormEnum());
                return;
            }
        }

        if (hasDitto && parent1.getFormEnum() instanceof EnumNewForms && parent2.getFormEnum() instanceof EnumNewForms) {
            // Both forms are custom with a Ditto present: the non-Ditto parent is followed, or
            // either one with equal chance when both are Dittos.
            var p = parent1.isPokemon(EnumSpecies.Ditto) ? parent2.isPokemon(EnumSpecies.Ditto) ? new Random().nextInt(2) == 0 ? parent1 : parent2 : parent2 : parent1;

            // Each pass rebuilds the Pokémon from the spec text in preEvolutions[0], split on
            // spaces, and the loop stops at an empty array or an empty first entry, so a species
            // with no pre-evolution returns its own form.
            while (p.getBaseStats().preEvolutions.length != 0 && !p.getBaseStats().preEvolutions[0].equals("")) {
                p = Pixelmon.pokemonFactory.create(PokemonSpec.from(p.getBaseStats().preEvolutions[0].split(" ")));
            }

            cir.setReturnValue(p.getFormEnum());
        } else if (hasDitto && (parent1.getFormEnum() instanceof EnumNewForms || parent2.getFormEnum() instanceof EnumNewForms)) {

            // Exactly one parent has a custom form in this branch.
            var customParent = parent1.getFormEnum() instanceof EnumNewForms ? parent1 : parent2;

            // If the custom-form parent is the Ditto itself, either parent's form is returned with
            // equal chance and no pre-evolution walk is done.
            if (customParent.isPokemon(EnumSpecies.Ditto)){
                cir.setReturnValue(new Random().nextInt(2) == 0 ? parent1.getFormEnum() : parent2.getFormEnum());
            } else {

                while (customParent.getBaseStats().preEvolutions.length != 0 && !customParent.getBaseStats().preEvolutions[0].equals("")) {
                    customParent = Pixelmon.pokemonFactory.create(PokemonSpec.from(customParent.getBaseStats().preEvolutions[0].split(" ")));
                }
                cir.setReturnValue(customParent.getFormEnum());
            }

        } else if (m.getFormEnum() instanceof EnumNewForms && f.getFormEnum() instanceof EnumNewForms) {
            //si les deux sont spéciaux
            var p = new Random().nextInt(2) == 0 ? m : f;

            // Both m and f have custom forms, so p is one of them at random and is then walked
            // back like the Ditto cases.
            while (p.getBaseStats().preEvolutions.length != 0 && !p.getBaseStats().preEvolutions[0].equals("")) {
                p = Pixelmon.pokemonFactory.create(PokemonSpec.from(p.getBaseStats().preEvolutions[0].split(" ")));
            }
            cir.setReturnValue(p.getFormEnum());
        } else if (f.getFormEnum() instanceof EnumNewForms) {
            // Only f has a custom form here, so the egg follows f's line.
            var p = f;

            while (p.getBaseStats().preEvolutions.length != 0 && !p.getBaseStats().preEvolutions[0].equals("")) {
                p = Pixelmon.pokemonFactory.create(PokemonSpec.from(p.getBaseStats().preEvolutions[0].split(" ")));
            }
            cir.setReturnValue(p.getFormEnum());
        } else if (m.getFormEnum() instanceof EnumNewForms) {
            // Only m has a custom form here; when neither has one, this method sets nothing and
            // the built-in result stands.
            var p = m;

            while (p.getBaseStats().preEvolutions.length != 0 && !p.getBaseStats().preEvolutions[0].equals("")) {
                p = Pixelmon.pokemonFactory.create(PokemonSpec.from(p.getBaseStats().preEvolutions[0].split(" ")));
            }
            cir.setReturnValue(p.getFormEnum());
        }
    }
}
