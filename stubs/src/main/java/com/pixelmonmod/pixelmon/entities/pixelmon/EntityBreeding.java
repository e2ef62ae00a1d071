// Stand-in for Pixelmon's EntityBreeding, a Pokemon kept in a ranch (Pixelmon is a host).
package com.pixelmonmod.pixelmon.entities.pixelmon;

public class EntityBreeding {
}
