package fr.dralalia.daem0ns.pixelmonforms;

import com.pixelmonmod.pixelmon.enums.forms.IEnumForm;

import java.util.Arrays;

/**
 * The forms this mod adds, with indices clear of Pixelmon's own. None stands for any other index.
 */
public enum EnumNewForms implements IEnumForm {
    /**
     * Each index is stored in a byte, so new values must stay within -128 to 127. 100 to 105 fit.
     */
    None(-1), Gigantamax(100), Mega(101), MegaX(102), MegaY(103), Shadow(104), Crystal(105);

    private final byte form;

    EnumNewForms(int form) {
        this.form = (byte) form;
    }

    @Override
    public byte getForm() {
        return form;
    }

    /** The name, as in log lines and EnumPokemonModel names. */
    public String getSuffix() {
        return this == None ? "" : name();
    }

    /** Pixelmon's shape: "-" and the lower-case name. */
    @Override
    public String getFormSuffix() {
        return this == None ? "" : "-" + name().toLowerCase();
    }

    public static EnumNewForms getFromIndex(int form) {
        // An index not listed here, 0 included, gives None, whose suffixes are empty.
        return Arrays.stream(values()).filter(f -> f.form == form).findFirst().orElse(None);
    }

    /** Null for an unknown name. */
    public static EnumNewForms getFromAnyCase(String name) {
        return Arrays.stream(values()).filter(f -> f.name().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
