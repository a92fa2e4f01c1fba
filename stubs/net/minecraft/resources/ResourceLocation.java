// Stand-in for Minecraft's namespaced id.
package net.minecraft.resources;

/**
 * Unlike Minecraft's, this constructor accepts invalid characters without throwing.
 */
public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        return id.matches("([a-z0-9_.-]*:)?[a-z0-9_./-]*")
                ? new ResourceLocation(colon < 1 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1)) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
