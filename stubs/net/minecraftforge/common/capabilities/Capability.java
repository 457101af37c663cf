// Stand-in for the host (Forge): a capability, named by the type it carries.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    boolean registered;

    public boolean isRegistered() {
        return registered;
    }
}
