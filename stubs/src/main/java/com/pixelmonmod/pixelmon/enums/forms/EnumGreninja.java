// Stand-in for Pixelmon's EnumGreninja (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.enums.forms;

import java.util.Locale;

public enum EnumGreninja implements IEnumForm {
    BASE, BATTLE_BOND, ZOMBIE_BATTLE_BOND, ALTER_BATTLE_BOND;

    @Override
    public byte getForm() {
        return (byte) ordinal();
    }

    @Override
    public String getFormSuffix() {
        return this == BASE ? "" : "-" + name().toLowerCase(Locale.ROOT);
    }
}
