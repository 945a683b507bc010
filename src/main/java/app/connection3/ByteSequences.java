/*
 * Holds seven fixed byte sequences as public static final arrays on an abstract class with no
 * other members; every sequence begins with 0x55, and they run from three to six bytes long.
 */
package app.connection3;

// ASCII-encoded byte sequences
public abstract class ByteSequences {

    /**
     * byteSeqTwo and byteSeqThree share this array's first three bytes; only the bytes after them
     * differ.
     */
    public static final byte[] byteSeqOne = {
            (byte) 0x55, (byte) 0x36, (byte) 0x31, (byte) 0x31, (byte) 0x31, (byte) 0x30,
    };

    public static final byte[] byteSeqTwo = {
            (byte) 0x55, (byte) 0x36, (byte) 0x31, (byte) 0x32, (byte) 0x33,
    };

    public static final byte[] byteSeqThree = {
            (byte) 0x55, (byte) 0x36, (byte) 0x31, (byte) 0x33, (byte) 0x33, (byte) 0x30,
    };

    public static final byte[] byteSeqFour = {
            (byte) 0x55, (byte) 0x33, (byte) 0x3D,
    };

    public static final byte[] byteSeqFive = {
            (byte) 0x55, (byte) 0x33, (byte) 0x39,
    };

    public static final byte[] byteSeqSix = {
            (byte) 0x55, (byte) 0x37, (byte) 0x37,
    };

    public static final byte[] byteSeqSeven = {
            (byte) 0x55, (byte) 0x39, (byte) 0x37,
    };
}
