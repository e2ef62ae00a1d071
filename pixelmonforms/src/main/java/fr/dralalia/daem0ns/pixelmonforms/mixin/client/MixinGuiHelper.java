/*
 * Replaces how GuiHelper binds a Pokemon's sprite texture for GUI drawing. Eggs get their sprite
 * from Utils.getEggSprite. Other Pokemon resolve through GuiResources.getPokemonSprite, cache
 * whether that texture exists in the shadowed weak map, and fall back to the default form's sprite
 * when it does not. A redirect also builds egg sprites from a PokemonSpec's form and shiny flags.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin.client;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonSpec;
import com.pixelmonmod.pixelmon.client.gui.GuiHelper;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.EnumSpecial;
import com.pixelmonmod.pixelmon.storage.extras.PlayerExtraDataStore;

import fr.dralalia.daem0ns.pixelmonforms.Utils;

import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(GuiHelper.class)
public class MixinGuiHelper {

    /**
     * This map is shared with GuiHelper itself; its weak keys let a cached result drop once the
     * ResourceLocation is no longer referenced elsewhere.
     */
    @Shadow
    private static WeakHashMap<ResourceLocation, Boolean> weakSpriteExistenceCheck;

    @Overwrite(remap = false)
    public static void bindPokemonSprite(Pokemon pokemon, Minecraft mc) {
        if (pokemon.isEgg()) {
            // The egg sprite depends on species, remaining egg cycles, shininess and the form
            // narrowed to a byte.
            mc.field_71446_o.func_110577_a(Utils.getEggSprite(pokemon.getSpecies(), pokemon.getEggCycles(), pokemon.isShiny(), (byte) pokemon.getForm()));
        } else {
            if (pokemon.getFormEnum() == EnumSpecial.Online && pokemon.getOwnerPlayerUUID() != null) {
                // An Online-form Pokemon that has an owner is checked against that owner's extra
                // data before its sprite is resolved.
                PlayerExtraDataStore.get(pokemon.getOwnerPlayerUUID()).checkPokemon(pokemon);
            }
            ResourceLocation rl;
            // Existence is probed once per location and then cached, so later binds of the same
            // sprite skip resourceLocationExists.
            if (!weakSpriteExistenceCheck.containsKey(rl = GuiResources.getPokemonSprite(pokemon.getSpecies(), pokemon.getForm(), pokemon.getGender(), pokemon.getCustomTexture(), pokemon.isShiny()))) {
                weakSpriteExistenceCheck.put(rl, Pixelmon.proxy.resourceLocationExists(rl));
            }
            // Fall back to the default form's sprite when the texture is missing
            if (!weakSpriteExistenceCheck.get(rl)) {
                // The fallback takes the species' first default form and an empty custom texture,
                // but keeps the gender and shininess.
                rl = GuiResources.getPokemonSprite(pokemon.getSpecies(), pokemon.getSpecies().getDefaultForms().get(0).getForm(), pokemon.getGender(), "", pokemon.isShiny());
            }
            mc.field_71446_o.func_110577_a(rl);
        }

        GuiHelper.texParameterReset();
    }

    @Redirect(
            method = "bindPokemonSprite",
            at = @At (
                    value = "INVOKE",
                    target = "Lcom/pixelmonmod/pixelmon/client/gui/GuiResources;getEggSprite(Lcom/pixelmonmod/pixelmon/enums/EnumSpecies;I)Lnet/minecraft/util/ResourceLocation;",
                    opcode = Opcodes.INVOKESTATIC,
                    remap = false
            ),
            remap = false
    )
    public ResourceLocation getCustomEggSprite(PokemonSpec spec, EnumSpecies species)
    {
        // A null form counts as form 0 and a null shiny flag as not shiny; the egg cycles come
        // from that form's base stats.
        final byte form = spec.form != null ? spec.form.byteValue() : 0;
        return Utils.getEggSprite(species, species.getBaseStats(form).getEggCycles(), spec.shiny != null && spec.shiny, form);
    }
}
