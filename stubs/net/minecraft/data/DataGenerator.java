// Stand-in for the host (Minecraft): runs the data providers into an output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final Path outputFolder;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public Path getOutputFolder() {
        return outputFolder;
    }

    public void m_123914_(DataProvider provider) {
        providers.add(provider);
    }

    /**
     * Passes the providers no hash cache, unlike Minecraft's generator.
     */
    public void run() throws IOException {
        for (DataProvider provider : providers) provider.run();
    }
}
