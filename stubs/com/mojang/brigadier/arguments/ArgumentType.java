// Stand-in for the host (brigadier): how one word of a command line is read.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String word);
}
