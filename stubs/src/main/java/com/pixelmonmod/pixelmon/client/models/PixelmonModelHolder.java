// Stand-in for Pixelmon's PixelmonModelHolder (Pixelmon is a host; model loading is a renderer, not
// rebuilt).
package com.pixelmonmod.pixelmon.client.models;

public class PixelmonModelHolder<T> {
    public final PixelmonSmdFactory factory;

    public PixelmonModelHolder(PixelmonSmdFactory factory) {
        this.factory = factory;
    }
}
