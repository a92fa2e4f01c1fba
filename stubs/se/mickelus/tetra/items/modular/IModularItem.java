// Stand-in for Tetra's modular item.
package se.mickelus.tetra.items.modular;

public interface IModularItem {
}
