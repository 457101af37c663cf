// Stand-in for the host (Forge): listener priorities; the stand-in calls listeners in the order they were added.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
