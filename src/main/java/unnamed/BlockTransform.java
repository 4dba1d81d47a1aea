package unnamed;

/**
 * One step of the cipher: it updates the CipherState it was built with in place. The byte
 * buffers are part of the signature; the rounds here neither read nor write them.
 */
interface BlockTransform {
    void processBlock(byte[] input, byte[] output);
}
