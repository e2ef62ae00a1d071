/*
 * Adds config-driven Pokemon models to Pixelmon's client model registry once the registry's own
 * init has run. addCustomModels reads three config string arrays in turn (forms, Gigantamax,
 * Megas), splits each line on ':' and ';', resolves species and form, and hands a
 * PixelmonSmdFactory or DualModelFactory to addModelWithForm or addFlyingModelWithForm. These
 * helpers write straight into the target class's static maps through the shadowed fields. A later
 * line for the same species and form replaces the earlier holder, because each write is a plain
 * Map.put.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin.client;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.models.DualModelFactory;
import com.pixelmonmod.pixelmon.client.models.PixelmonModelHolder;
import com.pixelmonmod.pixelmon.client.models.PixelmonModelRegistry;
import com.pixelmonmod.pixelmon.client.models.PixelmonSmdFactory;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;
import com.pixelmonmod.pixelmon.enums.forms.EnumNoForm;
import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import fr.dralalia.daem0ns.pixelmonforms.Config;
import fr.dralalia.daem0ns.pixelmonforms.EnumNewForms;
import fr.dralalia.daem0ns.pixelmonforms.Utils;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin merges these members into PixelmonModelRegistry, so the static methods below run inside
 * that class and share its static maps.
 */
@Mixin(PixelmonModelRegistry.class)
public class MixinPixelmonModelRegistry {

	/**
	 * Default model per species; only a NoForm registration replaces an entry here.
	 */
	@Shadow(remap = false)
	@Final
	private static EnumMap<EnumSpecies, PixelmonModelHolder<?>> modelRegistry;
	
	/**
	 * Per-species form-to-holder maps; the inner map is created lazily by whichever code first
	 * registers a form for that species.
	 */
	@Shadow(remap = false)
    @Final
    private static EnumMap<EnumSpecies, Map<IEnumForm, PixelmonModelHolder<?>>> formModelRegistry;
	
	@Shadow(remap = false)
    @Final
    private static Map<EnumSpecies, Map<IEnumForm, PixelmonModelHolder<?>>> flyingModelRegistry;
	
	
	private static void addModelWithForm(EnumSpecies species, IEnumForm form, PixelmonSmdFactory factory) {
        if (form == EnumNoForm.NoForm) {
            modelRegistry.put(species, new PixelmonModelHolder(factory));
        } else {
            if (!formModelRegistry.containsKey(species)) {
            	formModelRegistry.put(species, new HashMap<IEnumForm, PixelmonModelHolder<?>>());
            }
            formModelRegistry.get(species).put(form, new PixelmonModelHolder(factory));
        }
        // The cast holds for every call shown, since each caller passes an EnumNewForms value.
        Utils.LOGGER.info("Register " + ((EnumNewForms) form).getSuffix() + " " +  species.name+ (factory instanceof DualModelFactory ? " dual" : "") +" model.");
    }
	
	/**
	 * Unlike addModelWithForm, NoForm gets no special case here and goes into the inner map like
	 * any other form.
	 */
	private static void addFlyingModelWithForm(EnumSpecies species, IEnumForm form, PixelmonSmdFactory factory) {
        if (!flyingModelRegistry.containsKey(species)) {
            flyingModelRegistry.put(species, new HashMap<IEnumForm, PixelmonModelHolder<?>>());
        }
        flyingModelRegistry.get(species).put(form, new PixelmonModelHolder(factory));
        Utils.LOGGER.info("Register " + ((EnumNewForms) form).getSuffix() + " " + species.name + " flying model.");
    }
	
