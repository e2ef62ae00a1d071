// Stand-in for Pixelmon's EnumPokemonModel (Pixelmon is a host, not served by any registry): a model
// path per species; Forge's EnumHelper adds constants to it.
package com.pixelmonmod.pixelmon.enums;

public enum EnumPokemonModel {
    Charmander("Charmander/Charmander.pqc"),
    Charmeleon("Charmeleon/Charmeleon.pqc"),
    Charizard("Charizard/Charizard.pqc"),
    Pichu("Pichu/Pichu.pqc"),
    Pikachu("Pikachu/Pikachu.pqc"),
    Ditto("Ditto/Ditto.pqc"),
    Togepi("Togepi/Togepi.pqc"),
    Manaphy("Manaphy/Manaphy.pqc"),
    Lucario("Lucario/Lucario.pqc"),
    Greninja("Greninja/Greninja.pqc"),
    Rayquaza("Rayquaza/Rayquaza.pqc"),
    Zacian("Zacian/Zacian.pqc");

    public final String modelPath;

    EnumPokemonModel(String modelPath) {
        this.modelPath = modelPath;
    }
}
