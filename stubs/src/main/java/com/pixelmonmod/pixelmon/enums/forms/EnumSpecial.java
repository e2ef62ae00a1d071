// Stand-in for Pixelmon's EnumSpecial (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.enums.forms;

public enum EnumSpecial implements IEnumForm {
    Base, Online;

    @Override
    public byte getForm() {
        return (byte) ordinal();
    }

    @Override
    public String getFormSuffix() {
        return this == Base ? "" : "-online";
    }
}
