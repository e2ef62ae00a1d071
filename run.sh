#!/usr/bin/env bash
# Builds the mod and starts the stand-in game with it: ./run.sh [GAME_DIR] (default: example).
set -e
game=$(realpath "${1:-$(dirname "$0")/example}")
cd "$(dirname "$0")"
mvn -q -DskipTests package
exec java -cp "pixelmonforms/target/classes:$(cat pixelmonforms/target/classpath.txt)" \
    net.minecraft.launchwrapper.Launch --tweakClass org.spongepowered.asm.launch.MixinTweaker \
    net.minecraft.client.main.Main fr.dralalia.daem0ns.pixelmonforms.PixelmonForms "$game"
