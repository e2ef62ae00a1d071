// Stand-in for Pixelmon's Gender (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

public enum Gender {
    Male, Female, None;

    public static Gender getGender(short index) {
        return values()[index];
    }
}
