// Stand-in for Minecraft's NBTTagCompound (the game is a host, not served by any registry): named
// values; a missing number reads 0, a missing string "".
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> values = new HashMap<>();

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        values.put(key, value);
    }

    public void func_74774_a(String key, byte value) {
        values.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        // A key holding a non-string throws ClassCastException here; Minecraft returns "" then.
        return (String) values.getOrDefault(key, "");
    }

    private Number number(String key) {
        // A non-number value throws here, where Minecraft reads 0.
        return (Number) values.getOrDefault(key, 0);
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }
}
