// Stand-in for the host (Forge): posted on the mod bus when models are registered; the stand-in never posts it.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
}
