package app.net.frames;

public final class BitTrieNode {
    public final BitTrieNode[] children;
    public final int value;
    public final int bitLength;

    // Leaf node; a bit length of 0 (mod 8) stands for a full byte.
    public BitTrieNode(int value, int bitLength) {
        this.children = null;
        this.value = value;

        // Only the low 3 bits are kept. Example: 8 and 16 become 8, and 11 becomes 3.
        bitLength = bitLength & 0x7;
        this.bitLength = bitLength == 0 ? 8 : bitLength;
    }

    // Inner node with one child per byte value.
    public BitTrieNode() {
        // Leaves have null children. Inner nodes always have 256 slots.
        this.children = new BitTrieNode[256];
        this.value = 0;
        this.bitLength = 0;
    }
}
