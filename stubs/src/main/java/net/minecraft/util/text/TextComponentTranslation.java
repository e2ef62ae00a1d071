// Stand-in for Minecraft's TextComponentTranslation (the game is a host, not served by any registry):
// a translation key and its arguments.
package net.minecraft.util.text;

public class TextComponentTranslation {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    public String func_150268_i() {
        return key;
    }

    public Object[] func_150271_j() {
        return formatArgs;
    }
}
