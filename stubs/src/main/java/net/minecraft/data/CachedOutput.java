// Stand-in for Minecraft's net.minecraft.data.CachedOutput.
package net.minecraft.data;

import com.google.common.hash.HashCode;
import java.io.IOException;
import java.nio.file.Path;

public interface CachedOutput {
    void m_213871_(Path path, byte[] data, HashCode hash) throws IOException;
}
