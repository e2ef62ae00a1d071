// Stand-in for Pixelmon's Pokemon (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.comm.ChatHandler;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Moveset;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;
import com.pixelmonmod.pixelmon.items.ItemHeld;
import com.pixelmonmod.pixelmon.items.heldItems.NoItem;

import java.util.Arrays;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public class Pokemon {
    private final EnumSpecies species;
    private final Moveset moveset = new Moveset();
    private int form;
    private Gender gender = Gender.Male;
    private ItemStack heldItem = new ItemStack(NoItem.noItem);
    private boolean shiny;
    private Integer eggCycles;
    private String customTexture = "";
    private EntityPlayer owner;

    public Pokemon(EnumSpecies species) {
        this.species = species;
        this.form = species.getDefaultForms().get(0).getForm();
    }

    public EnumSpecies getSpecies() {
        return species;
    }

    public boolean isPokemon(EnumSpecies... species) {
        return Arrays.asList(species).contains(this.species);
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public IEnumForm getFormEnum() {
        return species.getFormEnum(form);
    }

    public BaseStats getBaseStats() {
        return species.getBaseStats(form);
    }

    public Moveset getMoveset() {
        return moveset;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public ItemStack getHeldItem() {
        return heldItem;
    }

    public void setHeldItem(ItemStack heldItem) {
        this.heldItem = heldItem;
    }

    public ItemHeld getHeldItemAsItemHeld() {
        return heldItem.func_77973_b() instanceof ItemHeld ? (ItemHeld) heldItem.func_77973_b() : NoItem.noItem;
    }

    public boolean isShiny() {
        return shiny;
    }

    public void setShiny(boolean shiny) {
        this.shiny = shiny;
    }

    public boolean isEgg() {
        return eggCycles != null;
    }

    public int getEggCycles() {
        return eggCycles == null ? 0 : eggCycles;
    }

    /** A number of cycles makes this an egg; null hatches it. */
    public void setEggCycles(Integer eggCycles) {
        this.eggCycles = eggCycles;
    }

    /**
     * No setter exists in this stub, so the texture stays empty and sprite paths never get the
     * custom suffix, unlike Pixelmon's Pokemon, which can set a custom texture.
     */
    public String getCustomTexture() {
        return customTexture;
    }

    public void setOwnerPlayer(EntityPlayer owner) {
        this.owner = owner;
    }

    public UUID getOwnerPlayerUUID() {
        return owner == null ? null : owner.func_110124_au();
    }

    public void hatchEgg() {
        eggCycles = null;
        ChatHandler.sendFormattedChat(owner, TextFormatting.GREEN, "pixelmon.egg.hatching",
                new TextComponentTranslation("pixelmon." + species.name.toLowerCase() + ".name"));
    }
}
