// Stand-in for LaunchWrapper's IClassNameTransformer (Minecraft's launcher, not served by any registry).
package net.minecraft.launchwrapper;

public interface IClassNameTransformer {
    String unmapClassName(String name);
}
