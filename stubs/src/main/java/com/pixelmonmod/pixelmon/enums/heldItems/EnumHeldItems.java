// Stand-in for Pixelmon's EnumHeldItems (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.enums.heldItems;

public enum EnumHeldItems {
    other, everStone, megaStone
}
