// Stand-in for the game's world: the key of its overworld dimension.
package net.minecraft.world.level;

public final class Level {
    public static final String OVERWORLD = "minecraft:overworld";
}
