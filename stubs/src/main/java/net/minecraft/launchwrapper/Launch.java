// Stand-in for LaunchWrapper's Launch (Minecraft's launcher, not served by any registry):
// Launch [--tweakClass NAME]... TARGET [ARGS]... runs the tweakers, then TARGET's main with ARGS.
package net.minecraft.launchwrapper;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
    public static LaunchClassLoader classLoader;

    public static void main(String[] args) throws Exception {
        new Launch().launch(args);
    }

    private void launch(String[] args) throws Exception {
        // Without --tweakClass no tweaker runs, where LaunchWrapper defaults to its vanilla
        // tweaker.
        List<String> tweakClassNames = new ArrayList<>();
        List<String> argumentList = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--tweakClass")) tweakClassNames.add(args[++i]);
            else argumentList.add(args[i]);
        }
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            try {
                urls.add(new File(entry).toURI().toURL());
            } catch (MalformedURLException ignored) {
            }
        }
        classLoader = new LaunchClassLoader(urls.toArray(new URL[0]));
        List<ITweaker> tweakers = new ArrayList<>();
        blackboard.put("TweakClasses", tweakClassNames);
        blackboard.put("ArgumentList", argumentList);
        blackboard.put("Tweaks", tweakers);

        Set<String> seen = new HashSet<>();
        List<ITweaker> allTweakers = new ArrayList<>();
        do {
            for (Iterator<String> it = tweakClassNames.iterator(); it.hasNext(); ) {
                String name = it.next();
                it.remove();
                if (!seen.add(name)) continue;
                classLoader.addClassLoaderExclusion(name.substring(0, name.lastIndexOf('.')));
                tweakers.add((ITweaker) Class.forName(name, true, classLoader).getConstructor().newInstance());
            }
            for (Iterator<ITweaker> it = tweakers.iterator(); it.hasNext(); ) {
                ITweaker tweaker = it.next();
                // Each tweaker gets null game, assets and profile options, where LaunchWrapper
                // passes the parsed --gameDir, --assetsDir and --version values.
                tweaker.acceptOptions(argumentList, null, null, null);
                tweaker.injectIntoClassLoader(classLoader);
                allTweakers.add(tweaker);
                it.remove();
            }
        } while (!tweakClassNames.isEmpty());
        for (ITweaker tweaker : allTweakers) argumentList.addAll(Arrays.asList(tweaker.getLaunchArguments()));

        Thread.currentThread().setContextClassLoader(classLoader);
        // TARGET is the first plain argument, where LaunchWrapper instead asks the first tweaker's
        // getLaunchTarget().
        Class.forName(argumentList.get(0), false, classLoader).getMethod("main", String[].class)
                .invoke(null, (Object) argumentList.subList(1, argumentList.size()).toArray(new String[0]));
    }
}
