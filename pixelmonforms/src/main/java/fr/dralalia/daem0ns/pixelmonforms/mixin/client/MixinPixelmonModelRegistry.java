/*
 * Extends Pixelmon's client model registry so that, once its init method finishes, extra species
 * forms read from three config lists get models. Each pokemonModels, pokemonGigantamax and
 * pokemonMegas entry names a species, a form and a model spec. The spec picks one of three paths:
 * a dual model with a transparent second layer, a single model, or reuse of the species' already
 * loaded base holder. Every path writes into the three shadowed static maps of the target class,
 * through addModelWithForm, addFlyingModelWithForm or direct puts, and adds an EnumPokemonModel
 * constant named species name plus form suffix. Empty lines and lines with an unknown species or
 * form are logged and skipped.
 */
package fr.dralalia.daem0ns.pixelmonforms.mixin.client;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.models.DualModelFactory;
import com.pixelmonmod.pixelmon.client.models.PixelmonModelHolder;
import com.pixelmonmod.pixelmon.client.models.PixelmonModelRegistry;
import com.pixelmonmod.pixelmon.client.models.PixelmonSmdFactory;
import com.pixelmonmod.pixelmon.enums.EnumPokemonModel;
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
import net.minecraftforge.common.util.EnumHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PixelmonModelRegistry.class)
public class MixinPixelmonModelRegistry {
    
    /**
     * The target class's map of one default model holder per species; the base-reuse branches read
     * it, and addModelWithForm overwrites it when given NoForm.
     */
    @Shadow(remap = false) @Final
    private static EnumMap<EnumSpecies, PixelmonModelHolder<?>> modelRegistry;
    /**
     * Per-species map from form to model holder; when a species has no inner map yet, this mixin
     * creates it on first use.
     */
    @Shadow(remap = false) @Final
    private static EnumMap<EnumSpecies, Map<IEnumForm, PixelmonModelHolder<?>>> formModelRegistry;
    /**
     * Per-species map from form to flying model holder; in the base-reuse branches, only species
     * already present here get a flying holder for the new form.
     */
    @Shadow(remap = false) @Final
    private static Map<EnumSpecies, Map<IEnumForm, PixelmonModelHolder<?>>> flyingModelRegistry;

    /**
     * Wraps the factory in a new holder. NoForm replaces the species' entry in modelRegistry; any
     * other form goes into the species' inner form map, which is created if missing. The log line
     * casts form to EnumNewForms, so form must be one, and every call here passes an EnumNewForms
     * constant.
     */
    private static void addModelWithForm(EnumSpecies species, IEnumForm form, PixelmonSmdFactory factory) {
    	if (form == EnumNoForm.NoForm) {
    		modelRegistry.put(species, new PixelmonModelHolder<>(factory));
    	} else {
    		if (!formModelRegistry.containsKey(species))
    			formModelRegistry.put(species, new HashMap<>());
    		formModelRegistry.get(species).put(form, new PixelmonModelHolder<>(factory));
    	}        
        Utils.LOGGER.info("Register " + ((EnumNewForms) form).getSuffix() + " " + species.name + (factory instanceof DualModelFactory ? " dual" : "") + " model.");
    }
    
    /**
     * Creates the species' inner map in the same lazy way as addModelWithForm, but in the flying
     * registry and with no NoForm case; an existing entry for the same form is replaced.
     */
    private static void addFlyingModelWithForm(EnumSpecies species, IEnumForm form, PixelmonSmdFactory smdFactory) {
        if (!flyingModelRegistry.containsKey(species))
        	flyingModelRegistry.put(species, new HashMap<>());
        flyingModelRegistry.get(species).put(form, new PixelmonModelHolder<>(smdFactory));
        Utils.LOGGER.info("Register " + ((EnumNewForms) form).getSuffix() + " " + species.name + " flying model.");
    }

