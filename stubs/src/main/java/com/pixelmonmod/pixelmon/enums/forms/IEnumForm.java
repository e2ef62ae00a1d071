// Stand-in for Pixelmon's IEnumForm (Pixelmon is a host, not served by any registry).
package com.pixelmonmod.pixelmon.enums.forms;

public interface IEnumForm {
    byte getForm();

    String getFormSuffix();
}
