package fr.dralalia.daem0ns.pixelmonforms;

import com.google.gson.GsonBuilder;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The config, {@code <config dir>/pixelmonforms.json}. Its lines are "Species:Form;model" (models),
 * "Species:x;y;model" (Gigantamax) and "Species:MegaName;requiredForm;stoneRegistryName;model"
 * (megas); eggSprites gives a species' egg sprite names per form (3, or 6 with the shiny ones), and
 * eggTextures the species whose ranch eggs have their own texture.
 */
public class Config {
    /**
     * load replaces this object, so callers read Config.instance each time instead of keeping a
     * reference.
     */
    public static transient Config instance = new Config();
    /**
     * Empty by default, so without a file every loop over these lines does nothing.
     */
    public static String[] pokemonModels = {};
    public static String[] pokemonGigantamax = {};
    public static String[] pokemonMegas = {};

    /**
     * In the JSON, keys are species names and form numbers written as strings, such as "0".
     */
    private HashMap<EnumSpecies, HashMap<Integer, String[]>> eggSprites = new HashMap<>();
    private ArrayList<EnumSpecies> eggTextures = new ArrayList<>();

    /** A missing file means no new forms. */
    public static void load(File configDir) throws IOException {
        File file = new File(configDir, "pixelmonforms.json");
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                // Only transient fields are left out, so the static line arrays are read too.
                instance = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).create().fromJson(reader, Config.class);
            }
        }
    }

    public HashMap<EnumSpecies, HashMap<Integer, String[]>> getEggSprites() {
        return eggSprites;
    }

    public ArrayList<EnumSpecies> getEggTextures() {
        return eggTextures;
    }
}
