/*
 * Checks what start-up leaves behind: config forms known to their species and to pokemon built
 * from a spec, the models registered for them, and how PixelmonModelRegistry.init logs and skips
 * bad config lines while still registering the good lines after them. The model helper gives the
 * location of a species and form's model factory.
 */
package fr.dralalia.daem0ns.pixelmonforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonSpec;
import com.pixelmonmod.pixelmon.client.models.DualModelFactory;
import com.pixelmonmod.pixelmon.client.models.PixelmonModelRegistry;
import com.pixelmonmod.pixelmon.enums.EnumPokemonModel;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.EnumNoForm;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void configFormsAreKnownToTheirSpecies() {
        // Byte 104 resolves to Shadow because FormUtils put Shadow into Pikachu's possible forms.
        assertSame(EnumNewForms.Shadow, EnumSpecies.Pikachu.getFormEnum(EnumNewForms.Shadow.getForm()));
        // A spec with form:104 builds a Pikachu whose form enum is Shadow as well.
        assertSame(EnumNewForms.Shadow, Pixelmon.pokemonFactory.create(PokemonSpec.from("Pikachu", "form:" + EnumNewForms.Shadow.getForm())).getFormEnum());
    }

    @Test
    void initRegistersTheConfigModels() {
        // A configured model path such as Pikachu/Shadow.pqc becomes a lower-case location under
        // pixelmon:models/pokemon.
        assertEquals("pixelmon:models/pokemon/pikachu/shadow.pqc", model(EnumSpecies.Pikachu, EnumNewForms.Shadow));
        // The flying model for the new form stays the species' own pikachu.pqc.
        assertEquals("pixelmon:models/pokemon/pikachu/flying/pikachu.pqc",
                PixelmonModelRegistry.getFlyingModel(EnumSpecies.Pikachu, EnumNewForms.Shadow).factory.location.toString());
        // Crystal is registered as a dual model, with a second crystalglow model at transparency
        // 0.5.
        DualModelFactory dual = (DualModelFactory) PixelmonModelRegistry.getModel(EnumSpecies.Pikachu, EnumNewForms.Crystal).factory;
        assertEquals("pixelmon:models/pokemon/pikachu/crystalglow.pqc", dual.location2.toString());
        assertEquals(0.5f, dual.model2Transparency);
        assertEquals("pixelmon:models/pokemon/pichu/shadow.pqc", model(EnumSpecies.Pichu, EnumNewForms.Shadow));

        // Charizard's Shadow lookup returns the very same model objects as NoForm, flying model
        // included, and its EnumPokemonModel entry points at Charizard.pqc.
        var stock = PixelmonModelRegistry.getModel(EnumSpecies.Charizard, EnumNoForm.NoForm);
        assertEquals("pixelmon:models/pokemon/charizard/charizard.pqc", stock.factory.location.toString());
        assertSame(stock, PixelmonModelRegistry.getModel(EnumSpecies.Charizard, EnumNewForms.Shadow));
        assertSame(PixelmonModelRegistry.getFlyingModel(EnumSpecies.Charizard, EnumNoForm.NoForm),
                PixelmonModelRegistry.getFlyingModel(EnumSpecies.Charizard, EnumNewForms.Shadow));

        // EnumPokemonModel gains one constant per species and new form, named by species plus
        // getSuffix, and the config's case is kept in modelPath.
        assertEquals("Pikachu/Shadow.pqc", EnumPokemonModel.valueOf("PikachuShadow").modelPath);
        assertEquals("Pikachu/Crystal.pqc", EnumPokemonModel.valueOf("PikachuCrystal").modelPath);
        assertEquals("Charizard/Charizard.pqc", EnumPokemonModel.valueOf("CharizardShadow").modelPath);
        assertEquals("Charizard/Gigantamax.pqc", EnumPokemonModel.valueOf("CharizardGigantamax").modelPath);
    }

    @Test
    void badLinesAreLoggedAndTheLinesAfterThemStillRegister() {
        List<String> log = new ArrayList<>();
        // Records each event as its level plus the formatted message, so the asserts can match
        // whole log lines.
        var appender = new AbstractAppender("test", null, null) {
            @Override
            public void append(LogEvent event) {
                log.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        ((Logger) Utils.LOGGER).addAppender(appender);
        // Saves the static line arrays, which the finally block restores for later tests even when
        // init throws.
        String[] models = Config.pokemonModels, gigantamax = Config.pokemonGigantamax, megas = Config.pokemonMegas;
        // Each array holds an empty line, a line for the unknown species Missingno, then either an
        // unknown form or straight a good Ditto line last, showing that bad lines do not stop the
        // lines after them.
        Config.pokemonModels = new String[]{"", "Missingno:Shadow;Missingno/Shadow.pqc", "Pichu:Unknown;Pichu/Unknown.pqc", "Ditto:Shadow;Ditto/Shadow.pqc"};
        Config.pokemonGigantamax = new String[]{"", "Missingno:0;0;base", "Ditto:0;0;Ditto/Gigantamax.pqc"};
        Config.pokemonMegas = new String[]{"", "Missingno:Mega;0;lucarionite;base", "Ditto:Unknown;0;lucarionite;base", "Ditto:Mega;0;lucarionite;Ditto/Mega.pqc"};
        try {
            // init reads the replaced arrays directly, not the config file.
            PixelmonModelRegistry.init();
        } finally {
            ((Logger) Utils.LOGGER).removeAppender(appender);
            Config.pokemonModels = models;
            Config.pokemonGigantamax = gigantamax;
            Config.pokemonMegas = megas;
        }
        // Empty lines log a warning, while an unknown species or form is logged at info with the
        // species and form as written.
        assertTrue(log.contains("WARN This pokemon:form;model line is empty..."));
        assertTrue(log.contains("INFO Missingno model cannot be registered with the Shadow form."));
        assertTrue(log.contains("INFO Pichu model cannot be registered with the Unknown form."));
        // The Ditto line after the bad ones still registers.
        assertEquals("pixelmon:models/pokemon/ditto/shadow.pqc", model(EnumSpecies.Ditto, EnumNewForms.Shadow));
        assertTrue(log.contains("WARN This gigantamax line is empty...") && log.contains("WARN This mega line is empty..."));
        assertTrue(log.contains("INFO Missingno model cannot be registered with the Gigantamax form."));
        assertTrue(log.contains("INFO Missingno model cannot be registered with the Mega form."));
        assertTrue(log.contains("INFO Ditto model cannot be registered with the Unknown form."));
        assertEquals("pixelmon:models/pokemon/ditto/gigantamax.pqc", model(EnumSpecies.Ditto, EnumNewForms.Gigantamax));
        assertEquals("pixelmon:models/pokemon/ditto/mega.pqc", model(EnumSpecies.Ditto, EnumNewForms.Mega));
        // Unlike Pikachu, Ditto gets no flying model for Shadow, so the lookup is null.
        assertNull(PixelmonModelRegistry.getFlyingModel(EnumSpecies.Ditto, EnumNewForms.Shadow));
    }

    /**
     * Used only for species and form pairs that are expected to have a registered model.
     */
    private static String model(EnumSpecies species, EnumNewForms form) {
        return PixelmonModelRegistry.getModel(species, form).factory.location.toString();
    }
}
