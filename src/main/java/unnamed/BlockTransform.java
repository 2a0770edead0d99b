package unnamed;

/** A step of the bitsliced circuits; each implementer overrides the one name it uses. */
interface BlockTransform {
    default void transform(byte[] input, byte[] output) {
    }

    default void substitute(byte[] input, byte[] output) {
    }

    default void apply(byte[] input, byte[] output) {
    }
}