    /**
     * Runs at the tail of init, so the target's own registrations are already in the maps; the
     * base-reuse branches depend on this, since they need modelRegistry to hold the species.
     */
    @Inject(method = "init", at = {@At("TAIL")}, remap = false)
    private static void addCustomModels(CallbackInfo ci) {
        Utils.LOGGER.info("Register new Pokemon models...");

        if (Config.pokemonModels.length != 0) {
        	
            for (String poke : Config.pokemonModels) {
            	
                if (poke.equalsIgnoreCase(""))
                    Utils.LOGGER.warn("This pokemon:form;model line is empty...");
                else {
                	
                    // The entry shape is species:form;model. A line without ':', or with nothing
                    // after the ';', throws ArrayIndexOutOfBoundsException here or on ss[1]. This
                    // loop does not catch it, so later lines are not reached.
                    String[] s = poke.split(":");
                    String[] ss = s[1].split(";");
                    
                    // An unknown species or form name is null here, so the line is logged below
                    // and the lines after it still register.
                    if (Utils.getSelf(s[0]) != null && EnumNewForms.getFromAnyCase(ss[0]) != null) {
	
		                EnumSpecies species = Utils.getSelf(s[0]);
		                EnumNewForms form = EnumNewForms.getFromAnyCase(ss[0]);
		                
		                // A spec with two or more '!' is a dual model. For a!b!t, the models are
		                // models/pokemon/a and models/pokemon/b, and t is parsed as the second
		                // model's transparency; for example, cube.pqc!glow.pqc!0.5 gives 0.5. A
		                // non-numeric t throws NumberFormatException, and pieces after the third
		                // are ignored.
		                if (ss[1].contains("!") && ss[1].chars().filter(ch -> ch == '!').count() >= 2) {
		                    addModelWithForm(Utils.getSelf(s[0]), form, new DualModelFactory(
		                            new ResourceLocation("pixelmon", "models/pokemon/" + ss[1].split("!")[0]),
		                            new ResourceLocation("pixelmon", "models/pokemon/" + ss[1].split("!")[1])
		                    ).setModel2Transparency(Float.parseFloat(ss[1].split("!")[2])));
	
		                    // The new EnumPokemonModel constant, named species name plus form
		                    // suffix, takes the first model path. Any exception is printed and the
		                    // loop goes on to the next line.
		                    try {
		                        EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + form.getSuffix(),
		                                new Class[]{String.class},
		                                new Object[]{ss[1].split("!")[0]});
		                    } catch (Exception e)  {
		                        e.printStackTrace();
		                    }
		                }
		                
		                else if (ss[1].contains("!") && ss[1].chars().filter(ch -> ch == '!').count() < 2) {
		                    // With one '!', only the text before it is used. For example, a.pqc!
		                    // splits to just a.pqc, because String.split drops trailing empty
		                    // pieces.
		                    addModelWithForm(Utils.getSelf(s[0]), form, new PixelmonSmdFactory(
		                            new ResourceLocation("pixelmon", "models/pokemon/" + ss[1].split("!")[0])
		                    ));
		                    
		                    try {
		                        EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + form.getSuffix(),
		                                new Class[]{String.class},
		                                new Object[]{ss[1].split("!")[0]});
		                    } catch (Exception e) {
		                        e.printStackTrace();
		                    }
		                }
		                
		                else {
		                	
		                	// With no '!', the spec is either a plain path under models/pokemon/
		                	// or the word base.
		                	String modelpath = ss[1];
		                	
		                	// This is true when the spec is base in any letter case, or equals the
		                	// species' own default path ignoring case, and the species already has
		                	// a base holder. For a species named Pikachu, both BASE and
		                	// pikachu/pikachu.pqc match.
		                	if (!(!modelpath.equalsIgnoreCase("base") && !modelpath.equalsIgnoreCase(species.name + "/" + species.name + ".pqc")) && modelRegistry.containsKey(species)) {
			                    PixelmonModelHolder<?> baseHolder = modelRegistry.get(species);
			                    
			                    if (!formModelRegistry.containsKey(species))
		                        {
		                        	formModelRegistry.put(species, new HashMap<>());
		                        	// A newly created inner map first maps NoForm to the base
		                        	// holder, so NoForm lookups in the form map still find the
		                        	// base model.
		                        	formModelRegistry.get(species).put(EnumNoForm.NoForm, baseHolder);
		                        }
			                    // The new form shares the base holder instance; no new factory or
			                    // model is built.
			                    formModelRegistry.get(species).put(form, baseHolder);
			                    
		                        try {
		                            // With "base", the argument is the path of the species'
		                            // EnumPokemonModel constant. If addEnum fails, the error is
		                            // printed and the loop goes on.
		                            EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + form.getSuffix(),
                                        new Class[]{String.class},
                                        new Object[]{(modelpath.equalsIgnoreCase("base")) ? EnumPokemonModel.valueOf(species.name).modelPath : ss[1]});
		                        } catch (Exception e) {
		                            e.printStackTrace();
		                        }
		                        
		                        Utils.LOGGER.info("Register " + form.getSuffix() + " " + species.name + " existing base model.");
		                        
		                        // Only species that already have flying models get one for the new
		                        // form, and it is the species' own flying holder. The inner containsKey
		                        // checks are always false here, so their branches never run.
		                        if (flyingModelRegistry.containsKey(species)) {
			                        // The reused flying holder is the one stored under NoForm. If
			                        // the species' flying map has no NoForm entry, null is stored
			                        // for the form.
			                        PixelmonModelHolder<?> flyingHolder = flyingModelRegistry.get(species).get(EnumNoForm.NoForm);
			                        if (!flyingModelRegistry.containsKey(species))
					    				flyingModelRegistry.put(species, new HashMap<>());
				                    flyingModelRegistry.get(species).put(form, flyingHolder);
				                    if (!flyingModelRegistry.containsKey(species))
				                    	flyingModelRegistry.get(species).put(form, flyingHolder);
				                    
		                        }
		                        
		                        Utils.LOGGER.info("Register " + form.getSuffix() + " " + species.name + " existing base flying model.");
		                    } else {
		                        // A path other than the species' default, or any spec for a
		                        // species with no base holder, builds a fresh single-model
		                        // factory. So base for such a species becomes the literal path
		                        // models/pokemon/base.
		                        addModelWithForm(Utils.getSelf(s[0]), form, new PixelmonSmdFactory(
		                                new ResourceLocation("pixelmon", "models/pokemon/" + ss[1])
		                        ));
		                        
		                        try {
		                            EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + form.getSuffix(),
		                                    new Class[]{String.class},
		                                    new Object[]{ss[1]});
		                        } catch (Exception e) {
		                            e.printStackTrace();
		                        }
		                        
		                        // The flying model is looked for beside the given file, because
		                        // the regex strips the trailing file name that ends in .pqc. For
		                        // ss[1] = pikachu/alola.pqc and species Pikachu, this gives
		                        // models/pokemon/pikachu/flying/Pikachu.pqc.
		                        ResourceLocation rl = new ResourceLocation("pixelmon", "models/pokemon/" + ss[1].replaceAll("[^/]*\\.pqc$", "") + "flying/" + species.name + ".pqc");
				                // The flying model is registered only if the client can find that
				                // resource; otherwise the new form has no flying entry from this
				                // branch.
				                if (Pixelmon.proxy.resourceLocationExists(rl))
				                {
				                    addFlyingModelWithForm(species, form, new PixelmonSmdFactory(rl));
				                    Utils.LOGGER.info("Register " + form.getSuffix() + " " + species.name + " flying model.");
		                        }
		                    }
		                }
                    } else {
                        // An unknown species or form name reaches this log line.
                        if (Utils.getSelf(s[0]) == null)
		                    Utils.LOGGER.info(s[0] + " model cannot be registered with the " + ss[0] + " form.");
		                // The two checks are separate, so a line whose species and form are both
		                // unknown logs the same message twice.
		                if (EnumNewForms.getFromAnyCase(ss[0]) == null)
		                    Utils.LOGGER.info(s[0] + " model cannot be registered with the " + ss[0] + " form.");
                    }
                }
            }
        }

        // Each entry has the shape species:a;b;model; only the third field after ':' (split[2]) is
        // read, and it uses the same model syntax as above. A line of an unknown species is logged
        // and skipped.
        if (Config.pokemonGigantamax.length != 0) {
            for (String gm : Config.pokemonGigantamax) {
                if (gm.equalsIgnoreCase(""))
                    Utils.LOGGER.warn("This gigantamax line is empty...");
                else {
                    String[] s = gm.split(":");
                    EnumSpecies species = Utils.getSelf(s[0]);
                    if (species == null) {
                        Utils.LOGGER.info(s[0] + " model cannot be registered with the Gigantamax form.");
                        continue;
                    }
                    // A line with fewer than three ';'-separated fields after ':' throws on
                    // split[2], which is not caught.
                    String[] split = s[1].split(";");
                    // Every line of this list registers the same Gigantamax form; only the species
                    // and the model change.
                    EnumNewForms gigantamax = EnumNewForms.Gigantamax;
					
					if (split[2].contains("!") && split[2].chars().filter(ch -> ch == '!').count() >= 2) {
		                addModelWithForm(species, gigantamax, new DualModelFactory(
		                        new ResourceLocation("pixelmon", "models/pokemon/" + split[2].split("!")[0]),
		                        new ResourceLocation("pixelmon", "models/pokemon/" + split[2].split("!")[1])
		                ).setModel2Transparency(Float.parseFloat(split[2].split("!")[2])));
						
		                try {
		                    EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + gigantamax.getSuffix(),
		                            new Class[]{String.class},
		                            new Object[]{split[2].split("!")[0]});
                            // Unlike the pokemonModels list, the dual case here adds a second
                            // constant with a Dual suffix that holds the second path. Both calls
                            // share one try, so if the first throws, the second is skipped.
                            EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + gigantamax.getSuffix() + "Dual",
		                            new Class[]{String.class},
		                            new Object[]{split[2].split("!")[1]});
		                } catch (Exception e) {
							e.printStackTrace();
						}
		            }
		            
		            else if (split[2].contains("!") && split[2].chars().filter(ch -> ch == '!').count() < 2) {
						// A single '!' uses only the text before it, as in the pokemonModels list.
						addModelWithForm(species, gigantamax, new PixelmonSmdFactory(
								new ResourceLocation("pixelmon", "models/pokemon/" + split[2].split("!")[0])
						));
						
						try {
                            EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + gigantamax.getSuffix(),
		                            new Class[]{String.class},
		                            new Object[]{split[2].split("!")[0]});
		                } catch (Exception e) {
							e.printStackTrace();
						}
                    }
                    
                    else {
                    	
                    	String modelpath = split[2];
                    	
                    	// This is the same base-reuse test as above, with the fixed Gigantamax
                    	// form stored in place of a parsed one.
                    	if (!(!modelpath.equalsIgnoreCase("base") && !modelpath.equalsIgnoreCase(species.name + "/" + species.name + ".pqc")) && modelRegistry.containsKey(species)) {
                    		PixelmonModelHolder<?> baseHolder = modelRegistry.get(species);
		                    
		                    if (!formModelRegistry.containsKey(species))
	                        {
	                        	formModelRegistry.put(species, new HashMap<>());
	                        	formModelRegistry.get(species).put(EnumNoForm.NoForm, baseHolder);
	                        }
		                    formModelRegistry.get(species).put(gigantamax, baseHolder);
                        	
		                    try {
		                        EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + gigantamax.getSuffix(),
                                        new Class[]{String.class},
                                        new Object[]{(modelpath.equalsIgnoreCase("base")) ? EnumPokemonModel.valueOf(species.name).modelPath : split[2]});
		                    } catch (Exception e) {
		                        e.printStackTrace();
		                    }
                            
							Utils.LOGGER.info("Register " + gigantamax.getSuffix() + " " + species.name + " existing base model.");
							
							if (flyingModelRegistry.containsKey(species)) {
		                        // The Gigantamax form reuses the species' NoForm flying holder,
		                        // only when the species is already in the flying registry.
		                        PixelmonModelHolder<?> flyingHolder = flyingModelRegistry.get(species).get(EnumNoForm.NoForm);
		                        if (!flyingModelRegistry.containsKey(species))
				    				flyingModelRegistry.put(species, new HashMap<>());
			                    flyingModelRegistry.get(species).put(gigantamax, flyingHolder);
			                    if (!flyingModelRegistry.containsKey(species))
			                    	flyingModelRegistry.get(species).put(gigantamax, flyingHolder);
			                    
		                    }
		                    
							Utils.LOGGER.info("Register " + gigantamax.getSuffix() + " " + species.name + " existing base flying model.");
                    	} else {
                    		addModelWithForm(species, gigantamax, new PixelmonSmdFactory(
	                                new ResourceLocation("pixelmon", "models/pokemon/" + split[2])
	                        ));
							
							try {
		                        EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + gigantamax.getSuffix(),
		                                new Class[]{String.class},
		                                new Object[]{split[2]});
		                    } catch (Exception e) {
		                        e.printStackTrace();
		                    }
		                    
		                    // The flying model is looked for next to the given file, as above, and
		                    // is stored under the Gigantamax form.
		                    ResourceLocation rl = new ResourceLocation("pixelmon", "models/pokemon/" + split[2].replaceAll("[^/]*\\.pqc$", "") + "flying/" + species.name + ".pqc");
			                if (Pixelmon.proxy.resourceLocationExists(rl))
			                {
			                    addFlyingModelWithForm(species, gigantamax, new PixelmonSmdFactory(rl));
								Utils.LOGGER.info("Register " + gigantamax.getSuffix() + " " + species.name + " flying model.");
                    		}
                    	}
                    }
                }
            }
        }

        // Each entry has the shape species:name;x;y;model; the mega form is looked up by name in
        // any letter case, and its model is the fourth field (ss[3]). A short line throws
        // ArrayIndexOutOfBoundsException; a line of an unknown species or mega name is logged and
        // skipped.
        if (Config.pokemonMegas.length != 0) {
            for (String megas : Config.pokemonMegas) {
                if (megas.equalsIgnoreCase(""))
                    Utils.LOGGER.warn("This mega line is empty...");
                else {
                    String[] s = megas.split(":");
                    String[] ss = s[1].split(";");
                    EnumSpecies species = Utils.getSelf(s[0]);
                    // The mega form comes from the first field in any letter case; ss[1] and ss[2]
                    // are not read anywhere here.
                    String megaName = ss[0];
                    EnumNewForms mega = EnumNewForms.getFromAnyCase(megaName);
                    if (species == null || mega == null) {
                        Utils.LOGGER.info(s[0] + " model cannot be registered with the " + megaName + " form.");
                        continue;
                    }
					
					if (ss[3].contains("!") && ss[3].chars().filter(ch -> ch == '!').count() >= 2) {
		                addModelWithForm(species, mega, new DualModelFactory(
		                        new ResourceLocation("pixelmon", "models/pokemon/" + ss[3].split("!")[0]),
		                        new ResourceLocation("pixelmon", "models/pokemon/" + ss[3].split("!")[1])
		                ).setModel2Transparency(Float.parseFloat(ss[3].split("!")[2])));
						
		                try {
		                    EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + mega.getSuffix(),
		                            new Class[]{String.class},
		                            new Object[]{ss[3].split("!")[0]});
                            // As with Gigantamax, the second path gets its own constant with a
                            // Dual suffix, and that call runs only when the first addEnum
                            // succeeds.
                            EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + mega.getSuffix() + "Dual",
		                            new Class[]{String.class},
		                            new Object[]{ss[3].split("!")[1]});
		                } catch (Exception e) {
							e.printStackTrace();
						}
		            }
		            
		            else if (ss[3].contains("!") && ss[3].chars().filter(ch -> ch == '!').count() < 2) {
						addModelWithForm(species, mega, new PixelmonSmdFactory(
								new ResourceLocation("pixelmon", "models/pokemon/" + ss[3].split("!")[0])
						));
						
						try {
		                    EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + mega.getSuffix(),
		                            new Class[]{String.class},
		                            new Object[]{ss[3].split("!")[0]});
		                } catch (Exception e) {
							e.printStackTrace();
						}
                    }
                    
                    else {
                    	
                    	String modelpath = ss[3];
                    	
                    	// This is the same base-reuse test, with the fourth field as the spec.
                    	if (!(!modelpath.equalsIgnoreCase("base") && !modelpath.equalsIgnoreCase(species.name + "/" + species.name + ".pqc")) && modelRegistry.containsKey(species)) {
                    		PixelmonModelHolder<?> baseHolder = modelRegistry.get(species);
		                    
		                    if (!formModelRegistry.containsKey(species))
	                        {
	                        	formModelRegistry.put(species, new HashMap<>());
	                        	formModelRegistry.get(species).put(EnumNoForm.NoForm, baseHolder);
	                        }
		                    formModelRegistry.get(species).put(mega, baseHolder);
                        	
		                    try {
		                        EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + mega.getSuffix(),
                                        new Class[]{String.class},
                                        new Object[]{(modelpath.equalsIgnoreCase("base")) ? EnumPokemonModel.valueOf(species.name).modelPath : ss[3]});
		                    } catch (Exception e) {
		                        e.printStackTrace();
		                    }
                            
							Utils.LOGGER.info("Register " + mega.getSuffix() + " " + species.name + " existing base model.");
							
							if (flyingModelRegistry.containsKey(species)) {
		                        // The mega form shares the species' NoForm flying holder, just as
		                        // the other lists do.
		                        PixelmonModelHolder<?> flyingHolder = flyingModelRegistry.get(species).get(EnumNoForm.NoForm);
		                        if (!flyingModelRegistry.containsKey(species))
				    				flyingModelRegistry.put(species, new HashMap<>());
			                    flyingModelRegistry.get(species).put(mega, flyingHolder);
			                    if (!flyingModelRegistry.containsKey(species))
			                    	flyingModelRegistry.get(species).put(mega, flyingHolder);
			                    
		                    }
		                    
							Utils.LOGGER.info("Register " + mega.getSuffix() + " " + species.name + " existing base flying model.");
                    	} else {
                    		addModelWithForm(species, mega, new PixelmonSmdFactory(
	                                new ResourceLocation("pixelmon", "models/pokemon/" + ss[3])
	                        ));
							
							try {
		                        EnumHelper.addEnum(EnumPokemonModel.class, Utils.getSelf(s[0]).name + mega.getSuffix(),
		                                new Class[]{String.class},
		                                new Object[]{ss[3]});
		                    } catch (Exception e) {
		                        e.printStackTrace();
		                    }
		                    
		                    // The flying model is taken from a flying/ folder beside the model
		                    // file named in ss[3], and is registered only if it exists.
		                    ResourceLocation rl = new ResourceLocation("pixelmon", "models/pokemon/" + ss[3].replaceAll("[^/]*\\.pqc$", "") + "flying/" + species.name + ".pqc");
			                if (Pixelmon.proxy.resourceLocationExists(rl))
			                {
			                    addFlyingModelWithForm(species, mega, new PixelmonSmdFactory(rl));
								Utils.LOGGER.info("Register " + mega.getSuffix() + " " + species.name + " flying model.");
                    		}
                    	}
                    }
                }
            }
        }

        Utils.LOGGER.info("New models are registered !");
    }
}
