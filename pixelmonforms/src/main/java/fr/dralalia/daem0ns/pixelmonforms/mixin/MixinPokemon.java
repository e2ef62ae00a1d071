/*
 * Changes the chat message sent from Pokemon.hatchEgg so that a Pokémon in an added form is
 * announced by its form-specific name. The message key and arguments given to the redirected call
 * are ignored. Both branches send pixelmon.egg.hatching in green with a translated name as the
 * only argument.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.comm.ChatHandler;

import fr.dralalia.daem0ns.pixelmonforms.EnumNewForms;
import fr.dralalia.daem0ns.pixelmonforms.FormUtils;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Pokemon.class)
public class MixinPokemon {

    @Redirect(
            method = "hatchEgg",
            at = @At(value = "INVOKE", target = "Lcom/pixelmonmod/pixelmon/comm/ChatHandler;sendFormattedChat(Lnet/minecraft/command/ICommandSender;Lnet/minecraft/util/text/TextFormatting;Ljava/lang/String;[Ljava/lang/Object;)V", opcode = Opcodes.INVOKESTATIC, remap = false),
            remap = false)
    public void displayCustomName(ICommandSender receiver, TextFormatting chatFormat, String string, Object[] data) {
        Pokemon p = (Pokemon) (Object) this;
        // The custom name is used only when the species is in customPokemons, the form is an
        // EnumNewForms, and forms lists the species under that form.
        if (FormUtils.customPokemons.contains(p.getSpecies()) && p.getFormEnum() instanceof EnumNewForms && FormUtils.forms.containsKey(p.getFormEnum()) &&
                FormUtils.forms.get(p.getFormEnum()).contains(p.getSpecies())) {
            // The key joins the lowercased species name and form suffix, so a name Abc with suffix
            // Xyz gives pixelmon.abcxyz.name.
            ChatHandler.sendFormattedChat(receiver, TextFormatting.GREEN, "pixelmon.egg.hatching", new TextComponentTranslation("pixelmon." + p.getSpecies().name.toLowerCase() + p.getFormEnum().getFormSuffix().toLowerCase() + ".name"));
        } else {
            // Any other Pokémon is announced by its species key alone, so Abc gives
            // pixelmon.abc.name.
            ChatHandler.sendFormattedChat(receiver, TextFormatting.GREEN, "pixelmon.egg.hatching", new TextComponentTranslation("pixelmon." + p.getSpecies().name.toLowerCase() + ".name"));
        }
    }
}
