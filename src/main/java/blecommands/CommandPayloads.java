package blecommands;

import app.connection3.ByteSequences;

/**
 * Commands written to the training collar's UART. PRIMARY is the request that the collar answers
 * with its 12-byte serial number as an indication on the data characteristic (app.tasks2
 * DispatchRunnable kind 26, ConnectCollarFragment's check of the found collar): the first of the
 * two ASCII requests of ByteSequences that no other step sends ("U3=").
 */
public final class CommandPayloads {
    public static final byte[] PRIMARY = ByteSequences.byteSeqFour;

    private CommandPayloads() {
    }
}
