// Stand-in for Forge's EnumHelper (Forge is a host, not served by any registry): adds a constant to
// an enum at run time, built by the enum's own constructor, so values() and valueOf() know it.
package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import sun.misc.Unsafe;

public class EnumHelper {
    public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object[] paramValues) {
        Class<?>[] ctorTypes = new Class<?>[paramTypes.length + 2];
        Object[] ctorArgs = new Object[paramTypes.length + 2];
        ctorTypes[0] = String.class;
        ctorTypes[1] = int.class;
        for (int i = 0; i < paramTypes.length; i++) {
            if (paramValues[i] != null && !paramTypes[i].isInstance(paramValues[i])) {
                throw new IllegalArgumentException("Argument " + i + " of " + enumName + " is a "
                        + paramValues[i].getClass().getName() + ", not a " + paramTypes[i].getName());
            }
            ctorTypes[i + 2] = paramTypes[i];
            ctorArgs[i + 2] = paramValues[i];
        }
        try {
            return add(enumType, enumName, ctorTypes, ctorArgs);
        } catch (Throwable e) {
            throw new IllegalStateException("Cannot add " + enumName + " to " + enumType.getName(), e);
        }
    }

    private static <T extends Enum<?>> T add(Class<T> enumType, String enumName, Class<?>[] ctorTypes, Object[] ctorArgs) throws Throwable {
        Field valuesField = null;
        for (Field field : enumType.getDeclaredFields()) {
            // Takes the last synthetic static array field of any element type, where Forge also
            // matches it against the enum's own array type.
            if (field.isSynthetic() && Modifier.isStatic(field.getModifiers()) && field.getType().isArray()) valuesField = field;
        }
        Unsafe unsafe = unsafe();
        Object base = unsafe.staticFieldBase(valuesField);
        long offset = unsafe.staticFieldOffset(valuesField);
        Object[] values = enumType.getEnumConstants();
        ctorArgs[0] = enumName;
        ctorArgs[1] = values.length;
        T constant = enumType.cast(MethodHandles.privateLookupIn(enumType, MethodHandles.lookup())
                .findConstructor(enumType, MethodType.methodType(void.class, ctorTypes)).invokeWithArguments(ctorArgs));
        Object[] grown = (Object[]) Array.newInstance(enumType, values.length + 1);
        System.arraycopy(values, 0, grown, 0, values.length);
        grown[values.length] = constant;
        unsafe.putObjectVolatile(base, offset, grown);
        // Class caches the constants for valueOf(): drop the caches so they are read again.
        for (String cache : new String[]{"enumConstants", "enumConstantDirectory"}) {
            unsafe.putObjectVolatile(enumType, unsafe.objectFieldOffset(Class.class.getDeclaredField(cache)), null);
        }
        return constant;
    }

    private static Unsafe unsafe() throws ReflectiveOperationException {
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return (Unsafe) field.get(null);
    }
}