	/**
	 * Injecting at TAIL means Pixelmon's built-in models are already registered, so the base-model
	 * reuse below can find them in modelRegistry.
	 */
	@Inject(method = "init", at = @At("TAIL"), remap = false)
	private static void addCustomModels( CallbackInfo ci ) {
		Utils.LOGGER.info("Register new Pokemon models...");
		if (Config.pokemonModels.length != 0) {
			for(String poke : Config.pokemonModels) {
				// Only a truly empty string is skipped; a line of spaces goes on to the split and
				// fails there.
				if (poke.equalsIgnoreCase("")) {
					Utils.LOGGER.warn("This pokemon:form;model line is empty...");
					continue;
				}
				// A line needs at least one ':' and one ';', as in
				// "Species:Form;folder/model.pqc", or the index reads at s[1] and ss[1] throw
				// ArrayIndexOutOfBoundsException.
				String[] s = poke.split(":");
				String[] ss = s[1].split(";");
				// An unknown species or form name is null here, so the line is logged in the else
				// branch and the lines after it still register.
				if (Utils.getSelf(s[0]) != null && EnumNewForms.getFromAnyCase(ss[0]) != null) {
					EnumSpecies species = Utils.getSelf(s[0]);
					EnumNewForms form = EnumNewForms.getFromAnyCase(ss[0]);
				
					// With three or more '!' the path is read as "first!second!alpha!", for
					// example "a.pqc!b.pqc!0.5!" splits into a, b and 0.5, giving a dual model
					// whose second part has transparency 0.5.
					if (ss[1].contains("!") && ss[1].chars().filter(ch -> ch == '!').count()>=3) {
						addModelWithForm(Utils.getSelf(s[0]), form,
								new DualModelFactory(new ResourceLocation("pixelmon", "models/pokemon/" + ss[1].split("!")[0]),
								new ResourceLocation("pixelmon", "models/pokemon/" + ss[1].split("!")[1])).setModel2Transparency(Float.parseFloat(ss[1].split("!")[2])));
						continue;
					} else if (ss[1].contains("!") && ss[1].chars().filter(ch -> ch == '!').count()<3) {
						addModelWithForm(Utils.getSelf(s[0]), form,
								new PixelmonSmdFactory(new ResourceLocation("pixelmon", "models/pokemon/" + ss[1].split("!")[0])));
						continue;
					}else {
						String modelpath = ss[1];
						// If the species has no base holder yet, even "base" drops to the else
						// branch and is loaded as the path models/pokemon/base.
						if ((modelpath.equalsIgnoreCase("base") || modelpath.equalsIgnoreCase(species.name + "/" + species.name + ".pqc")) && modelRegistry.containsKey(species)) {
							PixelmonModelHolder<?> baseHolder = modelRegistry.get(species);
							if (!formModelRegistry.containsKey(species)) {
				                formModelRegistry.put(species, new HashMap<IEnumForm, PixelmonModelHolder<?>>());
				                // A form map created here also gets the base holder under NoForm,
				                // so the default form still resolves through this map.
				                formModelRegistry.get(species).put(EnumNoForm.NoForm, baseHolder); // add bas model
							}
				            // The new form shares the base holder instance instead of loading a
				            // second copy of the model.
				            formModelRegistry.get(species).put(form, baseHolder);
				            Utils.LOGGER.info("Register " + form.getSuffix() + " " + species.name + " existing base model.");
				            // The species' own flying holder is copied into the flying map only when
				            // the species already has flying models, so only those species get a
				            // flying entry for the new form.
				            if (flyingModelRegistry.containsKey(species)) {
								final PixelmonModelHolder<?> flyingHolder = flyingModelRegistry.get(species).get(EnumNoForm.NoForm);
								if (!flyingModelRegistry.containsKey(species)) flyingModelRegistry.put(species, new HashMap<IEnumForm, PixelmonModelHolder<?>>());
								flyingModelRegistry.get(species).put(form, flyingHolder);
								if (!flyingModelRegistry.containsKey(species)) flyingModelRegistry.get(species).put(form, flyingHolder);
							}
				            Utils.LOGGER.info("Register " + form.getSuffix() + " " + species.name + " existing base flying model.");
						} else {
							addModelWithForm(Utils.getSelf(s[0]), form,
									new PixelmonSmdFactory(new ResourceLocation("pixelmon", "models/pokemon/" + ss[1])));
							// The flying model path is the model's folder plus "flying/<species>.pqc",
							// and it is registered only if that resource exists.
							ResourceLocation rl = new ResourceLocation("pixelmon", "models/pokemon/" + ss[1].replaceAll("[^/]*\\.pqc$", "") + "flying/" + species.name + ".pqc");
							// For ss[1] "foo/bar.pqc" the lookup is
							// models/pokemon/foo/flying/<species name>.pqc.
							if (Pixelmon.proxy.resourceLocationExists(rl)) {
								addFlyingModelWithForm(species, form, new PixelmonSmdFactory(rl));
								Utils.LOGGER.info("Register " + form.getSuffix() + " " + species.name + " flying model.");
							}
						}
					}
					
				}else {
					// Both checks run independently, so a line whose species and form are both
					// unknown is logged twice.
					if (Utils.getSelf(s[0]) == null) {
						Utils.LOGGER.info(s[0] + " model cannot be registered with the " + ss[0] + " form.");
					}
					if (EnumNewForms.getFromAnyCase(ss[0]) == null) {
						Utils.LOGGER.info(s[0] + " model cannot be registered with the " + ss[0] + " form.");
					}
				}
					
			}
		}
		
		// Gigantamax lines always register under EnumNewForms.Gigantamax; the text between ':' and
		// the model field is not read here.
		if (Config.pokemonGigantamax.length != 0) {
			for(String gm : Config.pokemonGigantamax) {
				if (gm.equalsIgnoreCase("")) {
					Utils.LOGGER.warn("This gigantamax line is empty...");
					continue;
				}
				
				String[] s = gm.split(":");
				EnumSpecies species = Utils.getSelf(s[0]);
				// The model path is the third ';' field, index 2. A species name that
				// Utils.getSelf cannot resolve is logged and skipped.
				if (species == null) {
					Utils.LOGGER.info(s[0] + " model cannot be registered with the Gigantamax form.");
					continue;
				}
				String[] split = s[1].split(";"); // 2 = model path
				addModelWithForm(species, EnumNewForms.Gigantamax,
						new PixelmonSmdFactory(new ResourceLocation("pixelmon", "models/pokemon/" + split[2])));
			}
		}
		
		// Mega lines run last, so they replace any holder an earlier list registered for the same
		// species and form.
		if (Config.pokemonMegas.length != 0) {
			for(String megas : Config.pokemonMegas) {
				if (megas.equalsIgnoreCase("")) {
					Utils.LOGGER.warn("This mega line is empty...");
					continue;
				}
				String[] s = megas.split(":");
				String[] ss = s[1].split(";"); // 0 = mega suffix; 3 = modelPath
				EnumSpecies species = Utils.getSelf(s[0]);
				String megaName = ss[0];
				EnumNewForms mega = EnumNewForms.getFromAnyCase(megaName);
				if (species == null || mega == null) {
					Utils.LOGGER.info(s[0] + " model cannot be registered with the " + megaName + " form.");
					continue;
				}
				addModelWithForm(species, mega,
						new PixelmonSmdFactory(new ResourceLocation("pixelmon", "models/pokemon/" + ss[3])));
			}
		}
		
		Utils.LOGGER.info("New models are registered !");
	}
}
