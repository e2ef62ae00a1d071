/*
 * Checks the client's sprite and texture choices: this mod's assets before Pixelmon's, egg sprites
 * chosen from the config's eggSprites by cycles, shininess and form, sprite items baked from stack
 * tags, the ranch's per-species egg texture, and the dynamax check. eggSprite reads back
 * Utils.getEggSprite, bound reads the texture GuiHelper binds on the client, and baked reads the
 * texture baked for an item stack. pokemonTag builds the ndex, form and eggCycles tags that those
 * item stacks carry.
 */
package fr.dralalia.daem0ns.pixelmonforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.blocks.tileEntities.TileEntityRanchBlock;
import com.pixelmonmod.pixelmon.client.gui.GuiHelper;
import com.pixelmonmod.pixelmon.client.gui.GuiResources;
import com.pixelmonmod.pixelmon.client.gui.battles.ClientBattleManager;
import com.pixelmonmod.pixelmon.client.gui.battles.PixelmonInGui;
import com.pixelmonmod.pixelmon.client.models.items.ItemPixelmonSpriteModel;
import com.pixelmonmod.pixelmon.client.render.tileEntities.RenderTileEntityRanch;
import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumMegaItem;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.listener.EntityPlayerExtension;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.Test;

class SpritesTest {
    /**
     * One client instance shared by every test; its texture manager's bound field shows the
     * texture bound last.
     */
    static final Minecraft mc = Minecraft.func_71410_x();

    static String eggSprite(EnumSpecies species, int cycles, boolean shiny, int form) {
        return Utils.getEggSprite(species, cycles, shiny, (byte) form).toString();
    }

    static String bound(Pokemon pokemon) {
        GuiHelper.bindPokemonSprite(pokemon, mc);
        // Only the last bind is visible, so this read must come straight after the bind.
        return mc.field_71446_o.bound.toString();
    }

    /** The layer texture baked for a sprite item with these tags. */
    static String baked(NBTTagCompound tag) {
        // The Everstone only carries the tags; the baked texture depends on them.
        ItemStack stack = new ItemStack(PixelmonItemsHeld.everStone);
        stack.func_77982_d(tag);
        // Everything but the stack is passed as null, so the result rests on the stack's tags
        // alone.
        return new ItemPixelmonSpriteModel().func_188617_f().handleItemState(null, stack, null, null).func_177554_e().func_94215_i();
    }

