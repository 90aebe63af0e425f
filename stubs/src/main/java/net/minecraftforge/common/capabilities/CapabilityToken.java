// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityToken.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

/** Subclassed anonymously ({@code new CapabilityToken<>(){}}) so that T is readable at runtime. */
public abstract class CapabilityToken<T> {
    String getType() {
        if (getClass().getGenericSuperclass() instanceof ParameterizedType p) return p.getActualTypeArguments()[0].getTypeName();
        throw new IllegalStateException("CapabilityToken must be subclassed with a concrete type argument");
    }
}
