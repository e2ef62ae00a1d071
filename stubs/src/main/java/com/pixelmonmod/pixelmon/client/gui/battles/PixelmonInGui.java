// Stand-in for Pixelmon's PixelmonInGui, a Pokemon shown in the battle screen (Pixelmon is a host).
package com.pixelmonmod.pixelmon.client.gui.battles;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

public class PixelmonInGui {
    public EnumSpecies species;
}