    static NBTTagCompound pokemonTag(EnumSpecies species, int form, int eggCycles) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74777_a("ndex", (short) species.getNationalPokedexInteger());
        tag.func_74774_a("form", (byte) form);
        tag.func_74768_a("eggCycles", eggCycles);
        return tag;
    }

    @Test
    void spritesPreferThisModsTexturesAndConfigEggs() {
        // 025 has a sprite in this mod's assets and takes it; 004 has none there and stays in
        // Pixelmon's domain.
        assertEquals("pixelmonforms:textures/sprites/pokemon/025.png", GuiResources.sprite("025").toString());
        assertEquals("pixelmon:textures/sprites/pokemon/004.png", GuiResources.sprite("004").toString());
        assertEquals("pixelmonforms:textures/sprites/shinypokemon/025.png", GuiResources.shinySprite("025").toString());
        // Pikachu's Shadow sprite is found in this mod, Pichu's in Pixelmon, both paths ending in
        // the suffix -shadow.
        assertEquals("pixelmonforms:textures/sprites/pokemon/025-shadow.png",
                GuiResources.getPokemonSprite(EnumSpecies.Pikachu, EnumNewForms.Shadow.getForm(), Gender.Male, "", false).toString());
        assertEquals("pixelmon:textures/sprites/pokemon/172-shadow.png",
                GuiResources.getPokemonSprite(EnumSpecies.Pichu, EnumNewForms.Shadow.getForm(), Gender.Male, "", false).toString());
        // At 8 cycles Pikachu, which has eggSprites entries, gets its own stage-2 sprite, while
        // Charmander gets Pixelmon's generic egg2.
        assertEquals("pixelmonforms:textures/sprites/eggs/pikachu2.png", GuiResources.getEggSprite(EnumSpecies.Pikachu, 8).toString());
        assertEquals("pixelmon:textures/sprites/eggs/egg2.png", GuiResources.getEggSprite(EnumSpecies.Charmander, 8).toString());
    }

    @Test
    void eggSpriteStagesShinyEntriesAndDefaults() {
        // Stages follow the cycles left: 11 gives stage 1, 10 and 6 give stage 2, 5 gives stage 3,
        // so the bounds fall between 10 and 11 and between 5 and 6. A shiny Pikachu at 6 still
        // gets pikachu2, as its form-0 entry names no shiny sprites.
        assertEquals("pixelmonforms:textures/sprites/eggs/pikachu1.png", eggSprite(EnumSpecies.Pikachu, 11, false, 0));
        assertEquals("pixelmonforms:textures/sprites/eggs/pikachu2.png", eggSprite(EnumSpecies.Pikachu, 6, true, 0));
        assertEquals("pixelmonforms:textures/sprites/eggs/pikachu3.png", eggSprite(EnumSpecies.Pikachu, 5, false, 0));
        // Shadow has its own entry with shiny names, giving shadow2 and shadowshiny2 at 10 cycles.
        assertEquals("pixelmonforms:textures/sprites/eggs/shadow2.png", eggSprite(EnumSpecies.Pikachu, 10, false, EnumNewForms.Shadow.getForm()));
        assertEquals("pixelmonforms:textures/sprites/eggs/shadowshiny2.png", eggSprite(EnumSpecies.Pikachu, 10, true, EnumNewForms.Shadow.getForm()));
        // A form without its own entry uses form 0's.
        assertEquals("pixelmonforms:textures/sprites/eggs/pikachu1.png", eggSprite(EnumSpecies.Pikachu, 20, false, EnumNewForms.Crystal.getForm()));
        // Togepi and Manaphy take Pixelmon's species eggs, staged the same way (togepi1 at 11,
        // manaphy3 at 1); Pichu gets the generic egg2 at 6.
        assertEquals("pixelmon:textures/sprites/eggs/togepi1.png", eggSprite(EnumSpecies.Togepi, 11, false, 0));
        assertEquals("pixelmon:textures/sprites/eggs/manaphy3.png", eggSprite(EnumSpecies.Manaphy, 1, false, 0));
        assertEquals("pixelmon:textures/sprites/eggs/egg2.png", eggSprite(EnumSpecies.Pichu, 6, false, 0));
    }

    @Test
    void bindPokemonSpriteBindsFormEggsAndFallsBackToTheDefaultForm() {
        Pokemon egg = new Pokemon(EnumSpecies.Pikachu);
        egg.setForm(EnumNewForms.Shadow.getForm());
        egg.setShiny(true);
        egg.setEggCycles(3);
        // A shiny Shadow egg at 3 cycles binds the stage-3 shiny sprite of the Shadow entry.
        assertEquals("pixelmonforms:textures/sprites/eggs/shadowshiny3.png", bound(egg));
        Pokemon crystal = new Pokemon(EnumSpecies.Pikachu);
        crystal.setForm(EnumNewForms.Crystal.getForm());
        // Crystal has no sprite of its own, so the bind falls back to the default form's 025.png;
        // Shadow has one.
        assertEquals("pixelmonforms:textures/sprites/pokemon/025.png", bound(crystal));
        crystal.setForm(EnumNewForms.Shadow.getForm());
        assertEquals("pixelmonforms:textures/sprites/pokemon/025-shadow.png", bound(crystal));
    }

    @Test
    void itemSpritesBakeTheTextureNamedByTheStack() {
        NBTTagCompound named = new NBTTagCompound();
        named.func_74778_a("SpriteName", "pixelmon:items/pokeball");
        // A SpriteName tag names the baked texture directly.
        assertEquals("pixelmon:items/pokeball", baked(named));
        // Pokemon tags give the sprite path without the textures/ prefix and .png; Pichu in
        // Crystal has no sprite and bakes the plain 172.
        assertEquals("pixelmonforms:sprites/pokemon/025-shadow", baked(pokemonTag(EnumSpecies.Pikachu, EnumNewForms.Shadow.getForm(), 0)));
        assertEquals("pixelmon:sprites/pokemon/172-shadow", baked(pokemonTag(EnumSpecies.Pichu, EnumNewForms.Shadow.getForm(), 0)));
        assertEquals("pixelmon:sprites/pokemon/172", baked(pokemonTag(EnumSpecies.Pichu, EnumNewForms.Crystal.getForm(), 0)));
    }

    @Test
    void itemEggSpritesUseTheFormsFileThenTheConfigsThenPixelmons() {
        NBTTagCompound shadowEgg = pokemonTag(EnumSpecies.Pikachu, EnumNewForms.Shadow.getForm(), 0);
        shadowEgg.func_74757_a("isEgg", true);
        // An isEgg Shadow Pikachu takes its form's own egg sprite from this mod's assets.
        assertEquals("pixelmonforms:sprites/eggs/shadow2-shadow", baked(shadowEgg));
        // Form-0 eggs here bake Pixelmon's sprites: the generic egg3 for Pikachu at 3 cycles, and
        // species eggs for Togepi at 20 and Manaphy at 7.
        assertEquals("pixelmon:sprites/eggs/egg3", baked(pokemonTag(EnumSpecies.Pikachu, 0, 3)));
        assertEquals("pixelmon:sprites/eggs/togepi1", baked(pokemonTag(EnumSpecies.Togepi, 0, 20)));
        assertEquals("pixelmon:sprites/eggs/manaphy2", baked(pokemonTag(EnumSpecies.Manaphy, 0, 7)));
    }

    @Test
    void ranchBindsTheListedSpeciesShinyEggTexture() {
        TileEntityRanchBlock ranch = new TileEntityRanchBlock();
        Pokemon egg = new Pokemon(EnumSpecies.Pikachu);
        egg.setShiny(true);
        ranch.setEgg(egg);
        new RenderTileEntityRanch().renderTileEntity(ranch, null, 0, 0, 0, 0, 0);
        // A shiny Pikachu egg binds this mod's eggshinypikachu texture, since Pikachu is listed in
        // eggTextures.
        assertEquals("pixelmonforms:textures/eggs/eggshinypikachu.png", mc.field_71446_o.bound.toString());
        ranch.setEgg(new Pokemon(EnumSpecies.Pichu));
        new RenderTileEntityRanch().renderTileEntity(ranch, null, 0, 0, 0, 0, 0);
        // Pichu is not listed, so the ranch keeps Pixelmon's green egg.
        assertEquals("pixelmon:textures/eggs/egggreen.png", mc.field_71446_o.bound.toString());
    }

    @Test
    void canDynamaxNeedsTheBattleTheSpeciesAndThePlayersMegaItem() {
        ClientBattleManager battle = new ClientBattleManager();
        battle.dynamax = true;
        PixelmonInGui pig = new PixelmonInGui();
        pig.species = EnumSpecies.Pikachu;
        EntityPlayerExtension.updatePlayerMegaItem(mc.field_71439_g, EnumMegaItem.MegaBracelet);
        // canDynamax needs all three things: the battle's dynamax flag, a Dynamax Band rather than
        // a Mega Bracelet, and a species that may dynamax; Zacian is refused.
        assertFalse(battle.canDynamax(pig));
        EntityPlayerExtension.updatePlayerMegaItem(mc.field_71439_g, EnumMegaItem.DynamaxBand);
        assertTrue(battle.canDynamax(pig));
        pig.species = EnumSpecies.Zacian;
        assertFalse(battle.canDynamax(pig));
        pig.species = EnumSpecies.Pikachu;
        battle.dynamax = false;
        assertFalse(battle.canDynamax(pig));
    }
}
