// Stand-in for Pixelmon's EnumSpecies (Pixelmon is a host, not served by any registry): the handful
// of species this project names, with their dex number, egg cycles, ability and pre-evolution.
package com.pixelmonmod.pixelmon.enums;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.enums.forms.EnumGreninja;
import com.pixelmonmod.pixelmon.enums.forms.EnumNoForm;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only twelve species are listed here, where Pixelmon's enum has hundreds, so any other dex number
 * or name gives null from getFromDex and getFromNameAnyCase.
 */
public enum EnumSpecies {
    Charmander(4, 20, "Blaze"),
    Charmeleon(5, 20, "Blaze", "Charmander"),
    Charizard(6, 20, "Blaze", "Charmeleon"),
    Pichu(172, 10, "Static"),
    Pikachu(25, 10, "Static", "Pichu"),
    Ditto(132, 20, "Limber"),
    Togepi(175, 10, "Hustle"),
    Manaphy(490, 10, "Hydration"),
    Lucario(448, 25, "Inner Focus"),
    Greninja(658, 20, "Torrent"),
    Rayquaza(384, 120, "Air Lock"),
    Zacian(888, 120, "Intrepid Sword");

    public static final Set<EnumSpecies> cannotDynamax = EnumSet.of(Zacian);

    public final String name;
    private final int dex;
    private final BaseStats baseStats;
    private final Map<Integer, BaseStats> formStats = new HashMap<>();
    private IEnumForm defaultForm = EnumNoForm.NoForm;
    private final List<IEnumForm> forms = new ArrayList<>();

    static {
        Charizard.formStats.put(1, new BaseStats(20, "Tough Claws", "Charmeleon"));
        Charizard.formStats.put(2, new BaseStats(20, "Drought", "Charmeleon"));
        Lucario.formStats.put(1, new BaseStats(25, "Adaptability"));
        Greninja.defaultForm = EnumGreninja.BASE;
        Greninja.forms.addAll(Arrays.asList(EnumGreninja.values()));
    }

    EnumSpecies(int dex, int eggCycles, String ability, String... preEvolutions) {
        this.name = name();
        this.dex = dex;
        this.baseStats = new BaseStats(eggCycles, ability, preEvolutions);
    }

    public int getNationalPokedexInteger() {
        return dex;
    }

    public static EnumSpecies getFromDex(int dex) {
        return Arrays.stream(values()).filter(s -> s.dex == dex).findFirst().orElse(null);
    }

    public static EnumSpecies getFromNameAnyCase(String name) {
        return Arrays.stream(values()).filter(s -> s.name.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public List<IEnumForm> getDefaultForms() {
        return Collections.singletonList(defaultForm);
    }

    /** The species' forms; a mod may add to it. */
    public List<IEnumForm> getPossibleForms() {
        return forms;
    }

    public IEnumForm getFormEnum(int form) {
        return forms.stream().filter(f -> f.getForm() == form).findFirst().orElse(defaultForm);
    }

    public BaseStats getBaseStats(int form) {
        return formStats.getOrDefault(form, baseStats);
    }

    public BaseStats getBaseStats(IEnumForm form) {
        return getBaseStats(form.getForm());
    }
}
