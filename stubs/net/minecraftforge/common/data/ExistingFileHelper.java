// Stand-in for the host (Forge): checks that generated files refer to existing ones; the stand-in checks nothing.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
