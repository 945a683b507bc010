package command;

import protocol.command.ChipFamily;
import protocol.command.Command;
import protocol.command.CommandType;

/** A device command built from its type and payload (the LTE stim level write). */
public final class CommandPacket extends Command {
    public CommandPacket(CommandType type, ChipFamily chip, byte[] payload, int bitMask) {
        super(type, chip, payload, bitMask);
    }
}
