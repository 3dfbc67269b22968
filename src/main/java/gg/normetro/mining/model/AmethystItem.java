package gg.normetro.mining.model;

// In the chisel menu's order: ChiselAmethyst picks option ordinal + 1
public enum AmethystItem {
    BOLT_TIPS,
    ARROWTIPS,
    JAVELIN_HEADS,
    DART_TIPS,
    /**
     * Kept last so that it shifts no chisel option. JAVELIN_HEADS, ordinal 2, picks option 3.
     */
    DISABLE
}
