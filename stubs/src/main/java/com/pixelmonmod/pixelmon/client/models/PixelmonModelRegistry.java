// Stand-in for Pixelmon's PixelmonModelRegistry (Pixelmon is a host, not served by any registry):
// init() registers a stock model for every species, and flying models for Charizard and Rayquaza.
package com.pixelmonmod.pixelmon.client.models;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.EnumNoForm;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class PixelmonModelRegistry {
    private static final EnumMap<EnumSpecies, PixelmonModelHolder<?>> modelRegistry = new EnumMap<>(EnumSpecies.class);
    private static final EnumMap<EnumSpecies, Map<IEnumForm, PixelmonModelHolder<?>>> formModelRegistry = new EnumMap<>(EnumSpecies.class);
    private static final Map<EnumSpecies, Map<IEnumForm, PixelmonModelHolder<?>>> flyingModelRegistry = new HashMap<>();

    public static void init() {
        for (EnumSpecies species : EnumSpecies.values()) {
            modelRegistry.put(species, holder(species.name + "/" + species.name + ".pqc"));
        }
        for (EnumSpecies species : new EnumSpecies[]{EnumSpecies.Charizard, EnumSpecies.Rayquaza}) {
            flyingModelRegistry.put(species, new HashMap<>());
            flyingModelRegistry.get(species).put(EnumNoForm.NoForm, holder(species.name + "/flying/" + species.name + ".pqc"));
        }
    }

    private static PixelmonModelHolder<?> holder(String path) {
        return new PixelmonModelHolder<>(new PixelmonSmdFactory(new ResourceLocation("pixelmon", "models/pokemon/" + path)));
    }

    /** The form's model, else the species' own. */
    public static PixelmonModelHolder<?> getModel(EnumSpecies species, IEnumForm form) {
        Map<IEnumForm, PixelmonModelHolder<?>> forms = formModelRegistry.get(species);
        return forms != null && forms.containsKey(form) ? forms.get(form) : modelRegistry.get(species);
    }

    public static PixelmonModelHolder<?> getFlyingModel(EnumSpecies species, IEnumForm form) {
        return flyingModelRegistry.getOrDefault(species, new HashMap<>()).get(form);
    }
}
