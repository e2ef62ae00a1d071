// Stand-in for Pixelmon's BaseStats (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

public class BaseStats {
    public final String ability;
    public final String[] preEvolutions;
    private final int eggCycles;

    public BaseStats(int eggCycles, String ability, String... preEvolutions) {
        this.eggCycles = eggCycles;
        this.ability = ability;
        this.preEvolutions = preEvolutions;
    }

    public int getEggCycles() {
        return eggCycles;
    }
}
