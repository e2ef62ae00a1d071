// Stand-in for Pixelmon's PokemonSpec (Pixelmon is a host, not served by any registry): a species
// name, "form:N" and "shiny".
package com.pixelmonmod.pixelmon.api.pokemon;

public class PokemonSpec {
    public String name;
    public Integer form;
    public Boolean shiny;

    public static PokemonSpec from(String... args) {
        PokemonSpec spec = new PokemonSpec();
        for (String arg : args) {
            if (arg.startsWith("form:")) spec.form = Integer.parseInt(arg.substring(5));
            else if (arg.equalsIgnoreCase("shiny")) spec.shiny = true;
            else spec.name = arg;
        }
        return spec;
    }
}
