// Stand-in for Pixelmon's Moveset (Pixelmon is a host, not served by any registry): attack names.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

import java.util.ArrayList;
import java.util.List;

public class Moveset {
    private final List<String> attacks = new ArrayList<>();

    public void add(String attack) {
        attacks.add(attack);
    }

    public boolean hasAttack(String attack) {
        return attacks.contains(attack);
    }
}
