// Stand-in for DataFixerUpper's Codec (not served by any registry here): names how a value is
// saved; the stand-in game saves no item stacks.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
}
