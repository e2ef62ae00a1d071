// Stand-in for Pixelmon's EnumNoForm (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.enums.forms;

public enum EnumNoForm implements IEnumForm {
    NoForm;

    @Override
    public byte getForm() {
        return -1;
    }

    @Override
    public String getFormSuffix() {
        return "";
    }
}
