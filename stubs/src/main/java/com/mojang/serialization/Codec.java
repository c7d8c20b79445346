// Stand-in for DataFixerUpper's Codec (served by no registry here).
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
}
