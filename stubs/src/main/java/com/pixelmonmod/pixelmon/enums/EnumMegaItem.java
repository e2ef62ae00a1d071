// Stand-in for Pixelmon's EnumMegaItem, the item a player wears for megas or Dynamax (Pixelmon is a host).
package com.pixelmonmod.pixelmon.enums;

public enum EnumMegaItem {
    None, MegaBracelet, DynamaxBand;

    public boolean canDynamax() {
        return this == DynamaxBand;
    }
}
