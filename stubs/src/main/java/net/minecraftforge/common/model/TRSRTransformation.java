// Stand-in for Forge's TRSRTransformation (Forge is a host, not served by any registry).
package net.minecraftforge.common.model;

import java.util.Optional;

public class TRSRTransformation {
    private static final TRSRTransformation IDENTITY = new TRSRTransformation();

    public static TRSRTransformation identity() {
        return IDENTITY;
    }

    public Optional<TRSRTransformation> apply(Optional<?> part) {
        return Optional.of(this);
    }
}
